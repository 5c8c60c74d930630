package com.caldeno.mama.bean;

import java.util.List;

/**
 * Read-only pairing of an id list with a count and a price string.
 */
public class GoodsSelectStandaed extends BaseBean {
    /**
     * Integer elements; the list itself may be null when never assigned.
     */
    private List<Integer> idArrays;
    private int count;
    private String price;

    public List<Integer> getIdArrays() {
        return idArrays;
    }

    public int getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }
}
