package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * Video watch time per day, for the chart. total is a numeric String.
 */
public class VideoWatchTimeBean {
    public List<ChartBean> chart;

    public List<ChartBean> getChart() {
        return chart;
    }

    public static class ChartBean {
        public String total;

        public String getTotal() {
            return total;
        }
    }
}
