/*
 * Shows the user's interviews as five swipeable pages, each an InterviewControllorFragment built
 * for one status key, under a row of five OrderTopView headers. onCreate binds the views, labels
 * the title bar and headers in initView, then connects the ViewPager to TabPagerAdapter and to the
 * TabPageIndicator. selectTab keeps the header checks and the current page in step, and both
 * swipes (through onPageSelected) and header clicks (through onViewClicked) go through it. The
 * title bar's right button opens InterviewRedactActivity, and a result code of 12 that carries an
 * interview leads to an EventBus post.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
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
import com.caldeno.mama.bean.NurseInterviewOrder;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.OrderTopView;
import com.viewpagerindicator.TabPageIndicator;

import org.greenrobot.eventbus.EventBus;

/**
 * 面试控制类
 */

public class InterviewControllorActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.otp_all)
    OrderTopView otpAll;
    @BindView(R.id.otp_subscribe)
    OrderTopView otpSubscribe;
    @BindView(R.id.otp_wait)
    OrderTopView otpWait;
    @BindView(R.id.otp_ing)
    OrderTopView otpIng;
    @BindView(R.id.otp_over)
    OrderTopView otpOver;
    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    @BindView(R.id.pvr_user_pager)
    ViewPager pvrUserPager;
    /**
     * Activity reference for the title-bar listener, where "this" would be the anonymous listener
     * rather than the activity.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interviewconterllor);
        ButterKnife.bind(this);
        // Assigned before initView so the right-button listener created there can build its Intent
        // from it.
        context = this;

        initView();
        // A limit of 5 pages on each side of the current one covers all five tabs, so no tab's
        // fragment is torn down when the user moves away from it.
        pvrUserPager.setOffscreenPageLimit(5);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pvrUserPager.setAdapter(tabPagerAdapter);
        indicator.setViewPager(pvrUserPager);
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Starts on the "all" page so the headers reflect page 0 before any swipe or click.
        selectTab(0);
    }

    /**
     * Supplies one fragment per tab, mapping each position to the status key given to newInstance:
     * 0 "all", 1 "toSubscribe", 2 "toWait", 3 "toServer", 4 "toOver"; this order must match the
     * header order in selectTab.
     */
    private static class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Stays null for any position outside 0–4; getCount returning 5 keeps the pager from
            // asking for those.
            Fragment result = null;
            switch (position) {
                case 0:
                    result = InterviewControllorFragment.newInstance("all");
                    break;
                case 1:
                    result = InterviewControllorFragment.newInstance("toSubscribe");
                    break;
                case 2:
                    result = InterviewControllorFragment.newInstance("toWait");
                    break;
                case 3:
                    result = InterviewControllorFragment.newInstance("toServer");
                    break;
                case 4:
                    result = InterviewControllorFragment.newInstance("toOver");
                    break;
            }
            return result;
        }

        @Override
        public int getCount() {
            return 5;
        }
    }

    /**
     * For positions 0–4 this checks exactly one header and unchecks the other four, then moves the
     * pager; for example, position 3 checks otpIng and shows the "toServer" page. A position
     * outside 0–4 leaves the headers unchanged but still goes to setCurrentItem.
     */
    public void selectTab(int position) {
        switch (position) {
            case 0:
                otpAll.setChecked(true);
                otpSubscribe.setChecked(false);
                otpWait.setChecked(false);
                otpIng.setChecked(false);
                otpOver.setChecked(false);
                break;
            case 1:
                otpAll.setChecked(false);
                otpSubscribe.setChecked(true);
                otpWait.setChecked(false);
                otpIng.setChecked(false);
                otpOver.setChecked(false);
                break;
            case 2:
                otpAll.setChecked(false);
                otpSubscribe.setChecked(false);
                otpWait.setChecked(true);
                otpIng.setChecked(false);
                otpOver.setChecked(false);
                break;
            case 3:
                otpAll.setChecked(false);
                otpSubscribe.setChecked(false);
                otpWait.setChecked(false);
                otpIng.setChecked(true);
                otpOver.setChecked(false);
                break;
            case 4:
                otpAll.setChecked(false);
                otpSubscribe.setChecked(false);
                otpWait.setChecked(false);
                otpIng.setChecked(false);
                otpOver.setChecked(true);
                break;
        }
        // When reached from onPageSelected the pager is already on this position, so this step
        // matters for header clicks and the first call.
        pvrUserPager.setCurrentItem(position);
    }

    @Override
    protected void onHandleMessage(Message msg) {


    }

    @Override
    protected void initView() {
        topTitle.setTitle("我的面试");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        topTitle.setRightText("创建面试");
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                Intent intent = new Intent(context, InterviewRedactActivity.class);
                // Request code 11 is not checked on return; onActivityResult looks only at the
                // result code.
                startActivityForResult(intent, 11);

            }
        });
        otpAll.setText("全部");
        otpSubscribe.setText("预约中");
        otpWait.setText("等待中");
        otpIng.setText("进行中");
        otpOver.setText("已结束");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 12:
                NurseInterviewOrder order = (NurseInterviewOrder) data.getSerializableExtra("interview");
                // Posts only when the returned intent holds a non-null "interview" extra, and
                // subscribers receive a new NurseInterviewOrder rather than the returned one.
                if (order != null) {
                    EventBus.getDefault().post(new NurseInterviewOrder());
                }
                break;
        }

    }

    /**
     * Maps each header id to its tab index, which must agree with getItem and selectTab.
     */
    @OnClick({R.id.otp_all, R.id.otp_subscribe, R.id.otp_wait, R.id.otp_ing, R.id.otp_over})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.otp_all:
                selectTab(0);
                break;
            case R.id.otp_subscribe:
                selectTab(1);
                break;
            case R.id.otp_wait:
                selectTab(2);
                break;
            case R.id.otp_ing:
                selectTab(3);
                break;
            case R.id.otp_over:
                selectTab(4);
                break;
        }
    }
}
