/*
 * Holds one top-level reply as private fields: text, images, vote and reply counts, author
 * details, position values, and a nested list of CommunityRepliesInside under simpleReplyDtos.
 * Getters and setters store and return references without copying or checks. Numbers are boxed
 * Integer, so any of them reads null until set. toString lists every field, in an order slightly
 * different from the declarations.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CommunityRepliesOutside extends BaseBean {

    /**
     * downAmount, upAmount and upDownAction are stored separately; nothing here keeps them
     * consistent, so a caller changing one must update the others itself.
     */
    private Integer downAmount;
    private String grade;
    private Integer id;
    private List<String> imagesArrays;
    private String msg;
    private Integer replyAmount;
    /**
     * The nested list is held by reference, so adding to the list returned by getSimpleReplyDtos
     * changes this object too. replyAmount is a separate count and is not computed from this
     * list's size.
     */
    private List<CommunityRepliesInside> simpleReplyDtos;
    private Integer upAmount;
    private Integer userId;
    private String userImage;
    private String userNickname;
    private String showTime;
    /**
     * Here suffixLable is a plain string, unlike the ImageLengthBean that CommunityPost keeps in
     * suffixLableObj.
     */
    private String suffixLable;
    private Integer topLevel;
    private String upDownAction;
    private Integer userLevel;
    /**
     * circlePosition and commentPosition are stored as given; nothing here checks their range or
     * relates them to each other.
     */
    private Integer circlePosition;
    private Integer commentPosition;
    private String nurseJobTitles;
    private String nurseJobs;
    /**
     * score is a boxed Integer kept apart from the string grade; neither is computed from the
     * other.
     */
    private Integer score;
    private String monthInfo;

    public Integer getDownAmount() {
        return downAmount;
    }

    public void setDownAmount(Integer downAmount) {
        this.downAmount = downAmount;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<String> getImagesArrays() {
        return imagesArrays;
    }

    public void setImagesArrays(List<String> imagesArrays) {
        this.imagesArrays = imagesArrays;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getReplyAmount() {
        return replyAmount;
    }

    public void setReplyAmount(Integer replyAmount) {
        this.replyAmount = replyAmount;
    }

    public List<CommunityRepliesInside> getSimpleReplyDtos() {
        return simpleReplyDtos;
    }

    public void setSimpleReplyDtos(List<CommunityRepliesInside> simpleReplyDtos) {
        this.simpleReplyDtos = simpleReplyDtos;
    }

    public Integer getUpAmount() {
        return upAmount;
    }

    public void setUpAmount(Integer upAmount) {
        this.upAmount = upAmount;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getUpDownAction() {
        return upDownAction;
    }

    public void setUpDownAction(String upDownAction) {
        this.upDownAction = upDownAction;
    }

    public Integer getCirclePosition() {
        return circlePosition;
    }

    public void setCirclePosition(Integer circlePosition) {
        this.circlePosition = circlePosition;
    }

    public Integer getCommentPosition() {
        return commentPosition;
    }

    public void setCommentPosition(Integer commentPosition) {
        this.commentPosition = commentPosition;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    public String getSuffixLable() {
        return suffixLable;
    }

    public void setSuffixLable(String suffixLable) {
        this.suffixLable = suffixLable;
    }

    public Integer getTopLevel() {
        return topLevel;
    }

    public void setTopLevel(Integer topLevel) {
        this.topLevel = topLevel;
    }

    public String getNurseJobTitles() {
        return nurseJobTitles;
    }

    public void setNurseJobTitles(String nurseJobTitles) {
        this.nurseJobTitles = nurseJobTitles;
    }

    public String getNurseJobs() {
        return nurseJobs;
    }

    public void setNurseJobs(String nurseJobs) {
        this.nurseJobs = nurseJobs;
    }

    public String getMonthInfo() {
        return monthInfo;
    }

    public void setMonthInfo(String monthInfo) {
        this.monthInfo = monthInfo;
    }

    @Override
    public String toString() {
        // simpleReplyDtos prints through the list's toString, which calls toString on each nested
        // reply in turn; null strings print as 'null' inside quotes.
        return "CommunityRepliesOutside{" +
                "downAmount=" + downAmount +
                ", grade='" + grade + '\'' +
                ", id=" + id +
                ", imagesArrays=" + imagesArrays +
                ", msg='" + msg + '\'' +
                ", replyAmount=" + replyAmount +
                ", simpleReplyDtos=" + simpleReplyDtos +
                ", upAmount=" + upAmount +
                ", userId=" + userId +
                ", userImage='" + userImage + '\'' +
                ", userNickname='" + userNickname + '\'' +
                ", showTime='" + showTime + '\'' +
                ", suffixLable='" + suffixLable + '\'' +
                ", topLevel=" + topLevel +
                ", upDownAction='" + upDownAction + '\'' +
                ", circlePosition=" + circlePosition +
                ", commentPosition=" + commentPosition +
                ", score=" + score +
                ", userLevel=" + userLevel +
                ", nurseJobTitles='" + nurseJobTitles + '\'' +
                ", nurseJobs='" + nurseJobs + '\'' +
                ", monthInfo='" + monthInfo + '\'' +
                '}';
    }
}
