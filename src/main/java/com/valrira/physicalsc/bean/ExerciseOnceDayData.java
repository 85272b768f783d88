/*
 * Holds a summary of four values. Only is_done is an int, reading 0 when unset, while counts,
 * credits and rank are Strings that read null until set.
 */
package com.valrira.physicalsc.bean;

public class ExerciseOnceDayData {

    public String counts;
    public String credits;
    public int is_done;
    public String rank;

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public int getIs_done() {
        return is_done;
    }

    public void setIs_done(int is_done) {
        this.is_done = is_done;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
