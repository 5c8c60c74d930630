/*
 * Hosts a three-page ViewPager of community fragments under three OrderTopView headers, and keeps
 * the header check state and the message icon in step with the page on screen. onCreateView binds
 * the views, configures the headers, builds the fragment list and adapter, selects page 0,
 * registers with EventBus and records the one-time guide flag. Header clicks go through click to
 * selectTab and showTab, which set the checked header, refresh the message icon from the PushDao
 * count and move the pager. A CircleNeedMoreBroadcast event jumps straight to page 1, and onResume
 * refreshes the icon again.
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.bean.CircleNeedMoreBroadcast;
import com.caldeno.mama.database.PushDao;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.OrderTopView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityFragment extends BaseFragment{

    /**
     * Set in onCreateView and never cleared in this class, so it points at the last fragment whose
     * view was created.
     */
    private static CommunityFragment instance = null;
    private Context context;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.top_quanzi)
    OrderTopView top_quanzi;
    @BindView(R.id.top_yuesao)
    OrderTopView top_yuesao;
    @BindView(R.id.top_shiguang)
    OrderTopView top_shiguang;

    /**
     * Both branches return the same field, so callers get null until some instance has run
     * onCreateView.
     */
    public static CommunityFragment getInstance() {
        if (instance != null) {
            return instance;
        } else {
            return null;
        }
    }
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tempView)
    View tempView;

    @BindView(R.id.pvr_user_pager)
    public ViewPager viewpager;

    private CommunityPagerAdapter pagerAdapter;
    /**
     * Read once when the fragment object is constructed, not on each view creation.
     */
    private int screenWidth = MyApplication.getScreenWidth();
    /**
     * Two-element buffer filled with top_shiguang's on-screen x and y by showGuideTips.
     */
    private int[] location;
    private SharedPreferences preferences;
    private ArrayList<Fragment> fragments;
    Fragment circleFragment;
    Fragment categoryFragment;
    Fragment nursePostFragment;
    @Override
    protected void handleMessage2(Message msg) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view =    inflater.inflate(R.layout.fragment_newcommunity, null);
       // Binding must come before setupTabs and selectTab, because both dereference the header and
       // icon fields that ButterKnife assigns here.
       ButterKnife.bind(this,view);
        context=getActivity();
        instance = this;
       setupTabs();
        fragments = new ArrayList<Fragment>();
        circleFragment = new CommunityCircleFragment();
        categoryFragment = new CommunityCircleCategoryFragment();
        nursePostFragment = new CommunityNursePostListFragment();
        fragments.add(circleFragment);
        fragments.add(categoryFragment);
        fragments.add(nursePostFragment);
        // A limit of 4 is above the three pages, so once created every child fragment stays
        // attached and keeps its state while the user swipes.
        viewpager.setOffscreenPageLimit(4);
        // The child fragment manager nests the pages inside this fragment, so they follow this
        // fragment's lifecycle instead of the activity's.
        pagerAdapter = new CommunityPagerAdapter(getChildFragmentManager(),fragments);
        viewpager.setAdapter(pagerAdapter);
        selectTab(0);
        // EventBus throws if the same subscriber registers twice; the guard covers onCreateView
        // running again on a fragment object that is still registered. onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        showGuideTips();
        return view;
    }

    /**
     * Colors are passed as resource ids; every header gets the same 40 indicator width and the
     * same normal and selected colors, so only the label tells them apart.
     */
    private void setupTabs() {

        top_quanzi.setText("广场");
        top_yuesao.setText("圈子");
        top_shiguang.setText("月嫂说");
        top_quanzi.setLineWidth(40);
        top_yuesao.setLineWidth(40);
        top_shiguang.setLineWidth(40);
        top_quanzi.setTextColor(R.color.title_text);
        top_shiguang.setTextColor(R.color.title_text);
        top_yuesao.setTextColor(R.color.title_text);
        top_quanzi.setSelectedColors(R.color.title_text, R.color.orange_color_line);
        top_yuesao.setSelectedColors(R.color.title_text, R.color.orange_color_line);
        top_shiguang.setSelectedColors(R.color.title_text, R.color.orange_color_line);
    }


    /**
     * Every branch first sends an analytics event. The three visible headers map to pages 0, 1 and
     * 2, and top_daren passes 3. tv_message only records its event.
     */
    @OnClick({R.id.iv_message, R.id.iv_search,R.id.tv_message,R.id.top_quanzi,R.id.top_yuesao,R.id.top_shiguang,R.id.top_daren})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.top_quanzi:
                AnalyticsHelper.sendEventAsync("communityVCCircleClickEv","社区界面点击“圈子”");
              selectTab(0);
                break;
            case R.id.top_yuesao:
                Log.d("Debug","点击月嫂说");
                AnalyticsHelper.sendEventAsync("circleVC_Yss_yssVC","圈子页面点击“月嫂说”事件");
                selectTab(1);
                break;
            case R.id.top_shiguang:
                Log.d("Debug","点击时光中心");
                AnalyticsHelper.sendEventAsync("circleVC_Time_timeCenterVC","圈子页面点击“时光中心”事件");
                selectTab(2);
                break;
            case R.id.top_daren:
                Log.d("Debug","点击达人事件");
                AnalyticsHelper.sendEventAsync("circleVC_Dr_darenVC","圈子页面点击“达人”事件");
                selectTab(3);
                break;
            case R.id.tv_message:
                AnalyticsHelper.sendEventAsync("darenVC_Require_requireDetailVC","达人页面点击“达人要求”事件");
                break;
            case R.id.iv_message:
                AnalyticsHelper.sendEventAsync("circleVC_CMessage_messageVC","社区页面点击 消息 事件");
                startActivity(new Intent(getActivity(), MessageActivity.class));//消息页面
                break;
            case R.id.iv_search:
                AnalyticsHelper.sendEventAsync("circleVC_CSearch_communitySearchVC","社区模块点击 搜索 事件");
                startActivity(new Intent(context,CommunitySearchActivity.class));//搜索页面
                break;
        }

    }
    /**
     * Moves to page 1 and sets the header checks directly instead of going through selectTab, so
     * the message icon is not re-queried here.
     */
    @Subscribe
    public void onEventMainThread(final CircleNeedMoreBroadcast circleNeedMoreBroadcast) {
        viewpager.setCurrentItem(1);
        top_yuesao.setChecked(true);
        top_quanzi.setChecked(false);
        top_shiguang.setChecked(false);
    }



    /**
     * Public entry point that other code can use to switch pages; it only delegates to showTab.
     */
    public void selectTab(int index) {
        showTab(index);

    }

    /**
     * Each case checks exactly one header and then picks the message icon: a PushDao.listByUser
     * size of 2 gives store_message_write, and 0 gives store_message_no_write. An index outside 0
     * to 2 matches no case, so only setCurrentItem runs.
     */
    private void showTab(int index) {
        switch (index) {
            case 0:
                top_quanzi.setChecked(true);
                top_yuesao.setChecked(false);
                top_shiguang.setChecked(false);
                // A new PushDao is created and queried on every tab switch, so the icon always
                // reflects the stored list at that moment.
                int messageNum = new PushDao(context).listByUser().size();
                if (messageNum>0){
                    iv_message.setImageResource(R.drawable.store_message_write);
                }else {
                    iv_message.setImageResource(R.drawable.store_message_no_write);
                }
                break;
            case 1:
                top_quanzi.setChecked(false);
                top_yuesao.setChecked(true);
                top_shiguang.setChecked(false);
                messageNum = new PushDao(context).listByUser().size();
                if (messageNum>0){
                    iv_message.setImageResource(R.drawable.store_message_write);
                }else {
                    iv_message.setImageResource(R.drawable.store_message_no_write);
                }
                break;
            case 2:
                top_quanzi.setChecked(false);
                top_yuesao.setChecked(false);
                top_shiguang.setChecked(true);
                messageNum = new PushDao(context).listByUser().size();
                if (messageNum>0){
                    iv_message.setImageResource(R.drawable.store_message_write);
                }else {
                    iv_message.setImageResource(R.drawable.store_message_no_write);
                }
                break;
        }
        // Runs for every index after the header update, so the checked header and the visible page
        // change together.
        viewpager.setCurrentItem(index);
    }

    @Override
    public void onResume() {
        // Refreshing here updates the icon when the user comes back from MessageActivity or any
        // other screen.
        super.onResume();
        PushDao dao=new PushDao(context);
        if (dao.listByUser().size()>0){
            iv_message.setImageResource(R.drawable.store_message_write);
        }else {
            iv_message.setImageResource(R.drawable.store_message_no_write);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    /**
     * Serves pages from the list built in onCreateView. FragmentPagerAdapter calls getItem only
     * when no fragment is attached yet for that position, so each list entry is handed out once
     * and then reused.
     */
    class CommunityPagerAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;
        public CommunityPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Must match the three entries added in onCreateView; a larger count would make
            // getItem throw IndexOutOfBoundsException.
            return 3;
        }
    }
    /**
     * Mode 0 on the "guide" preferences is the private mode. On the first run communityTips is 0,
     * so top_shiguang's screen position is logged and 1 is stored. commit writes synchronously, so
     * later calls see 1 and skip the block.
     */
    protected void showGuideTips() {
        preferences = getActivity().getSharedPreferences("guide", 0);
        if(preferences.getInt("communityTips", 0)==0){
            location = new int[2];
            top_shiguang.getLocationOnScreen(location);
            Log.d("Debug","x:"+location[0]+"y:"+location[1]);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("communityTips", 1);
            editor.commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView so the bus drops its reference to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
