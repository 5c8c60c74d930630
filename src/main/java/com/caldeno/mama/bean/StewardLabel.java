/*
 * A label string with a selection flag that starts false; only the flag can change after the
 * object is filled.
 */
package com.caldeno.mama.bean;

public class StewardLabel extends BaseBean {
    private String stewardLabels;
    private boolean isSelect;

    public String getStewardLabels() {
        return stewardLabels;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
