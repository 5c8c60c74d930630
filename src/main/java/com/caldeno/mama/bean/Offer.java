/*
 * Models one entry of a mixed feed list and tells a multi-type list adapter which row layout to
 * use: getItemType maps the string templateType, together with the eOfficial flag, to one of three
 * int constants. The other members only store display data such as title, abstract, one cover
 * image or an images list, and comment and up counts with flags for showing them. templateType
 * must be set before the entry reaches the adapter, since getItemType reads it directly.
 */
package com.caldeno.mama.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class Offer extends BaseBean implements MultiItemEntity {
    /**
     * Layout codes returned by getItemType have the values 0, 1 and 3, so any adapter layouts must
     * be registered under exactly these numbers.
     */
    public static final int TTYPE_BANNER = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_IMAGE_ARTICLE = 3;
    /**
     * type and templateType are separate fields, and only templateType affects getItemType.
     */
    private String type;
    private String showTime;
    private String templateType;
    /**
     * sourceId is a primitive int, so it reads as 0 when never set.
     */
    private int sourceId;
    private String title;
    private String msgAbstract;
    private String image;
    private String infomationLocalion;
    private String infomationLocalionLocalType;
    private String infomationLocalionLocalValue;
    private boolean eCommentsShow;// 评论
    private boolean eUpShow;
    private boolean eUserUp;
    private int commentsCount;
    private int upCount;
    private List<String> images;
    /**
     * position is a boxed Integer and stays null until set; unboxing it into an int before then
     * throws NullPointerException.
     */
    private Integer position;

    /**
     * Defaults to false, and it only changes the result of getItemType when templateType is
     * bigImageArticle.
     */
    private boolean eOfficial;// 官方标识

    public boolean iseOfficial() {
        return eOfficial;
    }

    public void seteOfficial(boolean eOfficial) {
        this.eOfficial = eOfficial;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsgAbstract() {
        return msgAbstract;
    }

    public void setMsgAbstract(String msgAbstract) {
        this.msgAbstract = msgAbstract;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInfomationLocalion() {
        return infomationLocalion;
    }

    public void setInfomationLocalion(String infomationLocalion) {
        this.infomationLocalion = infomationLocalion;
    }

    public String getInfomationLocalionLocalType() {
        return infomationLocalionLocalType;
    }

    public void setInfomationLocalionLocalType(String infomationLocalionLocalType) {
        this.infomationLocalionLocalType = infomationLocalionLocalType;
    }

    public String getInfomationLocalionLocalValue() {
        return infomationLocalionLocalValue;
    }

    public void setInfomationLocalionLocalValue(String infomationLocalionLocalValue) {
        this.infomationLocalionLocalValue = infomationLocalionLocalValue;
    }

    /**
     * These flags use isE/setE accessor names while eOfficial uses iseOfficial/seteOfficial, so
     * each spelling must be used exactly as written.
     */
    public boolean isECommentsShow() {
        return eCommentsShow;
    }

    public void setECommentsShow(boolean eCommentsShow) {
        this.eCommentsShow = eCommentsShow;
    }

    public boolean isEUpShow() {
        return eUpShow;
    }

    public void setEUpShow(boolean eUpShow) {
        this.eUpShow = eUpShow;
    }

    public boolean isEUserUp() {
        return eUserUp;
    }

    public void setEUserUp(boolean eUserUp) {
        this.eUserUp = eUserUp;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public int getUpCount() {
        return upCount;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Maps templateType to a layout code: banner and activate give TTYPE_BANNER (0), article and
     * imagesArticle give TYPE_IMAGE_ARTICLE (3), and bigImageArticle gives TYPE_IMAGE (1) when
     * eOfficial is true, otherwise 3. Matching is exact and case-sensitive, so Banner falls to the
     * default. A null templateType makes the String switch throw NullPointerException.
     */
    @Override
    public int getItemType() {

        switch (templateType) {
            case "banner":
            case "activate":
                return TTYPE_BANNER;

            case "bigImageArticle":
                // Example: bigImageArticle with eOfficial false returns 3, the same layout as a
                // plain article.
                return eOfficial == true ? TYPE_IMAGE : TYPE_IMAGE_ARTICLE;

            case "article":
            case "imagesArticle":
                return TYPE_IMAGE_ARTICLE;

            // Any unrecognised template name falls back to the banner code instead of throwing.
            default:
                return TTYPE_BANNER;

        }
    }




    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

}
