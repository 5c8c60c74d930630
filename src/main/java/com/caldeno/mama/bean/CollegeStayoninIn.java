/*
 * Read-only row of three strings: day, course text and emphasis.
 */
package com.caldeno.mama.bean;

public class CollegeStayoninIn extends BaseBean {
    private String dayStr;
    private String courseStr;
    private String emphasis;

    public String getDayStr() {
        return dayStr;
    }

    public String getCourseStr() {
        return courseStr;
    }

    public String getEmphasis() {
        return emphasis;
    }
}
