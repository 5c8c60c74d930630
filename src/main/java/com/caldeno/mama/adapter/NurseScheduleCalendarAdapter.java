/*
 * Shows a vertical list of months, each drawn by a MonthDateClickView marked with the days and
 * orders that have entries. setMonths supplies the JournalCalendarBean list. getView copies each
 * bean's year, month and marked days into the recycled calendar view. A date tap writes the chosen
 * day back into that bean and posts the bean on the default EventBus.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.bean.JournalCalendarBean;
import com.caldeno.mama.widget.MonthDateClickView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NurseScheduleCalendarAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Today's date as yyyy-MM-dd in the default time zone, split below into year, 1-based month
     * and day.
     */
    private String today;
    private List<JournalCalendarBean> months;
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    public NurseScheduleCalendarAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.months = new ArrayList<>();
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        today = sdf.format(d);
        currentYear = Integer.parseInt(today.split("-")[0]);
        currentMonth = Integer.parseInt(today.split("-")[1]);
        currentDay = Integer.parseInt(today.split("-")[2]);
    }

    /**
     * Stores the list by reference without notifying; call notifyDataSetChanged afterwards.
     */
    public void setMonths(List<JournalCalendarBean> months) {
        this.months = months;
    }

    @Override
    public int getCount() {
        return months.size();
    }

    @Override
    public Object getItem(int position) {
        return months.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_nurseschedule_calendar, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JournalCalendarBean month = months.get(position);
        // getMothon is used as 1-based: it is shown as is before 月 and reduced by one for
        // setSelectedDate, so 3 is passed as 2.
        holder.tvMonth.setText(month.getMothon() + "月");

        holder.monthDateView.setSelectedDate(month.getYear(), month.getMothon() -1, 0);
        holder.monthDateView.setDaysHasThingList(month.getDaysHasThingList());
        holder.monthDateView.setOrdersHasThingList(month.getOrdersHasThingList());
        MonthDateClickView monthDateView = holder.monthDateView;
        // The listener is replaced on each bind, so a recycled calendar reports to the bean of its
        // current row. The posted event is that bean itself, carrying the tapped day in selDay.
        monthDateView.setDateClick(new MonthDateClickView.DateClickListener() {

            @Override
            public void onDateClick() {
                month.setSelDay(monthDateView.getmSelDay());
                EventBus.getDefault().post(month);
            }
        });


        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tvMonth)
        TextView tvMonth;
        @BindView(R.id.monthDateView)
        MonthDateClickView monthDateView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
