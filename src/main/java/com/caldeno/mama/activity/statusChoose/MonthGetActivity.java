/*
 * Lets the user set the latest period start date, how many days it lasts and the cycle length,
 * then sends them to the server. onCreate binds the views and calls initScreen. initScreen fills
 * defaults (the current date, 6 and 28), builds both option lists and both pickers. Each picker
 * callback writes the chosen value into a view and a field, then re-checks the save button. The
 * save tap sends birthDay, cycleDays and firstDays through NetWorks.saveMes; on success it stores
 * the new mother type, posts EventBus events and either opens Main3Activity or finishes.
 */
package com.caldeno.mama.activity.statusChoose;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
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
import com.caldeno.mama.util.BitmapUtils;
import com.caldeno.mama.view.calendar.OptionsPickerView;
import com.caldeno.mama.view.calendar.TimePickerView;
import com.caldeno.mama.widget.MyTitleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class MonthGetActivity extends BaseActivity {

    @BindView(R.id.mTitleDueDate)
    MyTitleView mTitleDueDate;
    @BindView(R.id.mTxtBirthDay)
    TextView mTxtBirthDay;
    @BindView(R.id.mLlHideButton)
    LinearLayout mLlHideButton;
    @BindView(R.id.mTxtMensesFirst)
    TextView mTxtMensesFirst;
    @BindView(R.id.mTxtMensesCycle)
    TextView mTxtMensesCycle;
    @BindView(R.id.mTxtSave)
    TextView mTxtSave;
    @BindView(R.id.mLlHideLayout)
    LinearLayout mLlHideLayout;
    @BindView(R.id.mLlBirthDay)
    LinearLayout mLlBirthDay;
    @BindView(R.id.mTxtFirstTitle)
    TextView mTxtFirstTitle;
    @BindView(R.id.mTxtSecondTitle)
    TextView mTxtSecondTitle;
    /**
     * Day counts 2 through 10 as strings; picker index 0 is "2", so the default "6" sits at index
     * 4.
     */
    private ArrayList<String> firstDayOptions;
    /**
     * 选择月经周期
     */
    private ArrayList<String> cycleDayOptions;
    /**
     * Tells the shared options picker's callback which list was shown: 1 for first-day counts, 2
     * for cycle lengths. It is set before show() because the callback reads it only when the user
     * confirms.
     */
    private int pickerMode = 1;
    private TimePickerView birthPicker;
    private Context context;
    /**
     * Kept as the picked string and sent unchanged, while cycleDays is stored parsed to int; a
     * cycleDays of 0 stops saveMenses.
     */
    private String firstDays;
    private int cycleDays;
    private OptionsPickerView optionsPicker;
    /**
     * Read from the PARAM_ISTOMAIN intent extra, default false; decides whether a successful save
     * opens Main3Activity or posts ToolsBean and finishes.
     */
    private boolean toMain;
    /**
     * Holds either the dash-joined default from initScreen or the 年/月/日 text from formatDate after
     * a pick; saveMenses converts both to the same form before sending.
     */
    private String birthDay;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        birthPicker = null;
        optionsPicker = null;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and bound before initScreen, because initScreen writes to every bound
        // view.
        setContentView(R.layout.activity_due_date);
        ButterKnife.bind(this);
        context = this;
        initScreen();
    }

    private void initScreen() {
        mTxtFirstTitle.setText("最近哪天来");
        mTxtSecondTitle.setText("持续几天");

        mLlHideLayout.setVisibility(View.VISIBLE);
        mTitleDueDate.setTitle("大姨妈");
        mLlHideButton.setVisibility(View.GONE);
        Log.d("Debug", "长度：" + (int) getResources().getDimension(R.dimen.x52));
        // Right padding comes from the x52 dimension, truncated to whole pixels by the int cast.
        mTxtMensesFirst.setPadding(0, 0, (int) getResources().getDimension(R.dimen.x52), 0);

        mTxtBirthDay.setText(BitmapUtils.getCurrentDate());
        // The same separator replaces that saveMenses applies; running them again there leaves
        // this dash form unchanged.
        birthDay = BitmapUtils.getCurrentDate().replace("年", "-").replace("月", "-").replace("日", "");
        //默认填前6天 28天
        mTxtMensesFirst.setText("6" + "天");
        firstDays = "6";
        mTxtMensesCycle.setText("28" + "天");
        cycleDays = 28;
        // All three values start filled, so the save button starts enabled and styled as active.
        mTxtSave.setClickable(true);
        mTxtSave.setBackgroundResource(R.drawable.shape_due_date_button);


        mTitleDueDate.setLeftBackGround(R.drawable.red_back);
        // The title's left button closes the screen without saving.
        mTitleDueDate.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        firstDayOptions = new ArrayList<String>();
        // i runs from 2 to 10, giving 9 entries.
        for (int i = 2; i < 11; i++) {
            firstDayOptions.add(i + "");
        }
        cycleDayOptions = new ArrayList<>();

        // i runs from 20 to 60, giving 41 entries; the default 28 sits at index 8.
        for (int i = 20; i < 61; i++) {
            cycleDayOptions.add(i + "");
        }
        // Both pickers are built once here, after the lists exist, and are reused on every tap.
        initBirthPicker();
        initCyclePicker();

        toMain = getIntent().getBooleanExtra("PARAM_ISTOMAIN", false);
    }

    /**
     * One handler serves all five clickable views; the binding class wires each view to it.
     */
    @OnClick({R.id.mTxtBirthDay, R.id.mLlHideButton, R.id.mTxtMensesFirst, R.id.mTxtMensesCycle, R.id.mTxtSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTxtBirthDay:
                pickerMode = 1;
                birthPicker.show();
                break;
            // Shows the extra inputs, greys the date row and disables save with the 计算 label.
            // updateSaveButton re-enables save after the next picker confirm if all three texts
            // are non-empty.
            case R.id.mLlHideButton:
                mLlHideLayout.setVisibility(View.VISIBLE);
                mLlHideButton.setVisibility(View.GONE);
                mLlBirthDay.setBackgroundResource(R.drawable.shape_due_date_slect_bg_nenable);
                mTxtSave.setBackgroundResource(R.drawable.shape_due_date_button_gray);
                mTxtSave.setClickable(false);
                mTxtSave.setText("计算");
                calculated = true;
                break;
            case R.id.mTxtMensesFirst:
                // The same options picker serves both rows: setPicker swaps in this row's list,
                // and pickerMode tells the callback which field to update.
                pickerMode = 1;
                optionsPicker.setPicker(firstDayOptions);
                optionsPicker.show();
                break;
            case R.id.mTxtMensesCycle:
                pickerMode = 2;
                optionsPicker.setPicker(cycleDayOptions);
                optionsPicker.show();
                break;
            case R.id.mTxtSave:
                saveMenses();
                break;
        }
    }


    private void saveMenses() {
        // Returns silently, with no loading shown, when any value is missing; a cycle of 0 counts
        // as missing.
        if (cycleDays == 0 || firstDays == null || birthDay == null) {
            return;
        }
        // The loading indicator shown here is hidden again in both onSaveSuccess and onError.
        showLoading();
        // The replaces turn formatDate's yyyy年MM月dd日 into yyyy-MM-dd; both counts are sent as
        // strings.
        NetWorks.saveMes(birthDay.replace("年", "-").replace("月", "-").replace("日", ""), cycleDays + "", firstDays + "",
                new BaseSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        onSaveSuccess((String) o);
                    }

                    public void onSaveSuccess(String s) {
                        super.onNext(s);
                        hideLoading();
                        // commit() writes the preference synchronously, so the value is stored
                        // before the events below are posted.
                        MyApplication.prefs.edit().putString("motherType", "备孕中").commit();
                        EventBus.getDefault().post(new RefreshInfomation());
                        // RefreshInfomation is posted in both branches; ToolsBean is posted only
                        // when this screen finishes itself.
                        if (toMain) {
                            launchActivity(Main3Activity.class);
                        } else {
                            EventBus.getDefault().post(new ToolsBean());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                    }
                });
    }

    private void initCyclePicker() {
        // Only options1 is read, since each show uses a single list and the other two indices are
        // ignored.
        optionsPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (pickerMode == 1) {
                    // options1 indexes the list that pickerMode selects. For example, index 8 in
                    // cycleDayOptions gives "28", which is shown as 28天 and stored as 28.
                    mTxtMensesFirst.setText(firstDayOptions.get(options1) + "天");
                    firstDays = firstDayOptions.get(options1);
                } else if (pickerMode == 2) {
                    mTxtMensesCycle.setText(cycleDayOptions.get(options1) + "天");
                    cycleDays = Integer.parseInt(cycleDayOptions.get(options1));
                }
                // Runs after either choice so the save button matches the current texts.
                updateSaveButton();
            }
        })

                .setTitleText("平均月经周期")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setContentTextSize(20)
                .setCyclic(true)
                .setCancelColor(ContextCompat.getColor(this, R.color._999999))
                .setTextColorCenter(ContextCompat.getColor(this, R.color.brightred))
                .setLineSpacing(4)
                .build();
    }

    /**
     * Reads the displayed texts, not the fields. Save is enabled only when the cycle, first-day
     * and date texts are all non-empty; otherwise it is greyed and disabled.
     */
    private void updateSaveButton() {
        String cycleTxt = mTxtMensesCycle.getText().toString();
        String firstTxt = mTxtMensesFirst.getText().toString();
        String birthTxt = mTxtBirthDay.getText().toString();
        if (cycleTxt != null && cycleTxt.length() > 0 && firstTxt != null && firstTxt.length() > 0 && birthTxt != null && birthTxt.length() > 0) {

            mTxtSave.setClickable(true);
            mTxtSave.setBackgroundResource(R.drawable.shape_due_date_button);
        } else {
            mTxtSave.setBackgroundResource(R.drawable.shape_due_date_button_gray);
            mTxtSave.setClickable(false);
        }
    }

    //时间选择器
    private void initBirthPicker() {
        // The picker opens on the current date and is given a range from six months before now up
        // to now.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.MONTH, -6);
        birthPicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Stored in 年/月/日 form; saveMenses turns it into dashes before sending.
                birthDay = formatDate(date);
                mTxtBirthDay.setText(birthDay);
                updateSaveButton();

            }

        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)//设置选择器显示年月日
                .setLabel("", "", "", "", "", "")
                .setTitleColor(Color.DKGRAY)
                .setContentSize(20)
                .setTitleText("最近哪天来")
                .setCancelColor(ContextCompat.getColor(this, R.color._999999))
                .setSubmitColor(ContextCompat.getColor(this, R.color.brightred))
                .setDate(selectedDate)
                .setRangeDate(startDate, selectedDate)
                .build();
    }

    /**
     * Set to true when the hidden inputs are revealed through mLlHideButton.
     */
    private boolean calculated = false;

    private String formatDate(Date date) {
        // A new formatter each call, using the default locale; the pattern gives zero-padded year,
        // month and day followed by 年, 月 and 日.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);

    }
}
