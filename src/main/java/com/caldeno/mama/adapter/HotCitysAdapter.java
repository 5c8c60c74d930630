/*
 * Adapts a list of TopSelectBean entries into city labels for a list widget. Each label shows the
 * entry's title, and its text color and background drawable switch on the select flag. Row views
 * are reused through a holder stored in the view tag, and the data list is swapped in whole
 * through setTopSelects.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.bean.TopSelectBean;

import java.util.ArrayList;
import java.util.List;

public class HotCitysAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<TopSelectBean> topSelects;
	Handler handler;

	public HotCitysAdapter(Handler handler, Context context) {
		this.context = context;
		this.handler = handler;
		this.inflater = LayoutInflater.from(this.context);
		this.topSelects = new ArrayList<>();
	}

	/**
	 * The list is kept by reference. A null argument leaves the previous list untouched.
	 */
	public void setTopSelects(List<TopSelectBean> topSelects) {
		if (topSelects != null) {
			this.topSelects = topSelects;
		}
	}

	@Override
	public int getCount() {
		return topSelects.size();
	}

	@Override
	public Object getItem(int position) {
		return topSelects.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The label is looked up only on first inflation. Recycled rows reuse the holder from the
		// tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_hotcitys, null);
			holder.label = (TextView) convertView.findViewById(R.id.tv_lable);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TopSelectBean topSelectBean = this.topSelects.get(position);
		holder.label.setText(topSelectBean.getTitle());
		// Selected entries get white text on one drawable and unselected entries get darker text
		// on another. Both properties are reset on every bind so a recycled row never keeps the
		// last item's look.
		if (topSelectBean.isSelect()) {
			holder.label.setTextColor(Color.parseColor("#FFFFFF"));
			holder.label.setBackgroundResource(R.drawable.shequtop);
		}else {
			holder.label.setTextColor(Color.parseColor("#4c4c4c"));
			holder.label.setBackgroundResource(R.drawable.shequtopwrite);
		}
		return convertView;
	}

	class ViewHolder {
		TextView label;
	}
}
