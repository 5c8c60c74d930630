/*
 * Bundles a StoreBaseOn with a list of ShopStoreExamples and a url string. toString nests the
 * store's own toString and prints the list through its elements, so a single call shows the whole
 * tree.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class StoreExampleDetailBean extends BaseBean {

    private StoreBaseOn storeBase; // 基础店铺信息

    /**
     * The list is stored and returned as given and stays null until set.
     */
    private List<ShopStoreExamples> others;
    private String url;

    public StoreBaseOn getStoreBase() {
        return storeBase;
    }

    public void setStoreBase(StoreBaseOn storeBase) {
        this.storeBase = storeBase;
    }

    public List<ShopStoreExamples> getOthers() {
        return others;
    }

    public void setOthers(List<ShopStoreExamples> others) {
        this.others = others;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "StoreExampleDetailBean{" +
                "storeBase=" + storeBase +
                ", others=" + others +
                ", url='" + url + '\'' +
                '}';
    }
}
