/*
 * Holds one user's profile entry: id, image, nickname, job and month strings, level, a list of
 * post image strings, and two flags. Each field sits behind a plain getter and setter with no
 * checks, and toString prints all ten fields.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CommunityTarento extends BaseBean {
    private Integer id;
    private String image;
    /**
     * Both flags here are primitive boolean, so they start false and can never be null, unlike the
     * boxed userLevel.
     */
    private boolean isAttention;
    private String nurseJobs;
    private String monthInfo;
    private String nurseJobTitles;  //职称
    private String nickname;
    /**
     * postImages is stored and returned by reference, and a list never set reads back as null, not
     * empty.
     */
    private List<String> postImages;
    private Integer userLevel;  //用户等级
    private boolean recomendStatus;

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

    /**
     * The accessor pair uses the name attention, without the is prefix the field carries.
     */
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

    public List<String> getPostImages() {
        return postImages;
    }

    public void setPostImages(List<String> postImages) {
        this.postImages = postImages;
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

    /**
     * Returns false until setRecomendStatus(true) is called.
     */
    public boolean isRecomendStatus() {
        return recomendStatus;
    }

    public void setRecomendStatus(boolean recomendStatus) {
        this.recomendStatus = recomendStatus;
    }

    @Override
    public String toString() {
        return "CommunityTarento{" +
                "id=" + id +
                ", image='" + image + '\'' +
                ", isAttention=" + isAttention +
                ", nurseJobs='" + nurseJobs + '\'' +
                ", monthInfo='" + monthInfo + '\'' +
                ", nurseJobTitles='" + nurseJobTitles + '\'' +
                ", nickname='" + nickname + '\'' +
                ", postImages=" + postImages +
                ", userLevel=" + userLevel +
                ", recomendStatus=" + recomendStatus +
                '}';
    }
}
