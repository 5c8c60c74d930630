/*
 * Shows a three-page booking screen: a ViewPager holding an events fragment, a MySubscribeFragment
 * for "toPay" and a ShopOrderFragment for "toWait", with three OrderTopView tabs kept in step with
 * it. Tab clicks call selectTab and move the pager. Swipes reach selectTab through the indicator's
 * page listener. The "type" intent extra picks the opening page. initView must run before
 * initData, because initData attaches click listeners to the tabs that initView finds.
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

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.hotevents.MyHotEventsFragment;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.OrderTopView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class OrderRecordActivity extends BaseActivity implements android.view.View.OnClickListener, MyTitleView.LeftBtnListener {
    private ArrayList<Fragment> fragments;
    Fragment waitFragment;
    Fragment activityFragment;
    Fragment subscribeFragment;
    TabPageIndicator tabIndicator;
    ViewPager viewPager;
    private MyTitleView titleView;
    private OrderTopView activityOrderTab, nurseOrderTab, shopOrderTab;
    /**
     * The starting page comes from the "type" extra; values outside 0 to 2 fall back to page 0.
     */
    private int initialType;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_order_record_fragment);
        initView();
        initData();
        context = this;
        fragments = new ArrayList<Fragment>();

        // List order fixes page positions: 0 is events, 1 is the subscribe fragment under the tab
        // labelled as nurse bookings, and 2 is the shop fragment. selectTab and onClick use the
        // same indices.
        activityFragment = new MyHotEventsFragment();
        subscribeFragment = MySubscribeFragment.newInstance("toPay", null);
        waitFragment = ShopOrderFragment.newInstance("toWait", null);
        fragments.add(activityFragment);
        fragments.add(subscribeFragment);
        fragments.add(waitFragment);

        OrderPagerAdapter pageAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragments);
        /*Set up viewPager*/
        viewPager.setAdapter(pageAdapter);
        initialType = getIntent().getIntExtra("type",0);

        // With three pages, a limit of 3 keeps every page's fragment alive, so the pager does not
        // tear down the page two steps away.
        viewPager.setOffscreenPageLimit(3);
        tabIndicator.setViewPager(viewPager);
        // The listener goes on the indicator rather than the pager, because TabPageIndicator takes
        // the pager's listener slot itself and forwards callbacks.
        tabIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {


            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });
        // Example: type 2 opens the shop page with its tab checked, while type 5 or -1 opens page
        // 0.
        if (initialType < 3 && initialType >= 0) {
            selectTab(initialType);
            viewPager.setCurrentItem(initialType);
        } else {
            selectTab(0);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Hands out the prebuilt fragments by position instead of creating new ones.
     * FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for that
     * position yet.
     */
    class OrderPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;

        public OrderPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            int size = fragments.size();
            return size;
        }

        @Override
        public Fragment getItem(int position) {
            LogUtil.log("getItem:"+position);
            Fragment f = fragments.get(position);
            return f;
        }
    }

    /**
     * Only updates which tab is checked, exactly one for 0 to 2; other positions leave the tabs
     * unchanged. It does not move the pager.
     */
    public void selectTab(int position) {
        switch (position) {
            case 0:
                activityOrderTab.setChecked(true);
                nurseOrderTab.setChecked(false);
                shopOrderTab.setChecked(false);
                break;

            case 1:
                activityOrderTab.setChecked(false);
                nurseOrderTab.setChecked(true);
                shopOrderTab.setChecked(false);
                break;

            case 2:
                activityOrderTab.setChecked(false);
                nurseOrderTab.setChecked(false);
                shopOrderTab.setChecked(true);
                break;

            default:
                break;
        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Each tab click checks its tab and moves the pager to the matching page index.
        switch (v.getId()) {
            case R.id.topActivity:
                selectTab(0);
                viewPager.setCurrentItem(0);
                break;


            case R.id.top_nurseorder:
                selectTab(1);
                viewPager.setCurrentItem(1);
                break;


            case R.id.top_shoporder:
                selectTab(2);
                viewPager.setCurrentItem(2);
                break;

        }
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
    public void onLeftClick() {
        this.finish();
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }

    @Override
    protected void initView() {
        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setTitle("我的预约");
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.GONE);

        viewPager = (ViewPager) findViewById(R.id.pvr_user_pager);
        activityOrderTab = (OrderTopView) findViewById(R.id.topActivity);
        nurseOrderTab = (OrderTopView) findViewById(R.id.top_nurseorder);
        shopOrderTab = (OrderTopView) findViewById(R.id.top_shoporder);

        activityOrderTab.setText("活动预约");
        nurseOrderTab.setText("护理师预约");
        shopOrderTab.setText("店铺预约");

        tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);

    }

    @Override
    protected void initData() {
		// Needs the tab views found by initView, which onCreate calls first.
		activityOrderTab.setOnClickListener(this);
		nurseOrderTab.setOnClickListener(this);
		shopOrderTab.setOnClickListener(this);
    }

}
