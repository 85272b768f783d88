package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * Refund state of an order. status is a numeric String; reason holds the request and, if any, the refusal.
 */
public class RefundDetailBean {
    public String status;
    public String refund_time;
    public List<ReasonBean> reason;

    public String getStatus() {
        return status;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public List<ReasonBean> getReason() {
        return reason;
    }

    public static class ReasonBean {
        public String reason;
        public String ctime;

        public String getReason() {
            return reason;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
