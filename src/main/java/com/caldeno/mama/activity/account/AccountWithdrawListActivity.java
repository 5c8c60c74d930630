/*
 * Shows the user's withdrawal records as a paged pull-to-refresh list and lets a record be
 * deleted. Every load comes from onResume, pull-to-refresh or load-more, and each one goes through
 * loadWithdrawList using the shared page counter. Page 1 replaces the list and later pages are
 * appended to it. A failed first page switches the list to wrap-content height and shows the
 * empty-state views. The next successful first page hides them and restores the saved layout
 * params. Deletion starts in onHandleMessage on message 10003, and the row position is held in a
 * field until the server replies.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.WithdrawAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.WithdrawListBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.XListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class AccountWithdrawListActivity extends BaseActivity implements View.OnClickListener,
        MyTitleView.LeftBtnListener, XListView.XListViewListener {
    private Context context;
    @BindView(R.id.xl_content)
    XListView listview;
    WithdrawAdapter adapter;
    /**
     * Records shown so far. Page 1 replaces it, later pages append to it, and it is handed to the
     * adapter after each change.
     */
    List<WithdrawListBean> withdrawList;
    /**
     * The 1-based page number sent to the server. onResume and onRefresh reset it to 1, and
     * onLoadMore increments it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * List index of the row being deleted. It is set from msg.arg1 before the delete request and
     * read in that request's success callback.
     */
    Integer deletePosition;
    /**
     * The list's own layout params, captured before the first failed page-1 load replaces them, so
     * a later successful page-1 load can restore them. It stays null until a page-1 failure
     * happens.
     */
    private ViewGroup.LayoutParams listLayoutParams;
    @BindView(R.id.top_title)
    MyTitleView myTitleView;
    // 数据加载失败时
    @BindView(R.id.list_no_data_imv)
    ImageView list_no_data_imv;
    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;
    @BindView(R.id.list_no_data_tv)
    TextView list_no_data_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_withdrawlist);
        context = this;
        ButterKnife.bind(this);
        withdrawList = new ArrayList<>();

        initView();
        initData();

        // The adapter is given this activity's handler; message 10003, which carries a delete
        // request, is handled in onHandleMessage below.
        adapter = new WithdrawAdapter(context, handler);
        listview.setAdapter(adapter);

        AnalyticsHelper.sendPageViewAsync("myTixianRecodeVC", "我的提现记录界面");
    }

    private void loadWithdrawList() {
        NetWorks.getWithdrawalList(page, pageSize, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // The subscriber delivers an untyped Object, which is cast to the bean list that
                // this API call returns.
                showList((List<WithdrawListBean>) o);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                listview.stopRefresh();
                listview.stopLoadMore();
                // Only a failed first page shows the empty state. A failed later page leaves the
                // rows already shown in place.
                if (page == 1) {
                    LinearLayout.LayoutParams xlLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Saved only once, so a second failure does not record the wrap-content params
                    // as the originals.
                    if (listLayoutParams == null) listLayoutParams = listview.getLayoutParams();
                    AccountWithdrawListActivity.this.listview.setLayoutParams(xlLayoutParams);
                    //show list no view
                    list_no_data_lay.setVisibility(View.VISIBLE);
                    list_no_data_imv.setImageResource(R.drawable.listnoview_jilu);
                    list_no_data_tv.setText("您还没有相关记录哦～");
                }
                // Load-more stays off after any failure until a later successful load turns it
                // back on.
                listview.setPullLoadEnable(false);
            }

            public void showList(List<WithdrawListBean> response) {
                // The response goes through the base subscriber's onNext before the list is
                // touched.
                super.onNext(response);
                if (page == 1) {
                    withdrawList = response;
                    list_no_data_lay.setVisibility(View.GONE);
                    if (listLayoutParams != null) listview.setLayoutParams(listLayoutParams);
                    // A full page means more may follow. With pageSize 10, a 10-row response
                    // enables load-more and a 7-row response disables it.
                    listview.setPullLoadEnable(response.size() >= pageSize);
                } else {
                    // A later page is appended, and the same full-page rule decides whether
                    // load-more stays on.
                    withdrawList.addAll(response);
                    // 判断是否可上拉
                    if (response.size() < pageSize) listview.setPullLoadEnable(false);
                    else listview.setPullLoadEnable(true);
                }

                adapter.setWithdrawals(withdrawList);
                adapter.notifyDataSetChanged();
                LogUtil.log(withdrawList.toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen and restarts from page 1, so the response replaces
        // the list.
        page = 1;
        loadWithdrawList();
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        myTitleView.setTitle("提现记录");
        myTitleView.setLeftBackGround(R.drawable.red_back);
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10003: {
                Integer itemId = (Integer) msg.obj;
                // arg1 carries the row position in the list, and obj carries the item id that is
                // sent to the server.
                deletePosition = msg.arg1;
                deleteWithdraw(itemId);
            }
            break;
        }
    }

    private void deleteWithdraw(Integer itemId) {
        NetWorks.getWithdrawalDelete(itemId + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onDeleted((String) o);
            }

            public void onDeleted(String response) {
                super.onNext(response);
                // Removes the row at the position recorded in onHandleMessage. The local list
                // changes only after the server's success reply.
                withdrawList.remove(withdrawList.get(deletePosition));
                adapter.setWithdrawals(withdrawList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 设置标题栏与列表的监听
     */
    @Override
    protected void initData() {
        myTitleView.setLeftBtnListener(this);
        listview.setPullRefreshEnable(true);
        listview.setPullLoadEnable(false);
        listview.setXListViewListener(this);
    }

    /**
     * 标题栏左侧按钮监听事件
     */
    @Override
    public void onLeftClick() {
        this.finish();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from page 1, so showList replaces the list rather than
        // appending to it.
        page = 1;
        loadWithdrawList();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page; showList appends that page's rows to those already shown.
        page++;
        loadWithdrawList();
    }
}
