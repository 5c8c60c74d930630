/*
 * Shows the shipment tracking of one goods order in a RecyclerView under a back-button title bar.
 * After the views are set up, a single request fetches the logistics record. The goods image from
 * the intent is copied onto that record before it goes to the adapter, which draws the header and
 * the tracking steps. A loading dialog covers the request until it succeeds or fails.
 */
package com.caldeno.mama.activity.account;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter_recycle.ShopingOrderLogisticsAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ServerOrderLogistics;
import com.caldeno.mama.widget.MyTitleView;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Shipment of a goods order: extras "id" (the order id) and "image" (the goods picture shown in
 * the header, which the logistics answer does not carry).
 */
public class ServerOrderLogisticsActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    /**
     * Created in initView, which must run before initData fills it.
     */
    private ShopingOrderLogisticsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serverorderlogistics);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        MyTitleView titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setLeftBtnListener(this);
        titleView.setRightButtonVisibility(View.GONE);
        titleView.setTitle("查看物流");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopingOrderLogisticsAdapter(this, handler);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        // A missing "id" extra becomes 0, and the request is still sent with it.
        NetWorks.goodsOrderLogistics(getIntent().getIntExtra("id", 0), new BaseSubscriber<ServerOrderLogistics>(this) {
            @Override
            public void onNext(ServerOrderLogistics logistics) {
                super.onNext(logistics);
                dismissLoadingDialog();
                if (logistics != null) {
                    // Skipped for a null body, so the adapter may receive null.
                    logistics.setImage(getIntent().getStringExtra("image"));
                }
                adapter.setServerLogistics(logistics);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the list stays empty and no retry is offered.
                dismissLoadingDialog();
            }
        });
    }

    /**
     * The adapter is given the handler, but any messages it posts are ignored here.
     */
    @Override
    protected void onHandleMessage(Message msg) {
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
