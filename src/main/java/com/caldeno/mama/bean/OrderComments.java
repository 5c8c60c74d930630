package com.caldeno.mama.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderComments extends BaseBean {
    private Integer id;
    private String content;
    private String createTime;
    private String showTime;
    private ArrayList<String> imagesArrays;
    private List<String> nurselablesName;
    private Float startLevel;
    private String serviceAddress;
    private String userHeadimage;
    private String userNickname;
    private Integer userLevel;
    private Integer nurseId;
    private String nurseName;
    private String job;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public ArrayList<String> getImagesArrays() {
        return imagesArrays;
    }

    public void setImagesArrays(ArrayList<String> imagesArrays) {
        this.imagesArrays = imagesArrays;
    }

    public List<String> getNurselablesName() {
        return nurselablesName;
    }

    public void setNurselablesName(List<String> nurselablesName) {
        this.nurselablesName = nurselablesName;
    }

    public Float getStartLevel() {
        return startLevel;
    }

    public void setStartLevel(Float startLevel) {
        this.startLevel = startLevel;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getUserHeadimage() {
        return userHeadimage;
    }

    public void setUserHeadimage(String userHeadimage) {
        this.userHeadimage = userHeadimage;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    public Integer getNurseId() {
        return nurseId;
    }

    public void setNurseId(Integer nurseId) {
        this.nurseId = nurseId;
    }

    public String getNurseName() {
        return nurseName;
    }

    public void setNurseName(String nurseName) {
        this.nurseName = nurseName;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }
}
