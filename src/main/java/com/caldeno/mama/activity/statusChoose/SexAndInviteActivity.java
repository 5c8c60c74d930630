/*
 * Runs one of two setup flows picked by the type_page extra. In the birthday flow a date picker
 * whose range ends today fills a label, and save converts the chosen date, sends it to the server,
 * stores it in shared preferences, posts refresh events and then either opens the main screen or
 * closes. In the invite-code flow the save button is clickable only while the input has text, and
 * a click starts a ten-second countdown shown on the button. PARAM_ISTOMAIN decides where a saved
 * birthday leads.
 */
package com.caldeno.mama.activity.statusChoose;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.Main3Activity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.RefreshInfomation;
import com.caldeno.mama.bean.ToolsBean;
import com.caldeno.mama.view.calendar.TimePickerView;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 宝宝生日/邀请码界面;type_page:1为选择宝宝生日；2为填写邀请码
 */

public class SexAndInviteActivity extends BaseActivity {
    @BindView(R.id.mTxtSelet)
    TextView mTxtSelet;
    @BindView(R.id.mTxtSexAndInviteSave)
    TextView mTxtSexAndInviteSave;
    /**
     * Created only in the birthday flow, so it is null when type is 2.
     */
    private TimePickerView timePicker;
    /**
     * Text from formatDate; null until a date is picked, and while null submitBirthday sends
     * nothing.
     */
    private String birthday;
    @BindView(R.id.mEtInviteCodeInput)
    EditText mEtInviteCodeInput;
    @BindView(R.id.mLlSexLayout)
    LinearLayout mLlSexLayout;
    /**
     * 邀请码
     */
    private CountDownTimer countDownTimer;
    /**
     * Value of type_page, or -1 when the extra is missing, in which case neither flow is set up.
     */
    private int type;
    /**
     * 是否跳转的是主界面
     */
    private boolean toMain;
    private Context context;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timePicker = null;
        // Cancelling stops pending ticks from writing to the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_sex);
        ButterKnife.bind(this);
        context = this;
        initScreen();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onHandleMessage(Message message) {

    }

    @Override
    protected void initData() {

    }

    @BindView(R.id.mTitleSex)
    MyTitleView mTitleSex;

    private void initScreen() {
        type = getIntent().getIntExtra("type_page", -1);
        mTitleSex.setTitle("宝宝生日");
        mTitleSex.setLeftBackGround(R.drawable.red_back);
        mTitleSex.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        //确认不可用
        mTxtSexAndInviteSave.setClickable(false);
        // Save starts unclickable in both flows; a date pick or non-empty input enables it.
        if (type != -1) {
            if (type == 1) {//宝宝出生选择时间
                showTimePicker();
                mLlSexLayout.setVisibility(View.VISIBLE);
                mEtInviteCodeInput.setVisibility(View.GONE);
            } else if (type == 2) {//填写邀请码
                mEtInviteCodeInput.setVisibility(View.VISIBLE);
                mLlSexLayout.setVisibility(View.GONE);
                //控制按钮是否可用
                mEtInviteCodeInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String str = s.toString();
                        // Keeps clickability and background in step with whether the field is
                        // empty.
                        if (str != null && str.length() > 0) {
                            mTxtSexAndInviteSave.setBackgroundResource(R.drawable.shape_due_date_button);
                            mTxtSexAndInviteSave.setClickable(true);
                        } else {
                            mTxtSexAndInviteSave.setClickable(false);
                            mTxtSexAndInviteSave.setBackgroundResource(R.drawable.shape_due_date_button_gray);
                        }
                    }
                });
                //初始化倒计时
                countDownTimer = new CountDownTimer(10000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished is integer-divided, e.g. 9500 ms shows 确认(9).
                        mTxtSexAndInviteSave.setText("确认(" + millisUntilFinished / 1000 + ")");
                    }

                    @Override
                    public void onFinish() {
                        // Restores the plain label and the active background; clickability stays
                        // as the click handler left it.
                        mTxtSexAndInviteSave.setText("确认");
                        mTxtSexAndInviteSave.setBackgroundResource(R.drawable.shape_due_date_button);
                    }
                };
            }
        }
        toMain = getIntent().getBooleanExtra("PARAM_ISTOMAIN", false);
    }

    @OnClick({R.id.mTxtSelet, R.id.mTxtSexAndInviteSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTxtSelet:
                // The type check matters because timePicker exists only in the birthday flow.
                if (type == 1) {
                    //GrowingIO 统计：Dialog 需经 VdsAgent 显示
                    if (!((Object) timePicker instanceof Dialog)) {
                        timePicker.show();
                    } else {
                        VdsAgent.showDialog((Dialog) (Object) timePicker);
                    }
                }
                break;
            case R.id.mTxtSexAndInviteSave:
                if (type == 1) {//保存宝宝信息
                    submitBirthday();
                } else if (type == 2) {
                    // Each click restarts the countdown of 10000 ms with a tick every 1000 ms and
                    // disables the button.
                    countDownTimer.start();
                    mTxtSexAndInviteSave.setClickable(false);
                }
                break;
        }
    }

    private void submitBirthday() {
        if (birthday != null) {
            // Turns the picker's yyyy年MM月dd日 text into yyyy-MM-dd for the request; the prefs
            // written below keep the unconverted text.
            String date = birthday.replace("年", "-");
            date = date.replace("月", "-");
            date = date.replace("日", "");
            showLoading();
            NetWorks.saveBirthday(date, new BaseSubscriber<String>(context) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoading();
                }

                @Override
                public void onNext(String s) {
                    super.onNext(s);
                    hideLoading();
                    // commit writes synchronously, and each call opens its own editor.
                    MyApplication.prefs.edit().putString("motherType", "宝宝已出生").commit();
                    MyApplication.prefs.edit().putString("babyTime", birthday).commit();
                    //刷新信息
                    EventBus.getDefault().post(new RefreshInfomation());
                    // Either opens the main screen without finishing, or posts ToolsBean and
                    // closes.
                    if (toMain) {
                        launchActivity(Main3Activity.class);
                    } else {
                        EventBus.getDefault().post(new ToolsBean());
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 显示日历
     **/


    private void showTimePicker() {
        // Start is the current moment with only its year replaced by 2012, end is now; the picker
        // opens at the start and cannot leave this range.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 2012);      //设置开始和结束时间
        Calendar endDate = Calendar.getInstance();
        timePicker = new TimePickerView.Builder(SexAndInviteActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Selecting a date also switches the save button to its active look and makes it
                // clickable.
                birthday = formatDate(date);
                mTxtSelet.setText(birthday);
                mLlSexLayout.setBackgroundResource(R.drawable.shape_due_date_slect_bg);
                mTxtSexAndInviteSave.setBackgroundResource(R.drawable.shape_due_date_button);
                mTxtSexAndInviteSave.setClickable(true);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setCancelColor(ContextCompat.getColor(this, R.color._999999))
                .setSubmitColor(ContextCompat.getColor(this, R.color.brightred))
                .setTitleText("宝宝生日")
                .setDate(startDate)
                .setRangeDate(startDate, endDate)
                .build();
    }

    private String formatDate(Date date) {
        // Formats with the default locale; submitBirthday relies on the 年, 月 and 日 markers this
        // pattern writes.
        return new SimpleDateFormat("yyyy年MM月dd日").format(date);
    }

}
