/*
 * Wraps one nullable Integer score.
 */
package com.caldeno.mama.bean;

public class CommunityPostResult extends BaseBean {
    private Integer score;

    public Integer getScore() {
        return score;
    }
}
