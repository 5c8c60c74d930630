package com.caldeno.mama.bean;

public class ProbationExperience extends BaseBean {
    private Integer goodsId;
    private String goodsName;
    private String image;
    private Integer status;
    private Integer goodsStatus;
    private Integer tryReportId;
    private Integer tryReportStatus;
    private Integer realApplyPeople;
    private String referencePrice;
    private String tryExplain;
    private String applyTimeStr;
    private String leaveMessage;
    private String userInfo;
    private String userName;
    private String userMobile;
    private String userAdress;
    private String userEmail;

    public Integer getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public Integer getTryReportId() {
        return tryReportId;
    }

    public void setTryReportId(Integer tryReportId) {
        this.tryReportId = tryReportId;
    }

    public Integer getTryReportStatus() {
        return tryReportStatus;
    }

    public void setTryReportStatus(Integer tryReportStatus) {
        this.tryReportStatus = tryReportStatus;
    }

    public Integer getRealApplyPeople() {
        return realApplyPeople;
    }

    public void setRealApplyPeople(Integer realApplyPeople) {
        this.realApplyPeople = realApplyPeople;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getTryExplain() {
        return tryExplain;
    }

    public void setTryExplain(String tryExplain) {
        this.tryExplain = tryExplain;
    }

    public String getApplyTimeStr() {
        return applyTimeStr;
    }

    public void setApplyTimeStr(String applyTimeStr) {
        this.applyTimeStr = applyTimeStr;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserAdress() {
        return userAdress;
    }

    public void setUserAdress(String userAdress) {
        this.userAdress = userAdress;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
