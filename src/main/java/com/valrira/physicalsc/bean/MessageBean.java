/*
 * Holds a list of order messages, a list of ads and a view-level selection flag that starts as
 * true. The nested message records carry their own per-item checked flag, separate from the outer
 * one. All fields are public with plain accessors, and lists are stored and returned without
 * copies.
 */
package com.valrira.physicalsc.bean;

import java.util.List;

public class MessageBean {

    /**
     * A boxed Boolean that starts as true, unlike the primitive checked in OrderMessageBean, which
     * starts as false. setChecked(null) is allowed and makes getChecked return null, so unboxing
     * that result into a boolean would throw NullPointerException.
     */
    public Boolean isChecked=true;
    public List<OrderMessageBean> order_message;

    public List<AdsBean> ads;

    public List<OrderMessageBean> getOrder_message() {
        return order_message;
    }

    public List<AdsBean> getAds() {
        return ads;
    }

    /**
     * Named getChecked and setChecked, not isIsChecked, so code that locates accessors by bean
     * naming rules may not pair them with the field isChecked.
     */
    public Boolean getChecked() {
        return isChecked;
    }

    public void setChecked(Boolean checked) {
        isChecked = checked;
    }

    public void setOrder_message(List<OrderMessageBean> order_message) {
        this.order_message = order_message;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    /**
     * Static nested record for one entry in order_message. Every field is a String except
     * viewtime, which is typed Object, and checked, which is a primitive boolean.
     */
    public static class OrderMessageBean {
        public String id;
        public String uid;
        public String dateline;
        public String tid;
        public String type;
        public String message;
        /**
         * Typed Object so it can hold a value of any type or null; readers must test its runtime
         * type before casting it.
         */
        public Object viewtime;
        public String isdel;
        public String relatedid;
        public String smid;
        public String status;
        /**
         * A primitive flag that reads false on a new instance. It is independent of the outer
         * isChecked, so setting one never changes the other.
         */
        public boolean checked;

        public String getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public String getDateline() {
            return dateline;
        }

        public String getTid() {
            return tid;
        }

        public String getType() {
            return type;
        }

        public String getMessage() {
            return message;
        }

        public Object getViewtime() {
            return viewtime;
        }

        public String getIsdel() {
            return isdel;
        }

        public String getRelatedid() {
            return relatedid;
        }

        public String getSmid() {
            return smid;
        }

        public String getStatus() {
            return status;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setViewtime(Object viewtime) {
            this.viewtime = viewtime;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public void setRelatedid(String relatedid) {
            this.relatedid = relatedid;
        }

        public void setSmid(String smid) {
            this.smid = smid;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Same shape as HostDataBean.AdsBean but without sid and user_device. Being a separate type,
     * it cannot be assigned where that other class is expected.
     */
    public static class AdsBean {
        public String status;
        public String order;
        public String title;
        public String content;
        public String img;
        public String linkurl;
        public String id;
        public String type;
        public String start_time;
        public String end_time;
        public String update_time;
        /**
         * Object rather than String, like viewtime above, so any cast needs a type check first.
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

        public String getType() {
            return type;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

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

        public void setType(String type) {
            this.type = type;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setCreate_time(Object create_time) {
            this.create_time = create_time;
        }
    }
}
