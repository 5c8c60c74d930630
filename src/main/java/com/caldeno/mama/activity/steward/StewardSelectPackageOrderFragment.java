/*
 * Shows a paged list of package orders in a pull-to-load RecyclerView, with an empty-state layout
 * when the first page is empty or fails. onCreateView binds the views, registers with EventBus and
 * calls setupList, which wires the adapter and listener and then loads page 1. Refresh, load-more
 * and any posted StewardOrder event each set pageNum and call loadOrders, whose callbacks append
 * to or replace the shared orders list. Views are unbound in onDestroyView while the EventBus
 * registration lasts until onDestroy, so the callbacks check recyclerLoadmore for null before
 * touching views.
 */
package com.caldeno.mama.activity.steward;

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
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter_recycle.StewardOrderListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.StewardOrder;
import com.caldeno.mama.util.LogUtil;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class StewardSelectPackageOrderFragment extends BaseFragment {

    /*无数据时显示-图片*/
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    /*无数据时显示-标题*/
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    /*无数据时显示-布局*/
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    /**
     * The list widget; it starts with pull refresh disabled and its load-more state is switched on
     * or off after every response.
     */
    @BindView(R.id.recycler_loadmore)
    PullLoadMoreRecyclerView recyclerLoadmore;

    private StewardOrderListAdapter adapter;
    private Context context;
    /**
     * Backing list for every page loaded so far; the adapter receives this same instance through
     * setOrders, and later pages are appended to it in place.
     */
    private List<StewardOrder> orders;
    Unbinder unbinder;
    /**
     * 1-based page number sent to the server; it is reset to 1 on refresh or event and incremented
     * on load-more.
     */
    private int pageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_loadmorerecyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // The guard avoids registering twice, because onCreateView can run again for the same
        // fragment while the registration made earlier lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // Recreated on each view creation, so a rebuilt view starts empty until page 1 arrives.
        orders = new ArrayList<>();

        setupList();
        return view;
    }

    /**
     * Any StewardOrder posted on EventBus reloads from page 1; the event's contents are ignored.
     */
    @Subscribe
    public void onEventMainThread(StewardOrder order) {
        pageNum = 1;
        loadOrders();
    }

    private void setupList() {

        adapter = new StewardOrderListAdapter(context);
        // The layout manager is set before the adapter so rows can be measured as soon as data
        // arrives.
        recyclerLoadmore.setLinearLayout();
        recyclerLoadmore.setAdapter(adapter);
        recyclerLoadmore.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                loadOrders();
            }
        });
        // Pull refresh stays disabled until the first response; onNext turns it back on.
        recyclerLoadmore.setPullRefreshEnable(false);
        loadOrders();
    }

    /*获取订单列表 */
    private void loadOrders() {
        // Requests the page in pageNum; both callbacks read pageNum when the response arrives, so
        // they use its value at that time.
        NetWorks.stewardOrderSuitList(pageNum, new BaseSubscriber<List<StewardOrder>>(context) {
            @Override
            public void onNext(List<StewardOrder> stewardOrders) {
                super.onNext(stewardOrders);
                // The response can arrive after onDestroyView has nulled the bound views, in which
                // case nothing is updated.
                if (recyclerLoadmore == null)
                    return;
                recyclerLoadmore.setPullLoadMoreCompleted();
                recyclerLoadmore.setPullRefreshEnable(true);

                // A non-null, non-empty list whose first element is not null counts as data;
                // anything else falls through to the empty case.
                if (stewardOrders != null && stewardOrders.size() > 0 && stewardOrders.get(0) != null) {
                    recyclerLoadmore.setVisibility(View.VISIBLE);
                    listNoDataLay.setVisibility(View.GONE);

                    // oldSize is taken before clear so a refresh over existing rows can be told
                    // apart from a first fill.
                    int oldSize = orders.size();
                    if (pageNum == 1)
                        orders.clear();
                    orders.addAll(stewardOrders);
                    adapter.setOrders(orders);
                    // Example: a refresh with 10 rows shown and 10 returned calls
                    // notifyDataSetChanged. A first fill, or page 3 adding 10 rows to 20, notifies
                    // inserts at positions 20 to 29, i.e. from orders.size() minus the new count
                    // up to size minus one.
                    if (pageNum == 1 && oldSize > 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        for (int i = orders.size() - stewardOrders.size(); i < orders.size(); i++) {
                            adapter.notifyItemInserted(i);
                        }
                    }
                    // A page with fewer than 10 rows is treated as the last one, so load-more is
                    // disabled; a full page of 10 keeps it enabled.
                    if (stewardOrders.size() < 10) {
                        recyclerLoadmore.setPushRefreshEnable(false);
                    } else {
                        recyclerLoadmore.setPushRefreshEnable(true);
                    }
                } else {
                    // An empty later page leaves the rows already shown; only an empty first page
                    // switches to the no-data layout.
                    if (pageNum == 1) {
                        //显示无数据界面
                        recyclerLoadmore.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                        listNoDataImv.setImageResource(R.drawable.listnoview_search);
                        listNoDataTv.setText("暂无内容~");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log(e.toString());
                // After a failure both gestures are disabled, so only a posted StewardOrder event
                // can start another load until a later response succeeds.
                if (recyclerLoadmore != null) {
                    recyclerLoadmore.setPullLoadMoreCompleted();
                    recyclerLoadmore.setPushRefreshEnable(false);
                    recyclerLoadmore.setPullRefreshEnable(false);
                    if (pageNum == 1) {
                        recyclerLoadmore.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                        listNoDataImv.setImageResource(R.drawable.listnoview_search);
                        listNoDataTv.setText("暂无内容~");
                    }
                }
            }
        });
    }

    /**
     * No messages are handled here.
     */
    @Override
    protected void handleMessage2(Message msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; the view may already be gone by now.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is what the null checks in the loadOrders callbacks
        // rely on.
        unbinder.unbind();
    }
}
