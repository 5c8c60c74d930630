/*
 * Read-only nurse profile covering identity, job, personal details, pricing, experience, activity
 * counts and image references; setImage is the only way to change a value after the object is
 * filled.
 */
package com.caldeno.mama.bean;

public class NurseBaseBean extends BaseBean {
    /**
     * Both id and nurseId are Integer and may be null; the class keeps them independent and never
     * derives one from the other.
     */
    private Integer id;
    private Integer nurseId;
    private String job;
    private String jobTitle;
    private String realName;
    private String image;
    /**
     * Primitive int, unlike education and proficiency, so an absent age reads 0, not null.
     */
    private int age;
    private String hometown;
    private String currentAddress;
    private String constellation;
    private String yearLunar;
    /**
     * Integer rather than text; getEducation and getProficiency may return null, so check before
     * unboxing.
     */
    private Integer education;
    private Integer proficiency;
    /**
     * Height, weight, seniority and both prices are strings, so any numeric comparison or sum
     * needs parsing first.
     */
    private String height;
    private String weight;
    private String seniority;
    private String showPrice;
    private String marketPrice;
    private String workExper;
    /**
     * The three counters are primitive int and default to 0.
     */
    private int workServiceCount;
    private int byCollectionCount;
    private int forum2PostCount;
    /**
     * One string, not a list; this class does no splitting of it.
     */
    private String lifeImages;
    private String identificationCode;
    private boolean zhimaBackgroundCheckimage;

    public Integer getId() {
        return id;
    }

    public Integer getNurseId() {
        return nurseId;
    }

    public String getJob() {
        return job;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getRealName() {
        return realName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getAge() {
        return age;
    }

    public String getHometown() {
        return hometown;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getYearLunar() {
        return yearLunar;
    }

    public Integer getEducation() {
        return education;
    }

    public Integer getProficiency() {
        return proficiency;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getSeniority() {
        return seniority;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getWorkExper() {
        return workExper;
    }

    public int getWorkServiceCount() {
        return workServiceCount;
    }

    public int getByCollectionCount() {
        return byCollectionCount;
    }

    public int getForum2PostCount() {
        return forum2PostCount;
    }

    public String getLifeImages() {
        return lifeImages;
    }

    public String getIdentificationCode() {
        return identificationCode;
    }

    public boolean isZhimaBackgroundCheckimage() {
        return zhimaBackgroundCheckimage;
    }
}
