/*
 * Shows a list of store appointments, each row with store name, masked mobile number, arrival time
 * and stated need, plus a delete control. setOrders supplies the backing list, and getView reuses
 * rows through a ViewHolder kept in the view tag. The delete control does not change the list
 * itself. It posts message 10003 to the handler given at construction, carrying the order and its
 * position, and the handler's owner decides what happens next.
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
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.ShopOrderBean;
import com.caldeno.mama.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderAdapter extends BaseAdapter {
	String TAG = "ShopOrderAdapter";

	private Handler handler;
	protected LayoutInflater inflater;
	List<ShopOrderBean> orders;
	private Context context;

	public ShopOrderAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(this.context);
		orders = new ArrayList<ShopOrderBean>();
	}

	/**
	 * A null argument is ignored and the old list kept. A non-null list is held by reference.
	 */
	public void setOrders(List<ShopOrderBean> orders) {
		if (null != orders) {
			this.orders = orders;
			LogUtil.log(TAG, this.orders.toString());
		}
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int arg0) {
		return orders.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// -----属于优化ListView范围
		ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_mysubscribe, null);
			vh.name = (TextView) convertView.findViewById(R.id.tv_name);
			vh.image = (ImageView) convertView.findViewById(R.id.iv_img);
			vh.phone = (TextView) convertView.findViewById(R.id.tv_phone);
			vh.need = (TextView) convertView.findViewById(R.id.tv_xuqiu);
			vh.arrivalTime = (TextView) convertView.findViewById(R.id.tv_yuchanqi);
			vh.deleteButton = (TextView) convertView.findViewById(R.id.tv_delete);
			vh.age = (TextView) convertView.findViewById(R.id.tv_age);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		// The age field is hidden on every bind, including recycled rows.
		vh.age.setVisibility(View.GONE);
		final ShopOrderBean order = orders.get(position);

		String strPhoneBefore = order.getMobile();
		// Keeps the first three characters and everything from index 7 on, hiding the four in
		// between, so 12345678901 becomes 123****8901. The mobile string must be non-null and at
		// least 7 characters long.
		String strPhoneAfter = strPhoneBefore.substring(0,3)+"****"+strPhoneBefore.substring(7);
		BaseActivity.setTextSafe(vh.phone, "手机号码：" + strPhoneAfter);
		BaseActivity.setTextSafe(vh.name, order.getStoreName());
		// Only the first 10 characters are shown when the time is longer, so a 19-character value
		// is cut to 10. Shorter values appear whole, and the value must be non-null.
		if (order.getReceiveTime().length() > 10) {
			BaseActivity.setTextSafe(vh.arrivalTime, "到店时间：" + order.getReceiveTime().substring(0, 10));
		} else {
			BaseActivity.setTextSafe(vh.arrivalTime, "到店时间：" + order.getReceiveTime());
		}
		BaseActivity.setTextSafe(vh.need, "预约需求：" + order.getNeed());
		vh.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The handler must be non-null. The position goes in arg1 so the receiver knows
				// which row index the order came from.
				Message msg = handler.obtainMessage(10003);
				msg.obj = order;
				msg.arg1 = position;
				msg.sendToTarget();
			}
		});
		return convertView;
	}
	class ViewHolder {
		TextView name;
		TextView arrivalTime;
		TextView phone;
		TextView need;
		TextView deleteButton;
		ImageView image;
		TextView age;
	}
}
