/*
 * Shows a RecyclerView list of users, each row with an avatar, a name, a follow button and either
 * a status line with a level icon or a job-title badge. Tapping the follow button only posts
 * message 10032, with the row position in arg1, to the given handler. Tapping the row logs an
 * analytics event chosen by ownerId and listType, then opens CommunityPersonalActivity with that
 * user's id. setAttentions swaps the list without notifying.
 */
package com.caldeno.mama.adapter_recycle;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.community.CommunityPersonalActivity;
import com.caldeno.mama.bean.CommunityUserAttention;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class CommunityUserAttentionAdapter extends RecyclerView.Adapter {

	private Context context;
	private LayoutInflater inflater;
	private List<CommunityUserAttention> attentions;
	/**
	 * "fans" picks the fan-list analytics events, and any other value picks the follow-list
	 * events.
	 */
	private String listType;
	/**
	 * -1 picks the events for another person's list, and any other value picks the events for the
	 * user's own list.
	 */
	private int ownerId;
	Handler handler;

	public CommunityUserAttentionAdapter(Handler handler, Context context, String listType,
										 int ownerId) {
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		attentions = new ArrayList<CommunityUserAttention>();
		this.listType = listType;
		this.ownerId = ownerId;
	}

	/**
	 * A null list is ignored, so attentions is never null and getItemCount cannot fail.
	 */
	public void setAttentions(List<CommunityUserAttention> attentions) {
		if (attentions == null) {
			return;
		}
		this.attentions = attentions;
	}

	public Viewholder newViewHolder(ViewGroup parent, int i) {
		View view = inflater.inflate(R.layout.item_communityattention, parent,
				false);

		return new Viewholder(view);
	}

	public void bindItem(Viewholder hodler, final int position) {
		CommunityUserAttention attention = attentions.get(position);

		// The avatar is requested square, with each side the screen width minus 40dp.
		BaseActivity.loadResizedImage(hodler.sdv_img, attention.getImage(),
				MyApplication.getScreenWidth() - (int) BaseActivity.dp2px(context, 40),
				MyApplication.getScreenWidth() - (int) BaseActivity.dp2px(context, 40));
		BaseActivity.setTextSafe(hodler.tv_name, attention.getNickname());
		// A row showing the signed-in user's own id (stored in prefs, -1 if absent) hides the
		// button. INVISIBLE still keeps its space in the layout.
		if (attention.getId() != MyApplication.prefs.getInt("id", -1)) {
			hodler.tv_guanzhu.setVisibility(View.VISIBLE);
			if (attention.isAttention()) {
				hodler.tv_guanzhu.setText("已关注");
				hodler.tv_guanzhu.setBackgroundResource(R.drawable.shape_bac_gray);
				hodler.tv_guanzhu.setTextColor(ContextCompat.getColor(context, R.color.white));
			} else {
				hodler.tv_guanzhu.setText("+ 关注");
				hodler.tv_guanzhu.setBackgroundResource(R.drawable.shape_bac_yellow);
				hodler.tv_guanzhu.setTextColor(ContextCompat.getColor(context, R.color.title_text));
			}
		} else {
			hodler.tv_guanzhu.setVisibility(View.INVISIBLE);
		}

		// Without nurse jobs, the row shows the month info and the level icon when each is
		// present. With nurse jobs, it hides both and may show the job-title badge.
		if (StringUtils.isEmpty(attention.getNurseJobs())) {
			hodler.iv_img.setVisibility(View.GONE);
			if (StringUtils.isEmpty(attention.getMonthInfo())) {
				hodler.tv_status.setVisibility(View.GONE);
			} else {
				hodler.tv_status.setVisibility(View.VISIBLE);
				BaseActivity.setTextSafe(hodler.tv_status, attention.getMonthInfo());
			}
			if (attention.getUserLevel() != null) {
				hodler.iv_grade.setVisibility(View.VISIBLE);
				hodler.iv_grade.setImageResource(ImageUtils.getRoleIcon(attention.getUserLevel()));
			} else {
				hodler.iv_grade.setVisibility(View.GONE);
			}
		} else {
			hodler.iv_grade.setVisibility(View.GONE);
			hodler.tv_status.setVisibility(View.GONE);
			if (StringUtils.isEmpty(attention.getNurseJobTitles())) {
				hodler.iv_img.setVisibility(View.GONE);
			} else {
				String tempnurse = "";
				// Only the first title is used, for example "A,B" becomes "A".
				if (attention.getNurseJobTitles().contains(",")) {
					tempnurse = attention.getNurseJobTitles().substring(0,
							attention.getNurseJobTitles().indexOf(","));
				} else {
					tempnurse = attention.getNurseJobTitles();
				}
				String image = "";
				Double width = 0.0;
				Double height = 0.0;
				// The loop has no break, so when several entries share the name, the last one
				// wins.
				for (int i = 0; i < MyApplication.imageSizes.size(); i++) {
					ImageWidthHeight imageWidthHeight = MyApplication.imageSizes.get(i);
					if (imageWidthHeight.getName().equals(tempnurse)) {
						image = imageWidthHeight.getImage();
						width = imageWidthHeight.getWidth();
						height = imageWidthHeight.getHeight();
					}
				}
				// No matching entry leaves image empty, so the badge is hidden.
				if (StringUtils.isEmpty(image)) {
					hodler.iv_img.setVisibility(View.GONE);
				} else {
					hodler.iv_img.setVisibility(View.VISIBLE);
					LinearLayout.LayoutParams LayoutParams = (LinearLayout.LayoutParams) hodler.iv_img
							.getLayoutParams();
					LayoutParams.height = (int) BaseActivity.dp2px(context, 15);
					// The width keeps the badge's aspect ratio at 15dp high. For example, at 2
					// pixels per dp the height is 30px, and an entry 60 wide and 20 high gives
					// 30*60/20 = 90px.
					LayoutParams.width = (int) (BaseActivity.dp2px(context, 15) * width / height);
					hodler.iv_img.setLayoutParams(LayoutParams);
					BaseActivity.loadResizedImage(hodler.iv_img, image,
							(int) (BaseActivity.dp2px(context, 15) * width / height), (int) BaseActivity.dp2px(context, 15));
				}
			}
		}
		hodler.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				// The handler gets the position as it was at bind time, and handles the follow
				// action itself.
				Message mm = handler.obtainMessage(10032);
				mm.arg1 = position;
				mm.sendToTarget();
			}
		});
		hodler.ll_userattention.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View view) {
				VdsAgent.onClick(this, view);
				// This picks one of four analytics events from two things: whether the list is
				// another person's (-1) and whether it is the fans list.
				if (ownerId == -1) {
					if ("fans".equals(listType)) {
						AnalyticsHelper.sendEventAsync("otherPeopleFansListItemClickEv", "其他人粉丝列表点击列表项");
					} else {
						AnalyticsHelper.sendEventAsync("otherPeopleAttentionListItemClickEv", "其他人关注列表点击列表项");
					}
				} else {
					if ("fans".equals(listType)) {
						AnalyticsHelper.sendEventAsync("myFansListItemClickEv", "我的粉丝列表点击列表项");
					} else {
						AnalyticsHelper.sendEventAsync("myAttentionListItemClickEv", "我的关注列表点击列表项");
					}
				}

				Intent tvIntent = new Intent(context,
						CommunityPersonalActivity.class);
				// The list is read at click time, using the position captured when the row was
				// bound.
				tvIntent.putExtra("id", attentions.get(position).getId());
				context.startActivity(tvIntent);
			}
		});
	}

	@Override
	public int getItemCount() {
		return attentions.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		bindItem((Viewholder) viewHolder, i);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return newViewHolder(viewGroup, i);
	}

	/**
	 * Its fields are filled by ButterKnife.bind through the generated Viewholder_ViewBinding
	 * class.
	 */
	class Viewholder extends RecyclerView.ViewHolder {

		@BindView(R.id.sdv_img)
		SimpleDraweeView sdv_img;
		@BindView(R.id.iv_img)
		SimpleDraweeView iv_img;
		@BindView(R.id.tv_name)
		TextView tv_name;
		@BindView(R.id.iv_grade)
		ImageView iv_grade;
		@BindView(R.id.tv_status)
		TextView tv_status;
		@BindView(R.id.tv_guanzhu)
		TextView tv_guanzhu;
		@BindView(R.id.ll_userattention)
		RelativeLayout ll_userattention;

		public Viewholder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
