/*
 * Lists collected goods with an image, name, current price and market price. A tap on a row opens
 * that product's detail screen. Goods arrive as ShopGoodsList entries through setGoods. getView
 * binds each entry into a recycled row, sizing the image to a square a quarter of the screen wide
 * and loading the logo at that same size.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingGoodsDetailsActivity;
import com.caldeno.mama.bean.ShopGoodsList;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends BaseAdapter {
	private Context context;
	Handler handler;
	private LayoutInflater inflater;
	/**
	 * Empty until setGoods is called. After that it holds the caller's list, not a copy.
	 */
	private List<ShopGoodsList> goods;

	public MyCollectionAdapter(Handler handler, Context context) {
		this.context = context;
		this.handler = handler;
		this.inflater = LayoutInflater.from(this.context);
		this.goods = new ArrayList<>();
	}

	public void setGoods(List<ShopGoodsList> goods) {
		if (goods != null) {
			this.goods = goods;
		}
	}

	@Override
	public int getCount() {
		return this.goods.size();
	}

	@Override
	public Object getItem(int position) {
		return this.goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();

			// Inflating against the parent without attaching lets the item's root layout params
			// from XML take effect.
			convertView = inflater.inflate(R.layout.item_account_mycollection_product, parent, false);

			holder.image = (SimpleDraweeView) convertView.findViewById(R.id.iv_img);
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.newPrice = (TextView) convertView.findViewById(R.id.tv_newprice);
			holder.oldPrice = (TextView) convertView.findViewById(R.id.tv_oldprice);
			holder.goodsLayout = (RelativeLayout) convertView.findViewById(R.id.rl_goods);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final so the click listener below captures this row's product.
		final ShopGoodsList shopGoods = goods.get(position);

		// A new square params object replaces the image's params on every bind. On a 1080 px wide
		// screen the image is 270 by 270 px.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MyApplication.getScreenWidth() / 4,MyApplication.getScreenWidth() / 4);
		holder.image.setLayoutParams(params);
		// The image is requested at the same quarter-width size as the view, so it is decoded at
		// the size it is shown.
		BaseActivity.loadResizedImage(holder.image,shopGoods.getLogo(),MyApplication.getScreenWidth() / 4,MyApplication.getScreenWidth() / 4);
		BaseActivity.setTextSafe(holder.name, shopGoods.getName());
		// Both prices get a ￥ prefix before being handed to setTextSafe.
		BaseActivity.setTextSafe(holder.newPrice, "￥" + shopGoods.getPrice());
		BaseActivity.setTextSafe(holder.oldPrice, "￥" + shopGoods.getMarketPrice());

		// The listener is replaced on each bind, so a recycled row opens the product it currently
		// shows rather than an earlier one.
		holder.goodsLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				// The click is reported to VdsAgent first, then the detail screen is started with
				// the product id.
				VdsAgent.onClick(this, v);
				OptimizingGoodsDetailsActivity.startGoodsDetail(shopGoods.getId());
			}
		});

		return convertView;
	}

	class ViewHolder {
		SimpleDraweeView image;
		TextView name;
		TextView newPrice;
		TextView oldPrice;
		RelativeLayout goodsLayout;
	}
}
