/*
 * Hosts the main screen: a NoScrollViewPager shows the home, community, tools and account
 * fragments, and four bottom tabs switch pages and swap each tab icon for its highlighted
 * drawable. A composer button opens a menu of post options over a background overlay. Picking an
 * option closes the menu and opens PublishPostActivity with a post type taken from the option and
 * the current community sub-page. onCreate registers for EventBus and online-status events, asks
 * for location, checks for an update and refreshes the login token. onDestroy undoes those
 * registrations and ends the process; currentTabIndex and menuExpanded keep the tab highlight
 * consistent across tab clicks and menu toggles.
 */
package com.caldeno.mama.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.alidao.mama.R;
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.AccountFragment;
import com.caldeno.mama.activity.community.CommunityFragment;
import com.caldeno.mama.activity.community.PublishPostActivity;
import com.caldeno.mama.activity.home.Home2Fragment;
import com.caldeno.mama.activity.tools.ToolsFragment;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.LoginResult;
import com.caldeno.mama.bean.UpdateInfo;
import com.caldeno.mama.event.ErrorEvent;
import com.caldeno.mama.event.NameEvent;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.map.LocationInfo;
import com.caldeno.mama.view.NoScrollViewPager;
import com.caldeno.mama.view.view.InOutImageButton;
import com.caldeno.mama.view.view.animation.CollapseAnimation;
import com.caldeno.mama.view.view.animation.ComposerAnimator;
import com.caldeno.mama.view.view.animation.ComposerCloseAnimation;
import com.caldeno.mama.view.view.animation.InOutAnimation;
import com.bralefen.sdk.shell.HJSDK;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 应用主页
 */
public class MainActivity extends BaseActivity {

    /**
     * Pager whose page indexes follow the list order built in initFragments: 0 home, 1 community,
     * 2 tools, 3 account.
     */
    @BindView(R.id.container)
    NoScrollViewPager container;
    /**
     * The four tab containers; the generated binding sends their clicks to onClick.
     */
    @BindView(R.id.home_page)
    LinearLayout home_page;
    @BindView(R.id.community_page)
    LinearLayout community_page;
    @BindView(R.id.babytime_page)
    LinearLayout babytime_page;
    @BindView(R.id.my_page)
    LinearLayout my_page;

    /**
     * Tab icons, switched between a normal drawable and its "_choose" drawable by resetTabIcons
     * and the select and highlight methods.
     */
    @BindView(R.id.home_page_icon)
    ImageView home_page_icon;
    @BindView(R.id.community_page_icon)
    ImageView community_page_icon;
    @BindView(R.id.babytime_page_icon)
    ImageView babytime_page_icon;
    @BindView(R.id.my_page_icon)
    ImageView my_page_icon;

    /**
     * Overlay that is visible only while the composer menu is open; clicking it closes the menu
     * again through toggleComposerButtons.
     */
    @BindView(R.id.iv_background)
    ImageView iv_background;

    /**
     * Tab labels; resetTabIcons gives all four the same color, and no method here colors one of
     * them differently.
     */
    @BindView(R.id.home_page_text)
    TextView home_page_text;//首页
    @BindView(R.id.community_page_text)
    TextView community_page_text;//论坛
    @BindView(R.id.babytime_page_text)
    TextView babytime_page_text;//工具
    @BindView(R.id.my_page_text)
    TextView my_page_text;//我的

    /**
     * Kept as fields as well as in the list so that selectBabytimeTab can reach the tools
     * fragment's ll_block.
     */
    Fragment homeFragment;//首页
    Fragment communityFragment;//论坛
    Fragment toolsFragment;//工具
    Fragment accountFragment;//账号


    /**
     * Set to this activity in onCreate so anonymous callbacks can pass a Context.
     */
    private Context context;

    /**
     * Its parity drives the two-press exit: an odd count marks the next back press as the first of
     * a pair. Starting at 1 makes the first press only warn.
     */
    private int backPressCount = 1;
    /**
     * Time of the warning press. It is always set by an odd press before the even branch reads it.
     */
    private Date lastBackPressTime;
    private MainPagerAdapter pagerAdapter = null;
    private ArrayList<Fragment> fragments;

    /**
     * Composer menu views, looked up in initComposerButtons; the two rotations play on the toggle
     * icon when the menu opens or closes.
     */
    private ViewGroup composerButtonsWrapper;
    /**
     * True while the composer menu is open. toggleComposerButtons flips it, and
     * onComposerItemClicked sets it false directly.
     */
    private boolean menuExpanded;
    private View composerShowHideButton;
    private View composerShowHideIcon;
    private Animation rotateOutAnimation;
    private Animation rotateInAnimation;

