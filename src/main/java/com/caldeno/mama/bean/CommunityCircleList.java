/*
 * Serializable bean pairing one CommunityCircleBean, blockDto, with a list of CommunityPost,
 * topPosts. Both are stored by reference and are null until set.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CommunityCircleList extends BaseBean {
    private CommunityCircleBean blockDto;
    private List<CommunityPost> topPosts;

    public CommunityCircleBean getBlockDto() {
        return blockDto;
    }

    public void setBlockDto(CommunityCircleBean blockDto) {
        this.blockDto = blockDto;
    }

    public List<CommunityPost> getTopPosts() {
        return topPosts;
    }

    public void setTopPosts(List<CommunityPost> topPosts) {
        this.topPosts = topPosts;
    }

    /**
     * Both fields print through their own toString, and nulls appear as null.
     */
    @Override
    public String toString() {
        return "CommunityCircleList{" +
                "blockDto=" + blockDto +
                ", topPosts=" + topPosts +
                '}';
    }
}
