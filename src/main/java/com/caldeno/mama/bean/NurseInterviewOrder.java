/*
 * Read-only interview order linking a nurse and job to a customer, with both parties' names,
 * phones and images, prices, appointment time and status.
 */
package com.caldeno.mama.bean;

public class NurseInterviewOrder extends BaseBean {
    private int id;
    private String job;
    private String jobTitle;
    /**
     * nurseId and managerUserId are primitive and read 0 when absent, while nurseJobId is Integer
     * and reads null.
     */
    private int nurseId;
    private Integer nurseJobId;
    private String nurseName;
    private String nurseMobile;
    private String nurseImage;
    private int managerUserId;
    private String userName;
    private String userMobile;
    private String userImg;
    /**
     * Both prices are strings, so comparing or summing them needs parsing.
     */
    private String showPrice;
    private String marketPrice;
    private String appointmentTime;
    /**
     * Free text; this class neither checks nor enumerates its values.
     */
    private String status;

    public int getId() {
        return id;
    }

    public String getJob() {
        return job;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public int getNurseId() {
        return nurseId;
    }

    public Integer getNurseJobId() {
        return nurseJobId;
    }

    public String getNurseName() {
        return nurseName;
    }

    public String getNurseMobile() {
        return nurseMobile;
    }

    public String getNurseImage() {
        return nurseImage;
    }

    public int getManagerUserId() {
        return managerUserId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getStatus() {
        return status;
    }
}
