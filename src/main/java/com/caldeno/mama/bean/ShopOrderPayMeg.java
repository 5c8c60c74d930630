/*
 * Holds three values, an orderIds string, a payMsg string and a boxed Double totalPrice, each null
 * until set; toString prints the two strings in single quotes and the total bare, so an unset
 * total shows as null.
 */
package com.caldeno.mama.bean;

public class ShopOrderPayMeg extends BaseBean {
	
	private String orderIds;
	private String payMsg;
	private Double totalPrice;
	public String getOrderIds() {
		return orderIds;
	}
	public void setOrderIds(String orderIds) {
		this.orderIds = orderIds;
	}
	public String getPayMsg() {
		return payMsg;
	}
	public void setPayMsg(String payMsg) {
		this.payMsg = payMsg;
	}
	public Double getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}
	@Override
	public String toString() {
		return "ShopOrderPayMeg{orderIds='" + orderIds + "', payMsg='" + payMsg
				+ "', totalPrice=" + totalPrice + "}";
	}
	

}
