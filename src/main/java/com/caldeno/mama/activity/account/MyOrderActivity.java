/*
 * Hosts the order screen as three swipeable pages (nurse orders, packages and mother-and-baby
 * life) under a row of three OrderTopView tabs. Tab clicks, pager swipes and the "pageNo" intent
 * extra all go through selectTab, which checks one tab and moves the pager, so tabs and pages stay
 * in step. An EventBus subscription is registered in onCreate and dropped in onDestroy. While it
 * is active, it forwards phone-call requests and refreshes the first page when an EmptyEvent
 * arrives.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.activity.steward.StewardSelectPackageOrderFragment;
import com.caldeno.mama.event.EmptyEvent;
import com.caldeno.mama.event.PhoneEvent;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.OrderTopView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.viewpagerindicator.TabPageIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的预约订单
 */
public class MyOrderActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    /**
     * Starting page read from the "pageNo" extra; it is read only in onCreate.
     */
    int pageNo;
    @BindView(R.id.topSuit)
    OrderTopView topSuit;
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;   //头部
    @BindView(R.id.top_quanbu)
    OrderTopView top_quanbu;    // 护理师预约
    @BindView(R.id.top_daifuwu)
    OrderTopView top_daifuwu;
    @BindView(R.id.pvr_user_pager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    OrderPagerAdapter adapter;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // Binding must come first because initView and the pager setup below use the injected
        // fields, which are null until then.
        ButterKnife.bind(this);/*绑定xml与事件*/
        // Registered here and unregistered in onDestroy; between the two, posted EmptyEvent and
        // PhoneEvent objects reach the subscriber methods below.
        EventBus.getDefault().register(this);
        initView();
        context = this;

        // A limit of 3 is more than the two neighbours any of the three pages can have, so all
        // three page fragments stay attached instead of being torn down when off screen.
        viewpager.setOffscreenPageLimit(3);
        adapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // setViewPager makes the indicator the pager's own page listener, so page-change callbacks
        // are registered on the indicator, which passes them on.
        indicator.setViewPager(viewpager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                // A swipe updates the tab checks; the setCurrentItem inside selectTab then targets
                // the page already shown.
                selectTab(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Callers pick the first page shown with "pageNo"; without the extra the nurse page at
        // position 0 opens.
        pageNo = getIntent().getIntExtra("pageNo", 0);
        selectTab(pageNo);
    }

    @Subscribe
    public void onEventMainThread(PhoneEvent event) {
        // Hands the number to BaseActivity's requestCallPhone, so code elsewhere can start a call
        // by posting a PhoneEvent.
        requestCallPhone(event.getPhone());
    }

    @Subscribe
    public void onEventMainThread(EmptyEvent event) {
        // On any EmptyEvent, looks up the fragment the pager holds for position 0 to refresh; the
        // instanceof check guards the cast.
        if (viewpager != null) {
            // The tag follows the name FragmentPagerAdapter gives to the fragments it adds. If
            // position 0 has not been created yet, the lookup yields null and the instanceof test
            // skips the refresh.
            Fragment page = getSupportFragmentManager().findFragmentByTag(
                    "android:switcher:" + viewpager.getId() + ":" + adapter.getItemId(0));
            if (page instanceof NurseOrderFragment)
                ((NurseOrderFragment) page).onRefresh();
        }
    }

    @OnClick({R.id.top_quanbu, R.id.top_daifuwu, R.id.topSuit})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Maps each tab view to its pager position: top_quanbu to 0, top_daifuwu to 1, topSuit to
        // 2. Only the first two also send an analytics event.
        switch (v.getId()) {
            case R.id.top_quanbu:  //护理师
                AnalyticsHelper.sendEventAsync("myorderVC_click_hulishiVC", "我的订单界面点击“护理师”事件");
                selectTab(0);
                break;
            case R.id.top_daifuwu:
                AnalyticsHelper.sendEventAsync("myorderVC_click_muyingLifeVC", "我的订单界面点击“母婴生活”事件");
                selectTab(1);
                break;
            case R.id.topSuit:
                selectTab(2);
                break;
        }
    }

    /**
     * For indexes 0 to 2, this checks exactly one of the three tabs. Any other index leaves the
     * checks as they are but is still passed to the pager, which clamps it into 0 to 2.
     */
    public void selectTab(int index) {
        switch (index) {
            case 0:
                top_quanbu.setChecked(true);
                top_daifuwu.setChecked(false);
                topSuit.setChecked(false);
                break;
            case 1:
                top_quanbu.setChecked(false);
                top_daifuwu.setChecked(true);
                topSuit.setChecked(false);
                break;
            case 2:
                top_quanbu.setChecked(false);
                top_daifuwu.setChecked(false);
                topSuit.setChecked(true);
                break;
        }
        viewpager.setCurrentItem(index);
    }


    @Override
    protected void initView() {
        // Sets up the title bar with only a back button; its click lands in onLeftClick.
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("我的订单");

        // Labels follow the page order in OrderPagerAdapter: nurse orders at 0, packages at 1,
        // mother-and-baby life at 2.
        top_quanbu.setText("护理师");
        top_daifuwu.setText("套餐");
        topSuit.setText("母婴生活");
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate. Without it, EventBus would keep the finished
        // activity reachable and still deliver events to it.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Static, so it holds no reference to the activity; it only builds the three page fragments by
     * position.
     */
    private static class OrderPagerAdapter extends FragmentPagerAdapter {
        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new NurseOrderFragment();
                    break;
                case 1:
                    fragment = new StewardSelectPackageOrderFragment();
                    break;
                case 2:
                    fragment = new ServerOrderFragment();
                    break;

            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

}