    /**
     * Index of the selected page, written by the select methods and read by highlightCurrentTab
     * when the menu closes; its values match the pager indexes.
     */
    private Integer currentTabIndex = 0;
    /**
     * Last status code value reported by onlineStatusObserver.
     */
    private int loginStatus;
    /**
     * Dialog shown for status 7 or 8; its own click listener clears this field if the field still
     * refers to it.
     */
    private AlertDialog statusDialog;
    /**
     * Built once by initSlideAnimation and replayed on the tools fragment's ll_block whenever that
     * tab is selected.
     */
    public TranslateAnimation slideAnimation;

    /**
     * Empty; the view setup happens in onCreate.
     */
    @Override
    protected void initView() {

    }

    /**
     * Order matters: the layout must be set before ButterKnife.bind, and the bound fields must be
     * filled before initFragments, initComposerButtons and highlightHomeIcon use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Paired with unregister in onDestroy; this registration delivers ErrorEvent to the
        // subscriber below.
        EventBus.getDefault().register(this);
        // Passing true adds the observer; onDestroy passes false to remove it.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
        context = this;
        ButterKnife.bind(this);
        requestLocationPermission();
        // With four pages and a limit of 4, ViewPager keeps every fragment alive once it is
        // created, so switching tabs does not rebuild them.
        container.setOffscreenPageLimit(4);
        initFragments();
        initComposerButtons();
        // The overlay appears only while the menu is open, so a click on it closes the menu.
        iv_background.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                toggleComposerButtons();
            }
        });
        // Must run before any call to selectBabytimeTab, which starts slideAnimation.
        initSlideAnimation();
        checkUpdate();
        refreshAppToken();
        // The pager starts on page 0 and currentTabIndex is 0, so the home icon starts highlighted
        // without a call to selectHomeTab.
        highlightHomeIcon();
    }

    @Subscribe
    public void onEventMainThread(ErrorEvent event) {
        NetWorks.errorReport(event.getMessage(), new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String str) {
                super.onNext(str);
                LogUtil.log("error", str);
            }

            @Override public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log("error.onError", e.getMessage());
            }
        });
    }

    /**
     * 刷新登录凭证
     */
    public void refreshAppToken() {
        // On success it stores the login result through onLoginSuccess with the tag "main", then
        // fetches the chat account. On failure it marks the user logged out and posts
        // NameEvent("main").
        NetWorks.refreshAppToken(MyApplication.channel, new BaseSubscriber<LoginResult>(this) {
            @Override
            public void onNext(LoginResult loginResult) {
                super.onNext(loginResult);
                onLoginSuccess(loginResult, MyApplication.getInstance(), "main");
                fetchChatAccount();
            }

            @Override
            public void onError(Throwable e) {
                // commit writes synchronously; with "isLogin" false, the composer button and its
                // menu items ignore clicks.
                MyApplication.prefsEditor.putBoolean("isLogin", false).commit();
                EventBus.getDefault().post(new NameEvent("main"));
            }
        });
    }

