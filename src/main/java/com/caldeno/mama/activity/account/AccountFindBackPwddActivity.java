/*
 * Runs the identity check for recovering the payment password: the user requests an SMS code,
 * enters it, and on successful verification moves on to AccountSettingPayPasswordActivity.
 * get_random sends the code request and starts a 60-second countdown that keeps the button
 * disabled until it ends. confirm checks that the input is non-empty and sends it for
 * verification. mobileKey is built in onCreate from the stored mobile string plus a timestamp. It
 * is the key passed to both network calls and the source of the masked number in the title.
 */
package com.caldeno.mama.activity.account;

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
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import retrofit2.converter.gson.BaseSubscriber;

public class AccountFindBackPwddActivity extends BaseActivity implements MyTitleView.LeftBtnListener {


    private Context context;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.get_random)
    TextView get_random;
    @BindView(R.id.yzm)
    EditText yzm;
    @BindView(R.id.title)
    TextView title;
    private String mobileKey;
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;


    private final int totalSeconds = 60; // 倒计时总秒数
    private int remainingSeconds = totalSeconds; // 倒计时剩余秒数

    @OnClick({
            R.id.confirm,
            R.id.get_random
    })
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.get_random:
                requestSmsCode();

                // The countdown starts 100 ms after the request is issued, without waiting for the
                // server's reply.
                handler.postDelayed(countdownRunnable, 100);

                break;
            case R.id.confirm:
                // An empty code shows a toast and leaves the switch without any network call.
                if (StringUtils.isEmpty(yzm.getText().toString())) {
                    showToast("请输入验证码");
                    break;
                }
                verifyCode();
                break;
            default:
                break;
        }
    }

    // 倒计时需要执行的代码
    private Runnable countdownRunnable = new Runnable() {
        // Each run shows the current count and then decrements it. The first run shows 60秒重发 and
        // leaves 59. After the run that shows 1秒重发 the count hits 0, so the text, the count and
        // the enabled state are restored and no further run is posted.
        @Override
        public void run() {
            get_random.setText(remainingSeconds+ "秒重发");
            remainingSeconds--;
            if (remainingSeconds <= 0) {
                remainingSeconds = totalSeconds;
                get_random.setText("获取验证码");
                remainingSeconds = 60;
                get_random.setEnabled(true); // 倒计时结束，设置按钮为可点击
                handler.removeCallbacks(this); // 停止倒计时
            } else {
                handler.postDelayed(this, 1000); // 每隔1秒执行一次倒计时代码
                get_random.setEnabled(false); // 倒计时期间，设置按钮为不可点击
            }
        }
    };

    // 请求发送短信验证码
    private void requestSmsCode() {
        NetWorks.getFindWithdrawalSMSCodee(
                mobileKey,
                new BaseSubscriber<String>(context) {
                    @Override
                    public void onNext(String orders) {
                        // The success toast is shown only from onNext, after the base subscriber's
                        // own handling of the result.
                        super.onNext(orders);
                        BaseActivity.showToast("验证码已发送，请注意查收！");
                    }
                }
        );
    }
    private void verifyCode() {
        NetWorks.getValidationSMSCode(mobileKey, yzm.getText().toString(), new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String orders) {
                super.onNext(orders);
                // Forwards the entered code as yzm and the marker fourth as times to the
                // pay-password screen.
                Intent intent = new Intent(AccountFindBackPwddActivity.this.context, AccountSettingPayPasswordActivity.class);
                intent.putExtra("yzm", yzm.getText().toString());
                intent.putExtra("times", "fourth");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activcity_account_findbackpwdd);
        context = this;
        ButterKnife.bind(this);
        initView();
        mobileKey = MyApplication.prefs.getString("mobile", "") + System.currentTimeMillis();
        // Masks the middle of the number: with a stored mobile of 13812345678, substring(0, 3)
        // gives 138 and substring(7, 11) gives 5678, so the title shows 138****5678.
        title.setText("请输入手机号"+mobileKey.substring(0, 3) + "****" + mobileKey.substring(7, 11)+"收到的短信验证码");
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("身份验证");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }


}
