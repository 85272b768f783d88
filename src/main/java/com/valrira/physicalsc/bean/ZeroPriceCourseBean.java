package com.valrira.physicalsc.bean;

/**
 * Free chapters (getFreeChapter); the endpoint returns the DataEntity items directly.
 */
public class ZeroPriceCourseBean {
    public static class DataEntity {
        public String id;
        public String title;
        public int have_buy;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getHave_buy() {
            return have_buy;
        }

        public void setHave_buy(int have_buy) {
            this.have_buy = have_buy;
        }
    }
}
