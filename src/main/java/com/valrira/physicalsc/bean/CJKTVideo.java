package com.valrira.physicalsc.bean;

/**
 * One bitrate choice shown in the bitrate dialog; only its title is used.
 */
public class CJKTVideo {
    public String title;
}
