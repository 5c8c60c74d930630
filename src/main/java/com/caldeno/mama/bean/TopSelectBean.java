/*
 * Titled range with int start and end bounds and a selection flag. Nothing here checks that start
 * is not greater than end, and both read 0 when unset.
 */
package com.caldeno.mama.bean;

public class TopSelectBean extends BaseBean {
    private String title;
    private int start;
    private int end;
    private boolean isSelect;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * This setter is named setIsSelect while the getter is isSelect, so code that calls setSelect
     * on sibling beans will not compile against this one.
     */
    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
