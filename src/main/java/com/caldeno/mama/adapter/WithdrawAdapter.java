/*
 * Lists withdrawal records in swipeable rows. The swipe base adapter builds rows through
 * generateView and binds them through fillValues. fillValues stores the row's position in the view
 * tag, and the click listener added in generateView reads that tag to open the detail screen for
 * the record's id. The delete button in the swipe menu posts a message with code 10003 to the
 * caller's handler and closes the row. The status code is turned into readable text.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.caldeno.mama.activity.account.AccountWithdrawDetailActivity;
import com.caldeno.mama.bean.WithdrawListBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class WithdrawAdapter extends BaseSwipeAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Starts empty and is replaced, never copied, by setWithdrawals.
	 */
	private List<WithdrawListBean> withdrawals;
	Message message = null;
	private Handler handler;

	public WithdrawAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		this.inflater = LayoutInflater.from(this.context);
		this.withdrawals = new ArrayList<>();
	}

	public void setWithdrawals(List<WithdrawListBean> withdrawals) {
		if (withdrawals != null) {
			this.withdrawals = withdrawals;
		}
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		// Names the SwipeLayout inside item_withdraw. fillValues looks the same view up through
		// this method.
		return R.id.swipe;
	}

	@Override
	public View generateView(final int position, ViewGroup group) {

		final View v = inflater.inflate(R.layout.item_withdraw, group, false);
		// Set once per inflated view. The position is read from the tag when the row is clicked,
		// so a reused view opens the record it is currently showing.
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				AnalyticsHelper.sendEventAsync("myTixianRecodeVC_itemclick_detailVC", "我的提现记录界面点击列表项事件");
				Intent intent = new Intent(context, AccountWithdrawDetailActivity.class);
				// The record id is passed to the detail activity as a string extra named "id".
				intent.putExtra("id",""+withdrawals.get((Integer) v.getTag()).getId());
				context.startActivity(intent);
			}
		});
		return v;
	}

	@Override
	public int getCount() {
		// Returns 0 when the list is null.
		return withdrawals != null ? withdrawals.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return withdrawals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void fillValues(final int position, View view) {

		// The tag must be set here, before any click, because the generateView listener depends on
		// it.
		view.setTag(position);
		final SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));

		LinearLayout menu = (LinearLayout) view.findViewById(R.id.ll_menu);

		//删除按钮
		TextView btn_del = (TextView) view.findViewById(R.id.recent_del_btn);
		btn_del.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// The message carries the record id in obj and the row position in arg1. The owner
				// of the handler decides what code 10003 does with them. The row is closed after
				// sending.
				Message message = handler.obtainMessage(10003);
				message.obj = withdrawals.get(position).getId();
				message.arg1 = position;
				message.sendToTarget();
				swipeLayout.close();
			}
		});


		TextView tvMsg = (TextView) view.findViewById(R.id.tv_message);
		TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
		TextView tvJiFen = (TextView) view.findViewById(R.id.tv_jifen);
		LinearLayout ll_withdrawal = (LinearLayout) view.findViewById(R.id.ll_withdrawal);

		// This raw status text is overwritten by the mapping below.
		tvMsg.setText(withdrawals.get(position).getStatus());
		tvTime.setText(withdrawals.get(position).getCreateTime());
		// The amount is shown with a leading "+".
		tvJiFen.setText("+" + withdrawals.get(position).getPrice());

		// Status "0" shows as waiting, "1" as processing, "2" as succeeded, and any other value as
		// failed. The status must not be null, since equals is called on it.
		if (withdrawals.get(position).getStatus().equals("0")) {
			tvMsg.setText("等待处理");
		} else if (withdrawals.get(position).getStatus().equals("1")) {
			tvMsg.setText("处理中");
		} else if (withdrawals.get(position).getStatus().equals("2")) {
			tvMsg.setText("处理成功");
		} else {
			tvMsg.setText("处理失败");
		}


	}
}
