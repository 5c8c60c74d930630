/*
 * Shows a paged pull-to-refresh list of SubscribeBean rows fetched through
 * NetWorks.getServiceList, and lets a row be deleted after a confirmation dialog. onCreate wires
 * the views, listeners and adapter but does not load. onResume loads page 1, so the list is
 * refetched whenever the activity returns. Handler message 10003 carries the row to delete, and
 * that row is removed locally once the server call succeeds. pageSize is both the requested page
 * size and the threshold that keeps load-more enabled.
 */
package com.caldeno.mama.activity.account;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.SubscribeListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.SubscribeBean;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.widget.XListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class MySubscribeActivity extends BaseActivity implements View.OnClickListener, XListView.XListViewListener{
    private Context context;
    XListView listView;
    ImageView backButton;
    TextView titleText;
    List<SubscribeBean> subscribeList;
    SubscribeListAdapter adapter;
    private View noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;
    private String keyword = "";
    /**
     * 1-based page number shared by every request. The callbacks read it again to choose between
     * replacing and appending.
     */
    private int pageNumber = 1;
    /**
     * Sent as the page size and compared with each response: a page of 10 keeps load-more on, and
     * a page of 6 turns it off.
     */
    private int pageSize=10;
    private AlertDialog confirmDialog;
    /**
     * The row picked for deletion. It is kept in a field so the confirm button and the success
     * callback act on the same object.
     */
    SubscribeBean selectedSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xsubscribelistview);
        context = this;
        subscribeList = new ArrayList<SubscribeBean>();
        // initView must run before initData, because initData attaches listeners to the views that
        // initView looks up. No request starts here; onResume runs after onCreate and does the
        // first fetch.
        initView();
        initData();
        adapter = new SubscribeListAdapter(context, handler);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        listView = (XListView) findViewById(R.id.xl_content);

        noDataLayout = findViewById(R.id.list_no_data_lay);
        noDataImage = (ImageView) noDataLayout.findViewById(R.id.list_no_data_imv);
        noDataText = (TextView) noDataLayout.findViewById(R.id.list_no_data_tv);

        titleText.setText("预约记录");
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            // Message 10003 asks to delete the SubscribeBean in msg.obj once the user confirms.
            case 10003:
                selectedSubscribe = (SubscribeBean) msg.obj;
                // No dialog is shown when the activity is finishing, because a window cannot be
                // attached to an activity that is going away.
                if (!isFinishing()) {
                    confirmDialog = DialogUtil.showTwoButtonDialogFull(context, 1, "",
                            "确定要删除候选订单吗？", "取消", "确定",
                            new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    confirmDialog.dismiss();
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    // The id is turned into a string by concatenating it with an
                                    // empty string. The dialog closes right after the request is
                                    // sent, without waiting for the result.
                                    NetWorks.quickOrderDel(""+selectedSubscribe.getId(), new BaseSubscriber(context) {
                                        @Override
                                        public void onNext(Object o) {
                                            String object = (String) o;
                                            onDeleteSuccess(object);
                                        }
                                        public void onDeleteSuccess(String o) {
                                            super.onNext(o);
                                            // Removes the same object taken from the message, so
                                            // only that row disappears. pageNumber is left
                                            // unchanged.
                                            subscribeList.remove(selectedSubscribe);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                    confirmDialog.dismiss();
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity returns to the foreground, refetching from the first
        // page.
        pageNumber = 1;
        loadSubscribes();
    }

    private void loadSubscribes() {
        NetWorks.getServiceList(""+pageNumber, ""+pageSize, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                List<SubscribeBean> list = (List<SubscribeBean>) o;
                onListLoaded(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both indicators are stopped because either gesture may have triggered this load.
                listView.stopLoadMore();
                listView.stopRefresh();
                // Only a failed first page replaces the list with the empty-state layout. Rows
                // from earlier pages stay after a later page fails.
                if (pageNumber == 1) {
                    listView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    noDataImage.setImageResource(R.drawable.listnoview_jilu);
                    noDataText.setText("暂无预约记录！");
                }
                listView.setPullLoadEnable(false);
            }

            public void onListLoaded(List<SubscribeBean> list) {
                super.onNext(list);
                listView.stopLoadMore();
                listView.stopRefresh();
                if(list != null && list.size()>0) {
                    noDataLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // Page 1 replaces the rows and later pages append, so pages of 10 and then 3
                    // give 13 rows.
                    if(pageNumber==1) {
                        subscribeList.clear();
                    }
                    subscribeList.addAll(list);
                    adapter.setSubscribes(subscribeList);
                    adapter.notifyDataSetChanged();

                    if (list!= null && list.size() >=pageSize) {
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                } else {
                    // An empty first page shows the empty state, and an empty later page just ends
                    // load-more. Pull-to-refresh stays enabled in both cases.
                    if (pageNumber == 1) {
                        listView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.drawable.listnoview_jilu);
                        noDataText.setText("暂无预约记录！");
                    }
                    listView.setPullLoadEnable(false);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Load-more starts off and is enabled only after a full page arrives.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        loadSubscribes();
    }

    @Override
    public void onLoadMore() {
        pageNumber += 1;
        loadSubscribes();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The back button is the only view given this listener, so any click that reaches here
        // closes the activity.
        VdsAgent.onClick(this, v);
        finish();
    }
}
