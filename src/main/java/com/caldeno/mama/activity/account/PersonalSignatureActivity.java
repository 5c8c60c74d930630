/*
 * Displays a layout whose title bar shows only a left back button. The activity registers itself
 * as that button's listener and finishes when the button is pressed.
 */
package com.caldeno.mama.activity.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alidao.mama.R;
import com.caldeno.mama.widget.MyTitleView;

public class PersonalSignatureActivity extends Activity implements MyTitleView.LeftBtnListener {

	private MyTitleView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_signature);
		// findViews must run first, because initTitleBar uses titleView, which stays null until it
		// is found.
		findViews();
		initTitleBar();
	}

	/**
	 * 初始化上方titlebar
	 */
	private void initTitleBar() {
		titleView.setVisibility(View.VISIBLE);
		titleView.setLeftBtnListener(this);
		titleView.setLeftButtonVisibility(View.VISIBLE);
		titleView.setLeftBackGround(R.drawable.red_back);
		titleView.setRightButtonVisibility(View.GONE);
		titleView.setTitle("修改个性签名");
	}

	private void findViews() {
		titleView = (MyTitleView) findViewById(R.id.top_title);
	}

	@Override
	public void onLeftClick() {
		finish();
	}
}
