/*
 * Groups NurseBaseBean lists under five keys, SHORT_YYS, YS, SHORT_YS, CRS and YYS, each with its
 * own getter and setter. The lists are stored and returned as the same objects, not copied, and
 * none is filled in by default, so any of them can be null.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class WishListResult extends BaseBean {

    private List<NurseBaseBean> SHORT_YYS;

    private List<NurseBaseBean> YS;

    private List<NurseBaseBean> SHORT_YS;

    private List<NurseBaseBean> CRS;

    private List<NurseBaseBean> YYS;


    public List<NurseBaseBean> getSHORT_YYS() {
        return SHORT_YYS;
    }

    /**
     * Writes only the SHORT_YYS field; the parameter merely shares the name YYS and leaves the YYS
     * field untouched.
     */
    public void setSHORT_YYS(List<NurseBaseBean> YYS) {
        this.SHORT_YYS = YYS;
    }

    public List<NurseBaseBean> getYS() {
        return YS;
    }

    public void setYS(List<NurseBaseBean> YS) {
        this.YS = YS;
    }

    public List<NurseBaseBean> getSHORT_YS() {
        return SHORT_YS;
    }

    public void setSHORT_YS(List<NurseBaseBean> SHORT_YS) {
        this.SHORT_YS = SHORT_YS;
    }

    public List<NurseBaseBean> getCRS() {
        return CRS;
    }

    public void setCRS(List<NurseBaseBean> CRS) {
        this.CRS = CRS;
    }

    public List<NurseBaseBean> getYYS() {
        return YYS;
    }

    public void setYYS(List<NurseBaseBean> YYS) {
        this.YYS = YYS;
    }

}
