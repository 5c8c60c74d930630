/*
 * Carries a wider set of search filter options than NurseSearchInit: the same price lines, age
 * lines, cities and sort rules with the same element types, plus levels, animalSign, workMouth and
 * workYearSign. It is a plain holder with one getter and one setter per field and no logic, and it
 * declares no toString of its own.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class NurseSearchInit1 extends BaseBean {

    /**
     * Each list starts null and stays null until its setter runs, so code that loops over a
     * getter's result must check for null first.
     */
    private List<NameValueBean> animalSign;
    private List<String> levels;
    private List<TopSelectBean> ageLines;
    private List<NameValueBean> sortRules;
    private List<String> cities;
    private List<TopSelectBean> priceLines;
    private List<NameValueBean> workMouth;
    private List<TopSelectBean> workYearSign;


    public List<TopSelectBean> getWorkYearSign() {
        return workYearSign;
    }

    public void setWorkYearSign(List<TopSelectBean> workYearSign) {
        this.workYearSign = workYearSign;
    }




    public List<TopSelectBean> getPriceLines() {
        return priceLines;
    }

    public void setPriceLines(List<TopSelectBean> priceLines) {
        this.priceLines = priceLines;
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    public List<String> getLevels() {
        return levels;
    }

    public void setLevels(List<String> levels) {
        this.levels = levels;
    }

    public List<NameValueBean> getAnimalSign() {
        return animalSign;
    }

    public void setAnimalSign(List<NameValueBean> animalSign) {
        this.animalSign = animalSign;
    }

    public List<NameValueBean> getSortRules() {
        return sortRules;
    }

    public void setSortRules(List<NameValueBean> sortRules) {
        this.sortRules = sortRules;
    }

    public List<NameValueBean> getWorkMouth() {
        return workMouth;
    }

    public void setWorkMouth(List<NameValueBean> workMouth) {
        this.workMouth = workMouth;
    }

    public List<TopSelectBean> getAgeLines() {
        return ageLines;
    }

    public void setAgeLines(List<TopSelectBean> ageLines) {
        this.ageLines = ageLines;
    }





}
