/*
 * Builds and drives the app's home tab: a ButterKnife-bound title bar above an XListView whose
 * header holds the banner pager, icon rows, tool strip, class images and three horizontal lists,
 * with community posts as the list rows. onCreateView builds the header views first, then sets up
 * the lists and resolves a city; the city then feeds loadHomeData, which fires four independent
 * requests, and each callback shows or hides its own header section. Posts are paged through the
 * shared pageNumber, driven by pull-to-refresh and load-more. Header taps go through one onClick
 * switch on view id, and post-row events arrive as handler messages in handleMessage2.
 */
package com.caldeno.mama.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.NewHomeWebViewActivity;
import com.caldeno.mama.activity.SearchActivity;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.address.OpenCityListActivity;
import com.caldeno.mama.activity.category.CategoryListActivity;
import com.caldeno.mama.activity.category.CategorySpecialActivity;
import com.caldeno.mama.activity.college.MyCourseNonProfessionalArticleDetailActivity;
import com.caldeno.mama.activity.college.MyCourseNonProfessionalClassDetailActivity;
import com.caldeno.mama.activity.college.MyCourseNonProfessionalLiveStreamingNoActivity;
import com.caldeno.mama.activity.college.PregnantMotherClassroomActivity;
import com.caldeno.mama.activity.community.CommunityCircleAllcircleActivity;
import com.caldeno.mama.activity.community.CommunityPostDetailsActivity;
import com.caldeno.mama.activity.community.CommunityQuestionDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingActivity;
import com.caldeno.mama.activity.hotevents.HotEventsListActivity;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.activity.steward.StewardSelectPackageActivity;
import com.caldeno.mama.activity.steward.StewardSelectPackageDetailActivity;
import com.caldeno.mama.activity.tools.BModeActivity;
import com.caldeno.mama.activity.tools.BabyfoodActivity;
import com.caldeno.mama.activity.tools.OvulatoryPeriodActivity;
import com.caldeno.mama.activity.tools.PregnantFooddActivity;
import com.caldeno.mama.activity.tools.ToolsActivity;
import com.caldeno.mama.activity.tools.ToolsBackWebViewActivity;
import com.caldeno.mama.activity.tools.ToolsWebViewActivity;
import com.caldeno.mama.adapter.PostListAdapter;
import com.caldeno.mama.adapter.BannerPagerAdapter;
import com.caldeno.mama.adapter_recycle.NurseCardAdapter;
import com.caldeno.mama.adapter_recycle.GoodsRecommendAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.BabyFoodClasses;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.Home3MotherClass;
import com.caldeno.mama.bean.Home3Result;
import com.caldeno.mama.bean.JingWeiDu;
import com.caldeno.mama.bean.NurseBaseBean;
import com.caldeno.mama.bean.OptimizingResult;
import com.caldeno.mama.bean.ShopGoodsList;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.util.ScreenUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.PermissionUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.view.loopviewpager.LoopViewPager;
import com.caldeno.mama.widget.XListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.hjdata.bean.FeedInfo;
import com.bralefen.sdk.hjdata.bean.FocusInfo;
import com.bralefen.sdk.hjdata.bean.Relay;
import com.bralefen.sdk.shell.HJSDK;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Acts as the click listener for every header view registered in initViews, and as the XListView
 * listener that supplies onRefresh and onLoadMore.
 */
