/*
 * Customisation result for one suit: the suit id and a list of BlockListBean blocks. Each block
 * has an id, a name, a sorting value, its own suitId and a list of VipCostomizeGoods.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class VipCustomizeResult extends BaseBean {
    private int suitId;
    private List<BlockListBean> blockList;

    public int getSuitId() {
        return suitId;
    }

    public List<BlockListBean> getBlockList() {
        return blockList;
    }

    public static class BlockListBean extends BaseBean {
        private int id;
        private String name;
        private int sorting;
        /**
         * Each block repeats suitId, and nothing here checks that it matches the outer suitId.
         */
        private int suitId;
        private List<VipCostomizeGoods> goodsList;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * sorting is only carried; blockList keeps whatever order it was supplied in.
         */
        public int getSorting() {
            return sorting;
        }

        public int getSuitId() {
            return suitId;
        }

        public List<VipCostomizeGoods> getGoodsList() {
            return goodsList;
        }
    }
}
