package com.caldeno.mama.bean;

import java.util.List;

public class TrialReport extends BaseBean {
    private Integer id;
    private String title;
    private String tryMsg;
    private String userName;
    private String userImage;
    private String pushTimeStr;
    private List<String> images;
    private Integer upAmount;
    private Integer userUp;
    private String comments;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTryMsg() {
        return tryMsg;
    }

    public void setTryMsg(String tryMsg) {
        this.tryMsg = tryMsg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getPushTimeStr() {
        return pushTimeStr;
    }

    public void setPushTimeStr(String pushTimeStr) {
        this.pushTimeStr = pushTimeStr;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public Integer getUpAmount() {
        return upAmount;
    }

    public void setUpAmount(Integer upAmount) {
        this.upAmount = upAmount;
    }

    public Integer getUserUp() {
        return userUp;
    }

    public void setUserUp(Integer userUp) {
        this.userUp = userUp;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
