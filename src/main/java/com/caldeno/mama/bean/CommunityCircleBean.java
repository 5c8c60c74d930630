/*
 * Describes a circle: id, name, logo, introduce text, background image, music name, image and URL,
 * post and sentiment counts, and an attention flag. Only id, name and attention have setters;
 * everything else is read-only here.
 */
package com.caldeno.mama.bean;

public class CommunityCircleBean extends BaseBean {
    private int id;
    private String name;
    private String logo;
    private String introduce;
    private String backImage;
    private String musicName;
    private String musicImage;
    private String musicUrl;
    /**
     * Counts are ints that read 0 when unset; nothing here updates them when attention changes.
     */
    private int postCount;
    private int sentimentCount;
    /**
     * Defaults to false; setAttention is the only way this class changes it.
     */
    private boolean attention;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getBackImage() {
        return backImage;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicImage() {
        return musicImage;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public int getPostCount() {
        return postCount;
    }

    public int getSentimentCount() {
        return sentimentCount;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }
}
