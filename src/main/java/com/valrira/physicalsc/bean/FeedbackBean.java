package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * One page of the user's own feedback entries (feedback/my).
 */
public class FeedbackBean {
    public int count;
    public List<SuggestBean> suggest;

    public int getCount() {
        return count;
    }

    public List<SuggestBean> getSuggest() {
        return suggest;
    }

    public static class SuggestBean {
        public String content;
        public String create_time;
        public String reply;
        public List<String> images;
        public String submit_type;
        public String question_id;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getReply() {
            return reply;
        }

        public List<String> getImages() {
            return images;
        }

        public String getSubmit_type() {
            return submit_type;
        }

        public String getQuestion_id() {
            return question_id;
        }
    }
}
