package com.valrira.physicalsc.bean;

/**
 * One school of a region.
 */
public class SchoolBean {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
