/*
 * Displays plain strings in rows built from the same item layout as the top-select lists. Only the
 * label text is bound per row. Strings are supplied through setNames, and row views are recycled
 * with a tag-held holder.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<String> names;
	Handler handler;

	public StringListAdapter(Handler handler, Context context) {
		this.context = context;
		this.handler = handler;
		this.inflater = LayoutInflater.from(this.context);
		this.names = new ArrayList<>();
	}

	/**
	 * Replaces the list reference with the caller's list. Null is ignored, so the list is never
	 * null.
	 */
	public void setNames(List<String> names) {
		if (names != null) {
			this.names = names;
		}
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The label and icon are looked up once per inflated row, and the holder travels in the
		// view tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_top_select, null);
			holder.label = (TextView) convertView.findViewById(R.id.tv_lable);
			holder.icon = (ImageView) convertView.findViewById(R.id.iv_lable);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String s = this.names.get(position);
		// Only the label is set. The icon keeps whatever the item layout gives it.
		holder.label.setText(s);

		return convertView;
	}

	class ViewHolder {
		TextView label;
		ImageView icon;
	}
}
