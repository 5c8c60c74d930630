/*
 * Shows a paged list of steward orders in a pull-to-refresh, load-more list, with an empty-state
 * view for the first page. pageNo is the shared cursor: refresh and any posted StewardOrder event
 * reset it to 1, load-more increments it, and loadOrders requests that page. The result is merged
 * into orders, the list handed to the adapter. A first page replaces the list, later pages append
 * to it, and a page shorter than 10 turns load-more off.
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

public class StewardOrderFragment extends BaseFragment {
    @BindView(R.id.recycler_loadmore)
    PullLoadMoreRecyclerView recyclerLoadmore;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    private Context context;
    private StewardOrderListAdapter adapter;
    Unbinder unbinder;
    /**
     * Page to request next; the value 1 makes the result replace the list instead of appending.
     */
    private int pageNo = 1;
    private List<StewardOrder> orders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_loadmorerecyclerview, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getActivity();
        // The guard avoids registering twice when the view is recreated while the fragment, which
        // stays registered until onDestroy, still lives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        orders = new ArrayList<>();
        initView();
        return view;
    }

    @Subscribe
    public void onEventMainThread(StewardOrder order) {
        pageNo = 1;
        loadOrders();
    }

    private void initView() {
        adapter = new StewardOrderListAdapter(context);
        recyclerLoadmore.setLinearLayout();
        recyclerLoadmore.setAdapter(adapter);
        recyclerLoadmore.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadOrders();
            }

            @Override
            public void onLoadMore() {
                pageNo = pageNo + 1;
                loadOrders();
            }
        });
        // Pull-to-refresh stays off until the first successful response turns it on.
        recyclerLoadmore.setPullRefreshEnable(false);
        loadOrders();
    }

    private void loadOrders() {
        NetWorks.stewardOrderList(pageNo, new BaseSubscriber<List<StewardOrder>>(context) {
            @Override
            public void onNext(List<StewardOrder> orders) {
                super.onNext(orders);
                // The response is dropped if the views were already unbound.
                if (recyclerLoadmore == null) {
                    return;
                }
                recyclerLoadmore.setPullLoadMoreCompleted();
                recyclerLoadmore.setPullRefreshEnable(true);
                // A list whose first element is null counts as empty.
                if (orders != null && orders.size() > 0 && orders.get(0) != null) {
                    recyclerLoadmore.setVisibility(View.VISIBLE);
                    listNoDataLay.setVisibility(View.GONE);
                    // Size before merging, used to choose between a full refresh and item inserts.
                    int count = StewardOrderFragment.this.orders.size();
                    if (pageNo == 1) {
                        StewardOrderFragment.this.orders.clear();
                    }
                    StewardOrderFragment.this.orders.addAll(orders);
                    adapter.setOrders(StewardOrderFragment.this.orders);
                    // Refreshing a non-empty list redraws everything; otherwise only the new tail
                    // is announced. For example, 20 orders held and 7 returned on page 3 gives
                    // inserts at positions 20 to 26, and a first load into an empty list inserts
                    // from 0.
                    if (pageNo == 1 && count > 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        for (int i = StewardOrderFragment.this.orders.size() - orders.size(); i < StewardOrderFragment.this.orders.size(); i++) {
                            adapter.notifyItemInserted(i);
                        }
                    }
                    // A page of fewer than 10 is taken as the last one.
                    if (orders.size() < 10) {
                        recyclerLoadmore.setPushRefreshEnable(false);
                    } else {
                        recyclerLoadmore.setPushRefreshEnable(true);
                    }
                } else {
                    // An empty later page leaves the shown list unchanged.
                    if (pageNo == 1) {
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
                if (recyclerLoadmore == null) {
                    return;
                }
                recyclerLoadmore.setPullLoadMoreCompleted();
                // After an error both gestures are turned off, and the list on screen stays unless
                // this was the first page.
                recyclerLoadmore.setPushRefreshEnable(false);
                recyclerLoadmore.setPullRefreshEnable(false);
                if (pageNo == 1) {
                    recyclerLoadmore.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);
                    listNoDataImv.setImageResource(R.drawable.listnoview_search);
                    listNoDataTv.setText("暂无内容~");
                }
            }
        });
    }

    @Override
    protected void handleMessage2(Message msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView. Because this runs in onDestroy and not
        // onDestroyView, events still reach the fragment while its view is gone, and the
        // callbacks' null check then skips the UI update.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
