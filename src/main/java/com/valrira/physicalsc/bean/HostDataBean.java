/*
 * Holds one response made of five separate lists, each of its own nested record type: subject,
 * temais, frees, hots and ads entries. Every field is public and also has a plain getter and
 * setter that read or assign it with no checks, copies or defaults. The nested classes are static,
 * so their instances are built on their own and placed into the lists, and nothing here links an
 * item in one list to an item in another. Readers go from this outer bean to a list, then to the
 * fields of each item.
 */
package com.valrira.physicalsc.bean;

import java.util.List;

public class HostDataBean {

    /**
     * Each list field starts as null and stays null until its setter runs or the field is assigned
     * directly, because nothing here creates an empty list, so code that loops over a list has to
     * check for null first.
     */
    public List<SubjectBean> subject;
    public List<TemaisBean> temais;
    public List<FreesBean> frees;
    public List<HotsBean> hots;
    public List<AdsBean> ads;


    /**
     * Returns the stored list itself rather than a copy, so adding to or clearing the result
     * changes what this bean holds.
     */
    public List<AdsBean> getAds() {
        return ads;
    }

    public List<FreesBean> getFrees() {
        return frees;
    }

    public List<HotsBean> getHots() {
        return hots;
    }


    public List<SubjectBean> getSubject() {
        return subject;
    }

    public List<TemaisBean> getTemais() {
        return temais;
    }


    /**
     * Stores the given reference without copying it, so later changes the caller makes to that
     * list show through getAds, and passing null empties the field again.
     */
    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    public void setFrees(List<FreesBean> frees) {
        this.frees = frees;
    }

    public void setHots(List<HotsBean> hots) {
        this.hots = hots;
    }


    public void setSubject(List<SubjectBean> subject) {
        this.subject = subject;
    }

    public void setTemais(List<TemaisBean> temais) {
        this.temais = temais;
    }


    /**
     * Static nested class, so an instance needs no enclosing HostDataBean and can be created and
     * placed in the subject list on its own. The two icon fields icon3x and icon2x sit side by
     * side, and no code here picks between them; that choice is left to the caller.
     */
    public static class SubjectBean {
        public String id;
        public String subject;
        public String icon3x;
        public String icon2x;

        public String getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        public String getIcon3x() {
            return icon3x;
        }

        public String getIcon2x() {
            return icon2x;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setIcon3x(String icon3x) {
            this.icon3x = icon3x;
        }

        public void setIcon2x(String icon2x) {
            this.icon2x = icon2x;
        }
    }

    /**
     * Uses the same field names as HotsBean, but here buyers is a String while in HotsBean it is
     * an int. Code that reads buyers from both types therefore cannot share one path without
     * converting one of them.
     */
    public static class TemaisBean {
        /**
         * Kept as text, like most fields in these records, and nothing in this class parses it or
         * checks its format, so any conversion is up to the caller.
         */
        public String price;
        public String q_num;
        public String id;
        public String total_videos;
        public String videos;
        public String desc;
        public String sid;
        public String pic_url;
        /**
         * posts and have_buy are ints and read 0 when never set, so an unset value cannot be told
         * apart from a stored zero.
         */
        public int posts;
        public String img2;
        public String buyers;
        public int have_buy;
        public String mid;
        public String title;
        public String version;
        public String yprice;

        public String getPrice() {
            return price;
        }

        public String getQ_num() {
            return q_num;
        }

        public String getId() {
            return id;
        }

        public String getTotal_videos() {
            return total_videos;
        }

        public String getVideos() {
            return videos;
        }

        public String getDesc() {
            return desc;
        }

        public String getSid() {
            return sid;
        }

        public String getPic_url() {
            return pic_url;
        }

        public int getPosts() {
            return posts;
        }

        public String getImg2() {
            return img2;
        }

        public String getBuyers() {
            return buyers;
        }

        public int getHave_buy() {
            return have_buy;
        }

        public String getMid() {
            return mid;
        }

        public String getTitle() {
            return title;
        }

        public String getVersion() {
            return version;
        }

