package com.valrira.physicalsc.bean;

/**
 * One history entry with its question count.
 */
public class QuestionHistoryCountBean {
    public int id;
    public String title;
    public String count;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }
}
