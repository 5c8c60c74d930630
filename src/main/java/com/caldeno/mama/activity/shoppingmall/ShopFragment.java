/*
 * Shows the shop home page: a RecyclerView whose adapter renders a ShoppingResult fetched from the
 * server, under a header with search, cart and message buttons. onCreateView binds the views,
 * subscribes to EventBus and reads the saved city. onResume reads the location when permission is
 * granted and reloads the page on every resume. The cart icon is set first from a cached count in
 * preferences and then from the count the server returns. DataSynEvent posts switch the message
 * icon between its two images.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SearchActivity;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.goodforoptimizing.ShopcartActivity;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.adapter_recycle.ShopHomeRecyclerAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.JingWeiDu;
import com.caldeno.mama.bean.ShoppingResult;
import com.caldeno.mama.event.DataSynEvent;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.PermissionUtils;
import com.caldeno.mama.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * @ClassName ShopFragment
 * @Description 商城
 */
public class ShopFragment extends BaseFragment {

    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.mTxtSearchClickArea)
    TextView mTxtSearchClickArea;
    @BindView(R.id.iv_shoppingcard1)
    ImageView ivShoppingcard1;
    @BindView(R.id.ll_toptitle)
    LinearLayout llToptitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.mIvMsgImage)
    LinearLayout mIvMsgImage;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    Intent intent;
    ShopHomeRecyclerAdapter adapter;
    /**
     * Read from preferences each time the view is created, with a default city; loadStoreHome
     * falls back to the same city when it is empty.
     */
    private String city;

    @Override
    protected void handleMessage2(Message msg) {

    }

    /**
     * Registration with EventBus here is paired with unregistering in onDestroyView, not in
     * onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_shophome, container, false);
        unbinder=ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        city = MyApplication.prefs.getString("city","杭州市");
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ShopHomeRecyclerAdapter(context);
        recyclerview.setAdapter(adapter);
        return rootView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * A positive count shows the unread-message icon, and zero or less shows the plain one.
     */
    @Subscribe
    public void onEventMainThread(DataSynEvent event){
        if (event.getCount()>0){
            ivMessage.setImageResource(R.drawable.store_message_write);
        }else{
            ivMessage.setImageResource(R.drawable.store_message_no_write);
        }
    }

    /**
     * Empty until a location is read. They stay empty, or keep the last value read, when
     * permission is missing or no location is available.
     */
    private String latitude="";
    private String longitude="";

    @Override
    public void onResume() {
        super.onResume();
        // Coordinates are refreshed only with fine-location permission and a non-null location;
        // longitude comes from getJingdu and latitude from getWeidu.
        if(PermissionUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)){
            JingWeiDu jingweidu = BaseActivity.getCurrentLocation();
            if (jingweidu!=null){
                longitude=jingweidu.getJingdu()+"";
                latitude=jingweidu.getWeidu()+"";
            }
        }
        LogUtil.log("dimension="+latitude);
        LogUtil.log("lat="+longitude);
        loadStoreHome();
        // Shows the cart state from the cached count at once; handleResult later overwrites it
        // with the server's count.
        if(MyApplication.prefs.getInt("shoppingCount",0)>0) {
            ivShoppingcard1.setImageResource(R.drawable.store_gouwuche);
        } else {
            ivShoppingcard1.setImageResource(R.drawable.store_gouwuche_no);
        }
    }

    private void loadStoreHome() {
        // Sends city, longitude and latitude in that order, and handles the response in
        // handleResult through onNext.
        NetWorks.storeHome(StringUtils.isEmpty(city)?"杭州市":city,longitude,latitude,new BaseSubscriber(context){

            @Override
            public void onNext(Object o2) {
                handleResult((ShoppingResult) o2);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ShopFragment.this.dismissLoadingDialog();
                LogUtil.log(e.toString());
            }

            public void handleResult(ShoppingResult result) {
                super.onNext(result);
                // The response can arrive after onDestroyView has unbound the views and left
                // recyclerview null; returning here avoids touching them.
                if (recyclerview == null) {
                    return;
                }
                recyclerview.setVisibility(View.VISIBLE);
                showResult(result);
                if(result.getShopGoodsCartCount()>0) {
                    ivShoppingcard1.setImageResource(R.drawable.store_gouwuche);
                } else {
                    ivShoppingcard1.setImageResource(R.drawable.store_gouwuche_no);
                }
            }

        });
    }

    private void showResult(ShoppingResult result) {
        // The adapter gets the whole result and redraws every item.
        adapter.setResult(result);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * One handler serves the three header buttons, and the binding class wires each of them to it.
     */
    @OnClick({R.id.mTxtSearchClickArea, R.id.iv_shoppingcard1,R.id.mIvMsgImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTxtSearchClickArea://搜索
                AnalyticsHelper.sendEventAsync("muYingLifeVCSearchClickEv","母婴生活界面点击搜索框");
                intent=new Intent(context,SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_shoppingcard1://购物车
                // The cart needs the login flag in preferences. Without it the user goes to the
                // login screen and no analytics event is sent.
                if (MyApplication.prefs.getBoolean("isLogin",false)){
                    AnalyticsHelper.sendEventAsync("muYingLifeVCShopcartClickEv","母婴生活界面点击购物车");
                    intent=new Intent(context,ShopcartActivity.class);
                    startActivity(intent);
                }else{
                    navigateTo(LoginActivity.class);
                }
                break;
            case R.id.mIvMsgImage: //消息界面
                AnalyticsHelper.sendEventAsync("muYingLifeVCMsgClickEv","母婴生活界面点击消息");
                intent=new Intent(context,MessageActivity.class);
                startActivity(intent);
                break;
        }
    }

}
