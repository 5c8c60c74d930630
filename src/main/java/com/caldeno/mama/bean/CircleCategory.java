/*
 * Groups a named category with its list of BlockDtoesBean entries, each holding id, name, logo,
 * introduce text and an attention flag.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class CircleCategory extends BaseBean {
    private String name;
    private List<BlockDtoesBean> blockDtoes;

    public String getName() {
        return name;
    }

    public List<BlockDtoesBean> getBlockDtoes() {
        return blockDtoes;
    }

    /**
     * Nested entry; the only mutable part is isAttention.
     */
    public static class BlockDtoesBean extends BaseBean {
        private int id;
        private String name;
        private String logo;
        private String introduce;
        private boolean isAttention;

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

        /**
         * The field name already starts with "is", so the getter becomes isIsAttention and the
         * setter setIsAttention; renaming the field changes both accessor names.
         */
        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }
    }
}
