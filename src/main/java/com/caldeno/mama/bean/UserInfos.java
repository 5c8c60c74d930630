package com.caldeno.mama.bean;

public class UserInfos extends BaseBean {
    private int id;
    private String nickname;
    private String image;
    private String mobile;
    private String signature;
    private String identity;
    private String er2code;
    private String province;
    private String city;
    private String area;
    private String address;
    private String hospitalName;
    private String motherType;
    private String preDate;
    private String babyTime;
    private String recentlyMenstruation;
    private String nurseId;
    private String nurseJobTitles;
    private boolean isForumManager;
    private int score;
    private int exp;
    private int userLevel;
    private float balance;
    private int orderCount;
    private int packOrderCount;
    private int interviewCount;
    private int shoppingCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getEr2code() {
        return er2code;
    }

    public void setEr2code(String er2code) {
        this.er2code = er2code;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getMotherType() {
        return motherType;
    }

    public void setMotherType(String motherType) {
        this.motherType = motherType;
    }

    public String getPreDate() {
        return preDate;
    }

    public void setPreDate(String preDate) {
        this.preDate = preDate;
    }

    public String getBabyTime() {
        return babyTime;
    }

    public void setBabyTime(String babyTime) {
        this.babyTime = babyTime;
    }

    public String getRecentlyMenstruation() {
        return recentlyMenstruation;
    }

    public void setRecentlyMenstruation(String recentlyMenstruation) {
        this.recentlyMenstruation = recentlyMenstruation;
    }

    public String getNurseId() {
        return nurseId;
    }

    public void setNurseId(String nurseId) {
        this.nurseId = nurseId;
    }

    public String getNurseJobTitles() {
        return nurseJobTitles;
    }

    public void setNurseJobTitles(String nurseJobTitles) {
        this.nurseJobTitles = nurseJobTitles;
    }

    public boolean isForumManager() {
        return isForumManager;
    }

    public void setForumManager(boolean isForumManager) {
        this.isForumManager = isForumManager;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getPackOrderCount() {
        return packOrderCount;
    }

    public void setPackOrderCount(int packOrderCount) {
        this.packOrderCount = packOrderCount;
    }

    public int getInterviewCount() {
        return interviewCount;
    }

    public void setInterviewCount(int interviewCount) {
        this.interviewCount = interviewCount;
    }

    public int getShoppingCount() {
        return shoppingCount;
    }

    public void setShoppingCount(int shoppingCount) {
        this.shoppingCount = shoppingCount;
    }
}
