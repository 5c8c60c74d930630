/*
 * Shows the user's point balance in a list header, with the paged history of point entries below
 * it and links to an earn-points screen and a points mall. On each resume the activity fetches the
 * profile again, saves it and shows the stored score. It then reloads page 1 of the history
 * through loadScores. Refresh and load-more reuse the same paging, where pageIndex decides between
 * replace and append. onHandleMessage repeats the same list and header handling for messages on
 * the handler given to the adapter. The activity registers with EventBus in onCreate, unregisters
 * in onDestroy, and closes itself when a ScoreBean event is posted.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.vip.UserIntegralActivity;
import com.caldeno.mama.adapter.ScoreAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ScoreBean;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class MyIntegralActivity extends BaseActivity implements MyTitleView.LeftBtnListener, XListView.XListViewListener {
    MyTitleView titleView;

    private Context context;

    private XListView listView;
    private View noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;

    ScoreAdapter scoreAdapter;
    /**
     * One-based page number. Page 1 replaces scores, and higher pages append to it.
     */
    private int pageIndex = 1;
    /**
     * Sent with each request, and also the full-page threshold for load-more: 10 rows turn it on,
     * 9 rows do not.
     */
    private int pageSize = 10;

    /**
     * Rows gathered across pages and handed to the adapter after each response.
     */
    List<ScoreBean> scores;

    /**
     * Inflated header holding the balance and the two links. It scrolls as the first row of
     * listView.
     */
    private View headerView;
    TextView scoreText;
    LinearLayout shopLayout;
    LinearLayout recordLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xlistview);

        context = this;
        scores = new ArrayList<>();

        scoreAdapter = new ScoreAdapter(context, handler);

        // initView adds the header before setAdapter runs below, the order ListView needs for
        // header views on older platform versions.
        initView();

        initData();

        listView.setAdapter(scoreAdapter);

        AnalyticsHelper.sendEventAsync("toMyPointsPage", "我的积分界面");

        // This registration pairs with the unregister in onDestroy, so the bus keeps no reference
        // to this activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    /**
     * Any ScoreBean posted on the bus closes this screen. The event's contents are not read.
     */
    @Subscribe
    public void onEventMainThread(ScoreBean scoreBean) {
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The balance is fetched on every resume, so coming back from another screen shows a
        // freshly loaded value.
        NetWorks.toPersonalCent(new BaseSubscriber<UserInfos>(context) {
            @Override
            public void onNext(UserInfos userInfos) {
                super.onNext(userInfos);

                // The header reads the "score" preference after this save, so what it shows
                // depends on saveUserInfo having stored the value there. It shows 0 when the key
                // is absent.
                MyApplication.saveUserInfo(userInfos);

                listView.stopRefresh();
                listView.stopLoadMore();

                //个人积分
                scoreText.setText(MyApplication.prefs.getInt("score", 0) + "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listView.stopRefresh();
                listView.stopLoadMore();
            }

        });

        // The profile request and the history request run independently, and either one may finish
        // first.
        pageIndex = 1;
        loadScores();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 加载积分列表
     */
    private void loadScores() {
        // Uses the same paging rules as the redemption list: page number and size go as strings,
        // and the callback chooses replace or append from pageIndex at response time.
        NetWorks.getUserScoreList(pageIndex + "", pageSize + "", new BaseSubscriber<List<ScoreBean>>(context) {
            @Override
            public void onNext(List<ScoreBean> scoreItems) {
                super.onNext(scoreItems);

                listView.stopRefresh();
                listView.stopLoadMore();

                if (scoreItems != null) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    listView.setLayoutParams(params);
                    noDataLayout.setVisibility(View.GONE);

                    // Example: onLoadMore after page 1 sends page 2, and its 10 rows are appended
                    // to the first 10, giving 20.
                    if (pageIndex == 1) {
                        scores.clear();
                    }
                    scores.addAll(scoreItems);
                    scoreAdapter.setScores(scores);
                    scoreAdapter.notifyDataSetChanged();

                    // A short page, with fewer than pageSize rows, is taken as the last page and
                    // turns load-more off.
                    if (scoreItems != null && scoreItems.size() >= pageSize) {
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                } else {
                    // A later page that returns null keeps the rows already shown.
                    if (pageIndex == 1) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        listView.setLayoutParams(params);
                        noDataLayout.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.drawable.listnoview_jilu);
                        noDataText.setText("暂无积分记录！");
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
                    noDataText.setText("暂无积分记录！");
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

        titleView.setRightButtonVisibility(View.VISIBLE);
        titleView.setTitle("我的积分");

        listView = (XListView) findViewById(R.id.xl_content);
        noDataLayout = findViewById(R.id.list_no_data_lay);
        noDataImage = (ImageView) noDataLayout.findViewById(R.id.list_no_data_imv);
        noDataText = (TextView) noDataLayout.findViewById(R.id.list_no_data_tv);

        headerView = LayoutInflater.from(context).inflate(R.layout.activity_jifen_hearder, null);
        scoreText = (TextView) headerView.findViewById(R.id.tv_jifen);
        shopLayout = (LinearLayout) headerView.findViewById(R.id.ll_jifenshangcheng);
        recordLayout = (LinearLayout) headerView.findViewById(R.id.ll_jilu);

        // Because it is a header row, the header stays above the score rows and scrolls away with
        // them.
        listView.addHeaderView(headerView);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onHandleMessage(Message msg) {
        // Handles messages on the handler that was also passed to ScoreAdapter. The what codes are
        // matched as literal numbers.
        switch (msg.what) {
            // obj carries a page of ScoreBean, which is applied as in loadScores' onNext. Unlike
            // that callback, this case does not stop the refresh and load-more spinners.
            case 1049:
                // Unchecked cast: obj must be a List<ScoreBean> or null. A null list goes to the
                // empty-state branch.
                List<ScoreBean> scoreItems = (List<ScoreBean>) msg.obj;
                if (scoreItems != null) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    listView.setLayoutParams(params);
                    noDataLayout.setVisibility(View.GONE);

                    if (pageIndex == 1) {
                        scores.clear();
                    }
                    scores.addAll(scoreItems);
                    scoreAdapter.setScores(scores);
                    scoreAdapter.notifyDataSetChanged();

                    if (scoreItems != null && scoreItems.size() >= pageSize) {
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                } else {
                    if (pageIndex == 1) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        listView.setLayoutParams(params);
                        noDataLayout.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.drawable.listnoview_jilu);
                        noDataText.setText("暂无积分记录！");
                    }

                    listView.setPullLoadEnable(false);
                }
                break;

            // Failure path that does the same as loadScores' onError.
            case 1050:
                listView.stopRefresh();
                listView.stopLoadMore();
                if (pageIndex == 1) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    listView.setLayoutParams(params);
                    noDataLayout.setVisibility(View.VISIBLE);
                    noDataImage.setImageResource(R.drawable.listnoview_jilu);
                    noDataText.setText("暂无积分记录！");
                }

                listView.setPullLoadEnable(false);
                break;

            // Updates only the header balance, from the stored "score" preference, as the profile
            // callback does.
            case 1061:
                listView.stopRefresh();
                listView.stopLoadMore();

                //个人积分
                scoreText.setText(MyApplication.prefs.getInt("score", 0) + "");
                break;
        }
    }

    @Override
    protected void initData() {
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);

        // VdsAgent.onClick runs first in each click handler, so the analytics agent sees the click
        // before the screen changes.
        recordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View arg0) {
                VdsAgent.onClick(this, arg0);
                AnalyticsHelper.sendEventAsync("clickGetPoint", "我的积分-赚积分");

                Intent intent = new Intent(context, UserIntegralActivity.class);
                startActivity(intent);
            }
        });

        shopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View arg0) {
                VdsAgent.onClick(this, arg0);
                AnalyticsHelper.sendEventAsync("clickPointMall", "我的积分-积分商城");

                // The mall is opened by loadCreditPage, inherited from BaseActivity, with this
                // activity as the context.
                loadCreditPage(context);
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadScores();
    }

    @Override
    public void onLoadMore() {
        // Next page. loadScores appends the result because pageIndex is now above 1.
        pageIndex++;
        loadScores();
    }

    @Override
    public void onLeftClick() {
        finish();

    }

}
