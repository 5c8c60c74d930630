/*
 * Wraps a single list of SubscribeListBean, which is stored and returned as given and stays null
 * until set.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class SubObject extends BaseBean {

    private List<SubscribeListBean> list;

    public List<SubscribeListBean> getList() {
        return list;
    }

    public void setList(List<SubscribeListBean> list) {
        this.list = list;
    }
}
