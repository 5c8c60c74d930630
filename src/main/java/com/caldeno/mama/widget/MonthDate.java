/*
 * Feeds three day lists into MonthDateView's markColor hook, and each setter redraws the view. The
 * constructor clears the selected day, so the opening month shows no selection circle over the
 * marks.
 */
package com.caldeno.mama.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The ovulation calendar: a MonthDateView whose menstrual days, ovulation period days and
 * ovulation days are filled in their own colours.
 */
public class MonthDate extends MonthDateView {

    private List<Integer> yueJingList = new ArrayList<Integer>();
    private List<Integer> paiLuanList = new ArrayList<Integer>();
    private List<Integer> paiLuanRiList = new ArrayList<Integer>();

    public MonthDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelectDate(getmSelYear(), getmSelMonth(), 0);
    }

    public void setTextView(TextView dateView) {
        // Only the month title is bound; no weekday view is set.
        setDateAndWeekViews(dateView, null);
    }

    public void setYueJingList(List<Integer> days) {
        yueJingList = days;
        invalidate();
    }

    public void setPaiLuanList(List<Integer> days) {
        paiLuanList = days;
        invalidate();
    }

    public void setPaiLuanRiList(List<Integer> days) {
        paiLuanRiList = days;
        invalidate();
    }

    @Override
    protected int markColor(int day) {
        // The order sets the priority: a day in several lists takes the first match. A selected
        // day's colour overrides all of these in onDraw.
        if (paiLuanRiList.contains(day)) {
            return Color.parseColor("#9C4DCC");
        }
        if (paiLuanList.contains(day)) {
            return Color.parseColor("#CE93D8");
        }
        if (yueJingList.contains(day)) {
            return Color.parseColor("#F76260");
        }
        // 0 tells onDraw to draw no circle.
        return 0;
    }
}
