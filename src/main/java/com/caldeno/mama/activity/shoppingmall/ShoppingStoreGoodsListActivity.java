/*
 * Shows one store's goods as a paged list with pull-to-refresh and load-more. The intent's type
 * extra picks the mode: "virtual" gives a single-column list backed by ShopGoodsAdapter, and any
 * other value, including a missing extra, gives a two-column grid backed by ShopGoodsAdapter2. The
 * refresh and load-more callbacks set pageNum and call loadGoods, which requests that page for
 * storeId and type. The result is merged into goodsList, the list handed to whichever adapter is
 * active. onCreate binds views before initView and reads type before the first loadGoods, and both
 * orders are required.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.ShopGoodsAdapter2;
import com.caldeno.mama.adapter_recycle.ShopGoodsAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ShopGoodsList;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.view.LoadMoreRecycler;
import com.caldeno.mama.widget.MyTitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class ShoppingStoreGoodsListActivity extends BaseActivity implements
        LoadMoreRecycler.OnLoadMoreListener2, MyTitleView.LeftBtnListener {

    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.recycler_loadmore)
    PullLoadMoreRecyclerView rcv_list;
    private Context                             context;
    private Intent                              intent;
    /**
     * Read from the intent in onCreate. "virtual" selects service mode, and the same value is sent
     * with every page request.
     */
    private String                              type;
    /**
     * Defaults to 0 when the intent has no storeId extra.
     */
    private int                                 storeId;
    /**
     * Only the adapter matching type is created and the other stays null. Every use of an adapter
     * sits behind the same "virtual" test.
     */
    ShopGoodsAdapter serviceAdapter;
    ShopGoodsAdapter2 goodsAdapter;
    /**
     * Holds the items of all pages loaded so far. The same list object is passed to the active
     * adapter after each merge.
     */
    List<ShopGoodsList> goodsList;
    /**
     * Page numbers start at 1. Both onRefresh callbacks reset the page to 1, and
     * load-more increments it before requesting.
     */
    private Integer                             pageNum  = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loadmorerecyclerview);
        context = this;
        // Binding must come before initView, which calls methods on mMyTitleView.
        ButterKnife.bind(this);
        intent = getIntent();
        initView();
        type = intent.getStringExtra("type");
        storeId = intent.getIntExtra("storeId", 0);
        goodsList = new ArrayList<>();
        if ("virtual".equals(type)){
            mMyTitleView.setTitle("服务列表");
            rcv_list.setLinearLayout();
            serviceAdapter = new ShopGoodsAdapter(context , handler);
            rcv_list.setAdapter(serviceAdapter);
        } else {
            mMyTitleView.setTitle("产品列表");
            rcv_list.setGridLayout(2);
            goodsAdapter = new ShopGoodsAdapter2(context , handler);
            rcv_list.setAdapter(goodsAdapter);
        }

        rcv_list.setFooterViewText("正在加载，请稍后.....");
        rcv_list.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadGoods();
            }

            @Override
            public void onLoadMore() {
                pageNum ++;
                loadGoods();
            }
        });

        // The first page is requested directly at startup, with no refresh gesture needed.
        loadGoods();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page-view event sent on each resume is chosen by the same type test that chose the
        // layout.
        if ("virtual".equals(type)) {
            AnalyticsHelper.sendPageViewAsync("productDetailVCEnterActsListVC",
                    "由产品详情进入的活动列表");
        } else {
            AnalyticsHelper.sendPageViewAsync("productDetailVCEnterProductsListVC",
                    "由产品详情进入的产品列表");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void loadGoods(){
        NetWorks.goodsList(this.storeId, pageNum, type,new BaseSubscriber<List<ShopGoodsList>>(context) {
            @Override
            public void onNext(List<ShopGoodsList> goods) {
                onGoodsLoaded(goods);
            }

            public void onGoodsLoaded(List<ShopGoodsList> goods) {
                super.onNext(goods);
                // The loading indicator is stopped and pull-to-refresh re-enabled for every
                // response, even an empty one. This also undoes onError having disabled it.
                rcv_list.setPullLoadMoreCompleted();
                rcv_list.setPullRefreshEnable(true);
                // An empty or null list, or one whose first entry is null, leaves goodsList and
                // the adapter untouched, and the load-more setting keeps its previous value.
                if (goods != null && goods.size() > 0 && goods.get(0) != null){
                    // The size before this page is merged. A page-1 response on a list that
                    // already holds items is a refresh, so the old items are cleared and the whole
                    // adapter is redrawn.
                    int acrtionIndex = goodsList.size();
                    if (pageNum == 1){
                        goodsList.clear();
                    }
                    goodsList.addAll(goods);
                    if ("virtual".equals(type)){
                        serviceAdapter.setGoodsList(goodsList);
                        if (pageNum == 1 && acrtionIndex > 0){
                            serviceAdapter.notifyDataSetChanged();
                        } else
                        for (int i = goodsList.size() - goods.size(); i < goodsList.size(); i++) {
                            serviceAdapter.notifyItemInserted(i);
                        }
                    } else {
                        goodsAdapter.setGoods(goodsList);
                        if (pageNum == 1 && acrtionIndex > 0){
                            goodsAdapter.notifyDataSetChanged();
                        } else
                        for (int i = goodsList.size() - goods.size(); i < goodsList.size(); i++) {
                            goodsAdapter.notifyItemInserted(i);
                        }
                    }
                    // a page shorter than 10 items means there is nothing more to load
                    if (goods.size() < 10){
                        rcv_list.setPushRefreshEnable(false);
                    } else {
                        rcv_list.setPushRefreshEnable(true);
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                rcv_list.setPullLoadMoreCompleted();
                // A failed request disables both pull-to-refresh and load-more. The next
                // successful response re-enables only pull-to-refresh.
                rcv_list.setPushRefreshEnable(false);
                rcv_list.setPullRefreshEnable(false);
                LogUtil.log(e.toString());
            }
        });
    }

    @Override
    protected void initView() {
        // Shows the title bar with only a left back button, whose taps arrive at onLeftClick.
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }



    @Override
    public void onRefresh() {
        // Performs the same reset as the pull listener's onRefresh, for refreshes reported through
        // LoadMoreRecycler.OnLoadMoreListener2.
        pageNum = 1;
        loadGoods();
    }

    @Override
    public void onLeftClick() {
        finish();
    }

}
