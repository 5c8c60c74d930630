/*
 * Read-only description of one nurse job: nurse reference, titles, image, prices, seniority,
 * resume and work images.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class NurseJobBean extends BaseBean {
    private int id;
    private Integer nurseId;
    private String nurseName;
    private String job;
    private String jobTitle;
    private String image;
    /**
     * price is a nullable Double while showPrice and marketPrice are strings, so only price can
     * enter arithmetic without parsing.
     */
    private Double price;
    private String showPrice;
    private String marketPrice;
    private String seniority;
    private String resume;
    /**
     * getWorkImageArrays returns this list itself, not a copy, and it is null if never filled.
     */
    private List<String> workImageArrays;

    public int getId() {
        return id;
    }

    public Integer getNurseId() {
        return nurseId;
    }

    public String getNurseName() {
        return nurseName;
    }

    public String getJob() {
        return job;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getImage() {
        return image;
    }

    public Double getPrice() {
        return price;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getSeniority() {
        return seniority;
    }

    public String getResume() {
        return resume;
    }

    public List<String> getWorkImageArrays() {
        return workImageArrays;
    }
}
