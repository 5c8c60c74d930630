/*
 * Shows a service's detail page in a WebView built from the Banners passed in the intent, with a
 * bottom bar for customer service and booking. onCreate reads the banner, builds the page URL with
 * the id and app token, sets up the WebView and fetches coupons. The page calls back through
 * JsBridge, exposed to scripts as "test", to set buyType, open order-form screens, show coupons or
 * share. Results from those screens are kept in addOrderForms or selectedCombo and forwarded to
 * StewardAddOrderActivity when tvNext is tapped, and Coupon events from EventBus claim a coupon
 * over the network.
 */
package com.caldeno.mama.activity.steward;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.Coupon;
import com.caldeno.mama.bean.StewardAddOrderFrom;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.popup.CouponPopupWindow;
import com.growingio.android.sdk.agent.VdsAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 管家
 * 项目详情
 */
public class StewardServiceDetailsActivity extends BaseActivity {

    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.rlAll)
    RelativeLayout rlAll;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.mPbWebview)
    ProgressBar mPbWebview;

    @BindView(R.id.llKefu)
    LinearLayout llKefu;
    @BindView(R.id.tvNext)
    TextView tvNext;
    private Context context;
    private Banners banner;
    private String title;
    private String url;
    private int id;
    private String logTag = "StewardServiceDetailsActivity";
    private CouponPopupWindow couponPopup;
    private List<Coupon> coupons;
    /**
     * Set from a 1101 result and forwarded as "froms" on booking.
     */
    private List<StewardAddOrderFrom> addOrderForms;
    /**
     * Set only from a 1105 result and forwarded as "selectCombo" on booking.
     */
    private StewardAddOrderFrom.ChildrenBeanX.ChildrenBean selectedCombo;
    /**
     * Written by getBuyType from the page script and read when the button label is set and when
     * serviceType picks the next screen; it stays 0 until the page calls getBuyType.
     */
    private int buyType;

    /**
     * Starts from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * required.
     */
    public static void start(Banners banner) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, StewardServiceDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("item", banner);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_stewardprojectdetails);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        context = this;
        coupons = new ArrayList<>();
        // The "item" extra must hold a Banners; id, title and url are all derived from it below.
        banner = (Banners) getIntent().getSerializableExtra("item");
        addOrderForms = new ArrayList<>();

        id = banner.getId();
        title = banner.getTitle();
        // Example: a banner with id 7 gives "<urlValue>?id=7&appToken=<token>".
        url = banner.getUrlValue() + "?id=" + id + "&appToken=" + MyApplication.getAppToken();

        initView();
        // The banner id is passed as the couponType argument, with source "service".
        loadCombos(id, "service");
    }

    @Subscribe
    public void onEventMainThread(final Coupon item) {
        // Claims the posted coupon for platform "android"; the server's reply or the error message
        // is shown as a toast either way.
        NetWorks.couponGet(item.getId(), "android", new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                showToast(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
            }
        });

    }

    /*获取优惠券*/
    private void loadCombos(Integer couponType, String source) {
        NetWorks.stewardCombos(couponType, source, new BaseSubscriber<List<Coupon>>(context) {
            @Override
            public void onNext(List<Coupon> coupons) {
                super.onNext(coupons);
                // Replaces the list; until this arrives coupons is the empty list from onCreate,
                // so couponAction shows the no-coupons toast.
                StewardServiceDetailsActivity.this.coupons = coupons;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle(title);
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                // Back in the title bar walks the WebView history first and closes the screen only
                // when there is none.
                if (webview.canGoBack()) {
                    webview.goBack();//返回上一页面
                } else {
                    finish();
                }
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.log("ANDROID_LAB_TITLE=" + title);
                // The page's own title replaces the banner title set above.
                mtvTitle.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // The bar is hidden at 100 and shown with the current value for anything below.
                if (progress == 100) {
                    mPbWebview.setVisibility(View.GONE);
                } else {
                    mPbWebview.setVisibility(View.VISIBLE);
                    mPbWebview.setProgress(progress);
                }
            }
        };
        if (webview instanceof WebView) {
            VdsAgent.setWebChromeClient((WebView) webview, webChromeClient);
        } else {
            webview.setWebChromeClient(webChromeClient);
        }
        // Settings are configured before any URL is loaded.
        WebSettingsUtil.configure(webview.getSettings());
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // check if this is a url we reject (return true to reject, false to accept)
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }

                // Handle phone call requests
                if (url.startsWith("tel:")) {
                    try {
                        LogUtil.log(logTag, "loading in dialer");
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.log(logTag, "Error dialing " + url + ": " + e.toString());
                    }
                } else if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:") || url.startsWith("geo:0,0?q=") || url.startsWith("maps:")) {
                    // sms, mailto, geo and maps links are handed to another app with ACTION_VIEW;
                    // if no app handles them, the error is only logged.
                    try {
                        LogUtil.log(logTag, "loading in external app");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.log(logTag, "Error opening external app " + url + ": " + e.toString());
                    }
                }
                // Every non-http URL is consumed here, including unknown schemes, which then do
                // nothing.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();	//证书校验失败时不加载页面
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The booking bar becomes visible only after a page has finished loading.
                llBottom.setVisibility(View.VISIBLE);
            }
        });

        if (webview instanceof View) {
            VdsAgent.loadUrl(webview, url);
        } else
            webview.loadUrl(url);
        // Logs the page URL without the app token.
        LogUtil.log("url", banner.getUrlValue() + "?id=" + id);
        webview.addJavascriptInterface(new JsBridge(), "test");
    }

    class JsBridge {
        @JavascriptInterface
        public void getBuyType(String params) {
            Map<String, Object> item = JsonUtils.parseMap(params);
            LogUtil.log("item", item.toString());
            // JSON numbers come back as Double, so they are unboxed as double and then narrowed,
            // e.g. {"buyType":1} gives 1.0 and then 1; a missing key throws while unboxing.
            buyType = (int) ((double) item.get("buyType"));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // buyType 1 labels the button "首次体验"; any other value labels it "立即预约".
                    if (buyType == 1) {
                        setTextSafe(tvNext, "首次体验");
                    } else {
                        setTextSafe(tvNext, "立即预约");
                    }
                }
            });
        }

        @JavascriptInterface
        public void serviceType(String params) {
            Map<String, Object> item = JsonUtils.parseMap(params);
            LogUtil.log("item", item.toString());
            // This local id shadows the activity's banner id and is the one sent to the next
            // screen.
            int id = (int) ((double) item.get("id"));
            int chooseType = (int) ((double) item.get("chooseType"));
            int serveGrad = (int) ((double) item.get("serveGrad"));
            Intent intent = new Intent();
            // Routing: buyType 1 always opens the form selector (request 1101). Otherwise
            // serveGrad 3 opens daily cleaning (1105), and any other grade opens the form selector
            // (1101).
            if (buyType == 1) {
                intent.setClass(context, StewardAddOrderSelectFormActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("serveGrad", serveGrad);
                intent.putExtra("chooseType", chooseType);
                startActivityForResult(intent, 1101);
            } else {
                if (serveGrad == 3) {
                    intent.setClass(context, StewardAddOrderDailyCleaningActivity.class);
                    intent.putExtra("id", id);
                    startActivityForResult(intent, 1105);
                } else {
                    intent.setClass(context, StewardAddOrderSelectFormActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("serveGrad", serveGrad);
                    intent.putExtra("chooseType", chooseType);
                    startActivityForResult(intent, 1101);
                }
            }
        }

        @JavascriptInterface
        public void couponAction() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The popup is shown only for a non-empty list whose first element is not
                    // null.
                    if (coupons != null && coupons.size() > 0 && coupons.get(0) != null) {
                        couponPopup = new CouponPopupWindow(context, coupons);
                        if (couponPopup instanceof PopupWindow) {
                            VdsAgent.showAtLocation((PopupWindow) couponPopup, rlAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            couponPopup.showAtLocation(rlAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    } else {
                        showToast("亲，没有可以领取的优惠券了哦~");
                    }
                }
            });
        }

        @JavascriptInterface
        public void shareAction(String str) {
            // The share title and text come from the banner title, the link is the banner's share
            // URL with the id, and str is passed through unchanged.
            requestShare(
                    (Activity) context,
                    "示例应用"+ title,
                    title + "详情介绍",
                    banner.getShareurl() + "?id=" + id,
                    str);
        }
    }

    @OnClick({R.id.llKefu, R.id.tvNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llKefu:
                // The analytics event key includes the service id, so each service is counted
                // separately.
                AnalyticsHelper.sendEventAsync("toStewardKefu" + id, title + "点击客服");
                requestCallPhone("");
                break;
            case R.id.tvNext:
                AnalyticsHelper.sendEventAsync("toStewardAddOrder" + id, title + "点击预约");
                Intent intent = new Intent(context, StewardAddOrderActivity.class);
                intent.putExtra("id", id);
                // Forms are attached only when non-empty and the combo only once chosen, so the
                // booking screen can tell whether either was picked.
                if (addOrderForms != null && addOrderForms.size() > 0) {
                    intent.putExtra("froms", (Serializable) addOrderForms);
                }
                if (selectedCombo != null)
                    intent.putExtra("selectCombo", selectedCombo);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routing is on resultCode: 1101 stores the returned forms and 1105 the chosen combo, so
        // the child screens must finish with those codes.
        if (data != null) {
            Bundle bundle = data.getExtras();
            switch (resultCode) {
                case 1101:
                    addOrderForms = (List<StewardAddOrderFrom>) bundle.getSerializable("froms");
                    break;
                case 1105:
                    selectedCombo = (StewardAddOrderFrom.ChildrenBeanX.ChildrenBean) bundle.getSerializable("item");
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key walks the WebView history before the default handling closes the
        // screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so no Coupon event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
