/*
 * Holds the data for one store: identity, address and contact strings, coordinates, images,
 * labels, counts and a collect flag. All members are plain getters and setters plus a toString,
 * and no method derives one value from another. Boxed fields read null when unset, while isCollect
 * and goodsKindsAmount are primitives that read false and 0.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class ShopStoreBase extends BaseBean {
	
	/**
	 * id and storeId are two separate Integer fields with separate accessors; setting one never
	 * updates the other.
	 */
	private Integer id;
	
	private String  addressStr;
	/**
	 * allGoodKinds is a boxed Integer and goodsKindsAmount a primitive int; they are stored
	 * independently, and only allGoodKinds appears in toString.
	 */
	private Integer allGoodKinds;
	private String backImage;
	private String descript;
	/**
	 * dimension and longitude are boxed Doubles, so either can be null; unboxing them for
	 * arithmetic needs a null check.
	 */
	private Double dimension;
	private String goodclassKey;
	private String huanxinId;
	private Integer storeId;
	/**
	 * Primitive boolean, unlike the boxed isCollection in ShopGoodsList, so it has no null state
	 * and reads false until setCollect is called.
	 */
	private boolean isCollect;
	private List<ShopStoreLabel> lableImages;
	private String logo;
	private Double longitude;
	/**
	 * mobileStr and storeMobile are two independent strings, and toString prints both.
	 */
	private String mobileStr;
	private String storeMobile;
	private Integer motherSellCount;
	private String name;
	private String openTime;
	private String type ;
	private int goodsKindsAmount ;

	public int getGoodsKindsAmount() {
		return goodsKindsAmount;
	}

	public void setGoodsKindsAmount(int goodsKindsAmount) {
		this.goodsKindsAmount = goodsKindsAmount;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	public String getAddressStr() {
		return addressStr;
	}
	public void setAddressStr(String addressStr) {
		this.addressStr = addressStr;
	}
	public Integer getAllGoodKinds() {
		return allGoodKinds;
	}
	public void setAllGoodKinds(Integer allGoodKinds) {
		this.allGoodKinds = allGoodKinds;
	}
	public String getBackImage() {
		return backImage;
	}
	public void setBackImage(String backImage) {
		this.backImage = backImage;
	}
	public String getDescript() {
		return descript;
	}
	public void setDescript(String descript) {
		this.descript = descript;
	}
	public Double getDimension() {
		return dimension;
	}
	public void setDimension(Double dimension) {
		this.dimension = dimension;
	}
	public String getGoodclassKey() {
		return goodclassKey;
	}
	public void setGoodclassKey(String goodclassKey) {
		this.goodclassKey = goodclassKey;
	}
	public String getHuanxinId() {
		return huanxinId;
	}
	public void setHuanxinId(String huanxinId) {
		this.huanxinId = huanxinId;
	}
	public boolean isCollect() {
		return isCollect;
	}
	public void setCollect(boolean isCollect) {
		this.isCollect = isCollect;
	}
	/**
	 * Returns the held list itself, so changes a caller makes to it are seen by later readers of
	 * this store.
	 */
	public List<ShopStoreLabel> getLableImages() {
		return lableImages;
	}
	public void setLableImages(List<ShopStoreLabel> lableImages) {
		this.lableImages = lableImages;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public Double getLongitude() {
		return longitude;
	}
	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}
	public String getMobileStr() {
		return mobileStr;
	}
	public void setMobileStr(String mobileStr) {
		this.mobileStr = mobileStr;
	}
	public Integer getMotherSellCount() {
		return motherSellCount;
	}
	public void setMotherSellCount(Integer motherSellCount) {
		this.motherSellCount = motherSellCount;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getOpenTime() {
		return openTime;
	}
	public void setOpenTime(String openTime) {
		this.openTime = openTime;
	}
	public Integer getStoreId() {
		return storeId;
	}
	public void setStoreId(Integer storeId) {
		this.storeId = storeId;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	/**
	 * 获取 storeMobile
	 * @return the storeMobile
	 */
	public String getStoreMobile() {
		return storeMobile;
	}
	/**
	 * 设置 storeMobile
	 * @param storeMobile the storeMobile to set
	 */
	public void setStoreMobile(String storeMobile) {
		this.storeMobile = storeMobile;
	}
	/**
	 * Prints every field except type and goodsKindsAmount; string values are wrapped in single
	 * quotes, and lableImages goes through the list's own toString.
	 */
	@Override
	public String toString() {
		return "ShopStoreBase{" +
				"id=" + id +
				", addressStr='" + addressStr + '\'' +
				", allGoodKinds=" + allGoodKinds +
				", backImage='" + backImage + '\'' +
				", descript='" + descript + '\'' +
				", dimension=" + dimension +
				", goodclassKey='" + goodclassKey + '\'' +
				", huanxinId='" + huanxinId + '\'' +
				", storeId=" + storeId +
				", isCollect=" + isCollect +
				", lableImages=" + lableImages +
				", logo='" + logo + '\'' +
				", longitude=" + longitude +
				", mobileStr='" + mobileStr + '\'' +
				", storeMobile='" + storeMobile + '\'' +
				", motherSellCount=" + motherSellCount +
				", name='" + name + '\'' +
				", openTime='" + openTime + '\'' +
				'}';
	}
}
