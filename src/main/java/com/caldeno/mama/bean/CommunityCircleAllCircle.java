/*
 * Read-only named group holding a list of CommunityCircleBean entries.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CommunityCircleAllCircle extends BaseBean {
    private String name;
    private List<CommunityCircleBean> blockDtoes;

    public String getName() {
        return name;
    }

    public List<CommunityCircleBean> getBlockDtoes() {
        return blockDtoes;
    }
}
