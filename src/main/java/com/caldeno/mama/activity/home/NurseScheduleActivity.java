/*
 * Shows a month calendar of one nurse's bookings, marking every day of the shown month that falls
 * inside an order's actual service period. The order list arrives once, as the intent extra
 * "orders", and is never reloaded. Each tap on previous month, next month or today moves
 * MonthDateView first, then refreshDays reads the newly selected year and month back from it,
 * rebuilds daysWithThings from the orders and hands the list to the view. The back button in the
 * title bar closes the screen.
 */
package com.caldeno.mama.activity.home;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.Order;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.widget.MonthDateView;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NurseScheduleActivity extends BaseActivity implements View.OnClickListener, MyTitleView.LeftBtnListener {
    // 月份控制view
    private TextView prevMonthText;
    private TextView nextMonthText;
    private TextView dateText;
    private TextView weekText;
    private TextView todayText;
    private MonthDateView monthDateView;
    /**
     * Orders passed in by the caller, read in onCreate; refreshDays iterates it on every month
     * change, so it must be set before the first refresh.
     */
    private List<Order> orders;
    private MyTitleView titleView;
    /**
     * Day-of-month numbers in the selected month covered by any order; cleared and refilled on
     * each refresh, and overlapping orders can add the same day twice.
     */
    private List<Integer> daysWithThings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursedate);
        // Unchecked cast of the serialized extra; this must run before refreshDays, which walks
        // the list.
        orders = (List<Order>) getIntent().getSerializableExtra("orders");
        daysWithThings = new ArrayList<>();
        // Views must be looked up before listeners are attached and before refreshDays queries
        // monthDateView for the selected month.
        initView();
        setClickListeners();
        // Marks the month the calendar opens on, before any button is tapped.
        refreshDays();
    }

    @Override
    protected void initView() {
        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.GONE);// 隐藏右边菜单
        titleView.setTitle("护理师档期");

        prevMonthText = (TextView) findViewById(R.id.tv_motnthleft);
        nextMonthText = (TextView) findViewById(R.id.tv_motnthright);
        monthDateView = (MonthDateView) findViewById(R.id.monthDateView);
        dateText = (TextView) findViewById(R.id.date_text);
        weekText = (TextView) findViewById(R.id.week_text);
        todayText = (TextView) findViewById(R.id.tv_motnthtoday);
        monthDateView.setDateAndWeekViews(dateText, weekText);

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    public void initData() {

    }

    public void setClickListeners() {
        prevMonthText.setOnClickListener(this);
        nextMonthText.setOnClickListener(this);
        todayText.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before it is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_motnthleft:
                // Each branch changes the calendar's selected month first, because refreshDays
                // reads the year and month back from monthDateView.
                monthDateView.showPreviousMonth();
                refreshDays();
                break;
            case R.id.tv_motnthright:
                monthDateView.showNextMonth();
                refreshDays();
                break;
            case R.id.tv_motnthtoday:
                monthDateView.showToday();
                refreshDays();
                break;
        }
    }

    private void refreshDays() {
        daysWithThings.clear();
        int selectYear = monthDateView.getmSelYear();
        int selectMonth = monthDateView.getmSelMonth();
        // Order times must match this pattern; a time that fails to parse skips only that order.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate = null;
        Date endDate = null;
        for (int i = 0; i < orders.size(); i++) {
            Order order = orders.get(i);
            // 没有实际服务时间或时间无法解析的订单不计入档期
            if (order.getRealHireStartTime() == null || order.getRealHireEndTime() == null) {
                continue;
            }
            try {
                startDate = sdf.parse(order.getRealHireStartTime());
                endDate = sdf.parse(order.getRealHireEndTime());
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }

            // Calendars on the start and end instants, so their year, month and day can be
            // compared with the selected year and month.
            Calendar now = Calendar.getInstance();
            Calendar c = Calendar.getInstance();

            now.setTime(startDate);
            c.setTime(endDate);

            int startMonth = now.get(Calendar.MONTH);
            int endMonth = c.get(Calendar.MONTH);

            if (order.getRealHireStartTime() != null && order.getRealHireEndTime() != null) {
                // Both ends in the selected year: a one-month order marks its start day through
                // its end day; a multi-month order marks a tail, a head or the whole month. For
                // example, Mar 28 to Apr 3 marks days 1 to 3 when April is shown, and 28 to the
                // month's end when March is shown.
                if (selectYear == now.get(Calendar.YEAR) && selectYear == c.get(Calendar.YEAR)) {
                    if (startMonth == endMonth && startMonth == selectMonth && endMonth == selectMonth) {
                        int startDay = now.get(Calendar.DAY_OF_MONTH);
                        int endDay = c.get(Calendar.DAY_OF_MONTH);
                        for (int j = startDay; j <= endDay; j++) {
                            daysWithThings.add(j);
                        }
                    } else if (startMonth != endMonth) {
                        if (startMonth < selectMonth && endMonth == selectMonth) {
                            for (int j = 1; j <= c.get(Calendar.DAY_OF_MONTH); j++) {
                                daysWithThings.add(j);
                            }

                        } else if (startMonth == selectMonth && endMonth > selectMonth) {
                            for (int j = now.get(Calendar.DAY_OF_MONTH); j <= ImageUtils.getDaysInMonth(selectYear, selectMonth); j++) {
                                daysWithThings.add(j);
                            }
                        } else if (startMonth < selectMonth && endMonth > selectMonth) {
                            for (int j = 1; j <= ImageUtils.getDaysInMonth(selectYear, selectMonth); j++) {
                                daysWithThings.add(j);
                            }
                        }
                    }

                } else if (selectYear == now.get(Calendar.YEAR)) {
                    if (startMonth == selectMonth) {
                        for (int j = now.get(Calendar.DAY_OF_MONTH); j <= ImageUtils.getDaysInMonth(selectYear, selectMonth); j++) {
                            daysWithThings.add(j);
                        }
                    } else if (startMonth < selectMonth) {
                        for (int j = 1; j <= ImageUtils.getDaysInMonth(selectYear, selectMonth); j++) {
                            daysWithThings.add(j);
                        }
                    }
                } else if (selectYear == c.get(Calendar.YEAR)) {
                    if (endMonth == selectMonth) {
                        for (int j = 1; j <= c.get(Calendar.DAY_OF_MONTH); j++) {
                            daysWithThings.add(j);
                        }
                    } else if (endMonth > selectMonth) {
                        for (int j = 1; j <= ImageUtils.getDaysInMonth(selectYear, selectMonth); j++) {
                            daysWithThings.add(j);
                        }
                    }
                }
            }
        }
        // Passed on even when empty, so marks left over from the previous month are replaced.
        monthDateView.setDaysHasThingList(daysWithThings);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

}