        public String getYprice() {
            return yprice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setQ_num(String q_num) {
            this.q_num = q_num;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTotal_videos(String total_videos) {
            this.total_videos = total_videos;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setPosts(int posts) {
            this.posts = posts;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public void setBuyers(String buyers) {
            this.buyers = buyers;
        }

        public void setHave_buy(int have_buy) {
            this.have_buy = have_buy;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setYprice(String yprice) {
            this.yprice = yprice;
        }
    }

    /**
     * Three of its fields, islearning, have_buy and favourable, are ints rather than text, so they
     * read 0 on a fresh instance. The rest are Strings that start as null.
     */
    public static class FreesBean {
        public String title;
        public String cid;
        public String img;
        public String pl_id;
        public String id;
        public int islearning;
        public int have_buy;
        public int favourable;

        public String getTitle() {
            return title;
        }

        public String getCid() {
            return cid;
        }

        public String getImg() {
            return img;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getId() {
            return id;
        }

        public int getIslearning() {
            return islearning;
        }

        public int getHave_buy() {
            return have_buy;
        }

        public int getFavourable() {
            return favourable;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setPl_id(String pl_id) {
            this.pl_id = pl_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIslearning(int islearning) {
            this.islearning = islearning;
        }

        public void setHave_buy(int have_buy) {
            this.have_buy = have_buy;
        }

        public void setFavourable(int favourable) {
            this.favourable = favourable;
        }
    }

    /**
     * Matches TemaisBean field for field by name; only buyers differs in type. Copying an item
     * across means converting that one field, for example the text "12" to 12 with
     * Integer.parseInt, which throws NumberFormatException on text that is not a whole number.
     */
    public static class HotsBean {
        public String price;
        /**
         * An int here, so a missing value reads as 0, whereas the String buyers in TemaisBean
         * reads as null in the same case.
         */
        public int buyers;
        public String q_num;
        public int have_buy;
        public String sid;
        public String id;
        public String total_videos;
        public String desc;
        public String title;
        public String version;
        public String videos;
        public String yprice;
        public String img2;
        public String mid;
        public String pic_url;
        public int posts;

        public String getPrice() {
            return price;
        }

        public int getBuyers() {
            return buyers;
        }

        public String getQ_num() {
            return q_num;
        }

        public int getHave_buy() {
            return have_buy;
        }

        public String getSid() {
            return sid;
        }

        public String getId() {
            return id;
        }

        public String getTotal_videos() {
            return total_videos;
        }

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }

        public String getVersion() {
            return version;
        }

        public String getVideos() {
            return videos;
        }

        public String getYprice() {
            return yprice;
        }

        public String getImg2() {
            return img2;
        }

        public String getMid() {
            return mid;
        }

        public String getPic_url() {
            return pic_url;
        }

        public int getPosts() {
            return posts;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setBuyers(int buyers) {
            this.buyers = buyers;
        }

        public void setQ_num(String q_num) {
            this.q_num = q_num;
        }

        public void setHave_buy(int have_buy) {
            this.have_buy = have_buy;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTotal_videos(String total_videos) {
            this.total_videos = total_videos;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }

        public void setYprice(String yprice) {
            this.yprice = yprice;
        }

        public void setImg2(String img2) {
            this.img2 = img2;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setPosts(int posts) {
            this.posts = posts;
        }
    }

    /**
     * Shares most fields with MessageBean.AdsBean but adds sid and user_device. The two are
     * distinct types, so a list of one cannot be assigned to a field that expects the other.
     */
    public static class AdsBean {
        public String status;
        /**
         * Kept as a String, so sorting ads by this field compares text and puts "10" before "9"
         * unless the values are converted to numbers first.
         */
        public String order;
        public String title;
        public String content;
        public String img;
        public String linkurl;
        public String id;
        public String sid;
        public String type;
        /**
         * start_time and end_time are plain strings with no check that the start comes before the
         * end, or that either one is present.
         */
        public String start_time;
        public String end_time;
        public String user_device;
        public String update_time;
        /**
         * Typed Object while the other time fields are String, so it can hold a value of any type,
         * and readers need to check its runtime type before casting it.
         */
        public Object create_time;

        public String getStatus() {
            return status;
        }

        public String getOrder() {
            return order;
        }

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

        public String getId() {
            return id;
        }

        public String getSid() {
            return sid;
        }

        public String getType() {
            return type;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getUser_device() {
            return user_device;
        }

        public String getUpdate_time() {
            return update_time;
        }

        /**
         * Returns whatever object was stored, or null; casting the result to String fails with
         * ClassCastException if a value of another type was set.
         */
        public Object getCreate_time() {
            return create_time;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setUser_device(String user_device) {
            this.user_device = user_device;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }
    }
}
