package com.caldeno.mama.bean;

import java.util.List;

/**
 * Names a food class with a nullable Integer id and a list of sub-classes, plus a select flag that
 * callers toggle.
 */
public class BabyFoodClasses extends BaseBean {
    /**
     * Boxed, so getId can return null; unboxing it into an int would throw.
     */
    private Integer id;
    private String name;
    private List<NameIntegerValueBean> classes;
    private boolean select;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<NameIntegerValueBean> getClasses() {
        return classes;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
