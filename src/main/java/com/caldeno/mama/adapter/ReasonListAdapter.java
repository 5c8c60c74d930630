/*
 * Shows a list of reason strings, one text row each, and reuses a holder kept in the view tag. The
 * stored handler is not used by any method here.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ReasonListAdapter extends BaseAdapter {
	private Context context;
	private Handler handler;
	protected LayoutInflater inflater;
	private List<String> reasons;
	private String logTag = "ShowImageAdapter";

	public ReasonListAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(this.context);
		reasons = new ArrayList<String>();
	}

	/**
	 * Null is ignored and the previous list is kept. Otherwise the list is kept by reference and
	 * logged. It is not redrawn here, so callers refresh with notifyDataSetChanged.
	 */
	public void setReasons(List<String> reasons) {
		if (reasons != null) {
			this.reasons = reasons;
			LogUtil.log(logTag,reasons.toString());
		}
	}

	@Override
	public int getCount() {
		// Never null, since the list starts empty and setReasons skips null.
		return reasons.size();
	}

	@Override
	public Object getItem(int position) {
		return reasons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		LogUtil.log(logTag, "position" + position);
		ReasonHolder reasonHolder;
		if (view == null) {
			view = inflater.inflate(R.layout.item_reanal, null);
			reasonHolder = new ReasonHolder();
			reasonHolder.reasonText = (TextView) view.findViewById(R.id.tv_reason);
			view.setTag(reasonHolder);
		} else {
			reasonHolder = (ReasonHolder) view.getTag();
		}
		// Each bind reads the string for this position afresh, so a recycled row never shows an
		// older reason.
		final String reason = reasons.get(position);
		BaseActivity.setTextSafe(reasonHolder.reasonText,reason);
		return view;
	}

	public static class ReasonHolder {
		public  TextView reasonText;
	}
}
