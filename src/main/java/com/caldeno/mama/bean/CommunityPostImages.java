/*
 * Read-only image reference: URL plus width and height.
 */
package com.caldeno.mama.bean;

public class CommunityPostImages extends BaseBean {
    private String url;
    /**
     * Boxed Integers; either dimension may be null, so callers must check before computing an
     * aspect ratio.
     */
    private Integer width;
    private Integer height;

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }
}
