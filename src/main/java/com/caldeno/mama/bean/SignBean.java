/*
 * Holds three Integer values for a sign-in result: a total score, a sign day count and the score
 * for this sign. Each stays null until set, so unboxing an unset one to int throws a
 * NullPointerException.
 */
package com.caldeno.mama.bean;

public class SignBean extends BaseBean {
    private Integer allScore;

    private Integer signDay;

    private Integer signScore;

    public Integer getAllScore() {
        return allScore;
    }

    public void setAllScore(Integer allScore) {
        this.allScore = allScore;
    }

    public Integer getSignDay() {
        return signDay;
    }

    public void setSignDay(Integer signDay) {
        this.signDay = signDay;
    }

    public Integer getSignScore() {
        return signScore;
    }

    public void setSignScore(Integer signScore) {
        this.signScore = signScore;
    }
}
