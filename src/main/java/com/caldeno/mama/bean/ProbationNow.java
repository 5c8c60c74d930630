/*
 * Current trial-goods item with its id, name, image, status, applicant count, reference price, end
 * time and explanation, plus a user-apply value and a list of comments; the nested CommentsBean
 * holds each commenter's name, image, level, title, message, post time and images.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class ProbationNow extends BaseBean {
    private Integer id;
    private String goodsName;
    private String image;
    private Integer status;
    /**
     * Integer applicant count; null is possible, so unbox with care.
     */
    private Integer realApplyPeople;
    private String referencePrice;
    /**
     * tryEndTime is a plain string; this class does no date parsing or comparison with it.
     */
    private String tryEndTime;
    private String tryExplain;
    /**
     * Integer, so it may be null; geteUserApply and seteUserApply are its only accessors and keep
     * the lowercase e after get and set.
     */
    private Integer eUserApply;
    /**
     * getComments returns this list itself, not a copy, and it is null if never filled.
     */
    private List<CommentsBean> comments;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getRealApplyPeople() {
        return realApplyPeople;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public String getTryEndTime() {
        return tryEndTime;
    }

    public String getTryExplain() {
        return tryExplain;
    }

    public void setTryExplain(String tryExplain) {
        this.tryExplain = tryExplain;
    }

    public Integer geteUserApply() {
        return eUserApply;
    }

    public void seteUserApply(Integer eUserApply) {
        this.eUserApply = eUserApply;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public static class CommentsBean extends BaseBean {
        private String userName;
        private String userImage;
        private Integer userLevel;
        private String title;
        private String tryMsg;
        private String pushTimeStr;
        /**
         * getImages returns the stored list directly, so callers that modify it modify this
         * comment's images.
         */
        private List<String> images;

        public String getUserName() {
            return userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public Integer getUserLevel() {
            return userLevel;
        }

        public String getTitle() {
            return title;
        }

        public String getTryMsg() {
            return tryMsg;
        }

        public String getPushTimeStr() {
            return pushTimeStr;
        }

        public List<String> getImages() {
            return images;
        }
    }
}
