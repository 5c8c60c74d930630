/*
 * Shows the signed-in user's own hot events as a paged list in an XListView, with pull-to-refresh
 * and load-more. The shared page counter drives loading: refresh and any MyHotEventsH5 bus event
 * reset it to 1, load-more increments it, and loadEvents then fetches that page. showEvents
 * replaces the list on page 1 and appends otherwise, and turns load-more on only when a full page
 * comes back. Tapping a row's button opens MyHotEventsDetailActivity, while tapping the row opens
 * HotEcentsDetailActivity. Bus registration and view binding begin in onCreateView and end in
 * onDestroyView.
 */
package com.caldeno.mama.activity.hotevents;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.HotEvents;
import com.caldeno.mama.bean.MyHotEvents;
import com.caldeno.mama.bean.MyHotEventsH5;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class MyHotEventsFragment extends BaseFragment {

    @BindView(R.id.xl_content)
    XListView xlContent;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    Unbinder unbinder;
    /**
     * The adapter is built on this same list, so clearing or appending here changes what the
     * adapter holds.
     */
    private List<MyHotEvents> events;
    private GenericListAdapter<MyHotEvents> eventAdapter;
    /**
     * One-based page number, read by showEvents and onError to tell a first load from a later
     * page.
     */
    private int page = 1;
    /**
     * Also the threshold for load-more: a page with fewer rows than this is taken as the last.
     */
    private int pageSize = 10;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_xsubscribelistview, null);
        context = getActivity();
        // Must run before xlContent and the no-data views are touched below, since those fields
        // stay null until bound.
        unbinder = ButterKnife.bind(this, view);
        events = new ArrayList<>();
        eventAdapter = new GenericListAdapter<MyHotEvents>(context, events, R.layout.item_myhotecents) {
            @Override
            public void convert(ItemHolder holder, final MyHotEvents item) {
                SimpleDraweeView sdvImg = (SimpleDraweeView) holder.getItemView().findViewById(R.id.sdvImg);
                TextView tvName = (TextView) holder.getItemView().findViewById(R.id.tvName);
                TextView tvTime = (TextView) holder.getItemView().findViewById(R.id.tvTime);
                TextView tvAddress = (TextView) holder.getItemView().findViewById(R.id.tvAddress);
                TextView tvNext = (TextView) holder.getItemView().findViewById(R.id.tvNext);
                // Status 0 gets the red background and the check-in label; every other status gets
                // the gray background and the checked-in label.
                if (item.getStatus() == 0) {
                    tvNext.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bac_red));
                    tvNext.setText("活动签到");
                } else {
                    tvNext.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bac_gray));
                    tvNext.setText("已签到");

                }
                BaseActivity.loadImage(sdvImg, item.getLogo());
                BaseActivity.setTextSafe(tvName, item.getName());
                BaseActivity.setTextSafe(tvTime, "活动时间：" + item.getActivateTime());
                BaseActivity.setTextSafe(tvAddress, "活动地点：" + item.getActivateAdress());
                // The listener captures this row's final item, so each button opens the detail
                // screen for its own event.
                tvNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        MyHotEventsDetailActivity.start(item);
                    }
                });
            }
        };
        xlContent.setAdapter(eventAdapter);
        xlContent.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // Reset before loading so showEvents treats the result as page 1 and clears old
                // rows.
                page = 1;
                loadEvents();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request, so the request asks for the next page.
                page++;
                loadEvents();
            }
        });
        xlContent.setPullRefreshEnable(true);
        // Load-more starts off and is only turned on by showEvents after a full page arrives.
        xlContent.setPullLoadEnable(false);
        // First request, with page still 1.
        loadEvents();
        xlContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // the list has a header row, so positions are shifted by one
                MyHotEvents myEvent = events.get(position - 1);
                // Builds a HotEvents from the row, using the activity id rather than the record's
                // own id.
                HotEvents hotEvent = new HotEvents();
                hotEvent.setId(myEvent.getActivityId());
                hotEvent.setName(myEvent.getName());
                hotEvent.setUrl(myEvent.getUrl());
                hotEvent.setIntroduce(myEvent.getIntroduce());
                hotEvent.setLogo(myEvent.getLogo());
                HotEcentsDetailActivity.start(hotEvent);
            }
        });
        // Registered only after the views and adapter exist, because the bus handler reloads into
        // them.
        EventBus.getDefault().register(this);
        return view;
    }


    /**
     * With no thread mode given, EventBus calls this on the posting thread. Any such event reloads
     * from page 1.
     */
    @Subscribe
    public void onEventMainThread(MyHotEventsH5 h5) {
        page = 1;
        loadEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void loadEvents() {
        // Page and size go as strings; for example page 2 with size 10 sends "2" and "10".
        NetWorks.getMyHotEventsList(page + "", pageSize + "",
                new BaseSubscriber<List<MyHotEvents>>(context) {
                    @Override
                    public void onNext(List<MyHotEvents> myHotEvents) {
                        showEvents(myHotEvents);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both indicators are stopped because either a refresh or a load-more may
                        // have started this request.
                        xlContent.stopRefresh();
                        xlContent.stopLoadMore();
                        // Only a failed first page swaps in the empty-state view; a failed later
                        // page keeps the rows already shown.
                        if (page == 1) {
                            xlContent.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                            listNoDataImv.setImageResource(R.drawable.listnoview_jilu);
                            listNoDataTv.setText("暂无预约记录！");
                        }
                        xlContent.setPullLoadEnable(false);
                    }

                    public void showEvents(List<MyHotEvents> myEvents) {
                        // Passes the result to the base subscriber's onNext before updating the
                        // list.
                        super.onNext(myEvents);
                        xlContent.stopRefresh();
                        xlContent.stopLoadMore();
                        if (myEvents != null && myEvents.size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            xlContent.setVisibility(View.VISIBLE);
                            // Page 1 replaces the rows and later pages append. Example: page 1
                            // returns 10 rows, which turns load-more on; page 2 returns 4, leaving
                            // 14 rows with load-more off.
                            if (page == 1) {
                                events.clear();
                            }
                            events.addAll(myEvents);
                            eventAdapter.replaceData(events);
                            eventAdapter.notifyDataSetChanged();
                            if (myEvents != null && myEvents.size() >= pageSize) {
                                xlContent.setPullLoadEnable(true);
                            } else {
                                xlContent.setPullLoadEnable(false);
                            }
                        } else {
                            // An empty first page shows the no-records view; an empty later page
                            // only turns load-more off.
                            if (page == 1) {
                                xlContent.setVisibility(View.GONE);
                                listNoDataLay.setVisibility(View.VISIBLE);
                                listNoDataImv.setImageResource(R.drawable.listnoview_jilu);
                                listNoDataTv.setText("暂无预约记录！");
                            }
                            xlContent.setPullLoadEnable(false);
                        }
                    }
                });
    }

    @Override
    protected void handleMessage2(Message msg) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a recreated view can register again;
        // EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().unregister(this);
        // Clears the bound view fields, so they are null after this point.
        unbinder.unbind();
    }
}
