package com.valrira.physicalsc.bean;

/**
 * Number of items in the cart.
 */
public class ShopCarCountData {
    public int count;

    public int getCount() {
        return count;
    }
}
