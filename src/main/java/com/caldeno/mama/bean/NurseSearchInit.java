/*
 * Holds the option lists a nurse search is built from: price and age ranges as TopSelectBean
 * lists, city names as plain strings, and sort rules as name/value pairs. Each setter stores the
 * given list reference and each getter returns it unchanged, so editing a returned list changes
 * this bean.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class NurseSearchInit extends BaseBean{

    /**
     * Prints the four lists through their own toString, so a list never set shows as null and an
     * empty one as [].
     */
    @Override
    public String toString() {
        return "NurseSearchInit{" +
                "priceLines=" + priceLines +
                ", ageLines=" + ageLines +
                ", cities=" + cities +
                ", sortRules=" + sortRules +
                '}';
    }

    public List<TopSelectBean> getPriceLines() {
        return priceLines;
    }

    public void setPriceLines(List<TopSelectBean> priceLines) {
        this.priceLines = priceLines;
    }

    public List<TopSelectBean> getAgeLines() {
        return ageLines;
    }

    public void setAgeLines(List<TopSelectBean> ageLines) {
        this.ageLines = ageLines;
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    public List<NameValueBean> getSortRules() {
        return sortRules;
    }

    public void setSortRules(List<NameValueBean> sortRules) {
        this.sortRules = sortRules;
    }

    private List<TopSelectBean> priceLines;

    private List<TopSelectBean> ageLines;
    private List<String> cities;
    private List<NameValueBean>sortRules;
}
