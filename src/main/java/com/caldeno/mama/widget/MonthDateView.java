/*
 * Draws one month straight onto the canvas. firstWeekday, read from ImageUtils and taken as
 * 1-based, sets the column offset of day 1; day d then sits in cell offset + d - 1, at row cell /
 * 7 and column cell % 7. The selected year, month and day are the view's state. setSelectDate, the
 * month steppers and taps all go through it, refreshing the bound date and week TextViews and
 * redrawing. Subclasses colour extra days through markColor.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caldeno.mama.util.ImageUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One month as a 6 x 7 grid of days (weeks start on Sunday; the month is 0-based as in
 * Calendar). The selected day is drawn on a filled circle, today in the select colour, and days
 * with things get a dot. A tapped day becomes selected and is reported.
 */
public class MonthDateView extends View {

    public interface OnDateClickListener {
        void onDateClick();
    }

    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Captured once at construction, so today does not advance if the view outlives midnight.
     */
    private final int todayYear, todayMonth, todayDay;
    private int selYear, selMonth, selDay;
    private int dayColor = Color.parseColor("#666666");
    private int selectDayColor = Color.parseColor("#F76260");
    private List<Integer> daysHasThingList = new ArrayList<Integer>();
    private TextView dateView, weekView;
    private OnDateClickListener dateClickListener;
    private float downX, downY;

    public MonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar calendar = Calendar.getInstance();
        todayYear = calendar.get(Calendar.YEAR);
        todayMonth = calendar.get(Calendar.MONTH);
        todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        // 14 sp, converted with the font scale.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        setSelectDate(todayYear, todayMonth, todayDay);
    }

    public void setmDayColor(int color) {
        dayColor = color;
        invalidate();
    }

    public void setmSelectDayColor(int color) {
        selectDayColor = color;
        invalidate();
    }

    public void setDateAndWeekViews(TextView dateView, TextView weekView) {
        this.dateView = dateView;
        this.weekView = weekView;
        updateTexts();
    }

    public void setDateClick(OnDateClickListener listener) {
        this.dateClickListener = listener;
    }

    public void setDaysHasThingList(List<Integer> days) {
        daysHasThingList = days != null ? days : new ArrayList<Integer>();
        invalidate();
    }

    /**
     * Day 0 shows the month with no day selected.
     */
    public void setSelectDate(int year, int month, int day) {
        selYear = year;
        selMonth = month;
        selDay = day;
        updateTexts();
        invalidate();
    }

    public void showPreviousMonth() {
        // January (0) steps back to December (11) of the previous year; day 0 leaves nothing
        // selected.
        setSelectDate(selMonth == 0 ? selYear - 1 : selYear, (selMonth + 11) % 12, 0);
    }

    public void showNextMonth() {
        // December (11) rolls over to January of the next year.
        setSelectDate(selMonth == 11 ? selYear + 1 : selYear, (selMonth + 1) % 12, 0);
    }

    public void showToday() {
        setSelectDate(todayYear, todayMonth, todayDay);
    }

    public int getmSelYear() {
        return selYear;
    }

    public int getmSelMonth() {
        return selMonth;
    }

    public int getmSelDay() {
        return selDay;
    }

    private void updateTexts() {
        if (dateView != null) {
            dateView.setText(selYear + "年" + (selMonth + 1) + "月");
        }
        if (weekView != null) {
            // (offset + selDay - 1) % 7 is the selected day's column, so the label names the
            // column the day is drawn in.
            weekView.setText(selDay > 0 ? WEEKDAYS[(firstWeekday() - 1 + selDay - 1) % 7] : "");
        }
    }

    private int firstWeekday() {
        return ImageUtils.getFirstDayWeekday(selYear, selMonth);
    }

    /**
     * Background colour of a marked day, 0 for none.
     */
    protected int markColor(int day) {
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Six rows of seven cells: a 700 px width asks for 600 px height, and resolveSize yields
        // to an exact or smaller parent height.
        setMeasuredDimension(width, resolveSize(width / 7 * 6, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f, cellHeight = getHeight() / 6f;
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        // With firstWeekday 4 the offset is 3, so day 1 is in column 3 and day 10 is in cell 12,
        // row 1, column 5.
        int offset = firstWeekday() - 1;
        int days = ImageUtils.getDaysInMonth(selYear, selMonth);
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            float cx = cellWidth * (cell % 7) + cellWidth / 2, cy = cellHeight * (cell / 7) + cellHeight / 2;
            int textColor = dayColor;
            // Selection beats any mark. A circle behind the number turns the number white, and
            // today, when it has no circle, is drawn in the select colour instead.
            int background = day == selDay ? selectDayColor : markColor(day);
            if (background != 0) {
                paint.setColor(background);
                canvas.drawCircle(cx, cy, radius, paint);
                textColor = Color.WHITE;
            } else if (selYear == todayYear && selMonth == todayMonth && day == todayDay) {
                textColor = selectDayColor;
            }
            String text = String.valueOf(day);
            paint.setColor(textColor);
            // Subtracting half of ascent plus descent moves the baseline so that the digits are
            // centred on cy.
            canvas.drawText(text, cx - paint.measureText(text) / 2, cy - (paint.ascent() + paint.descent()) / 2, paint);
            if (daysHasThingList.contains(day)) {
                // The dot is white over a circle and in the select colour otherwise, so it stays
                // visible either way.
                paint.setColor(background != 0 ? Color.WHITE : selectDayColor);
                canvas.drawCircle(cx, cy + radius * 0.7f, radius / 8, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) < 10 && Math.abs(event.getY() - downY) < 10) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / (getHeight() / 6f));
            // Inverts the cell formula: row 1, column 5 with offset 3 gives 7 + 5 - 3 + 1 = 10.
            // Blank cells before day 1 or after the last day fall outside the range and are
            // ignored.
            int day = row * 7 + column - (firstWeekday() - 1) + 1;
            if (day >= 1 && day <= ImageUtils.getDaysInMonth(selYear, selMonth)) {
                performClick();
                // The listener is told after the selection has changed, so it can read getmSelDay.
                setSelectDate(selYear, selMonth, day);
                if (dateClickListener != null) {
                    dateClickListener.onDateClick();
                }
            }
        }
        // Returning true keeps the gesture, so ACTION_UP arrives.
        return true;
    }
}
