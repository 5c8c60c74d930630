/*
 * Top-level course with name, image, time string and description, plus a list of PreviousBean
 * entries sharing the name, image and description fields. Only those entries carry a liveUrl, and
 * only the top level has timeStr.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CollegeCourseNonLivestreamingNo extends BaseBean {
    private String name;
    private String image;
    private String timeStr;
    private String coursenomajorDesc;
    private List<PreviousBean> previous;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getCoursenomajorDesc() {
        return coursenomajorDesc;
    }

    /**
     * May be null rather than empty when never assigned; nothing here substitutes an empty list.
     */
    public List<PreviousBean> getPrevious() {
        return previous;
    }

    public static class PreviousBean extends BaseBean {
        private String name;
        private String image;
        private String coursenomajorDesc;
        private String liveUrl;

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getCoursenomajorDesc() {
            return coursenomajorDesc;
        }

        public String getLiveUrl() {
            return liveUrl;
        }
    }
}
