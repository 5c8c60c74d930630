/*
 * Lists the signed-in user's goods orders ten at a time, appending each page to orderList and
 * showing an empty view when nothing has loaded. Pull-to-refresh, load-more, returning from any
 * child screen and an EventBus order event all reload from page 1. Row buttons in the adapter post
 * Messages through the fragment's handler, with the row position in obj, and handleMessage2
 * resolves that position against orderList. Detail, comment and refund open a screen for result,
 * while cancel, delete and receipt ask in a dialog before calling the server. EventBus is
 * registered when the view is built and unregistered in onDestroy.
 */
package com.caldeno.mama.activity.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.activity.goodforoptimizing.ServerOrderDetailActivity;
import com.caldeno.mama.adapter.OrderServerListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.OrderServerListBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.widget.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Mother-and-baby life (shop goods) orders of MyOrderActivity. Ten orders a page from pageIndex 1;
 * the row buttons of OrderServerListAdapter arrive as messages carrying the row position.
 */
public class ServerOrderFragment extends BaseFragment implements XListView.XListViewListener {
    private XListView listview;
    private View list_no_data_lay;
    private ImageView list_no_data_imv;
    private TextView list_no_data_tv;

    /**
     * One-based page number. It is reset to 1 by onRefresh and advanced by onLoadMore before each
     * request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private OrderServerListAdapter adapter;
    /**
     * The same list instance is handed to the adapter on every load, so row positions in handler
     * messages index into it.
     */
    private List<OrderServerListBean> orderList = new ArrayList<>();
    private AlertDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_serviceorder, container, false);
        context = getActivity();
        listview = rootView.findViewById(R.id.lv_myposts);
        list_no_data_lay = rootView.findViewById(R.id.list_no_data_lay);
        list_no_data_imv = rootView.findViewById(R.id.list_no_data_imv);
        list_no_data_tv = rootView.findViewById(R.id.list_no_data_tv);
        // onCreateView can run again for a fragment that is still alive, and EventBus rejects a
        // second registration of the same subscriber, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        listview.setPullRefreshEnable(true);
        // Load-more stays off until a response fills a whole page.
        listview.setPullLoadEnable(false);
        listview.setXListViewListener(this);
        // Passing the handler lets the adapter's row buttons reach handleMessage2.
        adapter = new OrderServerListAdapter(context, handler);
        listview.setAdapter(adapter);
        AnalyticsHelper.sendPageViewAsync("muYingLifeOrderListVC", "母婴生活订单列表");
        loadOrderList();
        return rootView;
    }

    /** Posted by the refund screen after a refund is applied for. */
    @Subscribe
    public void onEventMainThread(OrderServerListBean order) {
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadOrderList();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadOrderList();
    }

    private void loadOrderList() {
        NetWorks.goodsOrderList(pageIndex, pageSize, new BaseSubscriber<List<OrderServerListBean>>(context) {
            @Override
            public void onNext(List<OrderServerListBean> orders) {
                super.onNext(orders);
                listview.stopRefresh();
                listview.stopLoadMore();
                // On page 1 the list is replaced and on later pages it is appended to. A refresh
                // therefore drops rows from earlier pages.
                if (pageIndex == 1) {
                    orderList.clear();
                }
                if (orders != null) {
                    orderList.addAll(orders);
                }
                adapter.setOrders(orderList);
                adapter.notifyDataSetChanged();
                // More pages are assumed only when a full page came back. For example, 10 orders
                // with pageSize 10 enables load-more, while 7 orders or a null body disables it.
                listview.setPullLoadEnable(orders != null && orders.size() >= pageSize);
                showEmpty(orderList.isEmpty());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listview.stopRefresh();
                listview.stopLoadMore();
                // After a failure the user cannot page further until a refresh succeeds. Rows
                // already loaded stay visible.
                listview.setPullLoadEnable(false);
                showEmpty(orderList.isEmpty());
            }
        });
    }

    private void showEmpty(boolean empty) {
        listview.setVisibility(empty ? View.GONE : View.VISIBLE);
        list_no_data_lay.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            list_no_data_imv.setImageResource(R.drawable.listnoview_order);
            list_no_data_tv.setText("暂无订单！");
        }
    }

    @Override
    protected void handleMessage2(Message msg) {
        // obj is the row position boxed as an Integer. It must fall within orderList, or get
        // throws.
        final OrderServerListBean order = orderList.get((Integer) msg.obj);
        Intent intent;
        switch (msg.what) {
            case 10006: // detail
                intent = new Intent(context, ServerOrderDetailActivity.class);
                intent.putExtra("orderId", order.getId());
                // All three screens use request code 1. onActivityResult ignores the code and
                // reloads anyway.
                startActivityForResult(intent, 1);
                break;
            case 10023: // comment
                intent = new Intent(context, ServerOrderCommentActivity.class);
                intent.putExtra("order", order);
                startActivityForResult(intent, 1);
                break;
            case 10030: // apply for a refund
                intent = new Intent(context, ServerOrderApplyforRefundActivity.class);
                intent.putExtra("type", "goods");
                intent.putExtra("order", order);
                startActivityForResult(intent, 1);
                break;
            case 10029: // remind the seller to ship
                NetWorks.goodsOrderRemindDelivery(order.getId(), new BaseSubscriber<String>(context) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // The server's reply string is shown to the user as it is.
                        BaseActivity.showToast(s);
                    }
                });
                break;
            case 10026:
                confirm("确定要取消订单吗?", order, msg.what);
                break;
            case 10003:
                confirm("确定要删除订单吗?", order, msg.what);
                break;
            case 10028:
                confirm("确定已收到货了吗?", order, msg.what);
                break;
        }
    }

    /** Asks first, then cancels (10026), deletes (10003) or confirms receipt (10028) and reloads. */
    private void confirm(String content, final OrderServerListBean order, final int what) {
        // No dialog is shown over a host activity that is already closing.
        if (getActivity().isFinishing()) {
            return;
        }
        // The dialog is kept in a field so that both button listeners can dismiss it.
        dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", content, "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Each of the three actions reloads from page 1 on success. Nothing is reloaded on
                // failure.
                BaseSubscriber<String> reload = new BaseSubscriber<String>(context) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        onRefresh();
                    }
                };
                if (what == 10026) {
                    NetWorks.goodsOrderCancel(order.getId(), reload);
                } else if (what == 10003) {
                    NetWorks.goodsOrderDelete(order.getId(), reload);
                } else {
                    NetWorks.goodsOrderSure(order.getId(), reload);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded for any result, including a plain back press from the child screen.
        onRefresh();
    }
}
