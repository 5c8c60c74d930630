/*
 * Collects a new six-character payment password twice and, when both entries match, sends it to
 * NetWorks.getModify along with the password extra from the launching intent. A text watcher
 * drives the flow. The first full entry is stored, the field is cleared and a new prompt appears.
 * The second full entry is then compared against the first. On success the activity starts
 * MyBalanceActivity and then asks ActivityStack to finish several screens of the password flow.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.PasswordInputView;

import retrofit2.converter.gson.BaseSubscriber;

public class AccountModifyPwdtwoActivity extends BaseActivity implements MyTitleView.LeftBtnListener {
    @BindView(R.id.top_title)
    MyTitleView myTitleView;
    @BindView(R.id.tv_settingpassword)
    TextView tv_settingpassword;
    @BindView(R.id.passwordInputView)
    PasswordInputView passwordInputView;
    private Context context;
    /**
     * First entry. It stays empty until six characters have been typed once, and is never reset
     * afterward.
     */
    private String firstPassword;
    /**
     * Second entry, sent to the server as the new password once it equals firstPassword.
     */
    private String confirmPassword;
    /**
     * Value of the password extra, sent together with the new password.
     */
    private String originPassword;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_setting_payfor_password);
        ButterKnife.bind(this);
        context = this;
        initView();
        intent = getIntent();
        originPassword = intent.getStringExtra("password");
        tv_settingpassword.setText("请设置支付密码");
        passwordInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputPassword = s.toString();
                Integer lengthPassword = inputPassword.length();
                // Partial input is ignored by the length check. The s.clear() calls below re-enter
                // this watcher with length 0, which falls through with no effect.
                if (lengthPassword==6){
                    // Example: typing 123456 stores it here and clears the field, and typing
                    // 123456 again submits. Typing 654321 instead shows a mismatch toast and
                    // clears the field. The next six characters are then compared against 123456
                    // again, because firstPassword is kept.
                    if (StringUtils.isEmpty(firstPassword)) {
                        firstPassword = inputPassword;
                        s.clear();
                        tv_settingpassword.setText("请再一次输入设置支付密码");
                    } else {
                        // The field's current text is read here, which holds the same six
                        // characters as s.
                        confirmPassword = passwordInputView.getText().toString();
                        if (firstPassword.equals(confirmPassword)) {
                            submitModifyPassword();
                        } else {
                            BaseActivity.showToast("两次密码不一致");
                            s.clear();
                        }
                    }
                }
            }
        });
    }

    private void submitModifyPassword() {
        NetWorks.getModify(
                confirmPassword,
                originPassword,
                new BaseSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        handleResult((String) result);
                    }

                    public void handleResult(String result) {
                        super.onNext(result);
                        BaseActivity.showToast("密码修改成功");
                        // The balance screen is started before the ActivityStack calls. Those
                        // calls then target four classes by name, including this activity's own
                        // class.
                        Intent intent = new Intent(context, MyBalanceActivity.class);
                        startActivity(intent);
                        ActivityStack.getInstance().finishActivity(MyBalanceActivity.class);
                        ActivityStack.getInstance().finishActivity(AccountIdentifyNumWellActivity.class);
                        ActivityStack.getInstance().finishActivity(AccountSettingPayPasswordActivity.class);
                        ActivityStack.getInstance().finishActivity(AccountModifyPwdtwoActivity.class);
                    }
                }
        );
    }

    @Override
    protected void initView() {
        myTitleView.setLeftButtonVisibility(View.VISIBLE);
        myTitleView.setTitle("设置支付密码");
        myTitleView.setLeftBackGround(R.drawable.red_back);
        myTitleView.setRightButtonVisibility(View.GONE);
        myTitleView.setLeftBtnListener(this);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        finish();
        super.onDestroy();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

}
