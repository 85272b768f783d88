/*
 * Plain record for one video entry: an int expire_time alongside String img, timelen, title and
 * vid, each exposed by a getter and setter that only read or assign the public field.
 */
package com.valrira.physicalsc.bean;

public class OndemadVideoBean {

    public int expire_time;
    public String img;
    /**
     * timelen is a String, so any duration arithmetic needs parsing first.
     */
    public String timelen;
    public String title;
    public String vid;

    public int getExpire_time() {
        return expire_time;
    }

    public String getImg() {
        return img;
    }

    public String getTimelen() {
        return timelen;
    }

    public String getTitle() {
        return title;
    }

    public String getVid() {
        return vid;
    }

    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTimelen(String timelen) {
        this.timelen = timelen;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
