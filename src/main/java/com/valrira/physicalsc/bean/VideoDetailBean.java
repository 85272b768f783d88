/*
 * Holds the detail of one course: its text and prices, counts and progress values, an optional
 * trial video, a user list, the list of videos with per-user progress and rankings, and one
 * exercise. The types only store values in public fields behind plain getters and setters; nothing
 * here computes, checks or links one value to another. Gson's SerializedName appears once, on
 * ExerciseBean, to bind a key that cannot be a Java field name; every other field keeps its name
 * as it stands.
 */
package com.valrira.physicalsc.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/*
    视频详情类
 */

public class VideoDetailBean {
    public String title;//课程标题
    /**
     * Prices are held as text, so any arithmetic on yprice or price needs a parse first; the class
     * neither formats nor compares them.
     */
    public String yprice;//定价
    /**
     * total_video_num and video_num are separate text fields, and neither is derived from
     * videos.size(), so the three can disagree.
     */
    public String total_video_num;//该课程的总视频数
    public String id;//课程id
    public String pic_url;//课程主题图片路径
    public String price;//优惠价
    /**
     * question_num is text while complete_question is an int, so relating them needs a parse
     * first; for example "10" parsed gives 10, and complete_question 4 then reads as 4 of 10.
     */
    public String question_num;//问题数
    public String desc;//课程描述
    public String author;
    public String star;
    public String like;
    public String praise;//点赞数
    /**
     * Int counts read 0 when never set, so a missing value and a real zero look the same.
     */
    public int buyer_num;//购买人数
    public int cridits_num;//获得的积分数
    public TryVideoBean try_video;//试看视频
    public int complete_question;//完成的问题数
    public int complete_video;//完成的视频数
    /**
     * user and videos are null until set, and their getters return the stored lists themselves, so
     * edits made through them change this bean.
     */
    public List<UserBean> user;
    public List<VideosBean> videos;//视频
    public String validitydt;//课程的使用期限
    public String my_avatar;//用户头像
    public String video_num;//视频数
    /**
     * is_buy, user_star and in_cart are ints rather than booleans; the class gives no meaning to
     * any value and does not check them.
     */
    public int is_buy;//当前用户是否有权查看/播放课程
    public int user_star;//用户是否对课程收藏
    public int in_cart;//用户购物车内是否有该课程
    public ExerciseBean exercise;//练习题

    public String getAuthor() {
        return author;
    }

    public int getBuyer_num() {
        return buyer_num;
    }

    public int getComplete_question() {
        return complete_question;
    }

    public int getComplete_video() {
        return complete_video;
    }

    public int getCridits_num() {
        return cridits_num;
    }

    public String getDesc() {
        return desc;
    }

    public ExerciseBean getExercise() {
        return exercise;
    }

    public String getId() {
        return id;
    }

