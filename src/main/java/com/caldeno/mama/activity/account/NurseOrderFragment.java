/*
 * Shows nurse orders in a pull-to-refresh list, fetched through NetWorks.nurseOrderList ten at a
 * time, and swaps in an empty-state panel when the first page has nothing. pageIndex is the shared
 * cursor: onRefresh resets it to 1, onLoadMore increments it, and the response callbacks read it
 * to decide whether to replace rows or append them. handleMessage2 turns Messages carrying an
 * order into confirm dialogs that call deleteOrder or cancelOrder. Those calls, and any
 * OrderListsBean posted on EventBus, end in onRefresh.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter.OrderListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.OrderListsBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.XListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class NurseOrderFragment extends BaseFragment implements XListView.XListViewListener {
    @BindView(R.id.lv_myposts)
    XListView listview;

    @BindView(R.id.list_no_data_lay)
    View list_no_data_lay;

    @BindView(R.id.list_no_data_imv)
    ImageView list_no_data_imv;

    @BindView(R.id.list_no_data_tv)
    TextView list_no_data_tv;

    View rootView;
    /**
     * This class never reassigns orderType. pageSize 10 is both the request size and the threshold
     * for turning load-more on.
     */
    private String orderType = "all";
    /**
     * The page cursor is 1-based. A response for page 1 replaces orderList, and a response for any
     * higher page appends to it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private OrderListAdapter adapter;
    /**
     * Rows gathered across pages; after each successful load the adapter is handed this same list.
     */
    private List<OrderListsBean> orderList;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_serviceorder, container,false);
        context = getActivity();
        ButterKnife.bind(this, rootView);
        // The isRegistered check stops a repeated onCreateView on the same instance from
        // registering twice, since only onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initListView();

        // orderList must exist before loadOrderList runs, because its callbacks clear and fill it.
        orderList = new ArrayList<OrderListsBean>();
        // The adapter is given the fragment's handler. handleMessage2 reads msg.obj as an
        // OrderListsBean for codes 10003 and 10017.
        adapter = new OrderListAdapter(context, handler);
        listview.setAdapter(adapter);
        AnalyticsHelper.sendPageViewAsync("myorderVC_hulishiVC", "我的护理师订单列表");
        // Resetting to 1 makes this first load replace rows rather than append, even when the
        // fields survive from an earlier view.
        pageIndex = 1;
        loadOrderList();
        return rootView;
    }

    @Subscribe
    public void onEventMainThread(OrderListsBean order) {
        onRefresh();
    }



    @Override
    public void onResume() {
        super.onResume();
        // No request is made here and the counter is kept, so the shown rows stay until the
        // next refresh or load-more.
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    private void initListView() {
        listview.setPullRefreshEnable(true);
        // Load-more starts off and is enabled only by a response that returns a full page.
        listview.setPullLoadEnable(false);
        listview.setXListViewListener(this);

        // Tapping the empty-state image is the way to retry, and it still works after an empty
        // first page has turned pull-to-refresh off.
        list_no_data_imv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadOrderList();
    }

	@Override
	public void onLoadMore() {
		// The counter moves before the request, so the callbacks see the new page number and
		// append.
		pageIndex++;
        loadOrderList();
	}

    protected void loadOrderList() {
        // Each callback first checks listview for null and drops the result if the views are gone.
        // Otherwise it stops both the refresh and load-more indicators.
        NetWorks.nurseOrderList(orderType, pageIndex, pageSize, new BaseSubscriber<List<OrderListsBean>>(context) {
            @Override
            public void onNext(List<OrderListsBean> orders) {
                onOrdersLoaded(orders);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log(e.toString());
                if (listview != null) {
                    listview.stopRefresh();
                    listview.stopLoadMore();
                    // A failed first page shows the empty state. A failed later page keeps the
                    // rows already shown and only turns load-more off.
                    if (pageIndex == 1) {
                        listview.setVisibility(View.GONE);
                        list_no_data_lay.setVisibility(View.VISIBLE);
                        list_no_data_imv.setImageResource(R.drawable.listnoview_order);
                        list_no_data_tv.setText("暂无订单！");
                    }
                    listview.setPullLoadEnable(false);
                }
            }

            public void onOrdersLoaded(List<OrderListsBean> orders) {
                super.onNext(orders);
                if (listview != null) {
                    listview.stopRefresh();
                    listview.stopLoadMore();
                    // Scrolls back to the top after every non-empty or empty response, load-more
                    // pages included.
                    listview.scrollTo(0, 0);
                    if (orders != null && orders.size() > 0) {
                        list_no_data_lay.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        // Example: a refresh (page 1) returning 10 orders clears orderList and
                        // refills it, and a following page 2 with 4 orders appends them for 14
                        // rows.
                        if (pageIndex == 1) {
                            orderList.clear();
                        }
                        orderList.addAll(orders);
                        adapter.setOrders(orderList);
                        adapter.notifyDataSetChanged();
                        // A full page of 10 means more may follow, so load-more is enabled. A page
                        // of 4 means the end was reached, so it is disabled.
                        if (orders != null && orders.size() >= pageSize) {
                            listview.setPullLoadEnable(true);
                        } else {
                            listview.setPullLoadEnable(false);
                        }
                    } else {
                        // An empty first page hides the list, shows the empty panel and disables
                        // pull-to-refresh. An empty later page keeps the rows and only stops
                        // load-more.
                        if (pageIndex == 1) {
                            listview.setVisibility(View.GONE);
                            list_no_data_lay.setVisibility(View.VISIBLE);
                            list_no_data_imv.setImageResource(R.drawable.listnoview_order);
                            list_no_data_tv.setText("暂无订单！");
                            listview.setPullRefreshEnable(false);
                        }
                        listview.setPullLoadEnable(false);
                    }
                }
            }
        });
    }

    @Override
    protected void handleMessage2(Message msg) {
        // Code 2000 just reloads. Codes 10003 and 10017 carry the order in msg.obj and ask for
        // confirmation before deleting or cancelling it.
        switch (msg.what) {
            case 2000:
                onRefresh();
                break;

            case 10003:
                OrderListsBean order = (OrderListsBean) msg.obj;
                // Kept in a field because the confirm listener reads it when tapped, after this
                // method has returned.
                selectedOrder = order;
                // No dialog is shown for a null order or when the host activity is finishing.
                if (selectedOrder != null && !getActivity().isFinishing()) {
                    // Stored in the dialog field so both button listeners can dismiss it. The
                    // first button only closes the dialog.
                    dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要删除订单吗?", "取消", "确定", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View arg0) {
                            VdsAgent.onClick(this, arg0);
                            dialog .dismiss();

                        }
                    }, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            deleteOrder(selectedOrder);
                            dialog.dismiss();
                        }
                    });
                }
                break;

            case 10017:
                order = (OrderListsBean) msg.obj;
                selectedOrder = order;
                if (selectedOrder != null && !getActivity().isFinishing()) {
                    dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要取消订单吗?", "取消", "确定", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View arg0) {
                            VdsAgent.onClick(this, arg0);
                            dialog .dismiss();

                        }
                    }, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            cancelOrder(selectedOrder);
                            dialog.dismiss();
                        }
                    });
                }
                break;
        }
    }


    /**
     * On success it shows the String the call delivers as a toast and reloads from page 1. Errors
     * are left to BaseSubscriber, since onError is not overridden here.
     */
    public void deleteOrder(OrderListsBean order) {
        NetWorks.nurseOrderDelete(order.getOrderId(), new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String  message) {
                onDeleteResult(message);
            }

            public void onDeleteResult(String message) {
                super.onNext(message);
                BaseActivity.showToast(message);
                onRefresh();
            }
        });
    }

    /**
     * Same flow as deleteOrder, but through nurseOrderCancel.
     */
    public void cancelOrder(OrderListsBean order) {
        NetWorks.nurseOrderCancel(order.getOrderId(), new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String  message) {
                onCancelResult(message);
            }

            public void onCancelResult(String message) {
                super.onNext(message);
                BaseActivity.showToast(message);
                onRefresh();
            }
        });
    }

    /**
     * Shared by both confirm flows; each dialog shown replaces the reference.
     */
    private AlertDialog dialog;
    OrderListsBean selectedOrder;
}
