/*
 * Holds data for a tools screen: a mother type, three lists of ToolsUrlBean entries (before,
 * middle and after), baby shape text, height and weight display text, a food flag, and integer
 * counts named years, months, weeks, days and lastDays. Every field has a plain getter and setter
 * with no checks, so nothing keeps the counts consistent with one another and callers read them
 * exactly as stored. toString prints all thirteen fields for logging.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class ToolsBean extends BaseBean {
    private String motherType;

    /**
     * The three lists are null until set, and each getter returns the stored list itself, so
     * changes a caller makes through it show up in this bean.
     */
    private List<ToolsUrlBean> huaiYunsAfter;

    private List<ToolsUrlBean> huaiYunsBefore;

    /**
     * Primitive boolean, so it reads false when never set.
     */
    private boolean babyFoodOpen;

    private String babyShape;

    /**
     * The count fields are Integer and null until set; unboxing one without a check throws
     * NullPointerException.
     */
    private Integer days;


    /**
     * Height and weight are kept as display text; no unit or number conversion happens here.
     */
    private String heightShow;

    private List<ToolsUrlBean> huaiYunsMiddle;

    private Integer lastDays;

    private Integer months;

    public Integer getWeeks() {
        return weeks;
    }

    public void setWeeks(Integer weeks) {
        this.weeks = weeks;
    }

    private Integer weeks;

    private String weightShow;

    private Integer years;

    public String getMotherType() {
        return motherType;
    }

    public void setMotherType(String motherType) {
        this.motherType = motherType;
    }


    public List<ToolsUrlBean> getHuaiYunsAfter() {
        return huaiYunsAfter;
    }

    public void setHuaiYunsAfter(List<ToolsUrlBean> huaiYunsAfter) {
        this.huaiYunsAfter = huaiYunsAfter;
    }

    public List<ToolsUrlBean> getHuaiYunsBefore() {
        return huaiYunsBefore;
    }

    public void setHuaiYunsBefore(List<ToolsUrlBean> huaiYunsBefore) {
        this.huaiYunsBefore = huaiYunsBefore;
    }

    public boolean isBabyFoodOpen() {
        return babyFoodOpen;
    }

    public void setBabyFoodOpen(boolean babyFoodOpen) {
        this.babyFoodOpen = babyFoodOpen;
    }

    public String getBabyShape() {
        return babyShape;
    }

    public void setBabyShape(String babyShape) {
        this.babyShape = babyShape;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public String getHeightShow() {
        return heightShow;
    }

    public void setHeightShow(String heightShow) {
        this.heightShow = heightShow;
    }

    public List<ToolsUrlBean> getHuaiYunsMiddle() {
        return huaiYunsMiddle;
    }

    public void setHuaiYunsMiddle(List<ToolsUrlBean> huaiYunsMiddle) {
        this.huaiYunsMiddle = huaiYunsMiddle;
    }

    public Integer getLastDays() {
        return lastDays;
    }

    public void setLastDays(Integer lastDays) {
        this.lastDays = lastDays;
    }

    public Integer getMonths() {
        return months;
    }

    public void setMonths(Integer months) {
        this.months = months;
    }


    public String getWeightShow() {
        return weightShow;
    }

    public void setWeightShow(String weightShow) {
        this.weightShow = weightShow;
    }

    public Integer getYears() {
        return years;
    }

    public void setYears(Integer years) {
        this.years = years;
    }

    @Override
    public String toString() {
        return "ToolsBean{" +
                "babyFoodOpen=" + babyFoodOpen +
                ", babyShape='" + babyShape + '\'' +
                ", days=" + days +
                ", heightShow='" + heightShow + '\'' +
                ", huaiYunsAfter=" + huaiYunsAfter +
                ", huaiYunsBefore=" + huaiYunsBefore +
                ", huaiYunsMiddle=" + huaiYunsMiddle +
                ", lastDays=" + lastDays +
                ", months=" + months +
                ", motherType=" + motherType +
                ", weeks='" + weeks + '\'' +
                ", weightShow='" + weightShow + '\'' +
                ", years='" + years + '\'' +
                '}';
    }


}
