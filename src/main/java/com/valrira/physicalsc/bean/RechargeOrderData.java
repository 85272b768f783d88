package com.valrira.physicalsc.bean;

/**
 * Result of submitting a recharge order: its order id.
 */
public class RechargeOrderData {
    public String orderid;

    public String getOrderid() {
        return orderid;
    }
}
