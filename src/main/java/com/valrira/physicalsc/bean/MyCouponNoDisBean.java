package com.valrira.physicalsc.bean;

/**
 * One coupon row, filled from a MyCouponBean entity for the coupon list without discount.
 */
public class MyCouponNoDisBean {
    public String id;
    public String name;
    public String type;
    public String type_name;
    public String value;
    public String expire_time;
    public int usable;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getValue() {
        return value;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setUsable(int usable) {
        this.usable = usable;
    }
}
