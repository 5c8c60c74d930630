package com.caldeno.mama.bean;

import java.util.List;

/**
 * Carries a refreshRange flag, a range string and a replaceable data list.
 */
public class ImageRefresh extends BaseBean {
    private boolean refreshRange;
    private String range;
    private List<String> data;

    /**
     * Leaves refreshRange false and range null; only the two-argument constructor sets them, and
     * neither has a setter.
     */
    public ImageRefresh() {
    }

    public ImageRefresh(boolean refreshRange, String range) {
        this.refreshRange = refreshRange;
        this.range = range;
    }

    public boolean isRefreshRange() {
        return refreshRange;
    }

    public String getRange() {
        return range;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
