/*
 * Goods entry in a customised VIP suit. id, suitId and typeId link it to a suit and a type, and it
 * also holds a price, a user-selected count, a sorting value and names. name, image and price are
 * read-only; the other fields are writable.
 */
package com.caldeno.mama.bean;

public class VipCostomizeGoods extends BaseBean {
    private int id;
    private int suitId;
    private int typeId;
    private double price;
    /**
     * userSelectCount is a plain int with no bound here; a caller decrementing it must stop at 0
     * itself, going from 1 to 0 and not on to -1.
     */
    private int userSelectCount;
    /**
     * sorting is only stored; nothing in this class orders goods by it.
     */
    private int sorting;
    private String typeName;
    private String name;
    private String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSuitId() {
        return suitId;
    }

    public void setSuitId(int suitId) {
        this.suitId = suitId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public double getPrice() {
        return price;
    }

    public int getUserSelectCount() {
        return userSelectCount;
    }

    public void setUserSelectCount(int userSelectCount) {
        this.userSelectCount = userSelectCount;
    }

    public int getSorting() {
        return sorting;
    }

    public void setSorting(int sorting) {
        this.sorting = sorting;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
