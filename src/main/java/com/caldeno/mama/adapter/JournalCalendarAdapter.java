/*
 * Lists the months of a journal calendar, one JournalCalendarBean per row. Each row shows a month
 * label and a MonthDateView that marks the days listed in the bean. The constructor records
 * today's year, month and day as numbers. A day tap posts a JournalCalendarEvent on the default
 * EventBus, carrying a yyyy-MM-dd string, but only when the day has an entry or is today.
 */
package com.caldeno.mama.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.bean.JournalCalendarBean;
import com.caldeno.mama.event.JournalCalendarEvent;
import com.caldeno.mama.widget.MonthDateView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JournalCalendarAdapter extends BaseAdapter {

    private List<JournalCalendarBean> calendarBeans;
    private LayoutInflater inflater;
    private Context context;
    /**
     * These hold today's date, taken once when the adapter is built, so an adapter kept past
     * midnight still compares against the earlier day.
     */
    private String currentDate;

    private int currentYear;
    private int currentMonth;
    private int currentDay;
    public JournalCalendarAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        calendarBeans=new ArrayList<>();
        Date date=new Date();
        // The date is formatted as yyyy-MM-dd and then split on "-", so part 1 is the month
        // counted from 1, the same scale that bean.getMothon() is compared against.
        currentDate=new SimpleDateFormat("yyyy-MM-dd").format(date);
        currentYear=Integer.parseInt(currentDate.split("-")[0]);
        currentMonth=Integer.parseInt(currentDate.split("-")[1]);
        currentDay =Integer.parseInt(currentDate.split("-")[2]);
    }

    public void setCalendarBeans(List<JournalCalendarBean> calendarBeans) {
        // The list is stored by reference, with no copy.
        this.calendarBeans = calendarBeans;
    }

    @Override
    public int getCount() {
        return calendarBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return calendarBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        // Rows are recycled: a new row is inflated and its holder is kept in the tag, and a reused
        // row gets its holder back from that tag.
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_journal_calendar,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        final JournalCalendarBean bean=calendarBeans.get(position);
        holder.tvMonth.setText(bean.getMothon()+"月");
        holder.monthDateView.setmDayColor(ContextCompat.getColor(context,R.color.match_color_gray));
        holder.monthDateView.setmSelectDayColor(ContextCompat.getColor(context,R.color.brightred));
        // The view is given the bean's month minus one, so month 3 is passed as 2, together with a
        // day of 0.
        holder.monthDateView.setSelectDate(bean.getYear(),bean.getMothon()-1,0);
        holder.monthDateView.setDaysHasThingList(bean.getDay());
        // The final copy lets the click listener read the day that the same view selected.
        final  MonthDateView dateView=holder.monthDateView;
        holder.monthDateView.setDateClick(new MonthDateView.OnDateClickListener() {
            @Override
            public void onDateClick() {
                Integer selDay = dateView.getmSelDay();
                // only days with entries, or today, post a journal date event
                if(bean.getDay().contains(selDay)
                        ||(bean.getYear()==currentYear&&bean.getMothon()==currentMonth&& selDay ==currentDay )){
                    // Month and day are zero-padded to two digits. For example, month 3 and day 7
                    // give "-03-07", while month 12 and day 15 stay "-12-15".
                    EventBus.getDefault().post(new JournalCalendarEvent(bean.getYear()+"-"+(bean.getMothon()>9?bean.getMothon():("0"+bean.getMothon()))+"-"+(selDay > 9 ? selDay : ("0" + selDay))));
                }
            }
        });
        return convertView;
    }
    /**
     * Built once per inflated row and reused through the row's tag; ButterKnife fills both fields
     * in the constructor.
     */
    class ViewHolder{
        @BindView(R.id.tvMonth)
        TextView tvMonth;
        @BindView(R.id.monthDateView)
        MonthDateView monthDateView;
        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }

    }
}
