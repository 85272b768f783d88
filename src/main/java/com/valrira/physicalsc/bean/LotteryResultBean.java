package com.valrira.physicalsc.bean;

/**
 * Result of a lottery draw: the prize won.
 */
public class LotteryResultBean {
    public LotsBean lots;

    public LotsBean getLots() {
        return lots;
    }

    public static class LotsBean {
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
