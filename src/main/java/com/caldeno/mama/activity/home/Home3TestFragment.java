/*
 * Builds a scrolling home screen from two network sources: index content for the saved city, and
 * pages of community posts. On view creation it binds the views, sizes fixed icons to the screen
 * width, then starts both requests. Index results are stored in indexData and drawn by
 * bindIndexData, which fills the banner, icons, meal packages, tool strip, course images and
 * popular circles. Post results are merged into communityPosts, which feeds the list adapter.
 * Pull-down reloads both sources from page 1 and pull-up fetches the next page; onResume does the
 * full reload only when the stored city has changed.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.community.CommunityPostListActivity;
import com.caldeno.mama.activity.tools.BModeActivity;
import com.caldeno.mama.activity.tools.BabyfoodActivity;
import com.caldeno.mama.activity.tools.OvulatoryPeriodActivity;
import com.caldeno.mama.activity.tools.PregnantFooddActivity;
import com.caldeno.mama.activity.tools.ToolsBackWebViewActivity;
import com.caldeno.mama.activity.tools.ToolsWebViewActivity;
import com.caldeno.mama.adapter.PostListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.BabyFoodClasses;
import com.caldeno.mama.bean.CommunityCircleBean;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.Home3MotherClass;
import com.caldeno.mama.bean.Home3Result;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.view.banner.InfiniteBanner;
import com.caldeno.mama.view.banner.BannerHelper;
import com.caldeno.mama.widget.MyListview;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 首页3
 */

public class Home3TestFragment extends BaseFragment {
    @BindView(R.id.prsvScrollview)
    PullToRefreshScrollView prsvScrollview;
    @BindView(R.id.mlvPosts)
    MyListview mlvPosts;
    @BindView(R.id.sdvFindNurse)
    SimpleDraweeView sdvFindNurse;
    @BindView(R.id.tvFindNurse)
    TextView tvFindNurse;
    //找月嫂
    @BindView(R.id.llFindNurse)
    LinearLayout llFindNurse;
    @BindView(R.id.sdvPregnantMother)
    SimpleDraweeView sdvPregnantMother;
    @BindView(R.id.tvPregnantMother)
    TextView tvPregnantMother;
    //找孕妈
    @BindView(R.id.llPregnantMother)
    LinearLayout llPregnantMother;
    @BindView(R.id.sdvQuickSubscribe)
    SimpleDraweeView sdvQuickSubscribe;
    @BindView(R.id.tvQuickSubscribe)
    TextView tvQuickSubscribe;
    //快捷订阅
    @BindView(R.id.llQuickSubscribe)
    LinearLayout llQuickSubscribe;
    //工具
    @BindView(R.id.sdvArtifact)
    SimpleDraweeView sdvArtifact;
    @BindView(R.id.tvArtifact)
    TextView tvArtifact;
    @BindView(R.id.llArtifact)
    LinearLayout llArtifact;
    @BindView(R.id.svGongju)
    HorizontalScrollView svGongju;
    @BindView(R.id.llGongju)
    LinearLayout llGongju;
    @BindView(R.id.llGongjumore)
    LinearLayout llGongjumore;
    //宝妈管家
    @BindView(R.id.sdvSteward)
    SimpleDraweeView sdvSteward;
    @BindView(R.id.tvSteward)
    TextView tvSteward;
    @BindView(R.id.llSteward)
    LinearLayout llSteward;
    //选择套餐
    @BindView(R.id.llSelectPackage)
    LinearLayout llSelectPackage;
    @BindView(R.id.llSelectPackageMore)
    LinearLayout llSelectPackageMore;
    //月嫂服务
    @BindView(R.id.sdvNurseYYS)
    SimpleDraweeView sdvNurseYYS;
    @BindView(R.id.sdvNurseYS)
    SimpleDraweeView sdvNurseYS;
    @BindView(R.id.sdvNurseCRS)
    SimpleDraweeView sdvNurseCRS;
    //准妈妈课程
    @BindView(R.id.sdvPregnantMotherLeft)
    SimpleDraweeView sdvPregnantMotherLeft;
    @BindView(R.id.sdvPregnantMotherRightTop)
    SimpleDraweeView sdvPregnantMotherRightTop;
    @BindView(R.id.sdvPregnantMotherRightBottom)
    SimpleDraweeView sdvPregnantMotherRightBottom;

