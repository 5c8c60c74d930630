/*
 * Shows a paged, pull-to-refresh feed of offers below a header that holds either a looping banner
 * pager or a single banner image, plus four shortcut icons, and keeps like and comment counts in
 * step with events from other screens. onCreateView binds the views and calls setupList, which
 * registers with EventBus, wires the adapter, header and scroll listener, and then either fetches
 * page 1 and the header info from the network or restores both from CacheHelper when offline.
 * loadPage replaces or appends adapter data and advances the shared page counter, which onRefresh
 * resets to 1 and onLoadMoreRequested reuses. A like tap updates its row at once and calls
 * sendZan, whose success is rebroadcast as a ChangeHomeRecommand tagged "home_recommadn" that this
 * fragment's own handler skips.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.WebViewActivity;
import com.caldeno.mama.activity.college.PregnantMotherClassroomActivity;
import com.caldeno.mama.activity.community.CommunityPostDetailsActivity;
import com.caldeno.mama.activity.community.CommunityQuestionDetailsActivity;
import com.caldeno.mama.adapter.HomeOfferAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ChangeHomeRecommand;
import com.caldeno.mama.bean.HomeTopImage;
import com.caldeno.mama.bean.HomeTopInfo;
import com.caldeno.mama.bean.Offer;
import com.caldeno.mama.bean.OfferList;
import com.caldeno.mama.bean.ScrollToTop;
import com.caldeno.mama.bean.VipHome;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.event.MessageEvent;
import com.caldeno.mama.util.CacheHelper;
import com.caldeno.mama.util.ScreenUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.NetworkUtils;
import com.caldeno.mama.view.looper.MyCycleViewPager;
import com.caldeno.mama.view.looper.ImageViewFactory;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Serves as the swipe layout's refresh listener and the adapter's load-more listener, so both
 * gestures end up in loadPage.
 */
