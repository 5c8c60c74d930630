/*
 * Holds one Integer type, boxed from the int constructor argument, which setType can change later;
 * it extends BaseBean.
 */
package com.caldeno.mama.event;

import com.caldeno.mama.bean.BaseBean;

public class HomeKeyEvent extends BaseBean{

    private Integer type;

    public HomeKeyEvent(int type) {
        this.type=type;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
