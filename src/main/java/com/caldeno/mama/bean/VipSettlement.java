/*
 * Read-only holder for a settlement response: a list of order beans plus a nested Suit carrying
 * two Integer amounts. There are no setters, so the values suit reflective filling such as Gson's.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class VipSettlement extends BaseBean {

    private List<OrderServerListBean> goodsOrder;
    private Suit suit;

    public List<OrderServerListBean> getGoodsOrder() {
        return goodsOrder;
    }

    public Suit getSuit() {
        return suit;
    }

    public static class Suit extends BaseBean {
        /**
         * These are Integer rather than int, so a value that is absent stays null, and callers
         * must check it before unboxing.
         */
        private Integer score;
        private Integer scoreMoney;

        public Integer getScore() {
            return score;
        }

        public Integer getScoreMoney() {
            return scoreMoney;
        }
    }
}
