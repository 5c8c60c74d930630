/*
 * Mutable holder for one type string, read and written through its getter and setter.
 */
package com.caldeno.mama.bean;

public class RandomCode extends BaseBean {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
