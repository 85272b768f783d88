package com.valrira.physicalsc.bean;

/**
 * Result of converting a coupon into courses; days is passed on to the course screen as exchangeDay.
 */
public class ExchangeAllCourseBean {
    public String days;

    public String getDays() {
        return days;
    }
}
