/*
 * Shows a screen where the user picks service dates for a kind of caregiver, chosen by the "job"
 * extra, before moving on to a caregiver list. onCreate reads job, then calls the inherited
 * initDates and initView; initView sets the title, sizes views from the screen width and fills the
 * date labels from the inherited startDateText, endDateText, startDateValue and endDate fields.
 * Tapping the select row opens a single-date picker for "CRS" and a range picker otherwise, and a
 * message with what 10013 refreshes the labels. "Next" passes the chosen dates on to the next
 * screen, while the title's right button skips date selection and opens a list with only the job.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DateUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Acts as its own listener for both title-bar buttons: the left one closes the screen and the
 * right one browses without picking dates.
 */
public class NurseListSelectTimeActivity extends BaseActivity implements MyTitleView.LeftBtnListener,
        MyTitleView.RightBtnListener {

    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;

    @BindView(R.id.iv_topimage)
    ImageView iv_topimage;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_start)
    LinearLayout ll_start;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.tv_desr)
    TextView tv_desr;
    @BindView(R.id.ll_end)
    LinearLayout ll_end;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.ll_days)
    LinearLayout ll_days;

    /**
     * Same object as this, kept for building intents and for the dp conversion.
     */
    private Context context;
    /**
     * The launching intent; onClick adds extras to it and starts it again, so everything it
     * already carried reaches the next screen.
     */
    private Intent intent;
    /**
     * Caregiver code from the launching intent. If it is null or unknown, every equals check
     * fails, so the non-CRS and non-GOLD paths are taken.
     */
    private String job;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tonurselist);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        job = intent.getStringExtra("job");
        // initDates is called before initView, which reads the inherited date fields.
        initDates();
        initView();
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightBtnListener(this);
        mMyTitleView.setRightButtonVisibility(View.VISIBLE);
        mMyTitleView.setRightText("随便逛逛");
        // Codes other than these five leave the title unset.
        if ("YS".equals(job)) {
            mMyTitleView.setTitle("找月嫂");
        } else if ("YYS".equals(job)) {
            mMyTitleView.setTitle("育婴师");
        } else if ("CRS".equals(job)) {
            mMyTitleView.setTitle("催乳师");
        } else if ("SHORT".equals(job)) {
            mMyTitleView.setTitle("短期护理");
        } else if ("GOLD".equals(job)) {
            mMyTitleView.setTitle("自营护理师");
        }

        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams)
                iv_topimage.getLayoutParams();
        // Integer division runs before the multiply, so a 1080-pixel-wide screen gives a height of
        // 1080/3*2 = 720.
        layoutParams5.width = MyApplication.getScreenWidth();
        layoutParams5.height = layoutParams5.width / 3 * 2; //高度:宽度=2:3
        iv_topimage.setLayoutParams(layoutParams5);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) tv_next
                .getLayoutParams();
        // Width is two fifths of the screen and height is 4/15 of that width, each truncated:
        // 1080/5*2 = 432 wide, then 432/15 = 28, times 4 = 112 high.
        layoutParams3.width = MyApplication.getScreenWidth() / 5 * 2;
        layoutParams3.height = layoutParams3.width / 15 * 4; //高度:宽度=4:15
        tv_next.setLayoutParams(layoutParams3);

        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) ll_select
                .getLayoutParams();
        layoutParams6.width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Fixed 88 dp height, converted to pixels for this device's density.
        layoutParams6.height = dp2px(context, 88.0F);
        ll_select.setLayoutParams(layoutParams6);
        // For CRS only one date is picked: the end date is set to the start, so both extras sent
        // on "next" carry the same day, and the days and end rows are hidden.
        if ("CRS".equals(job)) {
            ll_days.setVisibility(View.GONE);
            ll_end.setVisibility(View.GONE);
            setTextSafe(tv_start, startDateText);
            endDateText = startDateText;
            tv_starttime.setText("服务时间");
        } else {
            ll_days.setVisibility(View.VISIBLE);
            ll_end.setVisibility(View.VISIBLE);
            setTextSafe(tv_start, startDateText);
            setTextSafe(tv_end, endDateText);
            // The day count comes from DateUtil.daysBetween on the inherited start value and end
            // date, shown with the 天 suffix.
            setTextSafe(tv_days, DateUtil.daysBetween(startDateValue, endDate) + "天");
            tv_starttime.setText("开始时间");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10013: //获取日期范围并且展示数据
                // Refreshes all three labels from the current date fields, even for CRS, where the
                // end and days rows are hidden. Messages with any other what are ignored.
                setTextSafe(tv_start, startDateText);
                setTextSafe(tv_end, endDateText);
                setTextSafe(tv_days, DateUtil.daysBetween(startDateValue, endDate) + "天");
                break;
        }
    }


    @OnClick({R.id.ll_select, R.id.tv_next})
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before it is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.ll_select:
                if ("CRS".equals(job)) {
                    // CRS opens a single-date picker that writes to tv_start. Every other job,
                    // including null, opens the range picker for that job.
                    showDatePicker(tv_start, "CRS");
                } else {
                    showDateRangePicker(job);
                }
                break;
            case R.id.tv_next:
                // Only the analytics event depends on job here; unknown codes send none.
                if ("YS".equals(job)) {
                    AnalyticsHelper.sendPageViewAsync("timeSelectConfirmClickEv", "找月嫂" +
                            "选择档期界面点击“确认”事件");
                } else if ("YYS".equals(job)) {
                    AnalyticsHelper.sendPageViewAsync("yuYingShiSelectTimeConfirmClickEv", "育婴师选择档期界面点击“确认”事件");
                } else if ("CRS".equals(job)) {
                    AnalyticsHelper.sendPageViewAsync("cuiRuShiSelectTimeConfirmClickEv", "催乳师选择档期界面点击“确认”事件");
                } else if ("SHORT".equals(job)) {
                    AnalyticsHelper.sendPageViewAsync("duanQiHuLiSelectTimeConfirmClickEv", "短期护理选择档期界面点击“确认”事件");
                } else if ("GOLD".equals(job)) {
                    AnalyticsHelper.sendPageViewAsync("ziYingHuLiShiSelectTimeConfirmClickVC", "自营护理师选择档期界面点击“确认”事件");
                }
                // The dates are added to the launching intent, so "job" and any other incoming
                // extras travel with them. GOLD goes to GoldCustomActivity and every other code
                // goes to NurseList1Activity.
                intent.putExtra("realHireStartTime", startDateText);
                intent.putExtra("realHireEndTime", endDateText);
                if ("GOLD".equals(job)) {
                    intent.setClass(context, GoldCustomActivity.class);
                } else {
                    intent.setClass(context, NurseList1Activity.class);
                }
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onRightClick() {
        if ("YS".equals(job)) {
            AnalyticsHelper.sendEventAsync("NurseSelectTimeVC_Sbgg_ysListVC",
                    "找月嫂页面（根据时间推荐有档期的月嫂）点击“随便逛逛”事件");
        } else if ("YYS".equals(job)) {
            AnalyticsHelper.sendEventAsync("yuYingShiSelectTimeVC_Sbgg_yysListVC",
                    "育婴师页面（根据时间推荐有档期的育婴师）点击“随便逛逛”事件");
        } else if ("CRS".equals(job)) {
            AnalyticsHelper.sendEventAsync("cuiRuShiSelectTimeVC_Sbgg_crsListVC",
                    "催乳师页面（根据时间推荐有档期的月嫂）点击“随便逛逛”事件");
        } else if ("SHORT".equals(job)) {
            AnalyticsHelper.sendEventAsync("duanQiHuLiSelectTimeVC_Sbgg_bqhlsListVC",
                    "短期护理页面点击“随便逛逛”事件");
        } else if ("GOLD".equals(job)) {
            AnalyticsHelper.sendEventAsync("ziYingHuLiShiSelectTimeVC_Sbgg_zyhlsListVC",
                    "自营护理师页面点击“随便逛逛”事件");
        }
        // A fresh local intent, separate from the field, carries only job and no dates. Non-GOLD
        // codes go to NurseListActivity, not NurseList1Activity.
        Intent intent = new Intent();
        intent.putExtra("job", job);
        if ("GOLD".equals(job)) {
            intent.setClass(context, GoldCustomActivity.class);
        } else {
            intent.setClass(context, NurseListActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page view is sent on every resume, including when the user comes back from the next
        // screen.
        if ("YS".equals(job)) {
            AnalyticsHelper.sendPageViewAsync("NurseSelectTimeVC", "找月嫂页面（根据时间推荐有档期的月嫂）");
        } else if ("YYS".equals(job)) {
            AnalyticsHelper.sendPageViewAsync("yuYingShiSelectTimeVC", "找育婴师选择档期界面");
        } else if ("CRS".equals(job)) {
            AnalyticsHelper.sendPageViewAsync("cuiRuShiSelectTimeVC", "催乳师选择档期界面");
        } else if ("SHORT".equals(job)) {
            AnalyticsHelper.sendPageViewAsync("duanQiHuLiSelectTimeVC", "短期护理选择档期界面");
        } else if ("GOLD".equals(job)) {
            AnalyticsHelper.sendPageViewAsync("ziYingHuLiShiSelectTimeVC", "自营护理师选择等起界面");
        }
    }
}
