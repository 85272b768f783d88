/*
 * Carries two int values, credits and count, behind plain accessors; both read 0 until set, and
 * nothing checks their range.
 */
package com.valrira.physicalsc.bean;

/*
    验证token类
 */
public class VerifyToken {
    public int credits;//学分
    public int count;

    public int getCount() {
        return count;
    }

    public int getCredits() {
        return credits;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }
}
