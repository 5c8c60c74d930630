/*
 * Shows a paged, pull-to-refresh list of timed-deal goods and refreshes the countdown text on each
 * row once per second. onCreate binds the views, builds the list adapter through initView, issues
 * the first request for page 1, and starts a self-restarting one-second timer that only calls
 * notifyDataSetChanged. loadLimitGoods reads the shared page field to decide whether to replace or
 * append rows and whether more pages may follow. The list's refresh and load-more callbacks change
 * page before calling it again, and onDestroy stops the timer.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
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
import com.caldeno.mama.bean.ShopGoodsList;
import com.caldeno.mama.util.DateUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class OptimizingTimedSpecialsActivity extends BaseActivity {
    @BindView(R.id.xlContent)
    XListView xlContent;
    @BindView(R.id.bcak)
    ImageView bcak;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivGouwuche)
    ImageView ivGouwuche;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    /**
     * Restarted from its own onFinish, so it keeps running until onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Page 1 means a fresh load that replaces goodsList; higher values append.
     */
    private int page = 1;
    /**
     * Also the end-of-data threshold: a page with fewer items than this turns load-more off.
     */
    private int pageSize = 10;
    /**
     * Accumulates rows across pages and is handed to the adapter after each successful load.
     */
    private List<ShopGoodsList> goodsList;
    private GenericListAdapter<ShopGoodsList> goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bind must follow setContentView, because the bound views are looked up in the layout
        // set here.
        setContentView(R.layout.activity_optimizingtimedspecials);
        ButterKnife.bind(this);
        context = this;
        inflater = LayoutInflater.from(context);
        initView();
        goodsList = new ArrayList<>();
        // Runs again now that goodsList exists, building a fresh adapter and setting it and the
        // list listener on xlContent in place of the ones from the earlier call.
        initView();
        // Initial request uses page 1, so the first response clears and fills the list.
        loadLimitGoods();
        // refreshes the list every second so the remaining times stay current
        countDownTimer = new CountDownTimer(1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                goodsAdapter.notifyDataSetChanged();
                // Restarts the same timer after each one-second cycle, which makes it repeat; each
                // repeat redraws the rows and recomputes their remaining time.
                start();
            }
        }.start();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the restart loop, which would otherwise keep calling the adapter
        // after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    /**
     * 打开获取数据
     */
    private void loadLimitGoods() {
        //加载限时商品列表
        NetWorks.shoppingshowMoreLimitGoods(page, pageSize, new BaseSubscriber<List<ShopGoodsList>>(context) {
            @Override
            public void onNext(final List<ShopGoodsList> list) {
                super.onNext(list);
                // Both indicators are stopped whichever gesture started this request, since the
                // callback does not know which one it was.
                xlContent.stopRefresh();
                xlContent.stopLoadMore();
                // Any non-null result, even an empty one, shows the list; an empty first page
                // yields an empty list with load-more off, because 0 < 10.
                if (null != list) {
                    xlContent.setVisibility(View.VISIBLE);
                    listNoDataLay.setVisibility(View.GONE);
                    if (page == 1) {
                        goodsList.clear();
                    }
                    goodsList.addAll(list);
                    goodsAdapter.replaceData(goodsList);
                    // With pageSize 10, a page of 7 items marks the last page and disables
                    // load-more; exactly 10 keeps it enabled.
                    if (list == null || list.size() < pageSize) {
                        xlContent.setPullLoadEnable(false);
                    } else {
                        xlContent.setPullLoadEnable(true);
                    }
                } else {
                    // A null result on a later page keeps the rows already shown and only stops
                    // further loading.
                    if (page == 1) {
                        xlContent.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                        listNoDataImv.setImageResource(R.drawable.listnoview_jilu);
                        listNoDataTv.setText("暂无内容！");
                    }
                    xlContent.setPullLoadEnable(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                xlContent.stopRefresh();
                xlContent.stopLoadMore();
                if (page == 1) {
                    xlContent.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);
                    listNoDataImv.setImageResource(R.drawable.listnoview_jilu);
                    listNoDataTv.setText("暂无内容！");
                }
                xlContent.setPullLoadEnable(false);
            }
        });
    }

    @Override
    protected void initView() {
        //限时特惠商品
        goodsAdapter = new GenericListAdapter<ShopGoodsList>(
                context, goodsList, R.layout.item_optimizingtimedspecials) {

            @Override
            public void convert(ItemHolder itemHolder, final ShopGoodsList goods) {
                // Child views are looked up on every bind, because the item holder only exposes
                // the row's root view.
                RelativeLayout rlAll = (RelativeLayout) itemHolder.getItemView().findViewById(R.id.rlAll);
                SimpleDraweeView logo = (SimpleDraweeView) itemHolder.getItemView().findViewById(R.id.sdvLeftLogo);
                TextView tvDiscount = (TextView) itemHolder.getItemView().findViewById(R.id.tvDiscount);
                TextView tvTime = (TextView) itemHolder.getItemView().findViewById(R.id.tvTime);
                TextView tvLeftName = (TextView) itemHolder.getItemView().findViewById(R.id.tvLeftName);
                TextView tvLeftPrice = (TextView) itemHolder.getItemView().findViewById(R.id.tvLeftPrice);
                TextView tvLeftOldPrice = (TextView) itemHolder.getItemView().findViewById(R.id.tvLeftOldPrice);

                // Each row gets a white background and 15dp top, left and right margins, converted
                // to pixels for this screen.
                rlAll.setBackground(ContextCompat.getDrawable(OptimizingTimedSpecialsActivity.this.context, R.color.white));
                LinearLayout.LayoutParams rlAllLp = (LinearLayout.LayoutParams) rlAll.getLayoutParams();
                rlAllLp.topMargin = BaseActivity.dp2px(OptimizingTimedSpecialsActivity.this.context, 15.0F);
                rlAllLp.rightMargin = BaseActivity.dp2px(OptimizingTimedSpecialsActivity.this.context, 15.0F);
                rlAllLp.leftMargin=BaseActivity.dp2px(OptimizingTimedSpecialsActivity.this.context, 15.0F);
                rlAll.setLayoutParams(rlAllLp);
                loadResizedImage(logo, goods.getLogo(), MyApplication.getScreenWidth(), MyApplication.getScreenWidth() / 2);
                loadResizedImage(logo, goods.getBackImage(), MyApplication.getScreenWidth(), MyApplication.getScreenWidth() / 2);
                if (!StringUtils.isEmpty(goods.getLimitActivity()) && goods.getLimitActivity().equals("Discount")) {//打折
                    // The value is multiplied by 10 and suffixed with the discount character, so
                    // 0.85 shows as 8.5.
                    setTextSafe(tvDiscount, goods.getLimitActivityEnumType() * 100.0 / 10.0 + "折");
                } else {
                    // Non-discount deals show the amount prefixed with the "minus" character.
                    setTextSafe(tvDiscount, "减" + goods.getLimitActivityEnumType());
                }
                // An "end" status shows "activity has ended" and skips the time check.
                if (goods.getLimitActivityStatus().equals("end")) {
                    setTextSafe(tvTime, "活动已结束");
                } else {
                    String now = DateUtils.getCurrentTime();
                    String remaining = DateUtils.getRemainingTime(now, goods.getActivityEndTime());
                    // If now is before the end time the row shows "registration ends in" with the
                    // remaining time, otherwise "registration has ended"; the timer's redraw
                    // re-runs this each second.
                    if (DateUtils.isBefore(now, goods.getActivityEndTime())) {
                        setTextSafe(tvTime, "距报名结束还剩:" + remaining);
                    } else {
                        setTextSafe(tvTime, "报名已结束");
                    }
                }

                setTextSafe(tvLeftName, goods.getGoodsName());
                setTextSafe(tvLeftPrice, "￥" + goods.getPrice());
                setTextSafe(tvLeftOldPrice, "￥" + goods.getMarketPrice());
                // Tapping the row reports the click to the analytics agent and then opens the
                // goods detail screen for this item's id.
                rlAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        OptimizingGoodsDetailsActivity.startGoodsDetail(goods.getId());
                    }
                });
            }
        };
        xlContent.setAdapter(goodsAdapter);
        xlContent.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1, so the response replaces the rows instead of
                // appending.
                page = 1;
                loadLimitGoods();
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request, so loadLimitGoods fetches the next page and
                // appends it.
                page++;
                loadLimitGoods();
            }
        });
    }

    @OnClick({R.id.bcak, R.id.ivGouwuche, R.id.search})
    public void onViewClicked(View view) {
        // Only the back, cart and search ids are routed here; back closes this screen and the
        // other two open their activities.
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


}
