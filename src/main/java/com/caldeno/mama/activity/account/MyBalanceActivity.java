/*
 * Shows the user's account balance and leads to the withdrawal and withdrawal-password screens.
 * onCreate inflates the layout, wires the title bar and click listeners, and then requests
 * withdrawal settings asynchronously. onResume fetches personal info on every return to the
 * screen, saves it through MyApplication and shows the stored balance. The withdrawInit field,
 * filled in by that callback, gates both buttons: until it arrives, taps on them do nothing. Once
 * it arrives, whether a withdrawal password is already set decides which activity a tap opens.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.bean.WithdrawInitBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import retrofit2.converter.gson.BaseSubscriber;

public class MyBalanceActivity extends BaseActivity implements View.OnClickListener, MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {
    MyTitleView titleView;
    TextView balanceView;

    TextView passwordView;
    TextView applyWithdrawView;
    /**
     * Null until the getInit callback assigns it; onClick checks for null before using it.
     */
    WithdrawInitBean withdrawInit;
    private Context context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myblancehearder);
        // Assigned before the network calls below because each subscriber is built with this
        // context.
        context = this;
        // initView must run before initData, which sets listeners on the views initView looks up.
        initView();
        initData();
        loadWithdrawInit();

        AnalyticsHelper.sendPageViewAsync("myBalanceVC", "我的余额页面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is refreshed after returning from a withdrawal
        // screen.
        NetWorks.toPersonalCent(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                UserInfos infos = (UserInfos) o;
                saveUserInfo(infos);
            }

            public void saveUserInfo(UserInfos userinfos) {
                super.onNext(userinfos);
                // 保存个人基本信息数据
                MyApplication.saveUserInfo(userinfos);
                // The balance is read back from preferences, not taken from infos directly, so it
                // shows whatever saveUserInfo stored. If the key is missing, the text becomes "￥
                // 0.0".
                balanceView.setText("￥ " + MyApplication.prefs.getFloat("balance", 0));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onHandleMessage(Message msg) {
        // Messages 1061 and 1099 both redisplay the stored balance, but without the "￥ " prefix
        // that onResume adds.
        switch (msg.what) {
            case 1061:
                balanceView.setText("" + MyApplication.prefs.getFloat("balance", 0));
                break;
            case 1099:
                balanceView.setText("" + MyApplication.prefs.getFloat("balance", 0));
                break;
        }
    }

    @Override
    protected void initView() {
        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.VISIBLE);
        titleView.setRightText("提现记录");
        titleView.setRightBtnListener(this);
        titleView.setTitle("我的余额");
        balanceView = (TextView) findViewById(R.id.tv_myblance);
        passwordView = (TextView) findViewById(R.id.password);
        applyWithdrawView = (TextView) findViewById(R.id.apply_withdraw);

    }

    @Override
    protected void initData() {
        passwordView.setOnClickListener(this);
        applyWithdrawView.setOnClickListener(this);
    }

    private void loadWithdrawInit() {
        NetWorks.getInit(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // This local shadows the field; saveWithdrawInit below assigns the activity's
                // field.
                WithdrawInitBean withdrawInit = (WithdrawInitBean) o;
                saveWithdrawInit(withdrawInit);
            }

            public void saveWithdrawInit(WithdrawInitBean withdrawinit) {
                super.onNext(withdrawinit);
                withdrawInit = withdrawinit;
                //如果无法申请提现
                if (withdrawInit != null && !withdrawInit.isIfCanWithdrawal()) {
                    applyWithdrawView.setClickable(false);
                    applyWithdrawView.setBackground(getResources().getDrawable(R.drawable.shape_button_gray14));
                }
            }
        });
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the click is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.apply_withdraw:
                if (withdrawInit != null) {
                    AnalyticsHelper.sendEventAsync("myBalance_applyTixianVC", "我的余额界面点击“申请提现”事件");
                    // If a withdrawal password exists, the pay-password screen opens with times
                    // "second" and type "other". Otherwise identity verification opens with type
                    // "applyfor".
                    if (withdrawInit.isSetWithdrawalPwd()) {
                        Intent passwordintent = new Intent(context, AccountSettingPayPasswordActivity.class);
                        passwordintent.putExtra("times", "second");
                        passwordintent.putExtra("type", "other");
                        startActivity(passwordintent);
                    } else {
                        Intent intent = new Intent(context, AccountIdentifyNumActivity.class);
                        intent.putExtra("type", "applyfor");
                        startActivity(intent);
                    }

                }
                break;
            case R.id.password:

                if (withdrawInit != null) {
                    AnalyticsHelper.sendEventAsync("myBalance_pwdManageVC", "我的余额界面点击“密码管理”事件");
                    // For password management, an existing password leads to the verified-identity
                    // screen. Without one, identity verification opens with type "notapplyfor",
                    // which sets it apart from the apply flow above.
                    if (withdrawInit.isSetWithdrawalPwd()) {
                        Intent intent = new Intent(context, AccountIdentifyNumWellActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, AccountIdentifyNumActivity.class);
                        intent.putExtra("type", "notapplyfor");
                        startActivity(intent);
                    }
                }
                break;

        }
    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        // The right title button, labelled withdrawal records, opens the withdrawal list.
        AnalyticsHelper.sendEventAsync("myBalance_recode_recodeVC", "我的余额界面点击“提现记录”事件");
        Intent intent = new Intent(context, AccountWithdrawListActivity.class);
        startActivity(intent);
    }
}
