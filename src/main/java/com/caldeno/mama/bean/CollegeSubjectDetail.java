/*
 * Subject header with name, description and logo, plus a list of CollegeActivtyListBean entries.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CollegeSubjectDetail extends BaseBean {
    private String subjectName;
    private String subjectDesc;
    private String logo;
    /**
     * Reuses the activity list entry type, so each course carries live status, URL and eApply.
     */
    private List<CollegeActivtyListBean> couseList;

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectDesc() {
        return subjectDesc;
    }

    public String getLogo() {
        return logo;
    }

    public List<CollegeActivtyListBean> getCouseList() {
        return couseList;
    }
}
