/*
 * onCreate binds the views and registers this activity with EventBus, the chat login status and
 * the unread count. It then asks for location permission, checks the version, refreshes the token
 * and shows page 0. Tab clicks, page events and a "pos" extra on a new intent all go through
 * showPage, which keeps one fragment per page in fragments and hides the rest. composerOpen is
 * flipped only by toggleComposer, and both showPage and the back key close an open composer first.
 * onDestroy removes every registration made in onCreate.
 */
package com.caldeno.mama.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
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
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.community.Community2Fragment;
import com.caldeno.mama.activity.home.Home3Fragment;
import com.caldeno.mama.activity.journal.JournalFragment;
import com.caldeno.mama.activity.journal.MedicalVaccineRecordsActivity;
import com.caldeno.mama.activity.tools.ToolsFragment;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.HomePageChoose;
import com.caldeno.mama.bean.HomeTopImage;
import com.caldeno.mama.bean.LoginResult;
import com.caldeno.mama.bean.ScrollToTop;
import com.caldeno.mama.bean.UpdateInfo;
import com.caldeno.mama.event.DataSynEvent;
import com.caldeno.mama.event.ErrorEvent;
import com.caldeno.mama.event.NameEvent;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.view.view.InOutImageButton;
import com.caldeno.mama.view.view.InOutRelativeLayout;
import com.caldeno.mama.view.view.animation.ComposerAnimator;
import com.caldeno.mama.view.view.animation.InOutAnimation;
import com.bralefen.sdk.shell.HJSDK;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 应用主页: home, community, journal (the middle composer button), tools and my page, each a
 * fragment shown in container. On the journal page the composer button opens the three
 * add-record buttons.
 */
public class Main3Activity extends BaseActivity {