    /**
     * Latest index payload. It is set only in loadIndex's onNext, immediately before bindIndexData
     * reads it.
     */
    private Home3Result indexData;

    @BindView(R.id.hsvPopularCircle)
    HorizontalScrollView hsvPopularCircle;
    @BindView(R.id.llPopularCicleMore)
    LinearLayout llPopularCicleMore;//更多
    @BindView(R.id.llPopularCircleList)
    LinearLayout llPopularCircleList;//显示
    @BindView(R.id.home3Selectpackage)
    View home3Selectpackage;
    @BindView(R.id.home3Pregnantmother)
    View home3Pregnantmother;
    @BindView(R.id.home3Popularcircle)
    View home3Popularcircle;
    @BindView(R.id.home3Gongju)
    View home3Gongju;
    @BindView(R.id.home3NurseService)
    View home3NurseService;
    @BindView(R.id.home3Modules)
    View home3Modules;

    /**
     * Every listed id reaches the switch, which has only a default branch, so these clicks return
     * without doing anything here.
     */
    @OnClick({2131691010, 2131691012, 2131690341, 2131691042, 2131691052, 2131691053, 2131691055, 2131691017,
            2131691059, 2131691060, 2131691061, 2131691056})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    /**
     * Accumulates every page loaded so far; loadPosts clears it only when a page-1 result arrives,
     * and the adapter is handed this same list.
     */
    private List<CommunityPost> communityPosts;//帖子列表
    private PostListAdapter postListAdapter;//帖子列表适配器
    /**
     * 1-based page number sent with the posts request; pull-down and onResume reset it to 1, and
     * pull-up increments it before requesting.
     */
    private int page = 1;
    /**
     * Page size sent to the server; loadPosts separately compares the returned count against the
     * literal 10.
     */
    private int pageSize = 10;
    /**
     * Makes loadPosts scroll to the top only after the first non-empty result, so later pages
     * don't jump the user back up.
     */
    private boolean firstLoad = true;
    private Context activityContext;
    private View rootView;
    /**
     * Used by bindIndexData, addTools and addPopularCircles to inflate each dynamically added row.
     */
    private LayoutInflater inflater;
    Unbinder unbinder;
    @BindView(R.id.rlContainer)
    RelativeLayout rlContainer;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    @BindView(R.id.ibBanner)
    InfiniteBanner ibBanner;
    @BindView(R.id.llCity)
    LinearLayout llCity;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    /**
     * City that the index request is made for and that is shown in tvCity; onResume compares it
     * with the stored preference to decide whether to reload.
     */
    private String city;
    @BindView(R.id.sdvTools)
    SimpleDraweeView sdvTools;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding must happen before any @BindView field is touched, and the posts list must exist
        // before loadPosts, whose callback appends to it.
        rootView = inflater.inflate(R.layout.fragment_home3test, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        activityContext = getActivity();
        communityPosts = new ArrayList<CommunityPost>();
        // The stored city is used when present; otherwise the fixed default string is used, and
        // onResume uses the same default so the two agree.
        city = MyApplication.prefs.getString("city", "杭州市");
        tvCity.setText(city);
        // The inflater is kept for bindIndexData, which runs later from the asynchronous index
        // callback.
        this.inflater = LayoutInflater.from(activityContext);
        initViews();
        // Both requests start together and their callbacks may finish in either order; page is set
        // to 1 right before the first posts request.
        loadIndex();
        page = 1;
        loadPosts();
        return rootView;
    }

