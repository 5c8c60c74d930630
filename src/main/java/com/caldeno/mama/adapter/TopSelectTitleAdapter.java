/*
 * Renders TopSelectBean entries as selectable rows showing each entry's title and an icon. The
 * select flag sets the title color. Entries are set through setTopSelects, and row views are
 * reused with a holder stored in the view tag.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.bean.TopSelectBean;

import java.util.ArrayList;
import java.util.List;

public class TopSelectTitleAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<TopSelectBean> topSelects;
	Handler handler;

	public TopSelectTitleAdapter(Handler handler, Context context) {
		this.context = context;
		this.handler = handler;
		this.inflater = LayoutInflater.from(this.context);
		this.topSelects = new ArrayList<>();
	}

	/**
	 * Holds the caller's list by reference. Passing null keeps the existing list.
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
		// Views are looked up only on first inflation. The holder is kept in the tag for reuse.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_top_select, null);
			holder.label = (TextView) convertView.findViewById(R.id.tv_lable);

			holder.icon = (ImageView) convertView.findViewById(R.id.iv_lable);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		TopSelectBean topSelectBean = this.topSelects.get(position);
		holder.label.setText(topSelectBean.getTitle());
		// Selected titles use the brightred color resource and unselected ones a grey hex color.
		// The icon gets the same drawable either way, so only the text color marks selection.
		if (topSelectBean.isSelect()) {
			holder.label.setTextColor(ContextCompat.getColor(context, R.color.brightred));
			holder.icon.setBackgroundResource(R.drawable.duihaowrite);
		} else {
			holder.label.setTextColor(Color.parseColor("#4c4c4c"));
			holder.icon.setBackgroundResource(R.drawable.duihaowrite);
		}
		return convertView;
	}

	class ViewHolder {
		TextView label;
		ImageView icon;
	}
}
