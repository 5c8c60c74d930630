/*
 * Holds one search result whose fields span several kinds of item: packages and vote projects,
 * live sessions, priced goods, nurses and their stores, articles with counts and likes, and user
 * details. Unset fields keep Java defaults. Accessors pass values straight through with no checks,
 * conversion or copying, and no field here is derived from another.
 */
package com.caldeno.mama.bean;

import java.util.List;

/**
 * A field's type decides what it reads as when unset. The Integer, Double and Boolean fields
 * return null, sourceId, commentsCount and upCount return 0, and the three e-prefixed flags return
 * false.
 */
public class SearchResultInner extends BaseBean{

	/** 搜索的套餐 遇产检*/
	List<CommunityVoteProject> voteProject;
	/** liveUrl **/
	private String liveUrl;
	/** job **/
	private String job;
	/** 智能套餐  */
	private Integer chooseProjectId;
	/** 第三方回调 **/
	private String blockFrom;
	/** coursenomajorDesc  */
	private String coursenomajorDesc;
	/** simpleDescription */
	private String simpleDescription;
	/** showPrice **/
	private String showPrice;
	/** showMarketPrice **/
	private String showMarketPrice;

	/** infomationLocalion */
	private String infomationLocalion;
	/** infomationLocalionLocalType */
	private String infomationLocalionLocalType;
	/** infomationLocalionLocalValue */
	private String infomationLocalionLocalValue;

	/**
	 * Like showPrice and showMarketPrice, this price is a String, while price and marketPrice are
	 * Doubles. Nothing keeps the text prices and the numeric prices in step, so each must be set
	 * on its own.
	 */
	private String minPrice;
	/** adress */
	private String adress;
	/** addressStr */
	private String addressStr;
	/** url */
	private String url;
	/** liveTime */
	private String liveTime;
	/** shareURl */
	private String shareUrl;
	/** introduce */
	private String introduce;
	/**
	 * This flag and the next two use iseX/seteX accessors, so their JavaBeans property names are
	 * eCommentsShow, eUpShow and eUserUp as written.
	 */
	private boolean eCommentsShow;
	private boolean eUpShow;
	/** 是否点赞 */
	private boolean eUserUp;
	/** 回复数量 */
	private int commentsCount;
	/** 赞数量 */
	private int upCount;
	/**
	 * Two image lists exist, images and imagesArrays, plus the single image string. Each has its
	 * own accessors, and none of them fills another.
	 */
	private List<String> images;

	private String title; // 文章标题
	/**评论数量-资讯*/
	private String replyCountAmount;
	/**阅读数量-资讯*/
	private Integer scannerAmount;
	/**点赞按钮*/
	private String upDownAction;
	/**用户-资讯*/
	private String userNickname;
	/**月嫂之星的标签*/
	private String monthInfo;
	/**创建时间-资讯*/
	private String showTime;
	/**阿姨得到的证书**/
	private String nurseJobTitles;
	/** 被点赞的次数-数量 */
	private Integer upAmount;
	/**被点赞者:用户ID*/
	private Integer userId;
    /**被点赞者:月嫂id*/
    private Integer nurseId;
	/**标签**/
	private List<ImageLengthBean> typeLableObjs;

	/**
	 * Spelled creatTime and kept apart from showTime and liveTime. Its accessors use the same
	 * spelling.
	 */
	private String creatTime;

	/** 附属标签 */
	private ImageLengthBean SuffixLableObj;
	/** 内容 */
	private String content;
	/** 文章配图 */
	private List<String> imagesArrays;
	/** 类型（专业） */
	private String type;
	/** 服务类型 */
	private String templateType;
	/** 文章ID */
	private int sourceId;
	/** 文章内容 */
	private String msgAbstract;
	/** logo 显示资讯配图 */
	private String image;

