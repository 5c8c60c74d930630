/*
 * Shows a two-page screen whose content depends on the "type" intent extra: "fans" gives a fans
 * list and a visitor page, and any other value, including a missing extra, gives an attention list
 * and a dynamic page. onCreate reads the extra before initView labels the headers and before the
 * adapter is built with the same value. The TabPageIndicator is attached to the pager, and its
 * listener sends swipes to selectTab. Header clicks also call selectTab, so the checked header and
 * the visible page stay in step whichever way the page changes.
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.widget.OrderTopView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.viewpagerindicator.TabPageIndicator;

public class CommunityMyAttentionActivity extends BaseActivity {
    private Context context;
    private Intent intent;
    /**
     * Null when the extra is absent. Every comparison uses "fans".equals, so null falls through to
     * the attention layout.
     */
    private String pageType;
    @BindView(R.id.iv_communitybcak)
    ImageView iv_communitybcak;
    @BindView(R.id.tv_titleguanzhu)
    OrderTopView tv_titleguanzhu;
    @BindView(R.id.tv_titledongtai)
    OrderTopView tv_titledongtai;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.pvr_user_pager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_communitymyattention);
        ButterKnife.bind(this);
        context = this;
        intent=getIntent();
        // Must be read before initView and before the adapter is built, since both branch on it.
        pageType=intent.getStringExtra("type");
        initView();
        AttentionPagerAdapter adapter = new AttentionPagerAdapter(getSupportFragmentManager(),pageType);
        viewpager.setAdapter(adapter);
        viewpager.setOffscreenPageLimit(2);
        // The listener is set on the indicator rather than on the pager: setViewPager makes the
        // indicator the pager's own listener and it forwards events, so setting one on the pager
        // would replace the indicator.
        indicator.setViewPager(viewpager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // After a swipe, selectTab calls setCurrentItem with the page already shown, so
                // the only effect is the header check update.
                CommunityMyAttentionActivity.this.selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the initial checked header; the pager already starts at page 0.
        selectTab(0);
        // Text size is applied after initView, so it holds whichever labels initView chose.
        tv_titleguanzhu.setTextSize(16);
        tv_titledongtai.setTextSize(16);
    }

    @OnClick({R.id.iv_communitybcak, R.id.tv_titledongtai, R.id.tv_titleguanzhu,R.id.iv_share})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_communitybcak://返回
                finish();
                break;
            case R.id.tv_titleguanzhu://关注、粉丝
                    selectTab(0);
                break;
            case R.id.tv_titledongtai:
                    selectTab(1);//动态
                break;
            case R.id.iv_share:
                Intent intent = new Intent();
                intent.setClass(context, MessageActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }
    @Override
    protected void initData() {
    }
    /**
     * Only 0 and 1 update the headers, matching the adapter's two pages; the pager is moved for
     * any index.
     */
    public void selectTab(int index) {
        switch (index) {
            case 0:
                tv_titleguanzhu.setChecked(true);
                tv_titledongtai.setChecked(false);

                break;
            case 1:
                tv_titleguanzhu.setChecked(false);
                tv_titledongtai.setChecked(true);
                break;
        }
        viewpager.setCurrentItem(index);
    }

    @Override
    protected void initView() {
        tv_titleguanzhu.setLineWidth(40);
        tv_titledongtai.setLineWidth(40);
        tv_titleguanzhu.setTextColor(R.color.bor);
        tv_titledongtai.setTextColor(R.color.bor);
        tv_titleguanzhu.setSelectedColors(R.color.title_text, R.color.orange_color_line);
        tv_titledongtai.setSelectedColors(R.color.title_text, R.color.orange_color_line);
        // Header labels must agree with the pages AttentionPagerAdapter.getItem builds for the
        // same pageType.
        if("fans".equals(pageType)){
            tv_titleguanzhu.setText("粉丝");
            tv_titledongtai.setText("访客");
        }else {
            tv_titleguanzhu.setText("关注");
            tv_titledongtai.setText("动态");
        }

    }

    /**
     * Static, so it holds no reference to the activity, only the pageType copied from it.
     */
    private static class AttentionPagerAdapter extends FragmentPagerAdapter {
        String pageType;
        public AttentionPagerAdapter(FragmentManager fm, String pageType) {
            super(fm);
            this.pageType = pageType;

        }

        @Override
        public Fragment getItem(int position) {
            // Stays null only for positions beyond 1, which getCount never reaches.
            BaseFragment fragment =null;
            switch (position) {
                case 0: //关注、粉丝
                    if("fans".equals(pageType)){
                        fragment= new CommunityMyAttentionFragment();
                        // newInstance is called on the fragment created just above, and its return
                        // value replaces it. The pager shows the returned fragment, configured
                        // with "fans" or "attention".
                        fragment=((CommunityMyAttentionFragment) fragment).newInstance("fans");
                    }else {
                        fragment= new CommunityMyAttentionFragment();
                        fragment=((CommunityMyAttentionFragment) fragment).newInstance("attention");
                    }
                    break;
                case 1: //动态
                    if("fans".equals(pageType)){
                        fragment = new CommunityMyVisitorFragment();
                    }else {
                        fragment = new CommunityMyDynamicFragment();
                    }
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at 2, matching the two cases in getItem and the two cases in selectTab.
            return 2;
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

}
