/*
 * Shows the user's redemption records, page by page, in a pull-to-refresh list that has an
 * empty-state panel. onCreate builds the views and the adapter. After that, onResume, onRefresh
 * and onLoadMore set pageIndex and call loadRecords. Its callback either replaces the shared
 * records list (page 1) or appends to it, then hands the list to the adapter. Load-more stays on
 * only while the last response filled a whole page. The empty panel shows only when page 1 comes
 * back null or fails.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.ScoreJifenAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ScoreJifenBean;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class MyIntegerJiluActivity extends BaseActivity implements MyTitleView.LeftBtnListener, XListView.XListViewListener {
    MyTitleView titleView;

    private Context context;

    private XListView listView;
    private View noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;

    ScoreJifenAdapter adapter;
    /**
     * One-based page number sent to the server. Page 1 makes the response replace records, and any
     * higher page appends to it.
     */
    private int pageIndex = 1;
    /**
     * Sent with each request, and also the number of rows a page needs before load-more is turned
     * on.
     */
    private int pageSize = 10;

    /**
     * Rows gathered across pages. The adapter is handed this same list after each successful
     * response.
     */
    List<ScoreJifenBean> records;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlistview);

        context = this;
        records = new ArrayList<>();

        adapter = new ScoreJifenAdapter(context, handler);

        // initView must run before initData and setAdapter, because both use the listView that
        // initView looks up.
        initView();
        initData();
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume and restarts from page 1, so the response replaces the list.
        pageIndex = 1;
        loadRecords();
    }

    /**
     * 加载兑换记录
     */
    private void loadRecords() {
        // The page number and page size are sent as strings.
        NetWorks.getUserScoreJilu(pageIndex + "", pageSize + "", new BaseSubscriber<List<ScoreJifenBean>>(context) {
            @Override
            public void onNext(List<ScoreJifenBean> scoreItems) {
                super.onNext(scoreItems);

                // Both spinners are stopped whichever gesture started the request, because refresh
                // and load-more share this one callback.
                listView.stopRefresh();
                listView.stopLoadMore();
                if (scoreItems != null) {
                    // When data arrives, the list is stretched to fill its LinearLayout parent and
                    // the empty panel is hidden.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    listView.setLayoutParams(params);
                    noDataLayout.setVisibility(View.GONE);

                    // pageIndex is read when the response arrives, not when the request was sent,
                    // so its value at that moment decides between replace and append.
                    if (pageIndex == 1) {
                        records.clear();
                    }
                    records.addAll(scoreItems);
                    adapter.setScores(records);
                    adapter.notifyDataSetChanged();

                    // Example with pageSize 10: a full page of 10 rows turns pull-to-load on. A
                    // page of 7 rows, or of 0, is taken as the last page and turns it off.
                    if (scoreItems != null && scoreItems.size() >= pageSize) {
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                } else {
                    // A null result for a later page keeps the rows already shown. Only an empty
                    // first page brings up the panel.
                    if (pageIndex == 1) {
                        // WRAP_CONTENT shrinks the list to its content so the empty panel can take
                        // the space that is left.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        listView.setLayoutParams(params);
                        noDataLayout.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.drawable.listnoview_jilu);
                        noDataText.setText("暂无兑换记录！");
                    }

                    listView.setPullLoadEnable(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                listView.stopRefresh();
                listView.stopLoadMore();
                if (pageIndex == 1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    listView.setLayoutParams(params);
                    noDataLayout.setVisibility(View.VISIBLE);
                    noDataImage.setImageResource(R.drawable.listnoview_jilu);
                    noDataText.setText("暂无兑换记录！");
                }

                listView.setPullLoadEnable(false);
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
        titleView.setTitle("兑换记录");

        listView = (XListView) findViewById(R.id.xl_content);
        noDataLayout = findViewById(R.id.list_no_data_lay);
        noDataImage = (ImageView) noDataLayout.findViewById(R.id.list_no_data_imv);
        noDataText = (TextView) noDataLayout.findViewById(R.id.list_no_data_tv);
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }

    @Override
    protected void initData() {
        listView.setPullRefreshEnable(true);
        // Load-more starts off and is turned on only after a response returns a full page.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page. The response is appended because pageIndex is no longer 1.
        pageIndex++;
        loadRecords();
    }

    @Override
    public void onLeftClick() {
        finish();

    }

}
