/*
 * Read-only sign-in state: whether signing is allowed, a day count, and an untyped list whose
 * elements callers must cast.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class SignDtoBean extends BaseBean {
    private boolean canSign;
    private int signDay;
    private List<Object> signList;

    public boolean isCanSign() {
        return canSign;
    }

    public int getSignDay() {
        return signDay;
    }

    public List<Object> getSignList() {
        return signList;
    }
}
