/*
 * Runs the settings screen with three actions: share, clear cache and log out. onCreate inflates
 * the layout, binds the views, sets up the title and starts a background measurement of the cache
 * size, which is then posted back to the label. Clearing the cache and logging out are static
 * helpers that take the activity and label as arguments. The label text "0.00M" is shared between
 * clearAppCache, which writes it, and the clear-cache click, which reads it. Logout wipes local
 * login state and opens LoginActivity whether the server call succeeds or fails.
 */
package com.caldeno.mama.activity.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.util.BitmapUtils;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.FileManager;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.bralefen.sdk.shell.HJSDK;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Description:    设置页面
 */
public class SettingFourActivity extends BaseActivity {

    @BindView(R.id.mTxtLoginout)
    TextView mTxtLoginout;
    @BindView(R.id.mTxtSettingCache)
    TextView mTxtSettingCache;
    @BindView(R.id.mRlSettingShareOrder)
    RelativeLayout mRlSettingShareOrder;
    @BindView(R.id.mRlSettingClearCache)
    RelativeLayout mRlSettingClearCache;
    /**
     * Created on the first clear-cache tap and reused for later taps.
     */
    private AlertDialog clearCacheDialog;
    @BindView(R.id.mTitleSetting)
    MyTitleView mTitleSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_four);
        // Must come after setContentView so the ids resolve. initTitleAndCacheSize in turn needs
        // the bound fields.
        ButterKnife.bind(this);
        initTitleAndCacheSize();
    }

    private void initTitleAndCacheSize() {
        mTitleSetting.setTitle("设置");
        mTitleSetting.setLeftBackGround(R.drawable.red_back);
        mTitleSetting.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                // The left title button only closes this screen.
                SettingFourActivity.this.finish();
            }
        });
        // Returns at once; the label shows the size only after the background thread finishes.
        showCacheSize(this, mTxtSettingCache);
    }

    /** Fills the label with the size of the app's cache, measured off the main thread. */
    static void showCacheSize(final Activity activity, final TextView label) {
        // Each call starts a new thread, because measuring the cache must not block the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //获取缓存
                final double cacheSize = BitmapUtils.getCacheSize(activity) / 1024.0 / 1024.0;
                // The raw count is divided by 1024 twice, so 3145728 becomes 3.0 before formatSize
                // turns it into text, and "M" is appended below.
                final String cacheSize_ = BitmapUtils.formatSize(cacheSize);
                // Views may only be changed on the UI thread, so the text is posted back to it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        label.setText(cacheSize_+"M");
                    }
                });
            }
        }).start();

    }

    /**
     * Left empty; this screen does its setup in onCreate.
     */
    @Override
    protected void initView() {

    }

    /**
     * No messages are handled here.
     */
    @Override
    protected void onHandleMessage(Message msg) {
    }

    /**
     * Left empty; there is no data to load.
     */
    @Override
    protected void initData() {

    }


    /**
     * One handler for three ids, which dispatches on the clicked view's id.
     */
    @OnClick({R.id.mRlSettingShareOrder, R.id.mRlSettingClearCache, R.id.mTxtLoginout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRlSettingShareOrder:
                // Sets the app-wide currentUrl field to "soft" just before the share starts,
                // passing empty strings for all four share arguments.
                MyApplication.currentUrl = "soft";
                requestShare(this, "", "", "", "");
                break;
            case R.id.mRlSettingClearCache:
                // Only the exact text "0.00M" counts as empty. clearAppCache writes
                // that same text, so a second tap only shows the toast. If the background lookup
                // has not yet written the label, this check does not match and the dialog is
                // offered.
                if (mTxtSettingCache.getText().toString().trim().equals("0.00M")) {
                    showToast("很干净哦");
                    return;
                }
                // Skips showing a dialog while the activity is closing, since a dialog on a
                // finishing window can throw.
                if (!isFinishing()){
                    if (clearCacheDialog == null) {
                        // The first tap builds the dialog through showTipsDialog. Later taps show
                        // the stored instance again through VdsAgent.
                        clearCacheDialog = DialogUtil.showTipsDialog(SettingFourActivity.this, "确定要清除缓存吗？", new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {
                                VdsAgent.onClick(this, view);
                                clearAppCache(SettingFourActivity.this, mTxtSettingCache);
                                // Dismissed, not cleared, so the same dialog is reused on the next
                                // tap.
                                clearCacheDialog.dismiss();

                            }
                        });
                    } else {
                        VdsAgent.showDialog(clearCacheDialog);
                    }
                }
                break;
            case R.id.mTxtLoginout:
                logout(this);
                break;
        }
    }

    /**
     * Clears several caches and returns without waiting. The cache directory is deleted on a new
     * thread and the Unicorn cache on the shared executor. The imageloader directory and the
     * Fresco caches are cleared on the calling thread.
     */
    static void clearAppCache(Activity activity, TextView mTxtSettingCache) {
        final File cacheDir = BitmapUtils.getCacheDirectory(activity);
        // A null or missing directory only skips the background delete; every step below still
        // runs.
        if (cacheDir != null && cacheDir.exists()) {
            new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        BitmapUtils.deleteFile(cacheDir);
                    }
                }).start();
        }
        // The label is set before the background delete ends, so it shows "0.00M" at once, which
        // is the text the click check compares.
        mTxtSettingCache.setText("0.00M");
        // The path is built by appending "/imageloader/Cache" to the external storage root.
        FileManager.getInstance().deleteDirectory(Environment.getExternalStorageDirectory() + "/imageloader/Cache", true);
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        imagePipeline.clearMemoryCaches();
        imagePipeline.clearDiskCaches();
        imagePipeline.clearCaches();
        Runnable clearCache = new Runnable() {
            @Override
            public void run() {
                Unicorn.clearCache();
            }
        };
        // Runs on the shared executor so the main thread does not wait for it.
        MyApplication.executor.execute(clearCache);

        // Shown right away, before the background deletions have finished.
        showToast("清除成功");
    }

    //退出登录
    static void logout(final BaseActivity activity) {
        // A missing isLogin key reads as false, so the user goes straight to the login screen.
        boolean login = MyApplication.prefs.getBoolean("isLogin", false);
        if (login) {
            NetWorks.logOut(new BaseSubscriber(activity) {
                @Override
                public void onNext(Object o) {
                    // The response is cast to String before it is handled.
                    handleLogout((String) o);
                }

                public void handleLogout(String response) {
                    // Calls the base subscriber's onNext before the local cleanup.
                    super.onNext(response);
                    showToast("成功退出");
                    // Stored settings are wiped, then isLogin and isFrist are written as false,
                    // each with its own commit.
                    MyApplication.prefsEditor.clear();
                    MyApplication.prefsEditor.putBoolean("isLogin", false).commit();
                    MyApplication.prefsEditor.putBoolean("isFrist", false).commit();
                    cn.jpush.android.api.JPushInterface.clearAllNotifications(activity);
                    // Posts a TitleEvent("logOut") on the default EventBus so that subscribers
                    // elsewhere can react.
                    EventBus.getDefault().post(new TitleEvent("logOut"));
                    // Empty strings reset the account reported to analytics.
                    MANServiceProvider.getService().getMANAnalytics().updateUserAccount("", "");
                    //网易云信下线
                    NIMClient.getService(AuthService.class).logout();
                    Unicorn.logout();
                    // Only the success path calls HJSDK.Login.logout; onError does not.
                    HJSDK.Login.logout();
                    // This screen is finished after LoginActivity is launched, so Back does not
                    // return to it.
                    activity.launchActivity(LoginActivity.class);
                    activity.finish();
                }

                @Override
                public void onError(Throwable e) {
                    // Repeats the local cleanup, so the user ends up signed out on this device
                    // even when the server call fails.
                    super.onError(e);
                    MyApplication.prefsEditor.clear();
                    MyApplication.prefsEditor.putBoolean("isLogin", false).commit();
                    MyApplication.prefsEditor.putBoolean("isFrist", false).commit();
                    cn.jpush.android.api.JPushInterface.clearAllNotifications(activity);
                    EventBus.getDefault().post(new TitleEvent("logOut"));
                    MANServiceProvider.getService().getMANAnalytics().updateUserAccount("", "");
                    //网易云信下线
                    NIMClient.getService(AuthService.class).logout();
                    Unicorn.logout();
                    activity.launchActivity(LoginActivity.class);
                    activity.finish();
                }
            });
        } else {
            // Without a login this screen is not finished, so Back returns to it.
            activity.launchActivity(LoginActivity.class);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so a share flow started by requestShare receives its
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
