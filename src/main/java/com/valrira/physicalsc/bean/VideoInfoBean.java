package com.valrira.physicalsc.bean;

/**
 * Basic data of a video (video/info).
 */
public class VideoInfoBean {
    public String pl_id;
    public String title;
    public String pic_url;

    public String getPl_id() {
        return pl_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic_url() {
        return pic_url;
    }
}
