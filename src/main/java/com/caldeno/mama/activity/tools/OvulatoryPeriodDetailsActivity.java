/*
 * Shows a month calendar marked with day numbers taken from the per-month period data the caller
 * passed in, lets the user page between months, and toggles the tool as a favourite. onCreate
 * reads the tool and the period data from the intent, finds the views, wires the buttons, and then
 * marks the month shown. Each month change calls refreshCalendarMarks again. The favourite state
 * lives in favoriteNames, which is built once from the stored tools list, and each toggle writes
 * the tool back through ToolsUrlDao.
 */
package com.caldeno.mama.activity.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.OvulatoryPeriodBean;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.database.ToolsUrlDao;
import com.caldeno.mama.widget.MonthDate;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class OvulatoryPeriodDetailsActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {
    MyTitleView titleView;
    MonthDate monthDateView;
    ImageView prevMonthButton;
    ImageView nextMonthButton;
    TextView weekText;
    TextView calcButton;

    Intent intent;
    ToolsUrlBean toolsUrl;
    String toolName;

    List<ToolsUrlBean> toolsList;
    List<String> favoriteNames;

    private Context context;
    private List<Integer> menstrualDays;
    private List<Integer> scheduledDays;
    private List<Integer> scheduledDayNums;
    List<OvulatoryPeriodBean> periodBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ovulatory_perioddetail);
        context = this;

        intent = getIntent();
        // Required: initView dereferences this tool straight away, so the intent must carry it
        // under "tools".
        toolsUrl = (ToolsUrlBean) intent.getSerializableExtra("tools");
        toolsList = new ToolsUrlDao(context).listByUser();

        // initView must run first, because initData attaches listeners to the buttons that
        // initView looks up.
        initView();

        initData();

        // The three lists are created before the first refresh, which clears and refills them
        // rather than replacing them.
        menstrualDays = new ArrayList<>();
        scheduledDays = new ArrayList<>();
        scheduledDayNums = new ArrayList<>();

        // This is an unchecked cast of the "days" extra. refreshCalendarMarks loops over it, so
        // the extra must be present.
        periodBeans = (List<OvulatoryPeriodBean>) intent.getSerializableExtra("days");
        refreshCalendarMarks();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {

        monthDateView = (MonthDate) findViewById(R.id.monthDateView);
        titleView = (MyTitleView) findViewById(R.id.top_title);// 标题
        prevMonthButton = (ImageView) findViewById(R.id.iv_mothleft);
        nextMonthButton = (ImageView) findViewById(R.id.iv_mothright);
        weekText = (TextView) findViewById(R.id.week_text);
        calcButton = (TextView) findViewById(R.id.tv_jisuan);

        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.VISIBLE);

        // The user id comes from shared preferences, or 0 when none is stored, and is written into
        // the tool before any save.
        toolsUrl.setUserId(MyApplication.prefs.getInt("id", 0));
        toolName = toolsUrl.getName();
        // Holds the names of the stored tools flagged as selected. The star icon is filled when
        // the current tool's name is among them.
        favoriteNames = new ArrayList<>();
        for (ToolsUrlBean bean : toolsList) {
            if (bean.isSelect()) {
                favoriteNames.add(bean.getName());
            }
        }
        if (favoriteNames.contains(toolName)) {
            titleView.setRightImageResource(R.drawable.shoucang_rightselect);
        } else {
            titleView.setRightImageResource(R.drawable.shoucang_right);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) monthDateView.getLayoutParams();
        // The width is the screen width less 60dp. The height is six times width/7 using integer
        // division, so a width of 1020 gives 145 * 6 = 870.
        layoutParams.width = MyApplication.getScreenWidth() - dp2px(context, 60);
        layoutParams.height = layoutParams.width / 7 * 6;
        monthDateView.setLayoutParams(layoutParams);
        titleView.setRightBtnListener(this);
        titleView.setTitle("排卵期计算器");

        monthDateView.setTextView(weekText);
    }

    @Override
    protected void initData() {
        prevMonthButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                monthDateView.showPreviousMonth();
                // The marks must be rebuilt after every month change, or the view keeps the
                // previous month's day lists.
                refreshCalendarMarks();
            }
        });

        nextMonthButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                monthDateView.showNextMonth();
                refreshCalendarMarks();
            }
        });

        calcButton.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // On this screen the calculate button only closes the activity.
                finish();
            }
        });

    }


    @Override
    public void onLeftClick() {
        finish();
    }

    /**
     * Rebuilds the three day-number lists from the beans whose year and month match the month now
     * shown, then hands the lists to the calendar view. Beans for other months add nothing, so a
     * month with no matching bean gets empty lists.
     */
    private void refreshCalendarMarks() {
        menstrualDays.clear();
        scheduledDays.clear();
        scheduledDayNums.clear();

        int curYear = monthDateView.getmSelYear();
        // The view's month is raised by one before the comparison, so a view month of 0 matches
        // beans with month 1.
        int curMonth = monthDateView.getmSelMonth() + 1;
        for (OvulatoryPeriodBean pb : periodBeans) {
            Integer year = pb.getYear();
            Integer month = pb.getMonth();

            // year and month are unboxed here, so a bean with a null year or month throws.
            if (curYear == year && curMonth == month) {
                for (String date : pb.getYueJinDates()) {
                    // Keeps the text after the last '-' as the day number, so a value ending in
                    // "-09" gives 9. With no '-' the whole string is parsed, and any non-digits
                    // throw NumberFormatException.
                    menstrualDays.add(Integer.parseInt(date.substring(date.lastIndexOf("-") + 1)));
                }

                for (String date : pb.getPaiLuanDates()) {
                    scheduledDays.add(Integer.parseInt(date.substring(date.lastIndexOf("-") + 1)));
                }

                for (String date : pb.getPaiLuanDays()) {
                    scheduledDayNums.add(Integer.parseInt(date.substring(date.lastIndexOf("-") + 1)));
                }
            }
        }

        monthDateView.setYueJingList(menstrualDays);
        monthDateView.setPaiLuanList(scheduledDays);
        monthDateView.setPaiLuanRiList(scheduledDayNums);
    }

    @Override
    public void onResume() {
        super.onResume();
        calcButton.setClickable(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Toggles the favourite: it updates the in-memory name list, flips the tool's select flag,
     * saves the tool, then swaps the star icon and shows a toast.
     */
    @Override
    public void onRightClick() {
        if (favoriteNames.contains(toolName)) {
            favoriteNames.remove(toolName);
            toolsUrl.setSelect(false);
            new ToolsUrlDao(context).saveOrUpdate(toolsUrl);
            titleView.setRightImageResource(R.drawable.shoucang_right);
            showToast("取消收藏成功！");
        } else {
            favoriteNames.add(toolName);
            toolsUrl.setSelect(true);
            new ToolsUrlDao(context).saveOrUpdate(toolsUrl);
            titleView.setRightImageResource(R.drawable.shoucang_rightselect);
            showToast("收藏成功！");
        }
    }

}