    public int getIn_cart() {
        return in_cart;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public int getLast_study() {
        return last_study;
    }

    public String getLike() {
        return like;
    }

    public String getMy_avatar() {
        return my_avatar;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getPraise() {
        return praise;
    }

    public String getPrice() {
        return price;
    }

    public String getQuestion_num() {
        return question_num;
    }

    public String getStar() {
        return star;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_video_num() {
        return total_video_num;
    }

    public TryVideoBean getTry_video() {
        return try_video;
    }

    public List<UserBean> getUser() {
        return user;
    }

    public int getUser_star() {
        return user_star;
    }

    public String getValiditydt() {
        return validitydt;
    }

    public String getVideo_num() {
        return video_num;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public String getYprice() {
        return yprice;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBuyer_num(int buyer_num) {
        this.buyer_num = buyer_num;
    }

    public void setComplete_question(int complete_question) {
        this.complete_question = complete_question;
    }

    public void setComplete_video(int complete_video) {
        this.complete_video = complete_video;
    }

    public void setCridits_num(int cridits_num) {
        this.cridits_num = cridits_num;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExercise(ExerciseBean exercise) {
        this.exercise = exercise;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIn_cart(int in_cart) {
        this.in_cart = in_cart;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public void setLast_study(int last_study) {
        this.last_study = last_study;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setMy_avatar(String my_avatar) {
        this.my_avatar = my_avatar;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuestion_num(String question_num) {
        this.question_num = question_num;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_video_num(String total_video_num) {
        this.total_video_num = total_video_num;
    }

    public void setTry_video(TryVideoBean try_video) {
        this.try_video = try_video;
    }

    public void setUser(List<UserBean> user) {
        this.user = user;
    }

    public void setUser_star(int user_star) {
        this.user_star = user_star;
    }

    public void setValiditydt(String validitydt) {
        this.validitydt = validitydt;
    }

    public void setVideo_num(String video_num) {
        this.video_num = video_num;
    }

    public void setVideos(List<VideosBean> videos) {
        this.videos = videos;
    }

    public void setYprice(String yprice) {
        this.yprice = yprice;
    }

    /**
     * Declared after the accessors that use it; field order does not matter in Java, so
     * getLast_study and setLast_study above work on this field.
     */
    public int last_study;//上次学习到的集数

    /**
     * Trial video entry. try_video stays null until set, so read its fields only after a null
     * check. Its pl_id and cid are plain strings with no link to the videos list.
     */
    public static class TryVideoBean {
        public String title;//试看标题
        public String description;//描述
        public String id;
        public String pic_url;//图片路径
        public String pl_id;
        public String cid;

        public String getCid() {
            return cid;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getTitle() {
            return title;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setPl_id(String pl_id) {
            this.pl_id = pl_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Minimal user entry with only nick and avatar. It is a distinct type from UserInfo and from
     * RankBean, so none of them can stand in for another.
     */
    public static class UserBean {
        public String nick;//用户昵称
        public String avatar;//头像

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }
    }

    //视频
    public static class VideosBean {

        public int getComplete_question() {
            return complete_question;
        }

        public String getDateline() {
            return dateline;
        }

        public String getDesc() {
            return desc;
        }

        public String getImg() {
            return img;
        }

        public String getIs_complete() {
            return is_complete;
        }

        public String getIsfree() {
            return isfree;
        }

        public String getLast_position() {
            return last_position;
        }

        public String getLike() {
            return like;
        }

        public int getLiked() {
            return liked;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getQuestion_num() {
            return question_num;
        }

        public List<RankBean> getRank() {
            return rank;
        }

        public int getRate_rate() {
            return rate_rate;
        }

        public String getRemark() {
            return remark;
        }

        public String getTitle() {
            return title;
        }

        public String getTotal_cridits() {
            return total_cridits;
        }

        public int getUser_credits() {
            return user_credits;
        }

        public String getVid() {
            return vid;
        }

        public void setComplete_question(int complete_question) {
            this.complete_question = complete_question;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIs_complete(String is_complete) {
            this.is_complete = is_complete;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public void setLast_position(String last_position) {
            this.last_position = last_position;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public void setLiked(int liked) {
            this.liked = liked;
        }

        public void setPl_id(String pl_id) {
            this.pl_id = pl_id;
        }

        public void setQuestion_num(String question_num) {
            this.question_num = question_num;
        }

        public void setRank(List<RankBean> rank) {
            this.rank = rank;
        }

        public void setRate_rate(int rate_rate) {
            this.rate_rate = rate_rate;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_cridits(String total_cridits) {
            this.total_cridits = total_cridits;
        }

        public void setUser_credits(int user_credits) {
            this.user_credits = user_credits;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String vid;//视频id
        public String title;//视频标题
        public String img;//视频封面
        public String dateline;//添加时间
        public String remark;//备注
        public String desc;//视频描述
        public String question_num;//视频问题数
        /**
         * complete_question is an int while question_num is text, and is_complete is text too, so
         * a "finished" test compares strings.
         */
        public int complete_question;//完成的问题数
        public String is_complete;//是否看过视频
        /**
         * total_cridits is text while user_credits is an int; relating them, for example
         * user_credits 30 against total_cridits "50" giving 30 of 50, needs a parse of the string
         * first.
         */
        public String total_cridits;//总的已得积分
        public int user_credits;//用户已得积分
        public String pl_id;//polyv 视频的保利威id
        /**
         * Held as text with no unit or range check here.
         */
        public String last_position;//上次学习到的视频位置
        public String isfree;//是否免费
        /**
         * liked is an int and like is text; they are separate fields, and setting one never
         * updates the other.
         */
        public int liked;
        public String like;
        /**
         * Stored as given; nothing keeps rate_rate within 0 to 100.
         */
        public int rate_rate;//自评百分比
        /**
         * Null until set, and kept in whatever order it was given, since the class does no
         * sorting.
         */
        public List<RankBean> rank;//排名
        /**
         * The accessors follow the boolean bean pattern, isCloseSelf() and setCloseSelf(), so bean
         * tools see a property named closeSelf while the field itself is isCloseSelf. It reads
         * false until set.
         */
        public boolean isCloseSelf;

        public boolean isCloseSelf() {
            return isCloseSelf;
        }

        public void setCloseSelf(boolean closeSelf) {
            isCloseSelf = closeSelf;
        }

        /**
         * One ranking entry. credits is text, so ordering entries by it needs a parse; string
         * order puts "9" after "10".
         */
        public static class RankBean {
            public String user_id;
            public String nick;
            public String avatar;
            public String credits;

            public String getAvatar() {
                return avatar;
            }

            public String getCredits() {
                return credits;
            }

            public String getNick() {
                return nick;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCredits(String credits) {
                this.credits = credits;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }

    public static class ExerciseBean {
        public String title;
        public String id;
        public String sid;
        public String cid;
        /**
         * q_num is text here but an int in VideoDownloadInfo, so moving the value across needs a
         * parse.
         */
        public String q_num;
        /**
         * do is a Java keyword and cannot name a field, so SerializedName maps the JSON key do
         * onto doX. Renaming doX keeps that binding, but removing the annotation leaves the key
         * unbound.
         */
        @SerializedName("do")
        public String doX;

        public String getCid() {
            return cid;
        }

        public String getDoX() {
            return doX;
        }

        public String getId() {
            return id;
        }

        public String getQ_num() {
            return q_num;
        }

        public String getSid() {
            return sid;
        }

        public String getTitle() {
            return title;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setDoX(String doX) {
            this.doX = doX;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setQ_num(String q_num) {
            this.q_num = q_num;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
