/*
 * Shows the user's subscribed Offer items in a RecyclerView, with pull-to-refresh and load-more,
 * fetched 10 per page through NetWorks.getSubscibeConsulting. onCreate binds the views, then
 * initTitle registers with EventBus, wires the adapter, layout manager and listeners, and requests
 * page 1. onDestroy unregisters from EventBus. A zan tap on a row updates the row and its Offer,
 * sends the change through sendZan, and posts a ChangeHomeRecommand tagged "news_subscribe".
 * onEventMainThread ignores that tag and applies zan or comment changes posted by other screens to
 * the matching Offer, and to its row when the row is laid out. The page field is shared by
 * refresh, load-more and the error path of loadOffers.
 */
package com.caldeno.mama.activity.statusChoose;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.HomeOfferAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ChangeHomeRecommand;
import com.caldeno.mama.bean.HomeSubscriptionResult;
import com.caldeno.mama.bean.Offer;
import com.caldeno.mama.widget.MyTitleView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 功能描述:我的订阅列表
 */
public class SubscribeNewsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mTitleNewsHistory)
    MyTitleView mTitleNewsHistory;
    @BindView(R.id.mSwpLayout)
    SwipeRefreshLayout mSwpLayout;
    @BindView(R.id.mRvHomeRecommand)
    RecyclerView mRvHomeRecommand;
    @BindView(R.id.mIvZanLarger)
    ImageView mIvZanLarger;
    /**
     * Created in initTitle and nulled in onDestroy, so the loadOffers callbacks check it for null
     * before use.
     */
    private HomeOfferAdapter adapter;
    /**
     * Index i in this list is passed as the adapter position to findViewByPosition, so its order
     * must match the rows.
     */
    private List<Offer> offers = new ArrayList<>();
    /**
     * 1-based number of the last requested page: onRefresh sets it to 1, onLoadMoreRequested
     * increments it, and a failed later-page load rolls it back.
     */
    private int page = 1;
    /**
     * Scratch state of the last handled event: -1 means no Offer matched.
     */
    private int position = -1;
    private View itemView;
    /**
     * Used only to get a row's view by position; findViewByPosition gives null for rows not
     * currently laid out.
     */
    private LinearLayoutManager layoutManager;
    private Context context;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in initTitle; without it the bus would keep delivering events
        // to this destroyed activity.
        EventBus.getDefault().unregister(this);
        adapter = null;
        itemView = null;
        layoutManager = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home_recommand);
        // Must run before initTitle, which uses the bound views at once.
        ButterKnife.bind(this);
        // Set before initTitle because loadOffers and sendZan pass it to BaseSubscriber.
        this.context = this;
        initTitle();
    }

    /**
     * 收到点赞或者发表评论的消息
     */
    @Subscribe
    public void onEventMainThread(ChangeHomeRecommand changeHomeRecommand) {
        Log.d("Debug", "我的订阅收到消息");
        if (changeHomeRecommand != null) {
            int typeRefresh = changeHomeRecommand.getTypeOfRefresh();
            // Events from this screen were already applied in onZanClick, so handling them again
            // would change the count twice.
            if (changeHomeRecommand.getTypePage().equals("news_subscribe")) {
                return;//本页面自己发出的消息
            }
            // Only refresh types 1 and 2 are acted upon; other types are ignored.
            if (typeRefresh == 2 || typeRefresh == 1) {
                Boolean wantZan = changeHomeRecommand.getZan();//是否点赞
                Boolean wantCommit = changeHomeRecommand.getComment();//是否评论
                int sourceId = changeHomeRecommand.getId();//id号
                Offer offerSelect = null;//列表中对应的资讯
                // Reset here so a match from a previous event is never reused.
                position = -1;
                itemView = null;
                // Linear search; only the first Offer with the id is updated. Example: sourceIds
                // [5, 9, 9] and id 9 give position 1.
                for (int i = 0; i < offers.size(); i++) {
                    Offer offer = offers.get(i);
                    if (offer.getSourceId() == sourceId) {
                        offerSelect = offer;
                        position = i;
                        break;
                    }
                }
                if (position != -1) {
                    itemView = layoutManager.findViewByPosition(position);//找到点赞或者评论位置的view
                }
                // A non-null itemView implies position != -1, so offerSelect is non-null inside
                // this branch.
                if (itemView != null) {//不为空，更新UI
                    // In this branch a comment change is applied only when wantZan is null. The
                    // off-screen branch below checks both flags separately.
                    if (wantZan != null) {//要更新点赞
                        ImageView imageViewZan = (ImageView) itemView.findViewById(R.id.mIvZanHome);//点赞图标
                        TextView textViewZanNum = (TextView) itemView.findViewById(R.id.mTxtBannerZanNum);//点赞数
                        if (wantZan) {//点赞
                            imageViewZan.setImageResource(R.drawable.icon_zan_success);
                            if (position != -1) {//列表中有该资讯
                                offerSelect.setEUserUp(true);
                                // The shown count comes from the Offer's upCount, not from the
                                // TextView text. Example: upCount 4 becomes 5 and the text shows
                                // "5".
                                offerSelect.setUpCount(offerSelect.getUpCount() + 1);
                                textViewZanNum.setText(offerSelect.getUpCount() + "");
                            } else {
                                String zanNumStr = textViewZanNum.getText().toString();
                                textViewZanNum.setText((Integer.parseInt(zanNumStr) + 1) + "");
                            }
                        } else {//取消点赞
                            imageViewZan.setImageResource(R.drawable.icon_zan_normal);
                            if (position != -1) {//列表中有该资讯
                                offerSelect.setEUserUp(false);
                                offerSelect.setUpCount(offerSelect.getUpCount() - 1);
                                textViewZanNum.setText(offerSelect.getUpCount() + "");
                            } else {
                                String zanNumStr = textViewZanNum.getText().toString();
                                textViewZanNum.setText((Integer.parseInt(zanNumStr) - 1) + "");
                            }
                        }
                    } else if (wantCommit != null) {//要更新评论
                        if (position != -1) {//列表中有该资讯
                            TextView textViewCommentNum = (TextView) itemView.findViewById(R.id.mTxtBannerCommentNum);//评论数
                            if (wantCommit) {//评论
                                offerSelect.setCommentsCount(offerSelect.getCommentsCount() + 1);
                            } else {
                                offerSelect.setCommentsCount(offerSelect.getCommentsCount() - 1);
                            }
                            // The comment count is shown only when the row has a view with this
                            // id.
                            textViewCommentNum.setText(offerSelect.getCommentsCount() + "");
                        }

                    }
                } else {//item不可见，只更新本地数据
                    // The row has no view, so only the Offer's fields change and no view is
                    // touched.
                    if (wantZan != null) {//要更新点赞
                        if (wantZan) {//点赞
                            if (position != -1) {//列表中有该资讯
                                offerSelect.setEUserUp(true);
                                offerSelect.setUpCount(offerSelect.getUpCount() + 1);
                            }
                        } else {//取消点赞
                            if (position != -1) {//列表中有该资讯
                                offerSelect.setEUserUp(false);
                                offerSelect.setUpCount(offerSelect.getUpCount() - 1);
                            }
                        }
                    }
                    if (wantCommit != null) {//要更新评论
                        if (position != -1) {//列表中有该资讯
                            if (wantCommit) {//评论
                                offerSelect.setCommentsCount(offerSelect.getCommentsCount() + 1);
                            } else {
                                offerSelect.setCommentsCount(offerSelect.getCommentsCount() - 1);
                            }
                        }
                    }
                }
            }
        }
    }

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
    public void onLoadMoreRequested() {
        // The page is advanced before the request. If the request fails, onError steps it back.
        page = page + 1;
        loadOffers(page);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes loadOffers replace the list instead of appending to it.
        page = 1;
        loadOffers(page);
    }

    /**
     * Sets up the title bar and also the whole list: the EventBus registration, the adapter, the
     * listeners and the first load.
     */
    private void initTitle() {
        mTitleNewsHistory.setVisibility(View.VISIBLE);
        mTitleNewsHistory.setLeftBackGround(R.drawable.red_back);
        mTitleNewsHistory.setTitle("我的订阅");
        mTitleNewsHistory.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        EventBus.getDefault().register(this);
        // The adapter starts with no data. The page-1 response supplies the list.
        adapter = new HomeOfferAdapter(this, null);
        mRvHomeRecommand.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        mRvHomeRecommand.setLayoutManager(layoutManager);
        adapter.setOnLoadMoreListener(this, mRvHomeRecommand);

        mSwpLayout.setOnRefreshListener(this);
        mSwpLayout.setColorSchemeColors(ContextCompat.getColor(this
                , R.color.deeppink));

        adapter.setOnOfferClickListener(new HomeOfferAdapter.OnOfferClickListener() {
            @Override
            public void onZanClick(final Offer offer, View view) {
                // Views are looked up inside the tapped row, not in the activity layout.
                final ImageView imageViewZan = (ImageView) view.findViewById(R.id.mIvZanHome);
                final TextView textViewZanNum = (TextView) view.findViewById(R.id.mTxtBannerZanNum);
                // The new count comes from the displayed text, not from upCount. Example: text "7"
                // and not yet zanned gives 8; text "7" and already zanned gives 6. Empty text
                // leaves the state and count unchanged, but a request is still sent below.
                String zanNumStr = textViewZanNum.getText().toString();
                int number = 0;
                if (zanNumStr != null && zanNumStr.length() > 0) {
                    if (offer.isEUserUp()) {//取消点赞
                        number = Integer.parseInt(zanNumStr) - 1;
                        offer.setEUserUp(false);
                    } else {//点赞
                        offer.setEUserUp(true);
                        number = Integer.parseInt(zanNumStr) + 1;
                        // The enlarged overlay plays only when zanning, not on cancel.
                        mIvZanLarger.setVisibility(View.VISIBLE);
                        mIvZanLarger.startAnimation(createZanAnimation());
                    }
                    textViewZanNum.setText(number + "");
                    offer.setUpCount(number);
                }
                // isEUserUp now holds the toggled state, so "up" or "concel" matches what the row
                // shows.
                if (offer.isEUserUp()) {
                    sendZan(offer.getSourceId() + "", "up");
                    imageViewZan.setImageResource(R.drawable.icon_zan_success);
                } else {
                    sendZan(offer.getSourceId() + "", "concel");
                    imageViewZan.setImageResource(R.drawable.icon_zan_normal);
                }

                // Type 1 with this screen's tag: other subscribers get the new state, and this
                // screen's own handler skips the event.
                EventBus.getDefault().post(new ChangeHomeRecommand.Builder(1, offer.getSourceId(), "news_subscribe").isZan(offer.isEUserUp()).build());
            }

            @Override
            public void onItemClick(int position, Offer object) {
                openOffer(object, context);
            }
        });
        loadOffers(page);
    }


    /**
     * The UI has already been changed before this call. The result only goes to BaseSubscriber's
     * handling, and an error leaves the row as it is.
     */
    private void sendZan(String id, String type) {
        NetWorks.zan(id, type, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onZanResult((String) o);
            }

            public void onZanResult(String typeResult) {
                super.onNext(typeResult);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * 请求数据
     */
    private void loadOffers(final int page) {
        // The page size "10" must match the size check in onResult. A smaller result there ends
        // load-more.
        NetWorks.getSubscibeConsulting(page, "10", new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                onResult((HomeSubscriptionResult) o);
            }

            public void onResult(HomeSubscriptionResult subscriptionResult) {
                super.onNext(subscriptionResult);
                List<Offer> offerResult = subscriptionResult.getSubscibe();
                // Page 1 replaces the list, and offers then refers to the result list itself.
                // Later pages are added through the adapter, whose list offers is, so offers keeps
                // the rows' order, which the event handler relies on.
                if (page == 1) {
                    offers.clear();
                    if (adapter != null && offerResult != null && offerResult.size() > 0) {
                        offers = offerResult;
                        adapter.setNewData(offers);
                    }

                } else {
                    if (adapter != null && offerResult != null && offerResult.size() > 0) {
                        adapter.addData((Collection) offerResult);
                    }
                }
                if (adapter != null) {
                    // Fewer than 10 items, or none, calls loadMoreEnd and stops further load-more.
                    // Exactly 10 allows another request. Example: 23 items arrive as 10, 10 and 3,
                    // so page 3 ends it.
                    if (offerResult == null || offerResult.size() < 10) {//加载完成
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
                // Stops the refresh spinner after a successful load of any page.
                if (mSwpLayout.isRefreshing()) {
                    mSwpLayout.setRefreshing(false);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed page 1 only stops the spinner and leaves the current list shown.
                if (page == 1) {
                    if (mSwpLayout.isRefreshing()) {
                        mSwpLayout.setRefreshing(false);
                    }
                } else {
                    // Rolls back only if no refresh or later request has changed the field.
                    // Example: if page 3 fails while the field is still 3, it becomes 2, and the
                    // next load-more asks for 3 again.
                    if (SubscribeNewsActivity.this.page == page) {
                        SubscribeNewsActivity.this.page = page - 1;
                    }
                    if (adapter != null) {
                        adapter.loadMoreFail();
                    }
                }
            }
        });
    }

    /**
     * 点赞动画
     */
    private Animation createZanAnimation() {
        // Scales from 1x to 3x about the view's centre while fading from opaque to clear, over 800
        // ms with deceleration. Each tap builds a new set.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 3.0f, 1.0f, 3.0f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        animationSet.setDuration(800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the overlay when the animation ends so it doesn't stay over the list.
                if (mIvZanLarger != null) {
                    mIvZanLarger.setVisibility(View.GONE);
                    mIvZanLarger.clearAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animationSet;
    }
}
