/*
 * Groups one package with three lists shown alongside it, as four properties with getters and
 * setters; two of those lists share the Skill element type.
 */
package com.caldeno.mama.bean;

import java.util.List;

/**
 * 类描述：月嫂套餐包含
 */

public class NurseComboBean extends BaseBean
{
    private List<Skill> companyEnsureDtos;//认证

    /**
     * The only field that is not a list; it is null when no package was set.
     */
    private Combo taoCan;

    private List<Skill> lables;//服务承诺

    private List<ProductParams> productParamsDtos;//套餐参数

    public List<Skill> getLables() {
        return lables;
    }

    public void setLables(List<Skill> lables) {
        this.lables = lables;
    }

    public List<Skill> getCompanyEnsureDtos() {
        return companyEnsureDtos;
    }

    public void setCompanyEnsureDtos(List<Skill> companyEnsureDtos) {
        this.companyEnsureDtos = companyEnsureDtos;
    }

    public Combo getTaoCan() {
        return taoCan;
    }

    public void setTaoCan(Combo taoCan) {
        this.taoCan = taoCan;
    }

    public List<ProductParams> getProductParamsDtos() {
        return productParamsDtos;
    }

    public void setProductParamsDtos(List<ProductParams> productParamsDtos) {
        this.productParamsDtos = productParamsDtos;
    }

    /**
     * Each list prints through its own toString, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "NurseComboBean{" +
                "companyEnsureDtos=" + companyEnsureDtos +
                ", taoCan=" + taoCan +
                ", productParamsDtos=" + productParamsDtos +
                '}';
    }
}
