/*
 * Holds one category entry with an id, name, image, type and key value, plus a selection flag that
 * is false until setSelect is called.
 */
package com.caldeno.mama.bean;

public class OptimizinggoodsClassOne extends BaseBean {
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect;
    public String getClassOneName() {
        return classOneName;
    }

    public void setClassOneName(String classOneName) {
        this.classOneName = classOneName;
    }

    public String getClassOneImage() {
        return classOneImage;
    }

    public void setClassOneImage(String classOneImage) {
        this.classOneImage = classOneImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * getKeyValue and getType are declared to return Object although their fields and setters use
     * String, so callers must cast the result or call toString on it.
     */
    public Object getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public Object getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String type;
    private String keyValue;
    private int id;
    private String classOneImage;
    private String classOneName;
}
