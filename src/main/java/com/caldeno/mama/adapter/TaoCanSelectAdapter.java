/*
 * Lists packages with a name, a preferential price and a check icon. In base mode every row is
 * shown checked with no color change. In any other mode, including a null mode, each row's icon
 * and name color follow the package's isSelected flag. Selection is only read from the packages,
 * never changed here, and rows reuse views through a tag-held holder.
 */
package com.caldeno.mama.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.TaoCan;
import com.caldeno.mama.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TaoCanSelectAdapter extends BaseAdapter {

	private Point emptySize = new Point(0, 0);

	private String logTag = "ShowImageAdapter";
	private Context context;
	private Handler handler;
	private List<TaoCan> taoCans;
	protected LayoutInflater inflater;
	private String mode;
	private Display display;
	public int screenWidth;
	public int screenHeight;

	/**
	 * mode stays fixed for the adapter's life. The context must be an Activity because it is cast
	 * to read the display.
	 */
	public TaoCanSelectAdapter(Context context, Handler handler, String mode) {
		super();
		this.context = context;
		this.handler = handler;
		this.mode = mode;
		this.inflater = LayoutInflater.from(this.context);
		this.taoCans = new ArrayList<TaoCan>();
		display = ((Activity) this.context).getWindowManager()
				.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
	}

	/**
	 * Keeps the list by reference and logs it. Null is ignored and observers are not notified.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		LogUtil.log(logTag, "position" + position);
		TaoCanViewHolder holder;
		if (convertView == null) {
			// Inflated against the parent but not attached, so the parent's layout params apply.
			convertView = inflater.inflate(R.layout.item_addordertaocan, parent, false);
			holder = new TaoCanViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_taocanname);
			holder.serviceView = (TextView) convertView
					.findViewById(R.id.tv_taocanfuwu);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.iv_img);
			convertView.setTag(holder);
		} else {
			holder = (TaoCanViewHolder) convertView.getTag();
		}

		final TaoCan taoCan = taoCans.get(position);
		BaseActivity.setTextSafe(holder.nameView, taoCan.getProductName());
		// Comparing from the literal sends a null mode to the non-base branch without throwing.
		if ("base".equals(mode)) {
			holder.checkIcon.setImageResource(R.drawable.cb_checked);
			BaseActivity.setTextSafe(holder.serviceView,
					"￥" + taoCan.getPreferentialPrice());
		} else {
			BaseActivity.setTextSafe(holder.serviceView,
					"￥" + taoCan.getPreferentialPrice());
			// Icon and name color are both set in each case, so a recycled row shows this
			// package's state and not the previous one's.
			if (taoCan.isSelected()) {
				holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.shopping_blacktext));
				holder.checkIcon.setImageResource(R.drawable.cb_checked);
			} else {
				holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.boroblack));
				holder.checkIcon.setImageResource(R.drawable.cb_unchecked);
			}
		}

		return convertView;
	}

	public static class TaoCanViewHolder {
		public TextView nameView;
		public TextView serviceView;
		ImageView checkIcon;
	}

}
