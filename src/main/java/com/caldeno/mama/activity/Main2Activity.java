/*
 * Runs the app's main screen: a bottom tab bar that switches five fragments in one container, a
 * centre journal button that also opens a fan of three record-adding buttons over a dimmed
 * background, and a side drawer with account, city and help entries. onCreate sets everything up
 * once. It registers for EventBus events, starts the IM login-status and customer-service
 * unread-count listeners, starts the token refresh and version check, and shows page 0.
 * currentPage and composerOpen are the shared state that tab clicks, toggleComposer, showPage and
 * the event handlers read and change. Drawer and composer actions run through one shared Timer,
 * and onDestroy removes the listeners and ends the process.
 */
package com.caldeno.mama.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.caldeno.mama.activity.account.InfomationActivity;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.account.PersonalCenterActivity;
import com.caldeno.mama.activity.account.SettingFourActivity;
import com.caldeno.mama.activity.address.OpenCityListActivity;
import com.caldeno.mama.activity.community.Community2Fragment;
import com.caldeno.mama.activity.home.Home2Fragment;
import com.caldeno.mama.activity.journal.JournalFragment;
import com.caldeno.mama.activity.journal.MedicalVaccineRecordsActivity;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.activity.shoppingmall.ShopFragment;
import com.caldeno.mama.activity.tools.ToolsActivity;
import com.caldeno.mama.activity.vip.VipHomeFragment;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.HomeOpenDrawer;
import com.caldeno.mama.bean.HomePageChoose;
import com.caldeno.mama.bean.HomeTopImage;
import com.caldeno.mama.bean.LoginResult;
import com.caldeno.mama.bean.ScrollToTop;
import com.caldeno.mama.bean.UpdateInfo;
import com.caldeno.mama.bean.VipHome;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.event.DataSynEvent;
import com.caldeno.mama.event.ErrorEvent;
import com.caldeno.mama.event.NameEvent;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.PermissionUtils;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.map.LocationInfo;
import com.caldeno.mama.view.view.InOutImageButton;
import com.caldeno.mama.view.view.InOutRelativeLayout;
import com.caldeno.mama.view.view.animation.InOutAnimation;
import com.caldeno.mama.view.view.animation.CollapseAnimation;
import com.caldeno.mama.view.view.animation.ComposerCloseAnimation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.bralefen.sdk.shell.HJSDK;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.taobao.sophix.SophixManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Relies on inherited helpers such as loadResizedImage, dp2px, showToast, launchActivity,
 * stopLocation, getCityName and onLoginSuccess. The initView, onHandleMessage and initData hooks
 * are left empty, and all setup runs in onCreate instead.
 */
public class Main2Activity extends BaseActivity {

    /**
     * These views are filled in by ButterKnife.bind in onCreate and are null until that call, so
     * no code may touch them earlier.
     */
    @BindView(R.id.home_page_icon)
    ImageView mHomePageIcon;
    @BindView(R.id.home_page_text)
    TextView mHomePageText;
    @BindView(R.id.home_page)
    LinearLayout mHomePage;
    @BindView(R.id.community_page_icon)
    ImageView mCommunityPageIcon;
    @BindView(R.id.community_page_text)
    TextView mCommunityPageText;
    @BindView(R.id.community_page)
    LinearLayout mCommunityPage;
    @BindView(R.id.babytime_page_icon)
    ImageView mBabytimePageIcon;
    @BindView(R.id.babytime_page_text)
    TextView mBabytimePageText;
    @BindView(R.id.babytime_page)
    LinearLayout mBabytimePage;
    @BindView(R.id.my_page_icon)
    ImageView mMyPageIcon;
    @BindView(R.id.my_page_text)
    TextView mMyPageText;
    @BindView(R.id.my_page)
    LinearLayout mMyPage;
    /**
     * Icon of the centre journal tab. It also shows whether the composer fan is open: showPage,
     * onViewClicked and toggleComposer swap it between several drawables.
     */
    @BindView(R.id.composer_buttons_show_hide_button_icon)
    ImageView composerButtonsShowHideButtonIcon;
    @BindView(R.id.composer_buttons_show_hide_button)
    InOutRelativeLayout composerButtonsShowHideButton;
    @BindView(R.id.journalPageText)
    TextView journalPageText;
    /**
     * The three add buttons live in the fan. Each one disables itself when clicked, and only
     * toggleComposer's delayed restore turns it back on.
     */
    @BindView(R.id.buttonCurrenTentry)
    InOutImageButton buttonCurrenTentry;
    @BindView(R.id.buttonMedicineAndVaccine)
    InOutImageButton buttonMedicineAndVaccine;
    @BindView(R.id.buttonReminder)
    InOutImageButton buttonReminder;
    /**
     * Holds the fan buttons. ComposerAnimator animates its children in and out, and setupSideMenu
     * also gives every child a click listener.
     */
    @BindView(R.id.composer_buttons_wrapper)
    InOutRelativeLayout composerButtonsWrapper;
    @BindView(R.id.journalPageLinear)
    LinearLayout journalPageLinear;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Back-to-top image that takes the place of the home tab icon and label while a HomeTopImage
     * event asks for it.
     */
    @BindView(R.id.mIvToTop)
    ImageView mIvToTop;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Full-screen overlay that is visible only while the fan is open; tapping it closes the fan.
     */
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    /**
     * The side menu. It is locked closed, so only code can open it.
     */
    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;

