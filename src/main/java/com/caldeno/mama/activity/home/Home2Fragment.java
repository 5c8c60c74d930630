/*
 * Hosts the home screen's two tabs, recommendation and subscription, in a ViewPager whose page
 * changes recolor the tab labels and slide an underline between them. Besides the tabs it wires
 * the avatar, search and a floating customer-service button. It shows the home ad dialog once per
 * fragment instance when index data exists. It listens on EventBus for VipHome events that reload
 * the avatar or change the floating button's opacity; registration happens while building the view
 * and is undone, together with the view bindings, in onDestroyView.
 */
package com.caldeno.mama.activity.home;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.caldeno.mama.activity.SearchActivity;
import com.caldeno.mama.bean.HomeOpenDrawer;
import com.caldeno.mama.bean.VipHome;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class Home2Fragment extends BaseFragment {

    @Subscribe
    public void onEventMainThread(VipHome vipHome) {//修改头像
        if (vipHome != null) {
            if (vipHome.isRefreshHead()) {
                if (!StringUtils.isEmpty(MyApplication.prefs.getString("image", ""))) {
                    // The saved image is loaded resized to a 60dp square, converted to pixels for
                    // the current screen.
                    BaseActivity.loadResizedImage(mIvHomeAvatar, MyApplication.prefs.getString("image", ""), BaseActivity.dp2px(getActivity(), 60), BaseActivity.dp2px(getActivity(), 60));
                } else
                    BaseActivity.loadUri(mIvHomeAvatar, "res:///2130837628");
                Log.d("Debug", "修改头像了：" + MyApplication.prefs.getString("image", ""));
            }else if (vipHome.isNormal()){
                floatingActionButton.getBackground().mutate().setAlpha(255);
                mIvRedBg.getBackground().mutate().setAlpha(255);
            }else{
                floatingActionButton.getBackground().mutate().setAlpha(102);
                mIvRedBg.getBackground().mutate().setAlpha(102);
            }
        }
    }

    /**
     * Page order is tab order: index 0 is the recommendation page and 1 the subscription page,
     * matching onPageSelected and onViewClicked.
     */
    private List<Fragment> fragments;
    Unbinder unbinder;
    @BindView(R.id.mIvHomeAvatar)
    SimpleDraweeView mIvHomeAvatar;
    @BindView(R.id.mTxtHomeRecommand)
    TextView mTxtHomeRecommand;
    @BindView(R.id.mTxtHomeSubscribe)
    TextView mTxtHomeSubscribe;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTxtLine)
    TextView mTxtLine;
    @BindView(R.id.mIvHomeSearch)
    ImageView mIvHomeSearch;


    /**
     * Pixel size of R.dimen.x180, the full distance the underline's margin moves between the two
     * tabs.
     */
    private int lineOffset;
    @BindView(R.id.floatingActionButton)
    RelativeLayout floatingActionButton;
    @BindView(R.id.mIvRedBg)
    ImageView mIvRedBg;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_newhome, null);
        unbinder = ButterKnife.bind(this, view);

        initViews();

        showHomeAdDialog();
        return view;
    }

    private void initViews() {
        // Registered each time the view is built and unregistered in onDestroyView, so the pair
        // stays balanced across view recreation; registering twice without unregistering would
        // throw.
        EventBus.getDefault().register(this);
        fragments = new ArrayList<>();
        fragments.add(new HomeRecommandFragment());
        fragments.add(new HomeSubscriptionFragment());

        lineOffset = (int) getResources().getDimension(R.dimen.x180);
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) mTxtLine.getLayoutParams();
        // A right margin of lineOffset is the starting position, under the first tab.
        layout.setMargins(0, 0, lineOffset, 0);
        mTxtLine.requestLayout();

        mViewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // slide the indicator line between the two tabs while paging
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The first half of a swipe shrinks the right margin and the second half grows the
                // left margin, so the line crosses in one continuous move. Example with lineOffset
                // 180: offset 0.25 gives right margin 90, and offset 0.75 gives left margin 90. An
                // offset of exactly 0.5, or zero pixels, leaves the line where it is.
                if (positionOffset < 0.5 && positionOffsetPixels > 0) {
                    LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) mTxtLine.getLayoutParams();
                    layout.setMargins(0, 0, (int) (lineOffset * (1 - positionOffset * 2)), 0);
                    mTxtLine.requestLayout();
                } else if (positionOffsetPixels > 0 && positionOffset > 0.5) {
                    LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) mTxtLine.getLayoutParams();
                    layout.setMargins((int) (lineOffset * ((positionOffset - 0.5) * 2)), 0, 0, 0);
                    mTxtLine.requestLayout();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Only switching to the subscription tab is reported to analytics.
                if (position == 0) {
                    mTxtHomeRecommand.setTextColor(ContextCompat.getColor(getActivity(), R.color.deeppink));
                    mTxtHomeSubscribe.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_color_title));
                } else if (position == 1) {
                    AnalyticsHelper.sendEventAsync("clickSubscription", "首页-切换到订阅");
                    mTxtHomeRecommand.setTextColor(ContextCompat.getColor(getActivity(), R.color.font_color_title));
                    mTxtHomeSubscribe.setTextColor(ContextCompat.getColor(getActivity(), R.color.deeppink));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Same avatar rule as the VipHome handler, applied once when the view is built.
        if (!StringUtils.isEmpty(MyApplication.prefs.getString("image", ""))) {
            BaseActivity.loadResizedImage(mIvHomeAvatar, MyApplication.prefs.getString("image", ""), BaseActivity.dp2px(getActivity(), 60), BaseActivity.dp2px(getActivity(), 60));
        } else
            BaseActivity.loadUri(mIvHomeAvatar, "res:///2130837628");

        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // VdsAgent.onClick reports the click to the analytics agent before the chat
                // service opens with fixed arguments.
                VdsAgent.onClick(this, v);
                AnalyticsHelper.sendEventAsync("clickCustomerService", "轻松小秘");
                UnicornHelper.openConsultService(context, 171416, 0, "轻松小蜜", "", "轻松小蜜", "", null);
            }
        });
    }

    /**
     * The avatar posts a HomeOpenDrawer event for other subscribers instead of acting here. The
     * two tab labels only move the pager, and the page listener then recolors them.
     */
    @OnClick({R.id.mIvHomeAvatar, R.id.mTxtHomeRecommand, R.id.mTxtHomeSubscribe, R.id.mIvHomeSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvHomeAvatar:
                AnalyticsHelper.sendEventAsync("clickHead", "首页-点击头像");
                EventBus.getDefault().post(new HomeOpenDrawer());
                break;
            case R.id.mTxtHomeRecommand:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.mTxtHomeSubscribe:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.mIvHomeSearch:
                AnalyticsHelper.sendEventAsync("clickSearch", "首页-搜索");
                navigateTo(SearchActivity.class);
                break;
        }
    }

    /**
     * Serves the fixed fragment list; getCount returns 0 when the list is null, and getItem
     * expects a position below its size.
     */
    class HomePagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public HomePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments==null?0:fragments.size();
        }
    }

    /**
     * Per fragment instance, so rebuilding the view does not show the ad again, while a new
     * instance does.
     */
    private boolean firstRun = true;

    private void showHomeAdDialog() {
        // Without index data nothing is shown and firstRun stays true, so a later onCreateView can
        // still show the dialog.
        if (MyApplication.indexBean != null) {
            if (firstRun) {
                DialogUtil.showHomeAdDialog(getActivity());
                firstRun = false;
            }
        }
    }

    @Override
    protected void handleMessage2(Message msg) {

    }

    /**
     * Unbinding nulls the bound views, and unregistering stops VipHome events from reaching those
     * null views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
