package com.valrira.physicalsc.bean;

/**
 * Ads list payload (message/get_ads); the endpoint returns the DataBean items directly.
 */
public class AdsData {
    public static class DataBean {
        public String title;
        public String content;
        public String img;
        public String linkurl;
        public String end_time;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
