/*
 * Shows a selectable list of NameValueBean entries, each row pairing the entry's name with an
 * icon. The select flag decides the label color. Data comes in through setNameValues, and rows are
 * recycled through a holder stored in the view tag.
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
import com.caldeno.mama.bean.NameValueBean;

import java.util.ArrayList;
import java.util.List;

public class NameValueAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<NameValueBean> nameValues;
	Handler handler;

	public NameValueAdapter(Handler handler, Context context) {
		this.context = context;
		this.handler = handler;
		this.inflater = LayoutInflater.from(this.context);
		this.nameValues = new ArrayList<>();
	}

	/**
	 * Keeps the caller's list by reference. A null argument is ignored, so the previous list
	 * stays.
	 */
	public void setNameValues(List<NameValueBean> nameValues) {
		if (nameValues != null) {
			this.nameValues = nameValues;
		}
	}

	@Override
	public int getCount() {
		return nameValues.size();
	}

	@Override
	public Object getItem(int position) {
		return nameValues.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Child views are found only when a row is first inflated. Reused rows read them back from
		// the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_top_select, null);
			holder.label = (TextView) convertView.findViewById(R.id.tv_lable);

			holder.icon = (ImageView) convertView.findViewById(R.id.iv_lable);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NameValueBean nameValueBean = this.nameValues.get(position);
		holder.label.setText(nameValueBean.getName());
		// A selected label takes the brightred color resource and an unselected one takes a fixed
		// grey hex color. The icon gets the same drawable in both branches, so only the label
		// color shows the state.
		if (nameValueBean.isSelect()) {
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
