package com.caldeno.mama.bean;

public class OptimizingClassTwoBean extends BaseBean {
    private int id;
    private String classTwoName;
    private String classTwoImage;
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassTwoName() {
        return classTwoName;
    }

    public void setClassTwoName(String classTwoName) {
        this.classTwoName = classTwoName;
    }

    public String getClassTwoImage() {
        return classTwoImage;
    }

    public void setClassTwoImage(String classTwoImage) {
        this.classTwoImage = classTwoImage;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
