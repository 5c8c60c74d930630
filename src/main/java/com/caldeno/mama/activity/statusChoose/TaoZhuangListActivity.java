/*
 * Shows a grid of VipHome.Suit items loaded in one request from NetWorks.getPersonalList.
 * Pull-to-refresh reloads the whole list, with no paging. onCreate binds the views and sets
 * context, then initViews builds the adapter, starts the first load and attaches the refresh
 * listener. Tapping a cell opens VipCustomizeActivity with that Suit as an extra.
 */
package com.caldeno.mama.activity.statusChoose;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.vip.VipCustomizeActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.VipHome;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 套装服务
 */

public class TaoZhuangListActivity extends BaseActivity {

    @BindView(R.id.mTitleTaoZhuang)
    MyTitleView mTitleTaoZhuang;
    @BindView(R.id.mRvTaozhuang)
    GridView mRvTaozhuang;
    @BindView(R.id.mSrlTaozhuang)
    SwipeRefreshLayout mSrlTaozhuang;
    private GenericListAdapter<VipHome.Suit> adapter;
    /**
     * Passed to BaseSubscriber in loadSuits, so it must be set before the first load.
     */
    private Context context;

    @Override
    protected void initView() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taozhuang_list);
        ButterKnife.bind(this);
        this.context = this;
        initViews();
    }

    private void initViews() {
        mTitleTaoZhuang.setTitle("套装服务");
        mTitleTaoZhuang.setLeftBackGround(R.drawable.red_back);
        mTitleTaoZhuang.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // Starts with no data. showSuits fills it, and convert binds each cell from its Suit.
        adapter = new GenericListAdapter<VipHome.Suit>(this, null, R.layout
                .item_personal_tailor_list) {
            @Override
            public void convert(ItemHolder holder, final VipHome.Suit suit) {
                loadImage((SimpleDraweeView) holder.findView(R.id.mIvPersonal), suit.getImage());
                // A null name or title is shown as an empty string instead of the text "null".
                holder.setText(R.id.mIvPersonalName, suit.getName() == null ? "" : suit.getName());
                holder.setText(R.id.mIvPersonalContent, suit.getTitle() == null ? "" : suit.getTitle());
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TaoZhuangListActivity.this, VipCustomizeActivity
                                .class);
                        // putExtra accepts the Suit only because it is Serializable or Parcelable;
                        // VipCustomizeActivity reads it under this key.
                        intent.putExtra(VipCustomizeActivity.EXTRA_CUSTOMIZE_TYPE, suit);
                        startActivity(intent);
                    }
                });
            }

        };
        mRvTaozhuang.setAdapter(adapter);
        mRvTaozhuang.setFocusable(false);
        // The first load starts before the refresh listener is attached. It does not go through
        // onRefresh.
        loadSuits();
        mSrlTaozhuang.setColorSchemeColors(ContextCompat.getColor(this
                , R.color.deeppink));
        mSrlTaozhuang.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadSuits();
            }
        });
    }

    private void loadSuits() {
        NetWorks.getPersonalList(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onSuits((List<VipHome.Suit>) o);
            }

            public void onSuits(List<VipHome.Suit> suits) {
                super.onNext(suits);
                // A null result keeps the previous grid. An empty list replaces it with an empty
                // grid.
                if (suits != null) {
                    showSuits(suits);
                }
                // The spinner is stopped on success and on error, so a refresh never stays
                // spinning.
                if (mSrlTaozhuang != null && mSrlTaozhuang.isRefreshing()) {
                    mSrlTaozhuang.setRefreshing(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mSrlTaozhuang != null && mSrlTaozhuang.isRefreshing()) {
                    mSrlTaozhuang.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Replaces all of the adapter's data rather than appending, then redraws the grid.
     */
    private void showSuits(List<VipHome.Suit> suits) {
        adapter.setData(suits);
        adapter.notifyDataSetChanged();
    }

}
