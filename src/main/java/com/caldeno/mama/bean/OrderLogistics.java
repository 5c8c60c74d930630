/*
 * Read-only logistics step: a context text and its time string.
 */
package com.caldeno.mama.bean;

public class OrderLogistics extends BaseBean {
    private String context;
    private String time;

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }
}
