package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * Keyword search result: chapters, videos and suggestions. Ids are numeric Strings.
 */
public class KeywordSearchBean {
    public List<ChaptersBean> chapters;
    public List<VideosBean> videos;
    public List<SuggestBean> suggest;

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public List<SuggestBean> getSuggest() {
        return suggest;
    }

    public static class ChaptersBean {
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class VideosBean {
        public String id;
        public String cid;
        public String title;

        public String getId() {
            return id;
        }

        public String getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class SuggestBean {
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
