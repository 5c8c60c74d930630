/*
 * Holds one user entry: id, nickname, image, an info string, create and show times, level, job and
 * month strings, and an attention flag. Each field has a plain getter and setter that only store
 * and return the value, and toString prints all eleven fields.
 */
package com.caldeno.mama.bean;

public class CommunityUserAttention extends BaseBean {

    /**
     * createTime and showTime both stay plain strings; nothing here parses them or keeps them
     * consistent with each other.
     */
    private String createTime;
    private Integer id;
    private String image;
    private String info;
    /**
     * Primitive, so it starts false and isAttention can never return null.
     */
    private boolean isAttention;
    private String nickname;
    private String showTime;
    /**
     * Boxed, so getUserLevel returns null until a level is set.
     */
    private Integer userLevel;
    private String nurseJobs;
    private String monthInfo;
    private String nurseJobTitles;  //职称

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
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

    public String getNurseJobTitles() {
        return nurseJobTitles;
    }

    public void setNurseJobTitles(String nurseJobTitles) {
        this.nurseJobTitles = nurseJobTitles;
    }

    @Override
    public String toString() {
        // For example, with only id 7 and nickname set, the output begins
        // CommunityUserAttention{createTime='null', id=7, image='null' and shows
        // isAttention=false.
        return "CommunityUserAttention{" +
                "createTime='" + createTime + '\'' +
                ", id=" + id +
                ", image='" + image + '\'' +
                ", info='" + info + '\'' +
                ", isAttention=" + isAttention +
                ", nickname='" + nickname + '\'' +
                ", showTime='" + showTime + '\'' +
                ", userLevel=" + userLevel +
                ", nurseJobs='" + nurseJobs + '\'' +
                ", monthInfo='" + monthInfo + '\'' +
                ", nurseJobTitles='" + nurseJobTitles + '\'' +
                '}';
    }
}
