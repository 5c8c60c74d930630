/*
 * Shows the user's saved items on three pages in a ViewPager, with three OrderTopView headers
 * acting as a custom tab strip kept in step with the pager. Header taps and page swipes both go
 * through selectPage, which checks one header and moves the pager. The starting page comes from
 * the "pageNo" intent extra and defaults to 0. ButterKnife binds the views at the start of
 * onCreate, before anything uses them.
 */
package com.caldeno.mama.activity.account;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.OrderTopView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：我的收藏页面
 */
public class MyCollectionActivityNew extends BaseActivity implements MyTitleView.LeftBtnListener {

    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;

    @BindView(R.id.top_quanbu)
    OrderTopView top_quanbu;

    @BindView(R.id.top_news)
    OrderTopView topNews;

    @BindView(R.id.top_daifukuan)
    OrderTopView top_daifukuan;

    @BindView(R.id.pvr_user_pager)
    ViewPager viewpager;

    @BindView(R.id.indicator)
    TabPageIndicator indicator;

    /**
     * Holds only the starting page from the intent; later selections do not update it.
     */
    int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycollection);
        // Must come before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        mMyTitleView.setImage(getResources().getColor(R.color.color_white_cccccc));

        // With three pages, a limit of 2 keeps every page alive. From page 0, pages 1 and 2 are
        // both within two steps.
        viewpager.setOffscreenPageLimit(2);
        CollectionPagerAdapter adapter = new CollectionPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        indicator.setViewPager(viewpager);
        // The listener goes on the indicator because, once attached to the pager, the indicator
        // receives page changes and forwards them.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // For a pageNo outside 0..2, no header is checked, and the pager clamps the index. For
        // example, 5 shows page 2.
        currentPage = getIntent().getIntExtra("pageNo", 0);
        selectPage(currentPage);
    }

    @OnClick({R.id.top_quanbu, R.id.top_news, R.id.top_daifukuan})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.top_quanbu:
                selectPage(0);
                break;
            case R.id.top_news:
                selectPage(1);
                break;
            case R.id.top_daifukuan:
                selectPage(2);
                break;
        }
    }

    /**
     * Called for both header taps and swipes. After a swipe, setCurrentItem targets the page
     * already shown.
     */
    public void selectPage(int position) {
        switch (position) {
            case 0:
                top_quanbu.setChecked(true);
                topNews.setChecked(false);
                top_daifukuan.setChecked(false);
                break;
            case 1:
                top_quanbu.setChecked(false);
                topNews.setChecked(true);
                top_daifukuan.setChecked(false);
                break;
            case 2:
                top_quanbu.setChecked(false);
                topNews.setChecked(false);
                top_daifukuan.setChecked(true);
                break;
        }
        // Runs for any position, even one that matched no case above.
        viewpager.setCurrentItem(position);
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.icon_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("我的收藏");

        top_quanbu.setText(" 护理师 ");
        topNews.setText("  好物  ");
        top_daifukuan.setText("  社区  ");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sent on every pause, so a page view is recorded each time the user leaves this screen.
        AnalyticsHelper.sendPageViewAsync("myCollectVC", "我的收藏页面");
    }

    /**
     * Builds its three fragments once. Their order must match header indices 0 to 2: nurses,
     * goods, community.
     */
    private static class CollectionPagerAdapter extends FragmentPagerAdapter {
        public List<BaseFragment> fragments;

        public CollectionPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments = new ArrayList<>();
            fragments.add(new MyNurseCollectionFragment());
            fragments.add(new MyStoreCollectionFragment());
            new MyForumCollectionFragment();
            // The community page uses the static instance from getInstance, so the same fragment
            // object is returned every time this adapter is built.
            fragments.add(MyForumCollectionFragment.getInstance());
        }

        @Override
        public Fragment getItem(int position) {
            // The position maps directly to the list index, so only 0..2 are valid.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
