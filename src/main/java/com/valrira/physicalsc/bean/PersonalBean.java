package com.valrira.physicalsc.bean;

import java.io.Serializable;

/**
 * Basic data of the signed-in user (getPersonal). Serializable, as it is passed in an Intent.
 */
public class PersonalBean implements Serializable {
    public String uid;
    public String nick;
    public String avatar;
    public String phone;
    public int unread;

    public String getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public int getUnread() {
        return unread;
    }
}
