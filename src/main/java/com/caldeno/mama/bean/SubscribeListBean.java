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

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getSubscribeAmount() {
        return subscribeAmount;
    }

    public void setSubscribeAmount(int subscribeAmount) {
        this.subscribeAmount = subscribeAmount;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }
}
