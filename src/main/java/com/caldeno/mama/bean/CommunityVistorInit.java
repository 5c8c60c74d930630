/*
 * Read-only pair of int counts, all and day.
 */
package com.caldeno.mama.bean;

public class CommunityVistorInit extends BaseBean {
    private int all;
    private int day;

    public int getAll() {
        return all;
    }

    public int getDay() {
        return day;
    }
}
