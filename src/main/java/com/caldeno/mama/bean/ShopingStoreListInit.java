/*
 * Holds three ShopingKeyValue values: two lists, areansAndJul and orderBys, and one middle entry.
 * It has only getters, setters and a toString that prints all three, and each field is null until
 * set.
 */
package com.caldeno.mama.bean;

import java.util.List;

public class ShopingStoreListInit extends BaseBean {
	
	private List<ShopingKeyValue> areansAndJul ;
	/**
	 * A single ShopingKeyValue, not a list like the two fields around it.
	 */
	private ShopingKeyValue middle ;
	private List<ShopingKeyValue> orderBys ;
	public ShopingKeyValue getMiddle() {
		return middle;
	}
	public void setMiddle(ShopingKeyValue middle) {
		this.middle = middle;
	}
	public List<ShopingKeyValue> getOrderBys() {
		return orderBys;
	}
	public void setOrderBys(List<ShopingKeyValue> orderBys) {
		this.orderBys = orderBys;
	}
	/**
	 * 获取 areansAndJul
	 * @return the areansAndJul
	 */
	public List<ShopingKeyValue> getAreansAndJul() {
		return areansAndJul;
	}
	/**
	 * 设置 areansAndJul
	 * @param areansAndJul the areansAndJul to set
	 */
	public void setAreansAndJul(List<ShopingKeyValue> areansAndJul) {
		this.areansAndJul = areansAndJul;
	}
	@Override
	public String toString() {
		return "ShopingStoreListInit{areansAndJul=" + areansAndJul
				+ ", middle=" + middle + ", orderBys=" + orderBys + "}";
	}
	
	
	

}
