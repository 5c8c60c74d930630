/*
 * Shows the password management screen for users who already have a payment password, with two
 * rows. Tapping modify opens AccountSettingPayPasswordActivity with a times extra of third, and
 * tapping find opens AccountFindBackPwdActivity. initView sets the title text and back icon.
 * initData then makes the title bar and its back button visible and sends the back tap to
 * onLeftClick, which closes the screen.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class AccountIdentifyNumWellActivity extends BaseActivity implements MyTitleView.LeftBtnListener {
    private Context context;
    @BindView(R.id.top_title)
    MyTitleView myWithdrawTitleView;
    @BindView(R.id.modify)
    LinearLayout modify;
    @BindView(R.id.find)
    LinearLayout find;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_identifynum_well_layout);
        context = this;
        ButterKnife.bind(this);
        initView();
        initData();
        // A page-view event is sent once per creation, after the views are set up.
        AnalyticsHelper.sendPageViewAsync("hasZhifuPwdVC", "已经设置支付密码的界面");

    }

    @OnClick({R.id.modify, R.id.find})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Only the times extra is passed here, unlike the SMS verification path, which also
            // sends type and the code.
            case R.id.modify:
                Intent intent = new Intent(context, AccountSettingPayPasswordActivity.class);
                intent.putExtra("times", "third");
                startActivity(intent);
                break;
            case R.id.find:
                startActivity(new Intent(context, AccountFindBackPwdActivity.class));
                break;
        }

    }

    @Override
    protected void initView() {
        myWithdrawTitleView.setTitle("密码管理");
        myWithdrawTitleView.setLeftBackGround(R.drawable.red_back);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {
        myWithdrawTitleView.setVisibility(View.VISIBLE);
        myWithdrawTitleView.setLeftButtonVisibility(View.VISIBLE);
        myWithdrawTitleView.setLeftBtnListener(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        finish();
        super.onDestroy();
    }
}
