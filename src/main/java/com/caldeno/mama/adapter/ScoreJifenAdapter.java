/*
 * Backs a list view of score records of a second type, using the same row layout and recycling
 * scheme. setScores supplies the list, and getView binds each row's description, creation time and
 * score. The score is always shown with a minus prefix in one fixed color.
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
import com.caldeno.mama.bean.ScoreJifenBean;

import java.util.ArrayList;
import java.util.List;

public class ScoreJifenAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<ScoreJifenBean> scores;
	private Handler handler;

	public ScoreJifenAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		this.inflater = LayoutInflater.from(context);
		scores = new ArrayList<ScoreJifenBean>();
	}

	/**
	 * A null argument leaves the previous list in place. Otherwise the given list is kept by
	 * reference, and no change notification is sent here.
	 */
	public void setScores(List<ScoreJifenBean> scores) {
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
		// The position doubles as the id, so ids are not stable across list updates.
		return position;
	}

	class ScoreJifenViewHolder {
		TextView messageView, timeView, jifenView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ScoreJifenViewHolder viewHolder;
		// Only a missing convertView triggers inflation. A recycled view already carries its
		// holder in the tag.
		if (convertView == null) {
			viewHolder = new ScoreJifenViewHolder();
			convertView = inflater.inflate(R.layout.item_jifen, null);
			viewHolder.messageView = (TextView) convertView.findViewById(R.id.tv_message);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.jifenView = (TextView) convertView.findViewById(R.id.tv_jifen);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ScoreJifenViewHolder) convertView.getTag();
		}

		ScoreJifenBean score = scores.get(position);
		viewHolder.messageView.setText(score.getDescription());
		viewHolder.timeView.setText(score.getCreateTime());
		viewHolder.jifenView.setText(score.getScore() + "");
		// The text always ends up as "-" followed by the score, so a score of 20 shows "-20".
		viewHolder.jifenView.setText("-" + score.getScore());

		// The color is parsed from the hex string on every bind and is the same for every row.
		viewHolder.jifenView.setTextColor(Color.parseColor("#FC7B99"));

		return convertView;
	}
}
