package com.caldeno.mama.bean;

import java.util.List;

public class VipCustomizeResult extends BaseBean {
    private int suitId;
    private List<BlockListBean> blockList;

    public int getSuitId() {
        return suitId;
    }

    public void setSuitId(int suitId) {
        this.suitId = suitId;
    }

    public List<BlockListBean> getBlockList() {
        return blockList;
    }

    public void setBlockList(List<BlockListBean> blockList) {
        this.blockList = blockList;
    }

    public static class BlockListBean extends BaseBean {
        private int id;
        private String name;
        private int sorting;
        private int suitId;
        private List<VipCostomizeGoods> goodsList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSorting() {
            return sorting;
        }

        public void setSorting(int sorting) {
            this.sorting = sorting;
        }

        public int getSuitId() {
            return suitId;
        }

        public void setSuitId(int suitId) {
            this.suitId = suitId;
        }

        public List<VipCostomizeGoods> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<VipCostomizeGoods> goodsList) {
            this.goodsList = goodsList;
        }
    }
}
