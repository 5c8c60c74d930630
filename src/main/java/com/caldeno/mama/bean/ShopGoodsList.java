/*
 * Carries the data for one goods item: pricing, images, labels, purchase rules, flash-sale
 * activity strings, stock and count values, plus fields for selection state. Every method is a
 * plain getter or setter except toString, which prints all thirty-six fields, and the two setCount
 * overloads, which both write the same Integer field. Several fields mix boxed and primitive
 * types. Unset Integer, Float and Boolean values read as null, while unset int, double and boolean
 * values read as 0, 0.0 or false. Fields are declared in more than one place in the class body,
 * which changes nothing at runtime.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class ShopGoodsList extends BaseBean {
	private String backImage;
	private String buyKnow;
	private String buyMethod;
	private String countType;
	private String goodsDesc;
	private String htmlStr;
	/**
	 * Boxed and null until set, unlike goodsId below, which is a primitive int that reads 0 when
	 * never set.
	 */
	private Integer id;
	/**
	 * Boxed Boolean read through getCollection, so a caller that unboxes it into a boolean must
	 * handle null first.
	 */
	private Boolean isCollection;
	private List<ShopStoreLabel> lableImages;
	private String logo;
	private String marketPrice;
	private String name;
	/**
	 * Price is a Float while marketPrice is kept as a String, so comparing the two needs
	 * marketPrice parsed first.
	 */
	private Float price;
	private String priceUnit;
	private String scannerAmount;
	private String type;                     //0  商家商品   1	疫苗商品
	/**
	 * One boxed Integer backs both setCount overloads, so whichever ran last decides the value;
	 * for example, setCount(3) then setCount(Integer.valueOf(5)) leaves 5.
	 */
	private Integer count ;
	private Integer motherSellCount;
	/**
	 * Protected rather than private, so subclasses and classes in this package can read or write
	 * it directly without going through setChoosed; it defaults to false.
	 */
	protected boolean isChoosed;
	private Integer goodsSalenum;   // 商家本身的库存
	/**
	 * A primitive int that starts at 0 and is only changed by setUserSelectCount; nothing here
	 * ties it to count, goodsSalenum or the limit fields.
	 */
	private int userSelectCount;
	public Integer getMotherSellCount() {
		return motherSellCount;
	}
	public void setMotherSellCount(Integer motherSellCount) {
		this.motherSellCount = motherSellCount;
	}
	
	private String activityStartTime ;  // 活动开始时间
	private String activityEndTime;  // 活动结束时间
	private String activityCuXiao ;   // 是否参加抢购 0 2已结束   1 参与中  才有值
	private String limitActivity; //抢购活动提示
	private String limitActivityStatus; // 是否限活动的开关
	private int goodsId ;
	private String goodsName;
	private String image ; // 商品图片
	private String  limitActivityEnum ;
	/**
	 * Primitive double, so an unset value reads 0.0 and cannot be told apart from an explicit
	 * zero.
	 */
	private double limitActivityEnumType;
	private List<String> lableStr ; // 商店标签带有可选数量 ， 就是用逗号分隔开的"凉皮:10"
	private String serviceGuaranteeUrl;//服务承诺链接

	public String getServiceGuaranteeUrl() {
		return serviceGuaranteeUrl;
	}

	public void setServiceGuaranteeUrl(String serviceGuaranteeUrl) {
		this.serviceGuaranteeUrl = serviceGuaranteeUrl;
	}

	public String getShipPriceShow() {
		return shipPriceShow;
	}

	public void setShipPriceShow(String shipPriceShow) {
		this.shipPriceShow = shipPriceShow;
	}

	/**
	 * Declared after its accessors above; Java allows a field anywhere in the class body, so the
	 * getter still reads it.
	 */
	private String shipPriceShow;//运费，展示 如：运费12元
	/**
	 * Primitive boolean defaulting to false; its accessors are iseLimit and seteLimit, keeping the
	 * lower-case e from the field name.
	 */
	private boolean eLimit ; // 是否达到限购数量 0 达到限购 ， 1 未达到限购上线
	private Integer limitId;

	public boolean iseLimit() {
		return eLimit;
	}

	public void seteLimit(boolean eLimit) {
		this.eLimit = eLimit;
	}

	public Integer getLimitId() {
		return limitId;
	}

	public void setLimitId(Integer limitId) {
		this.limitId = limitId;
	}

	public List<String> getLableStr() {
		return lableStr;
	}

	public void setLableStr(List<String> lableStr) {
		this.lableStr = lableStr;
	}

	public String getActivityEndTime() {
		return activityEndTime;
	}

	public void setActivityEndTime(String activityEndTime) {
		this.activityEndTime = activityEndTime;
	}

	public String getLimitActivity() {
		return limitActivity;
	}

	public void setLimitActivity(String limitActivity) {
		this.limitActivity = limitActivity;
	}

	public String getActivityStartTime() {
		return activityStartTime;
	}

	public void setActivityStartTime(String activityStartTime) {
		this.activityStartTime = activityStartTime;
	}

	public String getActivityCuXiao() {
		return activityCuXiao;
	}

	public void setActivityCuXiao(String activityCuXiao) {
		this.activityCuXiao = activityCuXiao;
	}

	public String getLimitActivityStatus() {
		return limitActivityStatus;
	}

	public void setLimitActivityStatus(String limitActivityStatus) {
		this.limitActivityStatus = limitActivityStatus;
	}

	public int getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getLimitActivityEnum() {
		return limitActivityEnum;
	}
	public void setLimitActivityEnum(String limitActivityEnum) {
		this.limitActivityEnum = limitActivityEnum;
	}
	public double getLimitActivityEnumType() {
		return limitActivityEnumType;
	}
	public void setLimitActivityEnumType(double limitActivityEnumType) {
		this.limitActivityEnumType = limitActivityEnumType;
	}
	public int getUserSelectCount() {
		return userSelectCount;
	}
	public void setUserSelectCount(int userSelectCount) {
		this.userSelectCount = userSelectCount;
	}
	public Integer getGoodsSalenum() {
		return goodsSalenum;
	}
	public void setGoodsSalenum(Integer goodsSalenum) {
		this.goodsSalenum = goodsSalenum;
	}	
	public boolean isChoosed() {
		return isChoosed;
	}
	public void setChoosed(boolean isChoosed) {
		this.isChoosed = isChoosed;
	}
	public String getGoodsDesc() {
		return goodsDesc;
	}
	public void setGoodsDesc(String goodsDesc) {
		this.goodsDesc = goodsDesc;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getMarketPrice() {
		return marketPrice;
	}
	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Float getPrice() {
		return price;
	}
	public void setPrice(Float price) {
		this.price = price;
	}
	public String getScannerAmount() {
		return scannerAmount;
	}
	public void setScannerAmount(String scannerAmount) {
		this.scannerAmount = scannerAmount;
	}
	public String getBackImage() {
		return backImage;
	}
	public void setBackImage(String backImage) {
		this.backImage = backImage;
	}
	public String getBuyKnow() {
		return buyKnow;
	}
	public void setBuyKnow(String buyKnow) {
		this.buyKnow = buyKnow;
	}
	public String getHtmlStr() {
		return htmlStr;
	}
	public void setHtmlStr(String htmlStr) {
		this.htmlStr = htmlStr;
	}
	public Boolean getCollection() {
		return isCollection;
	}
	public void setCollection(Boolean isCollection) {
		this.isCollection = isCollection;
	}
	public String getPriceUnit() {
		return priceUnit;
	}
	public void setPriceUnit(String priceUnit) {
		this.priceUnit = priceUnit;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public List<ShopStoreLabel> getLableImages() {
		return lableImages;
	}
	public void setLableImages(List<ShopStoreLabel> lableImages) {
		this.lableImages = lableImages;
	}
	/**
	 * Returns int by unboxing count, so count must be set first; while count is still null the
	 * unboxing throws NullPointerException.
	 */
	public int getCount() {
		return count;
	}
	/**
	 * Takes a primitive int, so a call with an int argument binds to this overload, and the value
	 * is autoboxed into the Integer field.
	 */
	public void setCount(int count) {
		this.count = count;
	}
	public String getBuyMethod() {
		return buyMethod;
	}
	public void setBuyMethod(String buyMethod) {
		this.buyMethod = buyMethod;
	}
	public String getCountType() {
		return countType;
	}
	public void setCountType(String countType) {
		this.countType = countType;
	}
	/**
	 * Prints every field. Lists go through their own toString, and string fields are wrapped in
	 * single quotes, so a null string appears as 'null'.
	 */
	@Override
	public String toString() {
		return "ShopGoodsList{" +
				"backImage='" + backImage + '\'' +
				", buyKnow='" + buyKnow + '\'' +
				", buyMethod='" + buyMethod + '\'' +
				", countType='" + countType + '\'' +
				", goodsDesc='" + goodsDesc + '\'' +
				", htmlStr='" + htmlStr + '\'' +
				", id=" + id +
				", isCollection=" + isCollection +
				", lableImages=" + lableImages +
				", logo='" + logo + '\'' +
				", marketPrice='" + marketPrice + '\'' +
				", name='" + name + '\'' +
				", price=" + price +
				", priceUnit='" + priceUnit + '\'' +
				", scannerAmount='" + scannerAmount + '\'' +
				", type='" + type + '\'' +
				", count=" + count +
				", motherSellCount=" + motherSellCount +
				", isChoosed=" + isChoosed +
				", goodsSalenum=" + goodsSalenum +
				", userSelectCount=" + userSelectCount +
				", activityStartTime='" + activityStartTime + '\'' +
				", activityEndTime='" + activityEndTime + '\'' +
				", activityCuXiao='" + activityCuXiao + '\'' +
				", limitActivity='" + limitActivity + '\'' +
				", limitActivityStatus='" + limitActivityStatus + '\'' +
				", goodsId=" + goodsId +
				", goodsName='" + goodsName + '\'' +
				", image='" + image + '\'' +
				", limitActivityEnum='" + limitActivityEnum + '\'' +
				", limitActivityEnumType=" + limitActivityEnumType +
				", lableStr=" + lableStr +
				", serviceGuaranteeUrl='" + serviceGuaranteeUrl + '\'' +
				", shipPriceShow='" + shipPriceShow + '\'' +
				", eLimit=" + eLimit +
				", limitId=" + limitId +
				'}';
	}
	/**
	 * Overload taking Integer; it is the only way to put null back into count, and after that
	 * getCount throws.
	 */
	public void setCount(Integer count) {
		this.count = count;
	}
}
