package com.caldeno.mama.bean;

/**
 * Read-only record of a registered event: its own id and activityId, the event's name, logo, URL,
 * introduce text, time and place, plus a user name, mobile and status.
 */
public class MyHotEvents extends BaseBean {
    private int id;
    /**
     * Two separate ids are held, and nothing here links them, so code must choose the right one
     * for each use.
     */
    private int activityId;
    private String name;
    private String logo;
    private String url;
    private String introduce;
    private String activateTime;
    private String activateAdress;
    private String userName;
    private String userMobile;
    private int status;

    public int getId() {
        return id;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getUrl() {
        return url;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getActivateTime() {
        return activateTime;
    }

    public String getActivateAdress() {
        return activateAdress;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public int getStatus() {
        return status;
    }
}
