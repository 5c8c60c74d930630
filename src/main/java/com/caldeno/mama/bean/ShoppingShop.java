/*
 * Extends ShopStoreBase with one read-only distance value, kept as text.
 */
package com.caldeno.mama.bean;

public class ShoppingShop extends ShopStoreBase {
    private String distance;

    public String getDistance() {
        return distance;
    }
}
