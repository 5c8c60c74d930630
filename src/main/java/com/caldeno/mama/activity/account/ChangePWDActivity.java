/*
 * Runs one of two password flows, chosen by the "type" intent extra. With "find", the mobile,
 * mobileId and ysm extras from the previous screen are kept. The two fields must then match before
 * submitNewPassword sends them to findPwd. Any other type relabels the same two fields as old and
 * new password and passes them to changePwd. After a request is sent the submit button is
 * disabled, and either the success or the error callback re-enables it. Success shows the server's
 * text and closes the screen.
 */
package com.caldeno.mama.activity.account;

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
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.util.AnalyticsHelper;

import retrofit2.converter.gson.BaseSubscriber;

public class ChangePWDActivity extends BaseActivity {
    private Intent intent;
    /**
     * "find" selects the reset flow. Any other value, including null when the extra is absent,
     * selects the change flow.
     */
    private String type;
    private String mobile;
    private String mobileId;
    /**
     * Extra from the previous screen, forwarded unchanged to findPwd.
     */
    private String ysm;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_sectuity)
    EditText et_sectuity;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_login_password)
    TextView tv_login_password;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
        intent = getIntent();
        type = intent.getStringExtra("type");
        if ("find".equals(type)) {
            tv_login_password.setVisibility(View.VISIBLE);
            mobile = intent.getStringExtra("mobile");
            mobileId = intent.getStringExtra("mobileId");
            ysm = intent.getStringExtra("ysm");
        } else {
            tv_login_password.setVisibility(View.GONE);
            // In the change flow, the phone field holds the old password and the security field
            // holds the new one.
            et_phone.setHint("请输入旧密码");
            et_sectuity.setHint("请输入新密码");
        }

        AnalyticsHelper.sendPageViewAsync("modifyPwdVC", "修改密码界面");
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.iv_back, R.id.btn_login, R.id.tv_login_password})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login_password:
                AnalyticsHelper.sendEventAsync("modifyPwdVC_loginBypwd", "修改密码界面点击“账号密码登录”事件");
                // Also closes the forgot-password screen in the activity stack, so going back does
                // not return to it.
                ActivityStack.getInstance().finishActivity(ForgetpwdActivity.class);
                finish();
                break;
            case R.id.btn_login:
                String firstPassword = et_phone.getText().toString();
                String secondPassword = et_sectuity.getText().toString();
                if ("find".equals(type)) {
                    // In the reset flow both fields hold the new password, so a mismatch stops
                    // here before any request is made.
                    if (!firstPassword.equals(secondPassword)) {
                        showToast("两次密码不一致！");
                        return;
                    }
                    // The entered password goes in as the newPassword parameter.
                    submitNewPassword(firstPassword);

                } else {
                    changePwd(firstPassword, secondPassword);
                }
                // Reached only after a request was started. The mismatch return above skips it, so
                // the button stays enabled in that case.
                btn_login.setClickable(false);
                break;
        }
    }

    public void changePwd(String oldPwd, String newPwd) {
        NetWorks.changePwd(oldPwd, newPwd, new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                btn_login.setClickable(true);
            }

            public void handleResult(String response) {
                // The response passes through the base subscriber first, and then its text is
                // shown as the toast.
                super.onNext(response);
                btn_login.setClickable(true);
                showToast(response);
                finish();
            }
        });
    }

    public void submitNewPassword(String newPassword) {
        // this.ysm is the SMS code from the intent.
        NetWorks.findPwd(mobile, this.ysm, newPassword, mobileId, new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                btn_login.setClickable(true);
            }

            public void handleResult(String response) {
                super.onNext(response);
                btn_login.setClickable(true);
                showToast(response);
                finish();
            }
        });
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }
}
