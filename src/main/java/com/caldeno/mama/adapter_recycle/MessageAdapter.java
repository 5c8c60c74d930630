/*
 * Shows push messages in a RecyclerView, one row per PushBean, and turns row actions into handler
 * messages or screen launches. For family-member invitations, the Join button sends message 10004
 * with the bean. A long press on any row sends message 10003. Tapping any other row opens a detail
 * screen chosen by the bean's type string. Before that, the bean is marked opened, stored again
 * through PushDao, and the list is redrawn. setPushBeans keeps the caller's list itself, so
 * opening a row writes into that list.
 */
package com.caldeno.mama.adapter_recycle;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.account.AccountWithdrawDetailActivity;
import com.caldeno.mama.activity.account.NurseAccompanyOrderDetailActivity;
import com.caldeno.mama.activity.account.NurseOrderDetailsActivity;
import com.caldeno.mama.activity.account.ServerOrderLogisticsActivity;
import com.caldeno.mama.activity.account.ServerOrderRefundDetailActivity;
import com.caldeno.mama.activity.community.CommunityPersonalActivity;
import com.caldeno.mama.activity.community.CommunityPostDetailsActivity;
import com.caldeno.mama.activity.community.CommunityQuestionDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.ServerOrderDetailActivity;
import com.caldeno.mama.activity.journal.VaccineDetailActivity;
import com.caldeno.mama.bean.PushBean;
import com.caldeno.mama.database.PushDao;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**消息列表adapter
 */

public class MessageAdapter extends RecyclerView.Adapter {

	/**
	 * Starts empty and is replaced as a whole by setPushBeans. Row clicks write opened beans back
	 * into it by position.
	 */
	private List<PushBean> pushBeans;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Receives what=10003 for long presses and what=10004 for join taps, each with the tapped
	 * PushBean as obj.
	 */
	Handler handler;
	public MessageAdapter(Handler handler, Context context) {
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(context);
		pushBeans = new ArrayList<>();
	}

	/**
	 * A null list is ignored, so the adapter keeps its previous data. This method does not notify
	 * the RecyclerView, so the caller has to.
	 */
	public void setPushBeans(List<PushBean> pushBeans) {
		if (pushBeans != null) {
			this.pushBeans = pushBeans;
		}
	}

	/**
	 * Inflates item_message without attaching it; RecyclerView adds the row to parent itself.
	 */
	public Viewholder inflateViewHolder(ViewGroup parent, int viewType) {
		View view;
		view = inflater.inflate(R.layout.item_message, parent, false);
		return new Viewholder(view);
	}

