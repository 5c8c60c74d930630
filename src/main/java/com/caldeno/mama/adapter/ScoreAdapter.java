/*
 * Backs a list view of score records. setScores swaps in the caller's list, and the count, item
 * and id methods read from that list. getView fills one row per record, reusing recycled row views
 * through a holder kept in the view's tag. Rows with a positive score get a plus sign and one
 * color; zero or negative scores get another color.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.bean.ScoreBean;

import java.util.ArrayList;
import java.util.List;

public class ScoreAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<ScoreBean> scores;
	private Handler handler;

	public ScoreAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		this.inflater = LayoutInflater.from(context);
		scores = new ArrayList<ScoreBean>();
	}

	public void setScores(List<ScoreBean> scores) {
		// A null argument is ignored, so the adapter keeps its previous list and getCount never
		// sees null. The caller's list is stored by reference, and this method does not call
		// notifyDataSetChanged.
		if (scores != null) {
			this.scores = scores;
		}
	}

	@Override
	public int getCount() {
		return scores.size();
	}

	@Override
	public Object getItem(int position) {
		return scores.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row position, so ids shift whenever the list changes.
		return position;
	}

	class ScoreViewHolder {
		TextView messageView, timeView, jifenView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ScoreViewHolder viewHolder;
		// A row is inflated only when no recycled view is passed in. The holder caches the three
		// TextViews in the view's tag so reused rows skip findViewById.
		if (convertView == null) {
			viewHolder = new ScoreViewHolder();
			convertView = inflater.inflate(R.layout.item_jifen, null);
			viewHolder.messageView = (TextView) convertView.findViewById(R.id.tv_message);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.jifenView = (TextView) convertView.findViewById(R.id.tv_jifen);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ScoreViewHolder) convertView.getTag();
		}

		ScoreBean score = scores.get(position);
		viewHolder.messageView.setText(score.getMsg());
		viewHolder.timeView.setText(score.getCreateTime());
		viewHolder.jifenView.setText(score.getScore() + "");
		if (score != null && score.getScore() != null) {
			// For example, a score of 5 shows "+5" with the suffix in one color, while 0 or -3
			// shows "0" or "-3" with the suffix in the other color.
			if (score.getScore() > 0) {
				viewHolder.jifenView.setText("+" + score.getScore() + "积分");
				viewHolder.jifenView.setTextColor(ContextCompat.getColor(context, R.color.deeppink));
			} else {
				viewHolder.jifenView.setText(score.getScore() + "积分");
				viewHolder.jifenView.setTextColor(ContextCompat.getColor(context, R.color.orange_color_line));
			}
		}
		return convertView;
	}
}
