/*
 * Paged list of packages fetched with shoppingshowMoreYanChoose, ten per page. onCreate sets up
 * the adapter and listeners in initView, then loadData requests page 1. XListView's pull-down
 * resets pageNum to 1, and its load-more adds 1, before each calls loadData again. A reply for
 * page 1 replaces the list, later pages append, and load-more stays enabled only after a full
 * page. If page 1 fails or comes back null, the list is hidden and an empty-state message is
 * shown. Tapping an item copies its url, id, title and image into a ShoppingRecommend and opens
 * the detail screen with it.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SearchActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ShoppingRecommend;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class OptimizingSelectPackageActivity extends BaseActivity {
    @BindView(R.id.bcak)
    ImageView bcak;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.ivGouwuche)
    ImageView ivGouwuche;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.xlContent)
    XListView xlContent;
    private Context context;
    /**
     * The same list instance is passed to the adapter and handed back through replaceData after
     * every change.
     */
    private List<StewardIndexMeals> dataList;
    private GenericListAdapter<StewardIndexMeals> adapter;
    private int pageNum = 1;
    /**
     * Page size sent with each request, and also the threshold for whether another page may exist.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimizingtimedspecials);
        ButterKnife.bind(this);
        context = this;
        dataList = new ArrayList<>();
        // initView must run first, since it creates the adapter that the reply handlers update.
        initView();
        loadData();
    }

    private void loadData() {
        NetWorks.shoppingshowMoreYanChoose(pageNum, pageSize, new BaseSubscriber(context) {
            @Override
            public void onNext(Object object) {
                handleData((List<StewardIndexMeals>) object);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Both indicators are stopped on any failure, because the request may have come
                // from either gesture.
                xlContent.stopRefresh();
                xlContent.stopLoadMore();
                // Only a failed first page swaps in the empty state; a failed later page keeps the
                // rows already shown.
                if (pageNum == 1) {
                    xlContent.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);
                    listNoDataImv.setImageResource(R.drawable.listnoview_jilu);
                    listNoDataTv.setText("暂无内容！");
                }
                xlContent.setPullLoadEnable(false);
            }

            public void handleData(List<StewardIndexMeals> list) {
                super.onNext(list);
                xlContent.stopRefresh();
                xlContent.stopLoadMore();
                // An empty but non-null list still counts as data: the list stays visible and, on
                // page 1, becomes empty.
                if (list != null) {
                    xlContent.setVisibility(View.VISIBLE);
                    listNoDataLay.setVisibility(View.GONE);
                    if (pageNum == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(list);
                    adapter.replaceData(dataList);
                    // A short page means there is nothing more to load. For example, 10 rows on
                    // page 1 enable load-more, then 3 on page 2 give 13 rows and disable it.
                    if (list != null && list.size() >= pageSize) {
                        xlContent.setPullLoadEnable(true);
                    } else {
                        xlContent.setPullLoadEnable(false);
                    }
                } else {
                    if (pageNum == 1) {
                        xlContent.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                        listNoDataImv.setImageResource(R.drawable.listnoview_jilu);
                        listNoDataTv.setText("暂无内容！");
                    }
                    xlContent.setPullLoadEnable(false);
                }
            }
        });
    }

    @OnClick({R.id.bcak, R.id.ivGouwuche, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bcak:
                finish();
                break;
            case R.id.ivGouwuche:
                launchActivity(ShopcartActivity.class);
                break;
            case R.id.search:
                //搜索
                launchActivity(SearchActivity.class);
                break;
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {
        tvTitle.setText("妈咪严选");
        adapter = new GenericListAdapter<StewardIndexMeals>(context, dataList, R.layout.item_optimizingselectpackage) {
            @Override
            public void convert(ItemHolder helper, final StewardIndexMeals item) {
                LinearLayout llAll = ((LinearLayout) helper.getItemView().findViewById(R.id.llAll));
                SimpleDraweeView sdvStewardLogo = ((SimpleDraweeView) helper.getItemView().findViewById(R.id.sdvStewardLogo));
                TextView tvStewardTitle = ((TextView) helper.getItemView().findViewById(R.id.tvStewardTitle));
                TextView tvStewardDesr = ((TextView) helper.getItemView().findViewById(R.id.tvStewardDesr));
                TextView tvPrice = ((TextView) helper.getItemView().findViewById(R.id.tvPrice));
                // The image is full screen width and 32/69 of that tall, in integer math: a 1080
                // px width gives 1080*32/69 = 500 px.
                loadResizedImage(sdvStewardLogo, item.getImage(), MyApplication.getScreenWidth(), MyApplication.getScreenWidth() * 32 / 69);
                setTextSafe(tvStewardTitle, item.getTitles());
                setTextSafe(tvStewardDesr, item.getDetails());
                setTextSafe(tvPrice, "￥" + item.getPrice());
                tvPrice.setVisibility(View.VISIBLE);
                llAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Builds the object the detail screen takes, from the tapped item captured
                        // by this listener.
                        ShoppingRecommend recommend = new ShoppingRecommend();
                        recommend.setKeyValue(item.getUrl());
                        recommend.setId(item.getId());
                        recommend.setTitle(item.getTitles());
                        recommend.setImage(item.getImage());
                        // 跳转
                        OptimizingYanxuanDeatilActivity.start(recommend);
                    }
                });
            }
        };
        xlContent.setAdapter(adapter);
        //给XListView设置监听
        xlContent.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // Pull-down restarts at page 1, so the reply replaces the list.
                pageNum = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Load-more requests the next page, which is appended.
                pageNum++;
                loadData();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
