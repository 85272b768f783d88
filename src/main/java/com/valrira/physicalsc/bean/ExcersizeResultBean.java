/*
 * Holds the outcome of an exercise round as plain mutable data: top-level counts and texts, plus
 * one nested video record and one nested VuBean record. No method computes anything. Each getter
 * returns its field and each setter overwrites it, and since all fields are also public, both
 * routes reach the same storage. Unset int fields read as 0 and unset String or object fields read
 * as null, so a reader cannot tell an absent value from a stored 0. The nested classes are static,
 * so they can be built and filled on their own and then attached through setVideo and setVu.
 */
package com.valrira.physicalsc.bean;

/**
 * 做题结束后结果数据类
 */

public class ExcersizeResultBean {

    /**
     * The int fields here take any value a setter or direct assignment gives them. Nothing limits
     * them to a range or keeps them consistent with each other; for example, complete and
     * notanswered are not checked against any total.
     */
    public int complete;
    /**
     * Kept as an int here, while ExerciseBean keeps its correct_rate as a String, so moving the
     * value between the two needs a conversion.
     */
    public int correct_rate;
    /**
     * Held as a String, unlike the int counters around it. To compute with it a caller must parse
     * it first, and Integer.parseInt throws NumberFormatException for null or non-numeric text.
     */
    public String credits;
    public int defeat;
    public int ex;
    /**
     * An int here, while VuBean keeps a field of the same name as a String, so comparing the two
     * needs a conversion first.
     */
    public int islottery;
    public int notanswered;
    public String tip;//温馨提示
    public String tip_img;//中间小图
    /**
     * Null until set, and nothing in this class creates the nested objects, so reading any video
     * field through this reference needs a null check first.
     */
    public VideoBean video;
    /**
     * Also null by default; getVu returns this same reference, so changes made to the returned
     * object show up in this bean.
     */
    public VuBean vu;

    /**
     * Getters return the field unchanged; the nested beans are returned by reference, not copied.
     */
    public int getComplete() {
        return complete;
    }

    public int getCorrect_rate() {
        return correct_rate;
    }

    public String getCredits() {
        return credits;
    }

    public int getDefeat() {
        return defeat;
    }

    public int getEx() {
        return ex;
    }

    public int getIslottery() {
        return islottery;
    }

    public int getNotanswered() {
        return notanswered;
    }

    public String getTip() {
        return tip;
    }

    public String getTip_img() {
        return tip_img;
    }

    public VideoBean getVideo() {
        return video;
    }

    public VuBean getVu() {
        return vu;
    }

    /**
     * Setters store the argument as is, with no validation, so a null String or nested bean is
     * accepted and simply replaces the old value.
     */
    public void setComplete(int complete) {
        this.complete = complete;
    }

