/*
 * Describes one nurse job line on an order: job text and title, market and show prices as strings,
 * the job and nurse ids, and the nurse's logo and name. Apart from accessors, the only method is a
 * toString that prints every field.
 */
package com.caldeno.mama.bean;

public class OrderNurseJob extends BaseBean {

    private String job;
    private String jobTitle;
    /**
     * Both prices are strings, so no rounding or number parsing happens here, and comparing them
     * as numbers needs a parse first.
     */
    private String marketPrice;
    /**
     * The ids are boxed Integers and read as null when missing.
     */
    private Integer nuresJobId;
    private Integer nurseId;
    private String nurseLogo;
    private String nurseName;
    private String showPrice;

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

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }


    public Integer getNuresJobId() {
        return nuresJobId;
    }

    public void setNuresJobId(Integer nuresJobId) {
        this.nuresJobId = nuresJobId;
    }

    public Integer getNurseId() {
        return nurseId;
    }

    public void setNurseId(Integer nurseId) {
        this.nurseId = nurseId;
    }

    public String getNurseLogo() {
        return nurseLogo;
    }

    public void setNurseLogo(String nurseLogo) {
        this.nurseLogo = nurseLogo;
    }

    public String getNurseName() {
        return nurseName;
    }

    public void setNurseName(String nurseName) {
        this.nurseName = nurseName;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    /**
     * Puts every value in single quotes, the Integer ids included, so nurseId 12 prints as
     * nurseId='12' and a null id prints as nurseId='null'.
     */
    @Override
    public String toString() {
        return "OrderNurseJob{" +
                "job='" + job + '\'' +
                ", jobTitle='" + jobTitle + '\'' +
                ", marketPrice='" + marketPrice + '\'' +
                ", nuresJobId='" + nuresJobId + '\'' +
                ", nurseId='" + nurseId + '\'' +
                ", nurseLogo='" + nurseLogo + '\'' +
                ", nurseName='" + nurseName + '\'' +
                ", showPrice='" + showPrice + '\'' +
                '}';
    }
}
