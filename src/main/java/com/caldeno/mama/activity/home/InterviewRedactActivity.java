/*
 * Creates a new interview appointment, or edits the one passed in the "order" extra. Once the
 * user-phone or nurse-phone field holds 11 characters, it triggers a server lookup. A successful
 * nurse lookup fills the job list shown by JobPopupWindow, and a JobHolder event on EventBus then
 * sets the chosen job and nurseJobId. The time picker sets appointmentTime. Submit checks the
 * time, the job and the user phone, then sends either an edit request or a new order, and returns
 * the result to the caller with result code 12. The EventBus registration in onCreate is paired
 * with unregistration in onDestroy.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NurseInterviewOrder;
import com.caldeno.mama.bean.NurseJobAndMobile;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.event.JobHolder;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.view.calendar.TimePickerView;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.popup.JobPopupWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 编辑面试
 */
public class InterviewRedactActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.et_userphone)
    EditText etUserphone;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.et_nursephone)
    EditText etNursephone;
    @BindView(R.id.tv_nursename)
    TextView tvNursename;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_serve)
    TextView tvServe;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    private Context context;
    private JobPopupWindow jobPopup;
    /**
     * The launching intent, reused as the result intent that carries the saved order back to the
     * caller.
     */
    private Intent intent;
    /**
     * Held at minute precision, in the picker's "yyyy-MM-dd HH:mm" form. Submit appends ":00"
     * before sending.
     */
    private String appointmentTime;
    /**
     * Zero means no job is chosen, and submit refuses while it is zero. Every nurse phone lookup
     * resets it to zero, whether it succeeds or fails, except a successful lookup of the edited
     * order's own nurse while her job from the order is still chosen.
     */
    private Integer nurseJobId = 0;

    /**
     * The order being edited, or null when creating one. It decides which request submit sends,
     * and whether a nurse lookup may keep the chosen job.
     */
    private NurseInterviewOrder order;
    NurseJobAndMobile nurseInfo;
    private NurseJobAndMobile.JobsBean selectedJob;

    /**
     * The jobs offered by the job popup. The list is empty until a nurse lookup succeeds, and each
     * later success replaces it.
     */
    List<NurseJobAndMobile.JobsBean> jobs;
    private TimePickerView timePicker;

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creatinterview);
        ButterKnife.bind(this);
        context = this;
        // Registering here lets onEventMainThread receive JobHolder events. onDestroy unregisters
        // the same context.
        EventBus.getDefault().register(context);
        intent = getIntent();
        order = (NurseInterviewOrder) intent.getSerializableExtra("order");
        jobs = new ArrayList<>();
        // initView adds the text watchers before the order's phone numbers are filled in below.
        // Setting those fields therefore starts the user and nurse lookups for an existing order.
        initView();
        initTimePicker();

        if (order != null) {
            etNursephone.setText(order.getNurseMobile());
            etUserphone.setText(order.getUserMobile());
            tvTime.setText(order.getAppointmentTime());
            appointmentTime=order.getAppointmentTime();
            // The last three characters (the seconds) are dropped from the stored time. Submit then
            // appends ":00" to whatever remains, the same as for a picked time.
            appointmentTime=appointmentTime.substring(0,appointmentTime.length()-3);
            String job = order.getJob();
            if ("YS".equals(job))
                tvServe.setText("月嫂");
            else if ("YYS".equals(job))
                tvServe.setText("育婴师");
            // The user phone is locked when editing. The edit request sends only the order id, the
            // time and the job id.
            etUserphone.setFocusable(false);
            etUserphone.setEnabled(false);
            // This is set after the phone fields were filled in. If the nurse lookup they started
            // answers after this line, nurseJobId already equals the order's job id, so the
            // order's job stays chosen.
            nurseJobId = order.getNurseJobId();
            String status = order.getStatus();
            // A cancelled or finished interview is shown read-only: inputs are disabled, submit is
            // hidden and the title changes.
            if(status!=null&&(status.equals("cancel")||status.equals("toOver"))) {
                etUserphone.setEnabled(false);
                tvUsername.setEnabled(false);
                etNursephone.setEnabled(false);
                tvTime.setClickable(false);
                tvServe.setClickable(false);
                tvSubmit.setVisibility(View.GONE);
                topTitle.setTitle("面试详情");
            }
        }
    }

    /**
     * Handles a JobHolder posted on the default EventBus. The job becomes selectedJob, its name is
     * shown, and its id becomes nurseJobId, which lets submit pass the job check.
     */
    @Subscribe
    public void onEventMainThread(JobHolder event){
        selectedJob = event.getJob();
        tvServe.setText(selectedJob.getJobName());
        nurseJobId = selectedJob.getNurseJobId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(context);
    }

    private void initTimePicker() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        long now = System.currentTimeMillis();
        startDate.setTimeInMillis(now);//设置开始时间为当前时间
        selectedDate.setTimeInMillis(now);//设置选中时间为当前时间
        Calendar endDate = Calendar.getInstance();
        // 30 * 24 * 3600 * 1000L is 2,592,000,000 ms, which is 30 days after now. The L keeps the
        // product a long, because it exceeds the int maximum of 2,147,483,647.
        endDate.setTimeInMillis(now + 30 * 24 * 3600 * 1000L);

        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked time is stored and shown without seconds.
                appointmentTime = formatDate(date);
                tvTime.setText(appointmentTime);
            }
        })

                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setLabel("", "", "", "", "", "")
                .setTextColor(0xFF444444)
                .setContentSize(20)
                .setTitleText("选择面试时间")
                .setDate(selectedDate)
                .setRangeDate(startDate,endDate)
                .build();
    }


    private String formatDate(Date date) {
        // Minute precision, using the default locale and time zone. A new formatter is created on
        // each call.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }

    @Override
    protected void initView() {

        topTitle.setTitle("编辑面试");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        etUserphone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lookup starts every time the text reaches exactly 11 characters. On success
                // the returned name is shown in grey, and on error a red not-registered message is
                // shown.
                if (s.length() == 11) {
                    NetWorks.interviewcheckAndLoadName(s.toString(), new BaseSubscriber(context) {
                        @Override
                        public void onNext(Object o) {
                            handleUsername((String) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            tvUsername.setText("该手机号还没注册成为我们平台的用户，请检查");
                            tvUsername.setTextColor(ContextCompat.getColor(InterviewRedactActivity.this, R.color.brightred));
                        }

                        public void handleUsername(String result) {
                            super.onNext(result);
                            tvUsername.setText(result);
                            tvUsername.setTextColor(ContextCompat.getColor(InterviewRedactActivity.this, R.color.color_black_999999));
                        }
                    });
                }
            }
        });
        etNursephone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A nurse lookup clears the chosen job unless it finds the edited order's own
                // nurse with the order's job still chosen, because the job list belongs to the nurse.
                if (s.length() == 11) {
                    final String phone = s.toString();
                    NetWorks.interviewCheckAndLoadNameJob(phone, new BaseSubscriber(context) {
                        @Override
                        public void onNext(Object o) {
                            handleNurseInfo((NurseJobAndMobile) o);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            tvNursename.setText("护理师手机号码有误，请核查");
                            tvNursename.setTextColor(ContextCompat.getColor(InterviewRedactActivity.this, R.color.brightred));
                            tvServe.setText("");
                            // A failed lookup also clears the job, so submit refuses until a valid
                            // nurse is found and a job is chosen again.
                            nurseJobId = 0;
                        }

                        public void handleNurseInfo(NurseJobAndMobile info) {
                            super.onNext(info);
                            tvNursename.setText(info.getNuresName());
                            nurseInfo = info;
                            jobs = nurseInfo.getJobs();
                            tvNursename.setTextColor(ContextCompat.getColor(InterviewRedactActivity.this, R.color.color_black_999999));
                            // For example, editing an order whose nurse phone is P and job id is
                            // J: a successful lookup of P while nurseJobId is still J keeps the
                            // job. Any other number, a new order, or a different chosen job clears
                            // the label and resets nurseJobId to 0.
                            if (order == null || !phone.equals(order.getNurseMobile()) || nurseJobId == null || !nurseJobId.equals(order.getNurseJobId())) {
                                tvServe.setText("");
                                nurseJobId = 0;
                            }
                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.tv_time, R.id.tv_serve, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                timePicker.show();
                break;
            case R.id.tv_serve:

                // A new popup is built from the current jobs on every tap. Before any successful
                // nurse lookup, the list is empty.
                jobPopup = new JobPopupWindow(context,jobs);
                jobPopup.showAtLocation(rlAll, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tv_submit:
                // The checks run in order, and the first one that fails shows its toast. The nurse
                // phone is not checked directly, because a non-zero nurseJobId requires a
                // successful nurse lookup followed by a job pick.
                if (StringUtils.isEmpty(appointmentTime)) {
                    showToast("请选择面试时间");
                } else if (nurseJobId == 0) {
                    showToast("请选择护理师职务");
                } else if (StringUtils.isEmpty(etUserphone.getText().toString())) {
                    showToast("请填写用户手机号");
                } else if (!StringUtils.isMobile(etUserphone.getText().toString())) {
                    showToast("请填写正确的手机号");
                } else {

                    if (order!=null) {
                        // The edit request sends the order id, the time with ":00" appended, and
                        // the job id. Failures go only to the base subscriber's onError.
                        NetWorks.interviewredactOrder(order.getId(),appointmentTime + ":00", nurseJobId,  new BaseSubscriber(context){
                            @Override
                            public void onNext(Object o) {
                                handleOrder((NurseInterviewOrder) o);
                            }
                            public void handleOrder(NurseInterviewOrder result) {
                                super.onNext(result);
                                showToast("编辑成功");
                                // The saved order goes back to the caller under "interview" with
                                // result code 12. A UserInfos event is also posted on the default
                                // EventBus.
                                intent.putExtra("interview",result);
                                EventBus.getDefault().post(new UserInfos());
                                setResult(12,intent);
                                finish();
                            }
                        });
                    } else {
                        // A new order also sends the user phone, which was validated above.
                        NetWorks.interviewmanagerOrder(appointmentTime + ":00", nurseJobId, etUserphone.getText().toString(), new BaseSubscriber(context){
                            @Override
                            public void onNext(Object o) {
                                handleOrder((NurseInterviewOrder) o);

                            }
                            public void handleOrder(NurseInterviewOrder result) {
                                super.onNext(result);
                                showToast("编辑成功");
                                intent.putExtra("interview",result);
                                EventBus.getDefault().post(new UserInfos());
                                setResult(12,intent);
                                finish();
                            }
                        });
                    }
                }

                break;
        }
    }

}
