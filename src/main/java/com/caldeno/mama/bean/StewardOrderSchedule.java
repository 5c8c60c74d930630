/*
 * Schedule of a named service with an introduction and a list of ListBean slots. Each slot gives
 * an id, a service time, a week label and a status code.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class StewardOrderSchedule extends BaseBean {
    private String name;
    private String introduce;
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends BaseBean {
        private Integer id;
        private String serviceTime;
        private String weekStr;
        /**
         * Boxed Integer, so status is null when absent; compare it with equals, or check for null
         * before unboxing.
         */
        private Integer status;

        public Integer getId() {
            return id;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public String getWeekStr() {
            return weekStr;
        }

        public Integer getStatus() {
            return status;
        }
    }
}
