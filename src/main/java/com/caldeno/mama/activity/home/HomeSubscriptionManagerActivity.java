/*
 * Shows the user's news subscriptions in a list and lets each row be subscribed or unsubscribed in
 * place. onCreate binds the views and builds the adapter through initView. When the network is
 * available it then fetches the list through loadSubscribeList; otherwise it shows the
 * network-error placeholder. Each row's status icon calls subscribe or unsubscribe, which update
 * that row's bean and raise HomeSubscriptionFragment.needRefresh on success. The static
 * shouldRefresh flag lets other code ask for a reload, which onResume performs once and then
 * clears.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.SubObject;
import com.caldeno.mama.bean.SubscribeListBean;
import com.caldeno.mama.util.NetworkUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class HomeSubscriptionManagerActivity extends BaseActivity {

    /**
     * Static, so it can be set from outside before this screen resumes. onResume reads and clears
     * it, and onDestroy resets it so a pending request does not outlive this instance.
     */
    public static boolean shouldRefresh = false;
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    private BaseQuickAdapter<SubscribeListBean, BaseViewHolder> adapter;

    /**
     * Holds the last list fetched by loadSubscribeList. It is still null when initView first hands
     * it to the adapter.
     */
    List<SubscribeListBean> subscribeList;
    private Context context;



    @Override
    protected void onDestroy() {
        super.onDestroy();
        shouldRefresh = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle);
        ButterKnife.bind(this);
        context = this;
        initView();
        // Only the first load depends on connectivity, and its placeholder uses the network-error
        // text and image.
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadSubscribeList();
        } else {
            showNoData(getResources().getString(R.string.net_error),
                    R.drawable.ph_net_error);
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }


    @Override
    protected void initData() {

    }

    /**
     * Reveals the shared empty-state layout with the given text and drawable. It never hides the
     * layout again; loadSubscribeList does that once a non-empty list arrives.
     */
    public void showNoData(String string, int resid) {
        listNoDataLay.setVisibility(View.VISIBLE);
        listNoDataImv.setImageResource(resid);
        listNoDataTv.setText(string);

    }

    @Override
    protected void initView() {
        topTitle.setTitle("订阅管理");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // Binds each SubscribeListBean to a row: logo, name, subscriber count, status icon, and
        // click handlers for the icon and the row.
        adapter = new BaseQuickAdapter<SubscribeListBean, BaseViewHolder>(R.layout.item_subscription_manager, subscribeList) {
            @Override
            protected void convert(BaseViewHolder helper, SubscribeListBean item) {
                ((SimpleDraweeView) helper.getView(R.id.sdv_img)).setImageURI(item.getLogo() + "");
                helper.setText(R.id.tv_subscription_title, item.getName() + "");
                int num = item.getSubscribeAmount();
                // Counts above 10000 are shown in units of 10000 using integer division, so 25000
                // becomes 2 followed by the 万+ suffix. A count of exactly 10000 still shows the
                // plain number.
                if (num > 10000) {
                    helper.setText(R.id.tv_subscription_desr, num/10000 + "万+人订阅");
                } else {
                    helper.setText(R.id.tv_subscription_desr, item.getSubscribeAmount() + "人订阅");
                }
                ImageView imageView = helper.getView(R.id.iv_subscription_status);
                // A selected icon means not subscribed: subscribed rows start unselected and all
                // others start selected.
                if (item.isSubscribe()) {
                    imageView.setSelected(false);

                } else {
                    imageView.setSelected(true);
                }

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The icon stays disabled until the request ends, so repeated taps cannot
                        // send overlapping requests; subscribe and unsubscribe re-enable it on
                        // both success and error. The selection is flipped before the request to
                        // the state the row will have once it succeeds.
                        imageView.setClickable(false);
                        if (item.isSubscribe()) {
                            imageView.setSelected(true);
                            unsubscribe(item, imageView);

                        } else {
                            imageView.setSelected(false);
                            subscribe(item, imageView);

                        }
                    }
                });

                // Tapping anywhere else in the row opens NewsMainActivity for this subscription,
                // passing its id under the key "id".
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent(HomeSubscriptionManagerActivity.this, NewsMainActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });

            }
        };
        // subscribeList is still null here, so the list starts empty until loadSubscribeList
        // supplies data.
        adapter.setNewData(subscribeList);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads at most once per request, because the flag is cleared as soon as the reload is
        // started rather than when it finishes.
        if (shouldRefresh) {
            loadSubscribeList();
            shouldRefresh = false;
            Log.d("HomeSubscriptionManager", "onResume: 要刷新订阅管理界面");
        }
    }

    /**
     * Sends the unsubscribe request for the item's id. On success it marks the bean unsubscribed,
     * re-enables the icon and raises HomeSubscriptionFragment.needRefresh.
     */
    private void unsubscribe(SubscribeListBean item, ImageView imageView) {
        NetWorks.disSubscribeNews(item.getId() + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // The response is cast to String, and onSuccess passes it to BaseSubscriber.onNext
                // before updating the bean.
                onSuccess((String) o);
            }

            public void onSuccess(String string) {
                super.onNext(string);
                showToast("取消订阅成功");
                item.setSubscribe(false);
                imageView.setClickable(true);
                HomeSubscriptionFragment.needRefresh = true;
            }

            @Override
            public void onError(Throwable e) {
                imageView.setClickable(true);
                super.onError(e);
            }

        });
    }

    /**
     * Mirrors unsubscribe: on success it marks the bean subscribed and flags
     * HomeSubscriptionFragment for refresh. The icon becomes clickable again whether the call
     * succeeds or fails.
     */
    private void subscribe(SubscribeListBean item, ImageView statusView) {
        NetWorks.subscribeNews(item.getId() + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onSuccess((String) o);
            }

            public void onSuccess(String string) {
                super.onNext(string);
                showToast("订阅成功");
                item.setSubscribe(true);
                statusView.setClickable(true);
                HomeSubscriptionFragment.needRefresh = true;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                statusView.setClickable(true);
            }
        });
    }

    /**
     * Fetches the subscription list and drives the empty-state layout from the result.
     */
    private void loadSubscribeList() {
        NetWorks.subscribeList(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onListLoaded((SubObject) o);
            }

            public void onListLoaded(SubObject subObject) {
                super.onNext(subObject);
                if (subObject != null) {
                    subscribeList = subObject.getList();
                    // A non-empty list replaces the adapter data and hides the placeholder. An
                    // empty or null list only shows the placeholder, with whatever text and image
                    // it last had.
                    if (subscribeList != null && subscribeList.size() > 0) {
                        adapter.setNewData(subscribeList);
                        listNoDataLay.setVisibility(View.GONE);
                    }else {
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }

                } else {
                    // A null response clears the rows and switches the placeholder to the
                    // no-subscription text and image.
                    adapter.setNewData(null);
                    listNoDataLay.setVisibility(View.VISIBLE);
                    listNoDataTv.setText("还没有订阅哦~");
                    listNoDataImv.setImageResource(R.drawable.ph_no_subscribe);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error whose message contains the no-subscription phrase is shown as an empty
                // list rather than a failure. Any other error gets no placeholder change here.
                if (e.getMessage() != null && e.getMessage().contains("没有订阅")) {
                    listNoDataLay.setVisibility(View.VISIBLE);
                    listNoDataTv.setText("还没有订阅哦~");
                    listNoDataImv.setImageResource(R.drawable.ph_no_subscribe);
                }
            }
        });
    }

}
