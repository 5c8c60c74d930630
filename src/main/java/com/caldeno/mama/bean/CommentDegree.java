package com.caldeno.mama.bean;

/**
 * Option with id, nurse level, label string and a toggleable select flag.
 */
public class CommentDegree extends BaseBean {
    private int id;
    private int nurseLevel;
    private String nurseLabels;
    /**
     * Starts false and changes only through setSelect.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public int getNurseLevel() {
        return nurseLevel;
    }

    public String getNurseLabels() {
        return nurseLabels;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
