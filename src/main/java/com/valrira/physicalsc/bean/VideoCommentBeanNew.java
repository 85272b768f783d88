/*
 * Models one page of video comments: a PageBean with paging numbers and a list of DataBean
 * comments, each of which may hold a list of ReplysBean replies, each with its own level object.
 * Every type only stores values in public fields behind plain getters and setters; none computes,
 * checks or links one value to another. All inner types are static, so each can be created on its
 * own without an enclosing instance. Containment runs page, comments, replies, levels, and stops
 * there because replies have no list of their own.
 */
package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * Description : 视频评论
 */
public class VideoCommentBeanNew {

    /**
     * The paging numbers are never cross-checked against data, so count and data.size() can
     * disagree if they are set separately.
     */
    public PageBean page;
    /**
     * Null until set, so code that iterates the comments must check for null first; an empty list
     * and null are different states.
     */
    public List<DataBean> data;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every paging field is an int that reads 0 when never set, so this class alone cannot tell a
     * real page 0 from a missing value.
     */
    public static class PageBean {

        public int total;
        public int count;
        /**
         * The snake_case names are kept, and the accessors mirror them as getPage_size and so on,
         * so renaming a field means renaming its accessor pair too.
         */
        public int page_size;
        public int current_page;
        public int last_page;
        /**
         * Stored exactly as given: nothing here keeps pre_page or next_page within last_page or
         * relates them to current_page.
         */
        public int pre_page;
        public int next_page;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPage_size() {
            return page_size;
        }

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public int getPre_page() {
            return pre_page;
        }

        public void setPre_page(int pre_page) {
            this.pre_page = pre_page;
        }

        public int getNext_page() {
            return next_page;
        }

        public void setNext_page(int next_page) {
            this.next_page = next_page;
        }
    }

    /**
     * One top-level comment. Its replies are in replys and its level object in level. is_like and
     * isdel are held as text, so any test on them compares strings, not numbers or booleans.
     */
    public static class DataBean {

        public LevelBean level;
        /**
         * reply is a text field separate from the replys list; neither is derived from the other,
         * and changing the list leaves reply untouched.
         */
        public String reply;
        public String id;
        public String uid;
        public String vid;
        /**
         * Setting is_like does not touch like, or the reverse; any value that must stay in step
         * with the other has to be set by the caller.
         */
        public String is_like;
        public String like;
        public String content;
        public String isdel;
        public String create_time;
        public String nick;
        public String avatar;
        /**
         * Null until set. Replies held here have no replys list of their own, so nesting goes only
         * one level deep.
         */
        public List<ReplysBean> replys;

        public LevelBean getLevel() {
            return level;
        }

        public void setLevel(LevelBean level) {
            this.level = level;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getIs_like() {
            return is_like;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIsdel() {
            return isdel;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this comment.
         */
        public List<ReplysBean> getReplys() {
            return replys;
        }

        public void setReplys(List<ReplysBean> replys) {
            this.replys = replys;
        }

        /**
         * Level attached to a comment. It has the same four text fields as LevelBeanX but is a
         * distinct type, so neither can be assigned to the other, and shared handling needs
         * separate code or a field-by-field copy.
         */
        public static class LevelBean {

            public String id;
            public String name;
            /**
             * start and end are held as strings; the class does no parsing and no check that one
             * comes before the other.
             */
            public String start;
            public String end;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStart() {
                return start;
            }

            public void setStart(String start) {
                this.start = start;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }
        }

        /**
         * One entry of a comment's replys list. It has all of DataBean's fields except reply and
         * replys, and adds vcid, to_uid and fid. All ids are strings, and nothing checks them
         * against the enclosing comment's id or vid.
         */
        public static class ReplysBean {

            public String id;
            public String uid;
            public String vcid;
            public String vid;
            public String to_uid;
            public String fid;
            public String is_like;
            public String like;
            public String content;
            public String isdel;
            public String create_time;
            public String nick;
            public String avatar;
            public LevelBeanX level;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getVcid() {
                return vcid;
            }

            public void setVcid(String vcid) {
                this.vcid = vcid;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getTo_uid() {
                return to_uid;
            }

            public void setTo_uid(String to_uid) {
                this.to_uid = to_uid;
            }

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getIs_like() {
                return is_like;
            }

            public void setIs_like(String is_like) {
                this.is_like = is_like;
            }

            public String getLike() {
                return like;
            }

            public void setLike(String like) {
                this.like = like;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getIsdel() {
                return isdel;
            }

            public void setIsdel(String isdel) {
                this.isdel = isdel;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public LevelBeanX getLevel() {
                return level;
            }

            public void setLevel(LevelBeanX level) {
                this.level = level;
            }

            /**
             * Same shape as LevelBean but declared separately inside ReplysBean, so a change to
             * one level type is not carried over to the other.
             */
            public static class LevelBeanX {

                public String id;
                public String name;
                public String start;
                public String end;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getStart() {
                    return start;
                }

                public void setStart(String start) {
                    this.start = start;
                }

                public String getEnd() {
                    return end;
                }

                public void setEnd(String end) {
                    this.end = end;
                }
            }
        }
    }
}
