package com.caldeno.mama.bean;

import java.util.List;

/**
 * Named option group with a type string and a replaceable list of LabelBean values.
 */
public class GoodsStandard extends BaseBean {
    private String name;
    private String type;
    private List<LabelBean> values;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<LabelBean> getValues() {
        return values;
    }

    /**
     * Replaces the list reference; it does not copy the elements.
     */
    public void setValues(List<LabelBean> values) {
        this.values = values;
    }
}
