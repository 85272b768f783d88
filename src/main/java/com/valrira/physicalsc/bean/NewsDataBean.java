package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * One page of news items.
 */
public class NewsDataBean {
    public int current_page;
    public List<DataBean> data;

    public int getCurrent_page() {
        return current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String title;
        public String description;
        public String image;
        public String link;
        public String create_time;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
