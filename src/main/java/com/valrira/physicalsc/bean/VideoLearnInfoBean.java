package com.valrira.physicalsc.bean;

import java.util.Map;

/**
 * Video learning report: totals and per-module figures in a map.
 */
public class VideoLearnInfoBean {
    public AmountBean amount;
    public Map<String, ModulesBean> modules;

    public AmountBean getAmount() {
        return amount;
    }

    public Map<String, ModulesBean> getModules() {
        return modules;
    }

    public static class AmountBean {
        public int complete;
        public String total;
        public double beat;

        public int getComplete() {
            return complete;
        }

        public String getTotal() {
            return total;
        }

        public double getBeat() {
            return beat;
        }
    }

    public static class ModulesBean {
        public String name;
        public String percent;
        public String times;
        public int videos;
        public int looked;

        public String getName() {
            return name;
        }

        public String getPercent() {
            return percent;
        }

        public String getTimes() {
            return times;
        }

        public int getVideos() {
            return videos;
        }

        public int getLooked() {
            return looked;
        }
    }
}
