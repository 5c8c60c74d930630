/*
 * Serializable bean holding CommunityCircleBean entries in two lists, myBlocks and otherBlocks.
 * Each is stored by reference and is null until set.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CommunityCircleRecommend extends BaseBean {

    private List<CommunityCircleBean> myBlocks;
    private List<CommunityCircleBean> otherBlocks;

    public List<CommunityCircleBean> getMyBlocks() {
        return myBlocks;
    }

    public void setMyBlocks(List<CommunityCircleBean> myBlocks) {
        this.myBlocks = myBlocks;
    }

    public List<CommunityCircleBean> getOtherBlocks() {
        return otherBlocks;
    }

    public void setOtherBlocks(List<CommunityCircleBean> otherBlocks) {
        this.otherBlocks = otherBlocks;
    }

    /**
     * The printed label is CommunityCircleAll, not this class's name, so log searches must use
     * that text.
     */
    @Override
    public String toString() {
        return "CommunityCircleAll{" +
                "myBlocks=" + myBlocks +
                ", otherBlocks=" + otherBlocks +
                '}';
    }
}
