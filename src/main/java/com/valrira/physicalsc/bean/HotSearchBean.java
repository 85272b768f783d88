/*
 * Carries a hot-search result as two independent lists: chapter records and plain keyword strings.
 * Both start as null, and the getters return the stored lists themselves, not copies.
 */
package com.valrira.physicalsc.bean;

import java.util.List;

public class HotSearchBean {

    public List<HotChaptersBean> hot_chapters;
    /**
     * Holds bare strings with no id or position attached, so order and duplicates are exactly as
     * they were set, and nothing here removes repeats.
     */
    public List<String> hot_keywords;

    public List<HotChaptersBean> getHot_chapters() {
        return hot_chapters;
    }

    public List<String> getHot_keywords() {
        return hot_keywords;
    }

    public void setHot_chapters(List<HotChaptersBean> hot_chapters) {
        this.hot_chapters = hot_chapters;
    }

    public void setHot_keywords(List<String> hot_keywords) {
        this.hot_keywords = hot_keywords;
    }

    /**
     * A record of six String fields with no numeric types, so price, q_num and videos stay text
     * until a caller converts them.
     */
    public static class HotChaptersBean {
        public String q_num;
        public String price;
        public String sid;
        public String videos;
        public String id;
        public String sname;

        public String getQ_num() {
            return q_num;
        }

        public String getPrice() {
            return price;
        }

        public String getSid() {
            return sid;
        }

        public String getVideos() {
            return videos;
        }

        public String getId() {
            return id;
        }

        public String getSname() {
            return sname;
        }

        public void setQ_num(String q_num) {
            this.q_num = q_num;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }
    }
}
