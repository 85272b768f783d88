package com.valrira.physicalsc.bean;

/**
 * One district of a city (district/city/{cityId}). The id is a numeric String.
 */
public class AreaBean {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
