/*
 * Three-level place tree: a named top entry holds AreasBeanX entries, and each of those holds
 * AreasBean leaves that carry only a name. All lists are returned as stored references.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class StewardOpenCity extends BaseBean {
    private String name;
    private List<AreasBeanX> areas;

    public String getName() {
        return name;
    }

    public List<AreasBeanX> getAreas() {
        return areas;
    }

    /**
     * Middle level; nothing initialises its areas list, so it is null when absent and needs a null
     * check before iteration.
     */
    public static class AreasBeanX extends BaseBean {
        private String name;
        private List<AreasBean> areas;

        public String getName() {
            return name;
        }

        public List<AreasBean> getAreas() {
            return areas;
        }

        public static class AreasBean extends BaseBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
