/*
 * Shows a store's name and address and offers a navigate button that hands the store's coordinates
 * to an installed map app through a geo URI. The store is read from the intent in onCreate before
 * initView uses it, so initView depends on that order.
 */
package com.caldeno.mama.activity.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.ShopStoreBase;

/**
 * A store's place: its name and address, and a hand-off of its coordinates to a map app. Started
 * with the store under "store" (ShoppingStoreDetailActivity).
 */
public class MapActivity extends BaseActivity {
    private ShopStoreBase store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        store = (ShopStoreBase) getIntent().getSerializableExtra("store");
        initView();
    }

    @Override
    protected void initView() {
        findViewById(R.id.bcak).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTextSafe((TextView) findViewById(R.id.tv_name), store.getName());
        setTextSafe((TextView) findViewById(R.id.tv_address), store.getAddressStr());
        View navigate = findViewById(R.id.btn_navigate);
        // The button is shown only when both coordinates are present, so the click handler never
        // runs with a missing value.
        navigate.setVisibility(store.getDimension() != null && store.getLongitude() != null ? View.VISIBLE : View.GONE);
        navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The geo URI takes latitude first, so getDimension is used as latitude. For
                // example, 30.2 and 120.1 give geo:30.2,120.1?q=30.2,120.1(name). The name is
                // encoded so spaces or brackets in it do not break the URI.
                String point = store.getDimension() + "," + store.getLongitude();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(store.getName()) + ")"));
                // Checking resolveActivity first means a phone with no app for the URI gets a
                // toast instead of the exception startActivity would throw.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    showToast("未找到地图应用");
                }
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }

    @Override
    protected void initData() {
    }
}
