/*
 * Binds Coupon objects to coupon-card rows. Status and type pick the card background and the tip
 * label, and the start and end times become a dotted date range or a fixed phrase. The rule
 * decides whether the amount shows as money, a discount or free text. setCoupons replaces the list
 * and refreshes the view, and getView rewrites every field of a recycled row so nothing carries
 * over from the coupon it last showed.
 */
package com.caldeno.mama.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.Coupon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<Coupon> coupons;

	public CouponAdapter(Context context) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		coupons = new ArrayList<Coupon>();
	}

	/**
	 * A null list keeps the current one, but notifyDataSetChanged runs either way.
	 */
	public void setCoupons(List<Coupon> coupons) {
		if (coupons != null) {
			this.coupons = coupons;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CouponViewHolder holder = null;
		if (convertView == null) {
			holder = new CouponViewHolder();
			convertView = inflater.inflate(R.layout.item_coupon_welfare_new,
					null);
			holder.useLayout = (LinearLayout) convertView
					.findViewById(R.id.mLlCouponUse);
			holder.tips = (TextView) convertView
					.findViewById(R.id.mTxtCouponTips);
			holder.money = (TextView) convertView
					.findViewById(R.id.mTxtCouponMoney);
			holder.icon = (ImageView) convertView.findViewById(R.id.mIvIcon);
			holder.name = (TextView) convertView
					.findViewById(R.id.mTxtCouponName);
			holder.deadline = (TextView) convertView
					.findViewById(R.id.mTxtCouponDeadDate);
			holder.belong = (TextView) convertView
					.findViewById(R.id.mTxtCouponBelong);
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		Coupon coupon = coupons.get(position);
		// Hidden on every bind, so this adapter never shows the icon.
		holder.icon.setVisibility(View.GONE);
		// type: all 为通用券
		// status: use 可用, used 已用, stale 过期, 其余为失效
		// rule: wumenkanjian、timeLength、manjian 显示金额, zhekou 显示折扣, mianfei 免费
		String status = coupon.getStatus();
		if (status.equals("use")) {// 可使用
			if (coupon.getType().equals("all")) {// 通用券
				holder.useLayout
						.setBackgroundResource(R.drawable.icon_coupon_normal);
				holder.tips.setText("通用券");
			} else {
				holder.useLayout
						.setBackgroundResource(R.drawable.icon_coupon_normal);
				holder.tips.setText("  使用\n优惠券");
			}
		} else {
			holder.useLayout
					.setBackgroundResource(R.drawable.icon_coupon_unusable);
			if (status.equals("used")) {// 已使用
				holder.tips.setText("已使用");
			} else if (status.equals("stale")) {// 已过期
				holder.tips.setText("已过期");
			} else {// 无效
				holder.tips.setText("已失效");
			}
		}

		BaseActivity.setTextSafe(holder.name, "" + coupon.getName());
		BaseActivity.setTextSafe(holder.belong,
				coupon.getSubheading() == null ? "" : coupon.getSubheading());
		// Keeps only the first 10 characters, the yyyy-MM-dd part, so a value with a time after it
		// still parses in formatDate. Shorter strings pass through unchanged.
		String startTime = coupon.getStartTime();
		if (startTime != null && startTime.length() >= 10) {
			startTime = startTime.substring(0, 10);
		}
		String endTime = coupon.getEndTime();
		if (endTime != null && endTime.length() >= 10) {
			endTime = endTime.substring(0, 10);
		}

		// Time-limited coupons need both ends, and a missing one shows the invalid-date text
		// instead of a half range. Coupons without the flag read as valid long-term.
		if (coupon.iseAging()) {
			if (startTime != null && endTime != null) {
				BaseActivity.setTextSafe(holder.deadline,
						formatDate(startTime) + "-" + formatDate(endTime));
			} else {
				BaseActivity.setTextSafe(holder.deadline, "日期无效");
			}

		} else {
			BaseActivity.setTextSafe(holder.deadline, "长期有效");
		}

		String rule = coupon.getRule();
		// Cleared first so a recycled row never keeps an old amount when the rule is null or
		// unknown.
		holder.money.setText("");
		if (rule != null) {
			switch (rule) {
			case "wumenkanjian":
				holder.money.setText("￥" + coupon.getMoney());
				break;
			case "timeLength":
				holder.money.setText("￥" + coupon.getMoney());
				break;
			case "manjian":
				holder.money.setText("￥" + coupon.getMoney());
				break;
			case "zhekou":
				// The discount is the subtract value times ten, with a trailing ".0" dropped: 0.75
				// gives "7.5折", and 0.5 gives "5.0" and then "5折".
				String strSubtract = "" + coupon.getSubtract() * 10.0;
				if (strSubtract.endsWith(".0")) {
					strSubtract = strSubtract.substring(0,
							strSubtract.length() - 2);
				} else if (strSubtract.endsWith("0")) {
					strSubtract = strSubtract.substring(0,
							strSubtract.length() - 1);
				}
				holder.money.setText(strSubtract + "折");
				break;
			case "mianfei":
				// Falls back to the fixed free text when the coupon has no rule message.
				holder.money
						.setText(coupon.getRuleMsg() == null ? "免费" : coupon
								.getRuleMsg());
				break;
			default:
				break;
			}
		}

		return convertView;
	}

	/**
	 * Rewrites a yyyy-MM-dd string with dots as separators. Null or empty input, or text that does
	 * not parse, returns an empty string, and a parse failure is only printed.
	 */
	private String formatDate(String date) {
		String result = "";
		if (date != null && date.length() > 0) {
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy.MM.dd");
			try {
				result = sdf2.format(sdf1.parse(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	class CouponViewHolder {
		ImageView icon;
		LinearLayout useLayout;// 优惠券状态布局
		TextView tips;// 优惠券类型名称（使用、已使用、已失效、通用券...）
		TextView money;// 优惠额度
		TextView name;// 优惠券标题
		TextView deadline;// 有效期
		TextView belong;// 副标题
	}
}
