/*
 * Holds three int ids, for a manager, a nurse user and a user, and extends UrlConfig rather than
 * BaseBean. Because the fields are primitives, an id never set reads as 0, not null.
 */
package com.caldeno.mama.bean;

import com.caldeno.mama.UrlConfig;

public class UserInfoNetEasy  extends UrlConfig{
    private int managerId;

    private int nurseUserId;

    //用户id
    private int userId;

    public int getManagerId() {
        return managerId;
    }

    public void setManagerId(int managerId) {
        this.managerId = managerId;
    }

    public int getNurseUserId() {
        return nurseUserId;
    }

    public void setNurseUserId(int nurseUserId) {
        this.nurseUserId = nurseUserId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
