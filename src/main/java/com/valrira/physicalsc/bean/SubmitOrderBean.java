package com.valrira.physicalsc.bean;

/**
 * Result of submitting an order: the new order id.
 */
public class SubmitOrderBean {
    public int id;

    public int getId() {
        return id;
    }
}
