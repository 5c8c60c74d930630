package com.caldeno.mama.bean;

/**
 * Role tag with id, name, nullable Integer roleType and a toggleable selcted flag.
 */
public class JournalRoleTags extends BaseBean {
    private int id;
    private String roleName;
    private Integer roleType;
    /**
     * Defaults to false; setSelcted is the only way to change it.
     */
    private boolean selcted;

    public int getId() {
        return id;
    }

    public String getRoleName() {
        return roleName;
    }

    public Integer getRoleType() {
        return roleType;
    }

    public boolean isSelcted() {
        return selcted;
    }

    public void setSelcted(boolean selcted) {
        this.selcted = selcted;
    }
}
