package com.caldeno.mama.bean;

import java.util.List;

/**
 * Read-only journal entry: id, content, author logo and nickname, daily name, publish and remind
 * times as strings, visibility details, two Integer type codes and a list of CommunityPostImages.
 */
public class JournalRecordBean extends BaseBean {
    private Integer id;
    private String content;
    private String logo;
    private String nickname;
    private String dailyName;
    private String publicTime;
    private String remindTime;
    private String visableRangeDetails;
    /**
     * Both codes are Integer and may be null; comparing them to another Integer with == compares
     * references, not values.
     */
    private Integer deleteType;
    private Integer medicleType;
    /**
     * Reuses CommunityPostImages, so each image has a URL and nullable width and height.
     */
    private List<CommunityPostImages> imageObjs;

    public Integer getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDailyName() {
        return dailyName;
    }

    public String getPublicTime() {
        return publicTime;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public String getVisableRangeDetails() {
        return visableRangeDetails;
    }

    public Integer getDeleteType() {
        return deleteType;
    }

    public Integer getMedicleType() {
        return medicleType;
    }

    public List<CommunityPostImages> getImageObjs() {
        return imageObjs;
    }
}
