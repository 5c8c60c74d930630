/*
 * Holds two target id strings and a type string as plain data; the class ties no meaning between
 * targetIdStr and targetIdStr1, and each stays null until set.
 */
package com.caldeno.mama.bean;

public class VideoPushInfo extends BaseBean {

    private String targetIdStr;

    private String targetIdStr1;

    private String type;

    public String getTargetIdStr() {
        return targetIdStr;
    }

    public void setTargetIdStr(String targetIdStr) {
        this.targetIdStr = targetIdStr;
    }

    public String getTargetIdStr1() {
        return targetIdStr1;
    }

    public void setTargetIdStr1(String targetIdStr1) {
        this.targetIdStr1 = targetIdStr1;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
