package com.caldeno.mama.bean;

public class OptimizingFoursLables extends BaseBean {
    private String sysValue;
    private String description;

    public String getSysValue() {
        return sysValue;
    }

    public void setSysValue(String sysValue) {
        this.sysValue = sysValue;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
