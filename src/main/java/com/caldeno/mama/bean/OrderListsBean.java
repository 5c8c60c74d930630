package com.caldeno.mama.bean;

public class OrderListsBean extends BaseBean {
    private Integer orderId;
    private String status;
    private String createTime;
    private Integer nurseId;
    private Integer nurseJobId;
    private String nurseName;
    private String realName;
    private String hometown;
    private String image;
    private String job;
    private String jobTitle;
    private String showPrice;
    private String marketPrice;
    private String payMoney;
    private String toPayMoney;
    private String totalFee;
    private Integer days;
    private String employmentStartTime;
    private String employmentEndTime;
    private String hasBuyZhimaBackgroundCheckimage;
    private String userName;
    private String userMobile;
    private String userAddress;

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getNurseId() {
        return nurseId;
    }

    public void setNurseId(Integer nurseId) {
        this.nurseId = nurseId;
    }

    public Integer getNurseJobId() {
        return nurseJobId;
    }

    public void setNurseJobId(Integer nurseJobId) {
        this.nurseJobId = nurseJobId;
    }

    public String getNurseName() {
        return nurseName;
    }

    public void setNurseName(String nurseName) {
        this.nurseName = nurseName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getToPayMoney() {
        return toPayMoney;
    }

    public void setToPayMoney(String toPayMoney) {
        this.toPayMoney = toPayMoney;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public String getEmploymentStartTime() {
        return employmentStartTime;
    }

    public void setEmploymentStartTime(String employmentStartTime) {
        this.employmentStartTime = employmentStartTime;
    }

    public String getEmploymentEndTime() {
        return employmentEndTime;
    }

    public void setEmploymentEndTime(String employmentEndTime) {
        this.employmentEndTime = employmentEndTime;
    }

    public String getHasBuyZhimaBackgroundCheckimage() {
        return hasBuyZhimaBackgroundCheckimage;
    }

    public void setHasBuyZhimaBackgroundCheckimage(String hasBuyZhimaBackgroundCheckimage) {
        this.hasBuyZhimaBackgroundCheckimage = hasBuyZhimaBackgroundCheckimage;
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

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }
}
