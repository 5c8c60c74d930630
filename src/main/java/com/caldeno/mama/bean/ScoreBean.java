/*
 * Read-only score entry: a message, a creation time kept as text, and an Integer score that may be
 * null.
 */
package com.caldeno.mama.bean;

public class ScoreBean extends BaseBean {
    private String msg;
    private String createTime;
    private Integer score;

    public String getMsg() {
        return msg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getScore() {
        return score;
    }
}
