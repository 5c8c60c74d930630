/*
 * Shows a list of circles, each row with an avatar, a title, an intro and a follow icon.
 * setCircles fills the list, and rows are recycled with their child views kept in a Holder tag.
 * The follow tap is not handled here: it goes as a message to the Handler supplied by the owner,
 * which decides what to do for that row.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.community.CommunityPostListActivity;
import com.caldeno.mama.bean.CommunityCircleBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Lists circles with a follow/unfollow button. A tap on the button sends message 10004 with the
 * list type in obj and the row in arg1; a tap on the row opens the circle.
 */
public class CommunityMyCircleAdapter extends BaseAdapter {

	private Context context;
	private Handler handler;
	private String listType;
	/**
	 * Null until setCircles runs; getCount then reports 0, so getView and getItem are never asked
	 * for a row before data arrives.
	 */
	private List<CommunityCircleBean> circles;

	public CommunityMyCircleAdapter(Context context, Handler handler, String listType) {
		this.context = context;
		this.handler = handler;
		this.listType = listType;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later changes to that list show up on
	 * the next notifyDataSetChanged.
	 */
	public void setCircles(List<CommunityCircleBean> circles) {
		this.circles = circles;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return circles == null ? 0 : circles.size();
	}

	@Override
	public Object getItem(int position) {
		return circles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			// Inflated with a null parent, so the size and margin attributes on the row layout's
			// root are not applied to the row.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_user_circle_list, null);
			holder = new Holder();
			holder.addIcon = (ImageView) convertView.findViewById(R.id.mIvUserCircleAdd);
			holder.avatar = (SimpleDraweeView) convertView.findViewById(R.id.mIvUserCircleAvatar);
			holder.addContainer = (LinearLayout) convertView.findViewById(R.id.mLlUserCircleListAdd);
			holder.contentText = (TextView) convertView.findViewById(R.id.mTxtUseeCircleContent);
			holder.titleText = (TextView) convertView.findViewById(R.id.mTxtUseeCircleTitle);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		final CommunityCircleBean circle = circles.get(position);
		// Prefixing with "" turns a null value into the text "null" rather than throwing; a circle
		// with no name shows as null.
		BaseActivity.loadImage(holder.avatar, "" + circle.getLogo());
		holder.titleText.setText("" + circle.getName());
		holder.contentText.setText("" + circle.getIntroduce());
		holder.addIcon.setImageResource(circle.isAttention() ? R.drawable.icon_circle_delete : R.drawable.icon_circle_add);
		holder.addContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The receiver gets the row index in arg1 and must look the circle up in the same
				// list it handed to setCircles. The listener captures position when the row is
				// bound, so the index matches only while that list keeps its order.
				Message msg = handler.obtainMessage(10004);
				msg.obj = listType;
				msg.arg1 = position;
				msg.sendToTarget();
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommunityPostListActivity.launch(circle.getId());
			}
		});
		return convertView;
	}

	class Holder {
		private LinearLayout addContainer;
		private SimpleDraweeView avatar;
		private TextView titleText;
		private TextView contentText;
		private ImageView addIcon;
	}
}
