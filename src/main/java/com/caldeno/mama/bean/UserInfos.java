/*
 * Read-only user profile: identity and contact strings, location, hospital and maternal dates as
 * text, nurse data, a forum manager flag, and numeric fields for score, experience, level, balance
 * and several order counts. Every numeric field is primitive, so unset values read as 0 or 0.0
 * rather than null. No setters are declared, so values cannot change after the object is filled.
 */
package com.caldeno.mama.bean;

public class UserInfos extends BaseBean {
    /**
     * Primitive id, so 0 means either an id of 0 or no id supplied.
     */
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
    /**
     * preDate, babyTime and recentlyMenstruation are strings, so any date arithmetic must parse
     * them first.
     */
    private String preDate;
    private String babyTime;
    private String recentlyMenstruation;
    /**
     * nurseId is a String here, unlike the int id above.
     */
    private String nurseId;
    private String nurseJobTitles;
    private boolean isForumManager;
    /**
     * score, exp and userLevel are independent ints; nothing here derives the level from the
     * experience or the score.
     */
    private int score;
    private int exp;
    private int userLevel;
    /**
     * balance is a float, which keeps about seven significant digits. From about one million
     * upward the gap between neighbouring floats is 0.125, so a value near 1234567.89 cannot hold
     * exact cents.
     */
    private float balance;
    /**
     * orderCount, packOrderCount, interviewCount and shoppingCount are separate counters; none of
     * them is computed from another.
     */
    private int orderCount;
    private int packOrderCount;
    private int interviewCount;
    private int shoppingCount;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSignature() {
        return signature;
    }

    public String getIdentity() {
        return identity;
    }

    public String getEr2code() {
        return er2code;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getMotherType() {
        return motherType;
    }

    public String getPreDate() {
        return preDate;
    }

    public String getBabyTime() {
        return babyTime;
    }

    public String getRecentlyMenstruation() {
        return recentlyMenstruation;
    }

    public String getNurseId() {
        return nurseId;
    }

    public String getNurseJobTitles() {
        return nurseJobTitles;
    }

    public boolean isForumManager() {
        return isForumManager;
    }

    public int getScore() {
        return score;
    }

    public int getExp() {
        return exp;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public float getBalance() {
        return balance;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getPackOrderCount() {
        return packOrderCount;
    }

    public int getInterviewCount() {
        return interviewCount;
    }

    public int getShoppingCount() {
        return shoppingCount;
    }
}