	/**
	 * Sets every part of the row on each call because holders are recycled. Any visibility, text
	 * or listener left unset would carry over from the item shown before.
	 */
	public void bindViewHolder(final Viewholder holder, final int position) {
		//得到数据
		final PushBean pushBean = pushBeans.get(position);
		final String type= pushBean.getType();
		// The logo is requested at 70 dp square, converted to pixels; on a density-3 screen that
		// is 210 by 210 px.
		BaseActivity.loadResizedImage(holder.iv_img,pushBean.getLogo(), BaseActivity.dp2px(context,70),BaseActivity.dp2px(context,70));
		BaseActivity.setTextSafe(holder.tv_title,pushBean.getTitle());
		BaseActivity.setTextSafe(holder.tv_desr,pushBean.getContent());
		// The dot marks unread messages, so it is hidden once the bean is opened. INVISIBLE keeps
		// its space in the layout.
		if(pushBean.isOpen()){
			holder.iv_dian.setVisibility(View.INVISIBLE);
		}else {
			holder.iv_dian.setVisibility(View.VISIBLE);
		}
		if(type.equals("InvitedFamilyMember")){
			holder.mTxtJoin.setVisibility(View.VISIBLE);
			// An opened invitation counts as joined: the button is greyed out, relabelled and
			// disabled, so any listener left from an earlier bind cannot fire.
			if(pushBean.isOpen()){
				holder.mTxtJoin.setBackgroundResource(R.drawable.shape_integral_unusable);
				holder.mTxtJoin.setText("已加入");
				holder.mTxtJoin.setEnabled(false);
			}else {
				holder.mTxtJoin.setText("加入");
				holder.mTxtJoin.setEnabled(true);
				holder.mTxtJoin.setBackgroundResource(R.drawable.shape_integral_normal);
				// A tap only posts message 10004 with the bean; this adapter does not itself mark
				// the invitation opened.
				holder.mTxtJoin.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View view) {
						VdsAgent.onClick(this, view);
						Message message = handler.obtainMessage(10004);
						message.obj=pushBean;
						message.sendToTarget();

					}
				});
			}
		}else {
			// GONE rather than INVISIBLE, so the button takes no space on rows that are not
			// invitations.
			holder.mTxtJoin.setVisibility(View.GONE);
		}


		// createTime is expected in year-month-day hour:minute:second form. An empty value, or one
		// that throws ParseException, leaves the time text empty.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String tra = "";
		LogUtil.log("时间---"+pushBean.getCreateTime());

		try {
			if (!StringUtils.isEmpty(pushBean.getCreateTime())) {
				tra = ImageUtils.formatRelativeTime(format.parse(pushBean.getCreateTime()));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Written even when empty, so a recycled row never shows the previous item's time.
		BaseActivity.setTextSafe(holder.tv_time,tra);
		// Set for every type, including invitations. Returning true consumes the long press, so
		// no click follows when the finger lifts.
		holder.sdv_bac.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				Message message = handler.obtainMessage(10003);
				message.obj = pushBean;
				message.sendToTarget();

				return true;
			}
		});
		if(!type.equals("InvitedFamilyMember")){
			holder.sdv_bac.setEnabled(true);
			holder.sdv_bac.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View view) {
					VdsAgent.onClick(this, view);
					// A type that matches no branch leaves the intent without a target class. The
					// launch at the end then happens only if the package manager still resolves
					// it.
					Intent intent = new Intent();

					if (type.equals("nurseOrder")) {
						intent.setClass(context, NurseOrderDetailsActivity.class);
						intent.putExtra("id", pushBean.getTargetIdStr());
					} else if (type.equals("shoppingOrder")) {
						intent.setClass(context, ServerOrderDetailActivity.class);
						// These branches pass the id through Integer.parseInt unchanged, so it
						// must be a plain integer string such as "57".
						intent.putExtra("orderId", Integer.parseInt(pushBean.getTargetIdStr()));
					} else if (type.equals("shoppingOrderShip")) {
						intent.setClass(context, ServerOrderLogisticsActivity.class);
						intent.putExtra("id", Integer.parseInt(pushBean.getTargetIdStr()));
						intent.putExtra("image", pushBean.getLogo());
					} else if (type.equals("shoppingOrderRefund")) {
						intent.setClass(context, ServerOrderRefundDetailActivity.class);
						intent.putExtra("id", Integer.parseInt(pushBean.getTargetIdStr()));
						intent.putExtra("type", "goods");
					} else if (type.equals("hospitalOrder")) {
						intent.setClass(context, NurseAccompanyOrderDetailActivity.class);
						intent.putExtra("orderId", Integer.parseInt(pushBean.getTargetIdStr()));
					} else if (type.equals("hospitalOrderRefund")) {
						intent.setClass(context, ServerOrderRefundDetailActivity.class);
						intent.putExtra("id", Integer.parseInt(pushBean.getTargetIdStr()));
						intent.putExtra("type", "hospital");
					} else if (type.equals("withdrawal")) {
						intent.setClass(context, AccountWithdrawDetailActivity.class);
						intent.putExtra("id", pushBean.getTargetIdStr());
						LogUtil.log("TargetIdStr----" + pushBean.getTargetIdStr());
					} else if (type.equals("forum2PostDetail")) {
						intent.setClass(context, CommunityPostDetailsActivity.class);
						String num = pushBean.getTargetIdStr();
						// The id may arrive with a decimal part. Only the text before the first
						// dot is kept, so "1234.0" becomes "1234" before parsing.
						if (num.contains(".")) {
							num = num.substring(0, num.indexOf("."));
						}
						intent.putExtra("id", Integer.parseInt(num));
					} else if (type.equals("forum2questionDetail")) {
						intent.setClass(context, CommunityQuestionDetailsActivity.class);
						String num = pushBean.getTargetIdStr();
						if (num.contains(".")) {
							num = num.substring(0, num.indexOf("."));
						}
						intent.putExtra("id", Integer.parseInt(num));

					} else if (type.equals("forum2PostByScore")) {
						intent.setClass(context, CommunityPostDetailsActivity.class);
						String num = pushBean.getTargetIdStr();
						if (num.contains(".")) {
							num = num.substring(0, num.indexOf("."));
						}
						intent.putExtra("id", Integer.parseInt(num));
					} else if (type.equals("forum2QuestionByScore")) {
						intent.setClass(context, CommunityQuestionDetailsActivity.class);
						String num = pushBean.getTargetIdStr();
						if (num.contains(".")) {
							num = num.substring(0, num.indexOf("."));
						}
						intent.putExtra("id", Integer.parseInt(num));
					} else if (type.equals("orderNurse_score")) {
						intent.setClass(context, NurseOrderDetailsActivity.class);
						intent.putExtra("id", pushBean.getTargetIdStr());
					} else if (type.equals("userAttention_score")) {
						intent.setClass(context, CommunityPersonalActivity.class);
						String num = pushBean.getTargetIdStr();
						if (num.contains(".")) {
							num = num.substring(0, num.indexOf("."));
						}
						intent.putExtra("id", Integer.parseInt(num));
					} else if(type.equals("medicle")){
						intent.setClass(context, VaccineDetailActivity.class);
						intent.putExtra("data_two", pushBean.getTargetIdStr());
					}
					LogUtil.log("TargetIdStr----" + pushBean.getTargetIdStr());
					// The message is marked opened whether or not a screen is then started. The
					// stored record is removed and saved again with isOpen true, using a new
					// PushDao for each step.
					PushDao pushDao = new PushDao(context);
					pushDao.removeExisting(pushBean);
					pushBean.setOpen(true);
					PushDao pushDao1 = new PushDao(context);
					pushDao1.saveOrUpdate(pushBean);
					pushBeans.set(position, pushBean);
					// Rebinds every row, so this row loses its unread dot.
					notifyDataSetChanged();
					// Checking first keeps startActivity from throwing when no activity matches
					// the intent.
					if (canResolveIntent(context, intent)) {
						context.startActivity(intent);
					}


				}
			});
		}else{
			// Listener cleared so a click listener left from an earlier non-invitation bind cannot
			// fire; kept enabled so the long press still works. Invitations act only through mTxtJoin.
			holder.sdv_bac.setEnabled(true);
			holder.sdv_bac.setOnClickListener(null);
		}



	}


	/**
	 * ButterKnife.bind fills these package-visible fields from the row view by id, through the
	 * binding class that assigns them directly.
	 */
	class Viewholder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_img)
		SimpleDraweeView iv_img;
		@BindView(R.id.tv_time)
		TextView tv_time;
		@BindView(R.id.tv_title)
		TextView tv_title;
		@BindView(R.id.tv_desr)
		TextView tv_desr;
		@BindView(R.id.sdv_bac)
		RelativeLayout sdv_bac;
		@BindView(R.id.iv_dian)
		ImageView iv_dian;
		@BindView(R.id.mTxtJoin)
		TextView mTxtJoin;
		public Viewholder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	// whether any activity can handle the intent
	public static boolean canResolveIntent(Context context, Intent intent) {
		// Any non-empty result counts as resolvable; an intent with no matching activity gives an
		// empty list.
		List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent,
		                                                                                  PackageManager.GET_ACTIVITIES);
		return resolveInfo.size() > 0;
	}

	@Override
	public int getItemCount() {
		return pushBeans.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every holder comes from inflateViewHolder, which is what makes the cast in
		// onBindViewHolder hold.
		return inflateViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Rows are bound by adapter position into pushBeans, so the list must not shrink without
		// the adapter being notified.
		bindViewHolder((Viewholder) holder, position);
	}
}
