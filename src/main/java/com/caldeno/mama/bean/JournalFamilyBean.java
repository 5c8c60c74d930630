package com.caldeno.mama.bean;

/**
 * Describes a family group entry with id, name, logo, role name, nickname, member count, two
 * user-info ids and a refresh flag; id, name, logo and roleName have setters.
 */
public class JournalFamilyBean extends BaseBean {
    private int id;
    private String name;
    private String logo;
    private String roleName;
    private String nickName;
    private int membernumber;
    private int userInfoId;
    /**
     * Boxed, unlike userInfoId, so it can be null and must be checked before comparing with an
     * int.
     */
    private Integer initUserinfoId;
    /**
     * No setter in this class, unlike the four identity fields; an unassigned value reads false.
     */
    private boolean refresh;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getNickName() {
        return nickName;
    }

    public int getMembernumber() {
        return membernumber;
    }

    public int getUserInfoId() {
        return userInfoId;
    }

    public Integer getInitUserinfoId() {
        return initUserinfoId;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
