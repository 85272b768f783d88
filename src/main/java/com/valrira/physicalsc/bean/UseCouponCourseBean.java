package com.valrira.physicalsc.bean;

/**
 * A course a coupon can be used on.
 */
public class UseCouponCourseBean {
    public String id;
    public String sid;
    public String title;
    public String pic_url;
    public String total_videos;
    public String q_num;
    public String buyers;
    public String price;
    public String yprice;

    public String getId() {
        return id;
    }

    public String getSid() {
        return sid;
    }

    public String getTitle() {
        return title;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getTotal_videos() {
        return total_videos;
    }

    public String getQ_num() {
        return q_num;
    }

    public String getBuyers() {
        return buyers;
    }

    public String getPrice() {
        return price;
    }

    public String getYprice() {
        return yprice;
    }
}
