/*
 * Read-only order comment: text, creation and display times, images, label names, a star level,
 * the service address, the commenting user's details and the nurse it concerns.
 */
package com.caldeno.mama.bean;

import java.util.ArrayList;
import java.util.List;

public class OrderComments extends BaseBean {
    private Integer id;
    private String content;
    private String createTime;
    /**
     * showTime is kept apart from createTime; this class does not derive one from the other.
     */
    private String showTime;
    /**
     * Declared as ArrayList rather than List, so getImagesArrays hands callers the concrete type;
     * both list getters return the stored list, not a copy.
     */
    private ArrayList<String> imagesArrays;
    private List<String> nurselablesName;
    /**
     * Boxed Float, so getStartLevel may return null; unboxing it without a check throws
     * NullPointerException.
     */
    private Float startLevel;
    private String serviceAddress;
    private String userHeadimage;
    private String userNickname;
    private Integer userLevel;
    private Integer nurseId;
    private String nurseName;
    private String job;

    public Integer getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getShowTime() {
        return showTime;
    }

    public ArrayList<String> getImagesArrays() {
        return imagesArrays;
    }

    public List<String> getNurselablesName() {
        return nurselablesName;
    }

    public Float getStartLevel() {
        return startLevel;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public String getUserHeadimage() {
        return userHeadimage;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public Integer getNurseId() {
        return nurseId;
    }

    public String getNurseName() {
        return nurseName;
    }

    public String getJob() {
        return job;
    }
}
