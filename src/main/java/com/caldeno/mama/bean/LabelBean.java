package com.caldeno.mama.bean;

/**
 * Label with id, name, image and two mutable flags, select and can; only image is read-only.
 */
public class LabelBean extends BaseBean {
    private int id;
    private String name;
    private String image;
    private boolean select;
    /**
     * Independent of select; this class enforces no link between the two flags.
     */
    private boolean can;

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

    public String getImage() {
        return image;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCan() {
        return can;
    }

    public void setCan(boolean can) {
        this.can = can;
    }
}
