/*
 * Checks a phone number by SMS code before a password reset. Requesting a code validates the
 * number, then calls getRandom with type "findpassword" and a session id. It also starts a
 * 60-second countdown on the resend button. Submitting validates both fields and then calls
 * validationSMSCode with the same session id. On success, the phone, session id and code are
 * passed to ChangePWDActivity as its "find" flow, and this screen closes.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;

import retrofit2.converter.gson.BaseSubscriber;

public class ForgetpwdActivity extends BaseActivity {
    private Context context;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_sectuity)
    EditText et_sectuity;
    @BindView(R.id.btn_login)
    TextView btn_login;
    @BindView(R.id.btn_sectuity)
    Button btn_sectuity;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_line2)
    ImageView iv_line2;

    /**
     * Built once in onCreate and sent with both the code request and its check. It is then passed
     * on as the mobileId extra.
     */
    private String sessionId;
    /**
     * Re-read from the field on every click. The verify request and the extras use the latest
     * value.
     */
    private String phone;

    private final int countdownSeconds = 60;
    /**
     * The value the next tick shows on the button. It goes back to 60 whenever the countdown ends
     * or is cancelled.
     */
    private int remainingSeconds = 60;

    /**
     * Re-posts itself every 1000 ms. Starting at 60, it shows 60 and decrements to 59, and so on.
     * After it shows 1 the value reaches 0, so resetCountdown restores the button. The button
     * therefore shows 60 down to 1.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            btn_sectuity.setText(remainingSeconds + "秒重发");
            remainingSeconds--;
            if (remainingSeconds <= 0) {
                remainingSeconds = countdownSeconds;
                resetCountdown();
            } else {
                handler.postDelayed(countdownTask, 1000);
                // The button stays disabled while ticks remain, so the user cannot request another
                // code mid-countdown.
                btn_sectuity.setEnabled(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd1);
        ButterKnife.bind(this);
        context = this;
        // Built from the field's text at creation plus the current time in milliseconds.
        sessionId = et_phone.getText().toString() + System.currentTimeMillis();
        AnalyticsHelper.sendPageViewAsync("yanzhengmaLoginVC", "验证码登录界面");
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.iv_back, R.id.btn_sectuity, R.id.btn_login})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.btn_login:
                phone = et_phone.getText().toString();
                String ysm = et_sectuity.getText().toString();
                // The phone check comes first, so an invalid number never reaches the code check
                // or the network.
                if (!StringUtils.isMobile(phone)) {
                    showToast("请填写正确的手机号码");
                    return;
                }
                if (StringUtils.isEmpty(ysm)) {
                    showToast("请填写验证码");
                    return;
                }
                // The session id must be the same one sent with the code request for this check to
                // match it.
                verifySmsCode(sessionId, ysm);

                break;
            case R.id.btn_sectuity:
                phone = et_phone.getText().toString();
                if (!StringUtils.isMobile(phone)) {
                    showToast("请填写正确的手机号码");
                    return;
                }
                requestSmsCode(phone, "findpassword", sessionId);

                // The first tick is scheduled 100 ms later, whatever the request outcome. Only the
                // second error branch in onError cancels it.
                handler.postDelayed(countdownTask, 100);
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    private void verifySmsCode(final String ypid, final String yan) {
        NetWorks.validationSMSCode(phone, ypid, yan, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onVerified((String) o);
            }

            public void onVerified(String response) {
                super.onNext(response);
                Intent intent = new Intent(context, ChangePWDActivity.class);
                intent.putExtra("type", "find");
                intent.putExtra("mobile", phone);
                intent.putExtra("mobileId", ypid);
                intent.putExtra("ysm", yan);
                startActivity(intent);
                finish();
            }
        });
    }

    private void requestSmsCode(String tel, String type, String sessionId) {
        NetWorks.getRandom(tel, type, sessionId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onSmsSent((String) o);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // A Throwable may have a null message, so toString is the fallback that keeps the
                // contains calls below off null.
                String errMsg = t.getMessage() != null ? t.getMessage() : t.toString();
                // Branches on the error text. The already-registered case closes the screen, and
                // the no-data case also stops the countdown. Any other text is shown as it is.
                if (errMsg.contains("账号已存在")) {
                    showToast("您的手机号已注册，请登录或尝试找回密码！");
                    finish();
                } else if (errMsg.contains("暂无数据")) {
                    resetCountdown();
                    showToast("暂无数据，请检查网络！");
                } else {
                    showToast(errMsg);
                }
            }

            public void onSmsSent(String response) {
                super.onNext(response);
                showToast("验证码发送成功，请注意查收！");
            }
        });
    }

    private void resetCountdown() {
        btn_sectuity.setText("获取验证码");
        remainingSeconds = countdownSeconds;
        btn_sectuity.setEnabled(true);
        // Removing pending callbacks stops the countdown even when this runs outside the task
        // itself, as in onError.
        handler.removeCallbacks(countdownTask);
    }
}
