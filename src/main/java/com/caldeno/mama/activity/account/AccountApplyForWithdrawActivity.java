/*
 * Lets the user submit a withdrawal to an Alipay account after entering the account, holder name,
 * SMS code and amount. onCreate fetches the minimum amount and the balance from getInit into two
 * labels. The code button asks the server for an SMS and starts a 60-second countdown that
 * disables it, and confirm checks the fields in turn before submitting. A successful submission
 * shows a dialog whose button opens MyBalanceActivity and asks ActivityStack to close the listed
 * screens. The right title button opens the explanation page only after getInit has answered.
 */
package com.caldeno.mama.activity.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.WithdrawInitBean;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;

import retrofit2.converter.gson.BaseSubscriber;

public class AccountApplyForWithdrawActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {

    @BindView(R.id.top_title)
    MyTitleView myTitleView;
    @BindView(R.id.least)
    TextView least;
    @BindView(R.id.remain)
    TextView remain;
    @BindView(R.id.numbertitle)
    TextView numbertitle;
    @BindView(R.id.get_random)
    TextView get_random;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.zhifubao_number)
    EditText zhifubao_number;
    @BindView(R.id.zhifubao_name)
    EditText zhifubao_name;
    @BindView(R.id.yzm)
    EditText yzm;
    @BindView(R.id.money)
    EditText money;
    private Context context;
    private String phone;
    private WithdrawInitBean initBean;

    Intent intent;

    /**
     * Seconds shown on the code button after a request. countdown holds the seconds still left
     * between ticks.
     */
    final private int countdownTotal = 60;
    private int countdown = 60;
    /**
     * Built once per screen from the stored mobile plus the creation time, and sent with the
     * withdrawal. The SMS request builds its own new phone-plus-time string on each call.
     */
    private String serialNo;

    // Ticks the resend button down once per second until it can be pressed again
    private Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {

            // Worked trace: after a press, the first run shows 60 and leaves 59. Each second
            // repeats this until the run that shows 1 drops the value to 0. That run restores the
            // label, resets to 60 and re-enables the button, about 60 ticks in all.
            get_random.setText(countdown + "秒重发");
            countdown = countdown - 1;
            if (countdown <= 0) {
                countdown = 60;
                get_random.setText("获取验证码");
                countdown = countdownTotal;
                get_random.setEnabled(true);
                handler.removeCallbacks(this);
            } else {
                // Re-posting itself from inside run keeps the ticks going. removeCallbacks on the
                // other branch drops any pending copy.
                handler.postDelayed(countdownRunnable, 1000);
                get_random.setEnabled(false);
            }
        }
    };

    /**
     * Parsed from the amount field just before submitting.
     */
    float withdrawAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.applyfor_withdraw);
        ButterKnife.bind(this);
        initView();
        initData();
        // Set after initView and initData, neither of which uses it. The network subscribers below
        // are built with it.
        context = this;
        phone = MyApplication.prefs.getString("mobile", "");
        serialNo = phone+System.currentTimeMillis();
        // Takes characters 7 to 10, which are the last four of an 11-digit number. A stored mobile
        // shorter than 11 characters, including the empty default, is shown whole.
        setTextSafe(numbertitle,"向您的尾号"+(phone.length() >= 11 ? phone.substring(7,11) : phone)+"手机发送验证码");
        loadInitData();
    }

    @OnClick({R.id.get_random, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_random:
                requestSmsCode();
                // The first tick comes 100 ms later and disables the button. The countdown starts
                // whatever the SMS request's outcome.
                handler.postDelayed(countdownRunnable, 100);
                break;
            case R.id.confirm:
                // Checks run in field order and stop at the first failure, so each tap shows at
                // most one toast. Passing all four leads to submitWithdraw.
                if (StringUtils.isEmpty(zhifubao_number.getText().toString())) {
                    showToast("请输入支付宝账号");
                    break;
                }
                if (StringUtils.isEmpty(zhifubao_name.getText().toString())) {
                    showToast("请输入账号姓名");
                    break;
                }
                if (!StringUtils.isValidCode(yzm.getText().toString())){
                    showToast("请输入验证码");
                    break;
                }
                if (StringUtils.isEmpty(money.getText().toString())) {
                    showToast("请输入金额");
                    break;
                }
                submitWithdraw();

                break;
        }
    }

    @Override
    protected void initView() {
        myTitleView.setLeftButtonVisibility(View.VISIBLE);
        myTitleView.setRightText("转出说明");
        myTitleView.setTitle("申请提现");
        myTitleView.setLeftBackGround(R.drawable.red_back);
        myTitleView.setRightButtonVisibility(View.VISIBLE);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {
        myTitleView.setLeftBtnListener(this);
        myTitleView.setRightBtnListener(this);
    }
    private void requestSmsCode(){
        NetWorks.getwithdrawalSMSCode(phone+System.currentTimeMillis(), new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                showToast("验证码已发送，请注意查收！");
            }
        });
    }

    private void submitWithdraw() {
        // Only emptiness is checked before this. Text that is not a number is refused with a
        // toast.
        try {
            // For example, "12.5" gives 12.5f.
            withdrawAmount = Float.parseFloat(money.getText().toString());
        } catch (NumberFormatException e) {
            showToast("请输入金额");
            return;
        }
        // Sends account, serialNo, amount, holder name and code. The success toast and dialog come
        // only from onNext.
        NetWorks.getUserWithdrawal(zhifubao_number.getText().toString(),serialNo, withdrawAmount, zhifubao_name.getText().toString(),yzm.getText().toString(), new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                showToast("提交成功");
                showSuccessDialog();
            }
        });

    }

    public void showSuccessDialog() {
        // Content is set after show() because AlertDialog installs its own layout when first
        // shown, and that would replace content set earlier.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_confirm);
        TextView tv_title= (TextView) window.findViewById(R.id.tv_title);
        tv_title.setText("我们将尽快处理您的申请，预计5个工作日完成提现");
        Button btn_left = (Button) window.findViewById(R.id.btn_left);
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                intent = new Intent(context, MyBalanceActivity.class);
                startActivity(intent);
                // MyBalanceActivity is started first. Then ActivityStack is asked to finish each
                // listed screen class, this one included.
                ActivityStack.getInstance().finishActivity(MyBalanceActivity.class);
                ActivityStack.getInstance().finishActivity(AccountIdentifyNumActivity.class);
                ActivityStack.getInstance().finishActivity(AccountSettingPayPasswordActivity.class);
                ActivityStack.getInstance().finishActivity(AccountApplyForWithdrawActivity.class);
            }
        });
    }

    private void loadInitData() {
        NetWorks.getInit(new BaseSubscriber<WithdrawInitBean>(context) {
            @Override
            public void onNext(WithdrawInitBean s) {
                super.onNext(s);
                // initBean is stored before the labels are filled, and from this point
                // onRightClick can open the explanation page.
                initBean = s;
                least.setText("注：最低提现金额为" + initBean.getRequestPrice() + "元");
                remain.setText("可用余额" + initBean.getTotalPrice() + "元");
            }
        });
    }

    @Override
    public void onRightClick() {
        // initBean is null until getInit delivers, so this tap does nothing until that response
        // has arrived.
        if (initBean == null) {
            return;
        }
        intent = new Intent(context,AccountApplyForDetailActivity.class);
        // Passes the rule text from getInit under the key "rules".
        intent.putExtra("rules",initBean.getRuleMsg());
        startActivity(intent);
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
