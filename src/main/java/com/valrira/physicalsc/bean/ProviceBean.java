package com.valrira.physicalsc.bean;

/**
 * One province (district/province). The id is a numeric String.
 */
public class ProviceBean {
    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
