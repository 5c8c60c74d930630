/*
 * Holds three Integer scores: a successful nurse order, an app share and a successful shop order.
 * Any of them can be null when unset.
 */
package com.caldeno.mama.bean;

public class ScoreRules extends BaseBean {

    private Integer nurseOrderSuc;
    private Integer shareApp;
    private Integer shopOrderSuc;

    public Integer getNurseOrderSuc(){
        return nurseOrderSuc;
    }

    public void setNurseOrderSuc(Integer nurseOrderSuc){
        this.nurseOrderSuc = nurseOrderSuc;
    }

    public Integer getShareApp(){
        return shareApp;
    }

    public void setShareApp(Integer shareApp){
        this.shareApp = shareApp;
    }

    public Integer getShopOrderSuc(){
        return shopOrderSuc;
    }

    public void setShopOrderSuc(Integer shopOrderSuc){
        this.shopOrderSuc = shopOrderSuc;
    }

    /**
     * Prints each value bare, so an unset score appears as null rather than zero.
     */
    @Override
    public String toString(){
        return "ScoreRules{" +
                "nurseOrderSuc=" + nurseOrderSuc +
                ", shareApp=" + shareApp +
                ", shopOrderSuc=" + shopOrderSuc +
                "}";
    }
}
