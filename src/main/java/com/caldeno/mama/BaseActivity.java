/*
 * Base class for the app's screens. When a subclass calls super, it is registered in
 * ActivityStack, locked to portrait and reported to page analytics. It also offers loading
 * indicators, single-date and date-range pickers, Fresco image loading, and permission flows built
 * on PermissionsDispatcher annotations. Both date pickers signal an accepted choice by posting
 * message 10013 to the handler, which hands every message to the subclass's onHandleMessage.
 * Location state sits in static fields, so a client started in one screen can be read from any
 * other. Login runs through loginAndSave, onLoginSuccess, fetchChatAccount and loginIm, and each
 * step stores its results in MyApplication's shared preferences.
 */
package com.caldeno.mama;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.man.MANServiceProvider;
import com.alidao.mama.R;
import com.brateria.AppGlobals;
import com.brateria.VideoChatActivity;
import com.caldeno.mama.activity.Main3Activity;
import com.caldeno.mama.activity.community.CallHangOnActivity;
import com.caldeno.mama.activity.community.CommunityPostDetailsActivity;
import com.caldeno.mama.activity.community.CommunityPostListActivity;
import com.caldeno.mama.activity.coupon.AddOrderSelectCouponActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingGoodsDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingStoreDetailsActivity;
import com.caldeno.mama.activity.home.NewFindNurseActivity;
import com.caldeno.mama.activity.home.NurseDetail1Activity;
import com.caldeno.mama.activity.statusChoose.ArticleDetailActivity;
import com.caldeno.mama.activity.statusChoose.UserTypeChooseActivity;
import com.caldeno.mama.activity.vip.VipCustomizeActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ArticleDetailBean;
import com.caldeno.mama.bean.ChatVideoInfo;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.JingWeiDu;
import com.caldeno.mama.bean.LoginResult;
import com.caldeno.mama.bean.Offer;
import com.caldeno.mama.bean.ScoreRules;
import com.caldeno.mama.bean.SignDtoBean;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.bean.UpdateInfo;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.bean.VipHome;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.database.ToolsUrlDao;
import com.caldeno.mama.duiba.CreditActivity;
import com.caldeno.mama.event.JournalEvent;
import com.caldeno.mama.event.NameEvent;
import com.caldeno.mama.event.TitleEvent;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.picture.ui.editor.EditorActivity;
import com.caldeno.mama.util.DateUtil;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.PermissionUtils;
import com.caldeno.mama.util.ShareHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.VersionDownload.CaldeNoDownloadService;
import com.caldeno.mama.util.map.LocationConverter;
import com.caldeno.mama.util.map.LocationInfo;
import com.caldeno.mama.util.map.LocationService;
import com.caldeno.mama.view.progressdialog.KProgressHUD;
import com.caldeno.mama.widget.LoadingDialog;
import com.caldeno.mama.widget.NumberProgressBar;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.bralefen.sdk.hjbase.env.PartnerResultCallback;
import com.bralefen.sdk.shell.HJSDK;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.melvirex.PushManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.converter.gson.BaseSubscriber;

