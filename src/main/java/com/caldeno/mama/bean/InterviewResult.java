package com.caldeno.mama.bean;

/**
 * Read-only pair of type and message strings.
 */
public class InterviewResult extends BaseBean {
    private String type;
    private String msg;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
