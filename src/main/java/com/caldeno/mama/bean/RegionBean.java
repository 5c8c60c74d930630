/*
 * Describes one region row for ORMLite: id, name, pinyin, a selection flag, the city and father
 * texts, and per-city settings such as open, free-shipping, money and gift values. The class has
 * no @DatabaseTable annotation, so ORMLite derives the table name from the class. Two accessor
 * pairs are aliases of other pairs: getRegionName/setRegionName share the name field with
 * getName/setName, and getPinyi/setPinyi share pinyin with getPinyin/setPinyin.
 */
package com.caldeno.mama.bean;

import com.j256.ormlite.field.DatabaseField;

public class RegionBean extends BaseBean {

    private static final long serialVersionUID = 113416L;

    /**
     * 城市ID
     */
    @DatabaseField(id = true)
    private String nameId;
    /**
     * 城市名称
     */
    @DatabaseField
    private String name;

    /**
     * 城市拼音
     */
    @DatabaseField
    public String pinyin;

    /**
     * 是否被选中
     */
    @DatabaseField
    private boolean isChecked_;

    /**
     * city and father are plain text columns. Nothing in this class links either of them to
     * another RegionBean.
     */
    @DatabaseField
    private String city;

    @DatabaseField
    private String father;

    /**
     * 城市是否开通
     */
    @DatabaseField
    private String is_open;

    /**
     * 城市是否免运费
     */
    @DatabaseField
    private String is_send;
    /**
     * 城市满多少元可以优惠
     */
    @DatabaseField
    private String money;
    /**
     * 城市满多少元可以获赠
     */
    @DatabaseField
    private String gift;

    /**
     * Unlike is_open and is_send, which are Strings, this value is an Integer and stays null until
     * set.
     */
    @DatabaseField
    private Integer is_open_shichi;

    public String getNameId() {
        return nameId;
    }

    public void setNameId(String nameId) {
        this.nameId = nameId;
    }

    /**
     * Same field as getName: a change made through either setter shows through both getters.
     */
    public String getRegionName() {
        return name;
    }

    public void setRegionName(String regionName) {
        this.name = regionName;
    }

    /**
     * Alias of getPinyin/setPinyin over the public pinyin field, which callers may also read or
     * write directly.
     */
    public String getPinyi() {
        return pinyin;
    }

    public void setPinyi(String pinyi) {
        this.pinyin = pinyi;
    }

    public boolean isChecked_() {
        return isChecked_;
    }

    public void setChecked_(boolean isChecked_) {
        this.isChecked_ = isChecked_;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFather() {
        return father;
    }

    public void setFather(String father) {
        this.father = father;
    }

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }

    public String getIs_send() {
        return is_send;
    }

    public void setIs_send(String is_send) {
        this.is_send = is_send;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    public Integer getIs_open_shichi() {
        return is_open_shichi;
    }

    public void setIs_open_shichi(Integer is_open_shichi) {
        this.is_open_shichi = is_open_shichi;
    }

    @Override
    public String toString() {
        return "RegionBean{" +
                "nameId='" + nameId + '\'' +
                ", name='" + name + '\'' +
                ", pinyin='" + pinyin + '\'' +
                ", isChecked_=" + isChecked_ +
                ", city='" + city + '\'' +
                ", father='" + father + '\'' +
                ", is_open='" + is_open + '\'' +
                ", is_send='" + is_send + '\'' +
                ", money='" + money + '\'' +
                ", gift='" + gift + '\'' +
                ", is_open_shichi=" + is_open_shichi +
                '}';
    }

}
