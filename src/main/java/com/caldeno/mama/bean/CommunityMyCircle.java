/*
 * Holds two lists of CommunityCircleBean, recommends and mys. The getters hand back the stored
 * list itself, so a caller's changes to it show up here.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CommunityMyCircle extends BaseBean {

    private List<CommunityCircleBean> recommends;
    private List<CommunityCircleBean> mys;

    public List<CommunityCircleBean> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<CommunityCircleBean> recommends) {
        this.recommends = recommends;
    }

    public List<CommunityCircleBean> getMys() {
        return mys;
    }

    public void setMys(List<CommunityCircleBean> mys) {
        this.mys = mys;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, and a list never set prints as null.
        return "CommunityMyCircle{" +
                "recommends=" + recommends +
                ", mys=" + mys +
                '}';
    }
}
