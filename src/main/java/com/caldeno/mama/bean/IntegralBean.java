/*
 * Wraps one list of IntegralChildren, which is null until setList is called.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class IntegralBean extends BaseBean{

    private List<IntegralChildren> list;

    public List<IntegralChildren> getList() {
        return list;
    }

    public void setList(List<IntegralChildren> list) {
        this.list = list;
    }
}