    public void setCorrect_rate(int correct_rate) {
        this.correct_rate = correct_rate;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public void setDefeat(int defeat) {
        this.defeat = defeat;
    }

    public void setEx(int ex) {
        this.ex = ex;
    }

    public void setIslottery(int islottery) {
        this.islottery = islottery;
    }

    public void setNotanswered(int notanswered) {
        this.notanswered = notanswered;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTip_img(String tip_img) {
        this.tip_img = tip_img;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public void setVu(VuBean vu) {
        this.vu = vu;
    }

    /**
     * Static nested record of one video's attributes, filled field by field. Almost all values are
     * Strings; five are kept as Object, so their runtime type is whatever was assigned.
     */
    public static class VideoBean {

        public String cc_category;
        public String cc_id;
        public String cid;
        /**
         * Typed as Object, so a reader has to check the actual type with instanceof before
         * casting; a cast to the wrong type throws ClassCastException.
         */
        public Object copyright;
        public String create_time;
        /**
         * Shares its name with the outer credits field but is a separate value; setting one does
         * not change the other.
         */
        public String credits;
        public String description;
        public Object difficulty;
        public String disorder;
        public String file;
        public Object freeorder;
        public String id;
        public Object img;
        /**
         * The is-prefixed fields here are Strings, not booleans, so they must be compared as text,
         * for example with equals, and a null value has to be handled separately.
         */
        public String isdel;
        public String isexercise;
        public String isfree;
        public String istry;
        public String keywords;
        public Object last_playtime;
        public String like;
        public String lock_credits;
        public String mid;
        public String pic_url;
        public String pl_id;
        /**
         * Counts and lengths such as plays, q_num and timelen are kept as text; nothing here
         * parses or checks them.
         */
        public String plays;
        public String q_num;
        public String ques_credits;
        public String questions;
        public String sid;
        public String status;
        public String timelen;
        public String title;
        public String update_time;
        public String videourl;

        /**
         * Plain accessors for the video fields; each returns the stored reference and does no
         * conversion or null defaulting.
         */
        public String getCc_category() {
            return cc_category;
        }

        public String getCc_id() {
            return cc_id;
        }

        public String getCid() {
            return cid;
        }

        public Object getCopyright() {
            return copyright;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCredits() {
            return credits;
        }

        public String getDescription() {
            return description;
        }

        public Object getDifficulty() {
            return difficulty;
        }

        public String getDisorder() {
            return disorder;
        }

        public String getFile() {
            return file;
        }

        public Object getFreeorder() {
            return freeorder;
        }

        public String getId() {
            return id;
        }

        public Object getImg() {
            return img;
        }

        public String getIsdel() {
            return isdel;
        }

        public String getIsexercise() {
            return isexercise;
        }

        public String getIsfree() {
            return isfree;
        }

        public String getIstry() {
            return istry;
        }

        public String getKeywords() {
            return keywords;
        }

        public Object getLast_playtime() {
            return last_playtime;
        }

        public String getLike() {
            return like;
        }

        public String getLock_credits() {
            return lock_credits;
        }

        public String getMid() {
            return mid;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getPlays() {
            return plays;
        }

        public String getQ_num() {
            return q_num;
        }

        public String getQues_credits() {
            return ques_credits;
        }

        public String getQuestions() {
            return questions;
        }

        public String getSid() {
            return sid;
        }

        public String getStatus() {
            return status;
        }

        public String getTimelen() {
            return timelen;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getVideourl() {
            return videourl;
        }

        /**
         * Setters overwrite a single field and return nothing, so several fields are filled by
         * separate calls in any order.
         */
        public void setCc_category(String cc_category) {
            this.cc_category = cc_category;
        }

        public void setCc_id(String cc_id) {
            this.cc_id = cc_id;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        /**
         * Accepts any object, such as a String or a number, because the parameter type is Object;
         * the same holds for the other Object-typed setters.
         */
        public void setCopyright(Object copyright) {
            this.copyright = copyright;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDifficulty(Object difficulty) {
            this.difficulty = difficulty;
        }

        public void setDisorder(String disorder) {
            this.disorder = disorder;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public void setFreeorder(Object freeorder) {
            this.freeorder = freeorder;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(Object img) {
            this.img = img;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public void setIsexercise(String isexercise) {
            this.isexercise = isexercise;
        }

        public void setIsfree(String isfree) {
            this.isfree = isfree;
        }

        public void setIstry(String istry) {
            this.istry = istry;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setLast_playtime(Object last_playtime) {
            this.last_playtime = last_playtime;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public void setLock_credits(String lock_credits) {
            this.lock_credits = lock_credits;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setPl_id(String pl_id) {
            this.pl_id = pl_id;
        }

        public void setPlays(String plays) {
            this.plays = plays;
        }

        public void setQ_num(String q_num) {
            this.q_num = q_num;
        }

        public void setQues_credits(String ques_credits) {
            this.ques_credits = ques_credits;
        }

        public void setQuestions(String questions) {
            this.questions = questions;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTimelen(String timelen) {
            this.timelen = timelen;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }
    }

    /**
     * Static nested record whose fields are all Strings except examid, which is an Object; like
     * VideoBean it only stores and returns values.
     */
    public static class VuBean {

        public String cid;
        public String create_time;
        public String credits;
        /**
         * Object-typed, so its runtime type depends on what was assigned; check it with instanceof
         * before casting.
         */
        public Object examid;
        public String id;
        /**
         * Flag-like fields such as iscomplete, islastlottery and islottery are text here, so
         * testing one means a string comparison, not a boolean check.
         */
        public String iscomplete;
        public String islastlottery;
        public String islottery;
        /**
         * lastlotid and lotid are separate fields; nothing here links them or keeps them in step.
         */
        public String lastlotid;
        public String learn_timelen;
        public String lotid;
        public String lotterygid;
        public String mid;
        public String question_timelen;
        /**
         * rights, skips and wrong are stored independently as text; this class does not check that
         * they add up to any total.
         */
        public String rights;
        public String series;
        public String sid;
        public String skips;
        public String uid;
        public String update_time;
        public String video_id;
        public String wrong;

        /**
         * Accessors return the stored Strings, or examid as Object, without copying and without
         * replacing null by a default.
         */
        public String getCid() {
            return cid;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCredits() {
            return credits;
        }

        public Object getExamid() {
            return examid;
        }

        public String getId() {
            return id;
        }

        public String getIscomplete() {
            return iscomplete;
        }

        public String getIslastlottery() {
            return islastlottery;
        }

        public String getIslottery() {
            return islottery;
        }

        public String getLastlotid() {
            return lastlotid;
        }

        public String getLearn_timelen() {
            return learn_timelen;
        }

        public String getLotid() {
            return lotid;
        }

        public String getLotterygid() {
            return lotterygid;
        }

        public String getMid() {
            return mid;
        }

        public String getQuestion_timelen() {
            return question_timelen;
        }

        public String getRights() {
            return rights;
        }

        public String getSeries() {
            return series;
        }

        public String getSid() {
            return sid;
        }

        public String getSkips() {
            return skips;
        }

        public String getUid() {
            return uid;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getWrong() {
            return wrong;
        }

        /**
         * Setters take the value as given; passing null clears the field.
         */
        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public void setExamid(Object examid) {
            this.examid = examid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIscomplete(String iscomplete) {
            this.iscomplete = iscomplete;
        }

        public void setIslastlottery(String islastlottery) {
            this.islastlottery = islastlottery;
        }

        public void setIslottery(String islottery) {
            this.islottery = islottery;
        }

        public void setLastlotid(String lastlotid) {
            this.lastlotid = lastlotid;
        }

        public void setLearn_timelen(String learn_timelen) {
            this.learn_timelen = learn_timelen;
        }

        public void setLotid(String lotid) {
            this.lotid = lotid;
        }

        public void setLotterygid(String lotterygid) {
            this.lotterygid = lotterygid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setQuestion_timelen(String question_timelen) {
            this.question_timelen = question_timelen;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSkips(String skips) {
            this.skips = skips;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public void setWrong(String wrong) {
            this.wrong = wrong;
        }
    }
}
