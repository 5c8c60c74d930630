/*
 * Shows hot search words as full-width, 50 dp tall rows with white text, one row per
 * NameIntegerValueBean. Only the bean's name is displayed. The word list is supplied through
 * setHotWords, and rows are recycled with a tag-held ViewHolder.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.NameIntegerValueBean;

import java.util.ArrayList;
import java.util.List;

public class HotWordsAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<NameIntegerValueBean> hotWords;
	private Handler handler;

	public HotWordsAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler=handler;
		this.inflater = LayoutInflater.from(this.context);
		this.hotWords = new ArrayList<>();
	}

	/**
	 * Stores the caller's list as is, and ignores null so getCount never sees a null list.
	 */
	public void setHotWords(List<NameIntegerValueBean> hotWords) {
		if (hotWords != null) {
			this.hotWords = hotWords;
		}
	}

	@Override
	public int getCount() {
		return this.hotWords.size();
	}

	@Override
	public Object getItem(int position) {
		return this.hotWords.get(position);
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
			convertView = inflater.inflate(R.layout.item_hotwords, null);
			holder.wordsLayout=(LinearLayout)convertView.findViewById(R.id.ll_words);
			holder.text=(TextView)convertView.findViewById(R.id.tv_hotwords);
			// The text size is fixed once at inflation because it does not depend on the row's
			// data.
			holder.text.setTextSize(14);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The row is stretched to the parent's width and given a 50 dp height on every bind. The
		// layout params are cast to LinearLayout params, so the row must sit inside a LinearLayout
		// in the item layout.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.wordsLayout.getLayoutParams();
		params.width = LinearLayout.LayoutParams.MATCH_PARENT;
		params.height = BaseActivity.dp2px(context, 50);
		holder.wordsLayout.setLayoutParams(params);

		NameIntegerValueBean words=hotWords.get(position);
		// Clearing the background and setting the text color on every bind keeps recycled rows
		// identical to fresh ones.
		holder.wordsLayout.setBackground(null);
		holder.text.setTextColor(Color.parseColor("#ffffff"));
		holder.text.setText(words.getName());

		return convertView;
	}

	class ViewHolder{
		LinearLayout wordsLayout;
		TextView text;
	}
}
