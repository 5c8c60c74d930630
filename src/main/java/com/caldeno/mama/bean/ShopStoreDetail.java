/*
 * Groups the parts of a store detail into one object: the store's ShopStoreBase, two lists of
 * ShopGoodsList items, order comments, Skill entries, store examples and a list of
 * OptimizingClassTwoBean groups. Only getters, setters and toString are present, and every field
 * is null until its setter runs.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class ShopStoreDetail extends BaseBean {
	// 优化商品分类的数组
	List<OptimizingClassTwoBean> GoodsClassTwo ;
	private List<ShopGoodsList> goodsList;
	private List<ShopOrderComments> orderComments;
	private List<ShopGoodsList> physicalGoodsList;
	private List<Skill> serviceCommitments;
	private ShopStoreBase storeBase;
	private List<ShopStoreExamples> storeExamples;

	public List<OptimizingClassTwoBean> getGoodsClassTwo() {
		return GoodsClassTwo;
	}

	public void setGoodsClassTwo(List<OptimizingClassTwoBean> goodsClassTwo) {
		GoodsClassTwo = goodsClassTwo;
	}


	public List<ShopGoodsList> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<ShopGoodsList> goodsList) {
		this.goodsList = goodsList;
	}

	public List<ShopOrderComments> getOrderComments() {
		return orderComments;
	}

	public void setOrderComments(List<ShopOrderComments> orderComments) {
		this.orderComments = orderComments;
	}

	public List<ShopGoodsList> getPhysicalGoodsList() {
		return physicalGoodsList;
	}

	public void setPhysicalGoodsList(List<ShopGoodsList> physicalGoodsList) {
		this.physicalGoodsList = physicalGoodsList;
	}

	public List<Skill> getServiceCommitments() {
		return serviceCommitments;
	}

	public void setServiceCommitments(List<Skill> serviceCommitments) {
		this.serviceCommitments = serviceCommitments;
	}

	public ShopStoreBase getStoreBase() {
		return storeBase;
	}

	public void setStoreBase(ShopStoreBase storeBase) {
		this.storeBase = storeBase;
	}

	public List<ShopStoreExamples> getStoreExamples() {
		return storeExamples;
	}

	public void setStoreExamples(List<ShopStoreExamples> storeExamples) {
		this.storeExamples = storeExamples;
	}

	/**
	 * Prints the six other fields but not GoodsClassTwo, so its contents never appear in this
	 * output.
	 */
	@Override
	public String toString() {
		return "ShopStoreDetail{" +
				"goodsList=" + goodsList +
				", orderComments=" + orderComments +
				", physicalGoodsList=" + physicalGoodsList +
				", serviceCommitments=" + serviceCommitments +
				", storeBase=" + storeBase +
				", storeExamples=" + storeExamples +
				'}';
	}
}
