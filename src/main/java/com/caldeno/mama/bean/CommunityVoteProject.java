/*
 * Read-only vote option with id, name, vote count and an int percentum.
 */
package com.caldeno.mama.bean;

public class CommunityVoteProject extends BaseBean {
    private Integer id;
    private String name;
    private int voteAmount;
    /**
     * Held as given; this class does not derive it from voteAmount.
     */
    private int percentum;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getVoteAmount() {
        return voteAmount;
    }

    public int getPercentum() {
        return percentum;
    }
}
