/*
 * Shows a home feed of offers: on page 1 a block of up to five subscribed items (or one
 * placeholder) followed by recommended items, with further recommended pages loaded by
 * swipe-to-refresh and the adapter's load-more. Pages come from NetWorks.getSubscibeConsulting,
 * and the fragment keeps its own `offers` list next to the adapter's data, caching page 1 under
 * "data_cache_sub". A like tap updates the row at once, animates mIvZanLarger and calls sendZan,
 * which on success posts a ChangeHomeRecommand tagged "home_subscribe". ChangeHomeRecommand events
 * from other pages patch like and comment counts in `offers` and in any visible row. Scroll state
 * is turned into HomeTopImage and VipHome events on the EventBus.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.adapter_recycle.HomeOfferAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ChangeHomeRecommand;
import com.caldeno.mama.bean.HomeSubscriptionResult;
import com.caldeno.mama.bean.HomeTopImage;
import com.caldeno.mama.bean.Offer;
import com.caldeno.mama.bean.ScrollToTop;
import com.caldeno.mama.bean.VipHome;
import com.caldeno.mama.event.MessageEvent;
import com.caldeno.mama.util.CacheHelper;
import com.caldeno.mama.util.AnalyticsHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class HomeSubscriptionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Read in onResume: when set, the next resume reloads page 1 and clears it. Being static, it
     * is shared by every instance of this fragment.
     */
    public static boolean needRefresh = false;
    Unbinder unbinder;
    /**
     * Mirror of the rows shown by the adapter, searched by source id when events arrive; page 1
     * clears and refills it, later pages append to it.
     */
    private List<Offer> offers = new ArrayList<>();
    /**
     * True between onResume and onPause; ScrollToTop events are only acted on while it is true.
     */
    private boolean active;
    private LinearLayoutManager layoutManager;
    private HomeOfferAdapter adapter;

    private Context activityContext;
    @BindView(R.id.mRvHomeRecommand)
    RecyclerView mRvHomeRecommand;
    /**
     * Next page to request, where 1 means a full reload. loadData advances it only after a
     * successful response, so a failed load-more asks for the same page again.
     */
    private Integer page = 1;
    @BindView(R.id.mSwpLayout)
    SwipeRefreshLayout mSwpLayout;
    /**
     * Scratch values for the ChangeHomeRecommand handler, reset at the start of each event.
     */
    private int position = -1;
    private View itemView;
    @BindView(R.id.mIvZanLarger)
    ImageView mIvZanLarger;

    private CacheHelper cache;
    private boolean activityCreated = false;
    private boolean isLoaded = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, which checks isRegistered so that building the
        // view again does not register twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        active = true;
        if (needRefresh){
            page = 1;
            loadData();
            // The flag is cleared once the request has started, not when it completes.
            needRefresh = false;
        }
    }

    @Subscribe
    public void onEventMainThread(ChangeHomeRecommand recommand) {
        Log.d("Debug", "首页订阅收到消息");
        if (recommand == null) return;
        int typeOfRefresh = recommand.getTypeOfRefresh();
        if (recommand.getTypePage().equals("home_subscribe")) {

        } else {
            if (typeOfRefresh == 2 || typeOfRefresh == 1) {
                Boolean zan = recommand.getZan();
                Boolean comment = recommand.getComment();
                int id = recommand.getId();

                Offer data = null;
                position = -1;
                for (int i = 0; i < offers.size(); i++) {
                    Offer offer = offers.get(i);
                    if (offer.getSourceId() == id) {
                        position = i;
                        data = offer;
                        break;
                    }
                }

                itemView = null;
                if (position != -1) {
                    // Returns null when the row is not laid out, for example when scrolled off
                    // screen; then only the Offer object is changed.
                    itemView = layoutManager.findViewByPosition(position);
                }
                if (itemView != null) {
                    // On a visible row a like change is applied if present, otherwise a comment
                    // change. Off screen both are applied.
                    if (zan != null) {
                        ImageView zanView = (ImageView) itemView.findViewById(R.id.mIvZanHome);
                        TextView txtZan = (TextView) itemView.findViewById(R.id.mTxtBannerZanNum);
                        if (zan) {
                            zanView.setImageResource(R.drawable.icon_zan_success);
                            if (position != -1) {
                                // Example: upCount 7 becomes 8 and the label shows "8"; an unlike
                                // takes 7 to 6.
                                data.setEUserUp(true);
                                data.setUpCount(data.getUpCount() + 1);
                                txtZan.setText("" + data.getUpCount());
                            } else {
                                txtZan.setText("" + (Integer.parseInt(txtZan.getText().toString()) + 1));
                            }
                        } else {
                            zanView.setImageResource(R.drawable.icon_zan_normal);
                            if (position != -1) {
                                data.setEUserUp(false);
                                data.setUpCount(data.getUpCount() - 1);
                                txtZan.setText("" + data.getUpCount());
                            } else {
                                txtZan.setText("" + (Integer.parseInt(txtZan.getText().toString()) - 1));
                            }
                        }
                    } else if (comment != null) {
                        if (position != -1) {
                            TextView txtComment = (TextView) itemView.findViewById(R.id.mTxtBannerCommentNum);
                            if (comment) {
                                data.setCommentsCount(data.getCommentsCount() + 1);
                            } else {
                                data.setCommentsCount(data.getCommentsCount() - 1);
                            }
                            txtComment.setText("" + data.getCommentsCount());
                        }
                    }
                } else {
                    // Row not on screen: only the matched Offer in `offers` is updated, with the
                    // same plus or minus one as above.
                    if (zan != null) {
                        if (zan) {
                            if (position != -1) {
                                data.setEUserUp(true);
                                data.setUpCount(data.getUpCount() + 1);
                            }
                        } else {
                            if (position != -1) {
                                data.setEUserUp(false);
                                data.setUpCount(data.getUpCount() - 1);
                            }
                        }
                    }
                    if (comment != null) {
                        if (position != -1) {
                            if (comment) {
                                data.setCommentsCount(data.getCommentsCount() + 1);
                            } else {
                                data.setCommentsCount(data.getCommentsCount() - 1);
                            }
                        }
                    }

                }

            }
        }

    }

    @Subscribe
    public void onEventMainThread(ScrollToTop message) {
        if (active) {
            mRvHomeRecommand.smoothScrollToPosition(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView;
        mRootView = inflater.inflate(R.layout.fragment_home_recommand, null);
        // Binding has to come before initViews, which uses mRvHomeRecommand and mSwpLayout.
        unbinder = butterknife.ButterKnife.bind(this, mRootView);
        // Kept for sendZan and the openOffer calls in the click listeners.
        activityContext = getActivity();

        initViews();

        return mRootView;
    }

    /**
     * Builds a new set for each like: the view grows from 1x to 3x around its centre while alpha
     * fades from 1 to 0 over 800 ms, slowing toward the end. When it ends, mIvZanLarger is hidden;
     * the null check covers an animation that ends after onDestroyView has cleared the bound
     * views.
     */
    private Animation createZanAnimation() {
        AnimationSet animationSet = new AnimationSet(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 3, 1, 3, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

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

    private void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cache = CacheHelper.get(getActivity());
        // Starts with no data; loadData fills it through setNewData on page 1 and addData on later
        // pages.
        adapter = new HomeOfferAdapter(getActivity(), null);
        mRvHomeRecommand.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        mRvHomeRecommand.setLayoutManager(layoutManager);
        // The adapter calls onLoadMoreRequested when the list nears its end.
        adapter.setOnLoadMoreListener(this, mRvHomeRecommand);
        mSwpLayout.setOnRefreshListener(this);
        mSwpLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.deeppink));

        adapter.setListener(new HomeOfferAdapter.OnOfferActionListener() {
            @Override
            public void onZanClick(Offer offer, View itemView) {
                ImageView mIvZanHome = (ImageView) itemView.findViewById(R.id.mIvZanHome);
                TextView mTxtBannerZanNum = (TextView) itemView.findViewById(R.id.mTxtBannerZanNum);
                String upNum = mTxtBannerZanNum.getText().toString();
                if (upNum != null && upNum.length() > 0) {
                    int zan = 0;
                    if (offer.isEUserUp()) {
                        zan = Integer.parseInt(upNum) - 1;
                        offer.setEUserUp(false);
                    } else {
                        offer.setEUserUp(true);
                        zan = Integer.parseInt(upNum) + 1;
                        mIvZanLarger.setVisibility(View.VISIBLE);
                        mIvZanLarger.startAnimation(createZanAnimation());
                    }
                    mTxtBannerZanNum.setText(zan + "");
                    offer.setUpCount(zan);
                }
                // The request follows the flag after the toggle: "up" when now liked, "concel"
                // otherwise.
                if (offer.isEUserUp()) {
                    sendZan(offer.getSourceId() + "", "up");
                    mIvZanHome.setImageResource(R.drawable.icon_zan_success);
                } else {
                    sendZan(offer.getSourceId() + "", "concel");
                    mIvZanHome.setImageResource(R.drawable.icon_zan_normal);
                }
            }

            @Override
            public void onRecommendClick(int position, Offer offer) {
                if (offer != null) {
                    AnalyticsHelper.sendEventAsync("clickGuessContent", "首页-猜你喜欢内容点击");
                    // An Offer with no position, such as the placeholder built in loadData, opens
                    // nothing.
                    if (offer.getPosition() != null) {
                        openOffer(offer, activityContext);
                    }
                } else {
                    showToast("数据错误");
                }
            }

            @Override
            public void onSubscriptionClick(int position, Offer offers) {
                if (offers != null) {
                    AnalyticsHelper.sendEventAsync("clickSubscriptionContent", "首页-猜你喜欢内容点击");
                    if (offers.getPosition() != null) {
                        openOffer(offers, activityContext);
                    }
                } else {
                    showToast("数据错误");
                }
            }


        });

        mRvHomeRecommand.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRvHomeRecommand.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

                    // Example: first visible index 2 or more posts HomeTopImage(true) once; coming
                    // back to index 0 or 1 posts false once. topImageShown prevents repeated posts
                    // while the state stays the same.
                    if (firstVisibleItem > 1) {
                        if (!topImageShown) {
                            EventBus.getDefault().post(new HomeTopImage(true));
                            topImageShown = true;
                        }
                    } else if (firstVisibleItem <= 1) {
                        if (topImageShown) {
                            EventBus.getDefault().post(new HomeTopImage(false));
                            topImageShown = false;
                        }
                    }
                    // VipHome with normal true is posted on every idle state and false on every
                    // drag start; the settling state posts nothing.
                    VipHome home = new VipHome();
                    home.setNormal(true);
                    EventBus.getDefault().post(home);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    VipHome home = new VipHome();
                    home.setNormal(false);
                    EventBus.getDefault().post(home);
                }
            }
        });
    }

    /*
        发送点赞或者是取消热点
     */
    private void sendZan(final String id, final String type) {
        // On success a type 1 ChangeHomeRecommand is posted, with the id parsed back to an int and
        // the tag "home_subscribe", so this fragment's own handler skips it. On error only
        // BaseSubscriber's handling runs, and the row change made at tap time stays.
        NetWorks.zan(id, type, new BaseSubscriber<String>(activityContext) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                if (type.equals("up")) {
                    EventBus.getDefault().post(new ChangeHomeRecommand.Builder(1, Integer.parseInt(id), "home_subscribe").isZan(true).build());
                } else if (type.equals("concel")) {
                    EventBus.getDefault().post(new ChangeHomeRecommand.Builder(1, Integer.parseInt(id), "home_subscribe").isZan(false).build());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Which HomeTopImage value was posted last, so each change is posted only once.
     */
    private boolean topImageShown = false;

    private void loadData() {
        // Asks for the current `page` with a page size of "10".
        NetWorks.getSubscibeConsulting(page, "10", new BaseSubscriber<HomeSubscriptionResult>(getActivity()) {


            @Override
            public void onNext(HomeSubscriptionResult homeSubscriptionResult) {
                super.onNext(homeSubscriptionResult);
                final List<Offer> recommend = homeSubscriptionResult.getRecommend();
                // Page 1 rebuilds `offers`: the first five subscribe items at most, with positions
                // 0 to 4, or one "article" placeholder when there are none, then every recommend
                // item with positions 0 to n-1. Example: 7 subscriptions and 10 recommendations
                // give 5 + 10 = 15 entries.
                if (page == 1) {
                    if (offers!=null){
                        offers.clear();
                    }
                    final List<Offer> subscibe = homeSubscriptionResult.getSubscibe();
                    if (subscibe != null && subscibe.size() > 0) {
                        if (subscibe.size() < 5) {
                            for (int i = 0; i < subscibe.size(); i++) {
                                Offer offer = subscibe.get(i);
                                offer.setType("subscribe");
                                offer.setPosition(i);
                                offers.add(offer);
                            }
                        } else {
                            //处理轮播
                            for (int i = 0; i < 5; i++) {
                                Offer offer = subscibe.get(i);
                                offer.setType("subscribe");
                                offer.setPosition(i);
                                offers.add(offer);
                            }
                        }
                    } else {
                        Offer offer = new Offer();
                        offer.setTemplateType("article");
                        offer.setType("subscribe");
                        offers.add(offer);
                    }
                    if (recommend != null && recommend.size() > 0) {
                        for (int i = 0; i < recommend.size(); i++) {
                            Offer offer = recommend.get(i);
                            offer.setType("recommend");
                            offer.setPosition(i);
                            offers.add(offer);
                        }
                    }
                    cache.remove("data_cache_sub");
                    // `offers` is an ArrayList, which is Serializable. The adapter gets a copy of
                    // the list, so both lists hold the same Offer objects and a changed count on
                    // an Offer shows in both.
                    cache.put("data_cache_sub", (Serializable) offers);
                    adapter.setNewData(new ArrayList<>(offers));

                } else if (recommend != null && recommend.size() > 0) {
                    for (int i = 0; i < recommend.size(); i++) {
                        Offer offer = recommend.get(i);
                        offer.setType("recommend");
                        // Later pages number positions as page * 10 + i; for example page 2, item
                        // 3 gets 23.
                        offer.setPosition(page * 10 + i);
                        offers.add(offer);
                    }
                    adapter.addData(recommend);
                }


                // Fewer than 10 recommendations, or none, ends load-more; exactly 10 lets the
                // adapter ask again. On page 1 the subscribe items are not counted.
                if (recommend == null || recommend.size() < 10) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }


                if (mSwpLayout != null && mSwpLayout.isRefreshing()) {
                    mSwpLayout.setRefreshing(false);
                }

                // Advanced only here, on success.
                page++;

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed first page only stops the refresh spinner; a failed later page marks
                // load-more as failed while `page` stays the same for the retry.
                if (page == 1) {
                    if (mSwpLayout != null && mSwpLayout.isRefreshing()) {
                        mSwpLayout.setRefreshing(false);
                    }
                } else {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    protected void handleMessage2(Message msg) {

    }

    @Override
    public void onRefresh() {
        // Resets to page 1, whose response clears and rebuilds `offers`.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses `page` as already advanced by the last successful load.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; a second call throws IllegalStateException.
        unbinder.unbind();
    }

    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent) {
        onRefresh();
    }
}
