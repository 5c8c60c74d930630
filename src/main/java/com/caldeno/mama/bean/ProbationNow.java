package com.caldeno.mama.bean;

import java.util.List;

public class ProbationNow extends BaseBean {
    private Integer id;
    private String goodsName;
    private String image;
    private Integer status;
    private Integer realApplyPeople;
    private String referencePrice;
    private String tryEndTime;
    private String tryExplain;
    private Integer eUserApply;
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

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getRealApplyPeople() {
        return realApplyPeople;
    }

    public void setRealApplyPeople(Integer realApplyPeople) {
        this.realApplyPeople = realApplyPeople;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getTryEndTime() {
        return tryEndTime;
    }

    public void setTryEndTime(String tryEndTime) {
        this.tryEndTime = tryEndTime;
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

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public static class CommentsBean extends BaseBean {
        private String userName;
        private String userImage;
        private Integer userLevel;
        private String title;
        private String tryMsg;
        private String pushTimeStr;
        private List<String> images;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public Integer getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(Integer userLevel) {
            this.userLevel = userLevel;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTryMsg() {
            return tryMsg;
        }

        public void setTryMsg(String tryMsg) {
            this.tryMsg = tryMsg;
        }

        public String getPushTimeStr() {
            return pushTimeStr;
        }

        public void setPushTimeStr(String pushTimeStr) {
            this.pushTimeStr = pushTimeStr;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
