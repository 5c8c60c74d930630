/*
 * Shows a scrolling list of calendar months, newest first, with the days that have journal records
 * marked on them. onCreate reads the family, type and user ids from the launching Intent and
 * builds ten months back from the current month. It then asks the server for records, and when
 * they arrive markRecordDays writes each record's day into its month and hands the list to the
 * adapter. Pulling down rebuilds the months from now and pulling up appends ten older ones; both
 * re-mark from the records already fetched. Any JournalCalendarEvent posted on the EventBus closes
 * the screen.
 */
package com.caldeno.mama.activity.journal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.JournalCalendarAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.JournalCalendarBean;
import com.caldeno.mama.bean.JournalRecordBean;
import com.caldeno.mama.event.JournalCalendarEvent;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class JournalCalendarActivity extends BaseActivity implements XListView.XListViewListener {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.xl_content)
    XListView xlContent;

    /**
     * Year and month of the next month initMonths will append. initMonths moves them back one
     * month per bean, so together they act as a cursor into the past.
     */
    private Integer currentMonth;
    private Integer currentYear;
    private Integer familyId;
    private Integer userInfoId;
    private Integer type;

    private String today = "";
    private Integer pageIndex = 1;

    private Intent intent;
    /**
     * Month beans shown by the adapter, newest first; the same list object is kept across
     * refreshes.
     */
    List<JournalCalendarBean> calendarDays;
    /**
     * Latest records from the server. This is null until the request answers, and markRecordDays
     * allows for that.
     */
    List<JournalRecordBean> records;
    private JournalCalendarAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journal_calendar);
        // Registered here and unregistered in onDestroy, so the finish-on-event handler lives only
        // as long as this activity.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        intent = getIntent();
        // Missing extras become 0 and are passed to the request as they are.
        familyId = (intent.getIntExtra("familyId",0));
        type = intent.getIntExtra("type",0);
        userInfoId = intent.getIntExtra("userInfoId",0);
        calendarDays = new ArrayList<>();

        // The order matters: initToday sets the cursor that initMonths reads, and initViews must
        // create the adapter before markRecordDays uses it once the response arrives.
        initToday();
        initViews();
        initMonths();
        loadRecords();
    }

    private void loadRecords() {
        NetWorks.journalListdate(familyId, type, userInfoId, new BaseSubscriber(this) {

            @Override
            public void onNext(Object obj) {
                // The subscriber hands over an untyped object, which is cast to the record list
                // without a check.
                List<JournalRecordBean> records = (List<JournalRecordBean>) obj;
                handleRecords(records);
            }


            // Declared on the anonymous subscriber, so super.onNext here is BaseSubscriber's
            // onNext. The records are then stored on the activity so later refreshes can re-mark
            // them without another request.
            public void handleRecords(List<JournalRecordBean> records) {
                super.onNext(records);
                JournalCalendarActivity.this.records = records;

                markRecordDays();
            }
        });
    }

    // Adds the day of every record to the matching month in the calendar list
    private void markRecordDays() {
        if (records != null && records.size() > 0) {
            for (int i = 0;i < records.size();i ++) {
                JournalRecordBean record = records.get(i);
                // Only the first ten characters are split on "-", so publicTime is expected to
                // start in yyyy-MM-dd form; a shorter string throws.
                String time = record.getPublicTime().substring(0,10);
                int year = Integer.parseInt(time.split("-")[0]);
                int month = Integer.parseInt(time.split("-")[1]);
                Integer day = Integer.parseInt(time.split("-")[2]);
                for (int j = 0;j < calendarDays.size();j ++) {
                    JournalCalendarBean calendarBean = calendarDays.get(j);
                    int y = calendarBean.getYear();
                    int m = calendarBean.getMothon();
                    List<Integer> days;
                    // When there is at least one record, every bean ends with a non-null day list,
                    // including months that have no record.
                    if (calendarBean.getDay() != null) {
                        days = calendarBean.getDay();
                    } else {
                        days = new ArrayList<>();
                    }
                    if (y == year && m == month) {
                        // A month keeps each day once, so several records on one day add no
                        // duplicates, and neither does re-marking after a refresh or load more.
                        // For example, two records that parse to month 3, day 15 of the same year
                        // leave [15] in that month's bean.
                        if (!days.contains(day)) {
                            days.add(day);
                        }
                    }
                    calendarBean.setDay(days);
                }
            }
        }
        // The adapter gets the months even when there are no records to mark.
        adapter.setCalendarBeans(calendarDays);
        adapter.notifyDataSetChanged();
    }

    @Subscribe()
    public void onEventMainThread(JournalCalendarEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initToday() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // today is rebuilt from the clock on each call, so a refresh after the month has turned
        // starts from the new month.
        today = format.format(date);
        currentYear = Integer.parseInt(today.split("-")[0]);
        currentMonth = Integer.parseInt(today.split("-")[1]);
    }

    // Appends the next ten months, going backwards from the current year and month
    private void initMonths() {
        // Example: starting at month 3 of year Y, the loop adds months 3, 2 and 1, then 12 down to
        // 6 of year Y-1. It leaves the cursor at month 5 of Y-1 for the next call.
        for (int i = 0;i < 10;i ++) {
            JournalCalendarBean bean = new JournalCalendarBean();
            bean.setYear(currentYear);
            bean.setMothon(currentMonth);
            calendarDays.add(bean);
            if (currentMonth > 1) {
                currentMonth --;
            } else {
                currentMonth = 12;
                currentYear --;
            }
        }
    }

    private void initViews() {
        topTitle.setTitle("选择日期");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                JournalCalendarActivity.this.finish();
            }
        });
        adapter = new JournalCalendarAdapter(this);
        xlContent.setAdapter(adapter);
        // Both gestures are on, and they reach this activity through onRefresh and onLoadMore.
        xlContent.setPullRefreshEnable(true);
        xlContent.setPullLoadEnable(true);
        xlContent.setXListViewListener(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }


    @Override
    public void onRefresh() {
        // Clearing the list and resetting the cursor before initMonths puts the list back to the
        // ten months ending now; records are not fetched again.
        calendarDays.clear();
        initToday();
        initMonths();
        markRecordDays();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // Continues from the cursor left by the last initMonths call, so each load more appends
        // the next ten older months.
        initMonths();
        markRecordDays();
        adapter.notifyDataSetChanged();
    }
}
