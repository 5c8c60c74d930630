/*
 * Draws one month as a 6-row by 7-column grid of day numbers for the selected year and month, and
 * turns a tap on a day into a new selected day and a listener callback. Each draw recomputes cell
 * sizes from the view size and refills dayGrid, which tap handling then reads to map a position
 * back to a day. Two day lists from the caller shape the drawing: days in the first get
 * mark-colored circles and bands with white text, days in the second get a diagonal line, and days
 * up to today in the current month are greyed.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.caldeno.mama.util.ImageUtils;
import com.caldeno.mama.util.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 自定义视图 月日期选择点击效果
 * 
 */
public class MonthDateClickView extends View {

    private Paint paint; //画笔
    private int selectedYear; //选中的年
    private int selectedMonth; //选中的月
    private int selectedDay; //选中的日
    private int todayYear; //今天年
    private int todayMonth; //今天月
    private int todayDay; //今天日
    private int cellWidth; //列宽(每天格子宽度)
    private int cellHeight; //行高 (每天格子高度)
    /**
     * Point of the last ACTION_DOWN, compared with ACTION_UP to tell a tap from a drag.
     */
    private int downX = 0;
    private int downY = 0;
    private int[][] dayGrid; // 2维数组: 日期位置对应表
    private int textSize = 18;// 日期文本大小
    private int textColor = Color.parseColor("#666666");//日期文本颜色
    private int lineColor = Color.parseColor("#dcdcdc");//置灰及对角线颜色
    private int whiteColor = Color.parseColor("#FFFFFF");//白色字体颜色
    private int markColor = Color.parseColor("#F76260");//标识颜色
    private DateClickListener dateClickListener;  //日期选择监听器
    /**
     * Set during construction after the View constructor has run, so getResources is usable here.
     */
    private DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
    private List<Integer> daysHasThingList; // 该月内哪些天有事情
    private List<Integer> ordersHasThingList; // 该月内哪些天有菜谱订单

