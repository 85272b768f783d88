package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * An order's content (buy/order_info): its chapters, packages or videos, the order totals and usable tickets.
 * OrderCommonBean is not sent by the server; the order screen fills one per row.
 */
public class OrderInfoBean {
    public OrderBean order;
    public List<ChaptersBean> chapters;
    public List<PackagesBean> packages;
    public List<VideosBean> videos;
    public List<TicketsBean> tickets;

    public OrderBean getOrder() {
        return order;
    }

    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public List<PackagesBean> getPackages() {
        return packages;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public List<TicketsBean> getTickets() {
        return tickets;
    }

    public static class OrderBean {
        public String id;
        public String amount;
        public String coins;

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getCoins() {
            return coins;
        }
    }

    public static class ChaptersBean {
        public String sid;
        public String mid;
        public String name;
        public String img;
        public int is_package;
        public String validity;
        public String price;
        public String yprice;
        public String videos;
        public String q_num;

        public String getSid() {
            return sid;
        }

        public String getMid() {
            return mid;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getIs_package() {
            return is_package;
        }

        public String getValidity() {
            return validity;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public String getVideos() {
            return videos;
        }

        public String getQ_num() {
            return q_num;
        }
    }

    public static class PackagesBean {
        public String name;
        public String img;
        public int is_package;
        public String validity;
        public String price;
        public String yprice;
        public int videos;
        public int q_num;
        public String count;
        public List<List<String>> chapters;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getIs_package() {
            return is_package;
        }

        public String getValidity() {
            return validity;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public int getVideos() {
            return videos;
        }

        public int getQ_num() {
            return q_num;
        }

        public String getCount() {
            return count;
        }

        public List<List<String>> getChapters() {
            return chapters;
        }
    }

    public static class VideosBean {
        public String name;
        public String img;
        public int is_package;
        public int price;
        public int yprice;
        public int q_num;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getIs_package() {
            return is_package;
        }

        public int getPrice() {
            return price;
        }

        public int getYprice() {
            return yprice;
        }

        public int getQ_num() {
            return q_num;
        }
    }

    public static class TicketsBean {
        public String ut_id;
        public int type;
        public String val;

        public String getUt_id() {
            return ut_id;
        }

        public int getType() {
            return type;
        }

        public String getVal() {
            return val;
        }
    }

    public static class OrderCommonBean {
        public String orderid;
        public String amount;
        public String coins;
        public String sid;
        public String mid;
        public String name;
        public String img;
        public int is_package;
        public String validity;
        public String price;
        public String yprice;
        public String videos;
        public String q_num;
        public String count;
        public List<List<String>> chapters;

        public String getOrderid() {
            return orderid;
        }

        public String getAmount() {
            return amount;
        }

        public String getCoins() {
            return coins;
        }

        public String getSid() {
            return sid;
        }

        public String getMid() {
            return mid;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getIs_package() {
            return is_package;
        }

        public String getValidity() {
            return validity;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public String getVideos() {
            return videos;
        }

        public String getQ_num() {
            return q_num;
        }

        public String getCount() {
            return count;
        }

        public List<List<String>> getChapters() {
            return chapters;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIs_package(int is_package) {
            this.is_package = is_package;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setYprice(String yprice) {
            this.yprice = yprice;
        }

        public void setVideos(String videos) {
            this.videos = videos;
        }

        public void setQ_num(String q_num) {
            this.q_num = q_num;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setChapters(List<List<String>> chapters) {
            this.chapters = chapters;
        }
    }
}