	/**
	 * A single String that sits beside nurseJobTitles and nurseJobId; all three are set
	 * independently.
	 */
	private String nurseJobs;
	/** 是否收藏 */
	private Boolean isCollection;
	/** marketPrice */
	private Double marketPrice;
	/** price */
	private Double price;

	// //////////////// 请月嫂

	/** 返回的月嫂ID */
	private Integer id;
	/** 返回的月嫂 商店昵称 */
	private String name;
	/** 返回的月嫂 商店头像 */
	private String logo;

	/** 返回的月嫂 商店名称 */
	private String storeName;
	/**
	 * Like every Integer here it stays null until set, so unboxing it to int without a check
	 * throws NullPointerException.
	 */
	private Integer storeId;
	/***
	 * 服务过多少个妈妈
	 */
	private Integer motherSellCount;
	/**
	 * 该店铺推荐 多少种商品
	 */
	private Integer allGoodKinds;

	/**
	 * Held as an Integer, so unlike the Double price fields it cannot carry fractional values.
	 */
	private Integer payAmount;

	/**
	 * Labels of type ShopStoreLabel. These are separate from typeLableObjs and SuffixLableObj,
	 * which use ImageLengthBean, and from the string list lableStr.
	 */
	private List<ShopStoreLabel> lableImages;

	/** liveStatus **/
	private Integer liveStatus;
	
	//智能问答返回的标签属性
	private List<String> lableStr;
	
	public List<String> getLableStr() {
		return lableStr;
	}
	public void setLableStr(List<String> lableStr) {
		this.lableStr = lableStr;
	}
	public String getLiveUrl() {
		return liveUrl;
	}
	public void setLiveUrl(String liveUrl) {
		this.liveUrl = liveUrl;
	}
	public String getIntroduce() {
		return introduce;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getShareUrl() {
		return shareUrl;
	}
	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	public String getMinPrice() {
		return minPrice;
	}
	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}
	public String getAdress() {
		return adress;
	}
	public void setAdress(String adress) {
		this.adress = adress;
	}

	/**
	 * liveStatus is the only Integer among the live fields, so check it for null before comparing
	 * it to a number.
	 */
	public Integer getLiveStatus() {
		return liveStatus;
	}
	public void setLiveStatus(Integer liveStatus) {
		this.liveStatus = liveStatus;
	}
	public String getLiveTime() {
		return liveTime;
	}
	public void setLiveTime(String liveTime) {
		this.liveTime = liveTime;
	}
	public String getCoursenomajorDesc() {
		return coursenomajorDesc;
	}
	public void setCoursenomajorDesc(String coursenomajorDesc) {
		this.coursenomajorDesc = coursenomajorDesc;
	}
	
