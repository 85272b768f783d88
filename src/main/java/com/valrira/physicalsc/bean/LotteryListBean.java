/*
 * Pairs an int named groups with a list of records, each made of four String fields. No code here
 * ties the number to the list or checks any field.
 */
package com.valrira.physicalsc.bean;

import java.util.List;

public class LotteryListBean {

    /**
     * Not computed from lotlist, so it can differ from lotlist.size(); callers should not use one
     * in place of the other without checking.
     */
    public int groups;
    public List<LotlistBean> lotlist;

    public int getGroups() {
        return groups;
    }

    public List<LotlistBean> getLotlist() {
        return lotlist;
    }

    public void setGroups(int groups) {
        this.groups = groups;
    }

    public void setLotlist(List<LotlistBean> lotlist) {
        this.lotlist = lotlist;
    }

    public static class LotlistBean {

        public String time;
        public String nick;
        public String lottery;
        public String avatar;

        public String getTime() {
            return time;
        }

        public String getNick() {
            return nick;
        }

        public String getLottery() {
            return lottery;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setLottery(String lottery) {
            this.lottery = lottery;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
