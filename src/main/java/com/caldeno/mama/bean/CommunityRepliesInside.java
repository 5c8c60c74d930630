/*
 * Read-only reply record with id, author and target user ids and nicknames, message, grade and
 * score.
 */
package com.caldeno.mama.bean;

public class CommunityRepliesInside extends BaseBean {
    /**
     * id and score are Integers that may be null, while userId, fromUserId and grade are ints that
     * read 0 when unset.
     */
    private Integer id;
    private int userId;
    private String userNickname;
    private int fromUserId;
    private String fromUserNickname;
    private String msg;
    private int grade;
    private Integer score;

    public Integer getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getFromUserNickname() {
        return fromUserNickname;
    }

    public String getMsg() {
        return msg;
    }

    public int getGrade() {
        return grade;
    }

    public Integer getScore() {
        return score;
    }
}
