/*
 * Shows a home screen of service options. onCreate binds the views, builds a two-page pager of
 * nine service tiles and a meal list, attaches the tile click listeners, then requests index data
 * for the stored city. On success, bindStewardResult fills the banner carousel, the tile icons and
 * titles, and the meal list from a single StewardResult. Tile taps and meal taps each log an
 * analytics event and open a detail screen with the tapped item as an extra. initView must run
 * before initData, because initData attaches listeners to the tile layouts that initView inflates.
 */
package com.caldeno.mama.activity.steward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.MyOrderActivity;
import com.caldeno.mama.activity.coupon.AddOrderSelectCouponActivity;
import com.caldeno.mama.adapter.BannerPagerAdapter;
import com.caldeno.mama.adapter.common.GenericListAdapter;
import com.caldeno.mama.adapter.common.ItemHolder;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.bean.StewardResult;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.view.FlowLongIndicator;
import com.caldeno.mama.view.loopviewpager.LoopViewPager;
import com.caldeno.mama.widget.MyListview;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Acts as the shared click listener for all nine service tiles; onClick tells them apart by view
 * id.
 */
public class StewardActivity  extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.vpOrder)
    ViewPager vpOrder;
    @BindView(R.id.fiMessage)
    FlowLongIndicator fiMessage;
    @BindView(R.id.mlvCombo)
    MyListview mlvCombo;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.ivWelfare)
    ImageView ivWelfare;
    @BindView(R.id.svAll)
    ScrollView svAll;
    @BindView(R.id.looviewpager)
    LoopViewPager looviewpager;
    /**
     * Banner list from the latest response, reassigned on each successful bind.
     */
    List<Banners> banners;
    //服务模块左侧布局
    private LinearLayout dailyCleaningLayout;
    private SimpleDraweeView dailyCleaningImage;
    private TextView dailyCleaningText;
    private LinearLayout glassCleaningLayout;
    private SimpleDraweeView glassCleaningImage;
    private TextView glassCleaningText;
    private LinearLayout acarusKillingLayout;
    private SimpleDraweeView acarusKillingImage;
    private TextView acarusKillingText;
    private LinearLayout deepCleaningLayout;
    private SimpleDraweeView deepCleaningImage;
    private TextView deepCleaningText;
    private LinearLayout airCleaningLayout;
    private SimpleDraweeView airCleaningImage;
    private TextView airCleaningText;
    private LinearLayout refrigeratorCleaningLayout;
    private SimpleDraweeView refrigeratorCleaningImage;
    private TextView refrigeratorCleaningText;
    private LinearLayout washingMachineCleaningLayout;
    private SimpleDraweeView washingMachineCleaningImage;
    private TextView washingMachineCleaningText;
    private LinearLayout microwaveCleaningLayout;
    private SimpleDraweeView microwaveCleaningImage;
    private TextView microwaveCleaningText;

    //服务模块右侧布局
    private LinearLayout oilFumeMachineCleaningLayout;
    private SimpleDraweeView oilFumeMachineCleaningImage;
    private TextView oilFumeMachineCleaningText;

    /**
     * Holds this activity, used as the Context for inflation, intents and the network subscriber.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Holds exactly two pages after initView, the left tile page and then the right one;
     * StewardPagerAdapter serves pages straight from this list.
     */
    private List<View> pageViews;//Viewpager页面
    /**
     * Empty backing list handed to mealAdapter at creation; later data arrives through
     * replaceData.
     */
    private List<StewardIndexMeals>stewardMeals;
    private GenericListAdapter<StewardIndexMeals>mealAdapter;
    /**
     * Last successful index response; it stays null until the request completes, and
     * bindStewardResult reads it.
     */
    private StewardResult stewardResult;
    /**
     * Read from preferences once in onCreate, with a fixed fallback when no city is stored.
     */
    private String city;
    /**
     * Starts empty so onClick ignores tile taps until a response supplies icons; index i maps to
     * the i-th tile in the order bound in bindStewardResult, from 0 for daily cleaning to 8 for
     * the oil fume machine tile.
     */
    private List<Banners> serviceIcons;

    /**
     * Ignores every message.
     */
    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steward);
        // Must run before initView, which dereferences bound fields such as mtvTitle and vpOrder.
        ButterKnife.bind(this);
        city = MyApplication.prefs.getString("city","杭州市");
        context = this;
        layoutInflater = LayoutInflater.from(context);
        // Lists are created before initView and initData so the pager adapter and the meal adapter
        // get non-null backing lists.
        pageViews = new ArrayList<>();
        stewardMeals = new ArrayList<>();
        serviceIcons = new ArrayList<>();
        initView();
        initData();
        // Fired last, after all views and listeners exist, so the response can be bound straight
        // onto them.
        requestStewardIndex();
    }

    /**
     * Fetches the index data for the current city; onNext casts the result to StewardResult,
     * stores it and binds it to the views.
     */
    private void requestStewardIndex() {
        NetWorks.easymanageindex(city, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                handleResult((StewardResult) o);
            }

            @Override
            public void onError(Throwable e) {
                // Delegates to the base subscriber first, then shows the exception message as a
                // toast; the views keep whatever they showed before.
                super.onError(e); showToast(e.getMessage());

            }

            // Calls the base onNext before storing the result, so base-class handling runs before
            // the views are updated.
            public void handleResult(StewardResult result) {
                super.onNext(result);
                stewardResult = result;
                bindStewardResult();
            }
        });
    }

    /**
     * Fills the screen from stewardResult in three parts (banner carousel, service tiles, meal
     * list), then scrolls back to the top.
     */
    private void bindStewardResult() {
        banners = stewardResult.getBanners();
        banners = stewardResult.getBanners();
        // The carousel is shown only when there is at least one banner; otherwise GONE removes it
        // from the layout.
        if(banners!=null&&banners.size()>0){
            looviewpager.setVisibility(View.VISIBLE);
            looviewpager.setAdapter(new BannerPagerAdapter(banners,context));
            // Keeps three pages on each side alive, so neighbouring banners are already laid out
            // while the scale transform runs.
            looviewpager.setOffscreenPageLimit(3);
            // Scales page height by distance from the centre: at position 0 the scale is 1.0, at
            // 0.5 it is 0.8+0.2*0.5=0.9, at -0.5 it is 1+0.2*(-0.5)=0.9, and at or beyond one page
            // away it stays at 0.8; width is left unchanged.
            looviewpager.setPageTransformer(true, new ViewPager.PageTransformer() {
                float minScale = 0.8f;

                @Override
                public void transformPage(View page, float position) {
                    if (position >= 0 && position <= 1) {
                        page.setScaleY(minScale + (1 - minScale) * (1 - position));
                    } else if (position > -1 && position < 0) {
                        page.setScaleY(1 + (1 - minScale) * position);
                    } else {
                        page.setScaleY(minScale);
                    }
                }
            });
            looviewpager.setBoundaryCaching(true);
        }else {
            looviewpager.setVisibility(View.GONE);
        }
        // Tiles are filled only when the response has icons; the code reads indices 0 through 8,
        // one per tile.
        if(stewardResult.getIndex_easymanages_icon()!=null&&stewardResult.getIndex_easymanages_icon().size()>0){
            serviceIcons = stewardResult.getIndex_easymanages_icon();

            // Each icon is requested as a square one tenth of the screen width, matching
            // iconParams from initView; a 1080 px wide screen gives 108×108.
            loadResizedImage(dailyCleaningImage, serviceIcons.get(0).getLogo(),MyApplication.getScreenWidth()/10,MyApplication.getScreenWidth()/10);
            setTextSafe(dailyCleaningText, serviceIcons.get(0).getTitle());

            loadResizedImage(glassCleaningImage, serviceIcons.get(1).getLogo(),MyApplication.getScreenWidth()/10,MyApplication.getScreenWidth()/10);
            setTextSafe(glassCleaningText, serviceIcons.get(1).getTitle());

            loadResizedImage(acarusKillingImage, serviceIcons.get(2).getLogo(),MyApplication.getScreenWidth()/10,MyApplication.getScreenWidth()/10);
            setTextSafe(acarusKillingText, serviceIcons.get(2).getTitle());

            loadResizedImage(deepCleaningImage, serviceIcons.get(3).getLogo(),MyApplication.getScreenWidth()/10,MyApplication.getScreenWidth()/10);
            setTextSafe(deepCleaningText, serviceIcons.get(3).getTitle());

            loadResizedImage(airCleaningImage, serviceIcons.get(4).getLogo(),MyApplication.getScreenWidth()/10,MyApplication.getScreenWidth()/10);
            setTextSafe(airCleaningText, serviceIcons.get(4).getTitle());

            loadResizedImage(refrigeratorCleaningImage, serviceIcons.get(5).getLogo(),MyApplication.getScreenWidth()/10,MyApplication.getScreenWidth()/10);
            setTextSafe(refrigeratorCleaningText, serviceIcons.get(5).getTitle());

            loadResizedImage(washingMachineCleaningImage, serviceIcons.get(6).getLogo(),MyApplication.getScreenWidth()/10,MyApplication.getScreenWidth()/10);
            setTextSafe(washingMachineCleaningText, serviceIcons.get(6).getTitle());

            loadResizedImage(microwaveCleaningImage, serviceIcons.get(7).getLogo(),MyApplication.getScreenWidth()/10,MyApplication.getScreenWidth()/10);
            setTextSafe(microwaveCleaningText, serviceIcons.get(7).getTitle());

            // Index 8 goes to the only tile on the second pager page.
            loadResizedImage(oilFumeMachineCleaningImage, serviceIcons.get(8).getLogo(),MyApplication.getScreenWidth()/10,MyApplication.getScreenWidth()/10);
            setTextSafe(oilFumeMachineCleaningText, serviceIcons.get(8).getTitle());
        }

        // Hands the response's meals to the adapter's replaceData each time a result arrives.
        mealAdapter.replaceData(stewardResult.getIndex_meals());
        // Scrolls the outer ScrollView back to the top once the content is rebound.
        svAll.smoothScrollTo(0,0);
    }

    /**
     * Sets up the title bar, the two-page tile pager with its indicator, and the meal list
     * adapter, and caches every tile view in fields for later binding and click wiring.
     */
    @Override
    protected void initView() {
        mtvTitle.setTitle("轻松管家");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        mtvTitle.setRightText("我的订单");
        mtvTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(context, MyOrderActivity.class);
                intent.putExtra("pageNo",2);
                startActivity(intent);
            }
        });
        // Makes the pager full screen width and 5/12 of that tall, e.g. 1080 px wide gives 450 px;
        // the cast requires vpOrder's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vpOrder.getLayoutParams();
        layoutParams.width = MyApplication.getScreenWidth();
        layoutParams.height = MyApplication.getScreenWidth() * 5 / 12;
        vpOrder.setLayoutParams(layoutParams);
        // Inflated with a null parent, so instantiateItem can add it to the pager later.
        View leftView = layoutInflater.inflate(R.layout.activity_stewardmodulesleft, null);
        dailyCleaningLayout = (LinearLayout)leftView.findViewById(R.id.llDailyCleaning);
        dailyCleaningImage = (SimpleDraweeView)leftView.findViewById(R.id.sdvDailyCleaning);
        dailyCleaningText = (TextView)leftView.findViewById(R.id.tvDailyCleaning);
        glassCleaningLayout = (LinearLayout)leftView.findViewById(R.id.llGlassCleaning);
        glassCleaningImage = (SimpleDraweeView)leftView.findViewById(R.id.sdvGlassCleaning);
        glassCleaningText = (TextView)leftView.findViewById(R.id.tvGlassCleaning);
        acarusKillingLayout = (LinearLayout)leftView.findViewById(R.id.llAcarusKilling);
        acarusKillingImage = (SimpleDraweeView)leftView.findViewById(R.id.sdvAcarusKilling);
        acarusKillingText = (TextView)leftView.findViewById(R.id.tvAcarusKilling);
        deepCleaningLayout = (LinearLayout)leftView.findViewById(R.id.llDeepCleaning);
        deepCleaningImage = (SimpleDraweeView)leftView.findViewById(R.id.sdvDeepCleaning);
        deepCleaningText = (TextView)leftView.findViewById(R.id.tvDeepCleaning);
        airCleaningLayout = (LinearLayout)leftView.findViewById(R.id.llAirCleaning);
        airCleaningImage = (SimpleDraweeView)leftView.findViewById(R.id.sdvAirCleaning);
        airCleaningText = (TextView)leftView.findViewById(R.id.tvAirCleaning);
        refrigeratorCleaningLayout = (LinearLayout)leftView.findViewById(R.id.llRefrigeratorCleaning);
        refrigeratorCleaningImage = (SimpleDraweeView)leftView.findViewById(R.id.sdvRefrigeratorCleaning);
        refrigeratorCleaningText = (TextView)leftView.findViewById(R.id.tvRefrigeratorCleaning);
        washingMachineCleaningLayout = (LinearLayout)leftView.findViewById(R.id.llWashingMachineCleaning);
        washingMachineCleaningImage = (SimpleDraweeView)leftView.findViewById(R.id.sdvWashingMachineCleaning);
        washingMachineCleaningText = (TextView)leftView.findViewById(R.id.tvWashingMachineCleaning);
        microwaveCleaningLayout = (LinearLayout)leftView.findViewById(R.id.llMicrowaveCleaning);
        microwaveCleaningImage = (SimpleDraweeView)leftView.findViewById(R.id.sdvMicrowaveCleaning);
        microwaveCleaningText = (TextView)leftView.findViewById(R.id.tvMicrowaveCleaning);
        // The left page becomes index 0 in pageViews; the order of adds here sets the page order
        // in the pager.
        pageViews.add(leftView);

        View rightView = layoutInflater.inflate(R.layout.activity_stewardmodulesright, null);
        oilFumeMachineCleaningLayout = (LinearLayout)rightView.findViewById(R.id.llOilFumeMachineCleaning);
        oilFumeMachineCleaningImage = (SimpleDraweeView)rightView.findViewById(R.id.sdvOilFumeMachineCleaning);
        oilFumeMachineCleaningText = (TextView)rightView.findViewById(R.id.tvOilFumeMachineCleaning);
        pageViews.add(rightView);
        // The indicator count matches the two pages added to pageViews.
        fiMessage.setCount(2);
        // One params object is shared by all nine icons: a square one tenth of the screen width.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(MyApplication.getScreenWidth()/10,MyApplication.getScreenWidth()/10);
        dailyCleaningImage.setLayoutParams(iconParams);
        glassCleaningImage.setLayoutParams(iconParams);
        acarusKillingImage.setLayoutParams(iconParams);
        deepCleaningImage.setLayoutParams(iconParams);
        airCleaningImage.setLayoutParams(iconParams);
        refrigeratorCleaningImage.setLayoutParams(iconParams);
        washingMachineCleaningImage.setLayoutParams(iconParams);
        microwaveCleaningImage.setLayoutParams(iconParams);
        oilFumeMachineCleaningImage.setLayoutParams(iconParams);
        // With only two pages, a limit of 2 keeps both pages attached, so the cached tile views
        // stay in the pager.
        vpOrder.setOffscreenPageLimit(2);
        vpOrder.setAdapter(new StewardPagerAdapter());
        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the indicator to the newly selected page.
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpOrder.setCurrentItem(0);
        // Binds each meal row: loads its image at full screen width with a height of 32/69 of that
        // (1080 px gives 500 px after integer division), fills title, details and price, and opens
        // the meal detail screen on tap.
        mealAdapter = new GenericListAdapter<StewardIndexMeals>(context,stewardMeals,R.layout.item_stewardselectpackage){
            @Override
            public void convert(ItemHolder holder, final StewardIndexMeals item) {
                LinearLayout llAll = (LinearLayout) holder.getItemView().findViewById(R.id.llAll);
                SimpleDraweeView sdvStewardLogo = (SimpleDraweeView)holder.getItemView().findViewById(R.id.sdvStewardLogo);
                TextView tvStewardTitle = (TextView) holder.getItemView().findViewById(R.id.tvStewardTitle);
                TextView tvStewardDesr = (TextView) holder.getItemView().findViewById(R.id.tvStewardDesr);
                TextView tvStewardPrice = (TextView) holder.getItemView().findViewById(R.id.tvStewardPrice);
                TextView tvStewardNext = (TextView) holder.getItemView().findViewById(R.id.tvStewardNext);

                loadResizedImage(sdvStewardLogo, item.getImage(),MyApplication.getScreenWidth(),MyApplication.getScreenWidth()*32/69);
                setTextSafe(tvStewardTitle,item.getTitles());
                setTextSafe(tvStewardDesr,item.getDetails());
                setTextSafe(tvStewardPrice,item.getPrize());

                // The listener is set each time the row is bound, so it always refers to that
                // row's current item.
                llAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The event name joins a fixed prefix with the meal id, so each meal is
                        // counted separately.
                        AnalyticsHelper.sendEventAsync("toStewardIndexMeals"+item.getId(), "管家首页点击"+item.getTitles());
                        Intent intent = new Intent(context, StewardSelectPackageDetailActivity.class);
                        // Passes the meal object itself as the extra, so StewardIndexMeals must be
                        // Serializable or Parcelable for this putExtra to compile.
                        intent.putExtra("item", item);
                        startActivity(intent);
                    }
                });
            }
        };
        mlvCombo.setAdapter(mealAdapter);
    }
    /**
     * Handles taps on the nine service tiles: takes the icon at the tile's fixed index, logs an
     * analytics event and opens the service detail screen with that icon as the extra.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Before a response supplies icons there is no item to pass, so taps do nothing.
        if (serviceIcons.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context,StewardServiceDetailsActivity.class);
        switch (v.getId()){
            case R.id.llDailyCleaning:
                intent.putExtra("item",serviceIcons.get(0));
                AnalyticsHelper.sendEventAsync("toDailyCleaning", "管家首页点击"+serviceIcons.get(0).getTitle());
                break;
            case R.id.llGlassCleaning:
                AnalyticsHelper.sendEventAsync("toGlassCleaning", "管家首页点击"+serviceIcons.get(1).getTitle());
                intent.putExtra("item",serviceIcons.get(1));
                break;
            case R.id.llAcarusKilling:
                AnalyticsHelper.sendEventAsync("toAcarusKilling", "管家首页点击"+serviceIcons.get(2).getTitle());
                intent.putExtra("item",serviceIcons.get(2));
                break;
            case R.id.llDeepCleaning:
                AnalyticsHelper.sendEventAsync("toDeepCleaning", "管家首页点击"+serviceIcons.get(3).getTitle());
                intent.putExtra("item",serviceIcons.get(3));
                break;
            case R.id.llAirCleaning:
                AnalyticsHelper.sendEventAsync("toAirCleaning", "管家首页点击"+serviceIcons.get(4).getTitle());
                intent.putExtra("item",serviceIcons.get(4));
                break;
            case R.id.llRefrigeratorCleaning:
                AnalyticsHelper.sendEventAsync("toRefrigeratorCleaning", "管家首页点击"+serviceIcons.get(5).getTitle());
                intent.putExtra("item",serviceIcons.get(5));
                break;
            case R.id.llWashingMachineCleaning:
                AnalyticsHelper.sendEventAsync("toWashingMachineCleaning", "管家首页点击"+serviceIcons.get(6).getTitle());
                intent.putExtra("item",serviceIcons.get(6));
                break;
            case R.id.llMicrowaveCleaning:
                AnalyticsHelper.sendEventAsync("toMicrowaveCleaning", "管家首页点击"+serviceIcons.get(7).getTitle());
                intent.putExtra("item",serviceIcons.get(7));
                break;
            case R.id.llOilFumeMachineCleaning:
                AnalyticsHelper.sendEventAsync("toOilFumeMachineCleaning", "管家首页点击"+serviceIcons.get(8).getTitle());
                intent.putExtra("item",serviceIcons.get(8));
                break;
            // Any other id starts the detail screen with no item extra.
            default:
                break;
        }
        startActivity(intent);
    }
    /**
     * Reached through the generated binding's debounced listener; opens the coupon selection
     * screen through its static start helper.
     */
    @OnClick(R.id.ivWelfare)
    public void onViewClicked() {
        AddOrderSelectCouponActivity.start(null,"service","normal");


    }

    /**
     * Keeps the indicator in step with the tile pager.
     */
    private void selectPage(int position) {
        fiMessage.setSeletion(position);
    }
    /**
     * Registers this activity as the click listener on each tile layout; initView must have
     * assigned those fields first.
     */
    @Override
    protected void initData() {
        dailyCleaningLayout.setOnClickListener(this);
        glassCleaningLayout.setOnClickListener(this);
        acarusKillingLayout.setOnClickListener(this);
        deepCleaningLayout.setOnClickListener(this);
        airCleaningLayout.setOnClickListener(this);
        refrigeratorCleaningLayout.setOnClickListener(this);
        washingMachineCleaningLayout.setOnClickListener(this);
        microwaveCleaningLayout.setOnClickListener(this);
        oilFumeMachineCleaningLayout.setOnClickListener(this);
    }

    /**
     * Serves the pre-inflated views in pageViews rather than creating views per position;
     * instantiateItem adds the stored view and returns it as the page key, so isViewFromObject is
     * an identity check.
     */
    private class StewardPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged,
            // so each page is instantiated again.
            return POSITION_NONE;
        }
    }
}
