/*
 * Holds two lists of Offer, recommend and subscibe, with no logic; both stay null until set.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class HomeSubscriptionResult extends BaseBean {
    /**
     * Package-private rather than private, so same-package code can read the lists without the
     * getters.
     */
    List<Offer> recommend;
    List<Offer> subscibe;

    public List<Offer> getSubscibe() {
        return subscibe;
    }

    public void setSubscibe(List<Offer> subscibe) {
        this.subscibe = subscibe;
    }

    public List<Offer> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<Offer> recommend) {
        this.recommend = recommend;
    }
}