public class HomeRecommandFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mRvHomeRecommand)
    RecyclerView mRvHomeRecommand;
    @BindView(R.id.mSwpLayout)
    SwipeRefreshLayout mSwpLayout;
    @BindView(R.id.mIvZanLarger)
    ImageView mIvZanLarger;

    /**
     * Kept so onDestroyView can clear the bound views; after that the bound fields are null.
     */
    Unbinder unbinder;
    private HomeOfferAdapter adapter;
    /**
     * Replaced by page-1 loads and by cache restores, and searched by source id in the
     * ChangeHomeRecommand handler.
     */
    private List<Offer> offers = new ArrayList<>();
    /**
     * Next page to request: starts at 1, goes up only after a non-empty page arrives, and is reset
     * to 1 by onRefresh.
     */
    private int page = 1;
    private CacheHelper cache;
    private LinearLayoutManager layoutManager;
    private Context context;

    /**
     * Scratch state for the last ChangeHomeRecommand event: the matched row's adapter position, or
     * -1 when no offer matched.
     */
    private int offerPosition = -1;
    /**
     * The on-screen view of that row, or null when nothing matched or the row is not laid out.
     */
    private View listItemView;

    /**
     * Undoes the registration made in setupList; registration lasts across view re-creation and
     * ends only here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ignores events tagged "home_recommadn", which come from this fragment's own sendZan after
     * its row is already updated, and acts only on refresh types 1 and 2. It finds the offer by
     * source id, and if its row is on screen it updates both the views and the Offer; otherwise it
     * changes only the Offer. When the row is visible, a non-null zan wins and comment is ignored;
     * when it is not, both are applied.
     */
    @Subscribe
    public void onEventMainThread(ChangeHomeRecommand event) {
        if (event != null) {
            int typeOfRefresh = event.getTypeOfRefresh();
            if (!event.getTypePage().equals("home_recommadn")) {
                if (typeOfRefresh == 2 || typeOfRefresh == 1) {
                    Boolean zan = event.getZan();
                    Boolean comment = event.getComment();
                    int id = event.getId();
                    Offer offer = null;
                    offerPosition = -1;
                    listItemView = null;
                    // Linear search where the first match wins, so a later offer with the same
                    // source id is never updated.
                    for (int i = 0; i < offers.size(); i++) {
                        Offer o = offers.get(i);
                        if (o.getSourceId() == id) {
                            // the list has a header view, so items start at position 1
                            offerPosition = i + 1;
                            offer = o;
                            break;
                        }
                    }

                    if (offerPosition != -1) {
                        // Returns null when the row is not currently laid out, for example when it
                        // has been scrolled off screen, which sends the event to the model-only
                        // branch below.
                        listItemView = layoutManager.findViewByPosition(offerPosition);
                    }

                    if (listItemView != null) {
                        if (zan != null) {
                            ImageView mIvZanHome = (ImageView) listItemView.findViewById(R.id.mIvZanHome);
                            TextView mTxtBannerZanNum = (TextView) listItemView.findViewById(R.id.mTxtBannerZanNum);
                            if (zan) {
                                mIvZanHome.setImageResource(R.drawable.icon_zan_success);
                                if (offerPosition != -1) {
                                    // Example: upCount 4 becomes 5, the heart shows as liked and
                                    // the text reads "5".
                                    offer.setEUserUp(true);
                                    offer.setUpCount(offer.getUpCount() + 1);
                                    mTxtBannerZanNum.setText("" + offer.getUpCount());
                                }else{
                                    int p = Integer.parseInt(mTxtBannerZanNum.getText().toString());
                                    mTxtBannerZanNum.setText("" + (p+1));
                                }
                            } else {
                                mIvZanHome.setImageResource(R.drawable.icon_zan_normal);
                                if (offerPosition != -1) {
                                    offer.setEUserUp(false);
                                    offer.setUpCount(offer.getUpCount() - 1);
                                    mTxtBannerZanNum.setText("" + offer.getUpCount());
                                }else{
                                    int p = Integer.parseInt(mTxtBannerZanNum.getText().toString());
                                    mTxtBannerZanNum.setText("" + (p-1));
                                }
                            }
                        } else if (comment != null) {
                            if (offerPosition != -1) {
                                // Reached only when zan is null; the count moves by one in the
                                // direction the event gives.
                                TextView mTxtBannerCommentNum = (TextView) listItemView.findViewById(R.id.mTxtBannerCommentNum);
                                if (comment) {
                                    offer.setCommentsCount(offer.getCommentsCount() + 1);
                                } else {
                                    offer.setCommentsCount(offer.getCommentsCount() - 1);
                                }
                                mTxtBannerCommentNum.setText("" + offer.getCommentsCount());
                            }
                        }
                    } else {
                        // No view is touched here; only the Offer fields change.
                        if (zan != null) {
                            if (zan) {
                                if (offerPosition != -1) {
                                    offer.setEUserUp(true);
                                    offer.setUpCount(offer.getUpCount() + 1);
                                }
                            } else {
                                if (offerPosition != -1) {
                                    offer.setEUserUp(false);
                                    offer.setUpCount(offer.getUpCount() - 1);
                                }

                            }
                        }
                        // Separate from the zan check, so an event carrying both values changes
                        // both counts.
                        if (comment != null) {
                            if (offerPosition != -1) {
                                if (comment)
                                    offer.setCommentsCount(offer.getCommentsCount() + 1);
                                else
                                    offer.setCommentsCount(offer.getCommentsCount() - 1);

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Header views, found in initHeader and filled by showTopInfo.
     */
    private MyCycleViewPager bannerPager;
    private SimpleDraweeView icon1, icon2, icon3, icon4;
    private SimpleDraweeView bannerSingleImage;
    /**
     * Set only by loadCache; loadTopInfo passes its result straight to showTopInfo instead.
     */
    private HomeTopInfo homeTopInfo;

    /**
     * Position 0 is the header, so this scrolls back to the banner.
     */
    @Subscribe
    public void onEventMainThread(ScrollToTop event) {
        mRvHomeRecommand.smoothScrollToPosition(0);
    }

    /**
     * Any MessageEvent reloads page 1 and the header info.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        onRefresh();
    }


    /**
     * Views must be bound before setupList, which uses them. updateTopImageVisibility runs after
     * setupList so layoutManager is set; with no rows laid out yet the first visible position is
     * RecyclerView.NO_POSITION (-1), which takes the <= 1 branch and posts HomeTopImage(false).
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_recommand, null);
        unbinder = ButterKnife.bind(this, view);
        // Saved for the network subscribers and for openOffer in the click listener.
        context = getActivity();
        setupList();
        updateTopImageVisibility();
        return view;
    }

    /**
     * Order matters: the adapter must exist before initHeader adds the header to it, and listeners
     * are attached before any data is requested.
     */
    private void setupList() {
        // onCreateView can run again on the same instance while the registration from before is
        // still active, and EventBus refuses a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        cache = CacheHelper.get(getActivity());
        // Starts with no data; loadPage or loadCache fills it.
        adapter = new HomeOfferAdapter(getActivity(), null);
        mRvHomeRecommand.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        mRvHomeRecommand.setLayoutManager(layoutManager);
        // Reaching the end of the list calls onLoadMoreRequested, which asks for the current page.
        adapter.setOnLoadMoreListener(this, mRvHomeRecommand);
        mSwpLayout.setOnRefreshListener(this);
        mSwpLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.deeppink));
        adapter.setOnOfferClickListener(new HomeOfferAdapter.OnOfferClickListener() {

            // Flips the like state right away and recomputes the count from the text on screen:
            // shown "7" and not yet liked gives 8 and liked; shown "7" and liked gives 6 and not
            // liked. The request then sends "up" or "concel" to match the new state.
            @Override
            public void onZanClick(Offer offer, View itemView) {
                ImageView mIvZanHome = (ImageView) itemView.findViewById(R.id.mIvZanHome);
                TextView mTxtBannerZanNum = (TextView) itemView.findViewById(R.id.mTxtBannerZanNum);
                String zanNum = mTxtBannerZanNum.getText().toString();
                // If the count text is empty, the state is not flipped, but the request below is
                // still sent for the current state.
                if (zanNum != null && zanNum.length() > 0) {
                    int nw = 0;
                    if (offer.isEUserUp()) {
                        nw = Integer.parseInt(zanNum) - 1;
                        offer.setEUserUp(false);
                    } else {
                        offer.setEUserUp(true);
                        nw = Integer.parseInt(zanNum) + 1;
                        // The large heart animation plays only when liking, not when unliking.
                        mIvZanLarger.setVisibility(View.VISIBLE);
                        mIvZanLarger.startAnimation(createZanAnimation());
                    }
                    mTxtBannerZanNum.setText("" + nw);
                    offer.setUpCount(nw);
                }
                if (offer.isEUserUp()) {
                    sendZan("" + offer.getSourceId(), "up");
                    mIvZanHome.setImageResource(R.drawable.icon_zan_success);
                } else {
                    sendZan("" + offer.getSourceId(), "concel");
                    mIvZanHome.setImageResource(R.drawable.icon_zan_normal);
                }
            }

            @Override
            public void onItemClick(int position, Offer offer) {
                // Logs the tap through AnalyticsHelper before opening the offer.
                AnalyticsHelper.sendEventAsync("clickRecommendContent", "首页-点击推荐内容");
                openOffer(offer, context);
            }
        });

        initHeader();

        // Only onScrollStateChanged does work: when scrolling stops it reports whether the feed is
        // past the first offer, and it posts VipHome normal true on idle and false on drag.
        mRvHomeRecommand.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRvHomeRecommand.getLayoutManager();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Position 0 is the header and 1 is the first offer, so true is posted
                        // once the first visible row is the second offer or later.
                        int position = layoutManager.findFirstVisibleItemPosition();
                        if (position > 1) {
                            // topImageShown keeps one post per change instead of one every time
                            // scrolling stops.
                            if (!topImageShown) {
                                EventBus.getDefault().post(new HomeTopImage(true));
                                topImageShown = true;
                            }

                        } else if (position <= 1) {
                            if (topImageShown) {
                                EventBus.getDefault().post(new HomeTopImage(false));
                                topImageShown = false;
                            }
                        }
                        VipHome vipHome = new VipHome();
                        vipHome.setNormal(true);
                        EventBus.getDefault().post(vipHome);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        VipHome vipHome1 = new VipHome();
                        vipHome1.setNormal(false);
                        EventBus.getDefault().post(vipHome1);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }
        });


        // Online, it loads fresh data, which also refreshes the cache; offline, it shows whatever
        // the last successful loads stored.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadPage(page);
            loadTopInfo();
        } else {
            loadCache();
        }
    }

    /**
     * Builds the header and adds it to the adapter. That header shifts every offer one adapter
     * position down, which is why the event handler adds 1 to the list index.
     */
    private void initHeader() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_home_recommand, null);
        icon1 = (SimpleDraweeView) header.findViewById(R.id.mIvIcon1);
        icon2 = (SimpleDraweeView) header.findViewById(R.id.mIvIcon2);
        icon3 = (SimpleDraweeView) header.findViewById(R.id.mIvIcon3);
        icon4 = (SimpleDraweeView) header.findViewById(R.id.mIvIcon4);
        bannerPager = (MyCycleViewPager) header.findViewById(R.id.mCvHomeTop);
        // The banner pager and the single banner image are both sized to 40% of the screen width,
        // e.g. 1080 px wide gives a height of 432 px.
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (screenWidth * 0.4));

        bannerPager.setLayoutParams(layoutParams);
        bannerSingleImage = (SimpleDraweeView) header.findViewById(R.id.mIvBannerSingleImage);
        bannerSingleImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (screenWidth * 0.4)));
        adapter.addHeaderView(header);
    }

    /**
     * Reads the keys that loadPage and loadTopInfo write. With nothing cached, offers becomes an
     * empty list and the adapter and header are left as they are.
     */
    private void loadCache() {
        offers = (List<Offer>) cache.getAsObject("data_cache");
        if (offers == null) {
            offers = new ArrayList<>();
        }
        if (offers != null && offers.size() > 0) {
            adapter.setNewData(offers);
        }
        homeTopInfo = (HomeTopInfo) cache.getAsObject("data_cache_top");
        if (homeTopInfo != null) {
            showTopInfo(homeTopInfo);
        }
    }

    /**
     * Builds a new set on each call: the image grows from 1x to 3x around its center while fading
     * to transparent over 800 ms, slowing down as it goes.
     */
    private Animation createZanAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 3.0f, 1.0f, 3.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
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
                // The null check covers the animation ending after the views were unbound. Hiding
                // the view and clearing the animation leaves mIvZanLarger hidden until the next
                // like.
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

    /**
     * Requests the header info for the city stored in prefs, or "杭州市" when none is stored; on
     * success it shows the result and replaces the cached copy.
     */
    private void loadTopInfo() {
        NetWorks.getHomeTopInfo(MyApplication.prefs.getString("city", "杭州市"), new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                HomeTopInfo homeTopInfo = (HomeTopInfo) o;
                handleTopInfo(homeTopInfo);
            }

            public void handleTopInfo(HomeTopInfo homeTopInfo) {
                // Lets BaseSubscriber do its own onNext handling before the result is used.
                super.onNext(homeTopInfo);
                if (homeTopInfo != null) {
                    showTopInfo(homeTopInfo);
                    cache.remove("data_cache_top");
                    cache.put("data_cache_top", homeTopInfo);
                }
            }
        });
    }

    /**
     * Rebuilt each time showTopInfo gets two or more banners.
     */
    private List<SimpleDraweeView> bannerViews = null;

    /**
     * One banner shows the single image and hides the pager; two or more show the looping pager; a
     * null or empty list leaves both views as they are. The icons are set up separately, whenever
     * index_icnos is present.
     */
    private void showTopInfo(HomeTopInfo homeTopInfo) {
        List<VipHome.Banner> banners = homeTopInfo.getBanners();
        if (banners != null && banners.size() > 0) {
            if (banners.size() == 1) {
                bannerPager.setVisibility(View.GONE);
                bannerSingleImage.setVisibility(View.VISIBLE);
                VipHome.Banner banner = banners.get(0);
                BaseActivity.loadImage(bannerSingleImage, banner.getLogo());

                // Routes by urlType. "banner" prefixes UrlConfig.BASE_URL and "url" opens the
                // value as is. The forum types open a post or question using the number before the
                // first dot, e.g. "1234.html" gives id 1234. Any other type, or a null type, does
                // nothing.
                bannerSingleImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (banner != null) {
                            String urlType = banner.getUrlType();
                            if (urlType != null) {
                                if ("banner".equals(urlType)) {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("url", UrlConfig.BASE_URL + banner.getUrlValue());
                                    startActivity(intent);
                                } else if ("forum2post".equals(urlType)) {
                                    // If the id cannot be parsed, the exception is caught and
                                    // ignored and nothing opens.
                                    try {
                                        Intent intent = new Intent(getActivity(), CommunityPostDetailsActivity.class);
                                        String url = banner.getUrlValue();
                                        int index = 0;
                                        if (url.contains(".")) {
                                            index = url.indexOf(".");
                                            url = url.substring(0, index);
                                        }
                                        intent.putExtra("id", Integer.parseInt(url));
                                        startActivity(intent);
                                    } catch (Exception e) {

                                    }
                                } else if ("url".equals(urlType)) {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("url", banner.getUrlValue());
                                    startActivity(intent);
                                } else if ("forum2question".equals(urlType)) {
                                    Intent intent = new Intent(getActivity(), CommunityQuestionDetailsActivity.class);
                                    String url = banner.getUrlValue();
                                    int index = 0;
                                    if (url.contains(".")) {
                                        index = url.indexOf(".");
                                        url = url.substring(0, index);
                                    }
                                    intent.putExtra("id", Integer.parseInt(url));
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                });
            } else {
                bannerSingleImage.setVisibility(View.GONE);
                bannerPager.setVisibility(View.VISIBLE);
                bannerViews = new ArrayList<>();

                // the last banner goes first and the first banner last so the pager can loop
                bannerViews.add(ImageViewFactory.createImageView(getActivity(),
                        banners.get(banners.size() - 1).getLogo()));
                // For banners A, B and C the view list becomes C, A, B, C, A, which is two longer
                // than banners; the banner list itself is passed unpadded to setData.
                for (int i = 0; i < banners.size(); i++) {
                    bannerViews.add(ImageViewFactory.createImageView(getActivity(),
                            banners.get(i).getLogo()));
                }
                bannerViews.add(ImageViewFactory.createImageView(getActivity(),
                        banners.get(0).getLogo()));

                // Turns on looping and automatic paging every 5000 units of setTime, with the
                // indicator placed at the bottom.
                bannerPager.setCycle(true);
                bannerPager.setData(bannerViews, banners, bannerClickListener);
                bannerPager.setWheel(true);
                bannerPager.setTime(5000);
                bannerPager.alignIndicatorBottom();

            }
        }

        // The first three icons open NurseList1Activity with job "YS", "YYS" or "CRS"; the fourth
        // opens PregnantMotherClassroomActivity.
        HomeTopInfo.IndexIcnosBean index_icnos = homeTopInfo.getIndex_icnos();
        if (index_icnos != null) {
            BaseActivity.loadImage(icon1, index_icnos.getIndex_findYSImage());
            BaseActivity.loadImage(icon2, index_icnos.getIndex_findYYSImage());
            BaseActivity.loadImage(icon3, index_icnos.getIndex_findCRSImage());
            BaseActivity.loadImage(icon4, index_icnos.getIndex_serviceMeal());

            icon1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), NurseList1Activity.class);
                    intent.putExtra("job", "YS");
                    startActivity(intent);
                }
            });
            icon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), NurseList1Activity.class);
                    intent.putExtra("job", "YYS");
                    startActivity(intent);
                }
            });
            icon3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), NurseList1Activity.class);
                    intent.putExtra("job", "CRS");
                    startActivity(intent);
                }
            });
            icon4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), PregnantMotherClassroomActivity.class);
                    startActivity(intent);
                }
            });

        }

    }

    /**
     * Uses the same urlType routing as the single banner image, but parse errors in the forum ids
     * are not caught here. As a field it exists before showTopInfo passes it to the pager.
     */
    private MyCycleViewPager.OnBannerClickListener bannerClickListener = new MyCycleViewPager.OnBannerClickListener() {

        @Override
        public void onBannerClick(VipHome.Banner banner, int index, View aview) {
            if (banner != null) {
                String urlType = banner.getUrlType();
                if (urlType != null) {
                    if ("banner".equals(urlType)) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", UrlConfig.BASE_URL + banner.getUrlValue());
                        startActivity(intent);
                    } else if ("forum2post".equals(urlType)) {
                        Intent intent = new Intent(getActivity(), CommunityPostDetailsActivity.class);
                        String url = banner.getUrlValue();
                        int i = 0;
                        if (url.contains(".")) {
                            i = url.indexOf(".");
                            url = url.substring(0, i);
                        }
                        intent.putExtra("id", Integer.parseInt(url));
                        startActivity(intent);
                    } else if ("url".equals(urlType)) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", banner.getUrlValue());
                        startActivity(intent);
                    } else if ("forum2question".equals(urlType)) {
                        Intent intent = new Intent(getActivity(), CommunityQuestionDetailsActivity.class);
                        String url = banner.getUrlValue();
                        int i = 0;
                        if (url.contains(".")) {
                            i = url.indexOf(".");
                            url = url.substring(0, i);
                        }
                        intent.putExtra("id", Integer.parseInt(url));
                        startActivity(intent);
                    }
                }
            }
        }
    };

    /**
     * Tells the server about a like ("up") or an unlike ("concel"). On success it posts
     * ChangeHomeRecommand type 1 with the id parsed back to an int, so other subscribers can
     * update their copies. On failure, the change already made on screen and in the Offer is left
     * in place.
     */
    private void sendZan(String offerId, final String action) {
        NetWorks.zan(offerId, action, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                String retStr = (String) o;
                handleZanResult(retStr);
            }

            public void handleZanResult(String retStr) {
                super.onNext(retStr);
                if (action.equals("up")) {
                    EventBus.getDefault().post(new ChangeHomeRecommand.Builder(1, Integer.parseInt(offerId), "home_recommadn").isZan(true).build());
                } else if (action.equals("concel")) {
                    EventBus.getDefault().post(new ChangeHomeRecommand.Builder(1, Integer.parseInt(offerId), "home_recommadn").isZan(false).build());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    /**
     * pager is the page this request was for, so page 1 replaces the data and the cache while
     * later pages are appended. A page with fewer than 10 offers ends load-more: 10 offers calls
     * loadMoreComplete and 7 calls loadMoreEnd. If offerList is null, nothing here runs.
     */
    private void loadPage(final int pager) {
        NetWorks.getHomeDataByPage("" + pager, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                OfferList offerList = (OfferList) o;
                handleOfferPage(offerList);
            }

            public void handleOfferPage(OfferList offerList) {
                super.onNext(offerList);
                if (offerList != null) {
                    List<Offer> newOffers = offerList.getList();
                    if (newOffers != null && newOffers.size() > 0) {
                        if (pager == 1) {
                            // offers now points at the new list, so the event handler searches the
                            // page-1 data.
                            offers = newOffers;
                            adapter.setNewData(offers);
                            cache.remove("data_cache");
                            // Stored as Serializable under "data_cache" so loadCache can restore
                            // it offline.
                            cache.put("data_cache", (Serializable) newOffers);
                        } else {
                            adapter.addData(newOffers);
                        }

                        if (newOffers.size() < 10) {
                            adapter.loadMoreEnd();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        // Advanced only after non-empty pages, so a retry after an empty page or
                        // an error asks for the same page again.
                        page++;
                    } else {
                        showToast("没数据");
                        // On page 1 an empty result only shows the toast; load-more ends only on
                        // later pages.
                        if (pager != 1) {
                            adapter.loadMoreEnd();
                        }
                    }
                    // mSwpLayout is null once the views are unbound, so the check stops the
                    // spinner only while the view exists.
                    if (mSwpLayout != null && mSwpLayout.isRefreshing()) {
                        mSwpLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed refresh just stops the spinner; a failed later page tells the adapter,
                // through loadMoreFail, that loading more failed.
                if (pager == 1) {
                    if (mSwpLayout != null && mSwpLayout.isRefreshing()) {
                        mSwpLayout.setRefreshing(false);
                    }
                } else {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Posts the current state every time, without checking or updating topImageShown, unlike the
     * scroll listener.
     */
    protected void updateTopImageVisibility() {
        if (layoutManager != null) {
            int position = layoutManager.findFirstVisibleItemPosition();
            if (position > 1) {

                EventBus.getDefault().post(new HomeTopImage(true));
            } else if (position <= 1) {

                EventBus.getDefault().post(new HomeTopImage(false));
            }
        }
    }

    /**
     * Last value the scroll listener posted in HomeTopImage; starts false to match the initial
     * post from onCreateView.
     */
    boolean topImageShown = false;

    @Override
    protected void handleMessage2(Message msg) {

    }

    /**
     * Clears the ButterKnife bindings; callbacks that arrive later find the bound fields null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Resetting page before loadPage makes the response replace the list and the cache instead of
     * appending.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadPage(page);
        loadTopInfo();
    }

    /**
     * page already points one past the last loaded page, so this fetches the next one.
     */
    @Override
    public void onLoadMoreRequested() {
        loadPage(page);
    }

}
