/*
 * Draws a month calendar as a six-by-seven grid of day cells inside a ViewFlipper that holds two
 * identically built pages. fillDays writes the month starting at firstDayOfMonth into whichever
 * page currentPage points to. It pads the first row with the end of the previous month and the
 * last rows with the start of the next, and it stores a yyyy-MM-dd key per cell in dayKeys. A
 * month change, from a horizontal fling seen by the GestureDetector or from a direct call,
 * switches currentPage to the hidden page, refills it and flips to it with a slide animation. Day
 * clicks and month changes go to the two listener interfaces, and dayTagMap and dayBgColorMap are
 * looked up by the same date keys.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.alidao.mama.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SignCalendar extends ViewFlipper implements GestureDetector.OnGestureListener {
    /**
     * Color ints parsed once at class load; accentRed fills the weekday header, darkRedColor marks
     * today, blackColor the other days of today's month and mediumGrayColor every other day
     * number.
     */
    public static final int accentRed = Color.parseColor("#FF4167");
    public static final int whiteColor = Color.parseColor("#FFFFFF");
    public static final int lightGrayColor = Color.parseColor("#FFE4E4E4");
    public static final int blackColor = Color.parseColor("#000000");
    public static final int mediumGrayColor = Color.parseColor("#ff999999");
    public static final int darkRedColor = Color.parseColor("#CD2836");
    public static final int borderGrayColor = Color.parseColor("#ffcccccc");
    public static final int backgroundGrayColor = Color.parseColor("#ffeeeeee");

    /**
     * Six rows always suffice: a 31-day month whose first day is a Saturday needs 6 leading cells
     * plus 31, which is 37 of the 42 cells.
     */
    private int weekRows = 6;// Always display 6 rows of weeks
    private int weekDays = 7;

    /**
     * Indexed [row][column], matching getDayCell. It is shared by both pages and rewritten by each
     * fillDays, so it describes the page currentPage points to, and the click listener reads from
     * it.
     */
    private String dayKeys[][] = new String[weekRows][weekDays]; // Saves the date key information for each day

    /**
     * Column 0 is Sunday, matching Date.getDay(), which returns 0 for Sunday.
     */
    private String weekdayNames[] = { "日", "一", "二", "三", "四", "五", "六" };
    /**
     * Only used to color day numbers; a new value from setThisday shows on the next fillDays.
     */
    private Date thisDay;
    /**
     * Day 1 of the shown month, built with the Date constructor whose year is counted from 1900.
     */
    private Date firstDayOfMonth;

    private LinearLayout pageOne;
    private LinearLayout pageTwo;
    /**
     * Page that the next fillDays writes into; showNextMonth and showPreviousMonth toggle it
     * before refilling so the hidden page is filled before the flip.
     */
    private LinearLayout currentPage;

    private CalendarClickListener onCalendarClickListener;
    private CalendarDateChangedListener onCalendarDateChangedListener;
    private GestureDetector gestureDetector;

    private Animation pushLeftIn;
    private Animation pushLeftOut;
    private Animation pushRightIn;
    private Animation pushRightOut;

    /**
     * Date key to drawable resource id for a small image centered in that day's cell.
     */
    private Map<String, Integer> dayTagMap;
    /**
     * Date key to drawable resource id used as the day number's background.
     */
    private Map<String, Integer> dayBgColorMap;

    /**
     * The tag image's side is twice this dimension.
     */
    private float tagSize;

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SignCalendar(Context context) {
        super(context);
        initView();
    }

    /**
     * initialize view
     */
    private void initView() {
        this.setBackgroundColor(backgroundGrayColor);
        dayTagMap = new HashMap<String, Integer>();
        dayBgColorMap = new HashMap<String, Integer>();

        gestureDetector = new GestureDetector(getContext(), this);

        pushLeftIn = AnimationUtils.loadAnimation(getContext(), R.anim.push_left_in);
        pushLeftOut = AnimationUtils.loadAnimation(getContext(), R.anim.push_left_out);
        pushRightIn = AnimationUtils.loadAnimation(getContext(), R.anim.push_right_in);
        pushRightOut = AnimationUtils.loadAnimation(getContext(), R.anim.push_right_out);

        pageOne = new LinearLayout(getContext());
        pageOne.setOrientation(LinearLayout.VERTICAL);
        pageOne.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pageTwo = new LinearLayout(getContext());
        pageTwo.setOrientation(LinearLayout.VERTICAL);
        pageTwo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // pageOne is filled first and is the child ViewFlipper shows initially, so currentPage and
        // the displayed child stay in step from here on.
        currentPage = pageOne;
        //先把2个做好的视图先加上
        this.addView(pageOne);
        this.addView(pageTwo);

        buildPage(pageOne);
        buildPage(pageTwo);
        thisDay = new Date();
        // calendarYear is the full year and calendarMonth is 0-based (0 = January);
        // firstDayOfMonth converts back to the 1900-based year Date expects.
        calendarYear = thisDay.getYear() + 1900;
        calendarMonth = thisDay.getMonth();
        firstDayOfMonth = new Date((calendarYear - 1900), calendarMonth, 1);
        fillDays();
    }

    /**
     * 构建一年中的一个月的view
     * 主要分2块，第一块是星期的名称，另一块是具体的每天的日期控制
     */
    private void buildPage(LinearLayout root) {
        // 第一块的一个区域
        LinearLayout weekNames = new LinearLayout(getContext());
        weekNames.setBackgroundColor(accentRed);
        weekNames.setOrientation(LinearLayout.HORIZONTAL);
        // Weights 0.5 and 7 split the leftover height 1:14 between header and grid, after the
        // header's own wrapped text height.
        weekNames.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));

        //tagSize 的值
        tagSize = getResources().getDimension(R.dimen.historyscore_tb);

        root.addView(weekNames);
        for (int w = 0; w < weekDays; w++) {
            TextView dayName = new TextView(getContext());
            dayName.setGravity(Gravity.CENTER);
            dayName.setPadding(0, 10, 0, 10);
            dayName.setText(weekdayNames[w]);
            dayName.setTextColor(whiteColor);
            // Zero width with weight 1 splits each row into seven equal columns; the day cells
            // below use the same scheme.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
            dayName.setLayoutParams(layoutParams);
            weekNames.addView(dayName);
        }
        //第二块区域
        LinearLayout days = new LinearLayout(getContext());
        days.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams weekParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 7.0f);
        days.setLayoutParams(weekParams);
        //第二块区域加上去之后,然后再构建里面的周的布局
        root.addView(days);

        //每周和每周对应的一周的天的布局
        for (int week = 0; week < weekRows; week++) {
            LinearLayout weekLayout = new LinearLayout(getContext());
            weekLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lastWeekParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f);
            weekLayout.setLayoutParams(lastWeekParams);
            days.addView(weekLayout);
            //每周对应的天的布局
            for (int d = 0; d < weekDays; d++) {
                RelativeLayout day = new RelativeLayout(getContext());
                LinearLayout.LayoutParams dayParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
                day.setLayoutParams(dayParams);
                day.setBackgroundResource(R.drawable.calendar_day_bg);
                day.setClickable(false);
                weekLayout.addView(day);
                //每周去每天的布局增加点击事件
                day.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Row and column are recovered from the view tree: the cell's index in its
                        // week row gives the column, and that row's index in the grid gives the
                        // row.
                        int dayPos = 0;
                        int weekPos = 0;
                        //找到特定周的dayPos
                        ViewGroup weekView = (ViewGroup) v.getParent();
                        for (int d = 0; d < weekView.getChildCount(); d++) {
                            if (v.equals(weekView.getChildAt(d))) {
                                dayPos = d;
                                break;
                            }
                        }
                        //找到父布局对应的矩阵中的二维位置，定位day
                        ViewGroup self = (ViewGroup) weekView.getParent();
                        for (int w = 0; w < self.getChildCount(); w++) {
                            if (weekView.equals(self.getChildAt(w))) {
                                weekPos = w;
                                break;
                            }
                        }
                        //找到下面的view对应的矩阵的二维信息后利用矩阵信息获取dayKeys
                        if (onCalendarClickListener != null) {
                            // dayKeys was last written for the page on screen, so the string is
                            // the date of the tapped cell, including grayed days of the
                            // neighbouring months.
                            onCalendarClickListener.onDayClick(weekPos, dayPos, dayKeys[weekPos][dayPos]);
                        }
                    }
                });
            }
        }
    }

    private void fillDays() {
        // getDay() is 0 for Sunday to 6 for Saturday, so it is also the number of leading cells
        // taken by the previous month.
        int startDay = firstDayOfMonth.getDay();
        int currentDay = 1;

        int totalDaysInMonth = getDaysInMonth(firstDayOfMonth.getYear(), firstDayOfMonth.getMonth());
        // Counter for the next month's days in the trailing cells, starting at 1.
        int totalDaysInPreviousMonth = 1;
        //每周
        for (int w = 0; w < weekRows; w++) {
            for (int d = 0; d < weekDays; d++) {
                TextView dayText;
                // This branch runs once, at the first cell, and fills all leading cells of row 0
                // itself; when the month starts on Sunday, startDay is 0 and every cell goes
                // through the else branch.
                if (w == 0 && d == 0 && (startDay != 0)) {
                    int year;
                    int month;

                    // January's previous month is December (11) of the year before; both values
                    // stay in the 1900-based form that getDaysInMonth and the Date constructor
                    // expect.
                    if (firstDayOfMonth.getMonth() == 0) {
                        //去年都是到11月结束
                        month = 11;
                        //得到去年那一年
                        year = (firstDayOfMonth.getYear()) - 1;
                    } else {
                        month = firstDayOfMonth.getMonth() - 1;
                        year = firstDayOfMonth.getYear();
                    }
                    // First visible day of the previous month: with a 30-day previous month and
                    // startDay 3, firstPos is 28 and cells 0 to 2 show 28, 29 and 30.
                    int firstPos = (getDaysInMonth(year, month) - startDay) + 1;
                    // Show days before the first day of the month
                    //展示在开始月前几天
                    for (int i = 0; i < startDay; i++) {
                        RelativeLayout layout = getDayCell(0, i);
                        layout.setGravity(Gravity.TOP);
                        // Child 0 of a cell is its day TextView, created on the first fill and
                        // reused afterwards; child 1, when present, is the tag image.
                        if (layout.getChildCount() > 0) {
                            dayText = (TextView) layout.getChildAt(0);
                        } else {
                            LinearLayout.LayoutParams dateParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                            dayText = new TextView(getContext());
                            dayText.setLayoutParams(dateParams);
                            dayText.setGravity(Gravity.TOP);
                            layout.addView(dayText);
                        }
                        dayText.setText(Integer.toString(firstPos + i));
                        dayText.setTextColor(mediumGrayColor);

                        // Initialize the day key
                        dayKeys[0][i] = formatDate(new Date(year, month, firstPos + i));
                        if (dayBgColorMap.get(dayKeys[0][i]) != null) {
                            dayText.setBackgroundResource(dayBgColorMap.get(dayKeys[0][i]));
                        } else {
                            dayText.setBackgroundColor(Color.TRANSPARENT);
                        }
                        updateDayTag(layout, 0, i);
                    }
                    // Skips the cells just filled; the loop's d++ then lands on column startDay,
                    // the first day of the month.
                    d = startDay - 1;
                } else {
                    RelativeLayout layout = getDayCell(w, d);
                    layout.setGravity(Gravity.TOP);
                    if (layout.getChildCount() > 0) {
                        dayText = (TextView) layout.getChildAt(0);
                    } else {
                        LinearLayout.LayoutParams dateParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        dayText = new TextView(getContext());
                        dayText.setLayoutParams(dateParams);
                        dayText.setGravity(Gravity.TOP);
                        layout.addView(dayText);
                    }
                    // Once currentDay passes the month's length, the remaining cells belong to the
                    // next month.
                    if (currentDay <= totalDaysInMonth) {
                        // 初始化那天的key
                        dayKeys[w][d] = formatDate(new Date(firstDayOfMonth.getYear(), firstDayOfMonth.getMonth(), currentDay));

                        dayText.setText(Integer.toString(currentDay));
                        // 是今天
                        if (thisDay.getDate() == currentDay && thisDay.getMonth() == firstDayOfMonth.getMonth() && thisDay.getYear() == firstDayOfMonth.getYear()) {
                            dayText.setTextColor(darkRedColor);
                        } else if (thisDay.getMonth() == firstDayOfMonth.getMonth() && thisDay.getYear() == firstDayOfMonth.getYear()) {
                            // 是本月
                            dayText.setTextColor(blackColor);
                        } else {
                            dayText.setTextColor(mediumGrayColor);

                        }

                        if (dayBgColorMap.get(dayKeys[w][d]) != null) {
                        }

                        // Add any tag
                        updateDayTag(layout, w, d);

                        currentDay++;
                    } else {
                        // After filling the current month, fill out the rest of the days with the next month
                        if (firstDayOfMonth.getMonth() == 11) {
                            dayKeys[w][d] = formatDate(new Date(firstDayOfMonth.getYear() + 1, 0, totalDaysInPreviousMonth));
                        } else {
                            dayKeys[w][d] = formatDate(new Date(firstDayOfMonth.getYear(), firstDayOfMonth.getMonth() + 1, totalDaysInPreviousMonth));
                        }
                        dayText.setText(Integer.toString(totalDaysInPreviousMonth));
                        dayText.setTextColor(mediumGrayColor);

                        // Cells with an entry keep the background they had; only cells without one
                        // are reset to transparent.
                        if (dayBgColorMap.get(dayKeys[w][d]) == null) {
                            dayText.setBackgroundColor(Color.TRANSPARENT);
                        }
                        updateDayTag(layout, w, d);
                        totalDaysInPreviousMonth++;
                    }
                }
            }
        }
    }

    /**
     * The month moves by one per call of showNextMonth or showPreviousMonth, wrapping 11 to 0 or 0
     * to 11 with a change of year.
     */
    private int calendarYear;
    private int calendarMonth;

    /**
     * Derived from firstDayOfMonth, converting its 1900-based year to a full year.
     */
    public int getCalendarYear() {
        return firstDayOfMonth.getYear() + 1900;
    }

    /**
     * Returns 1 for January through 12 for December, unlike the 0-based calendarMonth.
     */
    public int getCalendarMonth() {
        return firstDayOfMonth.getMonth() + 1;
    }

    /**
     * 在一天的view下面显示属性的地方,具体的变化
     */
    private void updateDayTag(RelativeLayout layout, int w, int d) {
        // A count of 2 or more means the tag image at child 1 is already there; it is added at
        // most once, and its resource is set only when it is added.
        int tagCount = layout.getChildCount();
        if (dayTagMap.get(dayKeys[w][d]) != null) {
            if (tagCount < 2) {
                //日期中的点
                RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams((int) (tagSize * 2), (int) (tagSize * 2));
                dateParams.setMargins(0, 0, 1, 1);
                dateParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                ImageView tagImage = new ImageView(getContext());
                tagImage.setImageResource(dayTagMap.get(dayKeys[w][d]));
                tagImage.setLayoutParams(dateParams);
                tagImage.setBackgroundResource(R.drawable.calendar_bg_tag);
                layout.addView(tagImage);
            }
        } else {
            // Without an entry, a tag left by the month previously drawn in this reused cell is
            // removed.
            if (tagCount > 1) {
                layout.removeView(layout.getChildAt(1));
            }
        }
    }

    /**
     * Show next month
     */
    public synchronized void showNextMonth() {
        // Toggle first so fillDays writes into the page about to be shown, not the one on screen.
        if (currentPage == pageOne) {
            currentPage = pageTwo;
        } else {
            currentPage = pageOne;
        }
        // 设置对应的切换方式
        this.setInAnimation(pushLeftIn);
        this.setOutAnimation(pushLeftOut);
        if (calendarMonth == 11) {
            calendarYear++;
            calendarMonth = 0;
        } else {
            calendarMonth++;
        }
        firstDayOfMonth = new Date((calendarYear - 1900), calendarMonth, 1);
        fillDays();
        // With two children, showNext flips to the page just filled.
        this.showNext();
        if (onCalendarDateChangedListener != null) {
            // The listener receives a 1-based month.
            onCalendarDateChangedListener.onDateChanged(calendarYear, calendarMonth + 1);
        }
    }

    /**
     * Show previous month
     */
    public synchronized void showPreviousMonth() {
        if (currentPage == pageOne) {
            currentPage = pageTwo;
        } else {
            currentPage = pageOne;
        }
        this.setInAnimation(pushRightIn);
        this.setOutAnimation(pushRightOut);
        if (calendarMonth == 0) {
            calendarYear--;
            calendarMonth = 11;
        } else {
            calendarMonth--;
        }
        firstDayOfMonth = new Date((calendarYear - 1900), calendarMonth, 1);
        fillDays();
        this.showPrevious();

        if (onCalendarDateChangedListener != null) {
            onCalendarDateChangedListener.onDateChanged(calendarYear, calendarMonth + 1);
        }
    }

    /**
     * 根据下个月上一个月返回指定的月的天数
     */
    private int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time's fields so only year and month decide the result; the
        // year argument is 1900-based, and month 1 (February) of a leap year gives 29.
        calendar.clear();
        calendar.set(Calendar.YEAR, year + 1900);
        calendar.set(Calendar.MONTH, month);

        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private RelativeLayout getDayCell(int row, int col) {
        // Child 0 of a page is the weekday header and child 1 the day grid, whose children are the
        // week rows holding the day cells.
        return (RelativeLayout) ((LinearLayout) ((LinearLayout) currentPage.getChildAt(1)).getChildAt(row)).getChildAt(col);
    }

    private String formatDate(Date date) {
        // Builds the yyyy-MM-dd key: month index 2 and day 5 give month and day parts 03 and 05.
        return (padNumber(date.getYear() + 1900, 4) + "-" + padNumber(date.getMonth() + 1, 2) + "-" + padNumber(date.getDate(), 2));
    }

    private static String padNumber(int number, int length) {
        // Length 2 prefixes a zero below 10, so 7 becomes 07; length 4 pads with zeros, so 7
        // becomes 0007 and 250 becomes 0250; any other length returns the plain number.
        if (length == 2) {
            if (number < 10) {
                return "0" + number;
            }
        } else if (length == 4) {
            if (number < 10) {
                return "000" + number;
            } else if (number < 100 && number > 10) {
                return "00" + number;
            } else if (number < 1000 && number > 100) {
                return "0" + number;
            }
        }
        return "" + number;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before the children do. The boolean gesture callbacks of
        // this class all return false, so it normally reports nothing handled and the event still
        // reaches the day cells, while onFling fires from the same stream.
        if (gestureDetector != null) {
            if (gestureDetector.onTouchEvent(ev)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return this.gestureDetector.onTouchEvent(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only horizontal distance counts: down at x=300 and up at x=200 gives 100 > 20, a
        // leftward fling to the next month; a difference within 20 px either way changes nothing.
        if (e1.getX() - e2.getX() > 20) {
            showNextMonth();

        } else if (e1.getX() - e2.getX() < -20) {
            showPreviousMonth();
        }
        // Returning false leaves the gesture unconsumed.
        return false;
    }

    public CalendarClickListener getOnCalendarClickListener() {
        return onCalendarClickListener;
    }

    public void setOnCalendarClickListener(CalendarClickListener onCalendarClickListener) {
        this.onCalendarClickListener = onCalendarClickListener;
    }

    public CalendarDateChangedListener getOnCalendarDateChangedListener() {
        return onCalendarDateChangedListener;
    }

    public void setOnCalendarDateChangedListener(CalendarDateChangedListener onCalendarDateChangedListener) {
        this.onCalendarDateChangedListener = onCalendarDateChangedListener;
    }

    /**
     * 定义一个点击事件接口和点击之后的日期变化接口
     */
    public static interface CalendarClickListener {
        /**
         * dateString is the yyyy-MM-dd key of the tapped cell; row and column index the 6 by 7
         * grid.
         */
        void onDayClick(int row, int column, String dateString);
    }

    public static interface CalendarDateChangedListener {
        /**
         * month is 1-based.
         */
        void onDateChanged(int year, int month);
    }

    public Date getThisday() {
        return thisDay;
    }

    public void setThisday(Date thisday) {
        this.thisDay = thisday;
    }

    public Map<String, Integer> getDayBgColorMap() {
        return dayBgColorMap;
    }

    /**
     * Values are drawable resource ids; the map must not be null because fillDays calls get on it,
     * and changes appear on the next fillDays.
     */
    public void setDayBgColorMap(Map<String, Integer> dayBgColorMap) {
        this.dayBgColorMap = dayBgColorMap;
    }

}
