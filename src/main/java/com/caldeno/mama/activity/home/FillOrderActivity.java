/*
 * Collects the details for a nurse order and hands them to PerfectOrderAndPayActivity. onCreate
 * must run loadNurseInfo before initPickers, because the picker setup reads the job code from the
 * NurseDetails extra to build the duration options. The chosen start date and duration are kept in
 * startCalendar and selectedDuration, and each change recomputes totalPrice from the nurse's
 * displayed price. submitOrder validates the form, derives the end date from start and duration,
 * and sends an OrderInfo with the nurse details as extras.
 */
package com.caldeno.mama.activity.home;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.bobomee.android.common.util.ToastUtil;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.OrderInfo;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.calendar.OptionsPickerView;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FillOrderActivity extends BaseActivity {
    /**
     * Package-private so the ButterKnife binding can assign these fields directly.
     */
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView mSdvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_idcard)
    EditText mEtIDCard;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.et_location)
    EditText mEtLocation;
    @BindView(R.id.tv_totalprice)
    TextView mTvTotalPrice;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.layout_days)
    FrameLayout layout_days;

    private NurseDetails nurseDetails;
    /**
     * Set only when an accepted start date is picked; submitOrder derives the end date from it.
     */
    private Calendar startCalendar;
    DatePickerDialog datePickerDialog;
    /**
     * These start as today's date (month 0-based) to seed the dialog, then hold the picked date
     * with a 1-based month once one is accepted.
     */
    private int startYear;
    private int startMonth;
    private int startDay;

    private OptionsPickerView<String> durationPicker;
    /**
     * Parallel lists: durationValues holds day counts as strings, and durationLabels holds what
     * the picker shows at the same index.
     */
    private List<String> durationValues = new ArrayList<>();
    private List<String> durationLabels = new ArrayList<>();
    /**
     * A day count as a string: fixed to "1" for CRS, otherwise set from the picker.
     */
    private String selectedDuration;
    /**
     * The total as a whole-number string; it stays null until a price can be computed.
     */
    private String totalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_order);
        ButterKnife.bind(this);

        loadNurseInfo();
        initPickers();
        initData();
    }

    private void initPickers() {
        mMyTitleView.setTitle("完善订单详情页");
        Calendar instance = Calendar.getInstance();
        startYear = instance.get(Calendar.YEAR);
        startMonth = instance.get(Calendar.MONTH);
        startDay = instance.get(Calendar.DATE);

        // The dialog is built once with today as its initial date, and its callback passes the
        // picked date straight to onStartDateSelected.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    onStartDateSelected(year, month, dayOfMonth);
                }
            }, startYear, startMonth, startDay);
        }
        datePickerDialog.getDatePicker().setCalendarViewShown(false);
        datePickerDialog.getDatePicker().setMotionEventSplittingEnabled(true);

        //添加时长数据
        switch (nurseDetails.getNursejob().getJob()) {
            case "YS":
                for (int i = 7; i <= 52; i++) {
                    durationValues.add(String.valueOf(i));
                    durationLabels.add(String.valueOf(i));
                }
                break;
            case "CRS":
                layout_days.setVisibility(View.GONE);
                selectedDuration = "1";
                break;
            case "YYS":
                durationValues.add("78");
                durationLabels.add("3个月（78天）");
                durationValues.add("156");
                durationLabels.add("6个月（156天）");
                durationValues.add("312");
                durationLabels.add("12个月（312天）");
                durationValues.add("624");
                durationLabels.add("24个月（624天）");
                break;
        }
        durationPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes durationValues, which lines up with the labels passed to
                // setPicker.
                selectedDuration = durationValues.get(options1);
                updateDurationText();
            }
        }).setSubmitColor(getResources().getColor(R.color._F76260))
                .setCancelColor(getResources().getColor(R.color._F76260))
                .build();
    }

    private void loadNurseInfo() {
        Intent intent = getIntent();
        // Any missing part simply leaves the matching view unfilled.
        if (intent != null) {
            nurseDetails = (NurseDetails) intent.getSerializableExtra("nurse");
            if (nurseDetails != null) {
                if (nurseDetails.getNursebase() != null) {
                    loadImage(mSdvAvatar, nurseDetails.getNursebase().getImage());
                    mTvName.setText(nurseDetails.getNursebase().getRealName());
                }
                if (nurseDetails.getNursejob() != null) {
                    mTvPrice.setText(nurseDetails.getNursejob().getShowPrice());
                }
            }
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }

    @Override
    protected void initData() {
        mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        mTvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                showStartDatePicker();
            }
        });

        mTvDuration.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opens the picker only when both lists are non-empty and of equal length, so any
                // index the picker returns maps to a value.
                if (!(durationLabels == null || durationValues == null || durationValues.size() == 0
                        || durationValues.size() != durationLabels.size())) {
                    durationPicker.setPicker(durationLabels);
                    OptionsPickerView<String> picker = durationPicker;
                    // Dialog instances are shown through VdsAgent.showDialog; anything else calls
                    // show directly.
                    if (!((Object) picker instanceof Dialog)) {
                        picker.show();
                    } else {
                        VdsAgent.showDialog((Dialog) (Object) picker);
                    }
                }
            }
        });

        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                submitOrder();
            }
        });
    }

    private void showStartDatePicker() {
        // Ignores taps while the dialog is already open.
        if (!datePickerDialog.isShowing()) {
            DatePickerDialog dialog = datePickerDialog;
            // The local is typed DatePickerDialog, so for a non-null dialog this test is true and
            // the VdsAgent branch is taken.
            if (!(dialog instanceof DatePickerDialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog(dialog);
            }
        }
    }

    private void onStartDateSelected(int year, int month, int dayOfMonth) {
        // The deprecated Date constructor counts years from 1900 and builds local midnight of the
        // picked day.
        Date date = new Date(year - 1900, month, dayOfMonth);

        // 最晚可选一年后的日期
        Calendar latest = Calendar.getInstance();
        latest.add(Calendar.YEAR, 1);
        // Because the picked day is at midnight, picking today is already in the past and gets
        // rejected; accepted dates run from tomorrow to the same calendar day next year.
        if (date.getTime() < new Date().getTime() || date.after(latest.getTime())) {
            ToastUtil.show(this, "请重新选择服务时间");
        } else {
            startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(date.getTime());

            this.startYear = year;
            // From here startMonth is 1-based for display; for example, month 2 and day 5 show as
            // year-03-05.
            this.startMonth = month + 1;
            this.startDay = dayOfMonth;

            mTvStartTime.setText(startYear + "-" + new DecimalFormat("00").format(startMonth) + "-" + new DecimalFormat("00").format(startDay));

            String job = nurseDetails.getNursejob().getJob();
            // CRS never opens the duration picker, so its total is computed when the date is set.
            if (TextUtils.equals("CRS", job)) {
                updateTotalPrice();
            }
        }
    }

    private void updateDurationText() {
        if ("YYS".equals(nurseDetails.getNursejob().getJob())) {
            String selectType = "";
            // Maps a YYS day count back to its label; other job codes show the count followed by
            // 天, for example "30天".
            switch (selectedDuration) {
                case "78":
                    selectType = "3个月（78天）";
                    break;
                case "156":
                    selectType = "6个月（156天）";
                    break;
                case "312":
                    selectType = "12个月（312天）";
                    break;
                case "624":
                    selectType = "24个月（624天）";
                    break;
            }
            mTvDuration.setText(selectType);
        } else {
            mTvDuration.setText(selectedDuration + "天");
        }
        updateTotalPrice();
    }

    private void updateTotalPrice() {
        // Returns without touching totalPrice while there is no job or no duration yet.
        if (nurseDetails == null || nurseDetails.getNursejob() == null || TextUtils.isEmpty(selectedDuration)) {
            return;
        }
        String price = nurseDetails.getNursejob().getShowPrice();
        // The displayed price must contain 元 with only digits before its first occurrence, so a
        // price starting "5200元" gives 5200; an empty prefix returns early.
        price = price.substring(0, price.indexOf("元"));
        if (TextUtils.isEmpty(price)) {
            return;
        }
        long jobPrice = Long.parseLong(price);
        int i = Integer.parseInt(selectedDuration);

        String job = nurseDetails.getNursejob().getJob();
        // CRS uses the price as the total. Other jobs treat it as the price for 26 days, scale it
        // by the day count and truncate: 5200 over 52 days gives 5200/26*52 = 10400, and 3000 over
        // 7 days gives 807.
        if (TextUtils.equals("CRS", job)) {
            totalPrice = String.valueOf(jobPrice);
            mTvTotalPrice.setText(totalPrice + "元");
        } else {
            totalPrice = String.valueOf((int) (((float) jobPrice / 26) * i));
            mTvTotalPrice.setText(totalPrice + "元");
        }
    }

    private void submitOrder() {
        //提交订单
        String name = mEtName.getText().toString();
        String idcard = mEtIDCard.getText().toString();
        String phone = mEtPhone.getText().toString();
        String startTime = mTvStartTime.getText().toString();
        String location = mEtLocation.getText().toString();

        // The checks run in this order and stop at the first failure, each showing its own toast.
        if (StringUtils.isEmpty(location)) {
            // 验证地址
            showToast("请选择服务地址！");
            return;
        }

        // 校验身份证号
        if (StringUtils.isEmpty(idcard)) {
            showToast("请填写身份证号！");
            return;
        }
        // Accepts 15 or 18 characters, 14 or 17 digits followed by one digit or letter, tested on
        // the trimmed input.
        Pattern CHINA_ID_PATTERN = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
        Matcher matcher = CHINA_ID_PATTERN.matcher(idcard.trim());
        if (!matcher.matches()) {
            showToast("请输入正确的身份证");
            return;
        }
        // 保存到本地
        MyApplication.prefsEditor.putString("order_user_card_id", idcard.trim()).commit();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, "请输入名字");
            return;
        }

        if (TextUtils.isEmpty(idcard)) {
            ToastUtil.show(this, "请输入身份证号码");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "请输入联系方式");
            return;
        }

        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.show(this, "请输入服务时间");
            return;
        }

        if (TextUtils.isEmpty(selectedDuration)) {
            ToastUtil.show(this, "请输入时长");
            return;
        }

        if (TextUtils.isEmpty(location)) {
            ToastUtil.show(this, "请输入地址");
            return;
        }

        String endTime = "";
        // Without an accepted start date the end date stays empty.
        if (startCalendar != null) {
            int num = Integer.parseInt(selectedDuration) - 1; //时长包含开始当天，所以减1
            Calendar endCalendar = (Calendar) startCalendar.clone();
            // For example, a start on the 1st with 26 days ends on the 26th of the same month.
            endCalendar.add(Calendar.DATE, num);
            Date end = new Date(endCalendar.getTimeInMillis());
            endTime = new SimpleDateFormat("yyyy-MM-dd").format(end);
        }

        // Carries the untrimmed ID text and the last computed totalPrice, which is still null if
        // no price was ever computed.
        OrderInfo orderInfo = new OrderInfo(name, idcard, phone, startTime, endTime, selectedDuration, location, totalPrice, "");
        Intent intent = new Intent(FillOrderActivity.this, PerfectOrderAndPayActivity.class);
        intent.putExtra("type", "add");
        intent.putExtra("orderinfo", orderInfo);
        intent.putExtra("nurseinfo", nurseDetails);
        startActivity(intent);
    }
}
