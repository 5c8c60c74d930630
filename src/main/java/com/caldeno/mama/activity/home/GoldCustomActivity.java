/*
 * Shows a two-column grid of nurses for a hire period read from the launching intent, loading it
 * page by page. onCreate first requests a header image, adds it as the first entry of dataList,
 * and only then calls loadNurses. Each page returned is appended to dataList and the adapter is
 * told what changed. A scroll listener asks for the next page when the user stops near the end
 * after scrolling down. Item clicks come back through the handler as messages that open a nurse's
 * detail or the login screen.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.adapter.GoldNurseListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class GoldCustomActivity extends BaseActivity implements MyTitleView.LeftBtnListener {
    private MyTitleView titleView;      //标题
    RecyclerView recyclerView;
    GoldNurseListAdapter adapter;
    /**
     * Everything shown: the header entry at index 0, then every page appended in request order;
     * the adapter is handed this same list.
     */
    List<NurseBaseBean> dataList;
    /**
     * The most recent page only; the scroll listener uses its size to decide whether another page
     * can exist.
     */
    List<NurseBaseBean> nurseList;

    /**
     * 1-based page index, sent as a string together with the 5-item page size.
     */
    private int pageNo = 1;
    private int pageSize = 5;

    NurseBaseBean selectedNurse;

    private Intent intent;
    private Context context;
    private String startTime;
    private String endTime;


    private TextView addressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresslist);
        context = this;
        intent = getIntent();
        // Both extras are passed unchanged to every page request; they are null if the caller did
        // not set them.
        startTime = intent.getStringExtra("realHireStartTime");
        endTime = intent.getStringExtra("realHireEndTime");

        initView();
        initData();

        dataList = new ArrayList<>();
        // The adapter gets the activity's handler so item clicks are delivered to onHandleMessage.
        adapter = new GoldNurseListAdapter(handler,context);
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // the first item spans both columns
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 holds the header image bean, so taking both spans makes it full width
                // while every nurse fills one column.
                if (position == 0) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest scroll event: true only when content moved down (dy > 0), so
            // an upward fling that ends at the bottom does not load.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

                // load the next page when the list stops near its end after scrolling down
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (layoutManager.findLastCompletelyVisibleItemPosition() >= layoutManager.getItemCount() - 1 - 4) && scrolledDown) {

                    // A page shorter than pageSize means there is no more, so paging stops.
                    // Example: with 11 items the threshold is 11 - 1 - 4 = 6, so the last fully
                    // visible position must be 6 or more.
                    if (nurseList.size() >= pageSize) {
                        pageNo++;
                        loadNurses();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });

        // Nurse loading is chained to this callback so the header bean is added before any nurse;
        // if this request fails, no page is requested.
        NetWorks.goldYSInit(new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                NurseBaseBean nurseBaseBean = new NurseBaseBean();
                nurseBaseBean.setImage(s);
                dataList.add(nurseBaseBean);
                loadNurses();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    private void loadNurses() {
        // Requests page pageNo of size pageSize for the saved city, falling back to a fixed
        // default city name when none is stored.
        NetWorks.goldYSList(startTime, endTime, "" + pageNo, "" + pageSize, MyApplication.prefs.getString("city", "杭州市"), new BaseSubscriber<List<NurseBaseBean>>(context) {
            @Override
            public void onNext(List<NurseBaseBean> nurseList) {
                super.onNext(nurseList);
                // A null response becomes an empty list, so the size checks here and in the scroll
                // listener read zero and paging stops.
                GoldCustomActivity.this.nurseList = nurseList != null ? nurseList : new ArrayList<NurseBaseBean>();
                if (GoldCustomActivity.this.nurseList != null && GoldCustomActivity.this.nurseList.size() > 0) {
                    dataList.addAll(GoldCustomActivity.this.nurseList);
                }

                int num = dataList.size();

                adapter.setNurses(dataList);
                // The first page gets a full refresh; later pages only notify the new positions.
                // Example: after page 2 with 5 nurses dataList holds 11, so insertNum is 6 and
                // positions 6 to 10 are reported as inserted.
                if (pageNo == 1 && num > 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    int insertNum = dataList.size() - GoldCustomActivity.this.nurseList.size();
                    for (int i = insertNum; i < dataList.size(); i++) {
                        adapter.notifyItemInserted(i);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoing the increment made by the scroll listener makes the next qualifying
                // scroll retry the same page; page 1 is never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                adapter.setNurses(dataList);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void initView() {

        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.GONE);
        titleView.setTitle("自营护理师");

        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        // The address text in this layout is not used here, so it is hidden.
        addressView = (TextView) findViewById(R.id.tv_adress);
        addressView.setVisibility(View.GONE);
    }

    /**
     * Besides item clicks, 1075 and 1076 carry a nurse list or a failure, and both refresh the
     * whole grid rather than inserting positions.
     */
    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            // nurse list received
            case 1075:
                nurseList = (List<NurseBaseBean>) msg.obj;
                if (nurseList != null && nurseList.size() > 0) {
                    dataList.addAll(nurseList);
                }

                adapter.setNurses(dataList);
                adapter.notifyDataSetChanged();
                break;

            // nurse list request failed
            case 1076:
                adapter.setNurses(dataList);
                adapter.notifyDataSetChanged();
                break;

            // nurse item clicked
            case 10006:
                // Opening a nurse's detail needs a logged-in user; otherwise the login screen
                // opens and the clicked nurse is not kept.
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    selectedNurse = (NurseBaseBean) msg.obj;
                    NurseDetail1Activity.launch(selectedNurse.getNurseId(), selectedNurse.getJob(), "", "gold", "", "");
                } else {
                    launchActivity(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void onLeftClick() {
        this.finish();
    }
}
