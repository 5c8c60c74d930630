package com.caldeno.mama.bean;

/**
 * Mutable pair of a nullable Integer id and a role name.
 */
public class JournalRoleSetRel extends BaseBean {
    private Integer id;
    private String roleName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
