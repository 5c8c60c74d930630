/*
 * Carries two lists of CircleCategory.BlockDtoesBean, mys and recommends, each stored and returned
 * as the same object and null until set.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class UserCircleBean extends BaseBean {
    private List<CircleCategory.BlockDtoesBean> mys;
    private List<CircleCategory.BlockDtoesBean> recommends;

    public List<CircleCategory.BlockDtoesBean> getMys() {
        return mys;
    }

    public void setMys(List<CircleCategory.BlockDtoesBean> mys) {
        this.mys = mys;
    }

    public List<CircleCategory.BlockDtoesBean> getRecommends() {
        return recommends;
    }

    public void setRecommends(List<CircleCategory.BlockDtoesBean> recommends) {
        this.recommends = recommends;
    }
}
