/*
 * Fragment that shows a paged pull-to-refresh list of SubscribeBean rows from
 * NetWorks.getServiceList, with load-more and deletion after a confirmation dialog. onCreateView
 * inflates the layout, wires the list and adapter, loads page 1 once and sends a page-view event.
 * After that, reloads come only from the pull gestures. Handler message 10003 opens the delete
 * dialog for the row in msg.obj, and that row is removed locally when the server call succeeds.
 */
package com.caldeno.mama.activity.account;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter.SubscribeListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.SubscribeBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.widget.XListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.converter.gson.BaseSubscriber;

public class MySubscribeFragment extends BaseFragment implements XListView.XListViewListener{
    List<SubscribeBean> subscribeList;
    XListView listView;
    SubscribeListAdapter adapter;
    private View noDataLayout;
    private View rootView;
    private ImageView noDataImage;
    private TextView noDataText;
    private String keyword = "";
    /**
     * 1-based page index that the callbacks read to decide between replacing and appending.
     */
    private int pageNumber = 1;
    /**
     * Used both as the request size and as the load-more threshold: a page of 10 keeps load-more
     * on, and a page of 7 turns it off.
     */
    private int pageSize=10;
    private Context hostActivity;
    private AlertDialog confirmDialog;
    /**
     * The row awaiting deletion, shared between the confirm click and the success callback.
     */
    SubscribeBean selectedSubscribe;
    String subscribeKey;

    public void setSubscribeKey(String key) {
        this.subscribeKey = key;
    }

    /**
     * Only subscribeKey is stored on the fragment.
     */
    public static MySubscribeFragment newInstance(String subscribeKey, Map<String, String> selectedOption) {
        MySubscribeFragment fragment = new MySubscribeFragment();
        fragment.setSubscribeKey(subscribeKey);
        return fragment;
    }

    /**
     * noDataLayout must be found first, because the image and the text are looked up inside it.
     */
    protected void initViews(View rootView) {
        listView = (XListView) rootView.findViewById(R.id.xl_content);
        noDataLayout = rootView.findViewById(R.id.list_no_data_lay);
        noDataText = (TextView) noDataLayout.findViewById(R.id.list_no_data_tv);
        noDataImage = (ImageView) noDataLayout.findViewById(R.id.list_no_data_imv);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        hostActivity = getActivity();
        // Passing false for attachToRoot leaves it to the fragment manager to add the returned
        // view to container.
        rootView = inflater.inflate(R.layout.activity_xsubscribelistview, container, false);
        initViews(rootView);
        // initListView uses listView, so it must run after initViews.
        initListView();
        subscribeList = new ArrayList<SubscribeBean>();//初始化颖订  list
        adapter = new SubscribeListAdapter(hostActivity, handler);
        listView.setAdapter(adapter);
        pageNumber = 1;
        // Here the list is fetched only when the view is created and on pull gestures, not on
        // every onResume.
        loadSubscribeList();

        AnalyticsHelper.sendPageViewAsync("accountHulishiYuyueVC", "候选与预约的护理师预约界面");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void handleMessage2(Message msg) {
        switch (msg.what) {
            case 10003:
                selectedSubscribe = (SubscribeBean) msg.obj;
                // Skips the dialog when the host activity is finishing, because a window cannot be
                // shown on it.
                if (!getActivity().isFinishing()) {
                    confirmDialog = DialogUtil.showTwoButtonDialogFull(hostActivity, 1, "",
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
                                    // Sends the delete request for the selected id. The dialog is
                                    // dismissed right away while the request is still running.
                                    NetWorks.quickOrderDel(""+selectedSubscribe.getId(), new BaseSubscriber(hostActivity) {
                                        @Override
                                        public void onNext(Object o) {
                                            String object = (String) o;
                                            onDeleteSuccess(object);
                                        }
                                        public void onDeleteSuccess(String o) {
                                            super.onNext(o);
                                            // Removes that same object from the backing list and
                                            // redraws. pageNumber is not changed.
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

    private void loadSubscribeList() {
        NetWorks.getServiceList(""+pageNumber, ""+pageSize, new BaseSubscriber(hostActivity) {
            @Override
            public void onNext(Object o) {
                List<SubscribeBean> list = (List<SubscribeBean>) o;
                onListLoaded(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both indicators are stopped because either gesture may have started this
                // request.
                listView.stopLoadMore();
                listView.stopRefresh();
                // Only a failed first page shows the empty state. A failed later page keeps the
                // existing rows.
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
                    // Page 1 replaces the rows and later pages append, so pages of 10 and then 2
                    // leave 12 rows.
                    if(pageNumber==1) {
                        subscribeList.clear();
                    }
                    subscribeList.addAll(list);
                    adapter.setSubscribes(subscribeList);
                    adapter.notifyDataSetChanged();

                    // Load-more stays on only when a full pageSize page arrives.
                    if (list!= null && list.size() >=pageSize) {
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                } else {
                    // An empty first page hides the list behind the empty-state layout, and any
                    // empty page turns load-more off.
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

    protected void initListView() {
        // Pull-to-refresh is on from the start, and load-more waits for the first full page.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
    }


    @Override
    public void onRefresh() {
        pageNumber = 1;
        loadSubscribeList();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before loading so the callbacks append instead of replacing.
        pageNumber += 1;
        loadSubscribeList();
    }
}
