/*
 * Asks for a six-character payment password, checks it with the server through
 * NetWorks.getValidationWithdrawalPwd, and on success opens the withdrawal application screen.
 * onCreate binds the views, sets up the title bar and adds a text watcher to the password field.
 * The watcher calls verifyWithdrawPassword whenever the input length becomes exactly six. The
 * title bar's right button opens the password recovery screen, and its left button closes this
 * one.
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
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.PasswordInputView;

import retrofit2.converter.gson.BaseSubscriber;

public class AccountIModifyPwdActivity extends BaseActivity implements MyTitleView.LeftBtnListener,
        MyTitleView.RightBtnListener {
    @BindView(R.id.top_title)
    MyTitleView myTitleView;
    @BindView(R.id.tv_settingpassword)
    TextView tv_settingpassword;
    @BindView(R.id.passwordInputView)
    PasswordInputView passwordInputView;
    /**
     * The anonymous subscriber and the title-button handlers use this activity to build their
     * intents.
     */
    private Context context;
    /**
     * The watcher writes the latest six-character input here just before verifyWithdrawPassword
     * reads it.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_setting_payfor_password);
        context = this;
        // Views must be bound before initView and initData run, because both use myTitleView.
        ButterKnife.bind(this);
        initView();
        initData();
        tv_settingpassword.setText("请输入支付密码");
        passwordInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputWithdrawPwd = s.toString();
                Integer lengthPwd = inputWithdrawPwd.length();
                // Verification runs only at exactly six characters. Shorter input waits, and
                // deleting one character and typing another sends a new request.
                if (lengthPwd == 6) {
                    password = inputWithdrawPwd;
                    verifyWithdrawPassword();
                }
            }
        });
    }

    @Override
    protected void initView() {
        myTitleView.setLeftButtonVisibility(View.VISIBLE);
        myTitleView.setRightText("找回密码");
        myTitleView.setTitle("修改支付密码");
        myTitleView.setLeftBackGround(R.drawable.red_back);
        myTitleView.setRightButtonVisibility(View.VISIBLE);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {
        myTitleView.setLeftBtnListener(this);
        // Registering this activity for both title buttons sends taps to onLeftClick and
        // onRightClick.
        myTitleView.setRightBtnListener(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        startActivity(new Intent(context, AccountFindBackPwdActivity.class));
    }

    private void verifyWithdrawPassword() {
        NetWorks.getValidationWithdrawalPwd(
                password,
                new BaseSubscriber(context) {
                    @Override
                    public void onNext(Object result) {
                        // Results arrive as Object and are treated as strings before they are
                        // handled.
                        handleResult((String) result);
                    }

                    public void handleResult(String result) {
                        // The base subscriber handles the result first. The toast and navigation
                        // below run only after it returns.
                        super.onNext(result);
                        BaseActivity.showToast("密码验证成功");
                        Intent intent = new Intent(context, AccountApplyForWithdrawActivity.class);
                        // The withdrawal screen is started before ActivityStack.finishAll runs.
                        startActivity(intent);
                        ActivityStack.getInstance().finishAll();
                    }
                }
        );
    }
}
