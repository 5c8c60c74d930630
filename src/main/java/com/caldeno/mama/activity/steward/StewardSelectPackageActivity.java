/*
 * Shows a list of meal packages fetched from one of two NetWorks endpoints and opens the detail
 * screen for a tapped row. The "from" intent extra selects the endpoint. onCreate binds the views,
 * creates an empty backing list, builds the adapter in initView and only then starts the request,
 * because the response callbacks write straight into that adapter. Each row's click sends its
 * whole StewardIndexMeals as the "item" extra to StewardSelectPackageDetailActivity, which reads
 * it back with getSerializableExtra.
 */
package com.caldeno.mama.activity.steward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class StewardSelectPackageActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.xl_content)
    ListView xlContent;
    /**
     * Holds this activity, used as the context for subscribers, the adapter and the row intents.
     */
    private Context context;
    private GenericListAdapter<StewardIndexMeals> adapter;
    /**
     * Empty list handed to the adapter at construction; fetched data later arrives through
     * replaceData rather than being added here.
     */
    private List<StewardIndexMeals> meals;
    /**
     * Only the exact value "nurse" picks the nurse endpoint; a missing extra (null) or any other
     * value uses the easymanage list.
     */
    private String fromPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        meals = new ArrayList<>();
        context = this;
        fromPage = getIntent().getStringExtra("from");
        // initView must run before loadPackages, since both subscribers call adapter.replaceData
        // and a response arriving before the adapter exists would find it null.
        initView();
        loadPackages();
    }

    private void loadPackages() {
        // The constant is on the left, so a null fromPage falls to the else branch instead of
        // throwing.
        if ("nurse".equals(fromPage)) {
            NetWorks.nurseIndexallSuit(new BaseSubscriber<List<StewardIndexMeals>>(context) {

                @Override
                public void onNext(List<StewardIndexMeals> stewardIndexMealsList) {
                    showList(stewardIndexMealsList);
                }

                @Override
                public void onError(Throwable e) {
                    // After the base handling, the exception message is toasted and the list keeps
                    // what it showed before, which is nothing on a first load.
                    super.onError(e);
                    showToast(e.getMessage());
                }

                // Passes the list to the base subscriber's onNext, then swaps the adapter
                // contents, so the rows always match the latest response.
                public void showList(List<StewardIndexMeals> stewardIndexMealsLists) {
                    super.onNext(stewardIndexMealsLists);
                    adapter.replaceData(stewardIndexMealsLists);
                }

            });
        } else {
            // Same flow as the nurse branch, against the easymanage meal list.
            NetWorks.easymanageLlistmeal(new BaseSubscriber<List<StewardIndexMeals>>(context) {

                @Override
                public void onNext(List<StewardIndexMeals> stewardIndexMealsList) {
                    showList(stewardIndexMealsList);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    showToast(e.getMessage());
                }

                public void showList(List<StewardIndexMeals> stewardIndexMealsLists) {
                    super.onNext(stewardIndexMealsLists);
                    adapter.replaceData(stewardIndexMealsLists);
                }

            });
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        topTitle.setTitle("精选套餐");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // Each row inflates item_stewardselectpackage and convert fills it from one
        // StewardIndexMeals.
        adapter = new GenericListAdapter<StewardIndexMeals>(context, meals, R.layout.item_stewardselectpackage) {
            @Override
            public void convert(ItemHolder holder, final StewardIndexMeals item) {
                SimpleDraweeView sdvStewardLogo = (SimpleDraweeView) holder.getItemView().findViewById(R.id.sdvStewardLogo);
                TextView tvStewardTitle = (TextView) holder.getItemView().findViewById(R.id.tvStewardTitle);
                TextView tvStewardDesr = (TextView) holder.getItemView().findViewById(R.id.tvStewardDesr);
                TextView tvStewardPrice = (TextView) holder.getItemView().findViewById(R.id.tvStewardPrice);
                TextView tvPriceMore = (TextView) holder.getItemView().findViewById(R.id.tvPriceMore);
                TextView tvStewardNext = (TextView) holder.getItemView().findViewById(R.id.tvStewardNext);
                LinearLayout ll_all = (LinearLayout) holder.getItemView().findViewById(R.id.llAll);
                // The image is screen-wide with height width*32/69 in integer math, e.g. width
                // 1080 gives 34560/69 = 500 pixels.
                loadResizedImage(sdvStewardLogo, item.getImage(), MyApplication.getScreenWidth(), MyApplication.getScreenWidth() * 32 / 69);
                setTextSafe(tvStewardTitle, item.getTitles());
                setTextSafe(tvStewardDesr, item.getDetails());
                // With no price, tvPriceMore is made INVISIBLE so it keeps its space and the row
                // layout does not shift, and the price text is blanked instead of left at whatever
                // was set before.
                if (StringUtils.isEmpty(item.getPrize())) {
                    tvPriceMore.setVisibility(View.INVISIBLE);
                    tvStewardPrice.setText("");
                } else {
                    tvPriceMore.setVisibility(View.VISIBLE);
                    setTextSafe(tvStewardPrice, item.getPrize());
                }
                // The whole row is the click target; item is final, so each listener captures its
                // own row's data.
                ll_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent(StewardSelectPackageActivity.this.context, StewardSelectPackageDetailActivity.class);
                        // Passed as the "item" extra that the detail screen casts back to
                        // StewardIndexMeals in its onCreate.
                        intent.putExtra("item", item);
                        startActivity(intent);
                    }
                });
            }
        };
        xlContent.setAdapter(adapter);
    }
}
