/*
 * Pairs one subject with a list of Offer items; the nested SubjectBean describes that subject and
 * is read-only except for its subscription flag.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class NewsMainAll extends BaseBean {
    private SubjectBean subject;
    /**
     * getConsulting hands back this same list instance, not a copy, so changes made through it
     * show in the bean, and it is null if never filled.
     */
    private List<Offer> consulting;

    public SubjectBean getSubject() {
        return subject;
    }

    public List<Offer> getConsulting() {
        return consulting;
    }

    public static class SubjectBean extends BaseBean {
        private int id;
        private String name;
        private String logo;
        private String introduce;
        private int subscribeAmount;
        /**
         * The only SubjectBean field with a setter, so its value can be flipped in place after the
         * object is filled.
         */
        private boolean eUserSubscribe;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getSubscribeAmount() {
            return subscribeAmount;
        }

        public boolean isEUserSubscribe() {
            return eUserSubscribe;
        }

        public void setEUserSubscribe(boolean eUserSubscribe) {
            this.eUserSubscribe = eUserSubscribe;
        }
    }
}
