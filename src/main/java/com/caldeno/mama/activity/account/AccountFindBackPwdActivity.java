/*
 * Shows the first step of recovering the payment password: a title bar with a back button, and a
 * confirm view that opens AccountFindBackPwddActivity. onCreate inflates the layout and binds the
 * annotated fields with Butter Knife. Then initView and initData set up the title bar, so binding
 * has to come first.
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
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class AccountFindBackPwdActivity extends BaseActivity implements MyTitleView.LeftBtnListener {


    private Context context;
    private String sessionToken;
    @BindView(R.id.top_title)
    MyTitleView myTitleView;
    @BindView(R.id.confirm)
    LinearLayout confirm;

    @OnClick({
            R.id.confirm
    })
    @Instrumented
    public void onClick(View view) {
        // Reports the tap to the VdsAgent instrumentation before the switch handles it.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.confirm:
                Intent intent = new Intent(context, AccountFindBackPwddActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_findbackpwd);
        context = this;
        ButterKnife.bind(this);
        initView();
        initData();
        // Joins the mobile string saved in prefs with the current epoch time in milliseconds.
        sessionToken = MyApplication.prefs.getString("mobile", "") + System.currentTimeMillis();
    }

    @Override
    protected void initView() {
        myTitleView.setTitle("找回支付密码");
        myTitleView.setLeftBackGround(R.drawable.red_back);
    }

    @Override
    protected void initData() {
        // Registering this activity as the listener is what makes a tap on the title's left button
        // call onLeftClick and close the screen.
        myTitleView.setLeftBtnListener(this);
    }


    @Override
    public void onLeftClick() {
        finish();
    }
}
