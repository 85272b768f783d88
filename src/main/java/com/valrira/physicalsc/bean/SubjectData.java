package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * Course lists of a subject: free courses, hot courses and modules with their chapters.
 */
public class SubjectData {
    public static class FreeBean {
        public String id;
        public String title;
        public String img;
        public String pl_id;
        public int islearning;
        public int have_buy;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getPl_id() {
            return pl_id;
        }

        public int getIslearning() {
            return islearning;
        }

        public int getHave_buy() {
            return have_buy;
        }
    }

    public static class HotsBean {
        public String id;
        public String sid;
        public String title;
        public String img;
        public String pic_url;
        public String pl_id;
        public String videos;
        public String total_videos;
        public int buyers;
        public int islearning;
        public String price;
        public String yprice;
        public int have_buy;
        public boolean free;

        public String getId() {
            return id;
        }

        public String getSid() {
            return sid;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getPl_id() {
            return pl_id;
        }

        public String getVideos() {
            return videos;
        }

        public String getTotal_videos() {
            return total_videos;
        }

        public int getBuyers() {
            return buyers;
        }

        public int getIslearning() {
            return islearning;
        }

        public String getPrice() {
            return price;
        }

        public String getYprice() {
            return yprice;
        }

        public int getHave_buy() {
            return have_buy;
        }

        public boolean isFree() {
            return free;
        }
    }

    public static class ModulesBean {
        public List<ChaptersBean> chapters;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public static class ChaptersBean {
            public String id;
            public String sid;
            public String title;
            public String pic_url;
            public String videos;
            public String total_videos;
            public int buyers;
            public String price;
            public String yprice;
            public int have_buy;

            public String getId() {
                return id;
            }

            public String getSid() {
                return sid;
            }

            public String getTitle() {
                return title;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getVideos() {
                return videos;
            }

            public String getTotal_videos() {
                return total_videos;
            }

            public int getBuyers() {
                return buyers;
            }

            public String getPrice() {
                return price;
            }

            public String getYprice() {
                return yprice;
            }

            public int getHave_buy() {
                return have_buy;
            }
        }
    }
}
