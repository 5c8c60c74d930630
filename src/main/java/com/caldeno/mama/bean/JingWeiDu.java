package com.caldeno.mama.bean;

/**
 * Immutable pair of Doubles fixed by the constructor.
 */
public class JingWeiDu extends BaseBean {
    private Double jingdu;
    private Double weidu;

    /**
     * Accepts nulls, so either getter may return null.
     */
    public JingWeiDu(Double jingdu, Double weidu) {
        this.jingdu = jingdu;
        this.weidu = weidu;
    }

    public Double getJingdu() {
        return jingdu;
    }

    public Double getWeidu() {
        return weidu;
    }
}
