/*
 * Logs in by phone number in one of two modes: "fast" with an SMS code, or "nomal" with a password
 * when the code field is left empty. Tapping mTxtCoreShow checks the number, requests a code
 * through NetWorks.getRandom2 and starts a 60-tick countdown on the shared handler that keeps the
 * button disabled until it ends or a "暂无数据" error resets it. The RandomCode returned replaces the
 * default one built in onCreate, whose type feeds loginFast. The protocol line joins a gray prompt
 * with a clickable span that opens the agreement page, and Back exits the whole app through
 * ActivityStack.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.WebViewActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.LoginResult;
import com.caldeno.mama.bean.RandomCode;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import retrofit2.converter.gson.BaseSubscriber;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.mEtPhoneNumber)
    EditText mEtPhoneNumber;
    @BindView(R.id.mTxtCoreShow)
    TextView mTxtCoreShow;
    @BindView(R.id.mEtAuthcode)
    EditText mEtAuthcode;
    @BindView(R.id.mBtnLogin)
    TextView mBtnLogin;
    @BindView(R.id.mTxtProtocol)
    TextView mTxtProtocol;
    @BindView(R.id.mEtPassword)
    EditText mEtPassword;

    private Context context;
    /**
     * Built once in onCreate from whatever the phone field then holds plus the current time in
     * milliseconds; the same tag is reused for every code request and fast login on this screen.
     */
    private String requestTag;
    private final int countdownSeconds = 60;
    /**
     * Counts down from 60 while the resend label is showing; both reset paths put it back to 60.
     */
    private int countdown = countdownSeconds;

    /**
     * Default instance from onCreate until a code request succeeds, then the server's RandomCode;
     * its type is sent with the fast login.
     */
    RandomCode randomCode;
    /**
     * Either "fast" or "nomal"; onViewClicked decides it on each login tap.
     */
    private String loginMode = "fast";
    private String password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        context = this;

        // Asks for location when it is missing, and starts locating when it is granted.
        requestLocationPermission();

        // Must follow ButterKnife.bind, which assigns mEtPhoneNumber.
        requestTag = mEtPhoneNumber.getText().toString() + System.currentTimeMillis();

        // Called directly here to attach the code-field watcher.
        initView();


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        SpannableString spaceSpanble = new SpannableString("提示：未注册用户输入验证码将自动注册登录即表示同意");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(LoginActivity.this, R.color._999999));
        // Colors the whole prompt gray; the agreement title gets its own click and pink spans
        // below.
        spaceSpanble.setSpan(colorSpan, 0, spaceSpanble.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString spannableString = new SpannableString("《示例应用隐私协议》");
        ClickListenerSpan clickListenerSpan = new ClickListenerSpan(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", "http://app.example/mobile/apph5/agreement.html");
                startActivity(intent);
            }
        });
        spannableString.setSpan(clickListenerSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(LoginActivity.this, R.color.deeppink));
        spannableString.setSpan(colorSpan2,0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append(spaceSpanble);
        spannableStringBuilder.append(spannableString);

        mTxtProtocol.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView does not forward taps to ClickableSpan, so the
        // agreement link would not open.
        mTxtProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background flash when the link is tapped.
        mTxtProtocol.setHighlightColor(ContextCompat.getColor(LoginActivity.this, R.color.lsq_color_transparent));
        AnalyticsHelper.sendEventAsync("toLoginPage", "登录页-到达");
        //防止RandomCode为空
        randomCode = new RandomCode();
        //防止type为空
        randomCode.setType("login");
    }

    @Override
    protected void initView() {
        mEtAuthcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly 6 characters gives the enabled look; this changes appearance only,
                // as the button stays clickable and onViewClicked does its own checks.
                if (!StringUtils.isEmpty(mEtAuthcode.getText().toString()) && s.length() == 6) {
                    mBtnLogin.setBackgroundResource(R.drawable.shape_login_login_button_enable);
                    mBtnLogin.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    mBtnLogin.setBackgroundResource(R.drawable.bg_login_disable);
                    mBtnLogin.setTextColor(ContextCompat.getColor(context, R.color._999999));
                }
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.mTxtCoreShow, R.id.mBtnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTxtCoreShow:
                String mEtPhoneNumberText = mEtPhoneNumber.getText().toString();
                if (!StringUtils.isMobile(mEtPhoneNumberText)) {
                    showToast("请填写正确的手机号码");
                } else {
                    requestRandomCode(mEtPhoneNumberText, "login", requestTag);
                    // The first tick runs after 100 ms and shows "60秒重发"; later ticks come every
                    // second.
                    handler.postDelayed(countdownRunnable, 100);
                }
                break;

            case R.id.mBtnLogin:
                String phoneStr = mEtPhoneNumber.getText().toString();

                if (!StringUtils.isMobile(phoneStr)) {
                    showToast("请填写正确的手机号码");
                } else {
                    loginMode = "fast";
                    // An empty code field falls back to the password if one is typed; with both
                    // empty the tap ends here with a toast.
                    if (StringUtils.isEmpty(mEtAuthcode.getText().toString())) {

                        //验证码为空
                        if (!StringUtils.isEmpty(mEtPassword.getText().toString())) {
                            password = mEtPassword.getText().toString();
                            // loginMode is reset to fast on each tap, so the password path applies
                            // to this tap only.
                            loginMode = "nomal";
                        } else {
                            showToast("请填写验证码！");
                            break;
                        }
                    }
                    if ("fast".equals(loginMode)) {
                        // The default RandomCode has type "login", so this fails only when a
                        // server response carries a null type.
                        if (randomCode != null && randomCode.getType() != null) {
                            loginFast(phoneStr, requestTag, MyApplication.channel, mEtAuthcode.getText().toString());
                            // The loading state is cleared in the subscriber's success or error
                            // path.
                            showLoading();
                        } else {
                            showToast("请输入正确的验证码！");
                        }
                    } else {
                        loginAndSave(this, phoneStr, password, "login");
                    }
                }
                break;
        }
    }

    /**
     * Sends the fast login with the current RandomCode's type. On success it records the event,
     * stores the login through onLoginSuccess, calls fetchChatAccount and hides loading; errors
     * only hide loading after the base handling.
     */
    private void loginFast(String mobile, String requestTag, String channel, String code) {
        NetWorks.loginFast(mobile, requestTag, randomCode.getType(), channel, code
                , new BaseSubscriber(this) {
                    @Override
                    public void onNext(Object o) {

                        handleLoginResult((LoginResult) o);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }

                    public void handleLoginResult(LoginResult loginResult) {
                        super.onNext(loginResult);
                        AnalyticsHelper.sendEventAsync("loginSuccess", "登录页-成功登录");
                        onLoginSuccess(loginResult, MyApplication.getInstance(), "login");
                        fetchChatAccount();
                        hideLoading();
                    }
                });
    }


    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Trace: countdown 60 shows "60秒重发" and drops to 59; the tick that shows "1秒重发" drops
            // it to 0 and resets, so the labels run 60 down to 1.
            mTxtCoreShow.setText(countdown + "秒重发");

            countdown--;
            if (countdown <= 0) {
                countdown = 60;
                resetCountdown();

            } else {
                handler.postDelayed(countdownRunnable, 1000);
                // Re-disabled on every tick, so the button stays off for the whole countdown.
                mTxtCoreShow.setEnabled(false);
            }
        }
    };

    private void resetCountdown() {
        mTxtCoreShow.setText("获取验证码");
        countdown = 60;
        mTxtCoreShow.setEnabled(true);
        // Removes any pending tick so an early reset from the error path stops the countdown at
        // once.
        handler.removeCallbacks(countdownRunnable);
    }

    private void requestRandomCode(String phone, String type, String requestTag) {

        NetWorks.getRandom2(phone, type, requestTag, new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {

                handleRandomCode((RandomCode) o);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                // Falls back to toString when the exception has no message, so the contains checks
                // below never see null.
                String message = e.getMessage() != null ? e.getMessage() : e.toString();
                // An existing account closes this screen. "暂无数据" stops the ticks and restores the
                // label and the enabled state.
                if (message.contains("账号已存在")) {
                    showToast("您的手机号已注册，请登录或尝试找回密码！");
                    finish();
                } else if (message.contains("暂无数据")) {
                    resetCountdown();

                    showToast("暂无数据，请检查网络！");
                } else {
                    showToast(message);
                }
            }

            public void handleRandomCode(RandomCode code) {
                super.onNext(code);
                // Replaces the default so that loginFast sends the type returned by the server.
                randomCode = code;
                showToast("验证码已发送，请注意查收！");
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AnalyticsHelper.sendEventAsync("leaveLoginPage", "关闭APP");
            // Back ends the app through ActivityStack rather than returning to a previous screen,
            // and returning true stops the default handling.
            ActivityStack.getInstance().exitApp(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Wraps a View.OnClickListener as a ClickableSpan so that a span tap calls the wrapped
     * listener through onClick.
     */
    class ClickListenerSpan extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener clickListener;

        public ClickListenerSpan(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            clickListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Paints the span in the paint's link color without an underline.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
