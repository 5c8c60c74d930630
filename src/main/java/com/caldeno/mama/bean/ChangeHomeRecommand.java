/*
 * Serializable event bean recording a zan or comment change on one item: the item's id, the kind
 * of change (typeOfRefresh, one of the TYPE_ codes) and the page that raised it (typePage, one of
 * the PAGE_TYPE_ strings). The nested Builder takes the three required values up front and the two
 * optional Boolean flags through chained calls. build then copies everything into a new bean, and
 * setters can change it afterwards.
 */
package com.caldeno.mama.bean;

public class ChangeHomeRecommand extends BaseBean {

    /**
     * These codes are meant for typeOfRefresh, but Builder stores whatever int it receives without
     * checking it against them.
     */
    public final static int TYPE_ZAN_NEWS = 1;
    public final static int TYPE_COMMENT = 2;
    public final static int TYPE_ZAN_COMMENT = 3;
    public final static String PAGE_TYPE_NEWS_DETAIL = "new_detail";                    //咨询详情
    public final static String PAGE_TYPE_NEWS_COLLECTION = "news_collection";         //我的收藏
    public final static String PAGE_TYPE_HOME_RECOMMAND = "home_recommadn";          //首页--推荐
    public final static String PAGE_TYPE_HOME_SUBSCRIBE = "home_subscribe";         //首页 订阅
    public final static String PAGE_TYPE_NEWS_SUBSCRIBE = "news_subscribe";        //资讯 订阅
    public final static String PAGE_TYPE_HISTORY = "history";          //浏览记录
    public final static String PAGE_TYPE_NEWS_MAIN = "news_main";      //资讯主页 包含了订阅和推荐


    private int id;
    private int typeOfRefresh;
    /**
     * The flags are boxed Booleans, so a flag the Builder never set stays null and its getter
     * returns null rather than false.
     */
    private Boolean isZan;
    private Boolean isComment;
    private String typePage;                 //哪个页面触发的点赞或者评论

    public String getTypePage() {
        return typePage;
    }

    public void setTypePage(String typePage) {
        this.typePage = typePage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTypeOfRefresh() {
        return typeOfRefresh;
    }

    public void setTypeOfRefresh(int typeOfRefresh) {
        this.typeOfRefresh = typeOfRefresh;
    }

    public Boolean getZan() {
        return isZan;
    }

    public void setZan(Boolean zan) {
        isZan = zan;
    }

    public Boolean getComment() {
        return isComment;
    }

    public void setComment(Boolean comment) {
        isComment = comment;
    }

    public ChangeHomeRecommand(Builder builder) {
        this.id = builder.id;
        this.typeOfRefresh = builder.type;
        this.isComment = builder.isComment;
        this.isZan = builder.isZan;
        this.typePage = builder.typePage;
    }

    public static class Builder {
        private int id;
        private int type;
        private Boolean isZan;
        private Boolean isComment;
        private String typePage;

        /**
         * The argument order is type, id, typePage. For example, new Builder(TYPE_COMMENT, 42,
         * PAGE_TYPE_HISTORY).isComment(true).build() gives typeOfRefresh 2, id 42, isComment true
         * and isZan null.
         */
        public Builder(int type, int id, String typePage) {
            this.id = id;
            this.type = type;
            this.typePage = typePage;
        }

        public Builder isZan(Boolean isZan) {
            this.isZan = isZan;
            return this;
        }

        public Builder isComment(Boolean isComment) {
            this.isComment = isComment;
            return this;
        }

        public ChangeHomeRecommand build() {
            return new ChangeHomeRecommand(this);
        }
    }
}