	public Integer getChooseProjectId() {
		return chooseProjectId;
	}
	public void setChooseProjectId(Integer chooseProjectId) {
		this.chooseProjectId = chooseProjectId;
	}
	/**
	 * voteProject has no access modifier, so other classes in this package can reach the field
	 * directly and bypass these accessors.
	 */
	public List<CommunityVoteProject> getVoteProject() {
		return voteProject;
	}
	public void setVoteProject(List<CommunityVoteProject> voteProject) {
		this.voteProject = voteProject;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	public Integer getScannerAmount() {
		return scannerAmount;
	}
	public void setScannerAmount(Integer scannerAmount) {
		this.scannerAmount = scannerAmount;
	}
	public String getStoreName() {
		return storeName;
	}
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	public Integer getStoreId() {
		return storeId;
	}
	public void setStoreId(Integer storeId) {
		this.storeId = storeId;
	}
	public Integer getMotherSellCount() {
		return motherSellCount;
	}
	public void setMotherSellCount(Integer motherSellCount) {
		this.motherSellCount = motherSellCount;
	}
	public Integer getAllGoodKinds() {
		return allGoodKinds;
	}
	public void setAllGoodKinds(Integer allGoodKinds) {
		this.allGoodKinds = allGoodKinds;
	}
	public Integer getPayAmount() {
		return payAmount;
	}
	public void setPayAmount(Integer payAmount) {
		this.payAmount = payAmount;
	}


	public String getSimpleDescription() {
		return simpleDescription;
	}

	public void setSimpleDescription(String simpleDescription) {
		this.simpleDescription = simpleDescription;
	}

	public String getAddressStr() {
		return addressStr;
	}
	public void setAddressStr(String addressStr) {
		this.addressStr = addressStr;
	}
	

 	// 距离
 	private String distance;
 	
 	/**
 	 * distance is declared here among the methods, and so are nurseJobId, userLevel and userImage
 	 * further down. Java allows fields anywhere in a class body, so where they sit has no effect.
 	 */
 	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	
	public Integer getNurseJobId() {
		return nurseJobId;
	}
	public void setNurseJobId(Integer nurseJobId) {
		this.nurseJobId = nurseJobId;
	}


	private Integer nurseJobId;

	/**
	 * price and marketPrice are Doubles: they are null when unset and subject to binary
	 * floating-point rounding.
	 */
	public Double getPrice() {
		return price;
	}
	public void setPrice(Double price) {
		this.price = price;
	}
	public Double getMarketPrice() {
		return marketPrice;
	}
	public void setMarketPrice(Double marketPrice) {
		this.marketPrice = marketPrice ;
	}

	public String getShowMarketPrice() {
		return showMarketPrice;
	}

	public void setShowMarketPrice(String showMarketPrice) {
		this.showMarketPrice = showMarketPrice;
	}

	public String getJob() {
		return job;
	}
	public void setJob(String job) {
		this.job = job;
	}
	
	public String getShowPrice() {
		return showPrice;
	}
	public void setShowPrice(String showPrice) {
		this.showPrice = showPrice;
	}

	/**
	 * isCollection's accessors are named getCollection/setCollection, so the bean property is
	 * collection. The getter returns a Boolean, and assigning an unset value to a boolean throws
	 * NullPointerException.
	 */
	public Boolean getCollection() {
		return isCollection;
	}
	public void setCollection(Boolean collection) {
		isCollection = collection;
	}
	public List<ShopStoreLabel> getLableImages() {
		return lableImages;
	}
	public void setLableImages(List<ShopStoreLabel> lableImages) {
		this.lableImages = lableImages;
	}
	public String getCreatTime() {
		return creatTime;
	}
	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}
	
