/*
 * Loads two kinds of collection list into one pull-to-refresh XListView, shops through
 * NetWorks.getStoreCollectionList or goods through NetWorks.getGoodsCollectionList, and shows an
 * empty-state layout when nothing comes back. onCreateView starts in shop mode at page 1, sends a
 * page-view event and registers with EventBus. Handler messages 1191 and 1192 switch modes by
 * replacing the backing list, adapter and title, then reload. Pull-to-refresh, load-more and the
 * StoreCollectionRefresh event all reset or advance the shared pageNumber and pick a loader by
 * showingShops. Each loader's callback either replaces or appends the rows and decides whether
 * load-more stays enabled.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter.MyCollectionAdapter;
import com.caldeno.mama.adapter.StoreListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ShopGoodsList;
import com.caldeno.mama.bean.ShoppingShop;
import com.caldeno.mama.bean.StoreCollectionRefresh;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.TopRightView;
import com.caldeno.mama.widget.XListView;
import com.caldeno.mama.widget.popup.TopSelectPopup;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Implements XListViewListener so the list's pull gestures call onRefresh and onLoadMore on this
 * fragment directly.
 */
public class MyStoreCollectionFragment extends BaseFragment implements XListView.XListViewListener {
    private View rootView;
    private Context hostActivity;
    private XListView listView;
    private List<ShoppingShop> shopList;
    StoreListAdapter shopAdapter;
    private List<ShopGoodsList> goodsList;
    MyCollectionAdapter goodsAdapter;
    /**
     * 1-based page index sent with every request: set to 1 before each full reload and incremented
     * by onLoadMore. The callbacks read it to tell a first page, which replaces rows and may show
     * the empty state, from a later page, which appends.
     */
    private int pageNumber = 1;
    private TopRightView topRightView;
    private TopSelectPopup popupWindow;
    /**
     * True while shops are shown. It is set to false only in the 1192 branch, which creates
     * goodsList and goodsAdapter first, so the goods path never runs while they are unset.
     */
    boolean showingShops = true;

