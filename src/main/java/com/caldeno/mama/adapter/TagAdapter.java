/*
 * Shows title tags as cells, each a quarter of the screen width, and highlights a cell when its
 * tag is selected. Clicking a cell does not change selection here. It sends message 10004 with the
 * position to the supplied handler, and the highlight shown comes only from each tag's isSelect
 * flag.
 */
package com.caldeno.mama.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.TitleUrlBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends BaseAdapter {

	private Context context;
	private Handler handler;
	private List<TitleUrlBean> tags;
	private LayoutInflater inflater;
	private Display display;
	public int screenWidth;
	public int screenHeight;

	/**
	 * Requires an Activity context, because it is cast to read the display size used for cell
	 * widths.
	 */
	public TagAdapter(Context context, Handler handler) {
		super();
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		this.tags = new ArrayList<TitleUrlBean>();
		display = ((Activity) context).getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
	}

	/**
	 * Stores the list by reference. Null is ignored and observers are not notified.
	 */
	public void setTags(List<TitleUrlBean> tags) {
		if (tags != null) {
			this.tags = tags;
		}
	}

	@Override
	public int getCount() {
		return tags.size();
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TagViewHolder holder = null;
		if (convertView == null) {
			holder = new TagViewHolder();
			convertView = inflater.inflate(R.layout.item_biaoqian, null);
			holder.labelView = (TextView) convertView
					.findViewById(R.id.tv_biaoqian);
			holder.container = (LinearLayout) convertView
					.findViewById(R.id.ll_biaoqian);
			convertView.setTag(holder);
		} else {
			holder = (TagViewHolder) convertView.getTag();
		}
		final TitleUrlBean tag = tags.get(position);

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.container
				.getLayoutParams();
		// Four cells share the width left after 60 dp. On a 1080 px screen where 60 dp is 180 px,
		// each cell is (1080 - 180) / 4 = 225 px wide and 30 dp tall.
		lp.width = (screenWidth - BaseActivity.dp2px(context, 60.0F)) / 4;
		lp.height = BaseActivity.dp2px(context, 30.0F);
		holder.container.setLayoutParams(lp);

		// Both branches set background, color and text, so a recycled cell never keeps the look of
		// its previous tag.
		if (tag.isSelect()) {
			holder.container.setBackgroundResource(R.drawable.up_to_top_bg);
			holder.labelView.setTextColor(Color.parseColor("#FC7B99"));
			holder.labelView.setText(tag.getTitle());
		} else {
			holder.container.setBackgroundResource(R.drawable.up_to_toppurple_bg);
			holder.labelView.setTextColor(Color.parseColor("#999999"));
			holder.labelView.setText(tag.getTitle());
		}

		// Reassigned on every bind so the click reports this row's current position, which is
		// boxed into msg.obj as an Integer.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View arg0) {
				VdsAgent.onClick(this, arg0);
				Message msg = handler.obtainMessage(10004);
				msg.obj = position;
				msg.sendToTarget();
			}
		});

		return convertView;
	}

	class TagViewHolder {
		TextView labelView;
		LinearLayout container;
	}
}
