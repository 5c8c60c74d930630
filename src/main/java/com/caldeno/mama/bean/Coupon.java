/*
 * Holds one record's name, type, rule text and minimum, money, score settings, validity window,
 * store, status, source and service links as private fields with getters and setters that only
 * store and return values. The eScore and eAging flags each have two accessor pairs that read and
 * write the same field, so either spelling can be used. eUserGet has a single pair. No toString is
 * defined in this class.
 */
package com.caldeno.mama.bean;

/**
 * 优惠券
 */

public class Coupon  extends BaseBean{
    /**
     * The int fields id, ruleMin, money and score start at 0 when unset, while storeId, minDay and
     * stewardServiceId are Integer and start null, so a "not set" test must match each field's
     * type.
     */
    private int id;
    private String name;
    private String type;
    private String rule;
    /**
     * ruleMin and money are plain ints; nothing here relates one to the other.
     */
    private int ruleMin;
    private int money;
    private String ruleMsg;
    private boolean eScore;
    private int score;
    private boolean eAging;
    /**
     * startTime and endTime are strings, so no ordering between them is checked here.
     */
    private String startTime;
    private String endTime;
    private String storeName;
    private String subheading;
    private Integer storeId;
    private String status;
    private Integer minDay;
    /**
     * subtract is a boxed Double kept apart from the int money; either can be set without the
     * other.
     */
    private Double subtract;
    private String source;
    private boolean eUserGet;
    private Integer stewardServiceId;
    private String serviceUrl;
    private String serviceShareUrl;

    public Integer getStewardServiceId() {
        return stewardServiceId;
    }

    public void setStewardServiceId(Integer stewardServiceId) {
        this.stewardServiceId = stewardServiceId;
    }

    /**
     * The only accessor pair for eUserGet, written with a lower-case e after is and set.
     */
    public boolean iseUserGet() {
        return eUserGet;
    }

    public void seteUserGet(boolean eUserGet) {
        this.eUserGet = eUserGet;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getMinDay() {
        return minDay;
    }

    public void setMinDay(Integer minDay) {
        this.minDay = minDay;
    }

    public Double getSubtract() {
        return subtract;
    }

    public void setSubtract(Double subtract) {
        this.subtract = subtract;
    }

    /**
     * Reads the same field as isEScore below, so seteScore(true) followed by isEScore() returns
     * true.
     */
    public boolean iseScore() {
        return eScore;
    }

    public void seteScore(boolean eScore) {
        this.eScore = eScore;
    }

    /**
     * Shares eAging with isEAging and setEAging further down; a write through either pair is seen
     * by the other.
     */
    public boolean iseAging() {
        return eAging;
    }

    public void seteAging(boolean eAging) {
        this.eAging = eAging;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getRuleMin() {
        return ruleMin;
    }

    public void setRuleMin(int ruleMin) {
        this.ruleMin = ruleMin;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public String getRuleMsg() {
        return ruleMsg;
    }

    public void setRuleMsg(String ruleMsg) {
        this.ruleMsg = ruleMsg;
    }

    /**
     * Second accessor pair for eScore, over the same field as iseScore and seteScore above.
     */
    public boolean isEScore() {
        return eScore;
    }

    public void setEScore(boolean eScore) {
        this.eScore = eScore;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Second accessor pair for eAging, over the same field as iseAging and seteAging above.
     */
    public boolean isEAging() {
        return eAging;
    }

    public void setEAging(boolean eAging) {
        this.eAging = eAging;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSubheading() {
        return subheading;
    }

    public void setSubheading(String subheading) {
        this.subheading = subheading;
    }

    public Integer getStoreId() {
        return storeId;
    }

    public void setStoreId(Integer storeId) {
        this.storeId = storeId;
    }

    /**
     * serviceUrl and serviceShareUrl are separate strings; setting one leaves the other untouched.
     */
    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getServiceShareUrl() {
        return serviceShareUrl;
    }

    public void setServiceShareUrl(String serviceShareUrl) {
        this.serviceShareUrl = serviceShareUrl;
    }
}
