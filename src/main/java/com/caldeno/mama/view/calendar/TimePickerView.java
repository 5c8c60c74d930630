/*
 * The constructor clamps the start date into the builder's range and builds one wheel per field
 * through wheel(). limitMonthAndDay then narrows the month and day ranges, and it runs again
 * whenever the year or month wheel changes. The day and time wheels have no listener because
 * nothing depends on them. onSubmit builds a Calendar from the wheels, using 0 for hour and minute
 * when those wheels were not built, and passes its Date to the listener.
 */
package com.caldeno.mama.view.calendar;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Wheel date (and time) picker: year, month and day wheels, plus hour and minute for
 * YEAR_MONTH_DAY_HOUR_MIN, kept inside the range date; submit hands back the picked date.
 */
public class TimePickerView extends BasePickerView implements NumberPicker.OnValueChangeListener {

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR_MIN
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private final NumberPicker year, month, day;
    /**
     * Stay null unless the type includes hour and minute.
     */
    private NumberPicker hour, minute;

    private TimePickerView(Builder builder) {
        super(builder);
        this.builder = builder;
        Calendar date = builder.date != null ? builder.date : Calendar.getInstance();
        // A date before startDate starts at startDate, and one after endDate starts at endDate, so
        // the wheels open inside the range.
        if (date.before(builder.startDate)) date = builder.startDate;
        if (date.after(builder.endDate)) date = builder.endDate;
        year = wheel(builder.startDate.get(Calendar.YEAR), builder.endDate.get(Calendar.YEAR),
                date.get(Calendar.YEAR), builder.labels[0]);
        // Calendar months run from 0 to 11, so 1 is added here for the wheel and taken off again
        // in onSubmit.
        month = wheel(1, 12, date.get(Calendar.MONTH) + 1, builder.labels[1]);
        // The day wheel starts with a range of 1 to 31, and limitMonthAndDay trims it to the real
        // month length right after.
        day = wheel(1, 31, date.get(Calendar.DAY_OF_MONTH), builder.labels[2]);
        if (builder.type == Type.YEAR_MONTH_DAY_HOUR_MIN) {
            hour = wheel(0, 23, date.get(Calendar.HOUR_OF_DAY), builder.labels[3]);
            minute = wheel(0, 59, date.get(Calendar.MINUTE), builder.labels[4]);
        }
        year.setOnValueChangedListener(this);
        month.setOnValueChangedListener(this);
        // Needed once here because the listeners fire only on changes made by the user, not on the
        // setValue calls above.
        limitMonthAndDay();
    }

    private NumberPicker wheel(int min, int max, int value, final String label) {
        NumberPicker wheel = addWheel();
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(value);
        wheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int v) {
                // Single digits get a leading zero before the label is appended, so 5 with label
                // "h" shows "05h".
                return (v < 10 ? "0" + v : String.valueOf(v)) + label;
            }
        });
        return wheel;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Both the year and the month wheel report here; narrowing a range makes NumberPicker pull
        // the current value into the new bounds.
        limitMonthAndDay();
    }

    /**
     * Months and days outside the range (or past the month's end) are taken off their wheels.
     */
    private void limitMonthAndDay() {
        Calendar start = builder.startDate, end = builder.endDate;
        boolean firstYear = year.getValue() == start.get(Calendar.YEAR);
        boolean lastYear = year.getValue() == end.get(Calendar.YEAR);
        // When the range starts in March, the first year's month wheel is limited to 3 through 12.
        month.setMinValue(firstYear ? start.get(Calendar.MONTH) + 1 : 1);
        month.setMaxValue(lastYear ? end.get(Calendar.MONTH) + 1 : 12);
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear() zeroes the time fields so only the year and month decide the length;
        // month.getValue() is read after its range was set above, so it is already clamped.
        c.set(year.getValue(), month.getValue() - 1, 1);
        // The real length of the month, for example 29 for February in a leap year.
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setMinValue(firstYear && month.getValue() == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1);
        // In the range's last month the day is capped at the end date's day, and it never goes
        // past the month's length.
        day.setMaxValue(lastYear && month.getValue() == end.get(Calendar.MONTH) + 1
                ? Math.min(maxDay, end.get(Calendar.DAY_OF_MONTH)) : maxDay);
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Seconds are set to 0, and clear() has already zeroed the milliseconds.
        c.set(year.getValue(), month.getValue() - 1, day.getValue(),
                hour != null ? hour.getValue() : 0, minute != null ? minute.getValue() : 0, 0);
        if (builder.listener != null) {
            builder.listener.onTimeSelect(c.getTime(), v);
        }
    }

    public static class Builder extends BasePickerView.Builder<Builder> {
        private final OnTimeSelectListener listener;
        private Type type = Type.YEAR_MONTH_DAY;
        /**
         * Empty labels mean the wheels show bare zero-padded numbers.
         */
        private String[] labels = {"", "", "", "", "", ""};
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            super(context);
            this.listener = listener;
            // Only the date fields of the default range are set, so its time fields keep the
            // current time.
            startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            endDate = Calendar.getInstance();
            endDate.set(2100, 11, 31);
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * Both must be non-null, since the view constructor reads them without checks.
         */
        public Builder setRangeDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
