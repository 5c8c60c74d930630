/*
 * Lists subscription records, one card per SubscribeBean. Each card has a label and image chosen
 * by type code, a masked phone number, a start date, required traits and an age requirement. Each
 * optional line is hidden when StringUtils.isEmpty reports its field empty, so cards grow or
 * shrink with the data. The delete control posts message 10003 to the handler with the bean and
 * its position, and the handler decides what follows. Rows reuse a holder kept in the view tag.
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
import com.caldeno.mama.bean.SubscribeBean;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SubscribeListAdapter extends BaseAdapter {
	private Context context;
	private Handler handler;
	protected LayoutInflater inflater;
	private List<SubscribeBean> subscribes;
	private String logTag = "ShowImageAdapter";

	public SubscribeListAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		inflater = LayoutInflater.from(this.context);
		subscribes = new ArrayList<SubscribeBean>();
	}

	/**
	 * Null keeps the current list. A new list is logged and not redrawn here.
	 */
	public void setSubscribes(List<SubscribeBean> subscribes) {
		if (subscribes != null) {
			this.subscribes = subscribes;
			LogUtil.log(logTag,subscribes.toString());
		}
	}

	@Override
	public int getCount() {
		return subscribes.size();
	}

	@Override
	public Object getItem(int position) {
		return subscribes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		LogUtil.log(logTag, "position" + position);
		SubscribeHolder subscribeHolder;
		if (view == null) {
			subscribeHolder = new SubscribeHolder();
			view = inflater.inflate(R.layout.item_mysubscribe, null);
			subscribeHolder.avatar = (ImageView) view.findViewById(R.id.iv_img);
			subscribeHolder.nameText = (TextView) view.findViewById(R.id.tv_name);
			subscribeHolder.phoneText = (TextView) view.findViewById(R.id.tv_phone);
			subscribeHolder.expectedDateText = (TextView) view.findViewById(R.id.tv_yuchanqi);
			subscribeHolder.demandText = (TextView) view.findViewById(R.id.tv_xuqiu);
			subscribeHolder.deleteButton = (TextView) view.findViewById(R.id.tv_delete);
			subscribeHolder.ageText = (TextView) view.findViewById(R.id.tv_age);
			view.setTag(subscribeHolder);
		} else {
			subscribeHolder = (SubscribeHolder) view.getTag();
		}

		final SubscribeBean subscribe = subscribes.get(position);
		// Each known type code sets a fixed label and background drawable; SHORT_YS and SHORT_YYS
		// share one drawable.
		String type = subscribe.getType();
		if (!StringUtils.isEmpty(type)) {
			if (type.equals("YS")) {
				subscribeHolder.avatar.setBackgroundResource(R.drawable.nurse_addyuesao);
				subscribeHolder.nameText.setText("月嫂");
			} else if(type.equals("CRS")) {
				subscribeHolder.nameText.setText("催乳师");
				subscribeHolder.avatar.setBackgroundResource(R.drawable.nurse_addcuirushi);
			} else if(type.equals("YYS")) {
				subscribeHolder.nameText.setText("育婴师");
				subscribeHolder.avatar.setBackgroundResource(R.drawable.nurse_addyuyingshi);
			} else if(type.equals("SHORT_YS")) {
				subscribeHolder.nameText.setText("短期月嫂");
				subscribeHolder.avatar.setBackgroundResource(R.drawable.nurse_addduanqi);
			} else if(type.equals("SHORT_YYS")) {
				subscribeHolder.nameText.setText("短期育婴师");
				subscribeHolder.avatar.setBackgroundResource(R.drawable.nurse_addduanqi);
			}
		}

		if (!StringUtils.isEmpty(subscribe.getMobile())) {
			subscribeHolder.phoneText.setVisibility(View.VISIBLE);
			String mobile = subscribe.getMobile();
			// Keeps the first three characters and everything from index 7, replacing four
			// characters with asterisks: 12345678901 becomes 123****8901. The number needs at
			// least 7 characters for the second substring.
			String realMobile = mobile.substring(0,3) + "****" + mobile.substring(7);
			BaseActivity.setTextSafe(subscribeHolder.phoneText,"手机号码：" + realMobile);
		}else {
			subscribeHolder.phoneText.setVisibility(View.GONE);
		}

		if (!StringUtils.isEmpty(subscribe.getHireStartTime())) {
			subscribeHolder.expectedDateText.setVisibility(View.VISIBLE);
			String dateStr = subscribe.getHireStartTime();
			// Longer values are cut to their first 10 characters, so a 19-character date-time
			// string keeps only its first 10. Shorter values are shown as they are.
			if (dateStr.length() > 10) {
				dateStr = subscribe.getHireStartTime().substring(0, 10);
			}
			BaseActivity.setTextSafe(subscribeHolder.expectedDateText,"服务时间："  + dateStr);
		}else {
			subscribeHolder.expectedDateText.setVisibility(View.GONE);
		}

		// A null or empty field hides the line, so a recycled row does not keep text from an older
		// record.
		if (!StringUtils.isEmpty(subscribe.getNeedConditions())) {
			subscribeHolder.demandText.setVisibility(View.VISIBLE);
			BaseActivity.setTextSafe(subscribeHolder.demandText,"关注特点：" + subscribe.getNeedConditions());
		}else {
			subscribeHolder.demandText.setVisibility(View.GONE);
		}

		if (!StringUtils.isEmpty(subscribe.getAgeReq())) {
			subscribeHolder.ageText.setVisibility(View.VISIBLE);
			BaseActivity.setTextSafe(subscribeHolder.ageText,"阿姨年龄：" + subscribe.getAgeReq());
		}else {
			subscribeHolder.ageText.setVisibility(View.GONE);
		}

		// A new listener is attached on each bind, so the captured subscribe and position always
		// match the current row.
		subscribeHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Message message = handler.obtainMessage(10003);
				// The bean goes in obj and its position in arg1, whereas the image adapter's
				// messages carry only the position.
				message.obj = subscribe;
				message.arg1 = position;
				message.sendToTarget();
			}
		});
		return view;
	}

	class SubscribeHolder {
		ImageView avatar;
		TextView nameText;
		TextView phoneText;
		TextView expectedDateText;
		TextView demandText;
		TextView deleteButton;
		TextView ageText;
	}
}
