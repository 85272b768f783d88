package com.valrira.physicalsc.bean;

/**
 * Whether the user may play a video; isorder is 1 when playing is allowed.
 */
public class VideoIsOrderBean {
    public int isorder;

    public int getIsorder() {
        return isorder;
    }
}
