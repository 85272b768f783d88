package com.valrira.physicalsc.bean;

/**
 * Payload of mobile/index/last_see. No caller reads a member.
 */
public class LastVideoSeeData {
}
