package com.valrira.physicalsc.bean;

/**
 * Item of package/get_chapter_names. No caller reads a member.
 */
public class ChapterNameBean {
}
