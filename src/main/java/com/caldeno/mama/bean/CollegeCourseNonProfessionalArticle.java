/*
 * Holds a major name and an int isconn; only isconn can be changed.
 */
package com.caldeno.mama.bean;

public class CollegeCourseNonProfessionalArticle extends BaseBean {
    private String coursemajorName;
    private int isconn;

    public String getCoursemajorName() {
        return coursemajorName;
    }

    public int getIsconn() {
        return isconn;
    }

    public void setIsconn(int isconn) {
        this.isconn = isconn;
    }
}
