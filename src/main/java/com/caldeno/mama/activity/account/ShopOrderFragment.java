/*
 * Shows the user's shop orders in a paged pull-to-refresh list and lets the user delete one after
 * confirming. onCreateView builds the views, then loadOrders fetches the page held in page.
 * onRefresh resets that page to 1 and onLoadMore advances it, and each response either replaces
 * the shared orders list (page 1) or extends it, and the adapter draws that list. A 10003 message
 * carrying a ShopOrderBean starts the confirm-and-delete flow, which removes that bean from orders
 * once the server answers.
 */
package com.caldeno.mama.activity.account;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter.ShopOrderAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ShopOrderBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.widget.XListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.converter.gson.BaseSubscriber;

public class ShopOrderFragment extends BaseFragment implements XListView.XListViewListener {
    View noDataLayout;
    TextView noDataText;
    ImageView noDataImage;
    View rootView;
    XListView listView;
    /**
     * Rows from every page loaded so far; a page-1 result replaces them, later pages append, and
     * the adapter is pointed at this list after each change.
     */
    List<ShopOrderBean> orders;
    /**
     * Order picked by the last 10003 message; the delete callback reads it when the reply arrives,
     * not when the dialog opened.
     */
    ShopOrderBean selectedOrder;
    private ShopOrderAdapter adapter;

    String type;
    private Context context;
    /**
     * 1-based index of the page to request; each request asks for pageSize rows.
     */
    private Integer page = 1;
    private Integer pageSize = 10;
    private AlertDialog dialog;


    public void setType(String type) {
        this.type = type;
    }

    public static ShopOrderFragment newInstance(String type, Map<String, String> params) {
        ShopOrderFragment fragment = new ShopOrderFragment();
        fragment.setType(type);
        return fragment;
    }

    public void loadOrders() {
        // Both numbers are sent as strings, and the callbacks read page when the reply arrives, so
        // they see the value onRefresh or onLoadMore last set.
        NetWorks.getOrderRecord("" + page, "" + pageSize, new BaseSubscriber<List<ShopOrderBean>>(context) {
            @Override
            public void onNext(List<ShopOrderBean> stores) {
                showOrders(stores);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listView.stopRefresh();
                listView.stopLoadMore();
                // Only a failed first page switches to the empty placeholder; a failure on a later
                // page keeps the rows already shown but still turns load-more off.
                if (page.intValue() == 1) {
                    listView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    noDataImage.setImageResource(R.drawable.listnoview_jilu);
                    noDataText.setText("暂无店铺预约哦！");
                }
                listView.setPullLoadEnable(false);
            }

            public void showOrders(List<ShopOrderBean> pageOrders) {
                super.onNext(pageOrders);
                listView.stopRefresh();
                listView.stopLoadMore();
                listView.scrollTo(0, 0);
                if (pageOrders != null && pageOrders.size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                    // A first page replaces earlier rows, which is how a pull-to-refresh drops
                    // stale data.
                    if (page.intValue() == 1) {
                        orders.clear();
                    }
                    orders.addAll(pageOrders);
                    adapter.setOrders(orders);
                    adapter.notifyDataSetChanged();
                    // A short page means there is nothing further: with pageSize 10, a page of 7
                    // turns load-more off and a full page of 10 leaves it on. If the last page
                    // holds exactly 10, the next request comes back empty and the else branch
                    // turns it off.
                    if (pageOrders.size() < pageSize) {
                        listView.setPullLoadEnable(false);
                    } else {
                        listView.setPullLoadEnable(true);
                    }
                } else {
                    // Empty reply: page 1 shows the placeholder, while a later page only stops
                    // offering load-more.
                    if (page.intValue() == 1) {
                        listView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.drawable.listnoview_jilu);
                        noDataText.setText("暂无店铺预约哦~~");
                    }
                    listView.setPullLoadEnable(false);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(R.layout.account_shop_order_fragment, container, false);
        initViews(rootView);
        initListView();
        orders = new ArrayList<>();
        // The adapter receives this fragment's handler so it can send messages back here.
        adapter = new ShopOrderAdapter(context, handler);
        listView.setAdapter(adapter);
        // orders and adapter must already exist here, because the callbacks of loadOrders clear,
        // fill and notify them.
        loadOrders();

        AnalyticsHelper.sendPageViewAsync("accountShopYuyueVC", "候选与预约的店铺预约界面");
        return rootView;
    }

    @Override
    protected void handleMessage2(Message msg) {
        switch (msg.what) {
            case 10003:
                // msg.obj must be a ShopOrderBean; it is kept in a field so the confirm button's
                // later callback can still reach it.
                selectedOrder = (ShopOrderBean) msg.obj;
                // Skips the dialog when the host activity is finishing, so nothing is shown on a
                // window that is going away.
                if (!getActivity().isFinishing()) {
                    // The dialog is stored in a field so both button listeners, built before this
                    // call returns, can dismiss it.
                    dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要删除吗？", "取消", "确定", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // The id is sent as a string, and the list changes only in the success
                            // callback, so a failed delete leaves the row in place.
                            NetWorks.deleteOrderRecord("" + selectedOrder.getId(), new BaseSubscriber<String>(context) {
                                @Override
                                public void onNext(String s) {
                                    handleDeleted(s);
                                }

                                public void handleDeleted(String s) {
                                    super.onNext(s);
                                    // remove drops the first element equal to selectedOrder, and
                                    // the adapter is then given the shortened list.
                                    orders.remove(selectedOrder);
                                    adapter.setOrders(orders);
                                    adapter.notifyDataSetChanged();
                                }
                            });

                            // The dialog closes as soon as the request is sent, without waiting
                            // for the reply.
                            dialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    protected void initViews(View view) {
        listView = (XListView) view.findViewById(R.id.xl_content1);
        noDataLayout = view.findViewById(R.id.list_no_data_lay);
        noDataText = (TextView) noDataLayout.findViewById(R.id.list_no_data_tv);
        noDataImage = (ImageView) noDataLayout.findViewById(R.id.list_no_data_imv);
    }

    @Override
    public void onRefresh() {
        // Back to the first page so the reply replaces the list.
        page = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        // Advance before loading; the reply is appended to orders.
        page++;
        loadOrders();
    }

    protected void initListView() {
        listView.setPullRefreshEnable(true);
        // Load-more starts off and is turned on only after a full page arrives.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
