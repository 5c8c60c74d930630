/*
 * Lets the user pick a service date range on a scrolling two-year calendar and blocks days that
 * existing orders already occupy. onCreate reads the launch mode and job code from the intent,
 * readToday records today's date, and buildMonths creates one entry per month, starting at the
 * current month; in "detail" mode markOrderDays marks the booked days. Day taps arrive as
 * JournalCalendarBean events through EventBus, and onEventMainThread rewrites every month's
 * selected-day list, then refreshes the adapter and the start, end and day-count views. startDate
 * and endDate are shared by the tap handler and the next and clear buttons, which pass these dates
 * on or reset them.
 */
package com.caldeno.mama.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.NurseScheduleCalendarAdapter;
import com.caldeno.mama.bean.JournalCalendarBean;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.Order;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.DateUtil;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Each JournalCalendarBean in calendarBeans holds one month: daysHasThingList is the user's
 * current selection and ordersHasThingList is the days already booked. The adapter is given this
 * list in buildMonths, so every change is followed by notifyDataSetChanged.
 */
public class NurseScheduleSelectActivity extends BaseActivity {
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.ll_days)
    LinearLayout llDays;
    @BindView(R.id.xl_content)
    ListView xlContent;
    @BindView(R.id.mTxtStartDateSelect)
    TextView mTxtStartDateSelect;
    @BindView(R.id.mLlEndTimeSelect)
    LinearLayout mLlEndTimeSelect;
    @BindView(R.id.mLlStarTimeSelect)
    LinearLayout mLlStarTimeSelect;
    @BindView(R.id.mTxtStartDateShow)
    TextView mTxtStartDateShow;
    @BindView(R.id.mTxtStartLine)
    TextView mTxtStartLine;
    @BindView(R.id.mLlStart)
    LinearLayout mLlStart;
    @BindView(R.id.mTxtEndDateSelect)
    TextView mTxtEndDateSelect;
    @BindView(R.id.mTxtEndDateShow)
    TextView mTxtEndDateShow;
    @BindView(R.id.mTxtEndLine)
    TextView mTxtEndLine;
    @BindView(R.id.mLlEnd)
    LinearLayout mLlEnd;
    @BindView(R.id.mTxtTitleScSe)
    RelativeLayout mTxtTitleScSe;
    @BindView(R.id.mScSeFinishg)
    ImageView mScSeFinishg;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tvNext)
    TextView tvNext;
    private NurseScheduleCalendarAdapter calendarAdapter;
    /**
     * Filled by readToday with a 1-based month; onEventMainThread uses them to refuse past days in
     * the current month.
     */
    private int year, month, today;
    private String currentDate = "";
    /**
     * Set to "yyyy-MM-dd" once a range is complete; it becomes null when a new start replaces a
     * finished range, and "" after clearing.
     */
    private String endDate;
    private Intent intent;
    private List<Order> orders;
    private NurseDetails nurseDetails;
    /**
     * Zero-padded "yyyy-MM-dd" text of the first selected day, rebuilt each time a tap sets a new
     * start.
     */
    private String startDate;
    List<JournalCalendarBean> calendarBeans;
    /**
     * Job code that picks the selection rules: "CRS" selects one day, "YS" needs at least 26 days,
     * and "YYS" allows at most 365.
     */
    String job;
    /**
     * "detail" switches on booked-day marking and sends the result to the order screen instead of
     * returning it.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nursescheduleselect);
        ButterKnife.bind(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // The same intent is reused by the next button, so the extras it came with travel on to
        // the following screen.
        intent = getIntent();
        type = intent.getStringExtra("type");
        orders = new ArrayList<>();
        // Outside detail mode the job comes from the "job" extra and falls back to "YS" when that
        // extra is missing or empty.
        if (StringUtils.isEmpty(type) || !type.equals("detail")){
            job = intent.getStringExtra("job");
            if (StringUtils.isEmpty(job)){
                job = "YS";
            }
        }else{
            // In detail mode the "nurse" extra must be present, because its job and orders are
            // read directly; orders stays an empty list if the nurse has none.
            nurseDetails = (NurseDetails) intent.getSerializableExtra("nurse");
            job = nurseDetails.getNursejob().getJob();
            if (nurseDetails.getOrders() != null) orders = nurseDetails.getOrders();
        }

        // The list and today's date must exist before buildMonths, which appends to calendarBeans
        // and starts its loop from year and month.
        calendarBeans = new ArrayList<>();
        readToday();
        buildMonths();

    }

    @Override
    protected void initView() {

    }

    private void readToday() {
        Date date = new Date();
        // Today is formatted as "yyyy-MM-dd" and split on "-" to get the year, the 1-based month
        // and the day as ints.
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = simpleDate.format(date);
        year = Integer.parseInt(currentDate.split("-")[0]);
        month = Integer.parseInt(currentDate.split("-")[1]);
        today = Integer.parseInt(currentDate.split("-")[2]);

    }

    private void buildMonths() {
        int y = year;
        int m = month;
        // Builds 24 consecutive months from the current one; for example, starting at month 11 of
        // year Y gives 11 and 12 of Y, then 1 of Y+1, and so on.
        for (int i = 0; i < 24; i++) {
            JournalCalendarBean calendarBean = new JournalCalendarBean();
            calendarBean.setYear(y);
            calendarBean.setMothon(m);
            // markOrderDays expects a zero-based month, so the 1-based m is passed as m-1.
            if ("detail".equals(type)){
                calendarBean = markOrderDays(calendarBean, y, m-1);
                LogUtil.log("calendarBean", calendarBean.toString());
            }else{
                // An empty booked list keeps later contains() checks from meeting a null list when
                // no orders are loaded.
                calendarBean.setOrdersHasThingList(new ArrayList<Integer>());
            }
            // Each month starts with an empty, mutable selection that the tap handler clears and
            // refills in place.
            calendarBean.setDaysHasThingList(new ArrayList<Integer>());
            calendarBeans.add(calendarBean);
            LogUtil.log("calendarBeanList", calendarBeans.toString());
            // After month 12 the counter wraps to 1 and the year advances.
            if (m < 12) {
                m++;
            } else {
                m = 1;
                y++;
            }
        }

        calendarAdapter = new NurseScheduleCalendarAdapter(NurseScheduleSelectActivity.this);
        LogUtil.log("calendarBeanList", calendarBeans.toString());
        calendarAdapter.setMonths(calendarBeans);
        xlContent.setAdapter(calendarAdapter);
        calendarAdapter.notifyDataSetChanged();
    }

    // m is zero-based, matching Calendar.MONTH
    private JournalCalendarBean markOrderDays(JournalCalendarBean calendarBean, int y, int m) {
        // Collects, for year y and zero-based month m, every day covered by any order's real hire
        // period by comparing each order's start and end year and month with y and m. A day can
        // appear twice when orders overlap, which contains() checks tolerate.
        List<Integer> days = new ArrayList<>();
        DateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        for (int i = 0; i < orders.size(); i++) {
            Order order = orders.get(i);
            // Orders missing either hire time are skipped before parsing.
            if (order.getRealHireStartTime() == null || order.getRealHireEndTime() == null) continue;
            Date dt1 = null;
            Date dt2 = null;
            try {
                dt1 = simpleDateFormat.parse(order.getRealHireStartTime());
                dt2 = simpleDateFormat.parse(order.getRealHireEndTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar ca = Calendar.getInstance();
            Calendar cb = Calendar.getInstance();
            ca.setTime(dt1);
            cb.setTime(dt2);
            int mothara = ca.get(Calendar.MONTH);
            int mothari = cb.get(Calendar.MONTH);
            if (order.getRealHireStartTime() != null && order.getRealHireEndTime() != null) {
                // The order starts and ends in year y: it may lie wholly inside m, end in m, start
                // in m, or span across m.
                if (y == ca.get(Calendar.YEAR) && y == cb.get(Calendar.YEAR)) {
                    if (mothara == mothari && mothara == m && mothari == m) {
                        // Start and end in month m mark the days from start to end, for example 10
                        // to 14 gives 10, 11, 12, 13, 14.
                        for (int k = ca.get(Calendar.DAY_OF_MONTH); k <= cb.get(Calendar.DAY_OF_MONTH); k++) {
                            days.add(k);
                        }
                    } else if (mothara != mothari && mothara < m && mothari == m) {
                        for (int k = 1; k <= cb.get(Calendar.DAY_OF_MONTH); k++) {
                            days.add(k);
                        }
                    } else if (mothara != mothari && mothara == m && mothari > m) {
                        int length = ImageUtils.getDaysInMonth(y, m);
                        for (int k = ca.get(Calendar.DAY_OF_MONTH); k <= length; k++) {
                            days.add(k);
                        }

                    } else if (mothara != mothari && mothara < m && mothari > m) {
                        int length = ImageUtils.getDaysInMonth(y, m);
                        for (int k = 1; k <= length; k++) {
                            days.add(k);
                        }
                    }
                } else if (y == ca.get(Calendar.YEAR)) {
                    if (mothara == m) {
                        int length = ImageUtils.getDaysInMonth(y, m);
                        for (int k = ca.get(Calendar.DAY_OF_MONTH); k <= length; k++) {
                            days.add(k);
                        }
                    } else if (mothara < m) {
                        int length = ImageUtils.getDaysInMonth(y, m);
                        for (int k = 1; k <= length; k++) {
                            days.add(k);
                        }
                    }

                } else if (y == cb.get(Calendar.YEAR)) {
                    if (mothari == m) {
                        for (int k = 1; k <= cb.get(Calendar.DAY_OF_MONTH); k++) {
                            days.add(k);
                        }
                    } else if (mothari > m) {
                        int length = ImageUtils.getDaysInMonth(y, m);
                        for (int k = 1; k <= length; k++) {
                            days.add(k);
                        }
                    }
                }
            }
        }
        LogUtil.log("days", days.toString());
        // The result replaces the month's booked list and the same bean is returned to
        // buildMonths.
        calendarBean.setOrdersHasThingList(days);
        return calendarBean;
    }




    @Subscribe
    public void onEventMainThread(JournalCalendarBean per) {
        // Handles a tapped day. A booked day is refused. Otherwise the result depends on how many
        // days are already selected: none, one, or a range. Every branch clears and rebuilds the
        // daysHasThingList of all 24 months.
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        int selDay = per.getSelDay();
        List<Integer> ordersHasThingList = per.getOrdersHasThingList();
        // The tap is allowed only when the tapped day is not in that month's booked list;
        // otherwise the outer else shows the occupied toast.
        if (ordersHasThingList == null || ordersHasThingList.size() <= 0 || !ordersHasThingList.contains(new Integer(selDay))) {
            // Days before today in the current month are refused; earlier months are not in the
            // calendar at all.
            if (year == per.getYear() && month == per.getMothon() && selDay < today) {
                BaseActivity.showToast("请选择将来时间");
            } else {
                // Gathers the months that currently have any selected day; the beans are the same
                // objects as in calendarBeans.
                List<JournalCalendarBean> calendarBeanA = new ArrayList<>();
                for (int m = 0; m < calendarBeans.size(); m++) {
                    if (calendarBeans.get(m).getDaysHasThingList() != null && calendarBeans.get(m).getDaysHasThingList().size() > 0) {
                        calendarBeanA.add(calendarBeans.get(m));
                    }
                }
                // Nothing selected yet: the tapped day becomes the start, and it is the only
                // selected day across all months.
                if (calendarBeanA == null || calendarBeanA.size() == 0) {

                    for (int m = 0; m < calendarBeans.size(); m++) {
                        JournalCalendarBean calendarBean = calendarBeans.get(m);
                        List<Integer> list = calendarBean.getDaysHasThingList();
                        list.clear();
                        if (calendarBean.getYear() == per.getYear() && calendarBean.getMothon() == per.getMothon()) {
                            list.add(selDay);
                            startDate = calendarBean.getYear() + "-" + (calendarBean.getMothon() < 10 ? "0" + calendarBean.getMothon() : calendarBean.getMothon()) + "-" + (selDay < 10 ? "0" + selDay : selDay);
                        }
                        calendarBean.setDaysHasThingList(list);
                        calendarBeans.set(m, calendarBean);
                    }
                    LogUtil.log("adaptercalendarBeanList", calendarBeans.toString());

                    calendarAdapter.notifyDataSetChanged();
                    mTxtStartDateSelect.setVisibility(View.GONE);
                    mLlStarTimeSelect.setVisibility(View.VISIBLE);
                    mTxtStartDateShow.setText(startDate);
                    // For "CRS" one day is the whole booking, so the end equals the start and the
                    // count is 1.
                    if ("CRS".equals(job)) {
                        endDate = startDate;
                        mTxtEndDateSelect.setVisibility(View.GONE);
                        mLlEndTimeSelect.setVisibility(View.VISIBLE);
                        mTxtEndDateShow.setText(endDate);
                        tvDays.setText("1" + "天");
                    }

                } else if (calendarBeanA.size() == 1 && calendarBeanA.get(0).getDaysHasThingList().size() == 1) {
                    // "CRS" never builds a range: the new tap simply moves the single selected
                    // day.
                    if ("CRS".equals(job)) {
                        for (int m = 0; m < calendarBeans.size(); m++) {
                            JournalCalendarBean calendarBean = calendarBeans.get(m);
                            List<Integer> list = calendarBean.getDaysHasThingList();
                            list.clear();
                            if (calendarBean.getYear() == per.getYear() && calendarBean.getMothon() == per.getMothon()) {
                                list.add(selDay);
                                startDate = calendarBean.getYear() + "-" + (calendarBean.getMothon() < 10 ? "0" + calendarBean.getMothon() : calendarBean.getMothon()) + "-" + (selDay < 10 ? "0" + selDay : selDay);

                            }
                            calendarBean.setDaysHasThingList(list);
                            calendarBeans.set(m, calendarBean);

                        }
                        endDate = startDate;
                        tvDays.setText("1" + "天");
                        mTxtStartDateSelect.setVisibility(View.GONE);
                        mLlStarTimeSelect.setVisibility(View.VISIBLE);
                        mTxtStartDateShow.setText(startDate);
                        mTxtEndDateSelect.setVisibility(View.GONE);
                        mLlEndTimeSelect.setVisibility(View.VISIBLE);
                        mTxtEndDateShow.setText(endDate);
                        LogUtil.log("adaptercalendarBeanList", calendarBeans.toString());
                        calendarAdapter.notifyDataSetChanged();

                    } else {
                        JournalCalendarBean calendarBean = calendarBeanA.get(0);
                        List<Integer> list = calendarBean.getDaysHasThingList();

                        // The existing start day is read before the loops below clear every
                        // month's list, including this one.
                        int selDay2 = list.get(0);
                        Date date1 = null;
                        try {
                            // Both dates are built without zero padding; the "yyyy-MM-dd" parser
                            // still reads one-digit months and days.
                            date1 = simpleDateFormat2.parse(calendarBean.getYear() + "-" + calendarBean.getMothon() + "-" + selDay2);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Date date2 = null;
                        try {
                            date2 = simpleDateFormat2.parse(per.getYear() + "-" + per.getMothon() + "-" + selDay);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // A negative result means the tapped day lies before the existing start.
                        int days = DateUtil.daysBetween(date1, date2);

                        // Tapping an earlier day moves the start there instead of forming a
                        // reversed range.
                        if (days < 0) {
                            for (int m = 0; m < calendarBeans.size(); m++) {
                                JournalCalendarBean calendarBean2 = calendarBeans.get(m);
                                List<Integer> list2 = calendarBean2.getDaysHasThingList();
                                list2.clear();
                                if (calendarBean2.getYear() == per.getYear() && calendarBean2.getMothon() == per.getMothon()) {
                                    list2.add(selDay);
                                    startDate = calendarBean2.getYear() + "-" + (calendarBean2.getMothon() < 10 ? "0" + calendarBean2.getMothon() : calendarBean2.getMothon()) + "-" + (selDay < 10 ? "0" + selDay : selDay);
                                }
                                calendarBean2.setDaysHasThingList(list2);
                                calendarBeans.set(m, calendarBean2);
                            }

                            mTxtStartDateShow.setText(startDate);
                        } else if (days < 26 && job.equals("YS")) {
                            showToast("月嫂订单至少26天哦");
                            for (int m = 0; m < calendarBeans.size(); m++) {
                                JournalCalendarBean calendarBean2 = calendarBeans.get(m);
                                List<Integer> list2 = calendarBean2.getDaysHasThingList();
                                list2.clear();
                                if (calendarBean2.getYear() == per.getYear() && calendarBean2.getMothon() == per.getMothon()) {
                                    list2.add(selDay);
                                    startDate = calendarBean2.getYear() + "-" + (calendarBean2.getMothon() < 10 ? "0" + calendarBean2.getMothon() : calendarBean2.getMothon()) + "-" + (selDay < 10 ? "0" + selDay : selDay);
                                }
                                calendarBean2.setDaysHasThingList(list2);
                                calendarBeans.set(m, calendarBean2);
                            }

                            mTxtStartDateShow.setText(startDate);
                        } else if (days > 365 && job.equals("YYS")) {
                            showToast("育婴师订单最多只能选一年哦！");
                        } else {

                            // Fills every month between the start (calendarBean, selDay2) and the
                            // tap (per, selDay). getDaysInMonth gets the zero-based month, as in
                            // markOrderDays.
                            for (int m = 0; m < calendarBeans.size(); m++) {
                                JournalCalendarBean calendarBean2 = calendarBeans.get(m);
                                List<Integer> list2 = calendarBean2.getDaysHasThingList();
                                list2.clear();
                                // The month is in the start's year, but the range ends in a later
                                // year: the start month runs from selDay2 to its end, and later
                                // months are full.
                                if (calendarBean2.getYear() == calendarBean.getYear() && calendarBean2.getYear() < per.getYear()) {
                                    if (calendarBean2.getMothon() == calendarBean.getMothon()) {

                                        for (int k = selDay2; k <= ImageUtils.getDaysInMonth(calendarBean2.getYear(), calendarBean2.getMothon() - 1); k++) {

                                            list2.add(k);
                                        }
                                    } else if (calendarBean2.getMothon() > calendarBean.getMothon()) {
                                        for (int k = 1; k <= ImageUtils.getDaysInMonth(calendarBean2.getYear(), calendarBean2.getMothon() - 1); k++) {
                                            list2.add(k);
                                        }
                                    }

                                } else if (calendarBean2.getYear() == calendarBean.getYear() && calendarBean2.getYear() == per.getYear()) {

                                    if (calendarBean2.getMothon() == calendarBean.getMothon() && calendarBean2.getMothon() == per.getMothon()) {
                                        // Start and end in one month give just selDay2 through
                                        // selDay, for example 5 to 9 gives 5, 6, 7, 8, 9.
                                        for (int k = selDay2; k <= per.getSelDay(); k++) {
                                            list2.add(k);
                                        }

                                    } else if (calendarBean2.getMothon() == calendarBean.getMothon() && calendarBean2.getMothon() < per.getMothon()) {
                                        for (int k = selDay2; k <= ImageUtils.getDaysInMonth(calendarBean2.getYear(), calendarBean2.getMothon() - 1); k++) {
                                            list2.add(k);
                                        }
                                    } else if (calendarBean2.getMothon() > calendarBean.getMothon() && calendarBean2.getMothon() == per.getMothon()) {
                                        for (int k = 1; k <= per.getSelDay(); k++) {
                                            list2.add(k);
                                        }
                                    } else if (calendarBean2.getMothon() > calendarBean.getMothon() && calendarBean2.getMothon() < per.getMothon()) {
                                        for (int k = 1; k <= ImageUtils.getDaysInMonth(calendarBean2.getYear(), calendarBean2.getMothon() - 1); k++) {
                                            list2.add(k);
                                        }
                                    }
                                } else if (calendarBean2.getYear() > calendarBean.getYear() && calendarBean2.getYear() < per.getYear()) {

                                    for (int k = 1; k <= ImageUtils.getDaysInMonth(calendarBean2.getYear(), calendarBean2.getMothon() - 1); k++) {
                                        list2.add(k);
                                    }
                                } else if (calendarBean2.getYear() > calendarBean.getYear() && calendarBean2.getYear() == per.getYear()) {

                                    if (calendarBean2.getMothon() < per.getMothon()) {

                                        for (int k = 1; k <= ImageUtils.getDaysInMonth(calendarBean2.getYear(), calendarBean2.getMothon() - 1); k++) {
                                            list2.add(k);
                                        }
                                    } else if (calendarBean2.getMothon() == per.getMothon()) {
                                        for (int k = 1; k <= per.getSelDay(); k++) {
                                            list2.add(k);
                                        }
                                    }

                                }
                                calendarBean2.setDaysHasThingList(list2);
                                calendarBeans.set(m, calendarBean2);
                            }
                            // The range months are collected again in calendar order, so the last
                            // one holds the end day.
                            List<JournalCalendarBean> calendarBeanA2 = new ArrayList<>();
                            for (int m = 0; m < calendarBeans.size(); m++) {
                                if (calendarBeans.get(m).getDaysHasThingList() != null && calendarBeans.get(m).getDaysHasThingList().size() > 0) {
                                    calendarBeanA2.add(calendarBeans.get(m));
                                }
                            }
                            // Set when any selected day is also booked in the same month; outside
                            // detail mode the booked lists are empty, so this check never
                            // triggers.
                            boolean isHint = false;
                            for (int i = 0; i < calendarBeanA2.size(); i++) {
                                JournalCalendarBean calendarBean2 = calendarBeanA2.get(i);
                                List<Integer> list3 = calendarBean2.getDaysHasThingList();
                                for (int k = 0; k < list3.size(); k++) {
                                    Integer integer = list3.get(k);
                                    if (calendarBean2.getOrdersHasThingList().contains(integer)) {
                                        isHint = true;
                                    }
                                }
                            }
                            // An overlapping range is discarded and only the tapped day is kept,
                            // as the new start.
                            if (isHint) {
                                showToast("您选择的日期中部分日期档期已占用，请重新选择！");
                                for (int m = 0; m < calendarBeans.size(); m++) {
                                    JournalCalendarBean calendarBean2 = calendarBeans.get(m);
                                    List<Integer> list2 = calendarBean2.getDaysHasThingList();
                                    list2.clear();
                                    if (calendarBean2.getYear() == per.getYear() && calendarBean2.getMothon() == per.getMothon()) {
                                        list2.add(selDay);
                                        startDate = calendarBean2.getYear() + "-" + (calendarBean2.getMothon() < 10 ? "0" + calendarBean2.getMothon() : calendarBean2.getMothon()) + "-" + (selDay < 10 ? "0" + selDay : selDay);
                                    }
                                    calendarBean2.setDaysHasThingList(list2);
                                    calendarBeans.set(m, calendarBean2);
                                }
                                mTxtStartDateShow.setText(startDate);

                            } else {
                                // endDate comes from the last day of the last selected month,
                                // zero-padded like startDate.
                                JournalCalendarBean calendarBean3 = calendarBeanA2.get(calendarBeanA2.size() - 1);
                                List<Integer> list4 = calendarBean3.getDaysHasThingList();

                                endDate = calendarBean3.getYear() + "-" + (calendarBean3.getMothon() < 10 ? "0" + calendarBean3.getMothon() : calendarBean3.getMothon()) + "-" + (list4.get(list4.size() - 1) < 10 ? "0" + list4.get(list4.size() - 1) : list4.get(list4.size() - 1));
                                try {
                                    Date date5 = simpleDateFormat2.parse(startDate);
                                    Date date6 = simpleDateFormat2.parse(endDate);
                                    // The day count shown is DateUtil's difference between the
                                    // zero-padded start and end strings.
                                    int days2 = DateUtil.daysBetween(date5, date6);
                                    tvDays.setText(days2 + "天");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                mTxtEndDateSelect.setVisibility(View.GONE);
                                mLlEndTimeSelect.setVisibility(View.VISIBLE);
                                mTxtEndDateShow.setText(endDate);
                            }
                        }
                        LogUtil.log("adaptercalendarBeanList", calendarBeans.toString());

                        calendarAdapter.notifyDataSetChanged();

                    }
                } else if (calendarBeanA.size() == 1 && calendarBeanA.get(0).getDaysHasThingList().size() > 1 || calendarBeanA.size() > 1) {
                    for (int m = 0; m < calendarBeans.size(); m++) {
                        JournalCalendarBean calendarBean = calendarBeans.get(m);
                        List<Integer> list = calendarBean.getDaysHasThingList();
                        list.clear();
                        if (calendarBean.getYear() == per.getYear() && calendarBean.getMothon() == per.getMothon()) {
                            list.add(selDay);
                            startDate = calendarBean.getYear() + "-" + (calendarBean.getMothon() < 10 ? "0" + calendarBean.getMothon() : calendarBean.getMothon()) + "-" + (selDay < 10 ? "0" + selDay : selDay);
                        }
                        calendarBean.setDaysHasThingList(list);
                        calendarBeans.set(m, calendarBean);
                    }
                    // Clearing the end and restoring the "select end" text makes the next tap
                    // complete a new range.
                    endDate = null;
                    tvDays.setText("0" + "天");
                    mTxtStartDateShow.setText(startDate);
                    mTxtEndDateSelect.setVisibility(View.VISIBLE);
                    mLlEndTimeSelect.setVisibility(View.GONE);
                    LogUtil.log("adaptercalendarBeanList", calendarBeans.toString());
                    calendarAdapter.notifyDataSetChanged();
                }
            }
        } else {
            BaseActivity.showToast("档期已占用，请选择其他日期");
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registered in onCreate; unregistering here stops events reaching a destroyed activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tvNext, R.id.mScSeFinishg, R.id.tvClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                // Both ends must be set before moving on; a single tap without an end cannot
                // proceed.
                if (StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) {
                    showToast("请选择服务时间");
                } else {
                    AnalyticsHelper.sendEventAsync("SelectSchedule","选择档期后立即预约");
                    // In detail mode the order screen opens with the original extras plus the two
                    // hire-time strings.
                    if ("detail".equals(type)){
                        intent.setClass(NurseScheduleSelectActivity.this, NurseOrderAddOrderActivity.class);
                        intent.putExtra("realHireStartTime", startDate);
                        intent.putExtra("realHireEndTime", endDate);
                        startActivity(intent);
                    }else{
                        // Otherwise the dates return to the caller under result code 1004; the
                        // class set on the intent only matters to whoever reads it.
                        intent.setClass(NurseScheduleSelectActivity.this, NurseList1Activity.class);
                        intent.putExtra("realHireStartTime", startDate);
                        intent.putExtra("realHireEndTime", endDate);
                        setResult(1004,intent);
                    }
                    finish();
                }
                break;
            case R.id.mScSeFinishg:
                finish();
                break;

            case R.id.tvClear:
                // Empties every month's selection in place, but the booked lists stay, then resets
                // the views and both dates to "".
                for (int m = 0; m < calendarBeans.size(); m++) {
                    JournalCalendarBean calendarBean = calendarBeans.get(m);
                    List<Integer> list = calendarBean.getDaysHasThingList();
                    list.clear();
                    calendarBean.setDaysHasThingList(list);
                    calendarBeans.set(m, calendarBean);
                }
                calendarAdapter.notifyDataSetChanged();
                tvDays.setText("0" + "天");

                mTxtStartDateSelect.setVisibility(View.VISIBLE);
                mLlStarTimeSelect.setVisibility(View.GONE);
                mTxtStartDateShow.setText("");
                mTxtEndDateSelect.setVisibility(View.VISIBLE);
                mLlEndTimeSelect.setVisibility(View.GONE);
                mTxtEndDateShow.setText("");
                startDate = "";
                endDate = "";
                break;
        }

    }
}
