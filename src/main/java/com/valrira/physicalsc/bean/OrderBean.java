/*
 * Holds one order: identifying strings, status, amount and timestamps, an optional RefundBean and
 * a list of ProductBean entries. Accessors only read or assign the public fields. The two toString
 * methods are the only logic, each building a single-line text form of its fields.
 * OrderBean.toString embeds refund and each product through their own toString, so its output
 * depends on both nested classes.
 */
package com.valrira.physicalsc.bean;

import java.util.List;

public class OrderBean {
    public String id;
    public String orderid;
    public String status;// 状态

    /**
     * amount is a String, so totals or comparisons require parsing first; nothing here checks its
     * format.
     */
    public String amount;// 价格

    public String pay_time;// 支付时间
    public String create_time;// 创建时间
    /**
     * refund is null until set, and toString then prints refund=null.
     */
    public RefundBean refund;
    /**
     * allow_refund is a String rather than a boolean, so checks must compare text; the bean does
     * not restrict which values it holds.
     */
    public String allow_refund;// 是否允许退款

    /**
     * product keeps the caller's list reference and is null until set, in which case toString
     * prints product=null.
     */
    public List<ProductBean> product;// 课程信息

    public String getId() {
        return id;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public RefundBean getRefund() {
        return refund;
    }

    public String getAllow_refund() {
        return allow_refund;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setRefund(RefundBean refund) {
        this.refund = refund;
    }

    public void setAllow_refund(String allow_refund) {
        this.allow_refund = allow_refund;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    @Override
    public String toString() {
        // String concatenation turns null fields into the text null, so this never throws on unset
        // fields. For example, with only id set to 7 the output starts OrderBean{id='7',
        // orderid='null', and later shows refund=null.
        return "OrderBean{" +
                "id='" + id + '\'' +
                ", orderid='" + orderid + '\'' +
                ", status='" + status + '\'' +
                ", amount='" + amount + '\'' +
                ", pay_time='" + pay_time + '\'' +
                ", create_time='" + create_time + '\'' +
                ", refund=" + refund +
                ", allow_refund='" + allow_refund + '\'' +
                ", product=" + product +
                '}';
    }
    /**
     * RefundBean does not override toString, so inside OrderBean.toString it prints in Object's
     * default form: the class name, then @ and a hex hash code, not its id and status.
     */
    public static class RefundBean {
        public String id;
        public String status;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
    /**
     * ProductBean keeps price, original, videos and q_num as Strings but chapters_num as an int,
     * so only chapters_num can be used as a number without parsing.
     */
    public static class ProductBean {
        public String is_package;// 是否为套餐
        public String p_id;// 商品ID
        public String price;// 价格
        public String original;// 原价
        public String title;// 课程标题
        public String img;// 课程图片
        public String videos;// 课程视频数量
        public String q_num;//课程题目数量
        public String sid;
        public String subject;
        public int chapters_num;

        public String getIs_package() {
            return is_package;
        }

        public String getP_id() {
            return p_id;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal() {
            return original;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getVideos() {
            return videos;
        }

        public String getQ_num() {
            return q_num;
        }

        public String getSid() {
            return sid;
        }

        public String getSubject() {
            return subject;
        }

        public int getChapters_num() {
            return chapters_num;
        }

        public void setIs_package(String is_package) {
            this.is_package = is_package;
        }

        public void setP_id(String p_id) {
            this.p_id = p_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }

        public void setQ_num(String q_num) {
            this.q_num = q_num;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setChapters_num(int chapters_num) {
            this.chapters_num = chapters_num;
        }

        /**
         * Every String field is quoted and chapters_num is left unquoted, so an unset product
         * prints p_id='null' but chapters_num=0. A standard List such as ArrayList prints these
         * inside square brackets, separated by commas.
         */
        @Override
        public String toString() {
            return "ProductBean{" +
                    "is_package='" + is_package + '\'' +
                    ", p_id='" + p_id + '\'' +
                    ", price='" + price + '\'' +
                    ", original='" + original + '\'' +
                    ", title='" + title + '\'' +
                    ", img='" + img + '\'' +
                    ", videos='" + videos + '\'' +
                    ", q_num='" + q_num + '\'' +
                    ", sid='" + sid + '\'' +
                    ", subject='" + subject + '\'' +
                    ", chapters_num=" + chapters_num +
                    '}';
        }
    }
}
