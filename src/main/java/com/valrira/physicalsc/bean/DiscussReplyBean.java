package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * A comment with one page of its replies (getDiscussReplyData). DataBean is also the payload of a new reply.
 */
public class DiscussReplyBean {
    public CommentBean comment;
    public List<DataBean> data;
    public PageBean page;

    public CommentBean getComment() {
        return comment;
    }

    public List<DataBean> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public static class CommentBean {
        public String id;
        public String nick;
        public String avatar;
        public LevelBean level;
        public String content;
        public String create_time;
        public String reply;
        public String like;
        public String is_like;

        public String getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public LevelBean getLevel() {
            return level;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getReply() {
            return reply;
        }

        public String getLike() {
            return like;
        }

        public String getIs_like() {
            return is_like;
        }
    }

    public static class DataBean {
        public String id;
        public String nick;
        public String avatar;
        public LevelBean level;
        public String content;
        public String create_time;
        public String like;
        public String is_like;
        public String isdel;
        public ToInfoBean to_info;

        public String getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public LevelBean getLevel() {
            return level;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getLike() {
            return like;
        }

        public String getIs_like() {
            return is_like;
        }

        public String getIsdel() {
            return isdel;
        }

        public ToInfoBean getTo_info() {
            return to_info;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }
    }

    public static class LevelBean {
        public String id;
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ToInfoBean {
        public String nick;

        public String getNick() {
            return nick;
        }
    }

    public static class PageBean {
        public int total;

        public int getTotal() {
            return total;
        }
    }
}
