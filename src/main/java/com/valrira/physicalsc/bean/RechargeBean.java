package com.valrira.physicalsc.bean;

/**
 * Recharge page data: the user's coin balance.
 */
public class RechargeBean {
    public int coins;

    public int getCoins() {
        return coins;
    }
}
