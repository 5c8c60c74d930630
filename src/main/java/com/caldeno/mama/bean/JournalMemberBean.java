package com.caldeno.mama.bean;

/**
 * Describes a member: id, nullable userInfoId, name, logo, gender, birthday, role name and type,
 * and source, child and month info strings. Only roleName has a setter.
 */
public class JournalMemberBean extends BaseBean {
    private int id;
    private Integer userInfoId;
    private String name;
    private String logo;
    /**
     * gender and roleType are plain ints that read 0 when unset; this class attaches no meaning to
     * their values.
     */
    private int gender;
    /**
     * Birthday is kept as a String, so date ordering or arithmetic needs parsing by the caller.
     */
    private String birthday;
    private String roleName;
    private int roleType;
    private String memberScource;
    private String childInfo;
    private String monthInfo;

    public int getId() {
        return id;
    }

    public Integer getUserInfoId() {
        return userInfoId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleType() {
        return roleType;
    }

    public String getMemberScource() {
        return memberScource;
    }

    public String getChildInfo() {
        return childInfo;
    }

    public String getMonthInfo() {
        return monthInfo;
    }
}
