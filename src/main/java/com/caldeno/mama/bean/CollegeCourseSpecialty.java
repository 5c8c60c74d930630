/*
 * Read-only course entry with courseId, name, logo and two int codes, type and status.
 */
package com.caldeno.mama.bean;

public class CollegeCourseSpecialty extends BaseBean {
    private int courseId;
    private String name;
    private String logo;
    /**
     * Both codes read 0 when unset; this class attaches no meaning to their values.
     */
    private int type;
    private int status;

    public int getCourseId() {
        return courseId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