    /**
     * Holds this activity so that anonymous listeners and network callbacks have a Context.
     */
    private Context context;
    /**
     * Index of the visible page: 0 Home2Fragment, 1 VipHomeFragment, 2 JournalFragment, 3
     * Community2Fragment, 4 ShopFragment. The home tab checks it to choose between scrolling to
     * the top and switching pages.
     */
    private int currentPage;
    /**
     * True while the fan is open. toggleComposer flips it at the end, and animateComposerButtons
     * sets it to false directly.
     */
    private boolean composerOpen;
    /**
     * Each fragment is created the first time it is shown and is only hidden or shown after that.
     * Once set, these fields stay non-null, and each instance keeps its state across tab switches.
     */
    private Fragment homeFragment;
    private Fragment vipFragment;
    private Fragment journalFragment;
    private Fragment communityFragment;
    private Fragment shopFragment;
    /**
     * locatedCity comes from the device location. currentCity is what the drawer shows and what
     * gets saved under the city key.
     */
    private String locatedCity;
    private String currentCity;
    private TextView cityText;
    private SimpleDraweeView headerImage;
    private TextView nicknameText;
    /**
     * Shared by every delayed drawer and composer action. It is cancelled on exit and in
     * onDestroy, and any schedule call after that throws IllegalStateException.
     */
    private Timer timer;
    /**
     * Last raw status value that the IM login observer reported.
     */
    private int loginStatus;
    /**
     * Kept in a field so the dialog's own click handler can dismiss it; it is set back to null
     * after dismissal.
     */
    private AlertDialog exitDialog;

    /**
     * 记录回退键的次数
     */
    private int backPressCount = 1;
    /**
     * Time of the last back press that showed the exit prompt. Only the even-count branch reads
     * it, and an odd-count press always sets it before that branch can run.
     */
    private Date lastBackPressTime;

    /**
     * Application-wide preferences, read here for avatar, nickname, city, login flag and province.
     */
    SharedPreferences preferences = MyApplication.prefs;

    /**
     * Refreshes the drawer header. With isRefreshHead set, it reloads the avatar as a 60 dp square
     * and the nickname; otherwise it updates only the nickname. nicknameText stays null until
     * setupSideMenu has run, which is why it is checked.
     */
    @Subscribe
    public void onEventMainThread(VipHome message) {
        if (message != null) {
            if (message.isRefreshHead()) {
                if (!(StringUtils.isEmpty(preferences.getString("image", "")))) {
                    loadResizedImage(headerImage, preferences.getString("image", ""), dp2px(this, 60f), dp2px(this, 60f));
                } else {
                    // With no stored image URL, the header falls back to a bundled resource.
                    loadUri(headerImage, "res:///2130837628");
                }
                if (nicknameText != null) {
                    nicknameText.setText(preferences.getString("nickname", ""));
                }
            } else {
                if (nicknameText != null) {
                    nicknameText.setText(preferences.getString("nickname", ""));
                }
            }
        }
    }

    /**
     * An event with isShow true hides the home tab's icon and label and shows mIvToTop; false
     * reverses the swap.
     */
    @Subscribe
    public void onEventMainThread(HomeTopImage message) {
        if (message != null) {
            if (message.isShow()) {
                mHomePageIcon.setVisibility(View.GONE);
                mHomePageText.setVisibility(View.GONE);
                mIvToTop.setVisibility(View.VISIBLE);

            } else {
                mHomePageIcon.setVisibility(View.VISIBLE);
                mHomePageText.setVisibility(View.VISIBLE);
                mIvToTop.setVisibility(View.GONE);

            }
        }
    }

