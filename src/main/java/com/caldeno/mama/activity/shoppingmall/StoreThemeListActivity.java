/*
 * Shows a paged list of themed activities of the type given in the "type" intent extra for the
 * saved city. Pulling down reloads from page 1, and pushing up fetches the next page. Both paths
 * go through one request method that replaces or appends items in the shared list, tells the
 * adapter which rows changed, and turns load-more on or off depending on whether the page was
 * full.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter_recycle.StoreThemeAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ShoppingRecommend;
import com.caldeno.mama.widget.MyTitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 专题活动列表
 */
public class StoreThemeListActivity extends BaseActivity implements MyTitleView.LeftBtnListener {
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.recycler_loadmore)
    PullLoadMoreRecyclerView rcv_list;

    /**
     * Theme type from the intent's "type" extra; sent to the server as-is, even when null.
     */
    private String themeType;
    /**
     * All loaded items across pages; the adapter is given this same list after each load.
     */
    List<ShoppingRecommend> themes;
    private Integer pageSize = 10;
    /**
     * Page to request next; 1 means a fresh load that replaces the list.
     */
    private Integer pageNum = 1;
    Context context;

    StoreThemeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loadmorerecyclerview);
        ButterKnife.bind(this);
        context = this;
        themes = new ArrayList<>();
        themeType = getIntent().getStringExtra("type");

        initView();

        // The adapter gets the shared handler so it can post messages back to the activity.
        adapter = new StoreThemeAdapter(handler, context);
        rcv_list.setLinearLayout();
        rcv_list.setAdapter(adapter);
        rcv_list.setFooterViewText("正在加载，请稍后.....");
        rcv_list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 so the next response replaces the list instead of
                // appending.
                pageNum = 1;
                loadThemeList();
            }

            @Override
            public void onLoadMore() {
                // Load-more advances the page before the request, so the response is appended
                // after the current items.
                pageNum++;
                loadThemeList();
            }
        });
        loadThemeList();
    }

    public void loadThemeList() {
        NetWorks.getThemeActivityList(pageNum, pageSize, themeType, MyApplication.prefs.getString("city", "杭州市"), new BaseSubscriber<List<ShoppingRecommend>>(context) {
            @Override
            public void onNext(List<ShoppingRecommend> items) {
                super.onNext(items);
                // Both spinners are stopped and pull refresh is turned back on for every reply,
                // including empty ones.
                rcv_list.setPullLoadMoreCompleted();
                rcv_list.setPullRefreshEnable(true);
                // A null, empty or null-first page leaves the list and load-more state unchanged.
                if (items == null || items.size() <= 0 || items.get(0) == null) {
                    return;
                }
                // Item count is taken before clearing, so a first-page reload can tell whether
                // rows are being replaced.
                int oldCount = themes.size();
                if (pageNum == 1) {
                    themes.clear();
                }
                themes.addAll(items);
                adapter.setItems(themes);
                // Replacing existing rows redraws the whole list; otherwise each new row is
                // announced, e.g. a second page of 10 after 10 items inserts positions 10 to 19.
                if (pageNum == 1 && oldCount > 0) {
                    adapter.notifyDataSetChanged();
                } else {
                    for (int i = themes.size() - items.size(); i < themes.size(); i++) {
                        adapter.notifyItemInserted(i);
                    }
                }
                // A short page means the end was reached, e.g. 7 items with a page size of 10
                // turns load-more off.
                if (items.size() < pageSize)
                    rcv_list.setPushRefreshEnable(false);
                else
                    rcv_list.setPushRefreshEnable(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After a failed request both pull refresh and load-more stay off until a later
                // request succeeds.
                rcv_list.setPullLoadMoreCompleted();
                rcv_list.setPushRefreshEnable(false);
                rcv_list.setPullRefreshEnable(false);
            }
        });
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("专题活动");
    }

    @Override
    protected void onHandleMessage(Message msg) {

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

    @Override
    public void onLeftClick() {
        finish();
    }
}
