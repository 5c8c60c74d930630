/*
 * Read-only entry with title, label, type and URL strings.
 */
package com.caldeno.mama.bean;

public class CommunityMotherTops extends BaseBean {
    private String title;
    private String lable;
    /**
     * type is kept as a String, not a number, so callers compare it as text.
     */
    private String type;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getLable() {
        return lable;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
