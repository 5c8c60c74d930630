/*
 * Read-only pair of a system value string and its description.
 */
package com.caldeno.mama.bean;

public class OptimizingFoursLables extends BaseBean {
    private String sysValue;
    private String description;

    public String getSysValue() {
        return sysValue;
    }

    public String getDescription() {
        return description;
    }
}
