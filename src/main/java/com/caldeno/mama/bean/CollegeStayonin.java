/*
 * Course header with id, name and a wantComment int, plus a list of CollegeStayoninIn rows.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CollegeStayonin extends BaseBean {
    private int courseId;
    private String name;
    private int wantComment;
    /**
     * Each row holds a day string, course string and emphasis text.
     */
    private List<CollegeStayoninIn> dtoes;

    public int getCourseId() {
        return courseId;
    }

    public String getName() {
        return name;
    }

    public int getWantComment() {
        return wantComment;
    }

    public List<CollegeStayoninIn> getDtoes() {
        return dtoes;
    }
}
