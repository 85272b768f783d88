/*
 * Holds one user's profile values in public fields, each with a plain getter and setter that read
 * or write it with no check or conversion. The fields are public, so code may skip the accessors,
 * and both routes see the same storage.
 */
package com.valrira.physicalsc.bean;

/*
    用户信息类
 */

public class UserInfo {
    public String id;//用户id
    public String nick;//昵称
    public String avatar;//头像地址
    public String time;
    /**
     * Separate storage from credits below: setting one never changes the other, so callers must
     * pick the field they mean. Both are held as text, so any arithmetic needs a parse first.
     */
    public String cridits;//积分数
    public String lottery;//抽奖次数
    /**
     * An int, so a subject that was never set reads 0, the same as an explicit 0.
     */
    public int subject;//科目
    public String credits;//学分数

    public String getAvatar() {
        return avatar;
    }

    public String getCredits() {
        return credits;
    }

    public String getCridits() {
        return cridits;
    }

    public String getId() {
        return id;
    }

    public String getLottery() {
        return lottery;
    }

    public String getNick() {
        return nick;
    }

    public int getSubject() {
        return subject;
    }

    public String getTime() {
        return time;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public void setCridits(String cridits) {
        this.cridits = cridits;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLottery(String lottery) {
        this.lottery = lottery;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public void setTime(String time) {
        this.time = time;
    }


}
