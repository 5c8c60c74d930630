/*
 * Models a comment with its author, target nickname, text, display time, up and reply counts and
 * an eUserUp flag. It also holds two lists of the same type, so comments nest into trees of any
 * depth.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CommentArticle extends BaseBean {
    private int id;
    private int userId;
    private String userNickname;
    private String userImage;
    private String fromUserNickname;
    private String msg;
    private String showTime;
    private int upAmount;
    private int replyAmount;
    private boolean eUserUp;
    /**
     * Both lists hold CommentArticle, so walking them recursively reaches nested comments. Either
     * may be null when never set, and simpleCommentsDtos has no setter.
     */
    private List<CommentArticle> threeComm;
    private List<CommentArticle> simpleCommentsDtos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getFromUserNickname() {
        return fromUserNickname;
    }

    public void setFromUserNickname(String fromUserNickname) {
        this.fromUserNickname = fromUserNickname;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public int getUpAmount() {
        return upAmount;
    }

    public void setUpAmount(int upAmount) {
        this.upAmount = upAmount;
    }

    /**
     * No setter, unlike upAmount. The count is kept apart from the size of either list, and
     * nothing here keeps them in step.
     */
    public int getReplyAmount() {
        return replyAmount;
    }

    /**
     * Accessors keep the lower-case e from the field, giving iseUserUp and seteUserUp.
     */
    public boolean iseUserUp() {
        return eUserUp;
    }

    public void seteUserUp(boolean eUserUp) {
        this.eUserUp = eUserUp;
    }

    public List<CommentArticle> getThreeComm() {
        return threeComm;
    }

    public void setThreeComm(List<CommentArticle> threeComm) {
        this.threeComm = threeComm;
    }

    public List<CommentArticle> getSimpleCommentsDtos() {
        return simpleCommentsDtos;
    }
}
