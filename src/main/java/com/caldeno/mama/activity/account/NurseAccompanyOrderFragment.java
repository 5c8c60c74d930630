/*
 * Shows a paged, pull-to-refresh list of nurse accompany orders and lets the user cancel,
 * complete, delete or open each one. onRefresh and onLoadMore reset or advance the shared page
 * counter and then call loadOrders. The load callback either merges the results into orders or
 * shows the empty-state layout. Row actions arrive as Messages in handleMessage2, which records
 * the row position and either opens a confirmation dialog or starts the detail screen. A confirm
 * button calls the matching network request, and each successful action reloads from page 1;
 * onActivityResult writes an order returned by the detail screen back into its row.
 */
package com.caldeno.mama.activity.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter.NurseAccompanyOrderAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NurseAccompanyOrder;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.widget.XListView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class NurseAccompanyOrderFragment extends BaseFragment implements
        XListView.XListViewListener {
    private Context hostActivity;
    private View rootView;
    @BindView(R.id.lv_myposts)
    XListView listview;
    private NurseAccompanyOrderAdapter adapter;
    private List<NurseAccompanyOrder> orders;
    /**
     * Page number sent to the server, starting at 1; onRefresh and each successful order action
     * reset it to 1, and onLoadMore increments it.
     */
    private int page = 1;
    private String action;
    /**
     * The confirmation dialog currently shown; both button listeners dismiss through this field.
     */
    private AlertDialog dialog;
    @BindView(R.id.list_no_data_lay)
    RelativeLayout list_no_data_lay;
    @BindView(R.id.list_no_data_imv)
    ImageView list_no_data_imv;
    @BindView(R.id.list_no_data_tv)
    TextView list_no_data_tv;
    /**
     * Row index taken from the last message that carried an object; later actions and the detail
     * screen index orders with it.
     */
    int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_serviceorder, container, false);
        // Binding must come before initListView, which dereferences the bound listview and
        // list_no_data_imv fields.
        ButterKnife.bind(this, rootView);
        initListView();
        // orders exists before the first load because the load callback clears it and appends to
        // it.
        orders = new ArrayList<>();
        adapter = new NurseAccompanyOrderAdapter(hostActivity, handler);
        listview.setAdapter(adapter);
        AnalyticsHelper.sendPageViewAsync("myorderVC_peihushiVC", "我的陪护师订单列表");
        loadOrders();
        return rootView;
    }

    private void initListView() {
        listview.setPullRefreshEnable(true);
        // Load-more stays off until a page of at least 10 orders arrives.
        listview.setPullLoadEnable(false);
        listview.setXListViewListener(this);
        list_no_data_imv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tapping the empty-state image retries from page 1.
                onRefresh();
            }
        });
    }

    protected void loadOrders() {
        // The page is sent as its decimal string, for example page 2 becomes "2".
        NetWorks.hospitalPojectOrder("all", "" + page, new BaseSubscriber<List<NurseAccompanyOrder>>(hostActivity) {
            @Override
            public void onNext(List<NurseAccompanyOrder> nurseAccompanyOrders) {
                handleOrders(nurseAccompanyOrders);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //通知加载完成
                listview.stopRefresh();
                listview.stopLoadMore();
                // On page 1 an error swaps the list for the empty-state layout. On later pages the
                // rows already shown stay, and load-more is turned off in either case.
                if (page == 1) {
                    listview.setVisibility(View.GONE);
                    list_no_data_lay.setVisibility(View.VISIBLE);
                    list_no_data_imv.setImageResource(R.drawable.listnoview_order);
                    list_no_data_tv.setText("暂无订单！");
                }
                listview.setPullLoadEnable(false);
            }

            // Page 1 replaces the list and later pages append to it. A page of 10 or more orders
            // enables load-more: 10 orders turn it on, 7 turn it off. An empty or null page 1
            // shows the empty state and also disables pull-to-refresh, so the empty-state image is
            // left as the way to retry.
            public void handleOrders(List<NurseAccompanyOrder> response) {
                super.onNext(response);
                //通知加载完成
                listview.stopRefresh();
                listview.stopLoadMore();
                if (response != null && response.size() > 0) {
                    list_no_data_lay.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                    if (page == 1) {
                        orders.clear();
                    }
                    orders.addAll(response);
                    adapter.setOrders(orders);
                    adapter.notifyDataSetChanged();
                    if (response != null && response.size() >= 10) {
                        listview.setPullLoadEnable(true);
                    } else {
                        listview.setPullLoadEnable(false);
                    }
                } else {
                    if (page == 1) {
                        listview.setVisibility(View.GONE);
                        list_no_data_lay.setVisibility(View.VISIBLE);
                        list_no_data_imv.setImageResource(R.drawable.listnoview_order);
                        list_no_data_tv.setText("暂无订单！");
                        listview.setPullRefreshEnable(false);
                    }
                    listview.setPullLoadEnable(false);
                }

            }

        });
    }


    @Override
    protected void handleMessage2(Message message) {
        // position changes only when message.obj is set, so a message without obj acts on the row
        // from the previous message.
        if (message.obj != null) {
            position = (Integer) message.obj;
        }
        switch (message.what) {
            case 10026://取消订单
                action = "cancel";
                // The dialog is shown only while the host activity is not finishing. The confirm
                // listener reads position when it is clicked, not when the dialog is built.
                if (!getActivity().isFinishing()) {
                    dialog = DialogUtil.showTwoButtonDialogFull(hostActivity, 1, "", "确定要取消订单吗?", "取消",
                            "确定", new View.OnClickListener() {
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
                                    // Passes the row index and that row's order id; for example,
                                    // position 3 cancels the order whose id is
                                    // orders.get(3).getId().
                                    cancelOrder(position, orders.get(position).getId());
                                    dialog.dismiss();
                                }
                            });
                }
                break;
            case 10028://完结订单
                action = "sure";
                if (!getActivity().isFinishing()) {
                    dialog = DialogUtil.showTwoButtonDialogFull(hostActivity, 1, "", "确定要完结订单吗?", "取消",
                            "确定", new View.OnClickListener() {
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
                                    completeOrder(position, orders.get(position).getId());
                                    dialog.dismiss();
                                }
                            });
                }
                break;
            case 10003://删除订单
                action = "delete";
                if (!getActivity().isFinishing()) {
                    dialog = DialogUtil.showTwoButtonDialogFull(hostActivity, 1, "", "确定要删除订单吗?", "取消",
                            "确定", new View.OnClickListener() {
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
                                    deleteOrder(position, orders.get(position).getId());
                                    dialog.dismiss();

                                }
                            });
                }
                break;
            case 10006://查看订单详情
                AnalyticsHelper.sendEventAsync("peihushiOrderListVC_itemClick_DetailVC", "陪护师订单列表点击列表项事件");
                // Passes the id, the order object and its row index under "outside";
                // onActivityResult relies on "outside" coming back to update the right row.
                Intent intent = new Intent(hostActivity, NurseAccompanyOrderDetailActivity.class);
                intent.putExtra("orderId", orders.get(position).getId());
                intent.putExtra("order", orders.get(position));
                intent.putExtra("outside", position);
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next result replace the list instead of appending to it.
        page = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request, so loadOrders asks for the next page and
        // handleOrders appends the result.
        page++;
        loadOrders();
    }


    /**
     * The first argument receives the row index from handleMessage2, and only id is sent to the
     * server. On success the list reloads from page 1 so the changed order shows.
     */
    private void cancelOrder(Integer orderId, Integer id) {
        NetWorks.hospitalPojectOrderCancel(id, new BaseSubscriber<String>(hostActivity) {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                page = 1;
                loadOrders();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Same flow as cancelOrder but with the delete request. No onError is overridden, so failures
     * go to BaseSubscriber's own handling.
     */
    private void deleteOrder(Integer orderId, Integer id) {
        NetWorks.hospitalPojectOrderDelete(id, new BaseSubscriber<String>(hostActivity) {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                page = 1;
                loadOrders();
            }
        });
    }

    /**
     * Sends the complete request for id and, on success, reloads from page 1.
     */
    private void completeOrder(Integer orderId, Integer id) {
        NetWorks.hospitalPojectOrderSure(id, new BaseSubscriber<String>(hostActivity) {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                page = 1;
                loadOrders();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data are handled. If an order extra is present, it replaces the
        // row at "outside", which defaults to 0 when that extra is absent. If it is not present,
        // the whole list reloads from page 1.
        if (data != null) {
            NurseAccompanyOrder order = (NurseAccompanyOrder) data.getSerializableExtra("order");
            Integer outside = data.getIntExtra("outside", 0);
            if (order == null) {
                onRefresh();
            } else {
                orders.set(outside, order);
                adapter.setOrders(orders);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