    /**
     * 检查自动更新
     */
    private void checkUpdate() {
        // Reads the downloaded body as text, parses it into UpdateInfo and hands it to the
        // three-argument checkUpdate overload with false.
        NetWorks.downloadFileWithUrl(new BaseSubscriber<ResponseBody>(context) {
            @Override
            public void onNext(ResponseBody body) {
                super.onNext(body);
                InputStream is = body.byteStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(is));
                String str;
                StringBuffer sb = new StringBuffer();
                try {
                    // readLine drops line terminators, so the lines are joined with no separator
                    // before parsing.
                    while ((str = br.readLine()) != null) {
                        sb.append(str);
                    }
                    LogUtil.log("获取版本信息成功" + sb.toString());
                    UpdateInfo updateInfo = JsonUtils.parseUpdateInfo(sb.toString());
                    LogUtil.log("获取版本信息成功" + updateInfo.toString());
                    // Calls the inherited overload, not this no-argument method.
                    MainActivity.this.checkUpdate(MainActivity.this, updateInfo, false);
                    is.close();
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * The list order fixes the page indexes. It must stay in step with currentTabIndex,
     * highlightCurrentTab and the select methods, or tabs and pages will not match.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        homeFragment = new Home2Fragment();//首页
        communityFragment = new CommunityFragment();//论坛
        toolsFragment = new ToolsFragment();//工具
        accountFragment = new AccountFragment();//我的
        fragments.add(homeFragment);
        fragments.add(communityFragment);
        fragments.add(toolsFragment);
        fragments.add(accountFragment);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        container.setAdapter(pagerAdapter);
    }

    private void initComposerButtons() {
        composerButtonsWrapper = (ViewGroup) findViewById(R.id.composer_buttons_wrapper);
        composerShowHideButton = findViewById(R.id.composer_buttons_show_hide_button);
        composerShowHideIcon = findViewById(R.id.composer_buttons_show_hide_button_icon);

        rotateInAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_story_add_button_in);
        rotateOutAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_story_add_button_out);

        composerShowHideButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Ignored unless the stored "isLogin" flag is true.
                if (MyApplication.prefs.getBoolean("isLogin",false)) {
                    toggleComposerButtons();
                }
            }
        });

        // Each child's listener holds its own position. Position 1 later leads to a vote type, and
        // any other position leads to a post type.
        for (int i = 0; i < composerButtonsWrapper.getChildCount(); i++) {
            // A final copy of the loop counter, so the anonymous listener can capture it.
            final Integer index = i;
            composerButtonsWrapper.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    if (MyApplication.prefs.getBoolean("isLogin",false)) {
                        onComposerItemClicked(v, index);
                    }
                }
            });
        }
    }

    /**
     * Opening clears every tab highlight and shows the overlay; closing restores the highlight for
     * currentTabIndex. Both branches test the old value, so the flag is flipped last.
     */
    private void toggleComposerButtons() {
        if (!menuExpanded) {
            resetTabIcons();
            iv_background.setVisibility(View.VISIBLE);
            ComposerAnimator.startAnimations(composerButtonsWrapper, InOutAnimation.Direction.IN);
            composerShowHideIcon.startAnimation(rotateInAnimation);
        } else {
            highlightCurrentTab();
            iv_background.setVisibility(View.GONE);
            ComposerAnimator.startAnimations(composerButtonsWrapper, InOutAnimation.Direction.OUT);
            composerShowHideIcon.startAnimation(rotateOutAnimation);
        }
        menuExpanded = !menuExpanded;
    }

    /**
     * Only sets the selected icon and does not reset the others. It relies on the menu-opening
     * path having already called resetTabIcons; an index outside 0 to 3 highlights nothing.
     */
    private void highlightCurrentTab() {
        if (currentTabIndex == 0) {
            highlightHomeIcon();
        } else if (currentTabIndex == 1) {
            highlightCommuityIcon();
        }else if (currentTabIndex == 2) {
            highlightBabytimeIcon();
        }  else if (currentTabIndex == 3) {
            highlightMyIcon();
        }
    }

    /**
     * Closes the menu without toggleComposerButtons. The overlay and tab highlight are restored
     * only when the rotation ends, and then the publish screen opens.
     */
    private void onComposerItemClicked(View view, final Integer index) {
        // Cleared at once, so a tab click during the closing animation does not try to close the
        // menu a second time.
        menuExpanded = false;
        final Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.rotate_story_add_button_out2);
        final Animation collapseAnim = new CollapseAnimation(300);
        final ComposerCloseAnimation closeAnim = new ComposerCloseAnimation(300);
        // Keeps the collapsed children in their final state after the animation ends.
        collapseAnim.setFillAfter(true);

        for (int i = 0; i < composerButtonsWrapper.getChildCount(); i++) {
            View child = composerButtonsWrapper.getChildAt(i);
            // Only InOutImageButton children animate: the clicked one plays the close animation
            // and the others share the collapse animation.
            if (child instanceof InOutImageButton) {
                if (child.getId() != view.getId()) {
                    child.setAnimation(collapseAnim);
                } else {
                    child.startAnimation(closeAnim);
                }
            }
        }

        composerShowHideButton.startAnimation(rotateAnim);
        rotateAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
            }
            // Clears the icon's rotation, hides the overlay, restores the tab highlight, then
            // picks the type extra and starts PublishPostActivity.
            @Override public void onAnimationEnd(Animation animation) {
                composerShowHideIcon.clearAnimation();
                iv_background.setVisibility(View.GONE);
                highlightCurrentTab();
                Intent intent = new Intent(context, PublishPostActivity.class);
                // Position 1 gives "vote" and other positions give "post". The "nurse" variants
                // need four things: the pager on page 1, a CommunityFragment instance whose
                // sub-pager is on item 2, and a non-empty stored "nurseId". For example, position
                // 1 on the community tab at sub-page 2 with a nurseId gives "nursevote"; the same
                // click on the home tab gives "vote".
                if (index == 1) {
                    if (container.getCurrentItem() == 1 && CommunityFragment.getInstance() != null
                            && CommunityFragment.getInstance().viewpager.getCurrentItem() == 2
                            && !StringUtils.isEmpty(MyApplication.prefs.getString("nurseId", ""))) {
                        intent.putExtra("type", "nursevote");
                    } else {
                        intent.putExtra("type", "vote");
                    }

                    AnalyticsHelper.sendEvent("posting_Post_postTopicVC", "点击“发帖”中的“发布话题”事件", 0L);
                } else {
                    if (container.getCurrentItem() == 1 && CommunityFragment.getInstance() != null
                            && CommunityFragment.getInstance().viewpager.getCurrentItem() == 2
                            && !StringUtils.isEmpty(MyApplication.prefs.getString("nurseId", ""))) {
                        intent.putExtra("type", "nursepost");
                    } else {
                        intent.putExtra("type", "post");
                    }
                    AnalyticsHelper.sendEvent("posting_Post_postVoteVC", "点击“发帖”中的“发布投票”事件", 0L);
                }
                startActivity(intent);
            }
            @Override public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * Runs for each result that lists ACCESS_FINE_LOCATION while no "province" is stored;
     * grantResults is not read. If a location is available and its province is non-empty,
     * province, city and district are saved.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for(String permission : permissions){
            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) && StringUtils.isEmpty(MyApplication.prefs.getString("province", ""))) {
                LocationInfo locationInfo = getLocationInfo();
                if (locationInfo != null) {
                    final String province=locationInfo.getProvince();
                    String city=locationInfo.getCity();
                    String district=locationInfo.getDistrict();
                    if (!StringUtils.isEmpty(province)) {
                        saveLoginAddress(province, city, district);
                    }
                }
            }

        }
    }

    /**
     * 用户登录状态监听
     */
    Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        // Records each status value in loginStatus. The values 7 and 8 open the status dialog,
        // whose button logs out.
        @Override
        public void onEvent(StatusCode code) {
            loginStatus = code.getValue();
            Log.d("Debug", "登录的状态：" + loginStatus);
            int val = code.getValue();
            if (val == 7 || val == 8) {
                //状态码为 7 或 8 时弹窗提示，确认后退出登录
                final AlertDialog[] shown = new AlertDialog[1];
                shown[0] = DialogUtil.showStatusDialog(MainActivity.this, 4, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        logout();
                        // Each listener dismisses its own dialog; the field is cleared only if it
                        // still refers to that dialog.
                        shown[0].dismiss();
                        if (statusDialog == shown[0]) {
                            statusDialog = null;
                        }
                    }
                });
                // Set after showing, so a later 7 or 8 event replaces the reference while earlier
                // dialogs keep their own listeners.
                statusDialog = shown[0];

            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Wipes local login state, then clears notifications, posts TitleEvent("logOut"), resets the
     * analytics user account to empty and logs out of the other SDK sessions.
     */
    private void logout() {

        // Editor.clear is applied before the puts made on the same editor when committed. After
        // these commits, only "isLogin" and "isFrist" are left, both set to false.
        MyApplication.prefsEditor.clear();
        MyApplication.prefsEditor.putBoolean("isLogin", false).commit();
        MyApplication.prefsEditor.putBoolean("isFrist", false).commit();
        JPushInterface.clearAllNotifications(this);
        EventBus.getDefault().post(new TitleEvent("logOut"));
        MANServiceProvider.getService().getMANAnalytics().updateUserAccount("", "");
        HJSDK.Login.logout();
        NIMClient.getService(AuthService.class).logout();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Each tab first closes an open menu; that restores the old highlight, which the select method
     * then resets and replaces.
     */
    @OnClick({R.id.home_page, R.id.community_page, R.id.my_page, R.id.babytime_page})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_page:
                if (menuExpanded == true) {
                    toggleComposerButtons();
                }
                // selectHomeTab switches to the home tab.
                selectHomeTab();
                break;
            case R.id.community_page:
                if (menuExpanded == true) {
                    toggleComposerButtons();
                }
                selectCommunityTab();
                break;

            case R.id.babytime_page:
                if (menuExpanded == true) {
                    toggleComposerButtons();
                }
                selectBabytimeTab();
                break;

            case R.id.my_page:
                if (menuExpanded == true) {
                    toggleComposerButtons();
                }
                selectMyTab();
                break;
        }
    }

    /**
     * Sets all four icons to their normal drawables and all four labels to the same color.
     */
    private void resetTabIcons() {
        home_page_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.home, null));
        community_page_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.community, null));
        babytime_page_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.babytime, null));
        my_page_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.user, null));
        home_page_text.setTextColor(ResourcesCompat.getColor(getResources(), R.color.boroblacktext, null));
        community_page_text.setTextColor(ResourcesCompat.getColor(getResources(), R.color.boroblacktext, null));
        babytime_page_text.setTextColor(ResourcesCompat.getColor(getResources(), R.color.boroblacktext, null));
        my_page_text.setTextColor(ResourcesCompat.getColor(getResources(), R.color.boroblacktext, null));
    }

    /**
     * setCurrentItem with false jumps to the page without a scroll animation; the index is stored
     * for highlightCurrentTab.
     */
    public void selectHomeTab() {
        currentTabIndex = 0;
        container.setCurrentItem(0, false);
        resetTabIcons();
        home_page_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.home_choose, null));
    }

    /**
     * Changes only the home icon and resets no other tab.
     */
    public void highlightHomeIcon() {
        home_page_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.home_choose, null));
    }

    public void selectCommunityTab() {
        currentTabIndex = 1;
        container.setCurrentItem(1, false);
        resetTabIcons();
        community_page_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.community_choose, null));
    }

    private void highlightCommuityIcon() {
        community_page_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.community_choose, null));
    }

    /**
     * Moves the view from one own height above its place down to its place, with no horizontal
     * shift, over 1000 ms.
     */
    private void initSlideAnimation(){
        slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideAnimation.setDuration(1000); // 动画的执行时间
    }

    /**
     * Besides switching the page, it replays the slide-in on the tools fragment's block.
     */
    public void selectBabytimeTab() {
        currentTabIndex = 2;
        container.setCurrentItem(2, false);
        resetTabIcons();
        babytime_page_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.babytime_choose, null));
        // Returns early while the fragment's ll_block is still null, for example before that
        // fragment has built its view.
        if(toolsFragment  == null || ((ToolsFragment)toolsFragment).ll_block == null ) return;
        ((ToolsFragment)toolsFragment).ll_block.startAnimation(slideAnimation);
    }

    private void highlightBabytimeIcon() {
        babytime_page_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.babytime_choose, null));
    }

    public void selectMyTab() {
        currentTabIndex = 3;
        container.setCurrentItem(3, false);
        resetTabIcons();
        my_page_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.user_choosepng, null));
    }

    private void highlightMyIcon() {
        my_page_icon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.user_choosepng, null));
    }

    /**
     * Serves the shared fragment list by position. FragmentPagerAdapter calls getItem only for
     * positions it has not yet added, so the log marks first creations.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> fragments;

        public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            LogUtil.log("getItem:" + position);
            return fragments.get(position);
        }
    }

    /**
     * No messages are handled here.
     */
    @Override
    protected void onHandleMessage(Message msg) {

    }


    /**
     * Two back presses less than 3000 ms apart exit. For example, a press at 0 ms warns and sets
     * the count to 2; a press at 2000 ms exits, but a press at 4000 ms warns again and restarts
     * the timing. Back is handled here without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtil.log("按下了back键   onKeyDown()");
            Date curTime = new Date(System.currentTimeMillis());
            if (backPressCount % 2 == 1) {
                lastBackPressTime = curTime;
                //点击一次返回键提示
                backPressCount++;
                showToast("真的要退出吗！再次点击退出");
            } else if (backPressCount % 2 == 0) {
                if (curTime.getTime() - lastBackPressTime.getTime() < 3000) {
                    finish();
                    // Resets app-wide state before the activity stack is closed.
                    MyApplication.isUpdating = false;
                    MyApplication.indexBean = null;
                    ActivityStack.getInstance().exitApp(context);
                } else {
                    //超出连续点击两次的规定时间，重新计时
                    lastBackPressTime = curTime;
                    backPressCount++;
                    showToast("真的要退出吗！再次点击退出");
                }
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Removes this activity from the stack, clears isReady, stops location, closes the stack and
     * removes both registrations. It then kills the process, so destroying this activity ends the
     * whole app.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        MyApplication.isReady = false;
        stopLocation();
        ActivityStack.getInstance().exitApp(context);
        EventBus.getDefault().unregister(this);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, false);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