    /**
     * 网易云信登录状态监控
     */
    Observer<StatusCode> loginStatusObserver = new Observer<StatusCode>() {
        // Records every status. For values 7 and 8 it shows status dialog type 4, unless the
        // activity is finishing; the dialog's button dismisses it and runs logout. The observer is
        // registered in onCreate and removed in onDestroy.
        @Override
        public void onEvent(StatusCode statusCode) {
            loginStatus = statusCode.getValue();
            Log.d("Debug", "登录的状态：" + loginStatus);
            int status = statusCode.getValue();
            if ((status == 7 || status == 8) && !isFinishing()) {
                exitDialog = DialogUtil.showStatusDialog(context, 4, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        exitDialog.dismiss();
                        exitDialog = null;
                        logout();
                    }
                });
            }
        }
    };

    private UnreadCountChangeListener unreadCountListener = new UnreadCountChangeListener() {
        // Forwards each unread count as a DataSynEvent. If the activity was started from a
        // customer-service notification, it opens the service screen once, then replaces the
        // intent with an empty one so later count changes do not open it again.
        @Override
        public void onUnreadCountChange(int count) {
            postUnreadCount(count);
            if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
                Unicorn.openServiceActivity(context, "轻松小蜜", null);
                setIntent(new Intent());
            }
        }
    };

    /**
     * Left empty; the real setup is in onCreate.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Binding has to happen before anything uses a bound view, including showPage and
        // setupSideMenu below.
        ButterKnife.bind(this);
        // Registered this early so the @Subscribe handlers receive events from the start;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        /**
         * 记录当前activity
         */
        context = this;
        /**
         * 登录监控
         */
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(loginStatusObserver, true);
        /**
         * 请求定位权限
         */
        requestLocationPermission();

        /**
         * 更新
         */
        checkVersion();
        /**
         * 刷新登录令牌
         */
        refreshAppToken();
        /**
         * 设置当前展示页
         */
        showPage(0);

        // Runs after showPage(0). cityText, headerImage and nicknameText stay null until this call
        // has found them.
        setupSideMenu();

        // Created after setupSideMenu, but only the click listeners use the Timer, so it exists
        // before any task can be scheduled.
        timer = new Timer();

        /**
         * 七鱼聊天消息
         */
        Unicorn.addUnreadCountChangeListener(unreadCountListener, true);
        // Posts the current count at once, so subscribers get a value without waiting for the
        // first change callback.
        int count = Unicorn.getUnreadCount();
        postUnreadCount(count);

        // A tap on the dim overlay closes the fan with target 2, which leaves the journal icon in
        // its normal style.
        ivBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                toggleComposer(2);
            }
        });

        // Asks SophixManager to query for and load a new patch each time this screen is created.
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    /**
     * A pos extra other than the default -1 switches the page; for example, pos 3 shows
     * Community2Fragment. A customer-service notification extra opens the consult screen, and the
     * intent is reset so the extra is not handled twice.
     */
    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        // Analytics instrumentation hook; the VdsAgent.onClick calls in every listener do the same
        // job for clicks.
        VdsAgent.onNewIntent(this, intent);
        int pos = intent.getIntExtra("pos", -1);
        if (pos != -1) {
            showPage(pos);
        }
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {

            UnicornHelper.openConsultService(context, 0, 0, "轻松小蜜", "", "轻松小蜜", "", null);
            setIntent(new Intent());
        }
    }

    /**
     * 初始化侧边栏、城市和添加日志按钮
     */
    private void setupSideMenu() {

        /**
         * 发送统计到达首页
         */
        AnalyticsHelper.sendPageViewAsync("toHomePage", "首页-到达");

        /**
         * 初始化城市选择框
         */
        cityText = (TextView) findViewById(R.id.mTxtCity);

        // A city is taken from location only when fine-location permission is granted, and
        // location stops right after the read.
        if (PermissionUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            locatedCity = getCityName(this);
            stopLocation();
        }

        // A saved city wins. With no saved city, a located city is checked with the server, and
        // verifyCity sets and saves the result later. With neither, the fixed default city is
        // saved at once.
        currentCity = preferences.getString("city", "");
        if (StringUtils.isEmpty(currentCity)) {
            if (!StringUtils.isEmpty(locatedCity)) {
                verifyCity();
            } else {
                currentCity = "杭州市";
                MyApplication.prefsEditor.putString("city", "杭州市").commit();
            }
        } else {
            currentCity = StringUtils.isEmpty(currentCity) ? "杭州市" : currentCity;
        }

        // LOCK_MODE_LOCKED_CLOSED blocks swipe gestures but not openDrawer calls, so the
        // HomeOpenDrawer handler can still open the menu.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });

        // These drawer views are looked up by id rather than through ButterKnife, and the casts
        // assume the layout types.
        RelativeLayout rlAccount = (RelativeLayout) findViewById(R.id.rlAccount);
        headerImage = (SimpleDraweeView) findViewById(R.id.sdv_headerimg);
        nicknameText = (TextView) findViewById(R.id.mTxtMenuNickName);
        LinearLayout myMessage = (LinearLayout) findViewById(R.id.mLlMenuMessage);
        LinearLayout myAccount = (LinearLayout) findViewById(R.id.ll_account);
        LinearLayout myTools = (LinearLayout) findViewById(R.id.ll_tools);
        LinearLayout myCommentProblems = (LinearLayout) findViewById(R.id.ll_common_problems);
        LinearLayout myFeedback = (LinearLayout) findViewById(R.id.ll_feedback);
        LinearLayout myAboutUs = (LinearLayout) findViewById(R.id.ll_aboutus);
        LinearLayout mySetting = (LinearLayout) findViewById(R.id.ll_setting);
        LinearLayout myLocation = (LinearLayout) findViewById(R.id.mLlLocation);

        // currentCity is empty here only while verifyCity is still waiting for a reply; its
        // callbacks set the label later.
        if (currentCity != null && currentCity.length() > 0) {
            cityText.setText(currentCity);
        }

        if (!(StringUtils.isEmpty(preferences.getString("image", "")))) {
            loadResizedImage(headerImage, preferences.getString("image", ""), dp2px(this, 60f), dp2px(this, 60f));
        } else {
            loadUri(headerImage, "res:///2130837628");
        }

        // Every drawer entry follows the same pattern. It closes the drawer, then starts the
        // target from a TimerTask 400 ms later, so the close animation runs first. The task runs
        // on the Timer's background thread, not the UI thread.
        myFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mDrawerLayout.closeDrawer(GravityCompat.START);
                TimerTask task = new TimerTask() {
                    public void run() {
                        Intent intent = new Intent(Main2Activity.this, WebViewActivity.class);
                        intent.putExtra("url", "http://app.example/mobile/app1/idea.html");
                        startActivity(intent);
                    }
                };
                timer.schedule(task, 400);
            }
        });

        myCommentProblems.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mDrawerLayout.closeDrawer(GravityCompat.START);
                TimerTask task = new TimerTask() {
                    public void run() {
                        Intent intent = new Intent(Main2Activity.this, WebViewActivity.class);
                        intent.putExtra("url", "http://app.example/mobile/app1/problem.html");
                        startActivity(intent);
                    }
                };
                timer.schedule(task, 400);
            }
        });

        myAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mDrawerLayout.closeDrawer(GravityCompat.START);
                TimerTask task = new TimerTask() {
                    public void run() {
                        Intent intent = new Intent(Main2Activity.this, WebViewActivity.class);
                        intent.putExtra("url", "http://app.example/mobile/app1/about.html");
                        startActivity(intent);
                    }
                };
                timer.schedule(task, 400);
            }
        });

        // Opens the city list for a result with request code 1001 and passes the located city;
        // onActivityResult reads the chosen city back.
        myLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mDrawerLayout.closeDrawer(GravityCompat.START);
                TimerTask task = new TimerTask() {
                    public void run() {
                        Intent intent = new Intent(context, OpenCityListActivity.class);
                        intent.putExtra("city", locatedCity);
                        startActivityForResult(intent, 1001);
                    }
                };
                timer.schedule(task, 400);
            }
        });

        rlAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mDrawerLayout.closeDrawer(GravityCompat.START);
                TimerTask task = new TimerTask() {
                    public void run() {
                        launchActivity(InfomationActivity.class);
                    }
                };
                timer.schedule(task, 400);
            }
        });

        // The prompt string is the fallback shown when no nickname is stored.
        setTextSafe(nicknameText, preferences.getString("nickname", "请前去完善信息"));

        myMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mDrawerLayout.closeDrawer(GravityCompat.START);
                TimerTask task = new TimerTask() {
                    public void run() {
                        launchActivity(MessageActivity.class);
                    }
                };
                timer.schedule(task, 400);
            }
        });

        myAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mDrawerLayout.closeDrawer(GravityCompat.START);
                TimerTask task = new TimerTask() {
                    public void run() {
                        launchActivity(PersonalCenterActivity.class);
                    }
                };
                timer.schedule(task, 400);
            }
        });

        myTools.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mDrawerLayout.closeDrawer(GravityCompat.START);
                TimerTask task = new TimerTask() {
                    public void run() {
                        launchActivity(ToolsActivity.class);
                    }
                };
                timer.schedule(task, 400);
            }
        });

        mySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mDrawerLayout.closeDrawer(GravityCompat.START);
                TimerTask task = new TimerTask() {
                    public void run() {
                        launchActivity(SettingFourActivity.class);
                    }
                };
                timer.schedule(task, 400);
            }
        });

        /**
         * 初始化添加日志按钮
         */
        for (int i = 0; i < composerButtonsWrapper
                .getChildCount(); i++) {
            // The index is captured once per child. A tap animates only when the isLogin flag is
            // true, so a logged-out tap does nothing. A View keeps only one click listener, so if
            // any of the three add buttons is a child here, its own setOnClickListener below
            // replaces this one.
            final Integer index = i;
            composerButtonsWrapper.getChildAt(index).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            //判断用户是否登录
                            if (preferences.getBoolean("isLogin", false)) {
                                animateComposerButtons(v, index);
                            }
                        }
                    });
        }

        /**
         * 增加日志
         */
        buttonCurrenTentry.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Closes the fan, then 400 ms later opens MedicalVaccineRecordsActivity with
                // log_type 1 and the family, user-info and role ids from journalFragment. The fan
                // can only be opened on page 2, so journalFragment exists by then.
                AnalyticsHelper.sendEventAsync("AddLog", "点击添加日志记录");

                toggleComposer(2);
                TimerTask task = new TimerTask() {
                    public void run() {
                        Intent intent = new Intent(Main2Activity.this, MedicalVaccineRecordsActivity.class);
                        intent.putExtra("log_type", 1);
                        intent.putExtra("PARAM_FAMILLY_ID",
                                ((JournalFragment) journalFragment).getFamilyId());
                        intent.putExtra("PARAM_USERINFO_ID",
                                ((JournalFragment) journalFragment).getUserInfoId());
                        intent.putExtra("PARAM_ROLE_TYPE",
                                ((JournalFragment) journalFragment).getRoleType());
                        startActivity(intent);
                    }
                };
                timer.schedule(task, 400);
                // Stays disabled until toggleComposer's 450 ms restore runnable, so a second tap
                // cannot schedule a second launch.
                buttonCurrenTentry.setEnabled(false);

            }
        });

        /**
         * 增加就医
         */
        buttonMedicineAndVaccine.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AnalyticsHelper.sendEventAsync("AddVaccine", "点击添加就医记录");

                toggleComposer(2);
                TimerTask task = new TimerTask() {
                    public void run() {
                        Intent intent = new Intent(Main2Activity.this, MedicalVaccineRecordsActivity.class);
                        // Same flow as the button above, with log_type 2.
                        intent.putExtra("log_type", 2);
                        intent.putExtra("PARAM_FAMILLY_ID",
                                ((JournalFragment) journalFragment).getFamilyId());
                        intent.putExtra("PARAM_USERINFO_ID",
                                ((JournalFragment) journalFragment).getUserInfoId());
                        intent.putExtra("PARAM_ROLE_TYPE",
                                ((JournalFragment) journalFragment).getRoleType());
                        startActivity(intent);
                    }
                };
                timer.schedule(task, 400);
                buttonMedicineAndVaccine.setEnabled(false);
            }
        });

        /**
         * 增加疫苗
         */
        buttonReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AnalyticsHelper.sendEventAsync("AddMedical", "点击添加疫苗记录");

                toggleComposer(2);
                TimerTask task = new TimerTask() {
                    public void run() {
                        Intent intent = new Intent(Main2Activity.this, MedicalVaccineRecordsActivity.class);
                        // Same flow again, with log_type 3.
                        intent.putExtra("log_type", 3);
                        intent.putExtra("PARAM_FAMILLY_ID",
                                ((JournalFragment) journalFragment).getFamilyId());
                        intent.putExtra("PARAM_USERINFO_ID",
                                ((JournalFragment) journalFragment).getUserInfoId());
                        intent.putExtra("PARAM_ROLE_TYPE",
                                ((JournalFragment) journalFragment).getRoleType());
                        startActivity(intent);
                    }
                };
                timer.schedule(task, 400);
                buttonReminder.setEnabled(false);
            }
        });
    }

    /**
     * 收起其余按钮，被点击的按钮播放关闭动画
     */
    private void animateComposerButtons(View v, Integer index) {
        // Marks the fan closed without the overlay and restore steps of toggleComposer. The
        // buttons not clicked get the collapse animation, and fillAfter keeps them in its end
        // state. Only the clicked child, matched by id, plays the close animation. Children that
        // are not an InOutImageButton are left alone.
        composerOpen = false;
        Animation animationCollapse = new CollapseAnimation(0);
        Animation animationClose = new ComposerCloseAnimation(0);
        animationCollapse.setFillAfter(true);

        for (int i = 0; i < composerButtonsWrapper.getChildCount(); i++) {
            View c = composerButtonsWrapper.getChildAt(i);
            if (c instanceof InOutImageButton) {
                if (c.getId() != v.getId()) {
                    c.setAnimation(animationCollapse);
                } else {
                    c.startAnimation(animationClose);
                }
            }
        }
    }

    /**
     * 验证城市是否支持
     */
    private void verifyCity() {
        // Asks the server whether locatedCity is supported. Any successful reply saves and shows
        // locatedCity. An error saves and shows the fixed default instead, so a city ends up
        // stored either way.
        NetWorks.checkCityAccess(locatedCity, new BaseSubscriber(context) {

            @Override
            public void onNext(Object o) {
                String result = (String) o;
                handleCityResult(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MyApplication.prefsEditor.putString("city", "杭州市").commit();
                currentCity = "杭州市";
                cityText.setText(currentCity);
            }


            // super.onNext keeps the base subscriber's own success handling before the city is
            // stored.
            public void handleCityResult(String result) {
                super.onNext(result);
                MyApplication.prefsEditor.putString("city", locatedCity).commit();
                currentCity = locatedCity;
                cityText.setText(currentCity);
            }
        });
    }

    /**
     * 刷新登录令牌
     */
    public void refreshAppToken() {
        // On success, the result goes to onLoginSuccess with the tag main, and then
        // fetchChatAccount runs. On any error, the isLogin flag is cleared and a NameEvent tagged
        // main is posted.
        NetWorks.refreshAppToken(MyApplication.channel, new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                LoginResult result = (LoginResult) o;
                handleLoginResult(result);
            }

            @Override
            public void onError(Throwable e) {
                MyApplication.prefsEditor.putBoolean("isLogin", false).commit();
                NameEvent message = new NameEvent("main");
                EventBus.getDefault().post(message);
            }

            public void handleLoginResult(LoginResult result) {
                super.onNext(result);
                onLoginSuccess(result, MyApplication.getInstance(), "main");
                fetchChatAccount();
            }
        });

    }

    /**
     * 版本检测
     */
    private void checkVersion() {
        // Downloads the version file as a raw body. It reads the body line by line and joins the
        // lines with no separator, so the JSON reaches parseUpdateInfo without line breaks.
        // checkUpdate is then called with false as its last argument.
        NetWorks.downloadFileWithUrl(new BaseSubscriber(context) {

            @Override
            public void onNext(Object o) {
                ResponseBody result = (ResponseBody) o;
                handleVersionResponse(result);
            }

            public void handleVersionResponse(ResponseBody result) {
                super.onNext(result);

                InputStream in = result.byteStream();
                BufferedReader read = new BufferedReader(new InputStreamReader(in));
                String str = null;

                StringBuffer sb = new StringBuffer();
                try {
                    while ((str = read.readLine()) != null) {
                        sb.append(str);
                    }

                    LogUtil.log("获取版本信息成功" + sb.toString());

                    UpdateInfo info = JsonUtils.parseUpdateInfo(sb.toString());
                    LogUtil.log("获取版本信息成功" + info.toString());
                    checkUpdate(context, info, false);

                    in.close();
                    read.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.home_page, R.id.community_page, R.id.babytime_page,
            R.id.my_page, R.id.composer_buttons_show_hide_button, R.id.journalPageLinear})
    public void onViewClicked(View view) {
        // Tapping home while already on page 0 posts ScrollToTop. For each of the four side tabs,
        // an open fan is closed first with that tab's page as target, so the journal icon ends in
        // its selected style; then the icons are reset and the page is shown. For example,
        // community_page runs toggleComposer(1) if the fan is open, then showPage(1), which shows
        // VipHomeFragment.
        switch (view.getId()) {
            case R.id.home_page:
                if (currentPage == 0) {
                    EventBus.getDefault().post(new ScrollToTop());
                }

                if (composerOpen) {
                    toggleComposer(0);
                }


                composerButtonsShowHideButtonIcon.setImageResource(R.drawable.journal_bac_select);
                resetTabIcons();
                showPage(0);
                break;
            case R.id.community_page:

                if (composerOpen) {
                    toggleComposer(1);
                }

                composerButtonsShowHideButtonIcon.setImageResource(R.drawable.journal_bac_select);
                resetTabIcons();
                showPage(1);
                break;
            case R.id.babytime_page:

                if (composerOpen) {
                    toggleComposer(3);
                }

                composerButtonsShowHideButtonIcon.setImageResource(R.drawable.journal_bac_select);
                resetTabIcons();
                showPage(3);
                break;
            case R.id.my_page:
                if (composerOpen) {
                    toggleComposer(4);
                }


                composerButtonsShowHideButtonIcon.setImageResource(R.drawable.journal_bac_select);
                resetTabIcons();
                showPage(4);
                break;
            case R.id.composer_buttons_show_hide_button:


                // The centre button and the journal label act alike. From another page they switch
                // to page 2 and set the normal icon; on page 2 they open or close the fan.
                if (currentPage != 2) {

                    resetTabIcons();
                    showPage(2);
                    composerButtonsShowHideButtonIcon.setImageResource(R.drawable.journal_bac_normal);

                    AnalyticsHelper.sendEventAsync("LogClick", "切换到日志");

                } else {
                    toggleComposer(2);
                }
                break;
            case R.id.journalPageLinear:


                if (currentPage != 2) {

                    resetTabIcons();
                    showPage(2);
                    composerButtonsShowHideButtonIcon.setImageResource(R.drawable.journal_bac_normal);

                    AnalyticsHelper.sendEventAsync("LogClick", "切换到日志");

                } else {
                    toggleComposer(2);
                }
                break;
        }
    }

    /**
     * Opens or closes the fan depending on composerOpen, then flips the flag at the end, so it
     * already shows the new state while the close animation is still running. target matters only
     * when closing: 2 restores the normal journal icon, and any other value restores the selected
     * one.
     */
    private void toggleComposer(final int target) {

        if (!composerOpen) {
            resetTabIcons();
            composerButtonsShowHideButtonIcon.setImageResource(R.drawable.journal_bac_out);
            ivBackground.setVisibility(View.VISIBLE);
            com.caldeno.mama.view.view.animation.ComposerAnimator
                    .startAnimations(composerButtonsWrapper, InOutAnimation.Direction.IN);
        } else {
            /**
             * 收起动画期间禁用按钮，结束后恢复
             */
            resetTabIcons();
            // While the OUT animation plays, the overlay and both journal entry points are
            // disabled so the fan cannot be toggled mid-animation. After 450 ms the runnable hides
            // the overlay and turns these back on, together with the three add buttons.
            ivBackground.setEnabled(false);

            com.caldeno.mama.view.view.animation.ComposerAnimator
                    .startAnimations(composerButtonsWrapper, InOutAnimation.Direction.OUT);
            composerButtonsShowHideButton.setEnabled(false);
            journalPageLinear.setEnabled(false);

            // toggleComposer is only called from click handlers, so this Handler is bound to the
            // main thread and its runnable may touch views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {


                    if (target == 2) {
                        composerButtonsShowHideButtonIcon
                                .setImageResource(R.drawable.journal_bac_normal);
                    } else {
                        composerButtonsShowHideButtonIcon
                                .setImageResource(R.drawable.journal_bac_select);
                    }


                    ivBackground.setVisibility(View.GONE);
                    ivBackground.setEnabled(true);

                    composerButtonsShowHideButton.setEnabled(true);
                    journalPageLinear.setEnabled(true);
                    buttonCurrenTentry.setEnabled(true);
                    buttonMedicineAndVaccine.setEnabled(true);
                    buttonReminder.setEnabled(true);
                }
            }, 450);
        }

        composerOpen = !composerOpen;
    }

    /**
     * Sets the four side tabs to their unselected icons and grey text; callers then highlight the
     * chosen tab. It never touches the centre journal icon.
     */
    private void resetTabIcons() {
        mHomePageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                R.drawable.home, null));
        mCommunityPageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                R.drawable.community, null));

        mBabytimePageIcon.setImageDrawable(ResourcesCompat.getDrawable(
                getResources(), R.drawable.babytime, null));
        mMyPageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
                R.drawable.user, null));

        mHomePageText.setTextColor(ResourcesCompat.getColor(getResources(),
                R.color.color_gray_666666, null));
        mCommunityPageText.setTextColor(ResourcesCompat.getColor(getResources(),
                R.color.color_gray_666666, null));
        mBabytimePageText.setTextColor(ResourcesCompat.getColor(getResources(),
                R.color.color_gray_666666, null));
        mMyPageText.setTextColor(ResourcesCompat.getColor(getResources(),
                R.color.color_gray_666666, null));
    }

    /**
     * Sets currentPage, hides every created fragment, then adds the target on first use or shows
     * it, all in one transaction. The label under the journal button reads 发布 on page 2 and 日志 on
     * every other page. Only the chosen tab's icon switches to its selected drawable.
     */
    private void showPage(int page) {

        currentPage = page;

        // The journal label colour goes back to grey on every call; only the HomePageChoose
        // handler sets it to the _ffdd00 colour.
        journalPageText.setTextColor(getResources().getColor(R.color.color_gray_666666));

        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        hideFragments(fragmentTransaction);

        switch (page) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new Home2Fragment();
                    fragmentTransaction.add(R.id.container, homeFragment);
                } else {
                    fragmentTransaction.show(homeFragment);
                }

                journalPageText.setText("日志");
                mHomePageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.home_choose,
                        null));
                break;
            case 1:
                if (vipFragment == null) {
                    vipFragment = new VipHomeFragment();
                    fragmentTransaction.add(R.id.container, vipFragment);
                } else {
                    fragmentTransaction.show(vipFragment);
                }

                journalPageText.setText("日志");
                mCommunityPageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.community_choose, null));
                break;
            case 2:
                if (journalFragment == null) {
                    journalFragment = new JournalFragment();
                    fragmentTransaction.add(R.id.container, journalFragment);
                } else {
                    fragmentTransaction.show(journalFragment);
                }

                composerButtonsShowHideButtonIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.community_choose, null));
                journalPageText.setText("发布");

                break;
            case 3:
                if (communityFragment == null) {
                    communityFragment = new Community2Fragment();
                    fragmentTransaction.add(R.id.container, communityFragment);
                } else {
                    fragmentTransaction.show(communityFragment);
                }
                journalPageText.setText("日志");
                mBabytimePageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.babytime_choose, null));
                break;
            case 4:
                if (shopFragment == null) {
                    shopFragment = new ShopFragment();
                    fragmentTransaction.add(R.id.container, shopFragment);
                } else {
                    fragmentTransaction.show(shopFragment);
                }
                journalPageText.setText("日志");
                mMyPageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.user_choosepng, null));
                break;
        }
        // commit() throws if it runs after the activity state is saved; the event handler below
        // uses commitAllowingStateLoss for that case.
        fragmentTransaction.commit();
    }

    /**
     * The null checks skip fragments that have never been shown, since fragments are created only
     * on demand.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (vipFragment != null) {
            fragmentTransaction.hide(vipFragment);
        }
        if (journalFragment != null) {
            fragmentTransaction.hide(journalFragment);
        }
        if (communityFragment != null) {
            fragmentTransaction.hide(communityFragment);
        }
        if (shopFragment != null) {
            fragmentTransaction.hide(shopFragment);
        }
    }

    /**
     * 注销
     */
    private void logout() {

        // When the edit is committed, clear() is applied before the puts, so the isLogin false
        // written right after survives the wipe.
        MyApplication.prefsEditor.clear();
        MyApplication.prefsEditor.putBoolean("isLogin", false).commit(); //设置为没有 已经登录
        /**
         * 还原应用首次登陆 未完善信息状态
         */
        MyApplication.prefsEditor.putBoolean("isFrist", false).commit();
        /**
         * 清除极光推送通知
         */
        JPushInterface.clearAllNotifications(context);

        // Listeners hear about the logout before the SDK sessions end.
        TitleEvent titleEvent = new TitleEvent("logOut");
        EventBus.getDefault().post(titleEvent);
        MANServiceProvider.getService().getMANAnalytics().updateUserAccount("", "");
        /**
         * 注销网易云信IM
         */
        NIMClient.getService(AuthService.class).logout();
        // Ends the Unicorn and HJSDK sessions, then opens LoginActivity; this activity is not
        // finished here.
        Unicorn.logout();
        HJSDK.Login.logout();
        launchActivity(LoginActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runs for any request that included fine location; it checks only the permission names,
        // not grantResults. It fetches location info only when no province is stored yet. A null
        // info or an empty province saves nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                if (StringUtils.isEmpty(preferences.getString("province", ""))) {
                    LocationInfo info = getLocationInfo();
                    if (info != null) {
                        String province = info.getProvince();
                        String city = info.getCity();
                        String district = info.getDistrict();
                        if (!StringUtils.isEmpty(province)) {
                            saveLoginAddress(province, city, district);
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ErrorEvent event) {
        // Sends each posted error message to the server and only logs the reply or the failure;
        // the user sees nothing.
        NetWorks.errorReport(event.getMessage(), new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                String result = (String) o;
                handleErrorResult(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtil.log("error.onError", e.getMessage());
            }

            public void handleErrorResult(String result) {
                super.onNext(result);
                LogUtil.log("error", result);
            }
        });
    }

    @Subscribe
    public void onEventMainThread(HomeOpenDrawer message) {
        // openDrawer works even though the drawer is locked closed, so this event is how the menu
        // opens from code.
        mDrawerLayout.openDrawer(GravityCompat.START);
    }

    @Subscribe
    public void onEventMainThread(HomePageChoose message) {
        // Accepts only positions 0 to 3 and ignores any other value. It repeats showPage's hide,
        // add and show logic, but it leaves journalPageText's text alone and colours it for page
        // 2. It commits with commitAllowingStateLoss, so an event that arrives after the state is
        // saved does not throw.
        if (message.getPos() >= 0 && message.getPos() <= 3) {
            resetTabIcons();
            currentPage = message.getPos();

            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            hideFragments(fragmentTransaction);
            switch (currentPage) {
                case 0:
                    if (homeFragment == null) {
                        homeFragment = new Home2Fragment();
                        fragmentTransaction.add(R.id.container, homeFragment);
                    } else {
                        fragmentTransaction.show(homeFragment);
                    }
                    mHomePageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.home_choose,
                            null));
                    break;
                case 1:
                    if (vipFragment == null) {
                        vipFragment = new VipHomeFragment();
                        fragmentTransaction.add(R.id.container, vipFragment);
                    } else {
                        fragmentTransaction.show(vipFragment);
                    }
                    mCommunityPageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.community_choose, null));
                    break;
                case 2:
                    if (journalFragment == null) {
                        journalFragment = new JournalFragment();
                        fragmentTransaction.add(R.id.container, journalFragment);
                    } else {
                        fragmentTransaction.show(journalFragment);
                    }

                    composerButtonsShowHideButtonIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.community_choose, null));
                    journalPageText.setTextColor(ResourcesCompat.getColor(getResources(), R.color._ffdd00, null));


                    break;
                case 3:
                    if (communityFragment == null) {
                        communityFragment = new Community2Fragment();
                        fragmentTransaction.add(R.id.container, communityFragment);
                    } else {
                        fragmentTransaction.show(communityFragment);
                    }
                    mBabytimePageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.babytime_choose, null));
                    break;
                case 4:
                    if (shopFragment == null) {
                        shopFragment = new ShopFragment();
                        fragmentTransaction.add(R.id.container, shopFragment);
                    } else {
                        fragmentTransaction.show(shopFragment);
                    }
                    mMyPageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.user_choosepng, null));
                    break;
            }
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back closes the drawer instead of leaving the screen.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 关闭软件2次连续点击方法
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean isExit = false;

        // Back with the drawer open closes the drawer and consumes the key. Otherwise an odd
        // backPressCount records the time, increments the count and shows the prompt. An even
        // count exits if less than 3000 ms have passed. Example: a press at 0 s moves the count
        // from 1 to 2 and shows the prompt; a press at 1.2 s finds count 2 and 1200 < 3000, so the
        // app exits. Other keys go to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                    isExit = true;
                } else {
                    Date date = new Date(System.currentTimeMillis());
                    if ((backPressCount % 2) == 1) {
                        lastBackPressTime = date;
                        backPressCount++;
                        isExit = false;
                        showToast("真的要退出吗？再次点击退出");
                    } else if ((backPressCount % 2) == 0) {
                        if ((date.getTime() - lastBackPressTime.getTime()) < 3000) {

                            // Exiting finishes this activity, cancels the shared Timer, resets
                            // MyApplication.isUpdating and indexBean, then asks ActivityStack to
                            // exit the app.
                            finish();
                            timer.cancel();
                            MyApplication.isUpdating = false;
                            MyApplication.indexBean = null;

                            ActivityStack.getInstance().exitApp(context);
                            AnalyticsHelper.sendEventAsync("leaveLoginPage", "首页-关闭APP");

                        } else {
                            // Too late for the window: the new time is recorded, the count
                            // advances and the prompt shows again.
                            lastBackPressTime = date;
                            backPressCount++;
                            isExit = false;
                            showToast("真的要退出吗？再次点击退出");
                        }
                    }
                }
                break;
            default:
                isExit = super.onKeyDown(keyCode, event);
        }
        return isExit;
    }

    @Override
    protected void onDestroy() {
        // Teardown cancels the Timer, removes the Unicorn listener (the false flag removes it),
        // drops this activity from ActivityStack, clears MyApplication.isReady and stops location.
        // It then unregisters EventBus and the IM status observer before ending the process.
        super.onDestroy();
        timer.cancel();
        /**
         * 移除七鱼未读消息监听
         */
        Unicorn.addUnreadCountChangeListener(unreadCountListener, false);

        /**
         * 将当前的Activity页面从ActivityStatck中删除出掉
         */
        ActivityStack.getInstance().removeActivity(this);
        MyApplication.isReady = false;
        /**
         * 关闭地图定位
         */
        stopLocation();

        ActivityStack.getInstance().exitApp(context);

        /**
         * 解除注册
         */
        EventBus.getDefault().unregister(this);

        /**
         * 解除登录监控
         */
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(loginStatusObserver, false);
        /**
         * 结束进程
         */
        android.os.Process.killProcess(android.os.Process.myPid());

        /**
         * 花椒SDK注销
         */
        HJSDK.Login.logout();
        System.exit(0);
    }

    /**
     * Wraps a count in a DataSynEvent for subscribers. It is called once at startup with the
     * current value and again on every change.
     */
    private void postUnreadCount(int count) {
        DataSynEvent dataSynEvent = new DataSynEvent(count);
        EventBus.getDefault().post(dataSynEvent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code other than 0 (RESULT_CANCELED) is handled. For request 1001 from the
        // city list, the returned city becomes currentCity, and the label is updated only when
        // that city is non-null.
        super.onActivityResult(requestCode, resultCode, data);
        //解析返回结果
        if (resultCode != 0) {
            if (requestCode == 1001) {
                String city = data.getStringExtra("city");
                currentCity = city;
                if (currentCity != null) {
                    cityText.setText(city);
                }
            }
        }
    }

}
