/*
 * Read-only name with an Integer value; getValue may return null, so unboxing it to int without a
 * check throws NullPointerException.
 */
package com.caldeno.mama.bean;

public class NameIntegerValueBean extends BaseBean {
    private String name;
    private Integer value;

    public String getName() {
        return name;
    }

    public Integer getValue() {
        return value;
    }
}