@RuntimePermissions
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Spinner HUD created on the first showLoading call and reused afterwards. It is separate from
     * loadingDialog, so hideLoading never closes a LoadingDialog and dismissLoadingDialog never
     * closes this HUD.
     */
    protected KProgressHUD progressHud;
    /**
     * Built while the activity is constructed on the main thread, so it uses the main looper and
     * onHandleMessage runs on the UI thread. The switch has no explicit cases: every message,
     * including 10013 from the date pickers, reaches the subclass.
     */
    public Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){

                default:
                    onHandleMessage(msg);

            }
        }
    };
    /**
     * Last date accepted by showDatePicker, as zero-padded yyyy-MM-dd. It keeps its old value when
     * a pick is refused.
     */
    public String selectedDate;
    public LoadingDialog loadingDialog = null;
    /**
     * Collects every batch returned by the image editor under request 732. Nothing in this class
     * clears it, so picking 2 images and then 3 leaves 5 entries.
     */
    public ArrayList<EditorResult> selectedImages = new ArrayList<>();
    /**
     * Holds only the most recent editor batch; it is replaced, not appended to, on each RESULT_OK
     * for request 732.
     */
    public ArrayList<EditorResult> pendingImages = new ArrayList<>();
    /**
     * File the camera is asked to write to. takePhoto sets it before sending the capture intent,
     * so it names the file behind request 2001.
     */
    public String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //activity跳转动画
        overridePendingTransition(R.anim.translate_to_left, R.anim.translate_to_left_hide);
        //锁定屏幕方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The screen is added here and removed in onDestroy, so ActivityStack holds each live
        // screen once; openVideoChat relies on this to close CallHangOnActivity.
        ActivityStack.getInstance().addActivity(this);
    }

    /**
     * Repeated calls reuse one HUD instance instead of building a new one each time.
     */
    public void showLoading() {
        if (progressHud == null) {
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        }
        progressHud.show();
    }

    /**
     * Does nothing when the HUD was never created or is already hidden, so network callbacks can
     * call it without checking.
     */
    public void hideLoading() {
        if (progressHud!=null&&progressHud.isShowing()){
            progressHud.dismiss();
        }
    }

    @Override
    protected void onResume() {
        // pageAppear here pairs with pageDisAppear in onPause, so each visible period of the
        // screen is reported as one appear/disappear pair.
        super.onResume();
        //阿里百川 访问进入
        MANServiceProvider.getService().getMANPageHitHelper().pageAppear(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //阿里百川 访问离开
        MANServiceProvider.getService().getMANPageHitHelper().pageDisAppear(this);
    }

    /**
     * Not called from this class; each subclass decides when to run initView and initData.
     */
    protected abstract void initView();
    /**
     * Receives every message sent to handler. Subclasses that use showDatePicker with type CRS, or
     * showDateRangePicker, must handle what = 10013, which is posted after a valid selection.
     */
    protected abstract void onHandleMessage(Message msg);

    protected abstract void initData();

    //定位
    public static LocationService locationClient = null;
    /**
     * Static, so the last location read by any screen is kept for all of them. getCurrentLocation
     * and getCityName fall back to it when locationClient is null; getLocationInfo does not.
     */
    public static LocationInfo locationInfo = null;

    /**
     * Unregisters and stops the client but leaves locationClient set. Later getCurrentLocation
     * calls therefore still convert from the stopped client instead of falling back to the cached
     * locationInfo.
     */
    public static void stopLocation() {
        if (locationClient != null) {
            locationClient.unregister();
            locationClient.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a LoadingDialog from staying attached after the activity is gone;
        // the ActivityStack entry is removed first.
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        dismissLoadingDialog();
    }

    /**
     * Opens a single-date picker whose allowed range depends on type. CRS starts from tomorrow and
     * needs a date on or after it. preDate allows the base day through 280 days later, babyTime
     * allows the base day or earlier, infomation accepts any date, and every other type needs
     * today or later. Accepted dates are written to tvExpectDate, except CRS, which fills the
     * shared start/end fields and posts 10013. Refused dates show a toast.
     */
    public void showDatePicker(final TextView tvExpectDate, final String type) {
        Date systemDate;
        if ("CRS".equals(type)) {
            // 24 * 60 * 60 * 1000 = 86,400,000 fits in an int, and adding it to the current millis
            // moves the base one day ahead, so the CRS picker opens on tomorrow.
            systemDate = new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000);//系统当前时间+1天
        } else {
            systemDate = new Date(System.currentTimeMillis());//系统当前时间
        }
        // This local calendar shadows the calendar field. The listener reads it as the comparison
        // base, so the base is fixed when the dialog opens, not when the user confirms.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(systemDate);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Both stay 0 if parsing fails, and then chooseMillis >= sysDate holds, so the
                // pick is treated as on or after the base.
                long chooseMillis = 0;
                long sysDate = 0;
                // Picker months are zero-based, so month 2 and day 5 become -03-05. Single digits
                // get a leading zero to match yyyy-MM-dd.
                String startDate = (year) + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);//实际选择的时间
                try {
                    // Replaces the shared dateFormat field. The CRS branch below reuses it even
                    // when initDates was never called.
                    dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    Date selectDate = dateFormat.parse(startDate);//选择的时间
                    chooseMillis = selectDate.getTime();//选择的时间的毫秒数
                    // The base date string is not zero-padded (month index 2, day 5 gives -3-5),
                    // but SimpleDateFormat still parses it. Both sides parse to midnight, so the
                    // comparisons below work in whole days.
                    String endDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);//传入的系统时间
                    Date systemFormatDate = dateFormat.parse(endDate);//传入的系统时间
                    sysDate = systemFormatDate.getTime();//传入的系统时间的毫秒数
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //其他类型：选择的时间不能早于传入的时间
                if (!"preDate".equals(type) && !"infomation".equals(type) && !"babyTime".equals(type) && chooseMillis >= sysDate) {
                    selectedDate = "" + (year) + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                    // Start and end are set to the same day, so a CRS pick becomes a one-day range
                    // in the fields that showDateRangePicker also uses.
                    startDateText = selectedDate;
                    endDateText = selectedDate;
                    if ("CRS".equals(type)) {
                        try {
                            startMillis = dateFormat.parse(startDateText).getTime();
                            startDateValue = dateFormat.parse(startDateText);
                            endMillis = dateFormat.parse(endDateText).getTime();
                            // This endDate is the Date field, because the local endDate string
                            // only exists inside the earlier try block.
                            endDate = dateFormat.parse(endDateText);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The text view is not updated for CRS; the subclass reads the range
                        // fields when it handles 10013.
                        handler.obtainMessage(10013).sendToTarget();
                    } else {
                        tvExpectDate.setText(selectedDate);
                    }
                } else if ("preDate".equals(type)) {
                    //预产期：从传入的时间起280天内
                    if (chooseMillis >= sysDate && chooseMillis <= sysDate + 280 * 24 * 60 * 60 * 1000L) {
                        selectedDate = "" + (year) + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                        tvExpectDate.setText(selectedDate);
                    } else {
                        showToast("请选择正确的时间哦~~");
                    }
                } else if ("infomation".equals(type)) {
                    selectedDate = "" + (year) + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                    tvExpectDate.setText(selectedDate);
                } else if ("babyTime".equals(type)) {//宝宝出生
                    // Equal counts as past, so today is accepted as a birth date while tomorrow is
                    // refused.
                    if (chooseMillis <= sysDate) {
                        selectedDate = "" + (year) + "-" + (month + 1 < 10 ? "0" + (month + 1) : (month + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
                        tvExpectDate.setText(selectedDate);
                    } else {
                        showToast("请选择过去时间哦~~");
                    }
                } else {
                    showToast("请选择将来时间哦~~");
                    // Re-initialises the picker with the refused values and a null change
                    // listener; the target text view keeps its earlier value.
                    view.init(year, month, dayOfMonth, null);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // For a non-null dialog the instanceof test always holds, so the dialog is shown through
        // VdsAgent.showDialog. The same pattern is used for every dialog, toast and popup in this
        // class.
        if (!(datePickerDialog instanceof DatePickerDialog)) {
            datePickerDialog.show();
        } else {
            VdsAgent.showDialog(datePickerDialog);
        }
    }

    /**
     * Text that StringUtils.isEmpty rejects is replaced by an empty string, so the view is always
     * overwritten and never keeps earlier text.
     */
    public static void setTextSafe(TextView t, String text) {
        if (!StringUtils.isEmpty(text)) {
            t.setText(text);
        } else {
            t.setText("");
        }
    }

    /**
     * A null target does nothing at all, not even finish. With isFinish true, finish() runs after
     * the start call, so the new screen is already on its way when this one closes. requestCode is
     * only used when isForResult is true.
     */
    public void launchActivity(Class<?> classm,
                               Bundle bundle, boolean isForResult,
                               int requestCode, boolean isFinish) {
        if (classm != null) {
            Intent intent = new Intent();
            intent.setClass(this, classm);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (isForResult) {
                startActivityForResult(intent, requestCode);
            } else {
                startActivity(intent);
            }
            if (isFinish) {
                finish();
            }
        }
    }

    /**
     * Plain start without a result; the requestCode 0 passed on is ignored.
     */
    public void launchActivity(Class<?> cla, Bundle bundle, boolean isFinish) {
        launchActivity(cla, bundle, false, 0, isFinish);
    }

    public void launchActivity(Class<?> cla) {
        launchActivity(cla, null, false, 0, false);
    }

    /**
     * Adds 0.5 before truncating, so the result rounds to the nearest whole value: 100 px at
     * density 3.0 gives 33.33 + 0.5 = 33.83, returned as 33.
     */
    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Same rounding in the other direction: 90 dp at density 3.0 gives 270.5, truncated to 270.
     * showDownloadProgress uses this for its dialog height.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Refreshes the cached locationInfo from the live client when there is one, otherwise uses the
     * last cached value, and returns null when neither exists. JingWeiDu is built longitude first,
     * then latitude, and both strings must be numeric or parseDouble throws.
     */
    public static JingWeiDu getCurrentLocation() {
        if (locationClient != null) {
            locationInfo = LocationConverter.toLocationInfo(locationClient);
        }

        if (locationInfo != null) {
            return new JingWeiDu(Double.valueOf(Double.parseDouble(locationInfo.getLongitude())), Double.valueOf(Double.parseDouble(locationInfo.getLatitude())));
        } else {
            return null;
        }
    }

    /**
     * Unlike getCurrentLocation, this returns null whenever locationClient is null, even if an
     * earlier screen left a cached locationInfo. When a client exists it also refreshes that
     * shared cache.
     */
    public LocationInfo getLocationInfo() {
        LocationInfo p = null;
        if (locationClient != null) {
            locationInfo = LocationConverter.toLocationInfo(locationClient);
            p = locationInfo;
        }
        return p;
    }

    /**
     * Returns the located city with everything from the first 市 onward removed, so a name followed
     * by 市 yields just the name. Without a location or a city it returns an empty string.
     */
    public static String getCityName(Context context) {
        String cityName = "";
        if (locationClient != null) {
            locationInfo = LocationConverter.toLocationInfo(locationClient);
        }
        if (locationInfo != null) {
            cityName = locationInfo.getCity();
            LogUtil.log("-------获取定位-------:", cityName + ",城市：" + cityName);
        }
        if (StringUtils.isEmpty(cityName)) {
            cityName = "";
        }
        //截取城市名
        if (!StringUtils.isEmpty(cityName) && cityName.contains("市")) {
            return cityName.substring(0, cityName.indexOf("市"));
        }
        return cityName;
    }


    /**
     * All three variants go through showLoadingDialogWithOptions; this one is cancelable and uses
     * the default text.
     */
    public void showLoadingDialog() {
        showLoadingDialogWithOptions(true, null);
    }

    public void showLoadingDialogWithMessage(String message) {
        showLoadingDialogWithOptions(true, message);
    }

    /**
     * Passing an empty message makes the dialog fall back to the default loading text.
     */
    public void showCancelableLoadingDialog(boolean cancelable) {
        showLoadingDialogWithOptions(cancelable, "");
    }

    /**
     * A dialog is only created when none exists. A second call with a new message or cancelable
     * flag is ignored until dismissLoadingDialog clears the field. Exceptions from creating or
     * showing the dialog are printed and swallowed.
     */
    public void showLoadingDialogWithOptions(boolean cancelable, String message) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, cancelable);
                loadingDialog.show(this, cancelable);
                if (!TextUtils.isEmpty(message)) {
                    loadingDialog.setMessage(message);
                } else {
                    loadingDialog.setMessage("加载中...");
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Setting the field back to null after dismiss is what lets the next show call build a fresh
     * dialog with new options.
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns false when no dialog exists or when isShowing throws; that exception is swallowed.
     */
    public boolean isLoadingShowing() {
        boolean result = false;

        if (loadingDialog != null) {
            try {
                result = loadingDialog.isShowing();
            } catch (Exception ex) {
            }
        }

        return result;
    }

    /**
     * Begin calendar Code
     */
    protected SimpleDateFormat dateFormat;
    /**
     * Start of the pick range. initDates sets it to now plus one day; setDateRange sets it to the
     * caller's date.
     */
    protected Date startDate;
    /**
     * Scratch calendar shared by initDates and setDateRange; each call uses it first for the start
     * fields, then for the end fields.
     */
    protected java.util.Calendar calendar;
    /**
     * The year, month and day fields hold Calendar values, so months run 0 to 11 and are only
     * shifted by one when formatted as text.
     */
    protected int startYear;
    protected int startMonth;
    protected int startDay;
    protected int endYear;
    protected int endMonth;
    protected int endDay;
    /**
     * yyyy-MM-dd texts kept in step with the pickers; startDateText and endDateText change on
     * every picker move.
     */
    protected String startDateText;
    protected String endDateText;
    /**
     * Same text as startDateText when a range is set, but no picker listener updates it.
     * baseMillis, parsed from it, therefore stays the lower bound for the whole dialog session.
     */
    protected String startDateLabel;
    protected Date startDateValue;
    protected Date endDate;
    /**
     * Midnight millis of the current start and end texts; the confirm button compares these rather
     * than the Date fields.
     */
    protected long startMillis;
    protected long endMillis;
    /**
     * Earliest start accepted by showDateRangePicker; a start moved before it is refused on
     * confirm.
     */
    protected long baseMillis;

    /**
     * Default range: start tomorrow, end 25 days after that start. Calendar.add carries into the
     * next month, so a start on day 10 of a 30-day month ends on day 5 of the next month. This
     * must run before showDateRangePicker, which reads these fields and the dateFormat created
     * here.
     */
    protected void initDates() {
        //开始时间--从系统明天开始
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        startDate = new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000);//系统当前时间+1天
        calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.add(Calendar.DAY_OF_MONTH, 25);//结束时间最小可选25天后
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH);
        endDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Month is shifted from zero-based and both parts are zero-padded; month index 8 and day 7
        // give -09-07, which parses back with dateFormat.
        startDateText = startYear + "-" + ((startMonth + 1) < 10 ? "0" + (startMonth + 1) : (startMonth + 1)) + "-" + ((startDay < 10) ? ("0" + startDay) : startDay);
        startDateLabel = startYear + "-" + ((startMonth + 1) < 10 ? "0" + (startMonth + 1) : (startMonth + 1)) + "-" + ((startDay < 10) ? ("0" + startDay) : startDay);
        endDateText = endYear + "-" + ((endMonth + 1) < 10 ? "0" + (endMonth + 1) : (endMonth + 1)) + "-" + ((endDay < 10) ? ("0" + endDay) : endDay);
        // A parse failure is only printed, and the Date and millis fields keep their previous
        // values.
        try {
            startDateValue = dateFormat.parse(startDateText);
            endDate = dateFormat.parse(endDateText);
            startMillis = dateFormat.parse(startDateText).getTime();
            endMillis = dateFormat.parse(endDateText).getTime();
            baseMillis = dateFormat.parse(startDateLabel).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as initDates but with the caller's bounds and no 25-day gap. The endDate
     * parameter shadows the field, hence this.endDate below.
     */
    protected void setDateRange(Date systemDate, Date endDate) {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        startDate = systemDate;//传入的开始时间
        calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(endDate);
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH);
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        startDateText = startYear + "-" + ((startMonth + 1) < 10 ? "0" + (startMonth + 1) : (startMonth + 1)) + "-" + ((startDay < 10) ? ("0" + startDay) : startDay);
        startDateLabel = startYear + "-" + ((startMonth + 1) < 10 ? "0" + (startMonth + 1) : (startMonth + 1)) + "-" + ((startDay < 10) ? ("0" + startDay) : startDay);
        endDateText = endYear + "-" + ((endMonth + 1) < 10 ? "0" + (endMonth + 1) : (endMonth + 1)) + "-" + ((endDay < 10) ? ("0" + endDay) : endDay);
        try {
            startDateValue = dateFormat.parse(startDateText);
            this.endDate = dateFormat.parse(endDateText);
            startMillis = dateFormat.parse(startDateText).getTime();
            endMillis = dateFormat.parse(endDateText).getTime();
            baseMillis = dateFormat.parse(startDateLabel).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a start picker and an end picker seeded from the fields set by initDates or
     * setDateRange. Every picker move rewrites those shared fields, and confirm checks them before
     * posting 10013. Type YS also needs DateUtil.daysBetween(start, end) to be at least 26.
     */
    protected void showDateRangePicker(final String type) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_chosedate, null);
            dialog.setContentView(rootView);
            // Width is 19/20 of the screen, with the division first: 1080 px gives 54 * 19 = 1026
            // px.
            dialog.getWindow().setLayout((MyApplication.getScreenWidth() / 20) * 19, ViewGroup.LayoutParams.WRAP_CONTENT);
            final DatePicker startPicker = (DatePicker) rootView.findViewById(R.id.start_time);
            final DatePicker endPicker = (DatePicker) rootView.findViewById(R.id.end_time);
            // The listeners write the fields at once, so leaving with the cancel button still
            // keeps the moved values, and the next opening starts from them.
            startPicker.init(startYear, startMonth, startDay, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    //更新日期
                    startYear = year;
                    startMonth = monthOfYear;
                    startDay = dayOfMonth;

                    startDateText = year + "-" + ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + ((dayOfMonth < 10) ? ("0" + dayOfMonth) : dayOfMonth);
                    try {
                        startMillis = dateFormat.parse(startDateText).getTime();
                        startDateValue = dateFormat.parse(startDateText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The end listener never touches baseMillis or the start fields; the order of start
            // and end is only checked on confirm.
            endPicker.init(endYear, endMonth, endDay, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    endYear = year;
                    endMonth = monthOfYear;
                    endDay = dayOfMonth;

                    endDateText = year + "-" + ((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "-" + ((dayOfMonth < 10) ? ("0" + dayOfMonth) : dayOfMonth);
                    try {
                        endMillis = dateFormat.parse(endDateText).getTime();
                        endDate = dateFormat.parse(endDateText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ((Button) rootView.findViewById(R.id.dismisse)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            rootView.findViewById(R.id.comfire).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Takes the current values, then requires end >= start and start >=
                        // baseMillis. A start moved before the original start label is refused
                        // even when the end is later.
                        final long mStartMillis = startMillis;
                        final long mEndMillis = endMillis;
                        final long mBaseMillis = baseMillis;//开始时间的初始时间基数
                        if (mEndMillis < mStartMillis || mStartMillis < mBaseMillis) {//结束时间不能小于开始时间
                            showToast("亲，您选择的时间我们无法提供服务，请重新选择！");
                        } else {
                            //月嫂 至少26天
                            if ("YS".equals(type)) {
                                int minDays = DateUtil.daysBetween(startDateValue, endDate);//至少需要26天
                                if (minDays >= 26) {
                                    handler.obtainMessage(10013).sendToTarget();
                                    dialog.dismiss();
                                } else {
                                    showToast("亲，月嫂订单至少要26天哦！");
                                }
                            } else {
                                handler.obtainMessage(10013).sendToTarget();
                                dialog.dismiss();
                            }
                        }
                    } catch (Exception ex) {
                        // Any exception, such as one from DateUtil, is printed and the dialog
                        // stays open.
                        ex.printStackTrace();
                    }
                }
            });

            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog(dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Only ACTION_DOWN is inspected, and the event is always passed on to super, so hiding the
     * keyboard never consumes the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only the vertical position matters: a touch between the focused EditText's top and bottom,
     * at any x, keeps the keyboard, and anything above or below hides it. With top 300 and height
     * 120, y = 350 keeps it, while y = 300 or y = 420 hides it because both bounds are strict.
     * Returns false when focus is not on an EditText.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int leftTop[] = {0, 0};
            v.getLocationInWindow(leftTop);
            int top = leftTop[1];
            int bottom = top + v.getHeight();

            if (ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * HIDE_NOT_ALWAYS leaves the keyboard showing when the user opened it explicitly.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Empty paths are skipped and the view keeps its current image. setOldController lets Fresco
     * reuse the view's existing controller when the view is bound again.
     */
    public static void loadImage(final SimpleDraweeView simpleView, String imgPath) {
        try {
            if (!StringUtils.isEmpty(imgPath)) {
                Uri uri = buildImageUri(imgPath);
                LogUtil.log(uri.toString());
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri).build();
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(simpleView.getController())
                        .setImageRequest(imageRequest)
                        .build();
                simpleView.setController(controller);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Paths that already contain the image host prefix, or an asset: scheme, are used as they are.
     * Anything else is URL-encoded and appended to that prefix, so a b/c.jpg becomes a+b%2Fc.jpg.
     */
    private static Uri buildImageUri(String imgPath) throws UnsupportedEncodingException {
        Uri uri;
        if (imgPath.contains("http://images.example/") || imgPath.contains("asset:")) {
            uri = Uri.parse(imgPath);
        } else {
            uri = Uri.parse("http://images.example/"
                    + URLEncoder.encode(imgPath, "utf-8"));
        }
        return uri;
    }

    /**
     * Unlike loadImage there is no empty check and no host prefix: the string must be a full URI.
     * Tap-to-retry is on, and animated images start playing by themselves.
     */
    public static void loadUri(SimpleDraweeView sdvImg, String uriStr) {
        Uri uri = Uri.parse(uriStr);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setTapToRetryEnabled(true)
                .setAutoPlayAnimations(true)
                .build();

        sdvImg.setController(controller);
    }

    /**
     * Full URLs on the image host load unchanged, without a size query. Other paths are encoded as
     * in buildImageUri and get ?imageView2/1/w/W/h/H, so width 200 and height 100 append
     * ?imageView2/1/w/200/h/100. ResizeOptions also asks Fresco to decode at that size. An asset:
     * path gets no special case here, unlike loadImage.
     */
    public static void loadResizedImage(final SimpleDraweeView simpleView, String imgPath, Integer width, Integer height) {
        try {
            if (!StringUtils.isEmpty(imgPath)) {
                Uri uri;
                if (imgPath.contains("http://images.example/")) {
                    uri = Uri.parse(imgPath);
                } else {
                    uri = Uri.parse("http://images.example/"
                            + URLEncoder.encode(imgPath, "utf-8")
                            + "?imageView2/1/w/" + width + "/h/" + height);
                }

                LogUtil.log(uri.toString());
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(width, height))
                        .build();
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setOldController(simpleView.getController())
                        .setImageRequest(imageRequest)
                        .build();
                simpleView.setController(controller);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * startLocation only runs once both location permissions are granted. The rationale, denied
     * and never-ask handlers for this set are empty, so a refusal ends with no message.
     */
    public void requestLocationPermission() {
        ActivityPermissions.requestLocation(this);
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void startLocation() {
        // The client goes into the static field, so every screen's location getters read from it
        // until stopLocation.
        locationClient = LocationService.getInstance(getApplicationContext().getApplicationContext());
        if (locationClient != null) {
            locationClient.start();
        }
    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void showLocationRationale(final PermissionRequest request) {
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationDenied() {
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    void onLocationNeverAskAgain() {
    }

    public void requestPhoneStatePermission() {
        ActivityPermissions.requestPhoneState(this);
    }

    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    public void uploadDeviceId() {
        // Permission is checked again before getDeviceId because this method can also be called
        // directly, without going through ActivityPermissions.
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String id = tm.getDeviceId();
            LogUtil.log("simi  " + id);
            // Ids that StringUtils.isEmpty rejects are not sent to the server.
            if (!StringUtils.isEmpty(id)) {
                requestDownloadAccount(this, id);
            }
        }
    }

    /**
     * Sends the id through NetWorks.getDownAcount. The response is cast to String and only logged.
     */
    private void requestDownloadAccount(final Context context, String id) {
        NetWorks.getDownAcount(id, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                String result = (String) o;
                super.onNext(result);
                LogUtil.log(result);
            }
        });
    }

    //获取拨打电话权限

    public void requestCallPhone(String phone) {
        ActivityPermissions.callPhone(this, phone);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     * An empty phone is replaced by a fixed number.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    public void callPhone(String phone) {

        if (StringUtils.isEmpty(phone))
            phone = "4000000000";

        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void showCallPhoneRationale(PermissionRequest request) {
        showRationaleDialog("温馨提示", "使用此功能需要打开拨打电话权限", request);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        showToast("您拒绝了拨打电话权限，将不能正常使用！");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        showToast("您拒绝了拨打电话权限，将不能正常使用！");
    }

    //获取拍照权限
    public void requestTakePhoto() {
        ActivityPermissions.requestCamera(this);
    }


    @NeedsPermission(Manifest.permission.CAMERA)
    public void takePhoto() {
        // The name carries the current millis, so each capture gets a new file under
        // AppState.downloadDir.
        photoPath = AppState.downloadDir + "caldeno_" + System.currentTimeMillis() + ".jpg";
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            File file = new File(photoPath);
            uri = FileProvider.getUriForFile(getApplicationContext(), "com.alidao.mama.fileprovider", file);
        } else {
            uri = Uri.fromFile(new File(photoPath));
        }
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // This class's onActivityResult does not handle request 2001. A subclass that needs the
        // photo must handle it and read the file at photoPath.
        startActivityForResult(captureIntent, 2001);

    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showCameraRationale(PermissionRequest request) {
        showRationaleDialog("温馨提示", "使用此功能需要打开照相机和访问SD卡的权限", request);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        showToast("您拒绝了使用相机和访问SD卡权限，将不能正常使用！");
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void onCameraNeverAskAgain() {
        showToast("您拒绝了使用相机和访问SD卡权限，将不能正常使用！");
    }



    //获取打开照相机权限 和打开相册权限
    public void requestOpenEditor(final Context context, final int count) {
        // count is passed unchanged to openImageEditor once camera and storage permissions are
        // granted.
        ActivityPermissions.requestCameraStorage(this, context, count);
    }


    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void openImageEditor(final Context context, final int count) {
        // count travels as the catalog extra. The result comes back under request 732, and
        // onActivityResult merges it into selectedImages.
        Intent intent = new Intent(context, EditorActivity.class);
        intent.putExtra("catalog", count);
        startActivityForResult(intent, 732);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showEditorRationale(PermissionRequest request) {
        showRationaleDialog("温馨提示", "使用此功能需要打开照相机和访问SD卡的权限", request);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onEditorDenied() {
        showToast("您拒绝了使用相机和访问SD卡权限，将不能正常使用！");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onEditorNeverAskAgain() {
        showToast("您拒绝了使用相机和访问SD卡权限，将不能正常使用！");
    }


    //请求 打开照相机和访问SD卡
    public void requestVideoChat(Context context, String role, int interviewId, String account, String roomName) {
        // All five values are passed through to startVideoChat once camera, microphone and storage
        // permissions are granted.
        ActivityPermissions.requestCameraRecordStorage(this, context, role, interviewId, account, roomName);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startVideoChat(Context context, String role, int interviewId, String account, String roomName) {
        openVideoChat(context, role, interviewId, account, roomName);
    }

    //管理员先创建房间再进入视频聊天，其他人直接进入
    private void openVideoChat(final Context context, String role, final int interviewId, final String account, final String roomName) {
        if (role.equals("controllor")) {
            AVChatManager.getInstance().createRoom(roomName, "app", new AVChatCallback<AVChatChannelInfo>() {
                @Override
                public void onSuccess(AVChatChannelInfo info) {
                    Log.d("Debug", "房间创建成功" + roomName);
                    Intent intent = new Intent(context, VideoChatActivity.class);
                    intent.putExtra("roomName", roomName);
                    intent.putExtra("MANAGERACCOUNT", account);
                    intent.putExtra("INTERVIEWID", interviewId);
                    intent.putExtra("ISMANAGE", true);
                    BaseActivity.this.startActivity(intent);
                    // hideLoading here closes a HUD the caller may have shown before the chat
                    // request; createRoom does not show one itself.
                    hideLoading();
                }

                @Override
                public void onFailed(int code) {
                    hideLoading();
                    Toast tmp = Toast.makeText(context, "创建频道失败, code:" + code, Toast.LENGTH_SHORT);
                    if (!(tmp instanceof Toast)) {
                        tmp.show();
                    } else {
                        VdsAgent.showToast(tmp);
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    hideLoading();
                }
            });
        } else {
            LogUtil.log("Debug", "房间名：" + roomName + ",管理员：" + account);
            Intent intent = new Intent(this, VideoChatActivity.class);
            intent.putExtra("roomName", roomName);
            intent.putExtra("MANAGERACCOUNT", account);
            startActivity(intent);
        }
        // Runs right after createRoom is issued, not inside its callback, so the call screen
        // closes even if room creation fails later.
        ActivityStack.getInstance().finishActivity(CallHangOnActivity.class);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showVideoRationale(PermissionRequest request) {
        showRationaleDialog("温馨提示", "使用此功能需要打开照相机和访问SD卡的权限", request);
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onVideoDenied() {
        showToast("您拒绝了使用相机和访问SD卡权限，将不能正常使用！");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onVideoNeverAskAgain() {
        showToast("您拒绝了使用相机和访问SD卡权限，将不能正常使用！");
    }


    //请求 访问SD卡
    public void requestShare(final Activity activity, final String title, final String content, final String url, final String image) {
        // Storage permissions are requested first; share then opens ShareHelper's dialog with the
        // same arguments.
        ActivityPermissions.requestStorage(this, activity, title, content, url, image);
    }

    /**
     * Same flow ending in ShareHelper.shareDefault, with showDialog passed through.
     */
    public void requestShareWithFlag(final Activity activity, final String title, final String content, final String url, final String image, final boolean showDialog) {
        ActivityPermissions.requestStorageFlag(this, activity, title, content, url, image, showDialog);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void share(final Activity activity, final String title, final String content, final String url, final String image) {
        ShareHelper.showShareDialog(activity, title, content, url, image);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void shareWithFlag(final Activity activity, final String title, final String content, final String url, final String image, final boolean showDialog) {
        ShareHelper.shareDefault(activity, title, content, url, image, showDialog);
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showStorageRationale(PermissionRequest request) {
        showRationaleDialog("温馨提示", "使用此功能需要访问SD卡的权限", request);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageDenied() {
        showToast("您拒绝了访问SD卡权限，将不能正常使用！");
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStorageNeverAskAgain() {
        showToast("您拒绝了访问SD卡权限，将不能正常使用！");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to ActivityPermissions turns the system result into a call of the matching
        // @NeedsPermission or denial method. Without it the guarded methods would not run after
        // the prompt.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 处理权限请求结果
        ActivityPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    /*弹出单独权限申请时进行提示*/
    public void showRationaleDialog(String title, String content, final PermissionRequest request) {


        // Not cancelable, so the user has to pick a button. Left cancels the PermissionRequest,
        // which leads to the matching denied handler; right proceeds to the system prompt.
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        alertDialog.setCancelable(false);
        if (!(alertDialog instanceof AlertDialog)) {
            alertDialog.show();
        } else {
            VdsAgent.showDialog(alertDialog);
        }
        // AlertDialog installs its own content view when first shown, so the custom layout and
        // size are set on the window after show. The size is 5/6 of the screen width by half of
        // it, so 900 x 540 px on a 1080 px wide screen.
        Window window = alertDialog.getWindow();
        window.setLayout(5 * MyApplication.getScreenWidth() / 6, MyApplication.getScreenWidth() / 2);
        window.setContentView(R.layout.dialog_all);

        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_desr);
        TextView leftButton = (TextView) window.findViewById(R.id.btn_left);
        TextView rightButton = (TextView) window.findViewById(R.id.btn_right);
        setTextSafe(tvTitle, title);

        setTextSafe(tvContent, content);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                request.cancel();
                alertDialog.dismiss();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                request.proceed();
                alertDialog.dismiss();
            }
        });

    }

    /**
     * 图片编辑器回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK with request 732 is handled here. Every result is then passed to super,
        // and other codes such as 2001 are left to subclasses that override this method.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 732: //打开编辑器
                        //相册选择
                        pendingImages = (ArrayList<EditorResult>) data.getSerializableExtra("select_result");
                        selectedImages.addAll(pendingImages);
                        break;
                }
                break;

        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Static so code outside activities can call it. It inflates the custom layout with the
     * application context and centres the toast. Messages that StringUtils.isEmpty rejects show
     * nothing.
     */
    public static void showToast(String message) {

        if (!StringUtils.isEmpty(message)) {
            View toastRoot = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.mytoast, null);

            Toast toast = new Toast(MyApplication.getInstance());
            toast.setView(toastRoot);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);

            TextView tv = (TextView) toastRoot.findViewById(R.id.TextViewInfo);
            tv.setText(message);

            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        }


    }

    /*----------------------积分兑换---------------------------------------*/
    public void loadCreditPage(final Context context) {

        // The server returns the exchange page URL as a String, which goes straight to
        // openCreditActivity.
        NetWorks.getDuiBa(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                String url = (String) o;
                super.onNext(url);
                openCreditActivity(context, url);

            }
        });
    }

    //加载兑吧页面
    public void openCreditActivity(final Context context, String url) {
        // An empty URL opens nothing and leaves the earlier callback in place. Otherwise the page
        // is started and the static CreditActivity.creditCallback is replaced, so the latest
        // caller's activity receives the page events.
        if (!StringUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setClass(context, CreditActivity.class);
            intent.putExtra("navColor", "#ffffff");
            intent.putExtra("titleColor", "#f80079");
            intent.putExtra("url", url);
            LogUtil.log(url);
            this.startActivity(intent);
            //积分兑换回调
            CreditActivity.creditCallback = new CreditActivity.CreditCallback() {
                @Override
                public void onLoginClick(WebView view, String url) {
                    // Both buttons have null listeners, so either one only closes the dialog.
                    new AlertDialog.Builder(view.getContext())
                            .setTitle("跳转登录")
                            .setMessage("跳转到登录页面？")
                            .setPositiveButton("是", null)
                            .setNegativeButton("否", null)
                            .show();
                }

                @Override
                public void onShare(WebView view, String link, String thumbnail, String title, String subtitle) {
                    // Only lists the share fields; no share is performed.
                    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext())
                            .setTitle("分享信息")
                            .setItems(new String[]{"标题：" + title,
                                    "副标题：" + subtitle,
                                    "缩略图地址：" + thumbnail,
                                    "链接：" + link}, null)
                            .setNegativeButton("确定", null);
                    if (!(builder instanceof AlertDialog.Builder)) {
                        builder.show();
                    } else {
                        VdsAgent.showAlertDialogBuilder(builder);
                    }
                }

                @Override
                public void onCopyCode(WebView view, String code) {
                    new AlertDialog.Builder(view.getContext())
                            .setTitle("复制券码")
                            .setMessage("已复制，券码为：" + code)
                            .setPositiveButton("是", null)
                            .setNegativeButton("否", null)
                            .show();
                }

                // A credit refresh reloads the personal centre, which saves the user info again
                // and posts TitleEvent("login").
                @Override
                public void onRefreshCredits(WebView view, String status) {
                    //刷新积分
                    fetchPersonalCenter();
                }
            };
        }
    }


    /**
     * 点赞积分
     **/
    protected void voteCommunityPost(CommunityPost cp) {

        // The server replies with the points earned. A toast appears only for a non-null, non-zero
        // value; 5 gives a toast ending in +5.
        NetWorks.postUpDown(cp.getUpDownAction(), "" + cp.getId(), new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                Integer fen = (Integer) o;
                super.onNext(fen);

                if (fen == null)
                    return;
                else {
                    if (fen != null && fen != 0) {
                        showToast("点赞成功，积分+" + fen);
                    }
                }
            }
        });
    }

    /*------------文件下载-------------*/
    private DownloadManager downloadManager;

    /**
     * netTypes is a bitmask of DownloadManager.Request.NETWORK_* flags. The file lands in the
     * app-specific external Download/caldeno/temp_file/ folder, which is removed on uninstall.
     */
    public void downloadFile(Context context, String fileName, String url, int netTypes) {
        //文件下载器
        downloadManager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
        //网络类型设置
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // netTypes is passed unchanged: NETWORK_WIFI | NETWORK_MOBILE allows both, while
        // NETWORK_WIFI alone holds the download until Wi-Fi is available.
        request.setAllowedNetworkTypes(netTypes);
        //不显示通知栏
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        //不在系统下载列表中显示
        request.setVisibleInDownloadsUi(false);
        //文件路径设置
        String destination = Environment.DIRECTORY_DOWNLOADS + "/caldeno/temp_file/";
        LogUtil.log("下载路径---  " + destination);
        // Each call fetches DownloadManager again and discards the id returned by enqueue, so
        // completion is not tracked here. With the notification hidden and the entry left out of
        // the Downloads UI, the user sees no sign of the download.
        request.setDestinationInExternalFilesDir(context, destination, fileName);
        //下载
        downloadManager.enqueue(request);
    }

    //获取商品分享积分规则
    protected void fetchScoreRules() {
        // The three point values are stored under nurseOrderSuc, shareApp and shopOrderSuc. A null
        // response writes nothing, so earlier values stay.
        NetWorks.scoreRules(new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                ScoreRules sr = (ScoreRules) o;
                super.onNext(sr);

                if (sr == null)
                    return;
                else {

                    MyApplication.prefsEditor.putInt("nurseOrderSuc", sr.getNurseOrderSuc());
                    MyApplication.prefsEditor.putInt("shareApp", sr.getShareApp());
                    MyApplication.prefsEditor.putInt("shopOrderSuc", sr.getShopOrderSuc());

                    MyApplication.prefsEditor.commit();
                }
            }
        });

    }

    /**
     * 检查版本更新
     */

    public void checkUpdate(final Context context, UpdateInfo updateInfo, boolean showToast) {

        // Any exception, such as a null updateInfo or a non-numeric version code, becomes a log
        // line only, and no dialog or toast appears.
        try {

            LogUtil.log("下载更新提示：", updateInfo.toString());

            //更新信息
            final String changeLog = updateInfo.getChangeLog();
            final String apkUrl = updateInfo.getApkUrl();
            final int lastestVersionCode = Integer.parseInt(updateInfo.getVersionCode());
            int versionCode = MyApplication.appVersionCode;
            final String changeType = updateInfo.getUpdateStatus();


            // Compares integer version codes: server 57 against installed 56 opens the dialog.
            // Equal or lower shows the no-update toast only when showToast is true.
            if (lastestVersionCode > versionCode) {
                showUpdateDialog(context, changeLog, apkUrl, changeType);
            } else {
                if (showToast) {
                    Toast tmp = Toast.makeText(context, context.getString(R.string.android_auto_update_toast_no_new_update), Toast.LENGTH_SHORT);
                    if (!(tmp instanceof Toast)) {
                        tmp.show();
                    } else {
                        VdsAgent.showToast(tmp);
                    }
                }
            }
        } catch (Exception ex) {
            LogUtil.log("BaseInfo", "parse json error");
        }
    }

    //提示用户更新版本dialog
    public void showUpdateDialog(final Context context, String changelog, final String apkUrl, final String changeType) {
        // Status 2 turns off cancelling by back press or touch outside. The layout is applied
        // after show for the same reason as in showRationaleDialog.
        final AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        alertDialog.setCancelable(!"2".equals(changeType));
        if (!(alertDialog instanceof AlertDialog)) {
            alertDialog.show();
        } else {
            VdsAgent.showDialog(alertDialog);
        }
        Window window = alertDialog.getWindow();
        window.setLayout(5 * MyApplication.getScreenWidth() / 6, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_download);

        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_desr);
        TextView leftButton = (TextView) window.findViewById(R.id.btn_left);
        TextView rightButton = (TextView) window.findViewById(R.id.btn_right);
        setTextSafe(tvTitle, "版本更新");
        setTextSafe(tvContent, changelog);
        // Update status "2" hides the cancel button. Because that dialog cannot be cancelled, the
        // only way out is the download button.
        if ("2".equals(changeType)) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
        }
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the system download provider is disabled, the user is sent to its settings
                // page instead of starting the download. The dialog closes in both branches.
                if (!isDownloadServiceEnabled()) {
                    Toast tmp = Toast.makeText(context, "下载服务不可用,请您启用", Toast.LENGTH_SHORT);
                    if (!(tmp instanceof Toast)) {
                        tmp.show();
                    } else {
                        VdsAgent.showToast(tmp);
                    }
                    openDownloadSettings();
                    alertDialog.dismiss();
                } else {
                    // The APK URL travels as download_url. downloadBound records whether binding
                    // succeeded and gates the cleanup in downloadConnection.
                    Intent service = new Intent(context, CaldeNoDownloadService.class);
                    service.putExtra("download_url", apkUrl);
                    BaseActivity.this.bindService(service, downloadConnection, BIND_AUTO_CREATE);

                    downloadBound = BaseActivity.this.bindService(service, downloadConnection, Context.BIND_AUTO_CREATE);

                    // The progress dialog is built inside this click handler, while
                    // onServiceConnected arrives later on the main thread. downloadProgressBar is
                    // therefore assigned before the progress listener is installed.
                    showDownloadProgress(context);
                    alertDialog.dismiss();
                }
            }
        });

    }

    /**
     * Progress dialog shared with downloadConnection, which dismisses it when the service reports
     * completion.
     */
    AlertDialog downloadDialog;

    /**
     * Not cancelable, so it stays until the completion signal. It is 5/6 of the screen width by 90
     * dp, so 900 x 270 px on a 1080 px wide screen at density 3.0.
     */
    public void showDownloadProgress(final Context context) {

        downloadDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        downloadDialog.setCancelable(false);
        if (!(downloadDialog instanceof AlertDialog)) {
            downloadDialog.show();
        } else {
            VdsAgent.showDialog(downloadDialog);
        }
        Window window = downloadDialog.getWindow();
        window.setLayout(5 * MyApplication.getScreenWidth() / 6, BaseActivity.this.dp2px(context, 90));
        window.setContentView(R.layout.dialog_progress);
        downloadProgressBar = (NumberProgressBar) window.findViewById(R.id.number_bar);
    }

    /**
     * Assigned by showDownloadProgress and updated from the service's progress listener.
     */
    private NumberProgressBar downloadProgressBar;
    private boolean downloadBound;
    /**
     * On connection it installs this activity's progress listener on the service. The service is
     * unbound only when completion is reported.
     */
    private ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, final IBinder service) {
            ((CaldeNoDownloadService.DownloadBinder) service).getService().setProgressListener(new CaldeNoDownloadService.DownloadProgressListener() {
                @Override
                public void onProgress(float progress) {
                    LogUtil.log("下载进度", "下载进度：" + progress);
                    // The service reports a fraction, so 0.37 shows as 37 on the bar; the
                    // completion value 2 sets it to 200.
                    int pro = (int) (progress * 100f);
                    downloadProgressBar.setProgress(pro);
                    //进度为2表示下载完成
                    if (progress == 2) {

                        // downloadBound becomes false after the first completion, so a repeated
                        // completion call does not dismiss or unbind again.
                        if (downloadBound) {
                            downloadDialog.dismiss();
                            BaseActivity.this.unbindService(downloadConnection);
                            downloadBound = false;
                            BaseActivity.showToast("下载完成！");
                        }
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 打开系统下载服务的设置页面
     */
    private void openDownloadSettings() {
        // Opens the system App info page of the downloads provider so the user can enable it
        // again. Nothing happens if no activity handles that intent.
        String packageName = "com.android.providers.downloads";
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        if (isIntentResolvable(intent)) {
            this.startActivity(intent);
        }
    }

    /**
     * 是否存在能处理该intent的应用
     */
    private boolean isIntentResolvable(Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept implicit intents with
        // CATEGORY_DEFAULT, which is what startActivity needs.
        final List<ResolveInfo> resolveInfos = this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return resolveInfos.size() > 0;
    }

    /**
     * 校验下载功能是否可用，判断是否支持下载管理,是否开启下载功能
     */
    private boolean isDownloadServiceEnabled() {
        // DEFAULT and ENABLED both count as enabled. Any of the three disabled states, or an
        // exception such as the one thrown for a missing package, gives false.
        boolean isEnable = false;
        try {
            String packageName = "com.android.providers.downloads";
            int state = this.getPackageManager().getApplicationEnabledSetting(packageName);
            if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                isEnable = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEnable;
    }

    /*----------------------登录成功----保存用户地址---------------------------------*/
    protected void saveLoginAddress(final String province, final String city, final String district) {
        LogUtil.log("saveUserLoginAddress" + province + city + district);
        // Preferences are written only after the server accepts the address; district is stored
        // under the key area.
        NetWorks.saveUserLoginAddress(province, city, district, new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                String s = (String) o;
                super.onNext(s);

                LogUtil.log("saveUserLoginAddress +  succ");

                MyApplication.prefsEditor.putString("province", province);
                MyApplication.prefsEditor.putString("city", city);
                MyApplication.prefsEditor.putString("area", district);
                MyApplication.prefsEditor.commit();

            }
        });
    }

    /**
     * 登陆并保存信息
     *
     * @param context
     * @param userName
     * @param password
     */

    public void loginAndSave(final Context context, String userName, String password, final String source) {
        // The HUD is hidden in both onNext and onError. On success onLoginSuccess runs before the
        // chat account is fetched.
        showLoading();
        // MyApplication.channel is sent along with the credentials.
        NetWorks.login(userName, password,MyApplication.channel, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                LoginResult result = (LoginResult) o;
                super.onNext(result);
                onLoginSuccess(result, context, source);

                fetchChatAccount();
                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }


        });
    }

    /*--------------网易云信登录------------------------*/
    private AbortableFuture<LoginInfo> loginFuture;

    //网易云信接口
    public void fetchChatAccount() {
        // Uses the application context, so the request is not tied to this activity. A null
        // response skips the chat login.
        NetWorks.registerNetEasy(new BaseSubscriber(MyApplication.getInstance()) {
            @Override
            public void onNext(Object o) {
                ChatVideoInfo vi = (ChatVideoInfo) o;
                super.onNext(vi);

                if (vi != null) {
                    loginIm(vi.getAccid(), vi.getToken());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    //网易云信登录
    private void loginIm(final String account, String token) {

        // The future is kept in loginFuture. On success the account and token in the returned
        // LoginInfo, not the arguments, are saved to preferences.
        loginFuture = NIMClient.getService(AuthService.class).login(new LoginInfo(account, token));
        loginFuture.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo dest) {

                AppGlobals.setImAccount(account);
                //保存账号 token

                MyApplication.prefs.edit().putString("account", dest.getAccount())
                        .putString("token", dest.getToken()).commit();

            }

            @Override
            public void onFailed(int code) {
                // Codes 302 and 404 start over by fetching a new account and token from the
                // server. Any other code shows a toast with the number. Exceptions are ignored.
                if (code == 302 || code == 404) {
                    fetchChatAccount();
                } else {
                    showToast("登录失败: " + code);
                }
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * 花椒直播登录
     *
     * @param account
     * @param token
     */

    private void loginBralefen(String account, String token) {
        // Only logs the outcome, and failures are ignored. This runs only when onLoginSuccess gets
        // source main.
        HJSDK.Login.login(null, account, token, new PartnerResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    LogUtil.log("花椒", "花椒直播登录成功--");
                } else {
                    LogUtil.log("花椒", "花椒直播登录失败--");
                }
            }

            @Override
            public void onFailure(int errno, String errmsg) {

            }
        });

    }

    /**
     * result must carry non-null user info and sign data, since both are used without checks. User
     * info and the app token are saved before PushManager.register and the profile check. The
     * analytics account update, the UnicornHelper upload and the VipHome and JournalEvent posts
     * run after that check, whatever source is.
     */
    public void onLoginSuccess(final LoginResult result, Context context, final String source) {
        //保存用户信息
        MyApplication.saveUserInfo(result.getUserInfo());
        //更新工具记录的用户id
        Integer userId = result.getUserInfo().getId();
        // Every tool record returned by listByUser is given the logged-in user id and saved back
        // one at a time.
        List<ToolsUrlBean> toolsUrlBeans = new ToolsUrlDao(context).listByUser();
        for (ToolsUrlBean t : toolsUrlBeans) {
            t.setUserId(userId);
            new ToolsUrlDao(context).saveOrUpdate(t);
        }

        MyApplication.prefsEditor.putBoolean("isLogin",
                true).commit();

        MyApplication.prefsEditor.putString("appToken", result.getAppToken())
                .commit();
        MyApplication.prefsEditor.putString("password", MyApplication.prefs.getString("password", ""))
                .commit();


        //保存聊天前缀
        MyApplication.prefsEditor.putString("prefixChat", result.getPrefixChat())
                .commit();


        PushManager.register(context);

        //登录后保存签到数据
        final SignDtoBean sdbean = result.getSignDto();
        // canSign and signDay are always overwritten, while signList is only rewritten when
        // canSign is true; otherwise the stored list stays. The signList put has no commit of its
        // own and is saved by the commit after signDay.
        MyApplication.prefsEditor.putBoolean("canSign", sdbean.isCanSign())
                .commit();

        if (sdbean.isCanSign())
            MyApplication.prefsEditor.putString("signList", JsonUtils.toJson(sdbean.getSignList()));
        MyApplication.prefsEditor.putInt("signDay", sdbean.getSignDay())
                .commit();

        Log.d("Debug", "连续签到了" + sdbean.getSignDay() + "天L，是否可以签到：" + sdbean.isCanSign());

        // motherType decides below whether the user must first complete the profile in
        // UserTypeChooseActivity.
        final String type = MyApplication.prefs.getString("motherType", "");

        //获取用户信息（省、市、区）
        UserInfos userInfo = result.getUserInfo();

        //已授权定位权限且用户没有省份信息时 需要保存用户地址
        if (PermissionUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && StringUtils.isEmpty(userInfo.getProvince())) {
            //登录成功 保存用户信息  即保存地址
            requestLocationPermission();
            // Reached only when fine location is already granted and the profile has no province.
            // The address comes from whatever client exists at this moment, and location is
            // stopped right after.
            String proStr, cityStr, distStr;
            LocationInfo locationInfo = getLocationInfo();
            if (locationInfo != null) {
                proStr = locationInfo.getProvince();
                cityStr = locationInfo.getCity();
                distStr = locationInfo.getDistrict();

                // The address is sent only when a province was found.
                if (!StringUtils.isEmpty(proStr)) {
                    saveLoginAddress(proStr, cityStr, distStr);
                }

            }
            stopLocation();
        }

        //登录成功  判断当前状态
        if ((StringUtils.isEmpty(type) || "未知".equals(MyApplication.prefs.getString("motherType", "")))) {
            // An empty or unknown type, or a known type missing its date preference (preDate,
            // babyTime or recentlyMenstruation), opens UserTypeChooseActivity with PARAM_ISTOMAIN
            // true. In those cases none of the source branches run.
            Intent intent = new Intent(context, UserTypeChooseActivity.class);
            intent.putExtra("PARAM_ISTOMAIN", true);
            startActivity(intent);

        } else if ("怀孕中".equals(type) && StringUtils.isEmpty(MyApplication.prefs.getString("preDate", ""))) {//孕产

            Intent intent = new Intent(context, UserTypeChooseActivity.class);
            intent.putExtra("PARAM_ISTOMAIN", true);
            startActivity(intent);

        } else if ("宝宝已出生".equals(type) && StringUtils.isEmpty(MyApplication.prefs.getString("babyTime", ""))) {//宝宝已经出生
            Intent intent = new Intent(context, UserTypeChooseActivity.class);
            intent.putExtra("PARAM_ISTOMAIN", true);
            startActivity(intent);
        } else if ("备孕中".equals(type) && StringUtils.isEmpty(MyApplication.prefs.getString("recentlyMenstruation", ""))) { //备孕--最近一次月经信息

            Intent intent = new Intent(context, UserTypeChooseActivity.class);
            intent.putExtra("PARAM_ISTOMAIN", true);
            startActivity(intent);
        } else {
            // Only "main" also logs into Bralefen, and only "login" opens the main screen and
            // finishes this activity.
            if ("main".equals(source)) {

                //花椒直播登录
                loginBralefen("" + result.getUserInfo().getId(), result.getAppToken());

                EventBus.getDefault().post(new NameEvent("main"));

            } else if ("login".equals(source)) {//跳转主页
                EventBus.getDefault().post(new TitleEvent("login"));
                launchActivity(Main3Activity.class);
                // Finishing after the launch removes the login screen from the back stack.
                finish();

            } else {
                EventBus.getDefault().post(new TitleEvent("login"));
            }
        }


        /**
         * 阿里百川账号统计
         */
        MANServiceProvider.getService().getMANAnalytics()
                .updateUserAccount(userInfo.getNickname(), "" + userInfo.getId());

        UnicornHelper.uploadUserInfo(userInfo);

        // These EventBus posts run for every successful login, including the redirects to
        // UserTypeChooseActivity.
        EventBus.getDefault().post(new VipHome(true));

        EventBus.getDefault().post(new JournalEvent(4));
    }

    /*----------------------------个人中心-----------------------------------------------*/
    public void fetchPersonalCenter() {
        // Saves the returned user info and posts the same TitleEvent("login") that onLoginSuccess
        // uses, so title subscribers refresh.
        NetWorks.toPersonalCent(new BaseSubscriber(this) {
            @Override
            public void onNext(Object o) {
                UserInfos ni = (UserInfos) o;
                super.onNext(ni);
                //保存用户信息
                MyApplication.saveUserInfo(ni);
                //修改title
                EventBus.getDefault().post(new TitleEvent("login"));
            }
        });
    }

    public void showPopup(PopupWindow popupwindow, View view) {
        // Below Android N the popup is shown as a drop-down under the anchor. From N on it is
        // placed at x = 0 with its top at the anchor's bottom edge in window coordinates, so an
        // anchor at y 200 and 100 px high puts the popup at y 300; update() then applies the
        // position.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (!(popupwindow instanceof PopupWindow)) {
                popupwindow.showAsDropDown(view, 0, 0);
            } else {
                VdsAgent.showAsDropDown(popupwindow, view, 0, 0);
            }
        } else {
            int[] location = new int[2];
            view.getLocationInWindow(location);     //获取在整个屏幕内的绝对坐标，注意这个值是要从屏幕顶端算起，也就是包括了通知栏的高度
            int height = view.getHeight();
            if (!(popupwindow instanceof PopupWindow)) {
                popupwindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + height);
            } else {
                VdsAgent.showAtLocation(popupwindow, view, Gravity.NO_GRAVITY, 0, location[1] + height);
            }
            popupwindow.update();
        }
    }

    /**
     * Fetches the detail for the offer's sourceId and opens the screen its detailsType names. The
     * HUD is hidden first on both success and error. Unknown types do nothing, while a null type
     * or null response shows an error toast.
     */
    public void openOffer(Offer offer, final Context context) {
        showLoading();
        NetWorks.getArtcleDetail(offer.getSourceId() + "", new BaseSubscriber(context) {
            @Override
            public void onNext(Object object) {
                ArticleDetailBean article = (ArticleDetailBean) object;
                super.onNext(article);
                hideLoading();
                if (article != null) {
                    String detailsType = article.getDetailsType();
                    if (detailsType != null) {
                        String value = article.getValue();
                        switch (detailsType) {
                            case "article":
                            case "url":
                                // article and url open the same screen with the offer's own id and
                                // summary. The image is the offer's first image, or
                                // offer.getImage() when the list is empty.
                                Intent intentArticle = new Intent(BaseActivity.this, ArticleDetailActivity.class);
                                intentArticle.putExtra("id", offer.getSourceId());
                                if (offer.getMsgAbstract() != null) {
                                    intentArticle.putExtra("summary", offer.getMsgAbstract());
                                }
                                List<String> images = offer.getImages();
                                if (images != null && images.size() > 0) {
                                    intentArticle.putExtra("image", images.get(0));
                                } else if (offer.getImage() != null) {
                                    intentArticle.putExtra("image", offer.getImage());
                                }


                                BaseActivity.this.startActivity(intentArticle);
                                break;
                            case "banner_article":
                                // banner_article and combo skip empty values. store, goods,
                                // forum2_block and forum2_post parse value directly, so there it
                                // must be a number or parseInt throws inside onNext.
                                if (value != null && value.length() > 0) {
                                    Intent intent = new Intent(BaseActivity.this, ArticleDetailActivity.class);
                                    intent.putExtra("id", Integer.parseInt(value));
                                    BaseActivity.this.startActivity(intent);
                                }
                                break;
                            case "nurse_base":
                                Intent intentNurse = new Intent(BaseActivity.this, NewFindNurseActivity.class);
                                BaseActivity.this.startActivity(intentNurse);
                                break;
                            case "nurse_details":
                                NurseDetail1Activity.launch(null, "", value, "", "", "");
                                break;
                            case "my_coupon":
                                AddOrderSelectCouponActivity.start((Integer) null, (String) null, "normal");
                                break;
                            case "combo":
                                if (value != null && value.length() > 0) {
                                    Intent intent = new Intent(BaseActivity.this, VipCustomizeActivity.class);
                                    intent.putExtra("id", Integer.parseInt(value));
                                    BaseActivity.this.startActivity(intent);
                                }
                                break;
                            case "store":
                                OptimizingStoreDetailsActivity.launch(Integer.parseInt(value));
                                break;
                            case "goods":
                                OptimizingGoodsDetailsActivity.startGoodsDetail(Integer.parseInt(value));
                                break;
                            case "forum2_block":
                                Intent intent = new Intent(BaseActivity.this, CommunityPostDetailsActivity.class);
                                intent.putExtra("id", Integer.parseInt(value));
                                BaseActivity.this.startActivity(intent);
                                break;
                            case "forum2_post":
                                //新帖子板块
                                CommunityPostListActivity.launch(Integer.parseInt(value));
                                break;
                        }
                    } else {
                        showToast("资讯类型错误");
                    }
                } else {
                    showToast("出现错误");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                hideLoading();
                showToast("出现错误");
            }
        });
    }

    //判断应用是否在前台
    public boolean isAppInForeground() {
        // Only a process whose name equals the package name and whose importance is
        // IMPORTANCE_FOREGROUND counts; processes named with a suffix after the package name never
        // match.
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE); // 获取一个ActivityManager实例
        String packageName = getApplicationContext().getPackageName(); // 获取包名
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses(); // 获取运行进程
        if (appProcesses == null) { // 进程列表为空，直接返回
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo runningAppProcess : appProcesses) { // 遍历查找进程
            if (runningAppProcess.processName.equals(packageName) && runningAppProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
