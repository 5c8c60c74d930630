/*
 * Verifies the user by SMS code before a payment password is set. onCreate builds the phone-number
 * prompt and reads the type extra. Tapping get_random requests a code through
 * NetWorks.getWithdrawalSMSCode and starts a 60-second resend countdown. Tapping confirm sends the
 * typed code to NetWorks.getValidationSMSCode. On success the activity opens
 * AccountSettingPayPasswordActivity and passes the code, a times value of first, and a type value
 * derived from its own type. The countdown runnable, the click handler and both requests share the
 * mobile and countdown fields.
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
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import retrofit2.converter.gson.BaseSubscriber;

public class AccountIdentifyNumActivity extends BaseActivity implements MyTitleView.LeftBtnListener {
    Intent intent;
    private Context context;
    private String mobile;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.get_random)
    TextView get_random;
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.yzm)
    EditText yzm;
    /**
     * Length of the resend countdown in seconds, and also the value countdown is reset to.
     */
    private final int countdownTotal = 60;
    /**
     * Value of the launching intent's type extra. It is read in onCreate and used only after a
     * successful verification.
     */
    private String type;
    /**
     * Seconds still shown on the resend button. Each countdown tick decrements it.
     */
    private int countdown = countdownTotal;
    // Counts the resend button down once per second, then re-enables it
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            get_random.setText(countdown + "秒重发");
            countdown--;
            // The number is shown before it is decremented, so the button reads 60 down to 1. When
            // countdown is 1, the text becomes 1秒重发 and countdown drops to 0. This branch then
            // restores the label and re-enables the button.
            if (countdown <= 0) {
                countdown = countdownTotal;
                get_random.setText("获取验证码");
                countdown = countdownTotal;
                get_random.setEnabled(true);
                handler.removeCallbacks(this);
            } else {
                // Each tick re-posts itself one second later. The button is disabled from the
                // first tick onward.
                handler.postDelayed(countdownRunnable, 1000);
                get_random.setEnabled(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_identify_num);
        context = this;
        ButterKnife.bind(this);
        initView();
        // mobile is the stored mobile preference with the current time in milliseconds appended.
        // The same string is sent with both the code request and the verification.
        mobile = MyApplication.prefs.getString("mobile", "") + System.currentTimeMillis();
        // The prompt shows the characters at positions 7 to 10 of mobile. substring throws if
        // mobile has fewer than 11 characters.
        title.setText("向您的尾号" + mobile.substring(7, 11) + "手机发送验证码");
        intent = getIntent();
        type = intent.getStringExtra("type");
        AnalyticsHelper.sendPageViewAsync("noZhifuPwdVC", "没有设置支付密码短信验证界面");
    }

    @OnClick({R.id.get_random, R.id.confirm})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.get_random://获取验证码
                requestSmsCode();
                // The first countdown tick is posted 100 ms after the request, so the button
                // switches to the countdown text almost at once. It stays enabled until that tick
                // runs.
                handler.postDelayed(countdownRunnable, 100);
                break;
            case R.id.confirm:
                // An empty code is rejected locally with a toast, and no request is made.
                if (StringUtils.isEmpty(yzm.getText().toString())) {
                    showToast("请输入验证码");
                    break;
                }
                verifySmsCode();
                break;
        }
    }

    private void requestSmsCode() {
        NetWorks.getWithdrawalSMSCode(
                mobile,
                new BaseSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((String) result);
                    }

                    public void handleResult(String result) {
                        super.onNext(result);
                    }
                }
        );
    }

    private void verifySmsCode() {
        NetWorks.getValidationSMSCode(
                mobile,
                yzm.getText().toString(),
                new BaseSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((String) result);
                    }

                    public void handleResult(String result) {
                        super.onNext(result);
                        // The type extra is swapped when it is passed on. A type of applyfor here
                        // sends notapplyfor, and any other value sends applyfor.
                        if (type.equals("applyfor")) {
                            Intent intent = new Intent(context, AccountSettingPayPasswordActivity.class);
                            intent.putExtra("type", "notapplyfor");
                            // The code is read from the input field again at the time of success
                            // and sent with the intent.
                            intent.putExtra("yzm", yzm.getText().toString());
                            intent.putExtra("times", "first");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, AccountSettingPayPasswordActivity.class);
                            intent.putExtra("type", "applyfor");
                            intent.putExtra("yzm", yzm.getText().toString());
                            intent.putExtra("times", "first");
                            startActivity(intent);
                        }
                    }
                }
        );
    }

    @Override
    protected void initView() {
        mMyTitleView = (MyTitleView) findViewById(R.id.top_title);
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("身份验证");
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

}
