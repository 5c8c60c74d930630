package com.caldeno.mama.bean;

/**
 * Food option with fixed name and int value and a toggleable select flag.
 */
public class MotherFoodBean extends BaseBean {
    private String name;
    private int value;
    private boolean select;

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
