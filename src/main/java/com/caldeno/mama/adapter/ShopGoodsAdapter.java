/*
 * Binds a list of shop goods to list rows, each showing a square thumbnail, name, sales text,
 * selling price, struck-through market price, view count and up to three colored label buttons.
 * setGoods swaps in the backing list, and the host then refreshes the adapter. getView reuses
 * recycled rows through a ViewHolder kept in the view tag and rebinds every field on each call.
 * Tapping a row opens the goods detail screen for that item's id.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingGoodsDetailsActivity;
import com.caldeno.mama.bean.ShopGoodsList;
import com.caldeno.mama.bean.ShopStoreLabel;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.view.StyleButton;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ShopGoodsAdapter extends BaseAdapter {
	private String TAG = "ShowImageAdapter";

	private Handler handler;
	protected LayoutInflater inflater;
	private LayoutInflater labelInflater;
	private List<ShopGoodsList> goods;
	private Context context;

	/**
	 * Starts with an empty list, so getCount is 0 and no row is requested before setGoods supplies
	 * data.
	 */
	public ShopGoodsAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(this.context);
		goods = new ArrayList<ShopGoodsList>();
		this.labelInflater = LayoutInflater.from(this.context);
	}

	/**
	 * A null argument is ignored and the previous list kept. A non-null list is held by reference,
	 * not copied, so later edits to it appear after the caller's next notifyDataSetChanged.
	 */
	public void setGoods(List<ShopGoodsList> goods) {
		if (null != goods) {
			this.goods = goods;
			LogUtil.log(TAG, this.goods.toString());
		}
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int arg0) {
		return goods.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The id is just the row position, so it changes whenever the list order changes.
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// -----属于优化ListView范围
		LogUtil.log(TAG, "position"+position);
		ViewHolder viewHolder;
		// Child views are inflated and looked up only once per new row. Recycled rows read the
		// same holder back from the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_shoppingstoreserver, null);
			viewHolder.image = (SimpleDraweeView) convertView.findViewById(R.id.iv_goodimg);
			viewHolder.name = (TextView) convertView.findViewById(R.id.tv_goodname);
			viewHolder.sales = (TextView) convertView.findViewById(R.id.tv_xiaoliang);
			viewHolder.sellingPrice = (TextView) convertView.findViewById(R.id.tv_xianjia);
			viewHolder.marketPrice = (TextView) convertView.findViewById(R.id.tv_yuanjia);
			viewHolder.viewCount = (TextView) convertView.findViewById(R.id.tv_liulan);
			viewHolder.labelLayout = (LinearLayout) convertView.findViewById(R.id.ll_serverbiaoqian);
			viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rl_goods);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final ShopGoodsList goodsItem = goods.get(position);

		// The thumbnail is a square one quarter of the screen width, and the image is requested at
		// that same size. For example, a 1080 px wide screen gives 270 x 270.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(MyApplication.getScreenWidth()/4,MyApplication.getScreenWidth()/4);
		viewHolder.image.setLayoutParams(params);
		BaseActivity.loadResizedImage(viewHolder.image, goodsItem.getLogo(),
				MyApplication.getScreenWidth()/4,
				MyApplication.getScreenWidth()/4);


		BaseActivity.setTextSafe(viewHolder.name, goodsItem.getName());
		BaseActivity.setTextSafe(viewHolder.sales, //getGoodsDesc:后台代码规范问题，此字段对应着 销量，建议修改
				goodsItem.getGoodsDesc());

		// A whole-number price drops its trailing .0, so 12.0 shows as ￥12 while 12.5 stays ￥12.5.
		// A null price leaves only the ￥ sign.
		Float fsp = goodsItem.getPrice();
		String strSp = "";
		if (fsp!=null) {
			strSp = String.valueOf(fsp);
			if (strSp.endsWith(".0")){
				strSp = strSp.replace(".0","");
			}
		}
		BaseActivity.setTextSafe(viewHolder.sellingPrice, "￥"+strSp);
		BaseActivity.setTextSafe(viewHolder.marketPrice, "￥"+ goodsItem.getMarketPrice());
		viewHolder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG ); //中划线
		BaseActivity.setTextSafe(viewHolder.viewCount, goodsItem.getScannerAmount() + "人浏览");

		List<ShopStoreLabel> lableImages = goodsItem.getLableImages();
		// Labels left from the row's previous item are cleared first. Without this, a recycled row
		// would keep adding buttons on every bind.
		viewHolder.labelLayout.removeAllViews();
		// Labels are shown only when the list is non-empty and its first entry is non-null. At
		// most three buttons are inflated, so five labels give three buttons.
		if (null != lableImages && lableImages.size()>0 && lableImages.get(0)!=null) {
			for (int i=0;i<(lableImages.size()>3?3:lableImages.size());i++){
				View labelView = labelInflater.inflate(R.layout.item_buttonm, null, false);
				StyleButton styleButton = (StyleButton)labelView.findViewById(R.id.btn_biaoqian);
				// When a label has a non-empty rgb, both background states take the color from
				// UiUtils.colorForIndex for its index i. Otherwise both use the same fixed color.
				if (!StringUtils.isEmpty(lableImages.get(i).getRgb())) {
					styleButton.setBackgroundColors(Color.parseColor(UiUtils.colorForIndex(i)), Color.parseColor(UiUtils.colorForIndex(i)));
				}else {
					styleButton.setBackgroundColors(Color.parseColor("#FC7B99"), Color.parseColor("#FC7B99"));
				}
				styleButton.setRadius(8);
				styleButton.setTextColors(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"));
				styleButton.setTextSize(11);
				styleButton.setText(lableImages.get(i).getName());
				viewHolder.labelLayout.addView(labelView);
			}
		}


		// A new listener is set on every bind, so a recycled row opens the item it currently shows
		// rather than the one it was first created for.
		viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OptimizingGoodsDetailsActivity.startGoodsDetail(goodsItem.getId().intValue());
			}
		});
		return convertView;
	}

	class ViewHolder {
		SimpleDraweeView image;
		TextView name;
		TextView sales;
		TextView sellingPrice;
		TextView marketPrice;
		TextView viewCount;

		LinearLayout labelLayout;
		RelativeLayout itemLayout;
	}


}
