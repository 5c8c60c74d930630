package com.caldeno.mama.bean;

/**
 * Read-only list entry with id, name, logo, type, major name, description, live status, live time,
 * live URL and eApply.
 */
public class CollegeActivtyListBean extends BaseBean {
    private int id;
    private String name;
    private String logo;
    /**
     * type is an Integer and may be null, while liveStatus and eApply are ints that read 0 when
     * unset.
     */
    private Integer type;
    private String coursemajorName;
    private String coursenomajorDesc;
    private int liveStatus;
    private String liveTime;
    private String liveUrl;
    private int eApply;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public Integer getType() {
        return type;
    }

    public String getCoursemajorName() {
        return coursemajorName;
    }

    public String getCoursenomajorDesc() {
        return coursenomajorDesc;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    /**
     * Getter keeps the lower-case e from the field name, giving geteApply.
     */
    public int geteApply() {
        return eApply;
    }
}
