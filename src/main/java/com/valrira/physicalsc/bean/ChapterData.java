package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * Course center data (chapter/index): versions with their grades, modules, courses and packages.
 * The nested class name PagckageBean is spelled as its callers spell it.
 */
public class ChapterData {
    public List<VersionsBean> versions;
    public List<ModulesBean> modules;
    public List<CourseBean> course;
    public List<PagckageBean> packages;

    public List<VersionsBean> getVersions() {
        return versions;
    }

    public List<ModulesBean> getModules() {
        return modules;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public List<PagckageBean> getPackages() {
        return packages;
    }

    public static class CourseBean {
        public String id;
        public String cid;
        public String mid;
        public String title;
        public String description;
        public String pic_url;
        public String videos;
        public String total_videos;
        public String q_num;
        public String buyers;
        public String price;
        public String yprice;
        public int have_buy;
        public int in_cart;

        public String getId() {
            return id;
        }

        public String getCid() {
            return cid;
        }

        public String getMid() {
            return mid;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getVideos() {
            return videos;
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

        public int getHave_buy() {
            return have_buy;
        }

        public int getIn_cart() {
            return in_cart;
        }

        public void setIn_cart(int in_cart) {
            this.in_cart = in_cart;
        }
    }

    public static class ModulesBean {
        public String name;

        public String getName() {
            return name;
        }
    }

    public static class PagckageBean {
        public String id;
        public String title;
        public String img;
        public String course_num;
        public String video_num;
        public String question_num;
        public String expiry_date;
        public String price;
        public int yprice;
        public String buyer_num;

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

        public String getBuyer_num() {
            return buyer_num;
        }
    }

    public static class VersionsBean {
        public int id;
        public String name;
        public List<GradesBean> grades;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<GradesBean> getGrades() {
            return grades;
        }

        public static class GradesBean {
            public int id;
            public String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
