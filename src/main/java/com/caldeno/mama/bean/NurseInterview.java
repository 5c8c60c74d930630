/*
 * Interview candidate entry with nurse job, name, image, prices and appointment time; the
 * appointment time and a select flag are the only values that can change.
 */
package com.caldeno.mama.bean;

public class NurseInterview extends BaseBean {
    private Integer id;
    /**
     * Primitive int, so a missing value reads 0, while id beside it is Integer and may be null.
     */
    private int nurseJobId;
    private String realName;
    private String image;
    private String jobTitle;
    private String showPrice;
    private String marketPrice;
    private String appointmentTime;
    /**
     * Starts false and changes only through setSelect.
     */
    private boolean select;

    public Integer getId() {
        return id;
    }

    public int getNurseJobId() {
        return nurseJobId;
    }

    public String getRealName() {
        return realName;
    }

    public String getImage() {
        return image;
    }

    public String getJobTitle() {
        return jobTitle;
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

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
