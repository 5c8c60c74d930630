/*
 * Shows a web page inside the app, with a title bar holding back and share buttons and an optional
 * bottom action button. onCreate reads the launch intent's "job" and "job2" extras to choose the
 * page address, title, share text and image, then loads the page. The share button later uses
 * those same fields. Taps on in-page goods links are caught and opened as a native goods detail
 * screen. The bottom button reuses the launch intent, so its extras travel on to the next screen.
 */
package com.caldeno.mama.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingGoodsDetailsActivity;
import com.caldeno.mama.activity.home.NurseList1Activity;
import com.caldeno.mama.activity.shoppingmall.StoreOrderAssistantAcitvity;
import com.caldeno.mama.bean.ShopStoreBase;
import com.caldeno.mama.bean.ShoppingRecommend;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.umeng.socialize.UMShareAPI;

public class NewHomeWebViewActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {

    private WebView webView;
    private TextView bottomView;
    MyTitleView titleView;
    /**
     * job and job2 choose both the page mode in onCreate and the target of the bottom button;
     * either may be null when the extra is absent, which the equals calls tolerate.
     */
    private String job;
    private String job2;
    private Context context;
    /**
     * Kept so the bottom button can retarget and forward the launch intent with all its original
     * extras.
     */
    private Intent intent;
    private ShopStoreBase store;
    /**
     * Share fields set per mode in onCreate and passed unchanged to requestShare; image stays null
     * in the "recommend" mode and is empty in the "detail" mode.
     */
    private String title;
    private String shareContent;
    private String url;
    private String image;
    private ShoppingRecommend recommend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.homewebview_activity);
        context = this;
        intent = getIntent();
        webView = (WebView) findViewById(R.id.webview);
        bottomView = (TextView) findViewById(R.id.bottom);
        titleView = (MyTitleView) findViewById(R.id.top_title);
        job = intent.getStringExtra("job");
        job2 = intent.getStringExtra("job2");
        store = (ShopStoreBase) intent.getSerializableExtra("store");
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.VISIBLE);
        titleView.setRightImageResource(R.drawable.share_write);
        titleView.setRightBtnListener(this);

        // Order matters: "detail" in either extra wins over "recommend" or "comment" in job, and
        // any other or missing job falls through to the generic service page with a visible
        // button.
        if ("detail".equals(job) || "detail".equals(job2)) {
            bottomView.setVisibility(View.VISIBLE);
            url = "http://careapp.example/mobile/webshare/yyph.html";
            title = "安心育儿陪护服务详情介绍";
            shareContent = "安心育儿可以提供孕产检陪护服务了，快来预约吧";
            image = "";
            bottomView.setText("立即预约");
        } else if ("recommend".equals(job)) {
            bottomView.setVisibility(View.GONE);
            // This mode expects a serialized "recommend" extra whose key value is the page
            // address.
            recommend = (ShoppingRecommend) intent.getSerializableExtra("recommend");
            url = recommend.getKeyValue();
            title = recommend.getTitle();
            shareContent = "安心育儿" + title + "专题活动介绍";
        } else if ("comment".equals(job)) {
            bottomView.setVisibility(View.GONE);
            url = intent.getStringExtra("url");
            title = intent.getStringExtra("title");
            image = intent.getStringExtra("image");
            shareContent = "安心育儿" + intent.getStringExtra("title");
        } else {
            bottomView.setVisibility(View.VISIBLE);
            url = intent.getStringExtra("url");
            LogUtil.log(url + "");
            // The title extra is wrapped with a prefix and a suffix here, and the share text below
            // embeds this already wrapped title.
            title = "安心育儿" + intent.getStringExtra("title") + "服务详情";
            image = intent.getStringExtra("image");
            shareContent = "安心育儿可以提供优质" + title + "服务，快来预约吧";
        }
        titleView.setTitle(title);

        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setBlockNetworkImage(false);
        // Mixed content mode can only be set from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The dialog shown here is dismissed in onPageFinished, which also runs after the
        // goods-link branch reloads the page.
        showLoadingDialog();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();

                // Example: a link ending in /appLocal/shopping/goods?id=12&from=home is cut after
                // the first '?' into "id=12" and "from=home". Only the pair keyed "id" is kept,
                // giving goodId "12" and a detail screen for 12. With no id value, no screen
                // opens.
                if (url.contains("/appLocal/shopping/goods?id=")) {
                    String substring = url.substring(url.indexOf("?") + 1);
                    String[] split = substring.split("&");
                    String goodId = "";
                    for (int i = 0; i < split.length; i++) {
                        String pair = split[i];
                        String key = pair.substring(0, pair.indexOf("="));
                        if (key.equals("id")) {

                            goodId = pair.substring(pair.indexOf("=") + 1);
                        }
                    }
                    if (!StringUtils.isEmpty(goodId)) {
                        OptimizingGoodsDetailsActivity.startGoodsDetail(Integer.parseInt(goodId));
                    }

                    // The page itself stays on the original address
                    view.loadUrl(NewHomeWebViewActivity.this.url);

                    // True tells the WebView this navigation was handled, so it never follows the
                    // goods link itself; false below lets every other link load normally.
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoadingDialog();
                super.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);

        // The branches split onCreate's check: a "detail" job forwards the launch intent unchanged
        // to the order screen, and a "detail" job2 also adds the store. Every other mode opens the
        // nurse list with job copied on.
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("detail".equals(job)) {
                    AnalyticsHelper.sendEventAsync("serviceDetailVC_Ljyy_yyphVC", "服务详情点击“立即预约”事件");
                    intent.setClass(context, StoreOrderAssistantAcitvity.class);
                    startActivity(intent);
                } else if ("detail".equals(job2)) {
                    AnalyticsHelper.sendEventAsync("yyphVC_Qryy_payVC", "预约陪护页面点击“确认预约”事件");
                    intent.setClass(context, StoreOrderAssistantAcitvity.class);
                    intent.putExtra("store", store);
                    startActivity(intent);
                } else {
                    intent.setClass(context, NurseList1Activity.class);
                    intent.putExtra("job", job);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Every pause reloads the current page, so the screen shows a fresh copy when it returns.
        webView.reload();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLeftClick() {
        // Walks the page history first and closes the activity only when no earlier page remains;
        // onKeyDown gives the hardware back key the same behaviour.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onRightClick() {
        // context is this activity, so the cast always holds.
        requestShare((Activity) context, title, shareContent, url, image);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is also forwarded to UMShareAPI so the share SDK can complete flows that
        // returned through another screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
