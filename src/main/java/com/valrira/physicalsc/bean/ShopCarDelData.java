package com.valrira.physicalsc.bean;

/**
 * Result of removing an item from the cart. No caller reads a member.
 */
public class ShopCarDelData {
}
