/*
 * Builds a scrollable shop home page from one server response. onResume reads the device location
 * when permission allows and calls loadHomeData, whose subscriber stores the OptimizingResult in
 * result and passes it to renderHome; renderHome fills the category grid, the banners and the
 * product sections, and hands the timed specials and trial sections to their own methods. Rows
 * that show a deadline register their TextView in goodsCountdownViews or probationCountdownViews
 * while rendering, and a one-second CountDownTimer, recreated after each successful load, walks
 * both maps to rewrite the remaining time. The banner helper and the timer stop in onPause and are
 * torn down in onDestroyView, and pull-to-refresh repeats the same load. Click handlers read
 * result again, so they act on the last rendered response.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.view.ViewPager;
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
import com.caldeno.mama.activity.NewHomeWebViewActivity;
import com.caldeno.mama.activity.SearchActivity;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.activity.probation.ProbationDetailsActivity;
import com.caldeno.mama.activity.probation.ProbationListActivity;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.JingWeiDu;
import com.caldeno.mama.bean.OptimizingFoursLables;
import com.caldeno.mama.bean.OptimizingResult;
import com.caldeno.mama.bean.OptimizinggoodsClassOne;
import com.caldeno.mama.bean.ProbationNow;
import com.caldeno.mama.bean.ShopGoodsList;
import com.caldeno.mama.bean.ShoppingRecommend;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.DateUtils;
import com.caldeno.mama.util.PermissionUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.HomeBannerHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.converter.gson.BaseSubscriber;

public class OptimizingFragment extends BaseFragment {
    /**
     * Creates the fragment with the listener that the back button forwards its click to; with a
     * null listener that button does nothing.
     */
    public static OptimizingFragment newInstance(View.OnClickListener listener) {
        OptimizingFragment fragment = new OptimizingFragment();
        fragment.backListener = listener;
        return fragment;
    }

    Unbinder unbinder;
    /**
     * Latest successful response. Each load replaces it, and click handlers read it later, so they
     * follow the last rendered data.
     */
    private OptimizingResult result;

    /**
     * Created on the first render and cleared in onDestroyView, so a recreated view gets a new
     * helper bound to its own ViewPager.
     */
    private HomeBannerHelper bannerHelper;
    private Context context;

    /**
     * Pixel size requested when loading category icons, one seventh of the screen width; on a
     * 1080px screen that is 154px.
     */
    private int moduleSize;
    private int screenWidth;

    private LayoutInflater layoutInflater;

    /**
     * Maps each time-limited goods item to the TextView showing its remaining time. It is cleared
     * and refilled on every render, so the timer only updates rows from the current response.
     */
    private Map goodsCountdownViews;
    /**
     * A one-second timer that restarts itself from onFinish, which gives a refresh every second
     * until it is cancelled.
     */
    private CountDownTimer countDownTimer;
    /**
     * Same role as goodsCountdownViews, for trial items keyed by their ProbationNow object.
     */
    private Map probationCountdownViews;
    /**
     * 精选
     */
    private List<ShopGoodsList> jingxuanGoods;
    /**
     * Adapter for the featured grid. initLayout builds it on the empty jingxuanGoods list, and
     * renderHome later feeds it each response's list through replaceData.
     */
    private GenericListAdapter<ShopGoodsList> goodsAdapter;
    private List<OptimizinggoodsClassOne> classOneList;
    private String city;
    private View.OnClickListener backListener;
    /**
     * Sent as empty strings until onResume obtains a location; a later null location keeps the
     * last values.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * True until the first successful render, so the page jumps to the top once and not on every
     * refresh.
     */
    private boolean firstLoad = true;

    /**
     * No data is requested here: the first load happens in onResume, and showProgress keeps the
     * progress indicator up until that load succeeds or fails.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_optimizing, container, false);
        unbinder = ButterKnife.bind(this, view);
        layoutInflater = inflater;
        context = getActivity();
        screenWidth = MyApplication.getScreenWidth();
        moduleSize = MyApplication.getScreenWidth() / 7;
        // Falls back to the fixed default city when the preference is missing; loadHomeData
        // applies the same fallback when the stored value is empty.
        city = MyApplication.prefs.getString("city", "杭州市");
        // The list and both maps are created before initLayout, because the adapter is built
        // around jingxuanGoods and the timer code iterates the maps.
        jingxuanGoods = new ArrayList<>();
        goodsCountdownViews = new HashMap();
        probationCountdownViews = new HashMap();
        initLayout();
        showProgress();
        return view;
    }


    /**
     * Requests the home data for the city and coordinates. Success and failure both end the
     * pull-to-refresh animation and hide the progress indicator, and a failure leaves result and
     * the screen as they were.
     */
    private void loadHomeData() {
        NetWorks.storeHome1(StringUtils.isEmpty(city) ? "杭州市" : city, longitude, latitude, new BaseSubscriber(context) {

            @Override
            public void onNext(Object o) {
                // The response arrives untyped and is cast to OptimizingResult; any other type
                // would throw ClassCastException here.
                OptimizingResult result = (OptimizingResult) o;
                handleResult(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideProgress();
                scrollView.onRefreshComplete();
            }

            public void handleResult(OptimizingResult result) {
                // Passes the result on to the base subscriber's own onNext before the page is
                // redrawn.
                super.onNext(result);
                scrollView.onRefreshComplete();
                OptimizingFragment.this.result = result;
                // Rendering has to come before the timer is created, because rendering refills the
                // countdown maps that the timer walks.
                renderHome();
                // Cancelling the previous timer keeps a single tick chain running; without it each
                // refresh would add another timer updating the same views.
                if (countDownTimer != null) countDownTimer.cancel();
                // 每秒刷新一次倒计时文字
                countDownTimer = new CountDownTimer(1000, 1000) {
                    @Override
                    public void onTick(long l) {
                    }

                    // Runs when the single 1000ms interval ends. It rewrites every registered row
                    // from the current clock and then calls start() to schedule the next second.
                    @Override
                    public void onFinish() {
                        for (Map.Entry<ShopGoodsList, TextView> entrys : ((Set<Map.Entry<ShopGoodsList, TextView>>) goodsCountdownViews.entrySet())) {
                            ShopGoodsList goods = entrys.getKey();
                            TextView textView = entrys.getValue();
                            setGoodsCountdown(goods, textView);
                        }
                        for (Map.Entry<ProbationNow, TextView> entrys : ((Set<Map.Entry<ProbationNow, TextView>>) probationCountdownViews.entrySet())) {
                            ProbationNow goods = entrys.getKey();
                            TextView textView = entrys.getValue();
                            setProbationCountdown(goods, textView);
                        }
                        start();
                    }
                };
                countDownTimer.start();
                hideProgress();
            }


        });
    }

    /**
     * Redraws every section from result. Most sections are shown only when their list is non-empty
     * with a non-null first element and are hidden otherwise, and dynamic rows are removed before
     * being re-added, so repeated loads do not stack duplicates.
     */
    private void renderHome() {
        // The banner helper is built once per view, from the first result's banners; later loads
        // only resume it.
        if (bannerHelper == null) {
            // The helper gets the ViewPager and this response's banner list and starts at once.
            bannerHelper = new HomeBannerHelper(vpOptimizingBanner, result.getIndexBanner(), context);
            bannerHelper.start();
        } else {
            bannerHelper.resume();
        }


        /**
         * 首页部分_商品分类
         */
        classOneList = result.getGoodsClassOne();
        // With eight or more categories both rows show, and the first eight entries fill slots 1
        // to 8; extra entries are not shown.
        if (classOneList.size() >= 8) {
            llModuleAll.setVisibility(View.VISIBLE);
            llModuleline1.setVisibility(View.VISIBLE);
            llModuleline2.setVisibility(View.VISIBLE);
            // A null entry leaves its slot with the image and text it showed before.
            if (classOneList.get(0) != null) {
                OptimizinggoodsClassOne classOne = classOneList.get(0);
                BaseActivity.loadResizedImage(sdvModule1, classOne.getClassOneImage(), moduleSize, moduleSize);
                BaseActivity.setTextSafe(tvModule1, classOne.getClassOneName());
            }
            if (classOneList.get(1) != null) {
                OptimizinggoodsClassOne classOne = classOneList.get(1);
                BaseActivity.loadResizedImage(sdvModule2, classOne.getClassOneImage(), moduleSize, moduleSize);
                BaseActivity.setTextSafe(tvModule2, classOne.getClassOneName());
            }
            if (classOneList.get(2) != null) {
                OptimizinggoodsClassOne classOne = classOneList.get(2);
                BaseActivity.loadResizedImage(sdvModule3, classOne.getClassOneImage(), moduleSize, moduleSize);
                BaseActivity.setTextSafe(tvModule3, classOne.getClassOneName());
            }
            if (classOneList.get(3) != null) {
                OptimizinggoodsClassOne classOne = classOneList.get(3);
                BaseActivity.loadResizedImage(sdvModule4, classOne.getClassOneImage(), moduleSize, moduleSize);
                BaseActivity.setTextSafe(tvModule4, classOne.getClassOneName());
            }
            if (classOneList.get(4) != null) {
                OptimizinggoodsClassOne classOne = classOneList.get(4);
                BaseActivity.loadResizedImage(sdvModule5, classOne.getClassOneImage(), moduleSize, moduleSize);
                BaseActivity.setTextSafe(tvModule5, classOne.getClassOneName());
            }
            if (classOneList.get(5) != null) {
                OptimizinggoodsClassOne classOne = classOneList.get(5);
                BaseActivity.loadResizedImage(sdvModule6, classOne.getClassOneImage(), moduleSize, moduleSize);
                BaseActivity.setTextSafe(tvModule6, classOne.getClassOneName());
            }
            if (classOneList.get(6) != null) {
                OptimizinggoodsClassOne classOne = classOneList.get(6);
                BaseActivity.loadResizedImage(sdvModule7, classOne.getClassOneImage(), moduleSize, moduleSize);
                BaseActivity.setTextSafe(tvModule7, classOne.getClassOneName());
            }
            if (classOneList.get(7) != null) {
                OptimizinggoodsClassOne classOne = classOneList.get(7);
                BaseActivity.loadResizedImage(sdvModule8, classOne.getClassOneImage(), moduleSize, moduleSize);
                BaseActivity.setTextSafe(tvModule8, classOne.getClassOneName());
            }
        } else if (classOneList.size() >= 4) {
            llModuleAll.setVisibility(View.VISIBLE);
            llModuleline1.setVisibility(View.GONE);
            llModuleline2.setVisibility(View.VISIBLE);
            if (classOneList.get(0) != null) {
                OptimizinggoodsClassOne classOne = classOneList.get(0);
                BaseActivity.loadResizedImage(sdvModule5, classOne.getClassOneImage(), moduleSize, moduleSize);
                BaseActivity.setTextSafe(tvModule5, classOne.getClassOneName());
            }
            if (classOneList.get(1) != null) {
                OptimizinggoodsClassOne classOne = classOneList.get(1);
                BaseActivity.loadResizedImage(sdvModule6, classOne.getClassOneImage(), moduleSize, moduleSize);
                BaseActivity.setTextSafe(tvModule6, classOne.getClassOneName());
            }
            if (classOneList.get(2) != null) {
                OptimizinggoodsClassOne classOne = classOneList.get(2);
                BaseActivity.loadResizedImage(sdvModule7, classOne.getClassOneImage(), moduleSize, moduleSize);
                BaseActivity.setTextSafe(tvModule7, classOne.getClassOneName());
            }
            if (classOneList.get(3) != null) {
                OptimizinggoodsClassOne classOne = classOneList.get(3);
                BaseActivity.loadResizedImage(sdvModule8, classOne.getClassOneImage(), moduleSize, moduleSize);
                BaseActivity.setTextSafe(tvModule8, classOne.getClassOneName());
            }
        } else {
            llModuleline1.setVisibility(View.GONE);
            llModuleline2.setVisibility(View.GONE);
            llModuleAll.setVisibility(View.GONE);
        }
        // The advertising image is shown only when the banner and its logo exist. The sdvActivity
        // click reads the same banner, and a GONE view receives no clicks.
        if (result.getIndexAdvertisingBanner() != null && result.getIndexAdvertisingBanner().getLogo() != null) {
            sdvActivity.setVisibility(View.VISIBLE);
            // Requested at full width and a third of it in height, e.g. 1080 x 360.
            BaseActivity.loadResizedImage(sdvActivity, result.getIndexAdvertisingBanner().getLogo(), MyApplication.getScreenWidth(), MyApplication.getScreenWidth() / 3);
        } else {
            sdvActivity.setVisibility(View.GONE);
        }

        /**
         * 最新上新
         */
        List<ShopGoodsList> newTops = result.getNewTops();//最新上新
        // The new-products block needs a first item with a non-empty name; the second card is
        // optional.
        if (newTops != null && newTops.size() > 0 && newTops.get(0) != null && !StringUtils.isEmpty(newTops.get(0).getName())) {
            llNewProduct.setVisibility(View.VISIBLE);
            llNewProductMore.setVisibility(View.VISIBLE);
            final ShopGoodsList leftGoods = newTops.get(0);
            // Image height is half the width divided by 0.93: on a 1080px screen, 540 / 0.93 is
            // about 580.6, truncated to 580.
            BaseActivity.loadResizedImage(sdvLeftLogo, leftGoods.getLogo(), MyApplication.getScreenWidth() / 2, (int) (MyApplication.getScreenWidth() / 2 / 0.93));
            BaseActivity.setTextSafe(tvLeftName, leftGoods.getName());
            // Cleared first so labels from an earlier render do not remain next to the new ones.
            llLeftLables.removeAllViews();

            if (leftGoods.getLableStr() != null && leftGoods.getLableStr().size() > 0 && leftGoods.getLableStr().get(0) != null) {
                llLeftLables.setVisibility(View.VISIBLE);
                // Shows at most three labels, min(size, 3), so a list of five produces labels 0 to
                // 2.
                for (int i = 0; i < (leftGoods.getLableStr().size() < 3 ? leftGoods.getLableStr().size() : 3); i++) {
                    String lable = leftGoods.getLableStr().get(i);
                    View view = layoutInflater.inflate(R.layout.item_optimizinglable, null);
                    TextView tvLabel = (TextView) view.findViewById(R.id.tvLabel);
                    BaseActivity.setTextSafe(tvLabel, lable);
                    llLeftLables.addView(view);
                }
            } else {
                // INVISIBLE, not GONE, keeps the empty label row's space in the layout.
                llLeftLables.setVisibility(View.INVISIBLE);
            }
            BaseActivity.setTextSafe(tvLeftPrice, "￥"+leftGoods.getPrice());
            tvLeftOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            BaseActivity.setTextSafe(tvLeftOldPrice, "￥"+leftGoods.getMarketPrice());
            rlLeftProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    OptimizingGoodsDetailsActivity.startGoodsDetail(leftGoods.getId());
                }
            });
            // With a single new product, the right card's views are not touched and keep their
            // previous contents.
            if (newTops.size() > 1) {
                final ShopGoodsList rightGoods = newTops.get(1);
                BaseActivity.loadResizedImage(sdvRightLogo, rightGoods.getLogo(), MyApplication.getScreenWidth() / 2, (int) (MyApplication.getScreenWidth() / 2 / 0.93));
                BaseActivity.setTextSafe(tvRightName, rightGoods.getName());
                llRightLables.removeAllViews();

                if (rightGoods.getLableStr() != null && rightGoods.getLableStr().size() > 0 && rightGoods.getLableStr().get(0) != null) {
                    llRightLables.setVisibility(View.VISIBLE);
                    for (int i = 0; i < (rightGoods.getLableStr().size() < 3 ? rightGoods.getLableStr().size() : 3); i++) {
                        String lable = rightGoods.getLableStr().get(i);
                        View view = layoutInflater.inflate(R.layout.item_optimizinglable, null);
                        TextView tvLabel = (TextView) view.findViewById(R.id.tvLabel);
                        BaseActivity.setTextSafe(tvLabel, lable);
                        llRightLables.addView(view);
                    }
                } else {
                    llRightLables.setVisibility(View.INVISIBLE);
                }
                BaseActivity.setTextSafe(tvRightPrice, "￥"+rightGoods.getPrice());
                tvRightOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                BaseActivity.setTextSafe(tvRightOldPrice, "￥"+rightGoods.getMarketPrice());
                rlRightNewProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        OptimizingGoodsDetailsActivity.startGoodsDetail(rightGoods.getId());
                    }
                });
            }
        } else {
            llNewProduct.setVisibility(View.GONE);
            llNewProductMore.setVisibility(View.GONE);
        }

        /**
         * 限时特价
         */
        goodsCountdownViews.clear();
        renderTimedSpecials();

        /**
         * 尝鲜
         */
        probationCountdownViews.clear();
        renderTryGoods();

        /**
         * 妈妈严选
         */
        List<StewardIndexMeals> stewardIndexMealses = result.getYanxuan();//妈妈严选
        if (stewardIndexMealses != null && stewardIndexMealses.size() > 0 && stewardIndexMealses.get(0) != null) {
            llMommyStrictlySelectedMore.setVisibility(View.VISIBLE);
            hsvMommyStrictlySelected.setVisibility(View.VISIBLE);
            tvMommyStrictlySelectedDesr.setVisibility(View.VISIBLE);
            llMommyStrictlySelected.removeAllViews();
            // Every meal entry becomes one card in the horizontal strip, while new products are
            // limited to two cards.
            for (int i = 0; i < stewardIndexMealses.size(); i++) {
                final StewardIndexMeals steward = stewardIndexMealses.get(i);
                View view = layoutInflater.inflate(R.layout.item_optimizingselectpackage, null);
                LinearLayout llAll = (LinearLayout) view.findViewById(R.id.llAll);
                SimpleDraweeView sdvStewardLogo = (SimpleDraweeView) view.findViewById(R.id.sdvStewardLogo);
                TextView tvStewardTitle = (TextView) view.findViewById(R.id.tvStewardTitle);
                TextView tvStewardDesr = (TextView) view.findViewById(R.id.tvStewardDesr);
                TextView tvStewardPrice = (TextView) view.findViewById(R.id.tvPrice);
                tvStewardPrice.setVisibility(View.GONE);
                // Image requested at full width by 32/69 of it: 1080 x 500 on a 1080px screen.
                BaseActivity.loadResizedImage(sdvStewardLogo, steward.getImage(), MyApplication.getScreenWidth(), MyApplication.getScreenWidth() * 32 / 69);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llAll.getLayoutParams();
                // Card size scales from a 375-wide design: on 1080px, 1080*320/375 = 921 wide and
                // 1080*250/375 = 720 tall, with a fixed 30px right margin between cards.
                lp.width = screenWidth * 320 / 375;
                lp.height = screenWidth * 250 / 375;
                lp.rightMargin = 30;
                llAll.setLayoutParams(lp);
                setTextOrEmpty(tvStewardTitle, steward.getTitles());
                setTextOrEmpty(tvStewardDesr, steward.getDetails());
                llAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The detail screen takes a ShoppingRecommend, so the meal's url, id,
                        // title and image are copied into a new one here.
                        ShoppingRecommend recommend = new ShoppingRecommend();
                        recommend.setKeyValue(steward.getUrl());
                        recommend.setId(steward.getId());
                        recommend.setTitle(steward.getTitles());
                        recommend.setImage(steward.getImage());
                        OptimizingYanxuanDeatilActivity.start(recommend);
                    }
                });
                llMommyStrictlySelected.addView(view);
            }
            llMommyStrictlySelectedMore.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    navigateTo(OptimizingSelectPackageActivity.class);
                }
            });
        } else {
            llMommyStrictlySelectedMore.setVisibility(View.GONE);
            hsvMommyStrictlySelected.setVisibility(View.GONE);
            tvMommyStrictlySelectedDesr.setVisibility(View.GONE);
        }

        /**
         * 精选
         */
        jingxuanGoods = result.getJingxuan();//精选
        if (jingxuanGoods != null && jingxuanGoods.size() > 0 && jingxuanGoods.get(0) != null) {
            tvRecommend.setVisibility(View.VISIBLE);
            mgvSelection.setVisibility(View.VISIBLE);
            // replaceData swaps the adapter's rows, and notifyDataSetChanged redraws the grid.
            goodsAdapter.replaceData(jingxuanGoods);
            goodsAdapter.notifyDataSetChanged();
        } else {
            tvRecommend.setVisibility(View.GONE);
            mgvSelection.setVisibility(View.GONE);
        }

        // The introduction block is shown only when the introduction text is non-empty.
        if (!StringUtils.isEmpty(result.getShoppingIntroduction())) {
            llOptionMore.setVisibility(View.VISIBLE);
            setTextOrEmpty(tvOption, result.getShoppingIntroduction());
        } else {
            llOptionMore.setVisibility(View.GONE);
        }

        /**
         * 保障
         */
        List<OptimizingFoursLables> qsmmEnsureDtos = result.getQsmmEnsureDtos();
        if (qsmmEnsureDtos != null && qsmmEnsureDtos.size() > 0 && qsmmEnsureDtos.get(0) != null) {
            llGuarantee.setVisibility(View.VISIBLE);
            llGuarantee.removeAllViews();
            // One icon-and-text cell per guarantee entry, added in list order.
            for (int i = 0; i < qsmmEnsureDtos.size(); i++) {
                OptimizingFoursLables freeDelivery = qsmmEnsureDtos.get(i);
                View view = layoutInflater.inflate(R.layout.item_baozhang, null);
                LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_promisemore);
                SimpleDraweeView ivFree = (SimpleDraweeView) view.findViewById(R.id.iv_tubiao);
                TextView tvFree = (TextView) view.findViewById(R.id.tv_baozhang);
                LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) ivFree.getLayoutParams();
                // The icon is fixed at 40dp square whatever the screen width.
                linearLayout.width = BaseActivity.dp2px(context, 40);
                linearLayout.height = BaseActivity.dp2px(context, 40);
                ivFree.setLayoutParams(linearLayout);
                LinearLayout.LayoutParams linearLayout2 = (LinearLayout.LayoutParams) ll.getLayoutParams();
                // Four cells share the screen width less 70dp. If 70dp converts to 210px, a 1080px
                // screen gives (1080 - 210) / 4 = 217px per cell, plus a 5dp margin on each side.
                linearLayout2.width = (MyApplication.getScreenWidth() - BaseActivity.dp2px(context, 70)) / 4;
                linearLayout2.leftMargin = BaseActivity.dp2px(context, 5);
                linearLayout2.rightMargin = BaseActivity.dp2px(context, 5);
                ll.setLayoutParams(linearLayout2);
                // The icon URL comes from the entry's getSysValue.
                BaseActivity.loadImage(ivFree, freeDelivery.getSysValue());
                setTextOrEmpty(tvFree, freeDelivery.getDescription());
                llGuarantee.addView(view);
            }
        } else {
            llGuarantee.setVisibility(View.GONE);
        }
        if (firstLoad) {
            // Posted so the scroll runs after the newly added views are laid out; scrolling at
            // once could act on a layout that is not measured yet.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.getRefreshableView().fullScroll(ScrollView.FOCUS_UP);
                }
            });
            firstLoad = false;
        }
    }

    /**
     * Builds one card per trial item into llApplyForTrial and registers each card's time view for
     * the shared timer. The section and its more link are hidden when the list is null, empty or
     * starts with null.
     */
    private void renderTryGoods() {
        List<ProbationNow> tryGoods = result.getTryGoods();//尝鲜
        if (tryGoods != null && tryGoods.size() > 0 && tryGoods.get(0) != null) {
            llApplyForTrialMore.setVisibility(View.VISIBLE);
            llApplyForTrial.setVisibility(View.VISIBLE);
            llApplyForTrial.removeAllViews();
            for (int i = 0; i < tryGoods.size(); i++) {
                final ProbationNow tryGood = tryGoods.get(i);
                View view = layoutInflater.inflate(R.layout.item_optimizingprobationnow, null);
                SimpleDraweeView sdvImg = (SimpleDraweeView) view.findViewById(R.id.sdvImg);
                TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
                TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                TextView tvPrice = (TextView) view.findViewById(R.id.tvPrice);
                TextView tvPerpleCount = (TextView) view.findViewById(R.id.tvPerpleCount);
                TextView tvNext = (TextView) view.findViewById(R.id.tvNext);
                // Image height is width / 1.59: 1080 / 1.59 is about 679.2, truncated to 679.
                BaseActivity.loadResizedImage(sdvImg, tryGood.getImage(), MyApplication.getScreenWidth(), (int) (MyApplication.getScreenWidth() / 1.59));
                // Registered so the timer keeps the text current; the call right after fills it
                // without waiting for the first tick.
                probationCountdownViews.put(tryGood, tvTime);
                setProbationCountdown(tryGood, tvTime);
                setTextOrEmpty(tvTitle, tryGood.getGoodsName());
                setTextOrEmpty(tvPrice, "参考价：￥" + tryGood.getReferencePrice());
                setTextOrEmpty(tvPerpleCount, "招募人数：" + tryGood.getRealApplyPeople() + "人");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The detail screen receives the item together with its status.
                        ProbationDetailsActivity.start(tryGood, tryGood.getStatus());
                    }
                });
                llApplyForTrial.addView(view);
            }
            llApplyForTrialMore.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    navigateTo(ProbationListActivity.class);
                }
            });
        } else {
            llApplyForTrialMore.setVisibility(View.GONE);
            llApplyForTrial.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the time left until the trial's sign-up end, or a fixed ended message when the end
     * time is empty or not after the current time. The remaining-time string is computed before
     * the comparison but is used only in the first case.
     */
    private void setProbationCountdown(ProbationNow probation, TextView tvTime) {
        if (!StringUtils.isEmpty(probation.getTryEndTime())) {
            String current = DateUtils.getCurrentTime();
            String sdf = DateUtils.getRemainingTime(current, probation.getTryEndTime());
            if (DateUtils.isBefore(current, probation.getTryEndTime())) {
                setTextOrEmpty(tvTime, "距报名结束还剩:" + sdf);
            } else {
                setTextOrEmpty(tvTime, "报名已结束");
            }
        } else {
            setTextOrEmpty(tvTime, "报名已结束");
        }
    }

    /**
     * Rebuilds the time-limited specials strip and registers each card's time view in
     * goodsCountdownViews; the strip is hidden when the list is null, empty or begins with null.
     */
    private void renderTimedSpecials() {
        List<ShopGoodsList> goodsLimitList = result.getGoodsLimit();//限时特价
        if (goodsLimitList != null && goodsLimitList.size() > 0 && goodsLimitList.get(0) != null) {
            llTimedSpecialsMore.setVisibility(View.VISIBLE);
            hsvTimedSpecials.setVisibility(View.VISIBLE);
            llTimedSpecials.removeAllViews();
            for (int i = 0; i < goodsLimitList.size(); i++) {
                final ShopGoodsList goods = goodsLimitList.get(i);
                View view = layoutInflater.inflate(R.layout.item_optimizingtimedspecials, null);
                RelativeLayout rlAll = (RelativeLayout) view.findViewById(R.id.rlAll);
                SimpleDraweeView sdvLeftLogo = (SimpleDraweeView) view.findViewById(R.id.sdvLeftLogo);
                TextView tvDiscount = (TextView) view.findViewById(R.id.tvDiscount);
                TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
                TextView tvLeftName = (TextView) view.findViewById(R.id.tvLeftName);
                TextView tvLeftPrice = (TextView) view.findViewById(R.id.tvLeftPrice);
                TextView tvLeftOldPrice = (TextView) view.findViewById(R.id.tvLeftOldPrice);

                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlAll.getLayoutParams();
                // Cards scale from a 375-wide design: on 1080px, 1080*300/375 = 864 wide and
                // 1080*225/375 = 648 tall.
                lp.width = screenWidth * 300 / 375;
                lp.height = screenWidth * 225 / 375;
                lp.rightMargin = 30;
                rlAll.setLayoutParams(lp);
                BaseActivity.loadResizedImage(sdvLeftLogo, goods.getBackImage(), MyApplication.getScreenWidth(), MyApplication.getScreenWidth() / 2);
                // Any activity type other than "Discount", including an empty one, is shown with
                // the amount-off prefix. A "Discount" value is multiplied by 100.0 and divided by
                // 10.0, so a value of 0.8 gives 8.0 and the text "8.0折".
                if (StringUtils.isEmpty(goods.getLimitActivity()) || !goods.getLimitActivity().equals("Discount")) {
                    BaseActivity.setTextSafe(tvDiscount, "减" + goods.getLimitActivityEnumType());
                } else {
                    BaseActivity.setTextSafe(tvDiscount, (goods.getLimitActivityEnumType() * 100.0 / 10.0) + "折");
                }

                goodsCountdownViews.put(goods, tvTime);
                setGoodsCountdown(goods, tvTime);
                BaseActivity.setTextSafe(tvLeftName, goods.getGoodsName());
                BaseActivity.setTextSafe(tvLeftPrice, "￥"+goods.getPrice());
                BaseActivity.setTextSafe(tvLeftOldPrice, "￥"+goods.getMarketPrice());
                tvLeftOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Opens details by getGoodsId, while the new-products and featured cards
                        // use getId.
                        OptimizingGoodsDetailsActivity.startGoodsDetail(goods.getGoodsId());
                    }
                });
                llTimedSpecials.addView(view);
            }
            llTimedSpecialsMore.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    navigateTo(OptimizingTimedSpecialsActivity.class);
                }
            });
        } else {
            llTimedSpecialsMore.setVisibility(View.GONE);
            hsvTimedSpecials.setVisibility(View.GONE);
        }
    }

    /**
     * A status of "end" shows the ended text without reading any times. Otherwise the current time
     * is compared with the activity end time: before it the time left is shown, after it a fixed
     * ended message.
     */
    private void setGoodsCountdown(ShopGoodsList goods, TextView tvTime) {

        if (goods.getLimitActivityStatus().equals("end")) {
            BaseActivity.setTextSafe(tvTime, "活动已结束");
        } else {
            String current = DateUtils.getCurrentTime();
            String sdf = DateUtils.getRemainingTime(current, goods.getActivityEndTime());
            if (DateUtils.isBefore(current, goods.getActivityEndTime())) {
                setTextOrEmpty(tvTime, "距报名结束还剩:" + sdf);
            } else {
                setTextOrEmpty(tvTime, "报名已结束");
            }
        }

    }

    /**
     * Every resume refreshes the location when fine-location permission is granted and reloads the
     * page, so returning from another screen redraws it. Restarting an existing timer resumes the
     * countdown text at once, before the new load replaces that timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PermissionUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            JingWeiDu jingWeiDu = BaseActivity.getCurrentLocation();
            // A null location keeps the previous coordinates, or the initial empty strings.
            if (jingWeiDu != null) {
                longitude = jingWeiDu.getJingdu() + "";
                latitude = jingWeiDu.getWeidu() + "";
            }
        }
        LogUtil.log("dimension=" + latitude);
        LogUtil.log("lat=" + longitude);
        loadHomeData();
        if (countDownTimer != null) countDownTimer.start();
    }

    /**
     * Stops banner movement and countdown updates while the fragment is paused. onResume restarts
     * the timer, and the banner resumes when the reload renders.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (bannerHelper != null) {
            bannerHelper.stop();
        }
        if (countDownTimer != null) countDownTimer.cancel();
    }


    /**
     * One-time sizing and wiring of the bound views. It must run after ButterKnife.bind and after
     * jingxuanGoods is created, since the adapter is built around that list.
     */
    private void initLayout() {
        // The banner takes the full width and half of it in height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, screenWidth / 2);
        vpOptimizingBanner.setLayoutParams(lp);
        // Integer division happens first: on 1080px, 1080 / 25 = 43, times 3 gives 129px per icon
        // view. All eight views share this one params object.
        LinearLayout.LayoutParams lpModule = new LinearLayout.LayoutParams(screenWidth / 25 * 3, screenWidth / 25 * 3);
        sdvModule1.setLayoutParams(lpModule);
        sdvModule2.setLayoutParams(lpModule);
        sdvModule3.setLayoutParams(lpModule);
        sdvModule4.setLayoutParams(lpModule);
        sdvModule5.setLayoutParams(lpModule);
        sdvModule6.setLayoutParams(lpModule);
        sdvModule7.setLayoutParams(lpModule);
        sdvModule8.setLayoutParams(lpModule);

        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) hsvTimedSpecials.getLayoutParams();
        lp1.width = screenWidth;
        // The strip heights are 10/375 of the width taller than the cards they hold (225 and 250
        // of 375); on 1080px this strip is 676px for 648px cards.
        lp1.height = screenWidth * 235 / 375;
        hsvTimedSpecials.setLayoutParams(lp1);

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) hsvMommyStrictlySelected.getLayoutParams();
        lp2.width = screenWidth;
        lp2.height = screenWidth * 260 / 375;
        hsvMommyStrictlySelected.setLayoutParams(lp2);

        // Only pull-down is enabled, so onPullDownToRefresh is the only callback in use.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down reload goes through the same subscriber, which ends the refresh
                // animation on success or failure.
                loadHomeData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        // Featured grid cells repeat the new-products card: the same image size, at most three
        // labels, INVISIBLE when there are no labels, and a click that opens details by getId.
        goodsAdapter = new GenericListAdapter<ShopGoodsList>(context, jingxuanGoods, R.layout.item_optimizinggoods) {
            @Override
            public void convert(ItemHolder holder, final ShopGoodsList goods) {
                SimpleDraweeView sdvLeftLogo = (SimpleDraweeView) holder.getItemView().findViewById(R.id.sdvLeftLogo);
                TextView tvLeftName = (TextView) holder.getItemView().findViewById(R.id.tvLeftName);
                LinearLayout llLeftLables = (LinearLayout) holder.getItemView().findViewById(R.id.llLeftLables);
                TextView tvLeftPrice = (TextView) holder.getItemView().findViewById(R.id.tvLeftPrice);
                TextView tvLeftOldPrice = (TextView) holder.getItemView().findViewById(R.id.tvLeftOldPrice);

                BaseActivity.loadResizedImage(sdvLeftLogo, goods.getLogo(), MyApplication.getScreenWidth() / 2, (int) (MyApplication.getScreenWidth() / 2 / 0.93));
                BaseActivity.setTextSafe(tvLeftName, goods.getName());
                llLeftLables.removeAllViews();

                if (goods.getLableStr() != null && goods.getLableStr().size() > 0 && goods.getLableStr().get(0) != null) {
                    llLeftLables.setVisibility(View.VISIBLE);
                    for (int i = 0; i < (goods.getLableStr().size() < 3 ? goods.getLableStr().size() : 3); i++) {
                        String lable = goods.getLableStr().get(i);
                        View view = OptimizingFragment.this.layoutInflater.inflate(R.layout.item_optimizinglable, null);
                        TextView tvLabel = (TextView) view.findViewById(R.id.tvLabel);
                        BaseActivity.setTextSafe(tvLabel, lable);
                        llLeftLables.addView(view);
                    }
                } else {
                    llLeftLables.setVisibility(View.INVISIBLE);
                }
                BaseActivity.setTextSafe(tvLeftPrice, "￥"+goods.getPrice());
                tvLeftOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                BaseActivity.setTextSafe(tvLeftOldPrice, "￥"+goods.getMarketPrice());
                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        OptimizingGoodsDetailsActivity.startGoodsDetail(goods.getId());
                    }
                });
            }
        };
        mgvSelection.setAdapter(goodsAdapter);
    }

    /**
     * Overrides the base hook with no action; this fragment handles no messages.
     */
    @Override
    protected void handleMessage2(Message m) {

    }

    /**
     * The timer and banner are stopped before unbinding because both update bound views.
     * bannerHelper is set to null so the next onCreateView builds a helper for the new ViewPager.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countDownTimer != null) countDownTimer.cancel();
        if (bannerHelper != null) {
            bannerHelper.stop();
        }
        bannerHelper = null;
        unbinder.unbind();
    }

    @BindView(R.id.sdvLeftLogo)
    SimpleDraweeView sdvLeftLogo;
    @BindView(R.id.tvLeftName)
    TextView tvLeftName;
    @BindView(R.id.llLeftLables)
    LinearLayout llLeftLables;
    @BindView(R.id.tvLeftPrice)
    TextView tvLeftPrice;
    @BindView(R.id.tvLeftOldPrice)
    TextView tvLeftOldPrice;
    @BindView(R.id.rlLeftProduct)
    RelativeLayout rlLeftProduct;
    @BindView(R.id.sdvRightLogo)
    SimpleDraweeView sdvRightLogo;
    @BindView(R.id.tvRightName)
    TextView tvRightName;
    @BindView(R.id.llRightLables)
    LinearLayout llRightLables;
    @BindView(R.id.tvRightPrice)
    TextView tvRightPrice;
    @BindView(R.id.tvRightOldPrice)
    TextView tvRightOldPrice;
    @BindView(R.id.rlRightNewProduct)
    RelativeLayout rlRightNewProduct;

    @BindView(R.id.hsvMommyStrictlySelected)
    HorizontalScrollView hsvMommyStrictlySelected;
    @BindView(R.id.llMommyStrictlySelected)
    LinearLayout llMommyStrictlySelected;


    @BindView(R.id.hsvTimedSpecials)
    HorizontalScrollView hsvTimedSpecials;
    @BindView(R.id.llTimedSpecials)
    LinearLayout llTimedSpecials;

    @BindView(R.id.mgvSelection)
    MyGridView mgvSelection;

    @BindView(R.id.llApplyForTrial)
    LinearLayout llApplyForTrial;

    @BindView(R.id.llOptionMore)
    LinearLayout llOptionMore;


    @BindView(R.id.tvOption)
    TextView tvOption;

    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @BindView(R.id.tvModule1)
    TextView tvModule1;
    @BindView(R.id.sdvModule1)
    SimpleDraweeView sdvModule1;
    @BindView(R.id.tvModule2)
    TextView tvModule2;
    @BindView(R.id.sdvModule2)
    SimpleDraweeView sdvModule2;
    @BindView(R.id.tvModule3)
    TextView tvModule3;
    @BindView(R.id.sdvModule3)
    SimpleDraweeView sdvModule3;
    @BindView(R.id.tvModule4)
    TextView tvModule4;
    @BindView(R.id.sdvModule4)
    SimpleDraweeView sdvModule4;
    @BindView(R.id.tvModule5)
    TextView tvModule5;
    @BindView(R.id.sdvModule5)
    SimpleDraweeView sdvModule5;
    @BindView(R.id.tvModule6)
    TextView tvModule6;
    @BindView(R.id.sdvModule6)
    SimpleDraweeView sdvModule6;
    @BindView(R.id.tvModule7)
    TextView tvModule7;
    @BindView(R.id.sdvModule7)
    SimpleDraweeView sdvModule7;
    @BindView(R.id.tvModule8)
    TextView tvModule8;
    @BindView(R.id.sdvModule8)
    SimpleDraweeView sdvModule8;
    @BindView(R.id.llGuarantee)
    LinearLayout llGuarantee;
    @BindView(R.id.llTimedSpecialsMore)
    LinearLayout llTimedSpecialsMore;
    @BindView(R.id.llMommyStrictlySelectedMore)
    LinearLayout llMommyStrictlySelectedMore;
    @BindView(R.id.tvMommyStrictlySelectedDesr)
    TextView tvMommyStrictlySelectedDesr;
    @BindView(R.id.llApplyForTrialMore)
    LinearLayout llApplyForTrialMore;
    @BindView(R.id.tvApplyForTrialDesr)
    TextView tvApplyForTrialDesr;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivShoppingCard)
    ImageView ivShoppingCard;
    @BindView(R.id.ivShoppingMessage)
    ImageView ivShoppingMessage;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.mTxtSearchClickArea)
    TextView mTxtSearchClickArea;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.scrollView)
    PullToRefreshScrollView scrollView;
    @BindView(R.id.sdvActivity)
    SimpleDraweeView sdvActivity;
    @BindView(R.id.tvRecommend)
    TextView tvRecommend;
    @BindView(R.id.llNewProduct)
    LinearLayout llNewProduct;
    @BindView(R.id.llModule1)
    LinearLayout llModule1;
    @BindView(R.id.llModule2)
    LinearLayout llModule2;
    @BindView(R.id.llModule3)
    LinearLayout llModule3;
    @BindView(R.id.llModule4)
    LinearLayout llModule4;
    @BindView(R.id.llModuleAll)
    LinearLayout llModuleAll;
    @BindView(R.id.llModuleline1)
    LinearLayout llModuleline1;
    @BindView(R.id.llModuleline2)
    LinearLayout llModuleline2;
    @BindView(R.id.llModule5)
    LinearLayout llModule5;
    @BindView(R.id.llModule6)
    LinearLayout llModule6;
    @BindView(R.id.llModule7)
    LinearLayout llModule7;
    @BindView(R.id.llModule8)
    LinearLayout llModule8;
    @BindView(R.id.llNewProductMore)
    LinearLayout llNewProductMore;
    @BindView(R.id.vpOptimizingBanner)
    ViewPager vpOptimizingBanner;

    /**
     * Dispatches the header buttons, the advertising image, the new-products more link and the
     * category slots. The category cases read result.getGoodsClassOne() and classOneList from the
     * last render.
     */
    @OnClick({R.id.ivBack, R.id.ivShoppingCard, R.id.ivShoppingMessage, R.id.llNewProductMore, R.id.llSearch,
            R.id.llModule1, R.id.llModule2, R.id.llModule3, R.id.llModule4,
            R.id.llModule5, R.id.llModule6, R.id.llModule7, R.id.llModule8,
            R.id.sdvActivity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack://返回键
                // Back is handed to the listener given to newInstance.
                if (backListener != null) backListener.onClick(view);
                break;
            case R.id.ivShoppingCard://购物车
                startActivity(new Intent(context, ShopcartActivity.class));
                break;
            case R.id.ivShoppingMessage://消息
                startActivity(new Intent(context, MessageActivity.class));
                break;
            case R.id.llSearch:
                startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.sdvActivity:
                Intent intent = new Intent(context, NewHomeWebViewActivity.class);
                intent.putExtra("job", "comment");
                // The web page receives the banner's url, title and logo as extras.
                intent.putExtra("url", result.getIndexAdvertisingBanner().getUrlValue());
                intent.putExtra("title", result.getIndexAdvertisingBanner().getTitle());
                intent.putExtra("image", result.getIndexAdvertisingBanner().getLogo());
                startActivity(intent);
                break;
            case R.id.llNewProductMore://最新上新更多
                navigateTo(OptimizingNewProductActivity.class);
                break;
            case R.id.llModule1:
                // Slots 1 to 4 are visible only with eight or more categories, so they map
                // directly to entries 0 to 3.
                OptimizingProductListActivity.launch(result.getGoodsClassOne().get(0), 0);
                break;
            case R.id.llModule2:
                OptimizingProductListActivity.launch(result.getGoodsClassOne().get(1), 0);
                break;
            case R.id.llModule3:
                OptimizingProductListActivity.launch(result.getGoodsClassOne().get(2), 0);
                break;
            case R.id.llModule4:
                OptimizingProductListActivity.launch(result.getGoodsClassOne().get(3), 0);
                break;
            // Slots 5 to 7 map to entries 4 to 6 when both rows show, and to entries 0 to 2 when
            // only the second row shows, matching how renderHome placed them.
            case R.id.llModule5:
                if (classOneList.size() >= 8) {
                    OptimizingProductListActivity.launch(result.getGoodsClassOne().get(4), 0);
                } else {
                    OptimizingProductListActivity.launch(result.getGoodsClassOne().get(0), 0);
                }
                break;
            case R.id.llModule6:
                if (classOneList.size() >= 8) {
                    OptimizingProductListActivity.launch(result.getGoodsClassOne().get(5), 0);
                } else {
                    OptimizingProductListActivity.launch(result.getGoodsClassOne().get(1), 0);
                }
                break;
            case R.id.llModule7:
                if (classOneList.size() >= 8) {
                    OptimizingProductListActivity.launch(result.getGoodsClassOne().get(6), 0);
                } else {
                    OptimizingProductListActivity.launch(result.getGoodsClassOne().get(2), 0);
                }
                break;
            case R.id.llModule8:
                // Slot 8 opens the category list screen in both layouts, not a single category.
                navigateTo(OptimizingClassifyActivity.class);
                break;
        }
    }
}
