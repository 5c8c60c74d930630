/*
 * Read-only comment on a shop order: the author's image and nickname, a source, a display time,
 * the message text and a list of attached images.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class ShopOrderComments extends BaseBean {
    private String userImage;
    private String userNickname;
    private String fromSource;
    private String showTime;
    private String msg;
    /**
     * Nothing in this class initialises this list, so it stays null when no images were supplied.
     */
    private List<String> imageArray;

    public String getUserImage() {
        return userImage;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getFromSource() {
        return fromSource;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getImageArray() {
        return imageArray;
    }
}