public class Home3Fragment extends BaseFragment implements View.OnClickListener, XListView.XListViewListener {
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. After that the
     * bound views are null, which is why the network callbacks check tvCity and xlvAll before
     * touching them.
     */
    Unbinder unbinder;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.ivHomeSpirit)
    ImageView ivHomeSpirit;

    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.xlvAll)
    XListView xlvAll;
    private View rootView;
    private Context activityContext;
    /**
     * Comes from the separately inflated header, not from ButterKnife binding. It is filled and
     * made visible only by bindIndexData.
     */
    LoopViewPager bannerPager;
    private LayoutInflater inflater;
    /**
     * The last banner list received; its size sets the number of indicator dots.
     */
    List<Banners> banners; // 轮播图信息

    private PostListAdapter postAdapter;
    private NurseCardAdapter nurseAdapter;
    private NurseCardAdapter childcareAdapter;
    /**
     * Holds every page of posts loaded so far. A response for page 1 replaces the contents, and
     * later pages are appended.
     */
    private List<CommunityPost> communityPosts; // 帖子列表
    /**
     * Stays null until the first index response arrives. The onClick cases that read it either
     * check it for null first or belong to views that bindIndexData only shows once data is
     * present.
     */
    private Home3Result homeResult; // 首页总返回结果（除了圈子部分）
    private View modulesView;
    private View nurseServiceView;
    private View selectPackageView;
    private View popularCircleView;
    private View categoryView;
    private View hotActivityView;
    private View gongjuView;
    private View goodsRecommendView;
    private View goldNurseView;
    private View goldChildcareView;
    private RecyclerView goodsRecycler;
    private RecyclerView nurseRecycler;
    private RecyclerView childcareRecycler;
    private TextView moreGoodsText;
    private TextView moreGoldNurseText;
    private TextView moreGoldChildcareText;
    SimpleDraweeView findNurseImage;
    TextView findNurseText;
    LinearLayout findNurseLayout;
    SimpleDraweeView pregnantMotherImage;
    TextView pregnantMotherText;
    LinearLayout pregnantMotherLayout;
    SimpleDraweeView quickSubscribeImage;
    TextView quickSubscribeText;
    LinearLayout quickSubscribeLayout;
    SimpleDraweeView artifactImage;
    TextView artifactText;
    LinearLayout artifactLayout;
    SimpleDraweeView stewardImage;
    TextView stewardText;
    LinearLayout stewardLayout;
    SimpleDraweeView activityImage;
    SimpleDraweeView nurseYsImage;
    SimpleDraweeView partnersImage;
    SimpleDraweeView nurseYysImage;
    SimpleDraweeView nurseCrsImage;
    LinearLayout selectPackageMoreLayout;
    LinearLayout popularCircleMoreLayout;

    HorizontalScrollView popularCircleScrollView;
    LinearLayout popularCircleListLayout;

    LinearLayout categoryMoreLayout;
    SimpleDraweeView categoryLeftImage;
    SimpleDraweeView categoryRightImage;

    SimpleDraweeView pregnantMotherLeftImage;
    SimpleDraweeView pregnantMotherRightTopImage;
    SimpleDraweeView pregnantMotherRightBottomImage;

    LinearLayout hotActivityMoreLayout;
    LinearLayout hotActivityLayout;
    LinearLayout nurseServiceLayout;
    private SimpleDraweeView starNurseImage;
    private SimpleDraweeView setMealImage;

    HorizontalScrollView gongjuScrollView;
    SimpleDraweeView toolsImage;
    LinearLayout gongjuLayout;
    LinearLayout gongjuMoreLayout;

    LinearLayout allLayout;
    LinearLayout modulesLayout;

    /**
     * Name of the located city, read only when location permission is granted. It is sent to the
     * city check and to the city picker.
     */
    private String cityName;
    /**
     * City used for the index request, normally kept with the "市" suffix; the title shows it with
     * the suffix removed.
     */
    private String city;
    /**
     * Set together with latitude in onResume from the current location, as strings built by
     * concatenation.
     */
    private String longitude;
    private String latitude;
    private LinearLayout dotsLayout;
    /**
     * Size of each banner indicator dot in pixels, converted once from 8dp in onCreateView.
     */
    private int dotSize;
    private int dotMargin;
    /**
     * 1-based page of community posts to request next. Refresh resets it to 1 and load-more
     * increments it before calling loadCommunityPosts.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private View pregnantMotherView;
    private GoodsRecommendAdapter goodsAdapter;
    private List<ShopGoodsList> goodsList = new ArrayList<>();
    /**
     * Set to false once the home ad dialog has been shown, so this fragment instance shows it at
     * most once.
     */
    private boolean dialogPending = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated against the container without attaching it; the fragment returns it
        // at the end of this method.
        rootView = inflater.inflate(R.layout.fragment_home3, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The activity context is kept for use inside network callbacks and intents, which all
        // build on it.
        activityContext = getActivity();
        // Built from the activity context; used by initViews for the header and by bindToolsGrid
        // for each tool item.
        this.inflater = LayoutInflater.from(activityContext);
        communityPosts = new ArrayList<>();
        // Both values are dp conversions done through BaseActivity.dp2px, so the dots scale with
        // screen density.
        dotSize = BaseActivity.dp2px(activityContext, 8);
        dotMargin = BaseActivity.dp2px(activityContext, 5);

        // Order matters here. initViews inflates the header and finds the recycler views and
        // section views, initRecyclerViews needs those recyclers, and initCity may start
        // loadHomeData, whose callbacks write into adapters and views created by the first two
        // calls.
        initViews();
        initRecyclerViews();
        initCity();
        // Keeps pageNumber at 1 so the first response clears communityPosts before appending.
        pageNumber = 1;
        loadCommunityPosts();
        showHomeAdDialog();
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();

        // Location is refreshed on every resume, but only when fine location permission is held;
        // if getCurrentLocation returns null, the old coordinates stay.
        if (PermissionUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            JingWeiDu json = BaseActivity.getCurrentLocation();
            if (json != null) {
                longitude = "" + json.getJingdu();
                latitude = "" + json.getWeidu();
            }
        }
    }

    // dialogPending 保证弹窗只弹出一次
    private void showHomeAdDialog() {
        // The dialog needs MyApplication.indexBean to be loaded. If it is null at view creation,
        // nothing is shown and the flag stays true for the next onCreateView.
        if (MyApplication.indexBean != null && dialogPending){
            DialogUtil.showHomeAdDialog(getActivity());
            dialogPending = false;
        }
    }

    /**
     * Resolves the city in three ways. A saved city is used directly. With no saved city but a
     * located name, the name is checked with the server. With neither, the default "杭州市" is saved
     * and used. Every path ends in loadHomeData, either directly or from the check's callback.
     */
    private void initCity() {
        if (PermissionUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            cityName = BaseActivity.getCityName(getActivity());
        }
        // Reads the city saved by an earlier run, or by the city check; an empty default means no
        // city has been saved yet.
        city = MyApplication.prefs.getString("city", "");

        if (StringUtils.isEmpty(city)) {
            if (!StringUtils.isEmpty(cityName)) {
                // 有可用的定位城市名，匹配城市表城市
                verifyCityAccess();
            } else { // 无法获得用户定位城市名，则使用默认城市杭州
                city = "杭州市";
                // commit writes the default synchronously, so the next initCity takes the
                // saved-city branch.
                MyApplication.prefsEditor.putString("city", "杭州市").commit();
                tvCity.setText("杭州");
                loadHomeData();
            }
        } else {
            // The label drops everything from the first "市" onward; for example "杭州市" displays as
            // "杭州", and a name without "市" is shown unchanged.
            tvCity.setText(StringUtils.isEmpty(city) ? "杭州" : city.contains("市") ? city.substring(0, city.indexOf("市")) : city);
            loadHomeData();
        }
    }

    private void verifyCityAccess() {
        // The located name is sent with a "市" suffix appended only when it lacks one; for example
        // "杭州" becomes "杭州市", while "杭州市" is sent as is.
        NetWorks.checkCityAccess(cityName.contains("市") ? cityName : cityName + "市", new BaseSubscriber<String>(activityContext) {
            @Override
            public void onNext(String city) {
                super.onNext(city);
                MyApplication.prefsEditor.putString("city", cityName.contains("市") ? cityName : cityName + "市").commit();
                Home3Fragment.this.city = cityName.contains("市") ? cityName : cityName + "市";
                // The response can arrive after onDestroyView has unbound tvCity, so the label is
                // only updated while the view exists; the data reload still runs.
                if (tvCity != null) {
                    tvCity.setText(Home3Fragment.this.city.contains("市") ? Home3Fragment.this.city.substring(0, Home3Fragment.this.city.indexOf("市")) : Home3Fragment.this.city);
                }
                loadHomeData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Home3Fragment.this.dismissLoadingDialog();

                city = "杭州市";
                MyApplication.prefsEditor.putString("city", "杭州市").commit();

                if (tvCity != null) {
                    tvCity.setText("杭州");
                }

                loadHomeData();
            }
        });
    }

    /**
     * The four requests are independent and their callbacks can arrive in any order; each one
     * touches only its own header section. This is called after city resolution, on
     * pull-to-refresh and after a city is picked.
     */
    private void loadHomeData() {
        loadIndexData();
        loadRecommendGoods();
        loadNurseList();
        loadChildcareList();
    }

    private void loadIndexData() {
        // The index response carries the banners, tool list, tool banner, class images and
        // category groups. It is stored in homeResult before binding because onClick later reads
        // from the same object.
        NetWorks.indexToIndex7(city, new BaseSubscriber<Home3Result>(activityContext) {
            @Override
            public void onNext(Home3Result result) {
                super.onNext(result);
                homeResult = result;
                bindIndexData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log(e.getMessage());
            }
        });
    }

    private void loadRecommendGoods() {
        // The string argument is passed through to NetWorks unchanged; the reply goes to
        // showRecommendGoods.
        NetWorks.getRecommendGoods("77", new BaseSubscriber<OptimizingResult>(activityContext) {
            @Override
            public void onNext(OptimizingResult result) {
                super.onNext(result);
                showRecommendGoods(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void loadNurseList() {
        // Requests the nurse list with id "80". The section is shown with the data when the list
        // has at least one entry and hidden when it is null or empty. Errors leave the section as
        // it was.
        NetWorks.getGoldYS("80", new BaseSubscriber<List<NurseBaseBean>>(activityContext) {
            @Override
            public void onNext(List<NurseBaseBean> result) {
                super.onNext(result);
                if (result != null && result.size() > 0) {
                    goldNurseView.setVisibility(View.VISIBLE);
                    nurseAdapter.setNurses(result);
                } else {
                    goldNurseView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void loadChildcareList() {
        // Same flow as loadNurseList but with id "81", feeding the childcare section and its
        // adapter.
        NetWorks.getGoldYS("81", new BaseSubscriber<List<NurseBaseBean>>(activityContext) {
            @Override
            public void onNext(List<NurseBaseBean> result) {
                super.onNext(result);
                if (result != null && result.size() > 0) {
                    goldChildcareView.setVisibility(View.VISIBLE);
                    childcareAdapter.setNurses(result);
                } else {
                    goldChildcareView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void showRecommendGoods(OptimizingResult result) {
        // The section is shown only when the list exists, is non-empty and its first entry is
        // non-null; for example a one-item list whose entry is null hides it.
        if (result != null && result.getHaowutuijian() != null && result.getHaowutuijian().size() > 0 && result.getHaowutuijian().get(0) != null) {
            goodsList = result.getHaowutuijian();
            goodsRecommendView.setVisibility(View.VISIBLE);
            goodsAdapter.setGoods(goodsList);
        } else {
            goodsRecommendView.setVisibility(View.GONE);
        }
    }
    /**
     * Each header block is shown or hidden from its own part of homeResult, so a missing part
     * hides only that block.
     */
    private void bindIndexData() {
        banners = homeResult.getBanners();
        if (banners != null && banners.size() > 0) {
            // One dot per banner is rebuilt with dot 0 selected, matching the pager's first page.
            initDots(banners.size(), 0);

            List<String> titleList = new ArrayList<>();
            for (Banners banner : banners) {
                titleList.add(banner.getTitle());
            }
            // The banner titles are handed to GrowingIO together with the pager for banner
            // tracking, in the same order as the banners.
            GrowingIO.getInstance().trackBanner(bannerPager, titleList);

            bannerPager.setVisibility(View.VISIBLE);
            bannerPager.setAdapter(new BannerPagerAdapter(banners, activityContext));
            // Keeping three pages each side alive lets neighbouring banners stay drawn; the margin
            // separates them by 10dp.
            bannerPager.setOffscreenPageLimit(3);
            bannerPager.setPageMargin(BaseActivity.dp2px(activityContext, 10));
            bannerPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                // Smallest vertical scale, used for pages one or more positions away from the
                // centre.
                float scale = 0.918f;

                @Override
                public void transformPage(View page, float position) {
                    if (page instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) page;
                        // Only the page's first child is scaled, not the page container itself, so
                        // the page keeps its full layout size.
                        View view = viewGroup.getChildAt(0);

                        if (view != null) {
                            // Scale runs linearly from 1 at the centre to 0.918 one page away on
                            // either side. For example, position 0.5 gives 0.918 + 0.082 × 0.5 =
                            // 0.959, and position -0.5 gives 0.082 × -0.5 + 1 = 0.959. Position 1
                            // and anything beyond ±1 give 0.918.
                            if (position >= 0 && position <= 1) {
                                float scaleFactor = scale + (1 - scale) * (1 - position);
                                view.setScaleY(scaleFactor);
                            } else if (position > -1 && position < 0) {
                                view.setScaleY((1 - scale) * position + 1);
                            } else {
                                view.setScaleY(scale);
                            }
                        }
                    }
                }
            });
            bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The dot highlight follows the position that the LoopViewPager reports to
                    // this listener.
                    selectDot(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Looping is switched on only after the adapter, transformer and listener are in
            // place.
            bannerPager.setLoopEnabled(true);
        } else {
            bannerPager.setVisibility(View.GONE);
        }

        // The tool strip and its "more" link appear together, and only when the tool list is
        // non-empty.
        if (homeResult.getIndex_children_arts() != null && homeResult.getIndex_children_arts().size() > 0) {
            gongjuMoreLayout.setVisibility(View.VISIBLE);
            gongjuScrollView.setVisibility(View.VISIBLE);
            bindToolsGrid(homeResult.getIndex_children_arts());
        } else {
            gongjuMoreLayout.setVisibility(View.GONE);
            gongjuScrollView.setVisibility(View.GONE);
        }

        if (homeResult.getBanners_children_activity() != null && homeResult.getBanners_children_activity().getLogo() != null) {
            toolsImage.setVisibility(View.VISIBLE);
            // The banner image is requested at screen width with a 25:69 height ratio; for
            // example, a 1080px-wide screen gives 1080 × 25 / 69 = 391 after integer division.
            BaseActivity.loadResizedImage(toolsImage, homeResult.getBanners_children_activity().getLogo(), MyApplication.getScreenWidth(), MyApplication.getScreenWidth() * 25/69);
        } else {
            toolsImage.setVisibility(View.GONE);
        }


        // Up to three class images are filled by index. Missing entries leave their image views
        // untouched, and onClick checks the list size before opening the matching class.
        if (homeResult.getIndex_monther_classes() != null && homeResult.getIndex_monther_classes().size() > 0) {
            pregnantMotherView.setVisibility(View.VISIBLE);
            if (homeResult.getIndex_monther_classes().size() >= 1) {
                // The left image takes two thirds of the width at a 13:21 ratio; for example,
                // 1080px gives 720 wide and 720 × 13 / 21 = 445 high.
                BaseActivity.loadResizedImage(pregnantMotherLeftImage, homeResult.getIndex_monther_classes().get(0).getImage(), MyApplication.getScreenWidth() * 2 / 3, MyApplication.getScreenWidth() * 2 / 3 * 13 / 21);
            }

            if (homeResult.getIndex_monther_classes().size()>=2) {
                // Each right image takes one third of the width at a 5:9 ratio; for example,
                // 1080px gives 360 wide and 360 × 5 / 9 = 200 high.
                BaseActivity.loadResizedImage(pregnantMotherRightTopImage, homeResult.getIndex_monther_classes().get(1).getImage(), MyApplication.getScreenWidth() / 3, MyApplication.getScreenWidth() / 3 * 5 / 9);
            }

            if (homeResult.getIndex_monther_classes().size()>=3) {
                BaseActivity.loadResizedImage(pregnantMotherRightBottomImage, homeResult.getIndex_monther_classes().get(2).getImage(), MyApplication.getScreenWidth() / 3, MyApplication.getScreenWidth() / 3 * 5 / 9);
            }
        } else {
            pregnantMotherView.setVisibility(View.GONE);
        }
    }

    /**
     * Paints the dot at the given index red and all other dots white.
     */
    private void selectDot(int position) {
        if (dotsLayout != null) {
            // Nothing is repainted when there are no dots or the position is larger than the dot
            // count.
            if (dotsLayout == null || dotsLayout.getChildCount() == 0 || dotsLayout.getChildCount() < position)
                return;
            for (int i=0; i<dotsLayout.getChildCount(); i++) {
                View v = dotsLayout.getChildAt(i);
                if (i == position) {
                    v.setBackgroundResource(R.drawable.circle_red);
                } else
                    v.setBackgroundResource(R.drawable.circle_white);
            }
        }
    }

    private void initDots(int size, int curPosition) {
        // Nothing is rebuilt when there are no banners, the selected index is greater than the
        // count, or the dot layout was not found.
        if (size <= 0 || curPosition > size || dotsLayout == null)
            return;
        // Old dots are cleared so a refresh with a different banner count leaves exactly size
        // dots.
        dotsLayout.removeAllViews();
        for (int i=0; i<size; i++) {
            TextView dot = new TextView(activityContext);
            if (i == curPosition) {
                dot.setBackground(activityContext.getResources().getDrawable(R.drawable.circle_red));
            } else {
                dot.setBackground(activityContext.getResources().getDrawable(R.drawable.circle_white));
            }
            // Each dot is a dotSize square with dotMargin on both sides; for example, 5 banners
            // add 5 such views, with dot curPosition drawn red.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            params.leftMargin = dotMargin;
            params.rightMargin = dotMargin;
            dotsLayout.addView(dot, params);
        }
    }

    /**
     * Rebuilds the horizontal tool strip from scratch on each index response, so repeated
     * refreshes do not stack items.
     */
    private void bindToolsGrid(List<ToolsUrlBean> tools) {
        gongjuLayout.removeAllViews();
        // 最后多出一项“添加工具”
        for (int i=0;i<=tools.size();i++) {
            View toolsView = inflater.inflate(R.layout.tools_item_activity, null);
            LinearLayout llItem = toolsView.findViewById(R.id.ll_item);
            SimpleDraweeView imageView = toolsView.findViewById(R.id.iv_image);
            TextView tvHotActivityItem = toolsView.findViewById(R.id.text);
            llItem.setBackgroundColor(ContextCompat.getColor(activityContext, R.color.white));
            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) llItem.getLayoutParams();
            // Each item is a quarter of the screen wide with an icon one eleventh wide; for
            // example, 1080px gives 270px items with 98px icons after integer division.
            llParams.width = MyApplication.getScreenWidth() / 4;
            llItem.setLayoutParams(llParams);
            LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            imageParams.width = MyApplication.getScreenWidth() / 11;
            imageParams.height = MyApplication.getScreenWidth() / 11;
            imageView.setLayoutParams(imageParams);
            if (i < tools.size()) {
                final ToolsUrlBean tool = tools.get(i);
                BaseActivity.loadResizedImage(imageView, tool.getImage(), MyApplication.getScreenWidth() / 11, MyApplication.getScreenWidth() / 11);
                BaseActivity.setTextSafe(tvHotActivityItem, tool.getName());
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The tool's name picks the destination. "宝宝辅食" first loads its food
                        // classes, a few names map to dedicated screens, and any other name opens
                        // the generic tools web view. Every destination receives the tool as the
                        // "tools" extra.
                        String toolName = tool.getName();
                        if (toolName.equals("宝宝辅食")) {
                            openBabyFoodClasses(tool);
                        } else {
                            Intent intent = new Intent();

                            if (toolName.equals("排卵期计算器")) {
                                intent.setClass(activityContext, OvulatoryPeriodActivity.class);
                            } else if (toolName.equals("B超神器")) {
                                intent.setClass(activityContext, BModeActivity.class);
                            } else if (toolName.equals("孕妈孕中餐")) {
                                intent.setClass(activityContext, PregnantFooddActivity.class);
                            } else if (toolName.equals("产检黄金表") || toolName.equals("待产包")) {
                                intent.setClass(activityContext, ToolsBackWebViewActivity.class);
                            }else {
                                intent.setClass(activityContext, ToolsWebViewActivity.class);
                            }
                            intent.putExtra("tools", tool);
                            startActivity(intent);
                        }

                    }
                });
            } else {
                imageView.setImageURI(Uri.parse("res://" + activityContext.getPackageName() + "/2130838431"));
                BaseActivity.setTextSafe(tvHotActivityItem, "添加工具");
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The add-tool item opens the tools list screen.
                        navigateTo(ToolsListActivity.class);
                    }
                });
            }
            gongjuLayout.addView(toolsView);
        }
    }

    /**
     * The baby food screen opens only after the class list has arrived, so the user stays on the
     * home tab while the request runs.
     */
    private void openBabyFoodClasses(final ToolsUrlBean tool) {
        NetWorks.getbabyFoodClasses(new BaseSubscriber<List<BabyFoodClasses>>(activityContext) {
            @Override
            public void onNext(List<BabyFoodClasses> classes) {
                super.onNext(classes);

                Intent intent = new Intent();
                intent.setClass(activityContext, BabyfoodActivity.class);
                intent.putExtra("tools", tool);
                // The received list is cast to Serializable so it can travel as an intent extra
                // together with the tool.
                intent.putExtra("classes", (Serializable) classes);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the loading dialog is dismissed and no screen opens.
                super.onError(e);
                Home3Fragment.this.dismissLoadingDialog();
            }
        });
    }

    /**
     * Loads one page of posts using the shared pageNumber and pageSize. Only a response for page 1
     * clears the earlier posts, so a refresh replaces the list and load-more appends to it.
     */
    private void loadCommunityPosts() {
        NetWorks.indexToIndex7Posts(pageNumber, pageSize, new BaseSubscriber<List<CommunityPost>>(activityContext) {
            @Override
            public void onNext(List<CommunityPost> posts) {
                super.onNext(posts);
                if (pageNumber == 1) {
                    communityPosts.clear();
                }
                if (posts != null) {
                    communityPosts.addAll(posts);
                }
                // The adapter always receives the whole accumulated list, not just the new page.
                postAdapter.setPosts(communityPosts);
                // The list view may already be unbound after onDestroyView. The adapter is still
                // updated, but the list controls are left alone.
                if (xlvAll == null) {
                    return;
                }
                // Load-more stays on only when a full page came back; for example, with pageSize
                // 10, a reply of 7 posts turns it off and a reply of 10 keeps it on.
                xlvAll.setPullLoadEnable(posts != null && posts.size() >= pageSize);

                xlvAll.stopRefresh();
                xlvAll.stopLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (xlvAll == null) {
                    return;
                }
                xlvAll.stopRefresh();
                xlvAll.stopLoadMore();
                xlvAll.setPullLoadEnable(false);
            }
        });
    }

    /**
     * Sets up the list, inflates the header, finds every header view, attaches the header and post
     * adapter, sizes the icons and registers this fragment as the click listener for all the
     * header views.
     */
    private void initViews() {
        xlvAll.setXListViewListener(this);
        // Load-more starts off and is enabled by the first post response only when a full page
        // arrives.
        xlvAll.setPullLoadEnable(false);
        xlvAll.setPullRefreshEnable(true);

        // The header is inflated with no parent; its views become part of the list once
        // addHeaderView runs below.
        View headerView = inflater.inflate(R.layout.fragment_home3header, null);
        bannerPager = headerView.findViewById(R.id.looviewpager);

        findNurseImage = headerView.findViewById(R.id.sdvFindNurse);
        findNurseText = headerView.findViewById(R.id.tvFindNurse);
        findNurseLayout = headerView.findViewById(R.id.llFindNurse);

        pregnantMotherImage = headerView.findViewById(R.id.sdvPregnantMother);
        pregnantMotherText = headerView.findViewById(R.id.tvPregnantMother);
        pregnantMotherLayout = headerView.findViewById(R.id.llPregnantMother);

        quickSubscribeImage = headerView.findViewById(R.id.sdvQuickSubscribe);
        quickSubscribeText = headerView.findViewById(R.id.tvQuickSubscribe);
        quickSubscribeLayout = headerView.findViewById(R.id.llQuickSubscribe);

        artifactImage = headerView.findViewById(R.id.sdvArtifact);
        artifactText = headerView.findViewById(R.id.tvArtifact);
        artifactLayout = headerView.findViewById(R.id.llArtifact);

        stewardImage = headerView.findViewById(R.id.sdvSteward);
        stewardText = headerView.findViewById(R.id.tvSteward);
        stewardLayout = headerView.findViewById(R.id.llSteward);

        activityImage = headerView.findViewById(R.id.sdvActivity);
        nurseYsImage = headerView.findViewById(R.id.sdvNurseYS);
        partnersImage = headerView.findViewById(R.id.sdvPartners);
        nurseYysImage = headerView.findViewById(R.id.sdvNurseYYS);
        nurseCrsImage = headerView.findViewById(R.id.sdvNurseCRS);

        selectPackageMoreLayout = headerView.findViewById(R.id.llSelectPackageMore);
        categoryMoreLayout = headerView.findViewById(R.id.llSelectCategoryMore);
        starNurseImage = headerView.findViewById(R.id.sdvStarNurse);
        setMealImage = headerView.findViewById(R.id.sdvSetMeal);
        nurseServiceLayout = headerView.findViewById(R.id.llNurseService);
        gongjuMoreLayout = headerView.findViewById(R.id.llGongjumore);
        gongjuLayout = headerView.findViewById(R.id.llGongju);
        hotActivityMoreLayout = headerView.findViewById(R.id.llHotActivityMore);
        hotActivityLayout = headerView.findViewById(R.id.llHotActivity);
        gongjuScrollView = headerView.findViewById(R.id.svGongju);
        toolsImage = headerView.findViewById(R.id.sdvTools);
        categoryLeftImage = headerView.findViewById(R.id.sdvCategoryLeft);
        categoryRightImage = headerView.findViewById(R.id.sdvCategoryRight);

        pregnantMotherLeftImage = headerView.findViewById(R.id.sdvPregnantMotherLeft);
        pregnantMotherRightTopImage = headerView.findViewById(R.id.sdvPregnantMotherRightTop);
        pregnantMotherRightBottomImage = headerView.findViewById(R.id.sdvPregnantMotherRightBottom);

        popularCircleMoreLayout = headerView.findViewById(R.id.llPopularCicleMore);
        popularCircleListLayout = headerView.findViewById(R.id.llPopularCircleList);
        allLayout = headerView.findViewById(R.id.llAll);
        modulesLayout = headerView.findViewById(R.id.llModules);
        popularCircleScrollView = headerView.findViewById(R.id.hsvPopularCircle);

        dotsLayout = (LinearLayout)headerView.findViewById(R.id.ll_points);

        modulesView = headerView.findViewById(R.id.home3Modules);
        nurseServiceView = headerView.findViewById(R.id.home3NurseService);
        selectPackageView = headerView.findViewById(R.id.home3Selectpackage);
        popularCircleView = headerView.findViewById(R.id.home3Popularcircle);
        pregnantMotherView = headerView.findViewById(R.id.home3Pregnantmother);
        categoryView = headerView.findViewById(R.id.home3Category);
        hotActivityView = headerView.findViewById(R.id.home3HotActivity);
        gongjuView = headerView.findViewById(R.id.home3Gongju);
        goodsRecommendView = headerView.findViewById(R.id.home4GoodsRecommend);
        goldNurseView = headerView.findViewById(R.id.home4GoldNurse);
        goldChildcareView = headerView.findViewById(R.id.home4GoldChildcare);
        goodsRecycler = headerView.findViewById(R.id.recyclerView);
        nurseRecycler = headerView.findViewById(R.id.recyclerViewNurse);
        childcareRecycler = headerView.findViewById(R.id.recyclerViewChildcare);
        moreGoodsText = headerView.findViewById(R.id.tv_more_goods);
        moreGoldNurseText = headerView.findViewById(R.id.tv_more_gold_nurse);
        moreGoldChildcareText = headerView.findViewById(R.id.tv_more_gold_childcare);

        // The header is attached before the post adapter is set further down.
        xlvAll.addHeaderView(headerView);
        // Letting children draw outside their bounds keeps content such as the side banners, drawn
        // past the page edges by the page margin and scaling, from being clipped by this layout.
        allLayout.setClipChildren(false);

        ViewGroup.LayoutParams params = activityImage.getLayoutParams();
        // The activity banner's height is a fifth of the screen width minus 30dp; for example,
        // 1080px at 3x density gives (1080 − 90) / 5 = 198.
        params.height = (MyApplication.getScreenWidth() - BaseActivity.dp2px(activityContext, 30)) / 5;
        activityImage.setLayoutParams(params);

        // A single LayoutParams object is given to all five icon images, so they share it rather
        // than holding copies.
        LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(MyApplication.getScreenWidth() / 11, MyApplication.getScreenWidth() / 11);

        findNurseImage.setLayoutParams(params0);
        pregnantMotherImage.setLayoutParams(params0);
        quickSubscribeImage.setLayoutParams(params0);
        artifactImage.setLayoutParams(params0);
        stewardImage.setLayoutParams(params0);

        // Post rows report clicks and votes through the fragment's handler, and those messages are
        // processed in handleMessage2.
        postAdapter = new PostListAdapter(activityContext, handler);
        xlvAll.setAdapter(postAdapter);

        findNurseLayout.setOnClickListener(this);
        pregnantMotherLayout.setOnClickListener(this);
        quickSubscribeLayout.setOnClickListener(this);
        artifactLayout.setOnClickListener(this);
        stewardLayout.setOnClickListener(this);
        activityImage.setOnClickListener(this);
        nurseYsImage.setOnClickListener(this);
        partnersImage.setOnClickListener(this);
        nurseYysImage.setOnClickListener(this);
        nurseCrsImage.setOnClickListener(this);
        selectPackageMoreLayout.setOnClickListener(this);
        popularCircleMoreLayout.setOnClickListener(this);
        gongjuMoreLayout.setOnClickListener(this);
        toolsImage.setOnClickListener(this);
        pregnantMotherLeftImage.setOnClickListener(this);
        pregnantMotherRightTopImage.setOnClickListener(this);
        pregnantMotherRightBottomImage.setOnClickListener(this);
        categoryLeftImage.setOnClickListener(this);
        categoryRightImage.setOnClickListener(this);
        ivHomeSpirit.setOnClickListener(this);
        categoryMoreLayout.setOnClickListener(this);
        hotActivityMoreLayout.setOnClickListener(this);
        starNurseImage.setOnClickListener(this);
        setMealImage.setOnClickListener(this);
        moreGoodsText.setOnClickListener(this);
        moreGoldNurseText.setOnClickListener(this);
        moreGoldChildcareText.setOnClickListener(this);

        // The four icons are resized to a quarter of the width left after 180dp; for example,
        // 1080px at 3x density gives (1080 − 540) / 4 = 135. Because each getLayoutParams here
        // returns the shared params0, every write also changes stewardImage, which holds the same
        // object.
        int imageWidth = (ScreenUtils.getScreenWidth(activityContext) - BaseActivity.dp2px(activityContext, 180)) / 4;
        ViewGroup.LayoutParams pImage = findNurseImage.getLayoutParams();
        pImage.height = imageWidth;
        pImage.width = imageWidth;
        findNurseImage.setLayoutParams(pImage);
        pImage = pregnantMotherImage.getLayoutParams();
        pImage.height = imageWidth;
        pImage.width = imageWidth;
        pregnantMotherImage.setLayoutParams(pImage);
        pImage = quickSubscribeImage.getLayoutParams();
        pImage.height = imageWidth;
        pImage.width = imageWidth;
        quickSubscribeImage.setLayoutParams(pImage);
        pImage = artifactImage.getLayoutParams();
        pImage.height = imageWidth;
        pImage.width = imageWidth;
        artifactImage.setLayoutParams(pImage);
    }

    private void initRecyclerViews() {
        // All three lists scroll horizontally. The nurse adapter is built with an extra true
        // argument that the childcare adapter does not get.
        goodsAdapter = new GoodsRecommendAdapter(getActivity());
        goodsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        goodsRecycler.setAdapter(goodsAdapter);

        nurseAdapter = new NurseCardAdapter(getActivity(), true);
        nurseRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        nurseRecycler.setAdapter(nurseAdapter);

        childcareAdapter = new NurseCardAdapter(getActivity());
        childcareRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        childcareRecycler.setAdapter(childcareAdapter);
    }

    protected void onVoteSelected(CommunityPost message, int position, int index) {
    }

    @Override
    protected void handleMessage2(Message msg) {
        Intent intent;
        switch (msg.what) {
            // Row click: obj holds the post's category string and arg1 its id. "question" opens
            // the question detail screen, and any other value opens the post detail screen.
            case 10006:
                // 点击列表项。此时是sex字段，代表帖子类别
                intent = new Intent();
                String sex = (String) msg.obj;
                AnalyticsHelper.sendEventAsync("currentCircleVCItemClickEv", "当前圈子点击列表项");
                if ("question".equals(sex)) {
                    intent.setClass(activityContext, CommunityQuestionDetailsActivity.class);
                } else {
                    intent.setClass(activityContext, CommunityPostDetailsActivity.class);
                }

                intent.putExtra("id", msg.arg1);
                startActivity(intent);
                break;
            // Vote selection: arg1 is the row position and arg2 the vote option index. The
            // option's id is stored on the post before onVoteSelected is called.
            case 10015:
                CommunityPost post = (CommunityPost) msg.obj;
                int seq = msg.arg1;
                int voteSeq = msg.arg2;
                post.setChooseProjectId(post.getVoteProject().get(voteSeq).getId());
                onVoteSelected(post, seq, voteSeq);
                break;
            // Up/down toggle request from a row; the post is passed on to togglePostUpDown.
            case 10001:
                post = (CommunityPost) msg.obj;
                togglePostUpDown(post);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife-bound views. Callbacks still in flight rely on their null checks
        // after this point.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Reloads all home sections for the current city and restarts posts from page 1.
        loadHomeData();
        pageNumber = 1;
        loadCommunityPosts();
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request, and loadCommunityPosts appends that page
        // to the existing posts.
        pageNumber += 1;
        loadCommunityPosts();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // One intent is created up front and filled only by the cases that start a screen through
        // it; cases that use navigateTo or an early break leave it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            // Several views share destinations. The "job" extra tells the nurse list which kind to
            // show: "YS", "YYS" or "CRS".
            case R.id.llFindNurse:
            case R.id.sdvNurseYS:
            case R.id.tv_more_gold_nurse:
                AnalyticsHelper.sendEventAsync("toNurseYS", "首页点击月嫂");
                intent.setClass(activityContext, NurseList1Activity.class);
                intent.putExtra("job", "YS");
                startActivity(intent);
                break;
            case R.id.llQuickSubscribe:
            case R.id.sdvNurseYYS:
            case R.id.tv_more_gold_childcare:
                AnalyticsHelper.sendEventAsync("toNurseYYS", "首页点击育婴师");
                intent.setClass(activityContext, NurseList1Activity.class);
                intent.putExtra("job", "YYS");
                startActivity(intent);
                break;
            case R.id.llArtifact:
            case R.id.sdvNurseCRS:
                AnalyticsHelper.sendEventAsync("toNurseCRS", "首页点击催乳师");
                intent.setClass(activityContext, NurseList1Activity.class);
                intent.putExtra("job", "CRS");
                startActivity(intent);
                break;
            case R.id.llSteward:  //精选工具
            case R.id.llGongjumore:
                AnalyticsHelper.sendEventAsync("toGongjumore", "首页点击宝妈神器");
                intent.setClass(activityContext, ToolsActivity.class);
                startActivity(intent);
                break;
            // The activity banner opens a fixed web page in the home web view, with a fixed title
            // and image name.
            case R.id.sdvActivity:
                AnalyticsHelper.sendEventAsync("toActivity", "首页点击五个icon下活动页面");
                intent.setClass(activityContext, NewHomeWebViewActivity.class);
                intent.putExtra("job", "comment");
                intent.putExtra("url", "http://app.example/mobile/webshare/production.html");
                intent.putExtra("title", "待产包");
                intent.putExtra("image", "待产包_open.png");
                startActivity(intent);
                break;
            case R.id.sdvTools:
                AnalyticsHelper.sendEventAsync("toTools", "首页点击推荐工具");
                intent.setClass(activityContext, NewHomeWebViewActivity.class);
                intent.putExtra("job", "comment");
                // All three extras come from the tool banner in homeResult; that image is shown
                // only when the banner and its logo exist.
                intent.putExtra("url", homeResult.getBanners_children_activity().getUrlValue());
                intent.putExtra("title", homeResult.getBanners_children_activity().getTitle());
                intent.putExtra("image", homeResult.getBanners_children_activity().getLogo());
                startActivity(intent);
                break;
            case R.id.llPregnantMother:
                navigateTo(PregnantMotherClassroomActivity.class);
                break;
            case R.id.sdvPartners:   //合作伙伴
                navigateTo(PartnersActivity.class);
                break;
            case R.id.llPopularCicleMore:
                AnalyticsHelper.sendEventAsync("toCicleMore", "首页点击更多圈子");
                navigateTo(CommunityCircleAllcircleActivity.class);
                break;
            // Reads class 0 without a size check; the image belongs to a section that
            // bindIndexData shows only when the class list is non-empty.
            case R.id.sdvPregnantMotherLeft:
                AnalyticsHelper.sendEventAsync("toPregnantMotherLeft", "首页点击孕妈课堂左边");
                openMotherClass(homeResult.getIndex_monther_classes().get(0));
                break;
            case R.id.sdvPregnantMotherRightTop:
                // The right images require at least two or three classes; if there are fewer, the
                // tap does nothing.
                if (homeResult == null || homeResult.getIndex_monther_classes() == null || homeResult.getIndex_monther_classes().size() < 2) {
                    break;
                }
                AnalyticsHelper.sendEventAsync("toPregnantMotherRightTop", "首页点击孕妈课堂右上");
                openMotherClass(homeResult.getIndex_monther_classes().get(1));
                break;
            case R.id.sdvPregnantMotherRightBottom:
                if (homeResult == null || homeResult.getIndex_monther_classes() == null || homeResult.getIndex_monther_classes().size() < 3) {
                    break;
                }
                AnalyticsHelper.sendEventAsync("toPregnantMotherRightBottom", "首页点击孕妈课堂右下");
                openMotherClass(homeResult.getIndex_monther_classes().get(2));
                break;
            case R.id.llSelectPackageMore:
                AnalyticsHelper.sendEventAsync("toPackageMore", "首页点击更多套餐");
                intent.setClass(activityContext, StewardSelectPackageActivity.class);
                intent.putExtra("from", "home");
                startActivity(intent);
                break;
            case R.id.llSelectCategoryMore:
                AnalyticsHelper.sendEventAsync("toCategoryMore", "首页点击更多品类");
                navigateTo(CategoryListActivity.class);
                break;
            case R.id.llHotActivityMore:
                AnalyticsHelper.sendEventAsync("toHotActivityMore", "首页点击更多热门活动");
                navigateTo(HotEventsListActivity.class);
                break;
            case R.id.sdvCategoryLeft:
                // Category taps need the matching entry in the category group list. The entry is
                // passed as a Serializable "item" extra.
                if (homeResult == null || homeResult.getCarefullyGroup() == null || homeResult.getCarefullyGroup().size() < 1) {
                    break;
                }
                AnalyticsHelper.sendEventAsync("toCategoryLeft", "首页点击左边精选品类");
                intent.setClass(activityContext, CategorySpecialActivity.class);
                intent.putExtra("item", (Serializable) homeResult.getCarefullyGroup().get(0));
                startActivity(intent);
                break;
            case R.id.sdvCategoryRight:
                if (homeResult == null || homeResult.getCarefullyGroup() == null || homeResult.getCarefullyGroup().size() < 2) {
                    break;
                }
                AnalyticsHelper.sendEventAsync("toCategoryRight", "首页点击右边精选品类");
                intent.setClass(activityContext, CategorySpecialActivity.class);
                intent.putExtra("item", (Serializable) homeResult.getCarefullyGroup().get(1));
                startActivity(intent);
                break;
            case R.id.sdvStarNurse:
                // Both package images build a fixed package object in place instead of reading
                // server data. The analytics event name appends the id; for example, id 208 gives
                // "toStewardPackage208".
                StewardIndexMeals meals = new StewardIndexMeals();
                meals.setTitles("星级月子套餐");
                meals.setId(208);
                meals.setUrl("mobile/easymm/Specialdetail.html");
                meals.setShareurl("https://app.example/mobile/easymmbutler/sharePackage.html");
                AnalyticsHelper.sendEventAsync("toStewardPackage" + meals.getId() , "首页点击" + meals.getTitles());
                intent.setClass(activityContext, StewardSelectPackageDetailActivity.class);
                intent.putExtra("item", meals);
                startActivity(intent);
                break;
            case R.id.sdvSetMeal:
                StewardIndexMeals meals2 = new StewardIndexMeals();
                meals2.setTitles("4天轻松星试用月子套餐");
                meals2.setId(213);
                meals2.setUrl("mobile/easymm/Specialdetail.html");
                meals2.setShareurl("https://app.example/mobile/easymmbutler/sharePackage.html");
                AnalyticsHelper.sendEventAsync("toStewardPackage" + meals2.getId() , "首页点击" + meals2.getTitles());
                intent.setClass(activityContext, StewardSelectPackageDetailActivity.class);
                intent.putExtra("item", meals2);
                startActivity(intent);
                break;
            case R.id.tv_more_goods:
                intent.setClass(activityContext, OptimizingActivity.class);
                // This case starts the activity through getActivity rather than the fragment.
                getActivity().startActivity(intent);
                break;
            case R.id.ivHomeSpirit:
                AnalyticsHelper.sendEventAsync("toHomeSpirit", "首页点击轻松小蜜");
                // Opens the consult chat service through UnicornHelper with fixed arguments and
                // the "轻松小蜜" title.
                UnicornHelper.openConsultService(activityContext, 171416, 0, "轻松小蜜", "",
                        "轻松小蜜", "", null);
                break;
            default:
                break;
        }
    }

    /**
     * Routes a class by its type: 0 is a live session, 1 a course and 2 an article. A null type or
     * any other value does nothing.
     */
    private void openMotherClass(Home3MotherClass hmc) {
        if (hmc.getType() != null) {
            switch (hmc.getType()) {
                case 0: //直播
                    // A live class whose liveStart is 0 opens the not-started screen with the
                    // course id; any other value plays the live URL through watchLive.
                    if (hmc.getLiveStart() == 0) {
                        Intent intent = new Intent(activityContext, MyCourseNonProfessionalLiveStreamingNoActivity.class);
                        intent.putExtra("courseId", hmc.getId());
                        startActivity(intent);
                    }else {
                        // 进入直播
                        watchLive(hmc.getLiveUrl());
                    }
                    break;
                case 1: //课程
                    Intent intent = new Intent(activityContext, MyCourseNonProfessionalClassDetailActivity.class);
                    intent.putExtra("id", hmc.getId());
                    intent.putExtra("name", hmc.getTitle());
                    intent.putExtra("logo", hmc.getImage());
                    startActivity(intent);
                    break;
                case 2: //文章
                    Intent intent2 = new Intent(activityContext, MyCourseNonProfessionalArticleDetailActivity.class);
                    // The article page address ends with the class id as a query value; for
                    // example, id 42 produces "?id=42".
                    intent2.putExtra("url", "https://app.example/mobile/easybutler/coursedetail2.html?id=" + hmc.getId());
                    intent2.putExtra("hitType", "class");
                    intent2.putExtra("title", hmc.getTitle());
                    intent2.putExtra("logo", hmc.getImage());
                    intent2.putExtra("id", hmc.getId());
                    startActivity(intent2);
                    break;
                default:
                    break;
            }
        }
    }

    private void watchLive(String url) {
        // Asks HJSDK for the feed details of the URL and, on success, hands a bundle built from
        // them to its live player.
        HJSDK.Square.getFeedInfo(url, new PartnerResultCallback<FocusInfo>() {

            @Override
            public void onSuccess(FocusInfo result) {
                FeedInfo feedInfo = result.feed;
                Relay relay = result.relay;
                Bundle bundle = new Bundle();
                // The bundle always carries the type. Feed fields and relay fields are added only
                // when those parts are non-null, and the feed's relateid fills both the live and
                // the replay id.
                bundle.putInt("type", result.type);
                if (feedInfo != null) {
                    bundle.putString("sn", feedInfo.sn);
                    bundle.putString("background", feedInfo.image);
                    bundle.putString("liveId", feedInfo.relateid);
                    bundle.putString("replayId", feedInfo.relateid);
                }

                if (relay != null) {
                    bundle.putString("channel", relay.channel);
                    bundle.putString("usign", relay.usign);
                }
                // Progress is hidden before the player starts, and the stored context is cast to
                // Activity because it came from getActivity.
                hideProgress();
                HJSDK.LivePlay.watchLive((Activity) activityContext, bundle);
            }

            @Override
            public void onFailure(int code, String message) {
                hideProgress();
                // The toast shows the server message followed by two spaces and the code; for
                // example, message "x" with code 500 shows "x  500". An empty message shows the
                // fixed fallback text instead.
                showToast(StringUtils.isEmpty(message) ? "获取直播信息失败" : message + "  " + code);
            }
        });
    }

    /**
     * ButterKnife routes taps on the three title-bar views here, separately from the header views
     * handled by onClick.
     */
    @OnClick({R.id.llSearch, R.id.llCity, R.id.ivMessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llSearch:
                AnalyticsHelper.sendEventAsync("toSearch", "首页点击搜索");
                startActivity(new Intent(activityContext, SearchActivity.class));
                break;
            case R.id.llCity:
                AnalyticsHelper.sendEventAsync("toOpenCity", "首页点击开通城市");
                openCityList();
                break;
            case R.id.ivMessage:
                AnalyticsHelper.sendEventAsync("toMessage", "首页点击消息");
                // The message screen opens only when the saved isLogin flag is true; otherwise the
                // login screen opens.
                if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MessageActivity.class);
                    startActivity(intent);
                } else {
                    navigateTo(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    private void openCityList() {
        Intent intent = new Intent(activityContext, OpenCityListActivity.class);
        intent.putExtra("city", cityName);
        // Request code 111 marks this launch so onActivityResult can recognise the picked city.
        startActivityForResult(intent, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branch runs only when both the result code and the request code equal 111. The
        // picked city then replaces the field, the label is shown with the suffix removed, and
        // every home section reloads.
        switch (resultCode) {
            case 111:
                if (requestCode == 111) {
                    city = data.getStringExtra("city");
                    tvCity.setText(city.contains("市") ? city.substring(0, city.indexOf("市")) : city);
                    loadHomeData();
                }
                break;
        }
        // The result is also passed to the superclass, whichever branch ran.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
