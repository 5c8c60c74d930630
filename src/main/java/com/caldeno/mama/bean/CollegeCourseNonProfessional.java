/*
 * Serializable bean grouping three lists of the same element type under activtyList, knowList and
 * liveList. Each accessor stores or returns the list reference directly.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CollegeCourseNonProfessional extends BaseBean {

    /**
     * All three lists are null until set, so callers must check them before iterating.
     */
    private List<CollegeActivtyListBean> activtyList;
    private List<CollegeActivtyListBean> knowList;
    private List<CollegeActivtyListBean> liveList;

    public List<CollegeActivtyListBean> getActivtyList() {
        return activtyList;
    }

    public void setActivtyList(List<CollegeActivtyListBean> activtyList) {
        this.activtyList = activtyList;
    }

    public List<CollegeActivtyListBean> getKnowList() {
        return knowList;
    }

    public void setKnowList(List<CollegeActivtyListBean> knowList) {
        this.knowList = knowList;
    }

    public List<CollegeActivtyListBean> getLiveList() {
        return liveList;
    }

    public void setLiveList(List<CollegeActivtyListBean> liveList) {
        this.liveList = liveList;
    }
}