    private View noDataLayout;
    private ImageView noDataImage;
    private TextView noDataText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_account_mycollection, container, false);
        initViews(rootView);
        initListeners();
        shopList = new ArrayList<>();    //初始化商城集合
        shopAdapter = new StoreListAdapter(handler, hostActivity);
        listView.setAdapter(shopAdapter);
        pageNumber = 1;
        // Shop mode is the starting mode, so the first shop page is requested here.
        loadShopCollection();

        AnalyticsHelper.sendPageViewAsync("myCollectionShopVC","我的收藏商城界面");
        // onCreateView can run again on the same instance when the view is rebuilt, but
        // unregistering happens only in onDestroy. The guard is needed because EventBus throws if
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe//订阅者处理事件
    public void onEventMainThread(StoreCollectionRefresh event){
        // A refresh event reloads whichever mode is showing, starting again from page 1.
        pageNumber = 1;
        if (showingShops)
            loadShopCollection();
        else
            loadGoodsCollection();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListeners() {
        // Pull-to-refresh starts enabled. Load-more stays off until a page returns at least 10
        // items.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        topRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A new popup is built on each click and is handed this fragment's handler and
                // context.
                popupWindow = new TopSelectPopup(handler, hostActivity, true);
                // When the popup is a PopupWindow, the drop-down is shown through VdsAgent so the
                // analytics SDK records it. Otherwise the popup's own showAsDropDown is called.
                if (!(popupWindow instanceof PopupWindow)) {
                    popupWindow.showAsDropDown(topRightView, 0, 0);
                } else {
                    VdsAgent.showAsDropDown((PopupWindow) popupWindow, topRightView, 0, 0);
                }
            }
        });
    }

    private void initViews(View rootView) {
        listView = (XListView) rootView.findViewById(R.id.lv_frag);
        topRightView = (TopRightView) rootView.findViewById(R.id.top_middle);

        noDataLayout = rootView.findViewById(R.id.list_no_data_lay);
        noDataImage = (ImageView) noDataLayout.findViewById(R.id.list_no_data_imv);
        noDataText = (TextView) noDataLayout.findViewById(R.id.list_no_data_tv);
        // The initial title is the shop label, matching the initial true value of showingShops.
        topRightView.setTitleLimited("商铺" , 2);
    }

    @Override
    protected void handleMessage2(Message msg) {
        // 1191 switches to shops and 1192 to goods. Each branch resets to page 1, updates the
        // title, and replaces both the list and the adapter before loading, so the old mode's rows
        // disappear at once instead of when the response arrives.
        switch (msg.what) {
            case 1191:
                showingShops = true;
                pageNumber = 1;
                topRightView.setTitleLimited("商铺" , 2);
                shopList = new ArrayList<ShoppingShop>();
                shopAdapter = new StoreListAdapter(handler, hostActivity);
                listView.setAdapter(shopAdapter);
                loadShopCollection();
                break;

            case 1192:
                showingShops = false;
                pageNumber = 1;
                topRightView.setTitleLimited("商品" , 2);
                goodsList = new ArrayList<ShopGoodsList>();
                goodsAdapter = new MyCollectionAdapter(handler, hostActivity);
                listView.setAdapter(goodsAdapter);
                loadGoodsCollection();
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNumber =1;
        if (showingShops)
            loadShopCollection();
        else
            loadGoodsCollection();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request so the callbacks see a number above 1 and append
        // instead of replacing.
        pageNumber = pageNumber + 1;
        if (showingShops)
            loadShopCollection();
        else
            loadGoodsCollection();
    }

    /**
     * Requests the current pageNumber of collected shops. The anonymous subscriber below handles
     * both success and failure.
     */
    public void loadShopCollection() {
        NetWorks.getStoreCollectionList(pageNumber, new BaseSubscriber(hostActivity) {
            @Override
            public void onNext(Object o) {
                List<ShoppingShop> list = (List<ShoppingShop>) o;
                onShopsLoaded(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both indicators are stopped because either a pull-refresh or a load-more may
                // have started this request.
                listView.stopRefresh();
                listView.stopLoadMore();
                // Only a failed first page swaps the list for the empty-state layout. A failed
                // later page keeps the rows already shown.
                if (pageNumber == 1) {
                    listView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    noDataImage.setImageResource(R.drawable.ph_shopcart_enpty);
                    noDataText.setText("暂无收藏！");
                }
                listView.setPullLoadEnable(false);
            }

            public void onShopsLoaded(List<ShoppingShop> list) {
                // Lets BaseSubscriber's own onNext run before the view is updated.
                super.onNext(list);
                listView.stopRefresh();
                listView.stopLoadMore();
                if(list != null && list.size()>0) {
                    noDataLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // Page 1 replaces the rows and later pages append: pages of 10 and then 4
                    // leave 14 shops in shopList.
                    if(pageNumber==1) {
                        shopList.clear();
                    }
                    shopList.addAll(list);
                    shopAdapter.setShops(shopList);
                    shopAdapter.notifyDataSetChanged();
                    // A full page suggests more may follow. A page of 10 enables load-more and a
                    // page of 4 disables it.
                    if (list!= null && list.size() >= 10) {
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                } else {
                    // An empty first page shows the empty state and also turns pull-to-refresh
                    // off. An empty later page only turns load-more off.
                    if (pageNumber == 1) {
                        listView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.drawable.ph_shopcart_enpty);
                        noDataText.setText("暂无收藏！");
                        listView.setPullRefreshEnable(false);
                    }
                    listView.setPullLoadEnable(false);
                }
            }
        });
    }

    /**
     * Follows the same flow as loadShopCollection but for goods, filling goodsList and
     * goodsAdapter, which exist only after message 1192.
     */
    private void loadGoodsCollection() {
        NetWorks.getGoodsCollectionList(pageNumber, new BaseSubscriber(hostActivity) {
            @Override
            public void onNext(Object o) {
                List<ShopGoodsList> list = (List<ShopGoodsList>) o;
                onGoodsLoaded(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                listView.stopRefresh();
                listView.stopLoadMore();
                if (pageNumber == 1) {
                    listView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    noDataImage.setImageResource(R.drawable.ph_shopcart_enpty);
                    noDataText.setText("暂无收藏！");
                }
                listView.setPullLoadEnable(false);
            }

            public void onGoodsLoaded(List<ShopGoodsList> list) {
                super.onNext(list);
                listView.stopRefresh();
                listView.stopLoadMore();
                if(list != null && list.size()>0) {
                    noDataLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    // Page 1 replaces goodsList and later pages append to it.
                    if(pageNumber==1) {
                        goodsList.clear();
                    }
                    goodsList.addAll(list);
                    goodsAdapter.setGoods(goodsList);
                    goodsAdapter.notifyDataSetChanged();
                    // The same threshold of 10 decides whether load-more stays on for goods.
                    if (list!= null && list.size() >= 10) {
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                } else {
                    // As with shops, an empty first page disables pull-to-refresh along with
                    // load-more.
                    if (pageNumber == 1) {
                        listView.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                        noDataImage.setImageResource(R.drawable.ph_shopcart_enpty);
                        noDataText.setText("暂无收藏！");
                        listView.setPullRefreshEnable(false);
                    }
                    listView.setPullLoadEnable(false);
                }
            }
        });
    }
}
