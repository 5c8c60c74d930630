/*
 * Shows the store home screen: a RecyclerView filled from NetWorks.storeHome, under a toolbar with
 * back, search, cart and message buttons. onCreate binds the views, opens the loading dialog, and
 * sets up the adapter with both the list and the error view hidden. Each onResume reads the
 * location if fine-location permission is held, then reloads the home data. A successful load
 * shows the list, passes the result to the adapter and sets the cart icon. A failure shows the
 * no_data view, and tapping it retries the load. latitude, longitude and city are shared state
 * read by every load.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SearchActivity;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.goodforoptimizing.ShopcartActivity;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.adapter_recycle.ShopHomeRecyclerAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.JingWeiDu;
import com.caldeno.mama.bean.ShoppingResult;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.PermissionUtils;
import com.caldeno.mama.util.StringUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import retrofit2.converter.gson.BaseSubscriber;

public class ShopHomeActivity extends BaseActivity {

    @BindView(R.id. 	recyclerview)
    RecyclerView  recyclerView;
    @BindView(R.id.ll_toptitle)
    LinearLayout  ll_toptitle;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_search1)
    LinearLayout ll_search1;
    @BindView(R.id.iv_shoppingcard1)
    ImageView iv_shoppingcard1;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.no_data)
    View no_data;
    /**
     * latitude and longitude stay empty strings until onResume finds the location permission, so a
     * load without permission sends empty coordinates.
     */
    private String latitude="";
    private String longitude="";
    private String type="";
    /**
     * Read from prefs in onCreate with a fallback city; loadStoreHome applies the same fallback if
     * it is empty.
     */
    private String city;
    private Context context;
    ShopHomeRecyclerAdapter adapter;

    Intent intent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shophome);
        context=this;
        ButterKnife.bind(this);
        // Only showResult or onError closes this dialog, so the first load must reach one of them
        // for it to go away.
        showLoadingDialog();
        // Asks for the location permission when it is missing, and starts locating when it is granted.
        requestLocationPermission();
        // ButterKnife.bind above must run first, because initView sets a listener on the bound
        // no_data view.
        initView();
        type=getIntent().getStringExtra("type");
        city= MyApplication.prefs.getString("city", "杭州市");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter =new ShopHomeRecyclerAdapter(context);
        recyclerView.setAdapter(adapter);
        // Both start hidden; the callbacks in loadStoreHome decide which one appears.
        recyclerView.setVisibility(View.GONE);
        no_data.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The location is read on every resume, not only at creation, so a permission granted
        // while the user was away is used on return. getJingdu fills longitude and getWeidu fills
        // latitude, each turned into text by concatenation with an empty string.
        if (PermissionUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {//判断是否有权限
            JingWeiDu jingWeiDu= getCurrentLocation();
            longitude = jingWeiDu.getJingdu() + "";//经度
            latitude =jingWeiDu.getWeidu() + "";//纬度
        }
        LogUtil.log("dimension="+latitude);
        LogUtil.log("lat="+ longitude);
        // The home data is reloaded on every resume, so returning from the cart, search or
        // messages refreshes the screen.
        loadStoreHome();
        int orderCounts=0;//没有LIst，数量默认为0
        if (orderCounts>0){
            iv_message.setImageResource(R.drawable.store_message);

        }else {
            iv_message.setImageResource(R.drawable.store_message_no);

        }

        //购物车数量大于0时显示对应图标，否则显示默认图标
        int shoppingCount = MyApplication.prefs.getInt("shoppingCount",0);
        // This first icon comes from the cached shoppingCount pref; a successful load then
        // replaces it based on the server's cart count.
        if (shoppingCount>0){
            iv_shoppingcard1.setImageResource(R.drawable.store_gouwuche);
        }else {
            iv_shoppingcard1.setImageResource(R.drawable.store_gouwuche_no);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Location updates stop on every pause; onResume reads the location again before the next
        // load.
        stopLocation();
        AnalyticsHelper.sendPageViewAsync("myshVC","母婴生活页面" );//母婴生活页面

    }
    @Override
    protected void initView() {
        // A retry from this view reuses the current city and coordinates and does not reopen the
        // loading dialog.
        no_data.setOnClickListener(new View.OnClickListener() {//网络错误时的，点击事件：
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                loadStoreHome();
            }
        });

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }
    /**
     * Replaces the adapter's data and redraws the whole list before closing the loading dialog.
     */
    private void showResult(ShoppingResult result) {
        adapter.setResult(result);
        adapter.notifyDataSetChanged();
        dismissLoadingDialog();
    }
    /*
* 加载商城首页数据
* */
    private void loadStoreHome() {
        // When city is empty, the same fallback city used in onCreate is sent instead.
        NetWorks.storeHome(StringUtils.isEmpty(city)?"杭州市":city,longitude,latitude,new BaseSubscriber<ShoppingResult>(context) {
            @Override
            public void onNext(ShoppingResult  result) {
                super.onNext(result);
                no_data.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                showResult(result);
                // The server's cart count picks the icon: a count of 3 shows the filled cart, a
                // count of 0 the empty one.
                if(result.getShopGoodsCartCount()>0){
                    iv_shoppingcard1.setImageResource(R.drawable.store_gouwuche);
                }else{
                    iv_shoppingcard1.setImageResource(R.drawable.store_gouwuche_no);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // showResult is not reached on failure, so the dialog is closed here.
                dismissLoadingDialog();
                no_data.setVisibility(View.VISIBLE);
                LogUtil.log(e.toString());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_search1, R.id.iv_shoppingcard1, R.id.iv_message})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search1://母婴生活点击搜索框
                AnalyticsHelper.sendEventAsync("muYingLifeVCSearchClickEv", "母婴生活界面点击搜索框");
                intent=new Intent(context,SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_shoppingcard1:
                // The cart opens only when the isLogin pref is true; otherwise LoginActivity
                // starts, and nothing here opens the cart afterwards.
                if(MyApplication.prefs.getBoolean("isLogin", false)){
                    AnalyticsHelper.sendEventAsync("muYingLifeVCShopcartClickEv", "母婴生活界面点击购物车");
                    intent=new Intent(context, ShopcartActivity.class);
                    startActivity(intent);
                }else{
                    launchActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_message:
                AnalyticsHelper.sendEventAsync("muYingLifeVCMsgClickEv", "母婴生活界面点击消息");
                //点击进入消息列表
                intent=new Intent(context, MessageActivity.class);
                startActivity(intent);
                break;
        }
    }

}
