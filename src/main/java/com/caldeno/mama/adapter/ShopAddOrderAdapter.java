/*
 * Renders one row per ShoppingCart: the store header, an inline list of its goods, a shipping
 * line, a total, an item count, a remark box and a coupon row. getView reads the cart at the
 * position and rebuilds the goods sub-views on every bind. The shared Handler carries user actions
 * back to the owner. A tap on the coupon row sends message 10004 with the cart. A remark edit
 * sends message 10005 with the text and the store id. Every method reads the carts field, so
 * setCarts should run before the list is shown or notified.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.Coupon;
import com.caldeno.mama.bean.ShoppingCart;
import com.caldeno.mama.bean.ShoppingCartGoods;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ShopAddOrderAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;

	private List<ShoppingCart> carts;

	private Handler handler;

	public ShopAddOrderAdapter(Handler handler, Context context) {
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		carts = new ArrayList<ShoppingCart>();
	}

	/**
	 * A null argument is ignored and the current list kept. The list is stored by reference and no
	 * notify happens here.
	 */
	public void setCarts(List<ShoppingCart> carts) {
		if (carts != null) {
			this.carts = carts;
		}
	}

	@Override
	public int getCount() {
		return carts.size();
	}

	@Override
	public Object getItem(int position) {
		return carts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ShopAddOrderHolder holder = null;
		if (convertView == null) {
			holder = new ShopAddOrderHolder();
			convertView = inflater.inflate(R.layout.item_shopaddorder, null);

			holder.logoView = (SimpleDraweeView) convertView
					.findViewById(R.id.iv_logo);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.goodsLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_goods);
			holder.distributionView = (TextView) convertView
					.findViewById(R.id.tv_distribution);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.countView = (TextView) convertView
					.findViewById(R.id.tv_count);

			holder.messageInput = (EditText) convertView
					.findViewById(R.id.et_message);
			// Each inflated row gets exactly one watcher, attached once here. Recycled rows keep
			// it and only re-point its position on each bind, rather than adding another listener
			// that would fire once per reuse.
			holder.remarkWatcher = new RemarkWatcher();
			holder.messageInput.addTextChangedListener(holder.remarkWatcher);

			holder.couponLayout = (LinearLayout) convertView.findViewById(R.id.llCoupon);
			holder.couponView = (TextView) convertView.findViewById(R.id.tvCoupon);
			
			convertView.setTag(holder);
		} else {
			holder = (ShopAddOrderHolder) convertView.getTag();
		}

		final ShoppingCart cart = carts.get(position);

		BaseActivity.loadResizedImage(holder.logoView, cart.getLogo(),
				BaseActivity.dp2px(context, 40), BaseActivity.dp2px(context, 40));
		BaseActivity.setTextSafe(holder.nameView, cart.getStoreName());

		// Without a ship price the row shows the free-postage label and the bare total. Otherwise
		// it shows the postage, its free-shipping threshold and a total marked as including
		// postage. The values are concatenated as they come from the cart.
		if (!cart.isHaveShipPrice()) {
			BaseActivity.setTextSafe(holder.distributionView,
					"免邮");
			BaseActivity.setTextSafe(holder.priceView,
					"￥" + cart.getStoreTotalPriceAndShipPrice());
		} else {
			BaseActivity.setTextSafe(
					holder.distributionView,
					"邮费 ￥" + cart.getShipPrice() + "(满" + cart.getShipPriceRequest()
							+ "包邮)");
			BaseActivity.setTextSafe(
					holder.priceView,
					"￥" + cart.getStoreTotalPriceAndShipPrice()
							+ "(包含邮费)");
		}

		RemarkWatcher remarkWatcher = holder.remarkWatcher;

		List<ShoppingCartGoods> goods = cart.getCartGoods();
		// The count sums quantities, not goods lines. Goods with counts 2 and 3 give 共5件商品.
		int goodsCount = 0;
		for (int i = 0; i < goods.size(); i++) {
			goodsCount += goods.get(i).getCount();
		}

		BaseActivity.setTextSafe(holder.countView,
				"共" + goodsCount + "件商品  合计:");
		// The watcher reads carts at this position when the text changes. A recycled row therefore
		// reports remarks against the store it now shows.
		remarkWatcher.setPosition(position);

		final List<ShoppingCartGoods> goodsList = cart.getCartGoods();
		// A recycled row still holds the previous cart's goods views. Without clearing the
		// container first, goods from several carts would pile up in one row.
		holder.goodsLayout.removeAllViews();
		for (int i = 0; i < goodsList.size(); i++) {

			final ShoppingCartGoods good = goodsList.get(i);

			View goodView = inflater.inflate(R.layout.item_shopaddordergood, null);
			SimpleDraweeView iv_goodlogo = (SimpleDraweeView) goodView
					.findViewById(R.id.sdv_goodlogo);
			TextView tv_goodname = (TextView) goodView
					.findViewById(R.id.tv_goodname);

			TextView tv_goodprice = (TextView) goodView
					.findViewById(R.id.tv_goodprice);

			TextView tv_guige = (TextView) goodView
					.findViewById(R.id.tv_guige);

			TextView tv_goodscount = (TextView) goodView
					.findViewById(R.id.tv_goodscount);
			BaseActivity.loadResizedImage(iv_goodlogo, good.getGoodsImage(),
					BaseActivity.dp2px(context, 80), BaseActivity.dp2px(
							context, 80));

			BaseActivity.setTextSafe(tv_goodname, good.getGoodsName());
			BaseActivity.setTextSafe(tv_goodprice, "￥" + good.getPrice());
			BaseActivity.setTextSafe(tv_guige, good.getGspInfo());
			BaseActivity.setTextSafe(tv_goodscount,
					"x" + good.getCount());
			holder.goodsLayout.addView(goodView);

		}


		// With no coupon the row gets a single space, so it does not keep the previous cart's
		// coupon text. A rule that matches none of the cases leaves the text as it was. For
		// "zhekou" the subtract value is multiplied by ten before 折 is appended.
		Coupon coupon = cart.getCoupon();
		if (null != coupon) {
			switch (coupon.getRule()) {
			case "zhekou":
				holder.couponView.setText(coupon.getSubtract()*10 + "折");
				break;
			case "manjian":
				holder.couponView.setText("满"+coupon.getRuleMin()+"减"+coupon.getMoney());
				break;
			case "wumenkanjian":
				holder.couponView.setText("-"+coupon.getMoney()+"元");
				break;
			default:
				break;
			}
		} else {
			holder.couponView.setText(" ");
		}

		// Each bind sets a new listener that replaces the old one, so a tap always sends the cart
		// captured for this position.
		holder.couponLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// hand the store's cart to the handler when its coupon row is tapped
				Message msg = handler.obtainMessage(10004);
				msg.obj = cart;
				msg.sendToTarget();
			}
		});

		return convertView;

	}

	/**
	 * Only afterTextChanged does work. It forwards the full remark text each time the box changes,
	 * so a message is sent for every keystroke.
	 */
	private class RemarkWatcher implements TextWatcher {
		private int position;

		public void setPosition(int position) {
			this.position = position;
		}

		@Override
		public void afterTextChanged(Editable s) {

			// report the remark text together with the store it belongs to
			Message msg = handler
					.obtainMessage(10005);
			msg.obj = s.toString();
			// The store id is looked up when the edit happens, using the last bound position. It
			// follows the row's current cart, not the cart the row was created for.
			msg.arg1 = carts.get(position).getStoreId();
			msg.sendToTarget();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {

		}

	}

	/**
	 * Holds one row's views so that rebinding skips findViewById. It also owns that row's single
	 * RemarkWatcher.
	 */
	class ShopAddOrderHolder {
		SimpleDraweeView logoView;
		TextView nameView;
		LinearLayout goodsLayout;

		TextView distributionView, priceView, countView;

		EditText messageInput;
		RemarkWatcher remarkWatcher;

		LinearLayout couponLayout;
		TextView couponView;

	}

}
