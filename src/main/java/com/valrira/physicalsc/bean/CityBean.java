package com.valrira.physicalsc.bean;

/**
 * One city of a province (district/area/{proviceId}). The id is a numeric String.
 */
public class CityBean {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
