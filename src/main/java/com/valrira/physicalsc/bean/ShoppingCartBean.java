package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * The cart: chapters and packages, both with the ChaptersBean fields (is_package tells them apart).
 */
public class ShoppingCartBean {
    public ContentsBean contents;

    public ContentsBean getContents() {
        return contents;
    }

    public static class ContentsBean {
        public List<ChaptersBean> chapters;
        public List<ChaptersBean> packages;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public List<ChaptersBean> getPackages() {
            return packages;
        }

        public static class ChaptersBean {
            public String id;
            public String name;
            public String img;
            public int is_package;
            public String price;
            public String yprice;
            public String videos;
            public String q_num;
            public String count;

            public String getId() {
                return id;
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
        }
    }
}
