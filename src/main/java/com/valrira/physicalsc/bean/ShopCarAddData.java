package com.valrira.physicalsc.bean;

/**
 * Result of adding an item to the cart.
 */
public class ShopCarAddData {
    public int exist;

    public int getExist() {
        return exist;
    }
}
