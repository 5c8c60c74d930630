/*
 * Holds a month and a year as boxed Integers plus four string lists: paiLuanDates, paiLuanDays,
 * safeDates and yueJinDates. Values are stored as given, with no date parsing, sorting or range
 * check, so month may be any Integer or null.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class OvulatoryPeriodBean extends BaseBean {

    private Integer month;
    private Integer year;
    /**
     * paiLuanDates and paiLuanDays are separate lists, and nothing here keeps their lengths or
     * order matched.
     */
    private List<String> paiLuanDates;
    private List<String> paiLuanDays;
    private List<String> safeDates;
    private List<String> yueJinDates;

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public List<String> getPaiLuanDates() {
        return paiLuanDates;
    }

    public void setPaiLuanDates(List<String> paiLuanDates) {
        this.paiLuanDates = paiLuanDates;
    }

    public List<String> getPaiLuanDays() {
        return paiLuanDays;
    }

    public void setPaiLuanDays(List<String> paiLuanDays) {
        this.paiLuanDays = paiLuanDays;
    }

    public List<String> getSafeDates() {
        return safeDates;
    }

    public void setSafeDates(List<String> safeDates) {
        this.safeDates = safeDates;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public List<String> getYueJinDates() {
        return yueJinDates;
    }

    public void setYueJinDates(List<String> yueJinDates) {
        this.yueJinDates = yueJinDates;
    }

    /**
     * Prints the fields in alphabetical order, not declaration order: month, paiLuanDates,
     * paiLuanDays, safeDates, year, yueJinDates.
     */
    @Override
    public String toString() {
        return "OvulatoryPeriodBean{" +
                "month=" + month +
                ", paiLuanDates=" + paiLuanDates +
                ", paiLuanDays=" + paiLuanDays +
                ", safeDates=" + safeDates +
                ", year=" + year +
                ", yueJinDates=" + yueJinDates +
                '}';
    }
}
