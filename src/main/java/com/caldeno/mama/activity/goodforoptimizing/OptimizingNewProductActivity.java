/*
 * Loads the shop home for the saved city and lists its new goods in a pull-to-refresh list, or
 * shows an empty-state panel when there are none or the request fails. onCreate calls initView
 * before initData because the request callbacks use the list and adapter that initView creates.
 * Each refresh reruns the same request. Success and error both stop the refresh spinner and then
 * hand the goods to showGoods, the only place that switches between the list and the empty panel.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SearchActivity;
import com.caldeno.mama.adapter.ShopGoodsAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.OptimizingResult;
import com.caldeno.mama.bean.ShopGoodsList;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.XListView;

import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 最新上新: every new goods item of the shop home (OptimizingFragment shows the first two).
 */
public class OptimizingNewProductActivity extends BaseActivity implements View.OnClickListener {
    private XListView xlContent;
    private View listNoDataLay;
    private ShopGoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimizingtimedspecials);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tvTitle)).setText("最新上新");
        findViewById(R.id.bcak).setOnClickListener(this);
        findViewById(R.id.ivGouwuche).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        listNoDataLay = findViewById(R.id.list_no_data_lay);
        xlContent = (XListView) findViewById(R.id.xlContent);
        adapter = new ShopGoodsAdapter(this, handler);
        xlContent.setAdapter(adapter);
        // Paging is off, so only pull-to-refresh fires here; it reruns initData, which replaces
        // the whole list, and onLoadMore stays empty.
        xlContent.setPullLoadEnable(false);
        xlContent.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                initData();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    protected void initData() {
        // An unset city falls back to 杭州市 through the default. A stored empty string falls back
        // through the isEmpty check below, so the request always gets a city name.
        String city = MyApplication.prefs.getString("city", "杭州市");
        NetWorks.storeHome1(StringUtils.isEmpty(city) ? "杭州市" : city, "", "", new BaseSubscriber<OptimizingResult>(this) {
            @Override
            public void onNext(OptimizingResult result) {
                super.onNext(result);
                xlContent.stopRefresh();
                showGoods(result.getNewTops());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                xlContent.stopRefresh();
                // Passing null hides the list and shows the empty panel. Goods already in the
                // adapter from an earlier load stay there but are not visible.
                showGoods(null);
            }
        });
    }

    private void showGoods(List<ShopGoodsList> goods) {
        // Null and an empty list are treated the same. For example, zero goods hides the list and
        // shows the no-data picture and text, while two goods show the list and replace the
        // adapter's data.
        boolean empty = goods == null || goods.isEmpty();
        xlContent.setVisibility(empty ? View.GONE : View.VISIBLE);
        listNoDataLay.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            ((ImageView) findViewById(R.id.list_no_data_imv)).setImageResource(R.drawable.listnoview_jilu);
            ((TextView) findViewById(R.id.list_no_data_tv)).setText("暂无内容！");
        } else {
            adapter.setGoods(goods);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bcak:
                finish();
                break;
            case R.id.ivGouwuche:
                launchActivity(ShopcartActivity.class);
                break;
            case R.id.search:
                launchActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }
}
