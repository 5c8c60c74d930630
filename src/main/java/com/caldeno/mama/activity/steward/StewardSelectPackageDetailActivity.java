/*
 * Shows one package's web page in a WebView, with a favourite toggle, a coupon popup and a
 * JavaScript bridge the page uses to start purchases, sharing and navigation. onCreate reads the
 * StewardIndexMeals extra and builds the page URL with the package id and app token. It then sets
 * up the title bar and WebView and requests the package's coupons into the coupons field, which
 * couponAction later reads. The collection flag is set either by the page through isCollection or
 * by the favourite response, and is mirrored in the title bar's right icon. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy; each Coupon event it receives triggers a
 * claim request.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.home.NurseDetail1Activity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Banners;
import com.caldeno.mama.bean.Coupon;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.caldeno.mama.widget.popup.CouponPopupWindow;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.converter.gson.BaseSubscriber;

public class StewardSelectPackageDetailActivity extends BaseActivity {
    /**
     * Log tag for the URL-scheme handling in shouldOverrideUrlLoading.
     */
    private String tag = "StewardSelectPackageDetailActivity";
    private Context context;
    /**
     * Full page URL including appToken; the logged copy in initView leaves the token out.
     */
    private String url;
    private StewardIndexMeals meals;
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.mPbWebview)
    ProgressBar mPbWebview;
    /**
     * "1" means collected and "0" not; stays null until the page or a favourite response sets it.
     */
    private String collection;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    private CouponPopupWindow couponPopup;
    /**
     * Empty until loadCombos succeeds, so an early couponAction shows the no-coupons toast.
     */
    private List<Coupon> coupons;

    /**
     * Builds the intent from the application instance, not an Activity, which is why the flag
     * below is needed; the item travels as the "item" extra read in onCreate.
     */
    public static void start(StewardIndexMeals item) {
        Context context = MyApplication.getInstance();
        Intent starter = new Intent(context, StewardSelectPackageDetailActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//凡是从Activity之外（如Adapter中）启动Activity时，加上此项，以便顺利启动Activity。
        starter.putExtra("item", item);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it when the soft keyboard opens over the page.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // Must be registered before Coupon events are posted, and is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        coupons = new ArrayList<>();
        context = this;
        // The "item" extra is required: without it meals is null and the URL line below throws
        // NullPointerException.
        meals = (StewardIndexMeals) getIntent().getSerializableExtra("item");
        // For example, url "page", id 12 and token T give "page?id=12&appToken=T"; a null url
        // leaves just "?id=12&appToken=T".
        url = StringUtils.nullToEmpty(meals.getUrl()) + "?id=" + meals.getId() + "&appToken=" + MyApplication.getAppToken();
        initView();
        loadCombos(Integer.valueOf(meals.getId()), "suit");
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the Coupon; it
     * claims that coupon with platform "android" and toasts the server's reply.
     */
    @Subscribe
    public void onEventMainThread(Coupon coupon) {
        NetWorks.couponGet(coupon.getId(), "android", new BaseSubscriber<String>(context) {

            @Override
            public void onNext(String message) {
                showMessage(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToast(e.getMessage());
            }

            public void showMessage(String message) {
                super.onNext(message);
                showToast(message);
            }
        });
    }

    /**
     * Fetches the coupons for this package with type "suit"; the result only replaces the coupons
     * field.
     */
    private void loadCombos(Integer id, String type) {
        NetWorks.stewardCombos(id, type, new BaseSubscriber<List<Coupon>>(context) {

            @Override
            public void onNext(List<Coupon> coupon) {
                setCoupons(coupon);
            }

            // On failure coupons keeps its earlier value and, unlike the other requests here,
            // nothing is toasted.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            public void setCoupons(List<Coupon> coupon) {
                super.onNext(coupon);
                // Replaces the list reference outright; a null response is covered by the null
                // check in couponAction.
                coupons = coupon;

            }
        });
    }

    /**
     * Back walks the WebView history first and leaves the screen only when there is none.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Initial title from the package; onReceivedTitle replaces it once the page reports its
        // own title.
        topTitle.setTitle(meals.getTitles());
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setRightButtonVisibility(View.VISIBLE);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                // The server toggles the favourite and its reply names the new state: "collection"
                // or "cancel". Any other reply changes neither the flag nor the icon.
                NetWorks.stewardSuitCollect(meals.getId(), new BaseSubscriber<String>(context) {
                    @Override
                    public void onNext(String result) {
                        onCollectResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast(e.getMessage());
                    }

                    public void onCollectResult(String result) {
                        super.onNext(result);
                        if ("collection".equals(result)) {
                            collection = "1";
                            topTitle.setRightImageResource(R.drawable.shoucang_rightselect);
                            showToast("收藏成功");
                        } else if ("cancel".equals(result)) {
                            collection = "0";
                            topTitle.setRightImageResource(R.drawable.shoucang_right);
                            showToast("取消收藏成功");
                        }
                    }

                });
            }
        });
        final WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.log("ANDROID_LAB_TITLE=" + title);
                topTitle.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar hides at 100 and otherwise stays visible, showing the current
                // percentage.
                if (newProgress == 100) {
                    mPbWebview.setVisibility(View.GONE);
                } else {
                    mPbWebview.setVisibility(View.VISIBLE);
                    mPbWebview.setProgress(newProgress);
                }
            }
        };
        // webview is declared as WebView, so for the bound view this test is false and the client
        // is installed through VdsAgent.
        if (!(webview instanceof WebView)) {
            webview.setWebChromeClient(webChromeClient);
        } else {
            VdsAgent.setWebChromeClient((WebView) webview, webChromeClient);
        }
        WebSettingsUtil.configure(webview.getSettings());
        webview.setWebViewClient(new WebViewClient() {
            // http and https return false so the WebView loads them itself. tel opens the dialer,
            // and sms, mailto, geo and maps open through ACTION_VIEW. Every other scheme returns
            // true and is not loaded. A missing handler app is only logged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 判断url，符合条件跳转手机自带应用
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                } else if (url.startsWith("tel:")) {
                    try {
                        LogUtil.log(tag, "loading in dialer");
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.log(tag, "Error dialing " + url + ": " + e.toString());
                    }
                } else if (url.startsWith("tel:") || url.startsWith("sms:") ||
                        url.startsWith("mailto:") ||
                        url.startsWith("geo:0,0?q=") ||
                        url.startsWith("maps:")) {
                    try {
                        LogUtil.log(tag, "loading in external app");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.log(tag, "Error opening external app " + url + ": "
                                + e.toString());
                    }
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Any certificate error cancels the load, so the page is not shown.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // As with the chrome client, the bound webview is a View, so the load goes through
        // VdsAgent.loadUrl.
        if (!(webview instanceof View)) {
            webview.loadUrl(url);
        } else {
            VdsAgent.loadUrl(webview, url);
        }
        LogUtil.log("url", StringUtils.nullToEmpty(meals.getUrl()) + "?id=" + meals.getId());
        // Exposes JsBridge to page scripts under the name "test". Its methods run on a WebView
        // background thread, which is why the ones that touch views post to runOnUiThread.
        webview.addJavascriptInterface(new JsBridge(), "test");
    }

    /**
     * Each method receives a JSON string from the page and parses it with JsonUtils.parseMap.
     */
    class JsBridge {
        //{\"type\":\"nurse\", \"id\":\"29\"}
        //{\"type\":\"steward\",\"id\":8,\"shareurl\":\"...\",\"url\":\"...\",\"name\":\"测试任务\"}
        @JavascriptInterface
        public void ProjectBuy(String map) {
            LogUtil.log(map);
            Map<String, Object> items;
            items = JsonUtils.parseMap(map);
            String type = (String) items.get("type");
            LogUtil.log("type", type);
            // Going through toString and Double accepts both 29 and "29"; 8.0 becomes 8, and any
            // fraction is truncated.
            int id = (int) Double.parseDouble(items.get("id").toString() + "");
            LogUtil.log("id=", id + "");
            // Only "nurse" and "steward" do anything; a missing type makes the String switch throw
            // NullPointerException.
            switch (type) {
                case "nurse":
                    NurseDetail1Activity.launch(null, "", id + "", "", "", "");
                    break;
                case "steward":
                    // Steward entries need url, shareurl and name in the JSON, since each is read
                    // with toString.
                    Banners banners = new Banners();
                    banners.setId(id);
                    banners.setUrlValue(items.get("url").toString());
                    banners.setShareurl(items.get("shareurl").toString());
                    banners.setTitle(items.get("name").toString());
                    StewardServiceDetailsActivity.start(banners);
                    break;
            }
        }

        //	{"id":id,"price":price,"type":type}
        @JavascriptInterface
        public void suitBuy(String map) {
            LogUtil.log(map);
            Map<String, Object> items;
            items = JsonUtils.parseMap(map);
            int type = (int) Double.parseDouble(items.get("type").toString() + "");
            LogUtil.log("type", type + "");
            int id = (int) Double.parseDouble(items.get("id").toString() + "");
            LogUtil.log("id=", id + "");

            // Price is parsed straight to a Double and passed with id and type to the order
            // screen.
            Double price = Double.parseDouble(items.get("price").toString());
            // The event name carries the id, e.g. id 8 gives "toStewardComboAddOrder8".
            AnalyticsHelper.sendEventAsync("toStewardComboAddOrder" + id, meals.getTitles() + "点击购买");
            StewardComboAddOrderActivity.launch(id, price, type);
        }


        @JavascriptInterface
        public void getBuy(String map) {
            Intent intent = new Intent(context, StewardComboAddOrderActivity.class);
            LogUtil.log("map", map.toString());
            Map<String, Object> items;
            items = JsonUtils.parseMap(map);
            LogUtil.log("item", items.toString());
            // Unboxing with (double) requires the parsed id to already be a Double, e.g. 8.0
            // becomes 8; price is forwarded as whatever object the parser produced.
            intent.putExtra("id", (int) ((double) items.get("id")));
            intent.putExtra("price", (Serializable) items.get("price"));
            AnalyticsHelper.sendEventAsync("toStewardComboAddOrder" + ((int) ((double) items.get("id"))), meals.getTitles() + "点击购买");
            startActivity(intent);
        }

        @JavascriptInterface
        public void couponAction() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The popup opens only for a non-empty list whose first entry is non-null.
                    if (coupons != null && coupons.size() > 0 && coupons.get(0) != null) {
                        couponPopup = new CouponPopupWindow(context, coupons);
                        if (!(couponPopup instanceof PopupWindow)) {
                            couponPopup.showAtLocation(llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            VdsAgent.showAtLocation((PopupWindow) couponPopup, llAll, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    } else {
                        showToast("亲，没有可以领取的优惠券了哦~");
                    }
                }
            });
        }

        @JavascriptInterface
        public void shareAction() {
            AnalyticsHelper.sendEventAsync("toStewardShareAction" + meals.getId(), meals.getTitles() + "点击分享");
            // Shares the package title, details and image with the URL without appToken.
            requestShare((Activity) context, "示例应用" + meals.getTitles(), meals.getDetails(),
                    StringUtils.nullToEmpty(meals.getUrl()) + "?id=" + meals.getId(), meals.getImage());
        }

        @JavascriptInterface
        public void isCollection(String value) {
            // Stored on the bridge thread and then applied on the UI thread; values other than "0"
            // and "1" leave the icon unchanged.
            collection = value;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (collection.equals("0")) {
                        topTitle.setRightImageResource(R.drawable.shoucang_right);
                    } else if (collection.equals("1")) {
                        topTitle.setRightImageResource(R.drawable.shoucang_rightselect);
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);//分享回调
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from holding and calling into this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
