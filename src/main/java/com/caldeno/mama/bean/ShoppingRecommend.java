/*
 * Recommended item with id, type, title, image and keyValue. Every field except type has a setter,
 * so callers can build or edit an item themselves while type keeps the value it was given.
 */
package com.caldeno.mama.bean;

public class ShoppingRecommend extends BaseBean {
    /**
     * Integer, so id is null on a freshly constructed instance until it is set.
     */
    private Integer id;
    private String type;
    private String title;
    private String image;
    private String keyValue;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }
}
