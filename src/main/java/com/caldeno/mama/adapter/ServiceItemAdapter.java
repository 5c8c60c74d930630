/*
 * Lays out rows of an icon and a title for several screens. A type string picks which Skill fields
 * are shown and how big the icon is. "skill", "fuwu" and "shopqiniu" use a square icon a tenth of
 * the screen width; "baozhang" uses a thirteenth, with small text and a tinted background. Only
 * "fuwu" rows react to taps, opening a web page for the skill's id in WebViewActivity. An image is
 * loaded at the icon size when its URL is non-empty, otherwise a bundled logo is shown. For any
 * other type the row is returned without binding.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.activity.WebViewActivity;
import com.caldeno.mama.bean.Skill;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ServiceItemAdapter  extends BaseAdapter {
	private Context context;
	private Handler handler;
	private LayoutInflater inflater;
	private List<Skill> skills;
	private String type;

	public ServiceItemAdapter(Context context, Handler handler,String type) {
		this.context = context;
		this.handler = handler;
		this.type = type;
		inflater = LayoutInflater.from(this.context);
		skills = new ArrayList<Skill>();
	}

	/**
	 * Null keeps the current list, and nothing is redrawn here.
	 */
	public void setSkills(List<Skill> skills) {
		if (skills != null) {
			this.skills = skills;
		}
	}

	@Override
	public int getCount() {
		return skills.size();
	}

	@Override
	public Object getItem(int position) {
		return skills.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(final int position, View view, ViewGroup arg2) {
		ServiceItemHolder serviceItemHolder;
		if (view == null) {
			serviceItemHolder = new ServiceItemHolder();
			view = inflater.inflate(R.layout.item_baozhang, null);
			serviceItemHolder.icon = (SimpleDraweeView) view.findViewById(R.id.iv_tubiao);
			serviceItemHolder.titleText = (TextView) view.findViewById(R.id.tv_baozhang);
			serviceItemHolder.promiseContainer = (LinearLayout) view.findViewById(R.id.ll_promisemore);
			view.setTag(serviceItemHolder);
		} else {
			serviceItemHolder = (ServiceItemHolder) view.getTag();
		}
		// final so the "fuwu" click listener captures this row's skill.
		final Skill skill = skills.get(position);
		if ("skill".equals(type)) {
			LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) serviceItemHolder.icon.getLayoutParams();
			// On a 1080 px wide screen the icon is 108 px square, and the image is requested at
			// that width in both dimensions.
			imageParams.width = MyApplication.getScreenWidth()/10;
			imageParams.height = MyApplication.getScreenWidth()/10;
			serviceItemHolder.icon.setLayoutParams(imageParams);
			if(!StringUtils.isEmpty(skill.getLogo())){
				BaseActivity.loadResizedImage(serviceItemHolder.icon,skill.getLogo(),imageParams.width,imageParams.width);
			}else {
				serviceItemHolder.icon.setImageResource(R.drawable.app4_logo);
			}
			BaseActivity.setTextSafe(serviceItemHolder.titleText,skill.getTitle());
		} else if("fuwu".equals(type)) {
			LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) serviceItemHolder.icon.getLayoutParams();
			imageParams.width = MyApplication.getScreenWidth()/10;
			imageParams.height = MyApplication.getScreenWidth()/10;
			serviceItemHolder.icon.setLayoutParams(imageParams);
			if(!StringUtils.isEmpty(skill.getLogo())){
				BaseActivity.loadResizedImage(serviceItemHolder.icon,skill.getLogo(),imageParams.width,imageParams.width);
			}else {
				serviceItemHolder.icon.setImageResource(R.drawable.app4_logo);
			}
			BaseActivity.setTextSafe(serviceItemHolder.titleText,skill.getTitle());
			// The listener is set on the whole row, not only the icon.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					Intent intent = new Intent(context, WebViewActivity.class);
					// The id is appended to the query string: id 42 gives BASE_URL followed by
					// app/nurseJobServiceInfo/showHtml5?id=42.
					String url = UrlConfig.BASE_URL + "app/nurseJobServiceInfo/showHtml5?id="+ skill.getId();
					LogUtil.log("url    "+url);
					intent.putExtra("url", url);
					// These rows pass the string "skill" as the type extra.
					intent.putExtra("type","skill");
					context.startActivity(intent);
				}
			});
		}else if("shopqiniu".equals(type)) {
			// "shopqiniu" reads image and name instead of logo and title.
			LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) serviceItemHolder.icon.getLayoutParams();
			imageParams.width = MyApplication.getScreenWidth()/10;
			imageParams.height = MyApplication.getScreenWidth()/10;
			serviceItemHolder.icon.setLayoutParams(imageParams);
			if(!StringUtils.isEmpty(skill.getImage())){
				BaseActivity.loadResizedImage(serviceItemHolder.icon,skill.getImage(),imageParams.width,imageParams.width);
			}else{
				serviceItemHolder.icon.setImageResource(R.drawable.app4_logo);
			}
			BaseActivity.setTextSafe(serviceItemHolder.titleText,skill.getName());
		}else if("baozhang".equals(type)) {
			LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) serviceItemHolder.icon.getLayoutParams();
			// On a 1080 px screen this gives 83 px, because integer division drops the fraction of
			// 83.08.
			imageParams.width = MyApplication.getScreenWidth()/13;
			imageParams.height = MyApplication.getScreenWidth()/13;
			serviceItemHolder.icon.setLayoutParams(imageParams);
			if(!StringUtils.isEmpty(skill.getLogo())){
				BaseActivity.loadResizedImage(serviceItemHolder.icon,skill.getLogo(),imageParams.width,imageParams.width);
			}else {
				serviceItemHolder.icon.setImageResource(R.drawable.app4_logo);
			}
			BaseActivity.setTextSafe(serviceItemHolder.titleText,skill.getTitle());
			// setTextSize with a bare float is in scaled pixels, so the 8 sp text follows the
			// user's font scale.
			serviceItemHolder.titleText.setTextSize(8);
			// The container is tinted only for this type.
			serviceItemHolder.promiseContainer.setBackgroundColor(ContextCompat.getColor(context,R.color.articletext_backcolor));
		}
		return view;
	}

	class ServiceItemHolder {
		SimpleDraweeView icon;
		TextView titleText;
		LinearLayout promiseContainer;
	}
}
