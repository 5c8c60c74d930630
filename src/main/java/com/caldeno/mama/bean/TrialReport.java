/*
 * Trial report entry with an author name and image, a title, tryMsg text, a publish time string, a
 * list of images, two Integer counts and a comments string. Only id is writable.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class TrialReport extends BaseBean {
    private Integer id;
    private String title;
    private String tryMsg;
    private String userName;
    private String userImage;
    private String pushTimeStr;
    private List<String> images;
    /**
     * upAmount and userUp are boxed Integers that may be null; treating a null upAmount as 0, for
     * example, needs an explicit check before unboxing.
     */
    private Integer upAmount;
    private Integer userUp;
    /**
     * comments is a single String, not a list of entries.
     */
    private String comments;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getTryMsg() {
        return tryMsg;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getPushTimeStr() {
        return pushTimeStr;
    }

    public List<String> getImages() {
        return images;
    }

    public Integer getUpAmount() {
        return upAmount;
    }

    public Integer getUserUp() {
        return userUp;
    }

    public String getComments() {
        return comments;
    }
}
