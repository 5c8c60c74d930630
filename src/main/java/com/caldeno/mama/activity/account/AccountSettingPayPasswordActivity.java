/*
 * Runs a screen where the user types a six-digit payment password, in one of four modes chosen by
 * the "times" extra. In modes "second" and "third" the six digits go straight to a server check,
 * and on success another screen opens. In modes "first" and "fourth" the user types the password
 * twice. A match sends it with a token and the "yzm" extra to a set or reset endpoint. Each
 * successful request ends in navigation, and set and reset also close a group of account screens
 * through ActivityStack. onCreate must read the intent and build the token before setupStep
 * attaches the listener, because the listener and the requests read those fields.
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
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.WithdrawInitBean;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.PasswordInputView;

import retrofit2.converter.gson.BaseSubscriber;

public class AccountSettingPayPasswordActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {

    @BindView(R.id.passwordInputView)
    PasswordInputView passwordInputView;
    /**
     * In "first" mode this holds the first entry and keeps it until the activity ends, so every
     * later six-digit entry is compared against it. In "second" and "third" it holds the digits
     * sent to validatePassword.
     */
    private String firstPassword;
    @BindView(R.id.tv_settingpassword)
    TextView tv_settingpassword;
    @BindView(R.id.top_title)
    MyTitleView myTitleView;
    Intent intent;
    private Context context;
    /**
     * Read from the "yzm" extra and passed unchanged to both the set and the reset request.
     */
    private String yzm;
    /**
     * Chooses where a successful set goes: "applyfor" or "notapplyfor". It is only read in
     * submitPassword.
     */
    private String type;
    private String times;
    private String confirmPassword;
    private String token;
    private String confirmNewPassword;
    /**
     * Plays the role in "fourth" mode that firstPassword plays in "first" mode, with
     * confirmNewPassword holding the second entry.
     */
    private String newPassword;
    WithdrawInitBean withdrawInitBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_setting_payfor_password);
        this.context = this;
        ButterKnife.bind(this);
        initView();
        initData();
        // The intent field must be assigned before setupStep, which reads the "yzm" and "times"
        // extras from it.
        intent = getIntent();
        type = intent.getStringExtra("type");

        // The stored mobile string followed by the current millisecond count. If no mobile is
        // stored, the token is only the digits of the time.
        token = MyApplication.prefs.getString("mobile", "") + System.currentTimeMillis();

        setupStep();

    }

    private void setupStep() {
        yzm = intent.getStringExtra("yzm");
        //标记，判断设置哪个
        times = intent.getStringExtra("times");
        // "times" must be present, because every branch calls equals on it. A value matching none
        // of the four modes attaches no listener, so typing on this screen does nothing.
        if (times.equals("second")) {

            myTitleView.setTitle("\u8f93\u5165\u652f\u4ed8\u5bc6\u7801");
            myTitleView.setRightText("\u5bc6\u7801\u7ba1\u7406");
            tv_settingpassword.setText("\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801");
            // Only this mode makes the left button visible here. The other modes keep whatever
            // visibility the layout gives it.
            myTitleView.setLeftButtonVisibility(View.VISIBLE);

            passwordInputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    String password = s.toString();
                    // afterTextChanged runs after every edit, but work starts only when the text
                    // is exactly six characters. Deleting one digit and retyping it sends another
                    // validation.
                    if (password.length() == 6) {

                        firstPassword = password;
                        validatePassword();
                    }
                }
            });
        } else if (times.equals("first")) {  //支付密码设置时

            myTitleView.setRightButtonVisibility(View.GONE);
            myTitleView.setTitle("\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801");
            tv_settingpassword.setText("\u8bf7\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801");

            passwordInputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String password = s.toString();
                    if (password.length() == 6) {
                        // Example: typing 123456 stores it and clears the field. Typing 123456
                        // again submits it. Typing 654321 instead shows a toast and clears the
                        // field, and the next entry is again compared with 123456.
                        if (StringUtils.isEmpty(firstPassword)) {
                            firstPassword = password;
                            // Clearing triggers afterTextChanged again with empty text, which the
                            // length check ignores.
                            s.clear();
                            tv_settingpassword.setText("\u8bf7\u518d\u4e00\u6b21\u8f93\u5165\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801");
                        } else {
                            String SecondPassword = firstPassword;
                            // This is read from the view rather than from s, but both hold the
                            // same six characters at this point.
                            confirmPassword = passwordInputView.getText().toString();
                            if (SecondPassword.equals(confirmPassword)) {
                                submitPassword();
                            } else {
                                showToast("\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4");
                                // Only the second entry is cleared. firstPassword is kept, so the
                                // user retypes only the confirmation.
                                s.clear();
                            }
                        }
                    }
                }
            });
        } else if (times.equals("third")) {   //修改支付  输入原密码

            myTitleView.setRightButtonVisibility(View.VISIBLE);
            myTitleView.setTitle("\u4fee\u6539\u652f\u4ed8\u5bc6\u7801");
            myTitleView.setRightText("\u627e\u56de\u5bc6\u7801");
            tv_settingpassword.setText("\u8bf7\u8f93\u5165\u539f\u6765\u7684\u652f\u4ed8\u5bc6\u7801");

            // Behaves like "second" mode: six digits are checked at once. The difference shows in
            // validatePassword, which passes them on to the next screen.
            passwordInputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    String password = s.toString();
                    if (password.length() == 6) {

                        firstPassword = password;
                        validatePassword();
                    }
                }
            });

        } else if (times.equals("fourth")) {
            myTitleView.setRightButtonVisibility(View.GONE);
            myTitleView.setTitle("\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801");
            tv_settingpassword.setText("\u8bf7\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801");
            passwordInputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String password = s.toString();
                    if (password.length() == 6) {
                        // Mirrors the "first" flow, but uses newPassword and ends in resetPassword
                        // instead of submitPassword.
                        if (StringUtils.isEmpty(newPassword)) {
                            newPassword = password;
                            s.clear();
                            tv_settingpassword.setText("\u8bf7\u518d\u4e00\u6b21\u8f93\u5165\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801");
                        } else {
                            String SecondPassword = newPassword;
                            confirmNewPassword = passwordInputView.getText().toString();
                            if (SecondPassword.equals(confirmNewPassword)) {
                                resetPassword();
                            } else {
                                showToast("\u4e24\u6b21\u5bc6\u7801\u4e0d\u4e00\u81f4");
                                s.clear();
                            }
                        }
                    }

                }
            });
        }
    }


    /**
     * 提交设置的支付密码
     */
    private void submitPassword() {

        // Sends the token, the confirmed password and the "yzm" value. The onSuccess steps run
        // only after the subscriber receives a result.
        NetWorks.getGoSetWithdrawalPwd(token, confirmPassword, yzm, new BaseSubscriber<String>(context) {

            @Override
            public void onNext(String loginBeanBaseBean) {
                onSuccess(loginBeanBaseBean);
            }

            private void onSuccess(String withdrawalPwd) {
                // The base subscriber's own onNext handling runs before this screen's toast and
                // navigation.
                super.onNext(withdrawalPwd);
                showToast("\u5bc6\u7801\u8bbe\u7f6e\u6210\u529f");

                // Starts a separate request whose result lands in withdrawInitBean whenever it
                // arrives. Navigation below does not wait for it.
                loadWithdrawInit();

                // "type" must be present. If it matches neither value, only the toast and the init
                // request happen and this screen stays open.
                if (type.equals("applyfor")) {
                    Intent nextIntent = new Intent(context, MyBalanceActivity.class);
                    startActivity(nextIntent);
                    // Closes this screen and the account screens that led to it, by class, through
                    // the shared ActivityStack.
                    ActivityStack.getInstance().finishActivity(AccountSettingPayPasswordActivity.class);
                    ActivityStack.getInstance().finishActivity(AccountIdentifyNumActivity.class);
                    ActivityStack.getInstance().finishActivity(MyBalanceActivity.class);
                } else if (type.equals("notapplyfor")) {
                    Intent nextIntent = new Intent(context, AccountApplyForWithdrawActivity.class);
                    startActivity(nextIntent);
                    ActivityStack.getInstance().finishActivity(AccountSettingPayPasswordActivity.class);
                    ActivityStack.getInstance().finishActivity(AccountIdentifyNumActivity.class);
                    ActivityStack.getInstance().finishActivity(MyBalanceActivity.class);
                }
            }
        });
    }


    private void loadWithdrawInit() {
        // Fetches withdrawal setup data and keeps only the latest result in the withdrawInitBean
        // field.
        NetWorks.getInit(new BaseSubscriber<WithdrawInitBean>(context) {
            @Override
            public void onNext(WithdrawInitBean withdrawInitBeanBaseBean) {
                onSuccess(withdrawInitBeanBaseBean);
            }

            private void onSuccess(WithdrawInitBean withdrawInitBeanBaseBean) {
                super.onNext(withdrawInitBeanBaseBean);
                withdrawInitBean = withdrawInitBeanBaseBean;
            }
        });
    }

    /**
     * 校验支付密码
     */
    private void validatePassword() {
        // Sends only firstPassword. The field is not cleared, so six digits stay in the input
        // after the call returns.
        NetWorks.getValidationWithdrawalPwd(firstPassword, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                onSuccess(s);
            }

            private void onSuccess(String withdrawalPwd) {
                super.onNext(withdrawalPwd);
                showToast("\u5bc6\u7801\u9a8c\u8bc1\u6210\u529f");

                //密码修改时传递原密码
                if (times.equals("third")) {
                    Intent nextIntent = new Intent(context, AccountModifyPwdtwoActivity.class);
                    nextIntent.putExtra("password", firstPassword);
                    startActivity(nextIntent);

                } else {
                    // Reached for "second" mode. This screen stays on the back stack under the new
                    // one.
                    Intent nextIntent = new Intent(context, AccountApplyForWithdrawActivity.class);
                    startActivity(nextIntent);

                }

            }
        });
    }


    private void resetPassword() {
        // Uses the token, the confirmed second entry and "yzm", the same inputs that
        // submitPassword uses for the set endpoint.
        NetWorks.getResetWithdrawal(token, confirmNewPassword, yzm, new BaseSubscriber<String>(context) {

            @Override
            public void onNext(String consumptionBeanBaseBean) {
                onSuccess(consumptionBeanBaseBean);
            }

            private void onSuccess(String resetWithdrawalPwd) {
                super.onNext(resetWithdrawalPwd);
                showToast("\u5bc6\u7801\u8bbe\u7f6e\u6210\u529f");

                Intent nextIntent = new Intent(context, MyBalanceActivity.class);
                startActivity(nextIntent);
                // Closes this screen together with the find-back and identify screens of the reset
                // path.
                ActivityStack.getInstance().finishActivity(AccountSettingPayPasswordActivity.class);
                ActivityStack.getInstance().finishActivity(AccountFindBackPwdActivity.class);
                ActivityStack.getInstance().finishActivity(AccountFindBackPwddActivity.class);
                ActivityStack.getInstance().finishActivity(AccountIdentifyNumWellActivity.class);
                ActivityStack.getInstance().finishActivity(MyBalanceActivity.class);

            }
        });
    }

    @Override
    protected void initView() {
        // Runs before the intent is read, so it holds only setup shared by all modes.
        myTitleView.setLeftBackGround(R.drawable.red_back);
    }

    @Override
    protected void onHandleMessage(Message msg) {
        int what = msg.what;
    }


    @Override
    protected void initData() {
        // Both listeners are registered in every mode. Which right-button actions can happen
        // depends on the visibility that setupStep gives the button.
        myTitleView.setLeftBtnListener(this);
        myTitleView.setRightBtnListener(this);
    }

    @Override
    protected void onDestroy() {
        finish();
        super.onDestroy();
    }

    /**
     * 返回键
     */
    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * 右上角密码管理
     */
    @Override
    public void onRightClick() {
        // "first" and "fourth" hide the right button and have no branch here.
        if (times.equals("third")) {
            Intent nextIntent = new Intent(context, AccountIdentifyNumActivity.class);
            startActivity(nextIntent);
            // Both screens start back to back, so the second appears on top and going back from it
            // shows AccountIdentifyNumActivity.
            Intent Intent = new Intent(context, AccountFindBackPwdActivity.class);
            startActivity(Intent);
        }
        if (times.equals("second")) {
            Intent nextIntent = new Intent(context, AccountIdentifyNumWellActivity.class);
            startActivity(nextIntent);
        }

    }
}
