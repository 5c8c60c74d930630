/*
 * Shows a list of strings as rows with a title, an optional divider and an optional trailing icon.
 * Both options are fixed for every row by flags given at construction. Rows reuse a holder kept in
 * the view tag. The handler is stored but no message is sent from here.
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
import com.caldeno.mama.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PiccListAdapter  extends BaseAdapter {
	private Context context;
	private Handler handler;
	private LayoutInflater inflater;
	private List<String> items;
	private boolean showDivider;
	private boolean showMore;

	public PiccListAdapter(Context context,boolean showDivider, boolean showMore, Handler handler) {
		this.context = context;
		this.showDivider = showDivider;
		this.showMore = showMore;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		items = new ArrayList<String>();
	}

	/**
	 * Leaves both flags at their default false, so every row hides its divider and trailing icon.
	 */
	public PiccListAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		items = new ArrayList<String>();
	}

	/**
	 * A null list is ignored and the previous items stay. The list is not redrawn here, so callers
	 * call notifyDataSetChanged afterwards.
	 */
	public void setItems(List<String> items) {
		if (items != null) {
			this.items = items;
		}
	}

	@Override
	public int getCount() {
		// Never null, since the list starts empty and setItems refuses null.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		PiccHolder piccHolder;
		if (view == null) {
			piccHolder = new PiccHolder();
			view = inflater.inflate(R.layout.item_picc, null);
			piccHolder.titleText = (TextView) view.findViewById(R.id.tv_picc);
			piccHolder.divider = view.findViewById(R.id.view_divider);
			piccHolder.moreIcon = (ImageView) view.findViewById(R.id.more);
			view.setTag(piccHolder);
		} else {
			piccHolder = (PiccHolder) view.getTag();
		}
		String item = items.get(position);
		BaseActivity.setTextSafe(piccHolder.titleText, item);
		// Both visibilities are set on every bind, because a recycled row keeps whatever state it
		// last had.
		if (showDivider) {
			piccHolder.divider.setVisibility(View.VISIBLE);
		}else {
			piccHolder.divider.setVisibility(View.GONE);
		}
		if (showMore) {
			piccHolder.moreIcon.setVisibility(View.VISIBLE);
		}else {
			piccHolder.moreIcon.setVisibility(View.GONE);
		}
		return view;
	}

	class PiccHolder {
		TextView titleText;
		View divider;
		ImageView moreIcon;
	}
}
