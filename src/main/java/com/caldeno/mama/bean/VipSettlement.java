package com.caldeno.mama.bean;

public class VipSettlement extends BaseBean {

    public static class Suit extends BaseBean {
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
