/*
 * Plain record of an id, a subject string, two image strings and an int count, each with a getter
 * and setter that only read or assign its public field; unset strings are null and unset ints are
 * zero.
 */
package com.valrira.physicalsc.bean;

public class MyQuestionSubjectData {
    public int id;
    public String subject;
    public String img3x;
    public String img2x;
    public int counts;

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getImg3x() {
        return img3x;
    }

    public String getImg2x() {
        return img2x;
    }

    public int getCounts() {
        return counts;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setImg3x(String img3x) {
        this.img3x = img3x;
    }

    public void setImg2x(String img2x) {
        this.img2x = img2x;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }
}
