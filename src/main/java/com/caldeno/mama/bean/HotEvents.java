package com.caldeno.mama.bean;

/**
 * Holds one event: id, name, logo, URL, introduce text, time and place strings, people count,
 * status and eApply. The first five have setters; the rest are read-only.
 */
public class HotEvents extends BaseBean {
    private int id;
    private String name;
    private String logo;
    private String url;
    private String introduce;
    private String activateTime;
    private String activateAdress;
    /**
     * numberOfPeople and status are primitives and read 0 when never assigned.
     */
    private int numberOfPeople;
    private int status;
    /**
     * Integer, unlike the int eApply in CollegeActivtyListBean, so geteApply may return null and
     * unboxing it would throw NullPointerException.
     */
    private Integer eApply;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getActivateTime() {
        return activateTime;
    }

    public String getActivateAdress() {
        return activateAdress;
    }

    public int getNumberOfPeople() {
        return numberOfPeople;
    }

    public int getStatus() {
        return status;
    }

    public Integer geteApply() {
        return eApply;
    }
}
