/*
 * Screen for picking a service time slot. It loads pages of date groups for one steward and
 * service type, shows the groups in a horizontal pull-to-load list and the chosen group's slots in
 * a grid, and returns the picked slot's date to the caller. times holds every loaded group and
 * feeds dayAdapter, while dates points at the slot list of the highlighted group and feeds
 * timeAdapter. Tapping a group runs selectDateGroup and tapping an open slot runs
 * markSelectedSlot; both refresh both adapters. Next returns a result only after a group date and
 * a slot date have both been set.
 */
package com.caldeno.mama.activity.steward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.StewardAddOrderTime;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToReshHorizontalRecycleView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class StewardAddOrderSelectTimeActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate before initView and the first load, which hand it to the
     * adapters and the network subscriber.
     */
    private Context context;
    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;

    @BindView(R.id.mgvTime)
    MyGridView mgvTime;
    @BindView(R.id.tvNext)
    TextView tvNext;

    /**
     * Read from the launching intent's "id" extra, or 0 when it is absent, and sent with every
     * page request together with the "type" extra.
     */
    private int stewardId;
    private String serviceType;
    @BindView(R.id.hlvData)
    PullToReshHorizontalRecycleView hlvData;
    private GenericListAdapter<StewardAddOrderTime.DatesBean> timeAdapter;
    private SelectDataAdapter dayAdapter;
    /**
     * times accumulates groups across all pages and is the same list object given to dayAdapter,
     * so appending to it and notifying is enough to show new rows.
     */
    private List<StewardAddOrderTime> times;
    /**
     * dates is reassigned rather than mutated when the highlighted group changes; the grid click
     * handler indexes into it, so it must match what timeAdapter shows.
     */
    List<StewardAddOrderTime.DatesBean> dates;
    /**
     * selectedGroupDate is the highlighted group's date, selectedSlotDate the chosen slot's date.
     * Both must be non-null before tvNext returns a result.
     */
    private String selectedGroupDate, selectedSlotDate;
    private StewardAddOrderTime.DatesBean selectedBean;
    /**
     * 1-based page number that is incremented before each pull-up load and never reset.
     */
    private int page = 1;
    /**
     * Scratch flag written by SelectDataAdapter while it binds each row; it holds the result only
     * for the most recently bound row.
     */
    private boolean allBooked = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stewardaddorderselecttime);
        ButterKnife.bind(this);
        context = this;
        stewardId = getIntent().getIntExtra("id", 0);
        serviceType = getIntent().getStringExtra("type");
        times = new ArrayList<>();
        dates = new ArrayList<>();
        // initView must run before the first load so that dayAdapter and timeAdapter exist when
        // onNext refreshes them.
        initView();
        loadServiceDates();
    }

    /**
     * Requests one page of date groups and appends it to times. Only a non-empty first page
     * highlights the first group and shows its slots; later pages just add rows. Example: page 1
     * returns three groups, so group 0 is highlighted; a pull-up then requests page 2, whose
     * groups appear after those three with the highlight unchanged.
     */
    private void loadServiceDates() {
        NetWorks.stewardOrderloadServiceDate(stewardId, serviceType, page, new BaseSubscriber<List<StewardAddOrderTime>>(context) {
            @Override
            public void onNext(List<StewardAddOrderTime> stewardAddOrderTime) {
                super.onNext(stewardAddOrderTime);
                // Stops the pull-to-load indicator whether or not the page had data; onError does
                // the same.
                hlvData.onRefreshComplete();
                times.addAll(stewardAddOrderTime);
                if(page == 1 && !stewardAddOrderTime.isEmpty()){
                    // On the first page times was empty before addAll, so times.get(0) and the
                    // response's first group are the same object, and the next two lines point
                    // dates at that group's slots again and refresh the grid.
                    selectDateGroup(times.get(0).getDate());
                    dates = stewardAddOrderTime.get(0).getDates();
                    timeAdapter.replaceData(dates);
                }
                dayAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
                hlvData.onRefreshComplete();
            }
        });
    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("选择服务时间");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        dayAdapter = new SelectDataAdapter(context);
        dayAdapter.setItems(times);
        hlvData.setAdapter(dayAdapter);
        // Only pulling from the end is enabled, so dragging past the last group loads the next
        // page; pulling from the start is not enabled, so onPullDownToRefresh has nothing to do.
        hlvData.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        hlvData.setPullToRefreshOverScrollEnabled(true);
        hlvData.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page++;
                loadServiceDates();
            }
        });

        timeAdapter = new GenericListAdapter<StewardAddOrderTime.DatesBean>(context,dates,R.layout.item_stewardaddorderselecttime) {
            @Override
            public void convert(ItemHolder helper, StewardAddOrderTime.DatesBean item) {
                RelativeLayout rlAll = (RelativeLayout) helper.getItemView().findViewById(R.id.rlAll);
                TextView tvTime = (TextView) helper.getItemView().findViewById(R.id.tvTime);
                TextView tvStatus = (TextView) helper.getItemView().findViewById(R.id.tvStatus);
                // A slot cell has three looks. A hidden slot (hide == 1) shows only its time on
                // grey. An open slot (eOrder == 1) is white, or bright red with white text when
                // selected. Any other slot is grey with the fully-booked label.
                if(item.getHide() == 1){
                    tvTime.setVisibility(View.VISIBLE);
                    tvStatus.setVisibility(View.GONE);
                    setTextSafe(tvTime,item.getShowDate());
                    rlAll.setBackgroundColor(ContextCompat.getColor(context, R.color.gtay_line));
                    tvTime.setTextColor(ContextCompat.getColor(context, R.color.bor));

                }else {
                    tvTime.setVisibility(View.VISIBLE);
                    setTextSafe(tvTime,item.getShowDate());
                    // The selected highlight is applied only to open slots, so a hidden or booked
                    // slot keeps its grey look.
                    if(item.getEOrder() == 1){
                        tvStatus.setVisibility(View.GONE);
                        if(item.isSelect()){
                            rlAll.setBackgroundColor(ContextCompat.getColor(context, R.color.brightred));
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.white));
                            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.white));
                        }else {
                            rlAll.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                            tvTime.setTextColor(ContextCompat.getColor(context, R.color.bor));
                            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.bor));
                        }
                    }else {
                        tvStatus.setVisibility(View.VISIBLE);
                        setTextSafe(tvStatus,"约满");
                        rlAll.setBackgroundColor(ContextCompat.getColor(context, R.color.gtay_line));
                        tvTime.setTextColor(ContextCompat.getColor(context, R.color.bor));
                        tvStatus.setTextColor(ContextCompat.getColor(context, R.color.bor));
                    }
                }
            }
        };
        mgvTime.setAdapter(timeAdapter);
        mgvTime.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    @Instrumented
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        VdsAgent.onItemClick(this, parent, view, position, id);
                        // Uses the same test as the cell rendering: a slot can be picked only when
                        // it is not hidden and its eOrder is 1. position indexes dates, which is
                        // the list the grid currently shows.
                        if (dates.get(position).getHide() == 1 || dates.get(position).getEOrder()!=1) {
                            showToast("当前时间不可选，请选择其他时间！");
                        } else {
                            selectedBean = dates.get(position);
                            // Only the slot date is recorded here; the group is whatever
                            // selectDateGroup last set, so the slot is always taken from the
                            // highlighted group.
                            selectedSlotDate = selectedBean.getDate();
                            markSelectedSlot();
                        }
                    }
                });
    }
    @Override
    protected void onHandleMessage(Message msg) {

    }
    @Override
    protected void initData() {
    }
    /**
     * Flags every bean whose date equals selectedSlotDate in the group whose date equals
     * selectedGroupDate. Every bean in all other groups is cleared, so at most one group holds a
     * selected slot.
     */
    private void markSelectedSlot() {
        for (int i = 0; i < times.size(); i++) {
            StewardAddOrderTime timesBean = times.get(i);
            // Example: with groups A and B and A highlighted, tapping 10:00 in A flags A's 10:00
            // bean, clears A's other beans and all of B's, and marks A selected and B not.
            if(timesBean.getDate().equals(selectedGroupDate)){
                List<StewardAddOrderTime.DatesBean> datesBean = timesBean.getDates();
                for (int j = 0;j<datesBean.size();j++){
                    StewardAddOrderTime.DatesBean bean = datesBean.get(j);
                    if(bean.getDate().equals(selectedSlotDate)){
                        bean.setSelect(true);
                    }else {
                        bean.setSelect(false);
                    }
                    datesBean.set(j,bean);
                }
                // Points dates at the highlighted group's slot list so that replaceData at the end
                // shows the updated flags.
                this.dates = datesBean;
                timesBean.setSelect(true);
                timesBean.setDates(dates);
                times.set(i,timesBean);
            }else {
                List<StewardAddOrderTime.DatesBean> datesBean = timesBean.getDates();
                for (int j = 0;j<datesBean.size();j++){
                    StewardAddOrderTime.DatesBean bean = datesBean.get(j);
                    bean.setSelect(false);
                    datesBean.set(j,bean);
                }
                timesBean.setSelect(false);
                timesBean.setDates(datesBean);
                times.set(i,timesBean);
            }
        }
        dayAdapter.notifyDataSetChanged();
        timeAdapter.replaceData(dates);

    }
    /**
     * Highlights the group whose date equals date, clears every other group, points dates at that
     * group's slots and records its date. If no group matches, all groups are cleared and dates
     * and selectedGroupDate keep their old values. Slot flags and selectedSlotDate are left
     * untouched, so a slot picked earlier stays the value Next returns until another slot is
     * tapped.
     */
    private void selectDateGroup(String date) {
        StewardAddOrderTime timesBean;
        for (int i = 0; i < times.size(); i++) {
            timesBean = times.get(i);
            if(timesBean.getDate().equals(date)){
                timesBean.setSelect(true);
                dates = timesBean.getDates();
                selectedGroupDate = timesBean.getDate();
            }else{
                timesBean.setSelect(false);
            }
            times.set(i,timesBean);
        }
        dayAdapter.notifyDataSetChanged();
        timeAdapter.replaceData(dates);
    }
    @OnClick(R.id.tvNext)
    public void onViewClicked() {
        // Without a group and a slot the screen stays open and shows a prompt; the analytics event
        // and the result are sent only on the other path.
        if(selectedGroupDate == null || selectedSlotDate == null){
            showToast("请选择服务时间！");
        }else {
            AnalyticsHelper.sendEventAsync("stewardAddOrderSelectTime","管家下单页面点击选择时间");
            Intent intent = new Intent();
            intent.putExtra("time",selectedSlotDate);
            // The chosen slot date goes back under "time" with result code 1102.
            setResult(1102,intent);
            finish();
        }
    }

    /**
     * Adapter for the horizontal date-group list. It shares the activity's times list through
     * setItems, so the activity's notifyDataSetChanged calls bring new or re-flagged groups onto
     * the screen.
     */
    public class SelectDataAdapter extends RecyclerView.Adapter<SelectDataAdapter.Viewholder> {
        private LayoutInflater inflater;
        private List<StewardAddOrderTime> items;
        private Context context;
        public SelectDataAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            items = new ArrayList<>();
        }
        public void setItems(List<StewardAddOrderTime> items){
            this.items = items;
        }
        @Override
        public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_stewardaddordersetlectdata, parent, false);
            return new Viewholder(view);
        }
        @Override
        public void onBindViewHolder(Viewholder holder, int position) {
            final StewardAddOrderTime item = items.get(position);
            setTextSafe(holder.tvWeek,item.getShowName());
            // A group counts as fully booked only when none of its slots has eOrder == 1; an empty
            // slot list leaves allBooked true, so the label shows.
            allBooked = true;
            for(int i = 0 ; i< item.getDates().size();i++){
                if(item.getDates().get(i).getEOrder() == 1){
                    allBooked = false;
                    break;
                }
            }
            if(allBooked){
                holder.tvStatus.setVisibility(View.VISIBLE);
                setTextSafe(holder.tvStatus,"[约满]");
            }else {
                holder.tvStatus.setVisibility(View.GONE);
            }
            setTextSafe(holder.tvData,item.getDate());
            // llData's selected state drives its background, and the text colours follow it: white
            // on the selected group, and default colours with a red booked label otherwise.
            holder.llData.setSelected(item.isSelect());
            if(item.isSelect()){
                holder.tvWeek.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.tvData.setTextColor(ContextCompat.getColor(context, R.color.white));
            }else {
                holder.tvWeek.setTextColor(ContextCompat.getColor(context, R.color.title_text));
                holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.brightred));
                holder.tvData.setTextColor(ContextCompat.getColor(context, R.color.title_text));
            }
            holder.llData.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Each bind installs a new listener that captures this row's item, so a
                    // recycled holder always selects the group it now shows.
                    selectDateGroup(item.getDate());
                }
            });
        }
        @Override
        public int getItemCount() {
            return items.size();
        }
        class Viewholder extends RecyclerView.ViewHolder{
            @BindView(R.id.tvWeek)
            TextView tvWeek;
            @BindView(R.id.tvStatus)
            TextView tvStatus;
            @BindView(R.id.tvData)
            TextView tvData;
            @BindView(R.id.llData)
            LinearLayout llData;
            public Viewholder(View view) {
                super(view);
                ButterKnife.bind(this,view);
            }
        }
    }
}
