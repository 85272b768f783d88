package com.valrira.physicalsc.bean;

/**
 * Credit ranking of the user.
 */
public class RankBean {
    public static class MyBean {
        public int credits;
        public int rank;
        public double beat;
        public int week_credits;
        public int week_rank;
        public double week_beat;

        public int getCredits() {
            return credits;
        }

        public int getRank() {
            return rank;
        }

        public double getBeat() {
            return beat;
        }

        public int getWeek_credits() {
            return week_credits;
        }

        public int getWeek_rank() {
            return week_rank;
        }

        public double getWeek_beat() {
            return week_beat;
        }
    }
}
