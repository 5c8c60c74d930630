/*
 * Ovulation-period calculator: the user picks the last period date and enters the period length
 * and the cycle length. The values go to the server, and the returned list is passed on to
 * OvulatoryPeriodDetailsActivity. As on the baby-food screen, the title's star toggles the tool's
 * favourite flag, matching stored tools by name and saving through ToolsUrlDao. The calculate
 * button is disabled just before the details screen starts and is enabled again in onResume.
 */
package com.caldeno.mama.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.database.ToolsUrlDao;
import com.caldeno.mama.bean.OvulatoryPeriodBean;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class OvulatoryPeriodActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener{

	
	@BindView(R.id.top_title)
	MyTitleView mMyTitleView;
	
	@BindView(R.id.tv_time)
	TextView tv_time;
	@BindView(R.id.et_days)
	EditText et_days;
	@BindView(R.id.et_zhouqi)
	EditText et_zhouqi;
	@BindView(R.id.tv_jisuan)
	TextView tv_jisuan;
	
	private Context context;
	Intent intent;
	ToolsUrlBean toolsUrl;
	List<ToolsUrlBean> toolsUrls;
	List<String> favoriteNames;
	String currentName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ovulatory_period);
		context = OvulatoryPeriodActivity.this;
		ButterKnife.bind(this);
		
		intent = getIntent();
		toolsUrl = (ToolsUrlBean) intent.getSerializableExtra("tools");
		
		// Read before initView, which chooses the star image from it.
		toolsUrls =  new ToolsUrlDao(context).listByUser();
		initView();
		initDates();
		

		tv_time.setText(startDateLabel);
	}
	
	

	@Override
	protected void initView() {
		mMyTitleView.setVisibility(View.VISIBLE);
		mMyTitleView.setLeftBtnListener(OvulatoryPeriodActivity.this);
		mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
		mMyTitleView.setLeftBackGround(R.drawable.red_back);
		mMyTitleView.setRightButtonVisibility(View.VISIBLE);
		// The stored user id, or 0 when none is stored, is set on the tool before a possible save.
		Integer id =	MyApplication.prefs.getInt("id", 0);
		toolsUrl.setUserId(id);
		currentName = toolsUrl.getName();
		favoriteNames = new ArrayList<String>();
		for(ToolsUrlBean bean : toolsUrls){
			if(bean.isSelect()){
				favoriteNames.add(bean.getName());
			}
		}
		if(favoriteNames.contains(currentName)){
			mMyTitleView.setRightImageResource(R.drawable.shoucang_rightselect);
		}else{
			mMyTitleView.setRightImageResource(R.drawable.shoucang_right);
		}
		mMyTitleView.setRightBtnListener(OvulatoryPeriodActivity.this);
		// The title is fixed text, while favourite matching still uses the tool's name held in
		// currentName.
		mMyTitleView.setTitle("排卵期计算器");

	}
	
	public void onResume() {
		super.onResume();
		// Reverses the disable done in handleList, so the button works again after returning from
		// the details screen.
		tv_jisuan.setClickable(true);
	}
	
	
	public void onPause() {
		super.onPause();
		// The page view is reported on every pause, so each time the screen is left.
		AnalyticsHelper.sendPageViewAsync("ovulationCountVC", "排卵期计算页面");
	}

	@OnClick({R.id.tv_time,R.id.tv_jisuan})
	@Instrumented
	public void onClick(View arg0){
		VdsAgent.onClick(this, arg0);
		switch (arg0.getId()) {
		case R.id.tv_time:
			showDatePicker(tv_time,"babyTime");
			break;
		case R.id.tv_jisuan:
			// Fields are checked in the order period length, cycle length, date; the first empty
			// one shows its toast and no request is sent. Values are sent as typed, with no
			// numeric parsing here.
			String time = tv_time.getText().toString();
			String days = et_days.getText().toString();
			String zhouqi = et_zhouqi.getText().toString();
			if(StringUtils.isEmpty(days)){
				showToast("请填写经期天数！");
				return;
			}
			if(StringUtils.isEmpty(zhouqi)){
				showToast("请填写月经周期天数！");
				return;
			}
			if(StringUtils.isEmpty(time)){
				showToast("请选择末次月经日期！");
				return;
			}
			requestPeriod(days,zhouqi,time);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void initData() {
	}
	@Override
	protected void onHandleMessage(Message arg0) {
		
	}
	
	private void requestPeriod(String days,String zhouqi,String time) {
			// Only onNext is overridden, so failures are left to BaseSubscriber and the button
			// stays clickable.
			NetWorks.getOvulatoryPeriod(days,zhouqi,time, new BaseSubscriber(context){
				
				@Override
				public void onNext(Object t) {
					handleList((List<OvulatoryPeriodBean>)t);
				}
				
				public void handleList(List<OvulatoryPeriodBean> data){
					super.onNext(data);
					tv_jisuan.setClickable(false);
					// Reuses the launching Intent, so the details screen also receives its tools
					// extra; the cast needs the returned list to be Serializable at runtime.
					intent.setClass(context, OvulatoryPeriodDetailsActivity.class);
					intent.putExtra("days", (Serializable) data);
					startActivity(intent);
				}
			});
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Override
	public void onRightClick() {
		// Same toggle as on the baby-food screen: flips and saves the select flag and keeps
		// favoriteNames in step.
		if(favoriteNames.contains(currentName)){
			favoriteNames.remove(currentName);
			toolsUrl.setSelect(false);
			new ToolsUrlDao(context).saveOrUpdate(toolsUrl);
			mMyTitleView.setRightImageResource(R.drawable.shoucang_right);
			showToast("取消收藏成功！");
		}else{
			favoriteNames.add(currentName);
			toolsUrl.setSelect(true);
			new ToolsUrlDao(context).saveOrUpdate(toolsUrl);
			mMyTitleView.setRightImageResource(R.drawable.shoucang_rightselect);
			showToast("收藏成功！");
		}
		
	}

}
