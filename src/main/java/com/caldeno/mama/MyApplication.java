package com.caldeno.mama;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.baidu.location.LocationClient;
import com.brateria.AppGlobals;
import com.caldeno.mama.bean.Advertisement;
import com.caldeno.mama.bean.ImageWidthHeight;
import com.caldeno.mama.bean.TitleUrlBean;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.chat.FrescoImageLoader;
import com.caldeno.mama.util.CrashHandler;
import com.caldeno.mama.util.ImageUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.unicorn.api.Unicorn;
import com.taobao.sophix.SophixManager;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.jpush.android.api.JPushInterface;

/**
 * The application. It holds the shared preferences, the screen size and the app-wide state the
 * screens share, and sets up Fresco, the SDKs, the crash handler and the location client once at
 * start.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static ExecutorService executor = Executors.newCachedThreadPool();
    public static com.qiniu.android.storage.Configuration qiniuConfig;

    /**
     * Job-title images, loaded by the splash.
     */
    public static List<ImageWidthHeight> imageSizes = new ArrayList<>();
    public static List<TitleUrlBean> titleUrlList = new ArrayList<>();
    public static List<String> serverUrls = new ArrayList<>();
    /**
     * The home-page ad, set by the splash; null when there is none.
     */
    public static Advertisement.IndexsBean indexBean;
    /**
     * A pending share reward: currentUrl names the shared page, selectedIndex the shared article;
     * "" and -1 mean none.
     */
    public static int selectedIndex = -1;
    public static String currentUrl = "";
    public static boolean isUpdating;
    public static boolean isReady;
    public static String channel;
    public static String appVersionName;
    public static int appVersionCode;

    private static int screenWidth;
    private static int screenHeight;

    public boolean isInitDone;
    private LocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = getSharedPreferences("mama", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersionName = info.versionName;
            appVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        channel = ImageUtils.getChannelName(this);
        AppState.downloadDir = getExternalFilesDir(null).getPath() + File.separator;
        serverUrls.add(UrlConfig.BASE_URL);
        qiniuConfig = new com.qiniu.android.storage.Configuration.Builder().build();

        CrashHandler.getInstance().init(this);
        // Fresco's Java memory chunks and transcoder: the native ones need libraries this host lacks
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
        AppGlobals.init(this);

        SophixManager.getInstance().setContext(this).setAppVersion(appVersionName).initialize();
        GrowingIO.startWithConfiguration(this, new Configuration().setChannel(channel));
        MANServiceProvider.getService().getMANAnalytics().init(this, getApplicationContext());
        UMShareAPI.get(this);
        JPushInterface.init(this);
        NIMClient.init(this, storedLoginInfo(), null);
        Unicorn.init(this, getPackageName(), null, new FrescoImageLoader(this));

        locationClient = new LocationClient(this);
    }

    /**
     * The chat account saved at the last login, so the SDK logs in again by itself.
     */
    private LoginInfo storedLoginInfo() {
        String account = prefs.getString("account", "");
        String token = prefs.getString("token", "");
        if (account.length() > 0 && token.length() > 0) {
            return new LoginInfo(account, token);
        }
        return null;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static String getAppToken() {
        return prefs.getString("appToken", "");
    }

    public LocationClient getLocationClient() {
        return locationClient;
    }

    /**
     * Keeps the user's profile in prefs, where the screens read it.
     */
    public static void saveUserInfo(UserInfos u) {
        AppState.userId = "" + u.getId();
        prefsEditor.putInt("id", u.getId())
                .putString("nickname", u.getNickname())
                .putString("image", u.getImage())
                .putString("mobile", u.getMobile())
                .putString("signature", u.getSignature())
                .putString("identity", u.getIdentity())
                .putString("er2code", u.getEr2code())
                .putString("province", u.getProvince())
                .putString("city", u.getCity())
                .putString("area", u.getArea())
                .putString("address", u.getAddress())
                .putString("hospitalName", u.getHospitalName())
                .putString("motherType", u.getMotherType())
                .putString("preDate", u.getPreDate())
                .putString("babyTime", u.getBabyTime())
                .putString("recentlyMenstruation", u.getRecentlyMenstruation())
                .putString("nurseId", u.getNurseId())
                .putString("nurseJobTitles", u.getNurseJobTitles())
                .putBoolean("isForumManager", u.isForumManager())
                .putInt("score", u.getScore())
                .putInt("exp", u.getExp())
                .putInt("userLevel", u.getUserLevel())
                .putFloat("balance", u.getBalance())
                .putInt("orderCount", u.getOrderCount())
                .putInt("packOrderCount", u.getPackOrderCount())
                .putInt("interviewCount", u.getInterviewCount())
                .putInt("shoppingCount", u.getShoppingCount())
                .commit();
    }
}
