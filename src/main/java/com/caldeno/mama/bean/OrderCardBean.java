/*
 * Card entry fixed at construction: an icon id, a title and a url, readable through getters only.
 */
package com.caldeno.mama.bean;

public class OrderCardBean extends BaseBean {
    private int iconId;
    private String title;
    private String url;

    /**
     * Takes all three values at once; no setters exist, so a different card needs a new instance.
     */
    public OrderCardBean(int iconId, String title, String url) {
        this.iconId = iconId;
        this.title = title;
        this.url = url;
    }

    public int getIconId() {
        return iconId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