	public Integer getNurseId() {
		return nurseId;
	}
	public void setNurseId(Integer nurseId) {
		this.nurseId = nurseId;
	}
	public String getBlockFrom() {
		return blockFrom;
	}
	public void setBlockFrom(String blockFrom) {
		this.blockFrom = blockFrom;
	}

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	/**
	 * The field starts with a capital S, which is why the setter assigns it without this. Renaming
	 * the parameter to the field's exact name would turn the assignment into a self-assignment.
	 */
	public ImageLengthBean getSuffixLableObj() {
		return SuffixLableObj;
	}
	public void setSuffixLableObj(ImageLengthBean suffixLableObj) {
		SuffixLableObj = suffixLableObj;
	}

	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public List<String> getImagesArrays() {
		return imagesArrays;
	}
	public void setImagesArrays(List<String> imagesArrays) {
		this.imagesArrays = imagesArrays;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getTemplateType() {
		return templateType;
	}
	public void setTemplateType(String templateType) {
		this.templateType = templateType;
	}
	
	/**
	 * sourceId is a primitive int, so an unset id reads as 0 and cannot be told apart from a real
	 * id of 0.
	 */
	public int getSourceId() {
		return sourceId;
	}
	public void setSourceId(int sourceId) {
		this.sourceId = sourceId;
	}

	public String getMsgAbstract() {
		return msgAbstract;
	}
	public void setMsgAbstract(String msgAbstract) {
		this.msgAbstract = msgAbstract;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getInfomationLocalion() {
		return infomationLocalion;
	}
	public void setInfomationLocalion(String infomationLocalion) {
		this.infomationLocalion = infomationLocalion;
	}
	/**
	 * infomationLocalion and its LocalType and LocalValue are separate fields; setting one leaves
	 * the other two unchanged.
	 */
	public String getInfomationLocalionLocalType() {
			return infomationLocalionLocalType;
	}
	public void setInfomationLocalionLocalType(
			String infomationLocalionLocalType) {
			this.infomationLocalionLocalType = infomationLocalionLocalType;
	}
	public String getInfomationLocalionLocalValue() {
			return infomationLocalionLocalValue;
	}
	public void setInfomationLocalionLocalValue(String infomationLocalionLocalValue) {
			this.infomationLocalionLocalValue = infomationLocalionLocalValue;
	}

	public boolean iseCommentsShow() {
		return eCommentsShow;
	}
	public void seteCommentsShow(boolean eCommentsShow) {
		this.eCommentsShow = eCommentsShow;
	}
	public boolean iseUpShow() {
		return eUpShow;
	}
	public void seteUpShow(boolean eUpShow) {
		this.eUpShow = eUpShow;
	}
	public boolean iseUserUp() {
		return eUserUp;
	}
	public void seteUserUp(boolean eUserUp) {
		this.eUserUp = eUserUp;
	}

	/**
	 * The int commentsCount and the String replyCountAmount both hold counts, as do upCount and
	 * the Integer upAmount. No code here keeps either pair in step.
	 */
	public int getCommentsCount() {
		return commentsCount;
	}

	public void setCommentsCount(int commentsCount) {
		this.commentsCount = commentsCount;
	}

	public int getUpCount() {
		return upCount;
	}

	public void setUpCount(int upCount) {
		this.upCount = upCount;
	}

	public String getReplyCountAmount() {
		return replyCountAmount;
	}

	public void setReplyCountAmount(String replyCountAmount) {
		this.replyCountAmount = replyCountAmount;
	}
	public String getNurseJobs() {
		return nurseJobs;
	}
	public void setNurseJobs(String nurseJobs) {
		this.nurseJobs = nurseJobs;
	}
	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}
	public String getMonthInfo() {
		return monthInfo;
	}
	public void setMonthInfo(String monthInfo) {
		this.monthInfo = monthInfo;
	}
	public String getShowTime() {
		return showTime;
	}
	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}
	/**
	 * 等级
	 */
	private Integer userLevel;
	/**
	 * userLevel is declared just above rather than with the other fields. As an Integer, a level
	 * that was never set reads as null.
	 */
	public Integer getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(Integer userLevel) {
		this.userLevel = userLevel;
	}

	public String getNurseJobTitles() {
		return nurseJobTitles;
	}

	public void setNurseJobTitles(String nurseJobTitles) {
		this.nurseJobTitles = nurseJobTitles;
	}

	public String getUpDownAction() {
		return upDownAction;
	}

	public void setUpDownAction(String upDownAction) {
		this.upDownAction = upDownAction;
	}
	public Integer getUpAmount() {
		return upAmount;
	}

	public void setUpAmount(Integer upAmount) {
		this.upAmount = upAmount;
	}


	/**
	 * userId and nurseId are Integers, so an absent id is null. Compare them with equals, because
	 * == on boxed values outside the small cached range compares references.
	 */
	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	public List<ImageLengthBean> getTypeLableObjs() {
		return typeLableObjs;
	}
	public void setTypeLableObjs(List<ImageLengthBean> typeLableObjs) {
		this.typeLableObjs = typeLableObjs;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}

	/**
	 * Returns userImage, which is declared after this accessor; like the other Strings it is null
	 * until setUserImage runs.
	 */
	public String getUserImage() {
		return userImage;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	/**
	 * 用户的头像
	 */
	private String userImage;

}
