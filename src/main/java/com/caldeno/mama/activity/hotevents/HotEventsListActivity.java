/*
 * Shows hot events in two lists on one screen. Events whose status is 0 go to an upper list
 * labelled as open for sign-up. All other events go to a lower list drawn with a mask and a closed
 * label. onCreate binds the views, creates the two backing lists and builds both adapters over
 * them in initView before it fetches events, so the network callback fills lists whose adapters
 * already exist. Tapping a row in either list opens the detail screen for the event at that
 * position in the matching backing list.
 */
package com.caldeno.mama.activity.hotevents;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.HotEvents;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class HotEventsListActivity extends BaseActivity {


    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.mlvList)
    MyListview mlvList;
    /**
     * Backing lists shared by the adapters, the click listeners and the network callback; onCreate
     * creates them before initView so the adapters are built over non-null lists.
     */
    private List<HotEvents> activeEvents;
    private List<HotEvents> oldEvents;

    private GenericListAdapter<HotEvents> listAdapter;
    private GenericListAdapter<HotEvents> oldListAdapter;
    @BindView(R.id.llHasAs)
    LinearLayout llHasAs;
    @BindView(R.id.mlvOldList)
    MyListview mlvOldList;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hoteventslist);
        ButterKnife.bind(this);
        context=this;
        activeEvents=new ArrayList<>();
        oldEvents=new ArrayList<>();
        // initView must run before loadEvents, because the response callback calls replaceData on
        // both adapters and initView is what creates them.
        initView();
        loadEvents();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    private void loadEvents() {
        NetWorks.serviceCategoryList(new BaseSubscriber<List<HotEvents>>(context){
            @Override
            public void onNext(List<HotEvents> hotEvents) {
                super.onNext(hotEvents);
                // Splits the response by status: 0 goes to activeEvents and any other value goes
                // to oldEvents, so statuses 0, 2, 0 give two active events and one old one.
                for (int i=0;i<hotEvents.size();i++){
                    HotEvents event=hotEvents.get(i);
                    if (event.getStatus()==0){
                        activeEvents.add(event);
                    }else {
                        oldEvents.add(event);
                    }
                }
                // An adapter is refreshed only when its list received entries; with no active
                // events the upper list keeps the empty state built in initView.
                if (activeEvents.size()>0){
                    listAdapter.replaceData(activeEvents);
                }
                if (oldEvents.size()>0){
                    oldListAdapter.replaceData(oldEvents);
                }else {
                    // With no old events the llHasAs view is hidden rather than refreshed.
                    llHasAs.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Failure handling is left entirely to BaseSubscriber, and both lists stay empty.
                super.onError(e);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("热门活动");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // Both adapters inflate the same row layout; they differ only in the mask and in the
        // status and time text.
        listAdapter= new GenericListAdapter<HotEvents>(context,activeEvents,R.layout.item_hoteventslist) {
            @Override
            public void convert(ItemHolder helper, HotEvents item) {
                SimpleDraweeView sdvImg=(SimpleDraweeView)helper.getItemView().findViewById(R.id.sdvImg);
                TextView tvStatus=(TextView)helper.getItemView().findViewById(R.id.tvStatus);
                TextView tvTitle=(TextView)helper.getItemView().findViewById(R.id.tvTitle);
                TextView tvTime=(TextView)helper.getItemView().findViewById(R.id.tvTime);
                TextView tvLikeCount=(TextView)helper.getItemView().findViewById(R.id.tvLikeCount);
                // Requests the logo at full screen width and half that height, so a
                // 1080-pixel-wide screen asks for 1080 by 540.
                loadResizedImage(sdvImg,item.getLogo(), MyApplication.getScreenWidth(),MyApplication.getScreenWidth()/2);
                setTextSafe(tvTitle,item.getName());
                setTextSafe(tvStatus,"报名中");
                setTextSafe(tvTime,item.getActivateTime());
                // The count is followed by a fixed suffix, so 12 is shown as "12人感兴趣".
                setTextSafe(tvLikeCount,item.getNumberOfPeople()+"人感兴趣");
            }
        };
        mlvList.setAdapter(listAdapter);

        oldListAdapter= new GenericListAdapter<HotEvents>(context,oldEvents,R.layout.item_hoteventslist) {
            @Override
            public void convert(ItemHolder helper, HotEvents item) {
                ImageView ivMask=(ImageView)helper.getItemView().findViewById(R.id.ivMask);
                SimpleDraweeView sdvImg=(SimpleDraweeView)helper.getItemView().findViewById(R.id.sdvImg);
                TextView tvStatus=(TextView)helper.getItemView().findViewById(R.id.tvStatus);
                TextView tvTitle=(TextView)helper.getItemView().findViewById(R.id.tvTitle);
                TextView tvTime=(TextView)helper.getItemView().findViewById(R.id.tvTime);
                TextView tvLikeCount=(TextView)helper.getItemView().findViewById(R.id.tvLikeCount);
                // Only old rows turn the mask on; the active adapter never touches it, so there
                // its visibility comes from the row layout.
                ivMask.setVisibility(View.VISIBLE);
                loadResizedImage(sdvImg,item.getLogo(), MyApplication.getScreenWidth(),MyApplication.getScreenWidth()/2);
                setTextSafe(tvTitle,item.getName());
                setTextSafe(tvStatus,"报名已截止");
                // For closed events the time field shows the same fixed text as the status instead
                // of the event time.
                setTextSafe(tvTime,"报名已截止");
                setTextSafe(tvLikeCount,item.getNumberOfPeople()+"人感兴趣");
            }
        };
        mlvOldList.setAdapter(oldListAdapter);

        mlvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the click to GrowingIO before handling it.
                VdsAgent.onItemClick(this, parent, view, position, id);
                // position indexes activeEvents directly, which relies on the rows appearing in
                // the same order as that list.
                HotEcentsDetailActivity.start(activeEvents.get(position));
            }
        });
        mlvOldList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Same lookup as above, but against oldEvents for the lower list.
                HotEcentsDetailActivity.start(oldEvents.get(position));
            }
        });
    }
}
