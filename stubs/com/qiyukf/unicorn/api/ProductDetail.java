package com.qiyukf.unicorn.api;

/**
 * Stand-in for Qiyu customer service's ProductDetail: the goods card sent into a chat.
 */
public class ProductDetail {
    String url;
    String title;
    String desc;
    String picture;
    int show;
    boolean alwaysSend;

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setUrl(String url) {
            detail.url = url;
            return this;
        }

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setShow(int show) {
            detail.show = show;
            return this;
        }

        public Builder setAlwaysSend(boolean alwaysSend) {
            detail.alwaysSend = alwaysSend;
            return this;
        }

        public ProductDetail create() {
            return detail;
        }
    }

    @Override
    public String toString() {
        return title + " " + url;
    }
}
