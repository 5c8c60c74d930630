/*
 * Shows a plain list of titles, one text row per TitleUrlBean, reusing row views through a
 * tag-held holder. Clicks are not handled here.
 */
package com.caldeno.mama.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.bean.TitleUrlBean;

import java.util.ArrayList;
import java.util.List;

public class WordsAdapter extends BaseAdapter {

	private Context context;
	Handler handler;
	private List<TitleUrlBean> titles;
	private LayoutInflater inflater;

	/**
	 * Takes the handler first, the reverse order of the sibling adapters' constructors. Unlike
	 * them, it needs no Activity context.
	 */
	public WordsAdapter(Handler handler, Context context) {
		super();
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		this.titles = new ArrayList<TitleUrlBean>();
	}

	/**
	 * Keeps the list by reference. Null leaves the current list, and observers are not notified.
	 */
	public void setTitles(List<TitleUrlBean> titles) {
		if (titles != null) {
			this.titles = titles;
		}
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		WordViewHolder holder = null;
		if (convertView == null) {
			holder = new WordViewHolder();
			convertView = inflater.inflate(R.layout.item_bmwords, null);
			holder.labelView = (TextView) convertView
					.findViewById(R.id.tv_lable);
			convertView.setTag(holder);
		} else {
			holder = (WordViewHolder) convertView.getTag();
		}
		final TitleUrlBean title = titles.get(position);
		// Only the text is set on each bind, since the row holds no other state to reset.
		holder.labelView.setText(title.getTitle());
		return convertView;
	}
	
	
	class WordViewHolder {
		TextView labelView;
	}
}
