/*
 * Records one course-watching entry: ids, picture path and title as text, and end_time, position
 * and timelen as longs, each behind a plain getter and setter with no check.
 */
package com.valrira.physicalsc.bean;

/*
    看课记录类
 */
public class VideoHistoryData {
    public String cid;//章节id
    public String id;//课程id
    public String pic_url;//图片路径
    public String title;//课程名
    /**
     * A long that reads 0 when never set, so a missing end time and a zero one look the same.
     */
    public long end_time;//截止时间
    /**
     * position and timelen both read 0 until set, and nothing keeps position at or below timelen.
     */
    public long position;//学习的当前位置
    public long timelen;//总时长

    public String getCid() {
        return cid;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getPic_url() {
        return pic_url;
    }

    public long getPosition() {
        return position;
    }

    public long getTimelen() {
        return timelen;
    }

    public String getTitle() {
        return title;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public void setTimelen(long timelen) {
        this.timelen = timelen;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