    /**
     * ButterKnife fills these fields in ButterKnife.bind in onCreate, so none of them may be used
     * before that call.
     */
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.home_page_icon)
    ImageView homePageIcon;
    @BindView(R.id.home_page_text)
    TextView homePageText;
    @BindView(R.id.mIvToTop)
    ImageView mIvToTop;
    @BindView(R.id.home_page)
    LinearLayout homePage;
    @BindView(R.id.community_page_icon)
    ImageView communityPageIcon;
    @BindView(R.id.community_page_text)
    TextView communityPageText;
    @BindView(R.id.community_page)
    LinearLayout communityPage;
    @BindView(R.id.journalPageText)
    TextView journalPageText;
    @BindView(R.id.journalPageLinear)
    LinearLayout journalPageLinear;
    @BindView(R.id.babytime_page_icon)
    ImageView babytimePageIcon;
    @BindView(R.id.babytime_page_text)
    TextView babytimePageText;
    @BindView(R.id.babytime_page)
    LinearLayout babytimePage;
    @BindView(R.id.my_page_icon)
    ImageView myPageIcon;
    @BindView(R.id.my_page_text)
    TextView myPageText;
    @BindView(R.id.my_page)
    LinearLayout myPage;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * A dimmed overlay that toggleComposer makes visible only while the composer is open.
     */
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    /**
     * The three add-record buttons animated in and out by ComposerAnimator.
     */
    @BindView(R.id.buttonCurrenTentry)
    InOutImageButton buttonCurrenTentry;
    @BindView(R.id.buttonMedicineAndVaccine)
    InOutImageButton buttonMedicineAndVaccine;
    @BindView(R.id.buttonReminder)
    InOutImageButton buttonReminder;
    @BindView(R.id.composer_buttons_wrapper)
    InOutRelativeLayout composerButtonsWrapper;
    @BindView(R.id.composer_buttons_show_hide_button_icon)
    ImageView composerButtonsShowHideButtonIcon;
    /**
     * The middle journal tab, which also opens and closes the composer.
     */
    @BindView(R.id.composer_buttons_show_hide_button)
    InOutRelativeLayout composerButtonsShowHideButton;

    /**
     * The same object as this, kept so that anonymous listeners and subscribers can pass the
     * activity as a Context.
     */
    private Context context;
    /**
     * 0 home, 1 community, 2 journal, 3 tools, 4 my page; the index of fragments.
     */
    private int currentPage = -1;
    /**
     * Filled lazily by showPage; a null slot means that page has not been shown yet.
     */
    private final Fragment[] fragments = new Fragment[5];
    /**
     * True while the add-record buttons are out.
     */
    private boolean composerOpen;
    /**
     * Kept in a field so that the dialog's own button can dismiss it.
     */
    private AlertDialog exitDialog;
    /**
     * The time of the last back press that showed the exit toast; null until the first such press.
     */
    private Date lastBackPressTime;

    /**
     * 网易云信登录状态: 7 and 8 mean the account was logged in elsewhere, so the user is logged out.
     */
    Observer<StatusCode> loginStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode statusCode) {
            // Compares the numeric value of the status rather than the enum constant.
            int status = statusCode.getValue();
            Log.d("Debug", "登录的状态：" + status);
            // isFinishing keeps the dialog from being shown on an activity that is closing.
            if ((status == 7 || status == 8) && !isFinishing()) {
                exitDialog = DialogUtil.showStatusDialog(context, 4, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitDialog.dismiss();
                        // The dialog is dismissed and cleared before logout, which ends by opening
                        // LoginActivity.
                        exitDialog = null;
                        logout();
                    }
                });
            }
        }
    };

    private UnreadCountChangeListener unreadCountListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            // Posts the new count as a DataSynEvent, the same event type onCreate uses for the
            // count at start.
            EventBus.getDefault().post(new DataSynEvent(count));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy. EventBus throws if the same object registers twice,
        // so this must stay the only register call.
        EventBus.getDefault().register(this);
        context = this;
        // true adds the observer; onDestroy passes false to remove it.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(loginStatusObserver, true);
        requestLocationPermission();
        checkVersion();
        refreshAppToken();
        // Page 0 is shown first; onNewIntent and the page events can switch pages later.
        showPage(0);
        // true adds the listener; the matching call with false is in onDestroy.
        Unicorn.addUnreadCountChangeListener(unreadCountListener, true);
        // Sends the count as it is now, in the same event the listener posts on later changes.
        EventBus.getDefault().post(new DataSynEvent(Unicorn.getUnreadCount()));
        // The overlay is visible only while the composer is open, so tapping it closes the
        // composer.
        ivBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleComposer();
            }
        });
        AnalyticsHelper.sendPageViewAsync("toHomePage", "首页-到达");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 marks an intent without a page. Any other value must be an index from 0 to 4, because
        // showPage does not check bounds.
        int pos = intent.getIntExtra("pos", -1);
        if (pos != -1) {
            showPage(pos);
        }
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }

    @OnClick({R.id.home_page, R.id.community_page, R.id.babytime_page, R.id.my_page,
            R.id.composer_buttons_show_hide_button, R.id.buttonCurrenTentry,
            R.id.buttonMedicineAndVaccine, R.id.buttonReminder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_page:
                // A tap on home while home is already shown also posts ScrollToTop before the page
                // is shown again.
                if (currentPage == 0) {
                    EventBus.getDefault().post(new ScrollToTop());
                }
                showPage(0);
                break;
            case R.id.community_page:
                showPage(1);
                break;
            case R.id.babytime_page:
                // The babytime tab opens page 3, which newPage makes as a ToolsFragment.
                showPage(3);
                break;
            case R.id.my_page:
                showPage(4);
                break;
            case R.id.composer_buttons_show_hide_button:
                // The first tap on the middle button switches to the journal page. Once there,
                // further taps open or close the composer, but only when prefs has isLogin set to
                // true.
                if (currentPage != 2) {
                    showPage(2);
                    AnalyticsHelper.sendEventAsync("LogClick", "切换到日志");
                } else if (MyApplication.prefs.getBoolean("isLogin", false)) {
                    toggleComposer();
                }
                break;
            case R.id.buttonCurrenTentry:
                AnalyticsHelper.sendEventAsync("AddLog", "点击添加日志记录");
                // Record types 1 to 3 go to openRecord with the same path for each.
                openRecord(1);
                break;
            case R.id.buttonMedicineAndVaccine:
                AnalyticsHelper.sendEventAsync("AddVaccine", "点击添加就医记录");
                openRecord(2);
                break;
            case R.id.buttonReminder:
                AnalyticsHelper.sendEventAsync("AddMedical", "点击添加疫苗记录");
                openRecord(3);
                break;
        }
    }

    /**
     * Closes the composer and opens the journal record screen of the given type (1 log, 2 medical,
     * 3 vaccine) for the journal page's family member.
     */
    private void openRecord(int logType) {
        // Flips composerOpen, so an open composer is closed before the record screen starts.
        toggleComposer();
        // Slot 2 must already hold a fragment, which is true once the journal page has been shown.
        // The cast relies on newPage(2) making a JournalFragment.
        JournalFragment journal = (JournalFragment) fragments[2];
        Intent intent = new Intent(this, MedicalVaccineRecordsActivity.class);
        intent.putExtra("log_type", logType);
        intent.putExtra("PARAM_FAMILLY_ID", journal.getFamilyId());
        intent.putExtra("PARAM_USERINFO_ID", journal.getUserInfoId());
        intent.putExtra("PARAM_ROLE_TYPE", journal.getRoleType());
        startActivity(intent);
    }

    private void toggleComposer() {
        if (!composerOpen) {
            composerButtonsShowHideButtonIcon.setImageResource(R.drawable.journal_bac_out);
            ivBackground.setVisibility(View.VISIBLE);
            ComposerAnimator.startAnimations(composerButtonsWrapper, InOutAnimation.Direction.IN);
        } else {
            composerButtonsShowHideButtonIcon.setImageResource(R.drawable.journal_bac_normal);
            ivBackground.setVisibility(View.GONE);
            ComposerAnimator.startAnimations(composerButtonsWrapper, InOutAnimation.Direction.OUT);
        }
        // The flag is flipped after the animation starts, so the branch above always reads the old
        // state.
        composerOpen = !composerOpen;
    }

    private Fragment newPage(int page) {
        switch (page) {
            case 0:
                return new Home3Fragment();
            case 1:
                return new Community2Fragment();
            case 2:
                return new JournalFragment();
            case 3:
                return new ToolsFragment();
            // Any index other than 0 to 3 makes an AccountFragment; in practice page 4 lands here.
            default:
                return new AccountFragment();
        }
    }

    /**
     * Shows the fragment of the page, made on first use, hides the others and marks its tab.
     */
    private void showPage(int page) {
        // An open composer is closed first, so a switch never leaves the overlay showing over
        // another page.
        if (composerOpen) {
            toggleComposer();
        }
        currentPage = page;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hides every fragment made so far, including the target; the show or add below makes the
        // target visible again in the same transaction.
        for (Fragment f : fragments) {
            if (f != null) {
                transaction.hide(f);
            }
        }
        // On the first visit the fragment is made and added to container. Later visits only show
        // it, so each page keeps its state.
        if (fragments[page] == null) {
            fragments[page] = newPage(page);
            transaction.add(R.id.container, fragments[page]);
        } else {
            transaction.show(fragments[page]);
        }
        // commitAllowingStateLoss lets this run after onSaveInstanceState, for example from an
        // EventBus event or onNewIntent. The cost is that the change is not saved with the state.
        transaction.commitAllowingStateLoss();

        // All tabs are reset to gray first, so exactly one is highlighted after the switch below.
        resetTabIcons();
        // The middle button changes with the page: it reads as publish on the journal page and as
        // journal elsewhere, with a matching icon.
        journalPageText.setText(page == 2 ? "发布" : "日志");
        composerButtonsShowHideButtonIcon.setImageResource(page == 2 ? R.drawable.journal_bac_normal : R.drawable.journal_bac_select);
        switch (page) {
            case 0:
                homePageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.home_choose, null));
                break;
            case 1:
                communityPageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.community_choose, null));
                break;
            case 2:
                // The journal tab has no icon of its own to swap here, so only its text color
                // marks it.
                journalPageText.setTextColor(ResourcesCompat.getColor(getResources(), R.color._ffdd00, null));
                break;
            case 3:
                babytimePageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.babytime_choose, null));
                break;
            case 4:
                myPageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.user_choosepng, null));
                break;
        }
    }

    private void resetTabIcons() {
        homePageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.home, null));
        communityPageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.community, null));
        babytimePageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.babytime, null));
        myPageIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.user, null));
        int gray = ResourcesCompat.getColor(getResources(), R.color.color_gray_666666, null);
        homePageText.setTextColor(gray);
        communityPageText.setTextColor(gray);
        journalPageText.setTextColor(gray);
        babytimePageText.setTextColor(gray);
        myPageText.setTextColor(gray);
    }

    @Subscribe
    public void onEventMainThread(HomePageChoose message) {
        // Positions outside 0 to 4 are ignored, so an event can never index past fragments.
        if (message.getPos() >= 0 && message.getPos() < fragments.length) {
            showPage(message.getPos());
        }
    }

    /**
     * The home list scrolled far: the home tab turns into a back-to-top arrow.
     */
    @Subscribe
    public void onEventMainThread(HomeTopImage message) {
        // isShow true swaps the home icon and text for mIvToTop; false restores them.
        homePageIcon.setVisibility(message.isShow() ? View.GONE : View.VISIBLE);
        homePageText.setVisibility(message.isShow() ? View.GONE : View.VISIBLE);
        mIvToTop.setVisibility(message.isShow() ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onEventMainThread(ErrorEvent event) {
        // Sends the error message to the server; the reply is only logged.
        NetWorks.errorReport(event.getMessage(), new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String result) {
                super.onNext(result);
                LogUtil.log("error", result);
            }
        });
    }

    /**
     * 刷新登录令牌: on failure the user counts as logged out.
     */
    private void refreshAppToken() {
        NetWorks.refreshAppToken(MyApplication.channel, new BaseSubscriber<LoginResult>(this) {
            @Override
            public void onNext(LoginResult result) {
                super.onNext(result);
                // Passes the result on with "main" as the caller name, then fetches the chat
                // account.
                onLoginSuccess(result, MyApplication.getInstance(), "main");
                fetchChatAccount();
            }

            @Override
            public void onError(Throwable e) {
                // Marks the user as logged out. onError does not call super, so the base
                // subscriber's own error handling is skipped.
                MyApplication.prefsEditor.putBoolean("isLogin", false).commit();
                // Posts a NameEvent with "main", the same name the success path passes on.
                EventBus.getDefault().post(new NameEvent("main"));
            }
        });
    }

    /**
     * 版本检测
     */
    private void checkVersion() {
        NetWorks.downloadFileWithUrl(new BaseSubscriber<ResponseBody>(context) {
            @Override
            public void onNext(ResponseBody body) {
                super.onNext(body);
                // Reads the whole body line by line. readLine strips the line breaks, so the
                // joined text has none, which a JSON parse does not need.
                StringBuilder sb = new StringBuilder();
                try {
                    InputStream in = body.byteStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    reader.close();
                    UpdateInfo info = JsonUtils.parseUpdateInfo(sb.toString());
                    // A parsed UpdateInfo goes to checkUpdate. An IOException while reading skips
                    // the check entirely.
                    checkUpdate(context, info, false);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 注销
     */
    private void logout() {
        // clear() is only queued. At commit it runs before the puts, so isLogin false survives the
        // wipe; the second commit then writes isFrist.
        MyApplication.prefsEditor.clear();
        MyApplication.prefsEditor.putBoolean("isLogin", false).commit();
        MyApplication.prefsEditor.putBoolean("isFrist", false).commit();
        JPushInterface.clearAllNotifications(context);
        EventBus.getDefault().post(new TitleEvent("logOut"));
        MANServiceProvider.getService().getMANAnalytics().updateUserAccount("", "");
        NIMClient.getService(AuthService.class).logout();
        Unicorn.logout();
        HJSDK.Login.logout();
        // LoginActivity is launched last, after every SDK has been logged out.
        launchActivity(LoginActivity.class);
    }

    /**
     * 关闭软件: a second back press within 3 s leaves the app.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; other keys go to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // With the composer open, back only closes it.
        if (composerOpen) {
            toggleComposer();
            return true;
        }
        Date now = new Date(System.currentTimeMillis());
        // Example: a press at 10.0 s after one at 8.5 s is 1500 ms apart and exits the app. A
        // press at 11.5 s is 3000 ms apart, which is not under 3000, so it only shows the toast
        // again and starts a new window.
        if (lastBackPressTime != null && now.getTime() - lastBackPressTime.getTime() < 3000) {
            finish();
            // Resets statics kept in MyApplication, since they outlive the activities within the
            // same process.
            MyApplication.isUpdating = false;
            MyApplication.indexBean = null;
            // exitApp calls finishAll, so every other open activity is finished too.
            ActivityStack.getInstance().exitApp(context);
        } else {
            lastBackPressTime = now;
            showToast("真的要退出吗？再次点击退出");
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // false removes the listener added in onCreate, so the SDK no longer calls into this
        // finished activity.
        Unicorn.addUnreadCountChangeListener(unreadCountListener, false);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(loginStatusObserver, false);
        EventBus.getDefault().unregister(this);
        // Location is stopped last, after all listeners and registrations are removed.
        stopLocation();
    }
}
