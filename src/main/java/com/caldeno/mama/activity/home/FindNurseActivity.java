/*
 * Shows the top-level "find care" screen, which loads its home data from the network and turns it
 * into a banner carousel, category icons and recommended-nurse cards. onCreate binds the views,
 * sizes the title bar and banner, then requests the home result for the city saved in preferences.
 * On success the result is stored in homeResult and showHomeResult() rebuilds the dynamic parts;
 * on error only the refresh spinner and loading dialog are closed. Taps on category tiles open
 * list or detail screens with a "job" extra. Taps on a nurse card open that nurse's detail when
 * the user is logged in, and the login screen otherwise.
 */
package com.caldeno.mama.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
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
import com.caldeno.mama.activity.NewHomeWebViewActivity;
import com.caldeno.mama.activity.SearchActivity;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.account.PersonalCenterActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.IndexIcnos;
import com.caldeno.mama.bean.NewHomeNurse;
import com.caldeno.mama.bean.NewHomeResult;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.widget.FlowIndicator;
import com.caldeno.mama.widget.HomeBannerHelper;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.viewpagerindicator.TabPageIndicator;

import java.io.Serializable;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 找护理(首页一级)
 */

public class FindNurseActivity extends BaseActivity {

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.flowIndicator)
    FlowIndicator flowIndicator;
    @BindView(R.id.home_top_vp)
    ViewPager homeTopVp;
    @BindView(R.id.iv_bannerbottom)
    ImageView ivBannerbottom;
    @BindView(R.id.banner)
    View banner;
    @BindView(R.id.iv_yuesao)
    SimpleDraweeView ivYuesao;
    @BindView(R.id.tv_yuesao)
    TextView tvYuesao;
    @BindView(R.id.yuesao)
    LinearLayout yuesao;
    @BindView(R.id.iv_yuyingshi)
    SimpleDraweeView ivYuyingshi;
    @BindView(R.id.tv_yuyingshi)
    TextView tvYuyingshi;
    @BindView(R.id.yuyingshi)
    LinearLayout yuyingshi;
    @BindView(R.id.iv_cuirushi)
    SimpleDraweeView ivCuirushi;
    @BindView(R.id.tv_cuirushi)
    TextView tvCuirushi;
    @BindView(R.id.cuirushi)
    LinearLayout cuirushi;
    @BindView(R.id.iv_duanqi)
    SimpleDraweeView ivDuanqi;
    @BindView(R.id.tv_duanqi)
    TextView tvDuanqi;
    @BindView(R.id.duanqihuli)
    LinearLayout duanqihuli;
    @BindView(R.id.iv_jinpai)
    SimpleDraweeView ivJinpai;
    @BindView(R.id.tv_jinpai)
    TextView tvJinpai;
    @BindView(R.id.jinpai)
    LinearLayout jinpai;
    @BindView(R.id.iv_kuaisu)
    SimpleDraweeView ivKuaisu;
    @BindView(R.id.tv_kuaisu)
    TextView tvKuaisu;
    @BindView(R.id.kuaisuyuyue)
    LinearLayout kuaisuyuyue;
    @BindView(R.id.nurse)
    View nurse;
    @BindView(R.id.ll_zhuantimore)
    LinearLayout llZhuantimore;
    @BindView(R.id.ll_nurse)
    LinearLayout llNurse;
    @BindView(R.id.nurse_detail)
    RelativeLayout nurseDetail;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.scroll_view)
    PullToRefreshScrollView scrollView;
    @BindView(R.id.mtv_title)
    MyTitleView mtvTitle;

    /**
     * Stays null until the first successful load; both the nurse_detail click case and
     * showHomeResult() read it.
     */
    private NewHomeResult homeResult;
    private List<Banners> banners;
    private TabPageIndicator tabIndicator;
    private IndexIcnos indexIcons;
    private LayoutInflater inflater;
    private Context context;
    /**
     * One fifth of the screen width, set in initView() and used as the square pixel size for every
     * category icon, so it must be set before any result is shown.
     */
    private Integer imageSize;
    /**
     * The banner helper currently driving the pager; each reload stops and replaces it.
     */
    private HomeBannerHelper bannerController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_findnurse);
        // Binding must come first because initView() uses mtvTitle and banner. initView() must
        // then run before loadHomeResult(), since the result handler needs imageSize.
        ButterKnife.bind(this);
        context = this;
        inflater = LayoutInflater.from(context);
        initView();
        loadHomeResult();
    }

    @Override
    protected void initView() {
        int w = MyApplication.getScreenWidth();
        // For example, a 1080 px wide screen gives 216 px icons.
        imageSize = w / 5;
        mtvTitle.setTitle("找护理");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        mtvTitle.setRightText("个人中心");
        mtvTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                launchActivity(PersonalCenterActivity.class);
            }
        });

        // The integer division happens before the doubling, so 1080 px gives 216 * 2 = 432 px, a
        // 5:2 banner; 1084 px also gives 432.
        int height = (int) (MyApplication.getScreenWidth() / 5 * 2);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MyApplication.getScreenWidth(), height);
        banner.setLayoutParams(layoutParams);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ll_search, R.id.yuesao, R.id.yuyingshi, R.id.cuirushi, R.id.duanqihuli, R.id.jinpai, R.id.kuaisuyuyue, R.id.nurse_detail})
    public void onViewClicked(View view) {
        // All cases except search fill and start this one Intent; search builds its own.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_search:
                Intent intentSearch = new Intent(context, SearchActivity.class);
                startActivity(intentSearch);
                break;
            case R.id.yuesao:
                intent.setClass(context, NurseList1Activity.class);
                // The job code tells NurseList1Activity which category to list: YS, YYS, CRS or
                // SHORT here, depending on the tile.
                intent.putExtra("job", "YS");
                startActivity(intent);
                break;
            case R.id.yuyingshi:
                intent.setClass(context, NurseList1Activity.class);
                intent.putExtra("job", "YYS");
                startActivity(intent);
                break;
            case R.id.cuirushi:
                intent.setClass(context, NurseList1Activity.class);
                intent.putExtra("job", "CRS");
                startActivity(intent);
                break;
            case R.id.duanqihuli:
                intent.setClass(context, NurseList1Activity.class);
                intent.putExtra("job", "SHORT");
                startActivity(intent);
                break;
            case R.id.jinpai:
                // The gold tile goes to GoldCustomActivity and the quick-booking tile to a web
                // view, both still tagged with a job extra.
                intent.setClass(context, GoldCustomActivity.class);
                intent.putExtra("job", "GOLD");
                startActivity(intent);
                break;
            case R.id.kuaisuyuyue:
                intent.setClass(context, NewHomeWebViewActivity.class);
                intent.putExtra("job", "detail");
                startActivity(intent);
                break;
            case R.id.nurse_detail:
                intent.setClass(context, HomeNurseDetailsActivity.class);
                // homeResult is set only after a successful home load; until then the page opens
                // without banners.
                if (homeResult != null) {
                    // The cast is needed because putExtra takes a Serializable, so the list
                    // returned here must actually be serializable at runtime.
                    intent.putExtra("banner", (Serializable) homeResult.getServerDetail_banners());
                }
                startActivity(intent);
                break;
        }
    }

    private void loadHomeResult() {
        // When no city has been saved, the request falls back to 杭州市.
        String city = MyApplication.prefs.getString("city", "杭州市");
        // 首页
        NetWorks.getHomeResult(city, new BaseSubscriber(this) {
            @Override
            public void onNext(Object object) {
                // The untyped Object from the subscriber is cast to NewHomeResult before handling.
                handleResult((NewHomeResult) object);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first. Then the pull-to-refresh spinner and the loading
                // dialog are closed so the screen does not stay in a loading state.
                super.onError(e);
                FindNurseActivity.this.scrollView.onRefreshComplete();
                FindNurseActivity.this.dismissLoadingDialog();
            }

            // The result is stored before the views are rebuilt, because
            // showHomeResult() reads homeResult.
            public void handleResult(NewHomeResult result) {
                // The result goes to the base subscriber's onNext before this screen updates
                // itself.
                super.onNext(result);
                FindNurseActivity.this.scrollView.onRefreshComplete();
                FindNurseActivity.this.homeResult = result;
                FindNurseActivity.this.showHomeResult();
            }
        });
    }

    private void showHomeResult() {
        // The old helper is stopped before it is dropped, so two helpers never drive the same
        // pager.
        if (bannerController != null) {
            bannerController.stop();
            bannerController = null;
        }
        banners = homeResult.getBanners();
        // A carousel is built only when the list is non-empty and its first entry is non-null.
        // Otherwise bannerController stays null and bindBanners is not called.
        if (banners.size() > 0 && null != banners.get(0)) {
            bannerController = new HomeBannerHelper(homeTopVp, banners, this);
            bindBanners(flowIndicator, bannerController, homeTopVp, tabIndicator, this, banners);
        }
        // Each icon below is loaded only when its URL is non-empty; an empty URL leaves that
        // view's current image in place.
        indexIcons = this.homeResult.getIndex_icnos();
        // 月嫂
        if (!StringUtils.isEmpty(indexIcons.getIndex_findYSImage()))
            BaseActivity.loadResizedImage(ivYuesao, indexIcons.getIndex_findYSImage(), imageSize, imageSize);
        // 育婴师
        if (!StringUtils.isEmpty(indexIcons.getIndex_findYYSImage()))
            BaseActivity.loadResizedImage(ivYuyingshi, indexIcons.getIndex_findYYSImage(), imageSize, imageSize);
        // 催乳师
        if (!StringUtils.isEmpty(indexIcons.getIndex_findCRSImage()))
            BaseActivity.loadResizedImage(ivCuirushi, indexIcons.getIndex_findCRSImage(), imageSize, imageSize);
        // 短期护理
        if (!StringUtils.isEmpty(indexIcons.getIndex_findSHORT_HLSImage()))
            BaseActivity.loadResizedImage(ivDuanqi, indexIcons.getIndex_findSHORT_HLSImage(), imageSize, imageSize);
        // 金牌定制
        if (!StringUtils.isEmpty(indexIcons.getIndex_jinPaiDingZhiImage()))
            BaseActivity.loadResizedImage(ivJinpai, indexIcons.getIndex_jinPaiDingZhiImage(), imageSize, imageSize);
        // 快速预约
        if (!StringUtils.isEmpty(indexIcons.getHospitalOrder_Image()))
            BaseActivity.loadResizedImage(ivKuaisu, indexIcons.getHospitalOrder_Image(), imageSize, imageSize);
        // 本周推荐
        if (this.homeResult.getFuWuZhiXins() != null && this.homeResult.getFuWuZhiXins().size() > 0) {
            // The recommended section is shown only for a non-null, non-empty list, and hidden
            // otherwise.
            nurse.setVisibility(View.VISIBLE);
            // Clearing the container first keeps a reload from adding a second set of cards.
            llNurse.removeAllViews();
            List<NewHomeNurse> nurses = this.homeResult.getFuWuZhiXins();
            for (int position = 0; position < nurses.size(); position++) {
                // Declared final so the click listener below captures this card's nurse.
                final NewHomeNurse newHomeNurse = nurses.get(position);
                Integer head = position + 1;
                View referralView = inflater.inflate(R.layout.item_specialitem, null);
                SimpleDraweeView sdvImg = (SimpleDraweeView) referralView.findViewById(R.id.sdv_img);
                RelativeLayout rlAll = (RelativeLayout) referralView.findViewById(R.id.rl_all);
                TextView tvName = (TextView) referralView.findViewById(R.id.tv_name);
                TextView tvAge = (TextView) referralView.findViewById(R.id.tv_age);
                TextView tvJob = (TextView) referralView.findViewById(R.id.tv_job);
                // Card width is 26/75 of the screen and height is 13/10 of that: 1080 px gives 374
                // × 486.
                int width = MyApplication.getScreenWidth() * 26 / 75;
                int height = width * 13 / 10;
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rlAll.getLayoutParams();
                linearParams.width = width;
                linearParams.height = height;
                rlAll.setLayoutParams(linearParams);
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) sdvImg.getLayoutParams();
                // The image is 9 dp narrower than the card, with height 57/65 of its width. With
                // the 374 px card and 9 dp at 27 px, that is 347 × 304.
                relativeParams.width = width - BaseActivity.dp2px(context, 9.0F);
                relativeParams.height = relativeParams.width * 57 / 65;
                sdvImg.setLayoutParams(relativeParams);

                setTextSafe(tvName, newHomeNurse.getNurseName());
                // The age number is shown with the 岁 suffix appended.
                setTextSafe(tvAge, newHomeNurse.getAge() + "岁");
                setTextSafe(tvJob, newHomeNurse.getJobTitle());
                BaseActivity.loadResizedImage(sdvImg, newHomeNurse.getShowImage(), relativeParams.width, relativeParams.height);
                sdvImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        // The GrowingIO agent records the click, then an analytics event is sent,
                        // and only after that is the login check made.
                        VdsAgent.onClick(this, view);
                        AnalyticsHelper.sendEventAsync("homeBenZhouTuiJianClickEv", "点击首页“本周推荐”事件");
                        // The login state is read from the "isLogin" preference, which is false
                        // when absent. The detail screen gets the nurse id and job, with the
                        // remaining four arguments passed as empty strings.
                        if (MyApplication.prefs.getBoolean("isLogin", false)) {
                            NurseDetail1Activity.launch(newHomeNurse.getNurseId(), newHomeNurse.getJob(), "", "", "", "");
                        } else {
                            // The cast holds because context was set to this activity in onCreate.
                            UiUtils.openActivity((Activity)FindNurseActivity.this.context, LoginActivity.class);
                        }
                    }
                });
                llNurse.addView(referralView);
            }
        } else {
            nurse.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the dot count to the banner count and, when a helper exists, starts its auto-scroll. It
     * also attaches a newly created TabPageIndicator to the pager so page changes move the dot.
     */
    protected void bindBanners(final FlowIndicator flowIndicator, HomeBannerHelper bannerController, ViewPager pager, TabPageIndicator indicator, final Context context, final List<Banners> bannersList) {
        flowIndicator.setCount(bannersList.size());
        // With a null helper only the dot count is set; there is no auto-scroll and no page
        // listener.
        if (bannerController != null) {
            bannerController.start();
            TabPageIndicator indicator1 = new TabPageIndicator(context);
            indicator1.setViewPager(pager);
            indicator1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The modulo maps any pager position onto the dots, so position 7 with 3
                    // banners selects dot 1.
                    flowIndicator.setSeletion(position % bannersList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

}
