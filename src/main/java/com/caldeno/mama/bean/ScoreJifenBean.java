/*
 * Same shape as ScoreBean except that the text field is description instead of msg; all three
 * values are read-only.
 */
package com.caldeno.mama.bean;

public class ScoreJifenBean extends BaseBean {
    private String description;
    private String createTime;
    private Integer score;

    public String getDescription() {
        return description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getScore() {
        return score;
    }
}
