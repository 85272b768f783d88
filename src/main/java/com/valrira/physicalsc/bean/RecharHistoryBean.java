package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * One page of recharge records.
 */
public class RecharHistoryBean {
    public List<LogsBean> logs;

    public List<LogsBean> getLogs() {
        return logs;
    }

    public static class LogsBean {
        public String desc;
        public String status_text;
        public String create_time;

        public String getDesc() {
            return desc;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
