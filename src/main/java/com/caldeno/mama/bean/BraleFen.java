/*
 * Wraps one int type fixed at construction and never changed.
 */
package com.caldeno.mama.bean;

public class BraleFen extends BaseBean {
    private int type;

    public BraleFen(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
