/*
 * Shows one steward order schedule: a name, an introduction and a list of dated service entries,
 * each with a status label and, for some statuses, a button to change its time. onCreateView
 * restores scheduleId, binds the views, builds the list adapter over an empty list and requests
 * the schedule; the response fills the header and replaces the adapter data. Tapping a change-time
 * button stores that entry's id in itemId and opens the time picker. The picker's result stores
 * time and calls modifyTime, which sends both values and reloads the schedule on success.
 */
package com.caldeno.mama.activity.steward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.StewardOrderSchedule;
import com.caldeno.mama.widget.MyListview;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class StewardOrderDetailScheduleFragment extends BaseFragment {
    @BindView(R.id.mlvList)
    MyListview mlvList;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDesr)
    TextView tvDesr;
    Unbinder unbinder;
    /**
     * Set through setScheduleId or newInstance, kept across recreation in the saved state, and
     * sent as-is to the schedule request in loadSchedule.
     */
    private int scheduleId;
    private Context context;
    /**
     * Last schedule received; its list becomes items and the adapter data.
     */
    private StewardOrderSchedule schedule;
    /**
     * Starts empty so the adapter has a list before the first response; each response then
     * replaces it rather than appending to it.
     */
    private List<StewardOrderSchedule.ListBean> items;
    private GenericListAdapter<StewardOrderSchedule.ListBean> adapter;
    /**
     * Id of the entry whose change-time button was last tapped; modifyTime reads it after the
     * picker returns, so it must be set before the picker opens.
     */
    private int itemId;
    /**
     * Time chosen in the picker, sent together with itemId by modifyTime.
     */
    private String time;

    public void setScheduleId(int id) {
        this.scheduleId = id;
    }

    /**
     * Sets the id directly on the new instance; when the system recreates the fragment this setter
     * does not run, so onSaveInstanceState keeps the id instead.
     */
    public static StewardOrderDetailScheduleFragment newInstance(int id) {
        StewardOrderDetailScheduleFragment fragment = new StewardOrderDetailScheduleFragment();
        fragment.setScheduleId(id);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On recreation the saved id wins, and the current value is used if the key is absent.
        if (savedInstanceState != null) {
            scheduleId = savedInstanceState.getInt("scheduleId", scheduleId);
        }
        View view = inflater.inflate(R.layout.fragment_stewardorderdetailschedule, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        items = new ArrayList<>();
        // The adapter must exist before loadSchedule, because the response calls
        // adapter.replaceData.
        initAdapter();
        loadSchedule();
        return view;
    }

    /**
     * Fetches the schedule for scheduleId. On success it fills the header and swaps the list; on
     * failure it shows the error message as a toast.
     */
    private void loadSchedule() {
        NetWorks.stewardOrderSchedule(scheduleId, new BaseSubscriber<StewardOrderSchedule>(context) {
            @Override
            public void onNext(StewardOrderSchedule schedule) {
                super.onNext(schedule);
                // The response can arrive after onDestroyView, when unbind has set the bound views
                // to null, and is then dropped.
                if (tvName == null) {
                    return;
                }
                StewardOrderDetailScheduleFragment.this.schedule = schedule;
                setTextOrEmpty(tvName, (StewardOrderDetailScheduleFragment.this.schedule.getName()));
                setTextOrEmpty(tvDesr, (StewardOrderDetailScheduleFragment.this.schedule.getIntroduce()));
                items = StewardOrderDetailScheduleFragment.this.schedule.getList();
                adapter.replaceData(items);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
            }
        });
    }

    private void initAdapter() {
        // Each row splits the date part of serviceTime into day, "/month" and year fields. It also
        // shows the full serviceTime and the week text, and sets the status label and change-time
        // visibility from the status code.
        adapter = new GenericListAdapter<StewardOrderSchedule.ListBean>(context, items, R.layout.item_stewardorderdetailschedule) {
            @Override
            public void convert(final ItemHolder helper, final StewardOrderSchedule.ListBean item) {
                TextView tvDay = (TextView) helper.getItemView().findViewById(R.id.tvDay);
                TextView tvMonth = (TextView) helper.getItemView().findViewById(R.id.tvMonth);
                TextView tvYear = (TextView) helper.getItemView().findViewById(R.id.tvYear);
                TextView tvDesr = (TextView) helper.getItemView().findViewById(R.id.tvDesr);
                TextView tvWeek = (TextView) helper.getItemView().findViewById(R.id.tvWeek);
                TextView tvChangeTime = (TextView) helper.getItemView().findViewById(R.id.tvChangeTime);
                TextView tvStatus = (TextView) helper.getItemView().findViewById(R.id.tvStatus);
                // Only the first 10 characters serve as the date. The substrings below read
                // positions 0–3, 5–6 and 8–9, so serviceTime needs at least 10 characters in a
                // year, month, day layout with one separator between parts, or substring throws.
                String date = item.getServiceTime().length() > 10 ? item.getServiceTime().substring(0, 10) : item.getServiceTime();
                String year = date.substring(0, 4);
                String month = date.substring(5, 7);
                String day = date.substring(8, 10);
                setTextOrEmpty(tvDay, (day));
                setTextOrEmpty(tvMonth, ("/" + month));
                setTextOrEmpty(tvYear, (year));
                setTextOrEmpty(tvDesr, (item.getServiceTime()));
                setTextOrEmpty(tvWeek, (item.getWeekStr()));
                tvChangeTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // itemId belongs to the fragment, not to the row, so the entry that
                        // modifyTime changes is the last one tapped.
                        itemId = item.getId();
                        Intent intent = new Intent();
                        intent.setClass(context, StewardAddOrderSelectTimeActivity.class);
                        intent.putExtra("id", itemId);
                        // The picker receives the entry id and the "schedule" type; its answer
                        // comes back through onActivityResult.
                        intent.putExtra("type", "schedule");
                        // 1102: select-time request code
                        startActivityForResult(intent, 1102);
                    }
                });
                // Codes 20, 30, 40 and 50 leave the change-time button visible. Codes 0, 10, 25,
                // 60 and 70 hide it with INVISIBLE, which keeps its space in the row. Codes 10 and
                // 25 share one label, as do 20 and 30, and 40 and 50.
                switch (item.getStatus()) {
                    case 0:
                        setTextOrEmpty(tvStatus, ("已取消"));
                        tvChangeTime.setVisibility(View.INVISIBLE);
                        break;
                    case 10:
                        setTextOrEmpty(tvStatus, ("待付款"));
                        tvChangeTime.setVisibility(View.INVISIBLE);

                        break;
                    case 20:
                        setTextOrEmpty(tvStatus, ("受理中"));
                        tvChangeTime.setVisibility(View.VISIBLE);
                        break;
                    case 25:
                        setTextOrEmpty(tvStatus, ("待付款"));
                        tvChangeTime.setVisibility(View.INVISIBLE);

                        break;
                    case 30:
                        setTextOrEmpty(tvStatus, ("受理中"));
                        tvChangeTime.setVisibility(View.VISIBLE);
                        break;
                    case 40:
                        setTextOrEmpty(tvStatus, ("待服务"));
                        tvChangeTime.setVisibility(View.VISIBLE);
                        break;
                    case 50:
                        setTextOrEmpty(tvStatus, ("待服务"));
                        tvChangeTime.setVisibility(View.VISIBLE);
                        break;
                    case 60:
                        setTextOrEmpty(tvStatus, ("待评价"));
                        tvChangeTime.setVisibility(View.INVISIBLE);
                        break;
                    case 70:
                        setTextOrEmpty(tvStatus, ("已完成"));
                        tvChangeTime.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        };
        mlvList.setAdapter(adapter);

    }

    /**
     * Sends itemId and time; on success it shows a toast and reloads the whole schedule so the row
     * shows the new time.
     */
    private void modifyTime() {
        NetWorks.stewardOrderModifyTime(itemId, time, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                showToast("修改成功！");
                loadSchedule();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
            }
        });
    }

    @Override
    protected void handleMessage2(Message msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker's answer is recognized by resultCode 1102 and must carry a "time" extra. A
        // result with no data intent is ignored, so no change is sent.
        if (data != null) {
            Bundle extras = data.getExtras();
            switch (resultCode) {
                case 1102:
                    time = extras.getString("time");
                    modifyTime();
                    break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreateView so the id survives recreation.
        outState.putInt("scheduleId", scheduleId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the null check in loadSchedule's callback depends on this.
        unbinder.unbind();
    }
}