    private void initViews() {
        // Focus is given to the container, presumably so no child view grabs focus on entry.
        rlContainer.requestFocus();
        rlContainer.setFocusable(true);
        rlContainer.setFocusableInTouchMode(true);
        // The banner is kept at a 2:1 ratio; for a 1080-pixel-wide screen it becomes 1080 by 540.
        RelativeLayout.LayoutParams layoutParamsBanner = (RelativeLayout.LayoutParams) ibBanner.getLayoutParams();
        layoutParamsBanner.width = MyApplication.getScreenWidth();
        layoutParamsBanner.height = MyApplication.getScreenWidth() / 2;
        ibBanner.setLayoutParams(layoutParamsBanner);
        //banner
        //设置服务按钮
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(MyApplication.getScreenWidth() / 10, MyApplication.getScreenWidth() / 10);
        sdvFindNurse.setLayoutParams(layoutParams1);
        sdvPregnantMother.setLayoutParams(layoutParams1);
        sdvQuickSubscribe.setLayoutParams(layoutParams1);
        sdvArtifact.setLayoutParams(layoutParams1);
        sdvSteward.setLayoutParams(layoutParams1);

        prsvScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down refreshes the index as well as the posts, restarting the posts at page
                // 1 so the result replaces the list.
                loadIndex();
                page = 1;
                loadPosts();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // page is advanced before the request, so onNext sees page greater than 1 and
                // appends rather than clears.
                page++;
                loadPosts();
            }
        });

        // The adapter gets the fragment's handler; handleMessage2 below does nothing with the
        // messages it receives.
        postListAdapter = new PostListAdapter(activityContext, handler);
        mlvPosts.setAdapter(postListAdapter);

    }

    @Override
    protected void handleMessage2(Message msg) {

    }

    private void loadIndex() {
        // The request carries the current city. On success the result is stored and drawn, and on
        // failure the message is only logged.
        NetWorks.indexToIndex7(city, new BaseSubscriber<Home3Result>(activityContext) {
            @Override
            public void onNext(Home3Result result) {
                super.onNext(result);
                // After onDestroyView unbinds, bound fields are null, so a late response would
                // crash when it touches views; this check drops it.
                if (prsvScrollview == null) {
                    return;
                }
                indexData = result;
                bindIndexData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log(e.getMessage());
            }
        });
    }


    private void loadPosts() {
        // Requests the current page with pageSize items and merges the result into communityPosts.
        NetWorks.indexToIndex7Posts(page, pageSize, new BaseSubscriber<List<CommunityPost>>(activityContext) {
            @Override
            public void onNext(List<CommunityPost> posts) {
                super.onNext(posts);
                if (prsvScrollview == null) {
                    return;
                }
                // The refresh indicator is stopped on every successful response, even when the
                // list comes back empty.
                prsvScrollview.onRefreshComplete();
                // A null or empty result leaves the existing posts and the pull mode unchanged.
                if (posts != null && posts.size() > 0) {
                    // Page 1 means a fresh load, so older posts are discarded before the new ones
                    // are added.
                    if (page == 1) {
                        communityPosts.clear();
                    }
                    communityPosts.addAll(posts);
                    postListAdapter.setPosts(communityPosts);
                    // A full page of 10 or more suggests there may be more, so pull-up stays
                    // enabled; for example, a page of 7 switches to pull-down only.
                    if (posts.size() >= 10) {
                        prsvScrollview.setMode(PullToRefreshBase.Mode.BOTH);
                    } else {
                        prsvScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    if (firstLoad) {
                        prsvScrollview.scrollTo(0, 0);
                        firstLoad = false;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The same unbind guard as onNext, so the refresh indicator is stopped only while
                // the views still exist.
                if (prsvScrollview == null) {
                    return;
                }
                prsvScrollview.onRefreshComplete();
            }
        });
    }

    /**
     * Redraws every index-driven section from indexData. Sections built from lists are cleared
     * first, so repeated loads replace rather than duplicate them.
     */
    private void bindIndexData() {
        //改变banner
        BannerHelper.setBanners(getChildFragmentManager(), rootView, R.id.ibBanner, R.id.rlContainer, indexData.getBanners());
        //改变button
        Home3Result.IndexIcnosBean index_icnos = indexData.getIndex_icnos();
        BaseActivity.loadResizedImage(sdvFindNurse, index_icnos.getIndex_findNursesImage(), MyApplication.getScreenWidth() / 10, MyApplication.getScreenWidth() / 10);
        BaseActivity.loadResizedImage(sdvPregnantMother, index_icnos.getIndex_findPreMontherImage(), MyApplication.getScreenWidth() / 10, MyApplication.getScreenWidth() / 10);
        BaseActivity.loadResizedImage(sdvQuickSubscribe, index_icnos.getIndex_findQuickallImage(), MyApplication.getScreenWidth() / 10, MyApplication.getScreenWidth() / 10);
        BaseActivity.loadResizedImage(sdvArtifact, index_icnos.getIndex_findPreMontherArtImage(), MyApplication.getScreenWidth() / 10, MyApplication.getScreenWidth() / 10);
        BaseActivity.loadResizedImage(sdvSteward, index_icnos.getIndex_findEasyHousImage(), MyApplication.getScreenWidth() / 10, MyApplication.getScreenWidth() / 10);
        //改变活动请求图片
        BaseActivity.loadResizedImage(sdvActivity, indexData.getBanners_activity_h5().getLogo(), MyApplication.getScreenWidth(), MyApplication.getScreenWidth() * 6 / 23);
        //改变月嫂服务配图
        BaseActivity.loadResizedImage(sdvNurseYS, indexData.getIndex_icnos_nurseservice().getIndex_NurseServiceYSImage(), MyApplication.getScreenWidth() / 3, MyApplication.getScreenWidth() / 3);
        BaseActivity.loadResizedImage(sdvNurseYYS, indexData.getIndex_icnos_nurseservice().getIndex_NurseServiceYYSImage(), MyApplication.getScreenWidth() / 3, MyApplication.getScreenWidth() / 3);
        BaseActivity.loadResizedImage(sdvNurseCRS, indexData.getIndex_icnos_nurseservice().getIndex_NurseServiceCRSImage(), MyApplication.getScreenWidth() / 3, MyApplication.getScreenWidth() / 3);
        //改变选择套餐的内容
        List<StewardIndexMeals> index_meals = indexData.getIndex_meals();
        // Old package rows are removed so that a pull-down refresh rebuilds the list instead of
        // appending to it.
        llSelectPackage.removeAllViews();
        for (int i = 0; i < index_meals.size(); i++) {
            StewardIndexMeals stewardIndexMeals = index_meals.get(i);
            View view = inflater.inflate(R.layout.item_home3selectpackage, null);
            SimpleDraweeView sdvBac = (SimpleDraweeView) view.findViewById(R.id.sdvBac);
            TextView tvSelectPackageTitle = (TextView) view.findViewById(R.id.tvSelectPackageTitle);
            TextView tvSelectPackageDesr = (TextView) view.findViewById(R.id.tvSelectPackageDesr);
            TextView tvSelectPackageNext = (TextView) view.findViewById(R.id.tvSelectPackageNext);
            TextView tvSelectPackagePrice = (TextView) view.findViewById(R.id.tvSelectPackagePrice);
            // The package background is full width at a 69:32 ratio; 1080*32/69 gives 500 after
            // integer division.
            BaseActivity.loadResizedImage(sdvBac, stewardIndexMeals.getImage(), MyApplication.getScreenWidth(), MyApplication.getScreenWidth() * 32 / 69);
            BaseActivity.setTextSafe(tvSelectPackageTitle, stewardIndexMeals.getTitles());
            BaseActivity.setTextSafe(tvSelectPackageDesr, stewardIndexMeals.getDetails());
            BaseActivity.setTextSafe(tvSelectPackagePrice, stewardIndexMeals.getPrize());
            llSelectPackage.addView(view);
        }
        //添加工具
        addTools(indexData.getIndex_children_arts());
        //宝宝工坊
        BaseActivity.loadResizedImage(sdvTools, indexData.getBanners_children_activity().getLogo(), MyApplication.getScreenWidth(), MyApplication.getScreenWidth() * 25 / 69);
        //准妈妈课程
        List<Home3MotherClass> index_monther_classes = indexData.getIndex_monther_classes();
        // The course block needs at least three entries: indexes 0, 1 and 2 feed the left,
        // top-right and bottom-right images, and a shorter list skips the block.
        if (index_monther_classes != null && index_monther_classes.size() >= 3) {
        Home3MotherClass home3MotherClass1 = index_monther_classes.get(0);
        // The left course image is two thirds wide at 21:13, so 720 by 445 on a 1080 screen; each
        // right image is one third wide at 9:5, so 360 by 200.
        BaseActivity.loadResizedImage(sdvPregnantMotherLeft, home3MotherClass1.getImage(), MyApplication.getScreenWidth() * 2 / 3, MyApplication.getScreenWidth() * 2 / 3 * 13 / 21);
        Home3MotherClass home3MotherClass2 = index_monther_classes.get(1);
        BaseActivity.loadResizedImage(sdvPregnantMotherRightTop, home3MotherClass2.getImage(), MyApplication.getScreenWidth() / 3, MyApplication.getScreenWidth() / 3 * 5 / 9);
        Home3MotherClass home3MotherClass3 = index_monther_classes.get(2);
        BaseActivity.loadResizedImage(sdvPregnantMotherRightBottom, home3MotherClass3.getImage(), MyApplication.getScreenWidth() / 3, MyApplication.getScreenWidth() / 3 * 5 / 9);
        }
        //热门精选圈子
        List<CommunityCircleBean> index_blocks_hot = indexData.getIndex_blocks_hot();
        // Popular circles come last; a null or empty list just leaves that row cleared.
        addPopularCircles(index_blocks_hot);
    }

    @BindView(R.id.sdvActivity)
    SimpleDraweeView sdvActivity;

    /**
     * Builds one cell per tool plus a trailing "add tool" cell. The loop therefore runs to size
     * inclusive; for example, 3 tools give 4 cells, and index 3 becomes the add entry.
     */
    private void addTools(List<ToolsUrlBean> index_children_arts) {
        llGongju.removeAllViews();
        for (int i = 0; i <= index_children_arts.size(); i++) {
            View view = inflater.inflate(R.layout.tools_item_activity, null);
            LinearLayout ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            SimpleDraweeView iv_image = (SimpleDraweeView) view.findViewById(R.id.iv_image);
            TextView text = (TextView) view.findViewById(R.id.text);
            ll_item.setBackgroundColor(ContextCompat.getColor(activityContext, R.color.white));
            //改变line数据
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_item.getLayoutParams();
            // Each cell is a quarter of the screen width and 110dp tall, so four cells fit across
            // before the strip needs horizontal scrolling.
            layoutParams.width = MyApplication.getScreenWidth() / 4;
            layoutParams.height = BaseActivity.dp2px(activityContext, 110);
            ll_item.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iv_image.getLayoutParams();
            // The division happens before the multiply, so a 1080 screen gives 1080/25 = 43, then
            // times 3 = 129 pixels for the icon.
            layoutParams1.width = MyApplication.getScreenWidth() / 25 * 3;
            layoutParams1.height = MyApplication.getScreenWidth() / 25 * 3;
            iv_image.setLayoutParams(layoutParams1);
            if (i < index_children_arts.size()) {
                final ToolsUrlBean tool = index_children_arts.get(i);
                BaseActivity.loadResizedImage(iv_image, tool.getImage(), MyApplication.getScreenWidth() / 25 * 3, MyApplication.getScreenWidth() / 25 * 3);
                BaseActivity.setTextSafe(text, tool.getName());
                iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // The destination is chosen by exact match on the tool's display name; any
                        // name not listed falls through to the generic web view screen.
                        String name = tool.getName();
                        // The baby-food tool first fetches its class list, so its screen is opened
                        // from that request's callback rather than here.
                        if (name.equals("宝宝辅食")) {
                            openBabyfoodPage(tool);
                        } else {
                            Intent intent = new Intent();
                            if (name.equals("排卵期计算器")) {
                                intent.setClass(activityContext, OvulatoryPeriodActivity.class);
                            } else if (name.equals("B超神器")) {
                                intent.setClass(activityContext, BModeActivity.class);
                            } else if (name.equals("孕妈孕中餐")) {
                                intent.setClass(activityContext, PregnantFooddActivity.class);
                            } else if (name.equals("产检黄金表") || name.equals("待产包")) {
                                intent.setClass(activityContext, ToolsBackWebViewActivity.class);
                            } else {
                                intent.setClass(activityContext, ToolsWebViewActivity.class);
                            }
                            // Every destination except baby food receives the whole tool object
                            // under the "tools" key.
                            intent.putExtra("tools", tool);
                            Home3TestFragment.this.startActivity(intent);
                        }
                    }
                });
            } else {
                //最后一项为添加工具入口
                iv_image.setImageURI(Uri.parse("res://" + activityContext.getPackageName() + "/2130838431"));
                BaseActivity.setTextSafe(text, "添加工具");
                // The trailing cell shows a packaged image by resource URI; tapping it opens the
                // tool list screen through navigateTo.
                iv_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        navigateTo(ToolsListActivity.class);
                    }
                });
            }
            llGongju.addView(view);
        }
    }

    private void addPopularCircles(List<CommunityCircleBean> index_blocks_hot) {

        // Cleared before the null check, so an empty or missing list leaves the row blank instead
        // of keeping stale circles.
        llPopularCircleList.removeAllViews();

        if (index_blocks_hot != null && index_blocks_hot.size() > 0) {
            //热门圈子封面图片直接用80dp的方形图
            for (final CommunityCircleBean circle : index_blocks_hot) {
                View view = inflater.inflate(R.layout.item_communiycirclemycircle, null);
                SimpleDraweeView sdv_img = (SimpleDraweeView) view.findViewById(R.id.sdv_img);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                LinearLayout ll_view = (LinearLayout) view.findViewById(R.id.ll_view);
                // Covers are requested as 80dp squares converted to pixels for the current
                // display.
                BaseActivity.loadResizedImage(sdv_img, circle.getLogo(), BaseActivity.dp2px(activityContext, 80), BaseActivity.dp2px(activityContext, 80));
                BaseActivity.setTextSafe(tv_name, circle.getName());
                ll_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Opens the post list for the tapped circle, identified by its id.
                        CommunityPostListActivity.launch(circle.getId());
                    }
                });
                llPopularCircleList.addView(view);
            }

        }
    }


    //打开辅食
    private void openBabyfoodPage(final ToolsUrlBean tool) {
        // The activity is started only once the class list arrives. The tool and the classes are
        // passed as extras, and the list must be Serializable at runtime for the cast to succeed.
        NetWorks.getbabyFoodClasses(new BaseSubscriber<List<BabyFoodClasses>>(activityContext) {
            @Override
            public void onNext(List<BabyFoodClasses> classes) {
                super.onNext(classes);
                Intent intent = new Intent();
                intent.setClass(activityContext, BabyfoodActivity.class);
                intent.putExtra("tools", tool);
                intent.putExtra("classes", (Serializable) classes);
                Home3TestFragment.this.startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the loading dialog is dismissed and no page is opened.
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload happens only when the stored city differs from the one shown, so returning to
        // this screen without a city change costs no requests.
        if (!MyApplication.prefs.getString("city", "杭州市").equals(city)) {
            city = MyApplication.prefs.getString("city", "杭州市");
            tvCity.setText(city);
            loadIndex();
            page = 1;
            loadPosts();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is what the null checks in the network
        // callbacks rely on.
        unbinder.unbind();
    }
}
