package com.valrira.physicalsc.bean;

/**
 * A package a coupon can be used on.
 */
public class UseCouponPackageBean {
    public String id;
    public String title;
    public String img;
    public String course_num;
    public String video_num;
    public String question_num;
    public String expiry_date;
    public String price;
    public int yprice;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getCourse_num() {
        return course_num;
    }

    public String getVideo_num() {
        return video_num;
    }

    public String getQuestion_num() {
        return question_num;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getPrice() {
        return price;
    }

    public int getYprice() {
        return yprice;
    }
}
