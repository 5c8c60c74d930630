/*
 * Title and URL pair with a writable owner id and selection flag; title and url stay read-only.
 */
package com.caldeno.mama.bean;

public class TitleUrlBean extends BaseBean {
    private String title;
    private String url;
    /**
     * Integer, so userId is null until setUserId is called or a value is supplied.
     */
    private Integer userId;
    private boolean isSelect;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
