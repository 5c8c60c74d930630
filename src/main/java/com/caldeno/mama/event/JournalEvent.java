/*
 * Bundles optional values, and each constructor fills only a subset of them: a number alone, a
 * type with publicTime, or those two plus familyId. Fields that a constructor skips stay null
 * until their setter is called, and postion is set only through setPostion. Every field has a
 * getter and a setter, so a reader sees null for any value that the chosen constructor left out
 * and no setter has supplied.
 */
package com.caldeno.mama.event;

import com.caldeno.mama.bean.BaseBean;

public class JournalEvent extends BaseBean {

    private Integer familyId;
    private Integer type;
    private String publicTime;
    private Integer postion;
    private Integer number;


    public JournalEvent(Integer number) {
        this.number=number;
    }

    public JournalEvent(Integer type,String publicTime) {
        this.type=type;
        this.publicTime=publicTime;
    }


    public JournalEvent(Integer familyId, Integer type,String publicTime) {

        this.familyId=familyId;
        this.type=type;
        this.publicTime=publicTime;

    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public Integer getPostion() {
        return postion;
    }

    public void setPostion(Integer postion) {
        this.postion = postion;
    }

    public Integer getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Integer familyId) {
        this.familyId = familyId;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
