/*
 * Holds one set of per-area ratings as thirteen int scores plus a float level, each with a getter
 * and setter and no logic between them. Because every field is primitive, an unset score reads 0
 * and an unset level reads 0.0, never null, and no range is enforced on any of them.
 */
package com.caldeno.mama.bean;

/**
 * 类描述：个人技能评分
 */

public class NurseDetailsScore extends BaseBean
{
    private int earlyeductScore;//早教个人能力

    /**
     * Kept separate from maternalAndBabyCareSkillScore below; each of the two is set and read on
     * its own, and nothing ties them together.
     */
    private int babyCareSkillScore; //母婴护理能力

    private int healthhabiltScore; //健康能力

    private int maternalAndBabyCareSkillScore; //母婴护理

    private int carefullyAndDiligentlyScore;//认真勤劳

    private int eathealthScore;//饮食健康

    private int babyLoveScore;//喜欢宝宝

    private int emergencyScore;//急救能力

    private int patienceMaternalScore; //有耐心、爱心、责任

    private int overallImageScore;//好形象

    private int speakScore;//沟通能力

    private int serviceScore;//服务能力

    /**
     * Nothing here combines the scores into a total or links them to startLevel.
     */
    private int proskillScore;//专业技能

    /**
     * A float, unlike the int scores, so fractional levels are possible; for example, 4.5 stored
     * here reads back as 4.5, while passing 4.5 to an int setter would not compile without a cast.
     */
    private float startLevel;

    /**
     * Returns 0.0f when the level was never set.
     */
    public float getStartLevel() {
        return startLevel;
    }

    public void setStartLevel(float startLevel) {
        this.startLevel = startLevel;
    }

    /**
     * Int getters never return null, so callers can compare their results without a check.
     */
    public int getProskillScore() {
        return proskillScore;
    }

    public void setProskillScore(int proskillScore) {
        this.proskillScore = proskillScore;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }

    public int getEathealthScore() {
        return eathealthScore;
    }

    public void setEathealthScore(int eathealthScore) {
        this.eathealthScore = eathealthScore;
    }

    public int getSpeakScore() {
        return speakScore;
    }

    public void setSpeakScore(int speakScore) {
        this.speakScore = speakScore;
    }

    public int getHealthhabiltScore() {
        return healthhabiltScore;
    }

    public void setHealthhabiltScore(int healthhabiltScore) {
        this.healthhabiltScore = healthhabiltScore;
    }

    public int getEarlyeductScore() {
        return earlyeductScore;
    }

    public void setEarlyeductScore(int earlyeductScore) {
        this.earlyeductScore = earlyeductScore;
    }

    public int getEmergencyScore() {
        return emergencyScore;
    }

    public void setEmergencyScore(int emergencyScore) {
        this.emergencyScore = emergencyScore;
    }

    public int getBabyLoveScore() {
        return babyLoveScore;
    }

    public void setBabyLoveScore(int babyLoveScore) {
        this.babyLoveScore = babyLoveScore;
    }

    public int getMaternalAndBabyCareSkillScore() {
        return maternalAndBabyCareSkillScore;
    }

    public void setMaternalAndBabyCareSkillScore(int maternalAndBabyCareSkillScore) {
        this.maternalAndBabyCareSkillScore = maternalAndBabyCareSkillScore;
    }

    public int getCarefullyAndDiligentlyScore() {
        return carefullyAndDiligentlyScore;
    }

    public void setCarefullyAndDiligentlyScore(int carefullyAndDiligentlyScore) {
        this.carefullyAndDiligentlyScore = carefullyAndDiligentlyScore;
    }

    public int getBabyCareSkillScore() {
        return babyCareSkillScore;
    }

    public void setBabyCareSkillScore(int babyCareSkillScore) {
        this.babyCareSkillScore = babyCareSkillScore;
    }

    public int getPatienceMaternalScore() {
        return patienceMaternalScore;
    }

    public void setPatienceMaternalScore(int patienceMaternalScore) {
        this.patienceMaternalScore = patienceMaternalScore;
    }

    public int getOverallImageScore() {
        return overallImageScore;
    }

    /**
     * No toString is declared, so printing this bean uses the one inherited through BaseBean.
     */
    public void setOverallImageScore(int overallImageScore) {
        this.overallImageScore = overallImageScore;
    }




}
