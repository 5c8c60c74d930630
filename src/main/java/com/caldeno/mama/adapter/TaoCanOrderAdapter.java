/*
 * Renders the packages in an order as rows whose price fields depend on the package type. Nurse
 * rows show the price against a struck-through market price and open the nurse detail page on
 * click. Pay and base rows show the preferential price, and jia rows show a shortened English name
 * instead of a second price. Pay rows can also show a delete control that sends message 10003 to
 * the supplied handler, and getView resets click state and strike-through per type so recycled
 * rows do not keep settings from another type.
 */
package com.caldeno.mama.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.home.NurseDetail1Activity;
import com.caldeno.mama.bean.TaoCan;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class TaoCanOrderAdapter extends BaseAdapter {

	private Point emptySize = new Point(0, 0);

	private String logTag = "ShowImageAdapter";
	private Context context;
	private Handler handler;
	private Boolean deletable = false;
	private List<TaoCan> taoCans;
	protected LayoutInflater inflater;
	private Display display;
	public int screenWidth;
	public int screenHeight;

	/**
	 * The context must be an Activity, because it is cast to read the display size.
	 */
	public TaoCanOrderAdapter(Context context, Handler handler) {
		super();
		this.context = context;
		this.handler = handler;
		this.inflater = LayoutInflater.from(this.context);
		this.taoCans = new ArrayList<TaoCan>();
		display = ((Activity) this.context).getWindowManager()
				.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
	}

	/**
	 * Stores the list by reference and logs its contents. Null is ignored and observers are not
	 * notified.
	 */
	public void setTaoCans(List<TaoCan> taoCans) {
		if (taoCans != null) {
			this.taoCans = taoCans;
			LogUtil.log(logTag, taoCans.toString());
		}
	}

	@Override
	public int getCount() {
		return taoCans.size();
	}

	@Override
	public Object getItem(int position) {
		return taoCans.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LogUtil.log(logTag, "position" + position);
		TaoCanOrderViewHolder holder;
		if (convertView == null) {
			// Inflating against the parent without attaching gives the row the parent's layout
			// params.
			convertView = inflater.inflate(R.layout.item_addorder_taocanlist,
					parent, false);
			holder = new TaoCanOrderViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.gradeView = (TextView) convertView
					.findViewById(R.id.tv_grade);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.deleteView = (TextView) convertView
					.findViewById(R.id.tv_delete);
			holder.imageView = (SimpleDraweeView) convertView
					.findViewById(R.id.iv_img);
			convertView.setTag(holder);
		} else {
			holder = (TaoCanOrderViewHolder) convertView.getTag();
		}

		final TaoCan taoCan = taoCans.get(position);
		// Loads the thumbnail at 60 dp square, or shows the placeholder drawable when there is no
		// image number.
		if (!StringUtils.isEmpty(taoCan.getImageNum())) {
			BaseActivity.loadResizedImage(holder.imageView,
					taoCan.getImageNum(), BaseActivity.dp2px(context, 60.0F),
					BaseActivity.dp2px(context, 60.0F));
		} else {
			holder.imageView.setImageResource(R.drawable.photo);
		}
		BaseActivity.setTextSafe(holder.nameView, taoCan.getProductName());
		// Only nurse rows are clickable, so every bind first clears any listener a recycled nurse
		// row left behind.
		convertView.setOnClickListener(null);
		convertView.setClickable(false);
		// Types are matched exactly, and getType must be non-null.
		if (taoCan.getType().equals("nurse")) {
			holder.gradeView.setVisibility(View.VISIBLE);
			BaseActivity.setTextSafe(holder.priceView,
					"￥" + taoCan.getPrice());
			holder.gradeView.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
			BaseActivity.setTextSafe(holder.gradeView,
					"￥" + taoCan.getMarketPrice());
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					// Logs an analytics event, then opens the nurse detail with this package's
					// nurse id and job and empty remaining arguments.
					AnalyticsHelper.sendEventAsync("nurseOrderConfirmOrderInfoClickEv","月嫂确认订单界面点击“订单信息”");
					NurseDetail1Activity.launch(taoCan.getNurseId(),
							taoCan.getJob(), "", "", "", "");
				}
			});
		} else if (taoCan.getType().equals("pay")
				|| taoCan.getType().equals("base")) {
			holder.gradeView.setVisibility(View.VISIBLE);
			holder.gradeView.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
			BaseActivity.setTextSafe(holder.priceView,
					"￥" + taoCan.getPreferentialPrice());
			// Without a market price the struck-through field is hidden rather than showing
			// "￥null".
			if (taoCan.getMarketPrice() != null) {
				BaseActivity.setTextSafe(holder.gradeView,
						"￥" + taoCan.getMarketPrice());
			} else {
				holder.gradeView.setVisibility(View.GONE);
			}
		} else if (taoCan.getType().equals("jia")) {
			// Clears the paint flags a recycled nurse or pay row set, so the name is not struck
			// through. Names longer than 10 characters are cut to their first 10.
			holder.gradeView.getPaint().setFlags(0);
			BaseActivity.setTextSafe(
					holder.gradeView,
					taoCan.getProductEname().length() > 10 ? taoCan
							.getProductEname().substring(0, 10) : taoCan
							.getProductEname());
			BaseActivity.setTextSafe(holder.priceView,
					"￥" + taoCan.getPreferentialPrice());
		}

		// The delete control appears only when deletable is set and the row is a pay package. Its
		// message carries the package in obj and the row position in arg1.
		if (deletable && taoCan.getType().equals("pay")) {
			holder.deleteView.setVisibility(View.VISIBLE);
			holder.deleteView.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View arg0) {
					VdsAgent.onClick(this, arg0);
					Message msg = handler.obtainMessage(10003);
					msg.obj = taoCan;
					msg.arg1 = position;
					msg.sendToTarget();
				}
			});
		} else {
			holder.deleteView.setVisibility(View.GONE);
		}

		return convertView;
	}

	public static class TaoCanOrderViewHolder {
		public TextView nameView;
		public TextView gradeView;
		public TextView priceView;
		public TextView deleteView;

		SimpleDraweeView imageView;
	}

}
