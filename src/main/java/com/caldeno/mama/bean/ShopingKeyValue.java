/*
 * Name, type and value triple with a mutable selection flag; the flag starts false and is the only
 * field callers can change.
 */
package com.caldeno.mama.bean;

public class ShopingKeyValue extends BaseBean {
    private String name;
    private String type;
    private String value;
    private boolean isSelect;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