    public MonthDateClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar calendar = Calendar.getInstance();
        paint = new Paint();
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH);
        todayDay = calendar.get(Calendar.DATE);
        // Today is selected until the caller or a tap changes it.
        setSelectedDate(todayYear, todayMonth, todayDay);

        // Empty lists, so no marks or diagonals are drawn until the caller sets them.
        this.daysHasThingList = new ArrayList<Integer>();
        this.ordersHasThingList = new ArrayList<Integer>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateCellSize();
        // Rebuilt on every draw; cells with no day keep 0, and tapping one is ignored.
        dayGrid = new int[6][7];
        // textSize is in sp and scaledDensity turns it into pixels, e.g. 18 at a scaledDensity of
        // 2 gives 36 px.
        paint.setTextSize(textSize
                * displayMetrics.scaledDensity);
        int day = ImageUtils.getDaysInMonth(selectedYear, selectedMonth);// 月总天数
        int startDay = ImageUtils.getFirstDayWeekday(selectedYear, selectedMonth);// 1号所在星期
        LogUtil.log("DateView", "DateView:" + selectedMonth
                + "月1号周" + startDay);
        // 遍历每一天
        for ( int i = 0; i < day; i++ ) {
            String date = "" + (i + 1);
            // Day 1 sits in column startDay - 1; with startDay 3, day 1 (i = 0) is row 0, column
            // 2, and day 6 (i = 5) wraps to row 1, column 0.
            int w = (i + startDay - 1) % 7;// 列
            int h = (i + startDay - 1) / 7;// 行
            dayGrid[h][w] = i + 1;
            // tx centers the text across the cell; ty puts the text's vertical middle on the
            // cell's middle, since ascent is negative and half of ascent plus descent is the
            // baseline-to-center offset.
            int tx = (int) (cellWidth * w + (cellWidth - paint
                    .measureText(date)) / 2);
            int ty = (int) (cellHeight * h + cellHeight / 2 - (paint
                    .ascent() + paint.descent()) / 2);

            int left = cellWidth * w;
            int top = cellHeight * h;
            int right = cellWidth * w + cellHeight;
            int bottom = cellHeight * h + cellHeight;

            // 1. 第一天高亮为标识颜色
            if (this.daysHasThingList != null) {
                LogUtil.log("daysHasThingList", this.daysHasThingList.toString());
            }
            // The list is read as one run: its first element, or day 1 if listed, starts it, its
            // last element ends it, and others fill it. For [5, 6, 7], day 5 gets a circle with a
            // band to the right, day 6 a full band, day 7 a circle with a band to the left.
            if ((this.daysHasThingList != null && this.daysHasThingList.size() > 0)
                    && (this.daysHasThingList.get(0) == i + 1
                    || (this.daysHasThingList.contains(i + 1) && i == 0))) {
                this.paint.setColor(markColor);
                canvas.drawCircle((right + left) / 2 + 15, (bottom + top) / 2,
                        cellHeight / 2 - 10, paint);
                // With a single marked day only the circle is drawn; otherwise the band runs 40 px
                // past the cell's right edge to overlap the next cell's band.
                if (this.daysHasThingList.size() > 1) {
                    canvas.drawRect((right + left) / 2 + 15, top + 10,
                            right + 40, bottom - 10, paint);
                }
                this.paint.setColor(whiteColor);
            }
            // 2. 最后一天加标识颜色
            else if ((this.daysHasThingList != null && this.daysHasThingList
                    .size() > 0)
                    && this.daysHasThingList.get(this.daysHasThingList.size() - 1) == i + 1) {
                this.paint.setColor(markColor);
                canvas.drawCircle((right + left) / 2 + 15, (bottom + top) / 2,
                        cellHeight / 2 - 10, paint);
                if (this.daysHasThingList.size() > 1) {
                    canvas.drawRect(left - 10, top + 10, (right + left) / 2 + 15,
                            bottom - 10, paint);
                }
                this.paint.setColor(whiteColor);
            }
            // 3. 中间情况:白色字体，加标识颜色背景
            else if ((this.daysHasThingList != null && this.daysHasThingList
                    .size() > 0)
                    && (this.daysHasThingList.contains(new Integer(i + 1)))) {
                this.paint.setColor(markColor);
                canvas.drawRect(left - 10, top + 10, right + 40, bottom - 10,
                        paint);
                this.paint.setColor(whiteColor);
            } else {
                this.paint.setColor(textColor);
            }

            LogUtil.log("ordersHasThingList",
                    this.ordersHasThingList.toString());

            // 3.标识菜谱——增加对角线
            // case 1： 今天及之前的日期置灰
            if (this.todayYear == this.selectedYear
                    && this.todayMonth == this.selectedMonth
                    && i < todayDay) {
                // This grey replaces any color picked above, so a marked day up to and including
                // today draws grey text, and such days get no diagonal even if they have an order.
                this.paint.setColor(lineColor);
            }
            // case 2： 其余日期，有订单则画对角线
            else if ((this.ordersHasThingList != null && this.ordersHasThingList
                    .size() > 0)
                    && this.ordersHasThingList.contains(new Integer(i + 1))) {
                this.paint.setColor(lineColor);
                // Drawn before the text so the day number lies on top of the line.
                canvas.drawLine(right, top + 10, left + 30, bottom - 20, paint);
            }

            canvas.drawText(date, (float) tx, (float) ty, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch ( event.getAction() ) {
        case MotionEvent.ACTION_DOWN:
            this.downX = (int) event.getX();
            this.downY = (int) event.getY();
            break;
        case MotionEvent.ACTION_UP:
            int x = (int) event.getX();
            int y = (int) event.getY();
            // A tap counts only if the finger moved under 10 px on each axis; the midpoint of the
            // down and up points picks the cell.
            if (Math.abs(x - downX) < 10 && Math.abs(y - downY) < 10) {
                performClick();
                selectCellAt((x + downX) / 2, (y + downY) / 2);
            }
            break;
        }
        // Consumes every event so that ACTION_UP follows the ACTION_DOWN here.
        return true;
    }

    private void updateCellSize() {
        // Integer division: a 700 by 600 view gives 100 by 100 cells, and leftover pixels on the
        // right or bottom lie outside the grid.
        cellWidth = getWidth() / 7;
        cellHeight = getHeight() / 6;
    }

    /**
     * 点击选择日期
     */
    private void selectCellAt( int x, int y ) {
        // Both stay 0 until the first draw, when dayGrid is still null, so taps before then are
        // ignored.
        if (cellHeight <= 0 || cellWidth <= 0) {
            return;
        }
        int year = getmSelYear();
        int month = getmSelMonth();

        // Row and column of the tap; e.g. y = 250 and x = 130 with 100 px cells give row 2, column
        // 1.
        int h = y / cellHeight;
        int w = x / cellWidth;

        // 点击在网格之外时忽略
        if (h >= dayGrid.length || w >= dayGrid[h].length) {
            return;
        }
        int day = dayGrid[h][w];
        if (day == 0) {
            return;
        }
        // Year and month are kept, so only the day changes.
        setSelectedDate(year, month, day);
        invalidate();

        // 调用日期点击事件接口
        if (dateClickListener != null) {
            // Called after the new date is stored, so the getters already return it.
            dateClickListener.onDateClick();
        }

    }

    /**
     * 获得成员变量 年
     */
    public int getmSelYear() {
        return selectedYear;
    }

    /**
     * 获得成员变量 月
     */
    public int getmSelMonth() {
        return selectedMonth;
    }

    /**
     * 获得成员变量 日
     */
    public int getmSelDay() {
        return selectedDay;
    }

    /**
     * 设置选择日期
     */
    public void setSelectedDate( int year, int month, int day ) {
        // The constructor passes Calendar.MONTH, which counts from 0, and onDraw compares month
        // with it to grey past days.
        this.selectedYear = year;
        this.selectedMonth = month;
        this.selectedDay = day;
    }

    
    /**
     * 绑定日期点击监听器
     */
    public void setDateClick( DateClickListener listener ) {
        this.dateClickListener = listener;
    }

    public interface DateClickListener { // 给客户端调用的接口
        public void onDateClick();
    }

    /**
     * 设置 该月哪些天有事情
     */
    public void setDaysHasThingList( List<Integer> daysHasThingList ) {
        // The list itself is stored; onDraw treats its first and last elements as the ends of the
        // marked run, so order matters, and null draws no marks.
        this.daysHasThingList = daysHasThingList;
        invalidate();
    }

    /**
     * 设置 该月哪些天有菜谱订单
     */
    public void setOrdersHasThingList( List<Integer> ordersHasThingList ) {
        // Stored as given; onDraw reads it for every day to pick which cells get a diagonal.
        this.ordersHasThingList = ordersHasThingList;
        invalidate();
    }

}
