/*
 * Second-level category entry with an id, a name and an image, plus a selection flag that can be
 * changed.
 */
package com.caldeno.mama.bean;

public class OptimizingClassTwoBean extends BaseBean {
    private int id;
    private String classTwoName;
    private String classTwoImage;
    /**
     * Starts false; setSelect and isSelect are its only access.
     */
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getClassTwoName() {
        return classTwoName;
    }

    public String getClassTwoImage() {
        return classTwoImage;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
