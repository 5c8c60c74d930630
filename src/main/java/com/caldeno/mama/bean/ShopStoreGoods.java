/*
 * Bundles one goods item with related goods, product comments, the store's ShopStoreBase and two
 * specification lists, reusing the ShopGoodsList and ShopStoreBase beans from this package. Every
 * member is a getter or setter except toString, which prints all six fields through their own
 * toString.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class ShopStoreGoods extends BaseBean {
	/**
	 * A single ShopGoodsList, while otherGoods holds a list of the same type; toString prints both
	 * through ShopGoodsList.toString.
	 */
	private ShopGoodsList goodsInfo;
	private List<ShopGoodsList> otherGoods;
	private List<ShopOrderComments> prouctCommment;
	/**
	 * Reuses ShopStoreBase, so toString output nests that class's field listing.
	 */
	private ShopStoreBase storeBaesInfo ;
	private  List<GoodsStandard> guiges ; // 列表规格
	private List<GoodsSelectStandaed> guigeskuCun ; // 选择规格接口

	public ShopGoodsList getGoodsInfo() {
		return goodsInfo;
	}

	public void setGoodsInfo(ShopGoodsList goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	public List<ShopGoodsList> getOtherGoods() {
		return otherGoods;
	}

	public void setOtherGoods(List<ShopGoodsList> otherGoods) {
		this.otherGoods = otherGoods;
	}

	public List<ShopOrderComments> getProuctCommment() {
		return prouctCommment;
	}

	public void setProuctCommment(List<ShopOrderComments> prouctCommment) {
		this.prouctCommment = prouctCommment;
	}

	public ShopStoreBase getStoreBaesInfo() {
		return storeBaesInfo;
	}

	public void setStoreBaesInfo(ShopStoreBase storeBaesInfo) {
		this.storeBaesInfo = storeBaesInfo;
	}

	public List<GoodsStandard> getGuiges() {
		return guiges;
	}

	public void setGuiges(List<GoodsStandard> guiges) {
		this.guiges = guiges;
	}

	public List<GoodsSelectStandaed> getGuigeskuCun() {
		return guigeskuCun;
	}

	public void setGuigeskuCun(List<GoodsSelectStandaed> guigeskuCun) {
		this.guigeskuCun = guigeskuCun;
	}

	@Override
	public String toString() {
		return "ShopStoreGoods{" +
				"goodsInfo=" + goodsInfo +
				", otherGoods=" + otherGoods +
				", prouctCommment=" + prouctCommment +
				", storeBaesInfo=" + storeBaesInfo +
				", guiges=" + guiges +
				", guigeskuCun=" + guigeskuCun +
				'}';
	}
}
