/*
 * Subscribable entry with an id, a name, a logo and a subscriber count, plus a subscribe flag that
 * callers can toggle.
 */
package com.caldeno.mama.bean;

public class SubscribeListBean extends BaseBean {
    private int id;
    private String name;
    private String logo;
    private int subscribeAmount;
    private boolean subscribe;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getSubscribeAmount() {
        return subscribeAmount;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    /**
     * Changes only the flag; subscribeAmount has no setter, so the count from getSubscribeAmount
     * keeps the value it was given.
     */
    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }
}
