/*
 * String name and value pair with a boolean select flag, all three readable and writable through
 * plain getters and setters.
 */
package com.caldeno.mama.bean;

public class NameValueBean extends BaseBean {
    private String name;
    private String value;
    /**
     * Starts false for every new instance; setSelect is the only way it changes.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
