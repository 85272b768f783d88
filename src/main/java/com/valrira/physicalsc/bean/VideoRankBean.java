package com.valrira.physicalsc.bean;

/**
 * Credit ranking of a video's viewers.
 */
public class VideoRankBean {
    public static class RankBean {
        public String user_id;
        public String nick;
        public String avatar;
        public String credits;

        public String getUser_id() {
            return user_id;
        }

        public String getNick() {
            return nick;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCredits() {
            return credits;
        }
    }
}
