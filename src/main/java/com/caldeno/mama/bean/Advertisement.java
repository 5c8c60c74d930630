/*
 * Groups two lists, opens and indexs, each element a nested bean with an image reference and a
 * url. Every field is read-only here, and the getters return the stored list references, which
 * stay null until assigned.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class Advertisement extends BaseBean {
    private List<OpensBean> opens;
    private List<IndexsBean> indexs;

    public List<OpensBean> getOpens() {
        return opens;
    }

    public List<IndexsBean> getIndexs() {
        return indexs;
    }

    /**
     * Unlike IndexsBean, each entry also carries a name alongside its imageUrl and url.
     */
    public static class OpensBean extends BaseBean {
        private String name;
        private String imageUrl;
        private String url;

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class IndexsBean extends BaseBean {
        private String image;
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
