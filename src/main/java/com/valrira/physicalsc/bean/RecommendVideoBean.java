package com.valrira.physicalsc.bean;

/**
 * The video recommended for a question.
 */
public class RecommendVideoBean {
    public String vid;
    public String title;

    public String getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }
}
