package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * Detail of a course package (package/new_detail).
 */
public class PackageDetailBean {
    public String title;
    public String img;
    public String desc;
    public String desc_img;
    public String course_num;
    public String video_num;
    public String question_num;
    public String price;
    public String yprice;
    public int in_cart;
    public int is_buy;
    public List<CoursesBean> courses;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getDesc() {
        return desc;
    }

    public String getDesc_img() {
        return desc_img;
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

    public String getPrice() {
        return price;
    }

    public String getYprice() {
        return yprice;
    }

    public int getIn_cart() {
        return in_cart;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public static class CoursesBean {
        public String id;
        public String title;
        public String img;
        public String videos;
        public String q_num;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getVideos() {
            return videos;
        }

        public String getQ_num() {
            return q_num;
        }
    }
}
