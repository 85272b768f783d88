package com.valrira.physicalsc.bean;

import java.util.List;

/**
 * Invite/share page data: share texts, invite code, background colour (r, g, b) and invited users.
 */
public class AppShareBean {
    public List<UserInfoBean> list;
    public String link;
    public String img;
    public String inviteid;
    public String share_title;
    public String share_desc;
    public int r;
    public int g;
    public int b;

    public List<UserInfoBean> getList() {
        return list;
    }

    public String getLink() {
        return link;
    }

    public String getImg() {
        return img;
    }

    public String getInviteid() {
        return inviteid;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public int getR() {
        return r;
    }

    public int getG() {
        return g;
    }

    public int getB() {
        return b;
    }

    public static class UserInfoBean {
        public String nick;
        public String avatar;
    }
}
