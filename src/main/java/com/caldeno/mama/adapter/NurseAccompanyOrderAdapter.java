/*
 * Shows a list of NurseAccompanyOrder items as rows with order fields and up to three action
 * buttons. The labels and actions of those buttons depend on the order's status code. Payment,
 * refund request, refund details and customer-service chat open directly from the context. Cancel,
 * delete, confirm-service and a plain row tap are instead posted to the Handler given at
 * construction, carrying only the row position, so the handler's owner does the work. Rows are
 * recycled through a view holder kept in the view tag, and the data arrives through setOrders.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.account.ServerOrderApplyforRefundActivity;
import com.caldeno.mama.activity.account.ServerOrderRefundDetailActivity;
import com.caldeno.mama.activity.home.NurseOrderPay;
import com.caldeno.mama.bean.NurseAccompanyOrder;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.MoneyFormatter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class NurseAccompanyOrderAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	/**
	 * Starts as an empty list, so getCount is 0 before setOrders. After setOrders this is the
	 * caller's own list, not a copy, so later changes to it appear on the next refresh.
	 */
	private List<NurseAccompanyOrder> orders;
	/**
	 * Receives every action this adapter does not perform itself: message codes 10006, 10026,
	 * 10003 and 10028, each with the row position as an Integer in obj.
	 */
	private Handler handler;

	public NurseAccompanyOrderAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		this.inflater = LayoutInflater.from(context);
		orders = new ArrayList<NurseAccompanyOrder>();
	}

	/**
	 * A null argument is ignored and the previous list stays. Nothing here calls
	 * notifyDataSetChanged, so the caller must do that for the list view to redraw.
	 */
	public void setOrders(List<NurseAccompanyOrder> orders) {
		if (orders != null) {
			this.orders = orders;
		}
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an id follows the slot, not the order, when the
		// list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		NurseAccompanyOrderAdapter.OrderViewHolder holder = null;
		// Inflation and the findViewById lookups run only for a new row; a recycled row takes its
		// holder back from the tag.
		if (convertView == null) {
			holder = new NurseAccompanyOrderAdapter.OrderViewHolder();
			convertView = inflater.inflate(R.layout.item_nurseaccompany, null);
			holder.orderNoView = (TextView) convertView
					.findViewById(R.id.tv_bianhao);
			holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.totalPriceView = (TextView) convertView.findViewById(R.id.tv_totalprice);
			holder.totalDayView = (TextView) convertView.findViewById(R.id.tv_totalday);
			holder.rightButton = (TextView) convertView
					.findViewById(R.id.tv_right);
			holder.centerButton = (TextView) convertView
					.findViewById(R.id.tv_center);
			holder.leftButton = (TextView) convertView.findViewById(R.id.tv_left);
			convertView.setTag(holder);
		} else {
			holder = (NurseAccompanyOrderAdapter.OrderViewHolder) convertView.getTag();
		}
		// order is final so the payment and refund listeners can put it or its id into their
		// intents.
		final NurseAccompanyOrder order = orders.get(position);
		BaseActivity.setTextSafe(holder.orderNoView, order.getCreateTime());
		BaseActivity.setTextSafe(holder.nameView, order.getName());
		BaseActivity.setTextSafe(holder.priceView, "￥" + order.getPrice());
		// Each time is cut to its first ten characters, so getStartTime and getEndTime must be
		// non-null and at least ten characters long, or substring throws.
		BaseActivity.setTextSafe(holder.timeView, "服务时间：" + order.getStartTime().substring(0,10)+"-"+order.getEndTime().substring(0,10));
		BaseActivity.setTextSafe(holder.totalPriceView, "￥" + MoneyFormatter.format(order.getTotalPrice()+""));
		BaseActivity.setTextSafe(holder.totalDayView, "共"+order.getDays()+"天"+"   总金额：");
		// Status codes are compared as strings. Each case sets visibility, background, text
		// colour, text and listener for every button it shows, because a recycled row still
		// carries the previous order's settings.
		switch (order.getStatus()) {
		// Closed (已关闭): left and center buttons are hidden and the right one becomes a gray delete
		// button.
		case "0":
			BaseActivity.setTextSafe(holder.statusView, "已关闭");
			holder.leftButton.setVisibility(View.GONE);
			holder.centerButton.setVisibility(View.GONE);
			holder.rightButton.setVisibility(View.VISIBLE);
			holder.rightButton
					.setBackgroundResource(R.drawable.shape_button_gray14);
			holder.rightButton.setTextColor(Color.parseColor("#666666"));
			holder.rightButton.setText("删除订单");
			holder.rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					deleteOrder(position);
				}
			});
			
			break;
		// Awaiting payment (待付款): chat on the left, cancel in the center, and the only red button,
		// pay, on the right.
		case "10":
			BaseActivity.setTextSafe(holder.statusView, "待付款");
			holder.leftButton.setVisibility(View.VISIBLE);
			holder.leftButton
					.setBackgroundResource(R.drawable.shape_button_gray14);
			holder.leftButton.setTextColor(Color.parseColor("#666666"));
			holder.leftButton.setText("在线客服");
			holder.leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					// Opens the customer-service chat; every status that shows a chat button makes
					// this same call.
					UnicornHelper.openConsultService(context,171416,0, "示例助手","","预约陪护订单","", null);
				}
			});
			holder.centerButton.setVisibility(View.VISIBLE);
			holder.centerButton
					.setBackgroundResource(R.drawable.shape_button_gray14);
			holder.centerButton.setTextColor(Color.parseColor("#666666"));
			holder.centerButton.setText("取消订单");
			holder.centerButton.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					cancelOrder(position);
				}
			});
			holder.rightButton.setVisibility(View.VISIBLE);
			holder.rightButton
					.setBackgroundResource(R.drawable.shape_button_red14);
			holder.rightButton.setTextColor(Color.parseColor("#FFFFFF"));
			holder.rightButton.setText("去支付");
			holder.rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					AnalyticsHelper.sendEventAsync("peihushiOrderListVC_pay_confirmOrderVC","陪护师订单列表点击“去支付”");
					// The payment screen gets the whole order under the key "subscribe" with type
					// "subscribe", so NurseAccompanyOrder must be storable as an intent extra.
					Intent in = new Intent(context, NurseOrderPay.class);
					in.putExtra("type","subscribe");
					in.putExtra("subscribe",order);
					context.startActivity(in);
				}
			});
			break;
		// Awaiting service (待服务): chat on the left, a refund action in the center, confirm service
		// on the right.
		case "20":
			BaseActivity.setTextSafe(holder.statusView, "待服务");
			holder.leftButton.setVisibility(View.VISIBLE);
			holder.leftButton
					.setBackgroundResource(R.drawable.shape_button_gray14);
			holder.leftButton.setTextColor(Color.parseColor("#666666"));
			holder.leftButton.setText("在线客服");
			holder.leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					UnicornHelper.openConsultService(context,171416,0, "示例助手","","预约陪护订单","", null);
				}
			});
			holder.centerButton.setVisibility(View.VISIBLE);
			holder.centerButton
					.setBackgroundResource(R.drawable.shape_button_gray14);
			holder.centerButton.setTextColor(Color.parseColor("#666666"));
			// Only a refund status of exactly "0" offers a new refund request; any other value,
			// null included, shows refund details instead. Statuses 30 and 50 repeat this rule on
			// the left button.
			if (order.getRefundStatus() != null && "0".equals(order.getRefundStatus())) {
				holder.centerButton.setText("申请退款");
				holder.centerButton.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						AnalyticsHelper.sendEventAsync("peihushiOrderListVC_refund_refundVC","陪护师订单列表点击“申请退款”事件");
						// The refund request screen receives the full order, while the details
						// screen below receives only the order id; both use type "hospitalPrice".
						Intent in = new Intent(context, ServerOrderApplyforRefundActivity.class);
						in.putExtra("order", order);
						in.putExtra("type", "hospitalPrice");
						context.startActivity(in);
					}
				});
			}else{
				holder.centerButton.setText("退款详情");
				holder.centerButton.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						AnalyticsHelper.sendEventAsync("peihushiOrderListVC_refund_refundDetailVC","陪护师订单列表点击“退款详情”事件");
						Intent in = new Intent(context, ServerOrderRefundDetailActivity.class);
						in.putExtra("type", "hospitalPrice");
						in.putExtra("id", order.getId());
						context.startActivity(in);
					}
				});
			}
			holder.rightButton.setVisibility(View.VISIBLE);
			holder.rightButton
					.setBackgroundResource(R.drawable.shape_button_gray14);
			holder.rightButton.setTextColor(Color.parseColor("#666666"));
			holder.rightButton.setText("确认服务");
			holder.rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					confirmService(position);
				}
			});
			break;
		// In service (服务中): same actions as status 20, but the refund action moves to the left and
		// chat to the center.
		case "30":
			BaseActivity.setTextSafe(holder.statusView, "服务中");
			holder.leftButton.setVisibility(View.VISIBLE);
			holder.leftButton
					.setBackgroundResource(R.drawable.shape_button_gray14);
			holder.leftButton.setTextColor(Color.parseColor("#666666"));
			if (order.getRefundStatus() != null && "0".equals(order.getRefundStatus())) {
				holder.leftButton.setText("申请退款");
				holder.leftButton.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						AnalyticsHelper.sendEventAsync("peihushiOrderListVC_refund_refundVC","陪护师订单列表点击“申请退款”事件");
						Intent in = new Intent(context, ServerOrderApplyforRefundActivity.class);
						in.putExtra("order", order);
						in.putExtra("type", "hospitalPrice");
						context.startActivity(in);
					}
				});
			}else{
				holder.leftButton.setText("退款详情");
				holder.leftButton.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						AnalyticsHelper.sendEventAsync("peihushiOrderListVC_refund_refundDetailVC","陪护师订单列表点击“退款详情”事件");
						Intent in = new Intent(context, ServerOrderRefundDetailActivity.class);
						in.putExtra("type", "hospitalPrice");
						in.putExtra("id", order.getId());
						context.startActivity(in);
					}
				});
			}
			holder.centerButton.setVisibility(View.VISIBLE);
			holder.centerButton
					.setBackgroundResource(R.drawable.shape_button_gray14);
			holder.centerButton.setTextColor(Color.parseColor("#666666"));
			holder.centerButton.setText("在线客服");
			holder.centerButton.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					UnicornHelper.openConsultService(context,171416,0, "示例助手","","预约陪护订单","", null);
				}
			});
			holder.rightButton.setVisibility(View.VISIBLE);
			holder.rightButton
					.setBackgroundResource(R.drawable.shape_button_gray14);
			holder.rightButton.setTextColor(Color.parseColor("#666666"));
			holder.rightButton.setText("确认服务");
			holder.rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					confirmService(position);
				}
			});
			break;
		// Service complete (服务完成): laid out like status 30, except the right button deletes the
		// order instead of confirming service.
		case "50":
			BaseActivity.setTextSafe(holder.statusView, "服务完成");
			holder.leftButton.setVisibility(View.VISIBLE);
			holder.leftButton
					.setBackgroundResource(R.drawable.shape_button_gray14);
			holder.leftButton.setTextColor(Color.parseColor("#666666"));
			if (order.getRefundStatus() != null && "0".equals(order.getRefundStatus())) {
				holder.leftButton.setText("申请退款");
				holder.leftButton.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						AnalyticsHelper.sendEventAsync("peihushiOrderListVC_refund_refundVC","陪护师订单列表点击“申请退款”事件");
						Intent in = new Intent(context, ServerOrderApplyforRefundActivity.class);
						in.putExtra("order", order);
						in.putExtra("type", "hospitalPrice");
						context.startActivity(in);
					}
				});
			}else{
				holder.leftButton.setText("退款详情");
				holder.leftButton.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						AnalyticsHelper.sendEventAsync("peihushiOrderListVC_refund_refundDetailVC","陪护师订单列表点击“退款详情”事件");
						Intent in = new Intent(context, ServerOrderRefundDetailActivity.class);
						in.putExtra("type", "hospitalPrice");
						in.putExtra("id", order.getId());
						context.startActivity(in);
					}
				});
			}
			holder.centerButton.setVisibility(View.VISIBLE);
			holder.centerButton
					.setBackgroundResource(R.drawable.shape_button_gray14);
			holder.centerButton.setTextColor(Color.parseColor("#666666"));
			holder.centerButton.setText("在线客服");
			holder.centerButton.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					UnicornHelper.openConsultService(context,171416,0, "示例助手","","预约陪护订单","", null);
				}
			});
			holder.rightButton.setVisibility(View.VISIBLE);
			holder.rightButton
					.setBackgroundResource(R.drawable.shape_button_gray14);
			holder.rightButton.setTextColor(Color.parseColor("#666666"));
			holder.rightButton.setText("删除订单");
			holder.rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					deleteOrder(position);
				}
			});
			break;

		}

		// A tap on the row outside the buttons sends code 10006 with the position; the buttons
		// have their own click listeners and take their own taps.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Message msg = handler.obtainMessage(10006);
				msg.obj = position;
				msg.sendToTarget();
			}

		});
		return convertView;
	}


	/**
	 * Keeps a row's views so findViewById runs once per inflated row rather than on every bind.
	 */
	class OrderViewHolder {
		TextView orderNoView;
		TextView statusView;
		TextView nameView;
		TextView priceView;
		TextView timeView;
		TextView totalPriceView;
		TextView totalDayView;
		TextView rightButton;
		TextView centerButton;
		TextView leftButton;
	}

	/**
	 * Posts code 10026 with the boxed position to the handler's thread. The handler receives only
	 * the position, not the order, and must look the order up itself.
	 */
	private void cancelOrder(Integer position) {
		Message msg = handler.obtainMessage(10026);
		msg.obj = position;
		msg.sendToTarget();
	}

	/**
	 * Same pattern with code 10003; reached from both the closed and the completed statuses.
	 */
	private void deleteOrder(Integer position) {
		Message msg = handler.obtainMessage(10003);
		msg.obj = position;
		msg.sendToTarget();
	}

	/**
	 * Same pattern with code 10028; reached from the awaiting-service and in-service statuses.
	 */
	private void confirmService(Integer position) {
		Message msg = handler.obtainMessage(10028);
		msg.obj = position;
		msg.sendToTarget();
	}
}
