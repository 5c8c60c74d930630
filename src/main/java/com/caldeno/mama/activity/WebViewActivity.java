/*
 * Opens a web page in a WebView under a title bar with back and share buttons, and a progress bar
 * while it loads. onCreate builds the URL from the "url" extra, adding an app token for certain
 * paths. It then wires the title bar, a chrome client for title and progress, and a WebView client
 * that routes each scheme. Last it loads the page, starts a five-second timer that calls
 * hideLoading, and exposes a JavaScript bridge. onDestroy cancels that timer. The bridge's
 * successExchange either posts a Coupon event and closes, when opened with "isFromWel", or starts
 * AddOrderSelectCouponActivity.
 */
package com.caldeno.mama.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.coupon.AddOrderSelectCouponActivity;
import com.caldeno.mama.bean.Coupon;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.mPbWebview)
    ProgressBar mPbWebview;
    private String logTag = "LOG_TAG";
    private Intent intent;
    private WebView webView;
    private Context context;
    private MyTitleView titleBar;
    private String title;
    /**
     * Comes from the "isFromWel" extra, default false, and decides which branch successExchange
     * takes.
     */
    private boolean fromWelcome;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.webview_activity);
        ButterKnife.bind(this);
        this.intent = this.getIntent();
        context = this;
        String url = intent.getStringExtra("url");
        // The token is joined with "&", so these addresses are expected to already have a query.
        // For example "…/app/duiBa/autologin?x=1" becomes "…?x=1&appToken=…", with an empty token
        // when none is stored.
        if(url != null && (url.contains("app/duiBa/autologin") || url.contains("app/duiBa/userScoreQuery"))) {
            url += "&appToken=" + MyApplication.prefs.getString("appToken","");
        }
        if (url != null) {
            // For this path the token from MyApplication.getAppToken() is joined with "?".
            if(url.contains("VIP/index.html"))
                url += "?appToken=" + MyApplication.getAppToken();
        }
        LogUtil.log(url);
        title = intent.getStringExtra("title");
        fromWelcome = intent.getBooleanExtra("isFromWel", false);
        webView = (WebView) this.findViewById(R.id.webview);
        /**
         * 标题
         */
        titleBar = (MyTitleView) findViewById(R.id.top_title);
        titleBar.setVisibility(View.VISIBLE);
        /**
         * 返回事件、显示
         */
        titleBar.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                // Back steps through the WebView history first and only closes the screen when
                // there is none left.
                if (WebViewActivity.this.webView.canGoBack()) {
                    WebViewActivity.this.webView.goBack();
                } else {
                    finish();
                }
            }
        });
        titleBar.setLeftButtonVisibility(View.VISIBLE);
        titleBar.setLeftBackGround(R.drawable.red_back);
      titleBar.setRightButtonVisibility(View.VISIBLE);
      titleBar.setRightImageResource(R.drawable.share_write);
      // A final copy is needed for the anonymous listener because url was reassigned above; the
      // share uses the URL with any token added.
      final String currentUrl = url;
      titleBar.setRightBtnListener(new MyTitleView.RightBtnListener() {
        @Override
        public void onRightClick() {
          // The title extra is used as both share title and description, with an empty image.
          requestShare(WebViewActivity.this,title,title,currentUrl,"");
        }
      });

        /**
         * 标题层事件设置
         */
        final WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.log("ANDROID_LAB_TITLE=" + title);
                // A non-empty "title" extra always wins over the page's own title.
                if (!StringUtils.isEmpty(WebViewActivity.this.title))
                    titleBar.setTitle(WebViewActivity.this.title);
                else
                    titleBar.setTitle(title);
            }

          @Override
          public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            //加载进度
            if (newProgress == 100) {
              mPbWebview.setVisibility(View.GONE);//加载完成
            } else {
              mPbWebview.setVisibility(View.VISIBLE);
              mPbWebview.setProgress(newProgress);//设置进度值
            }

          }
        };
        if (!(webView instanceof WebView)){
            webView.setWebChromeClient(chromeClient);
        }else {
            VdsAgent.setWebChromeClient((WebView) webView, chromeClient);
        }
        WebSettingsUtil.configure(webView.getSettings());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = false;
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    result = false;
                } else if (url.startsWith("tel:")) {
                    try {
                        LogUtil.log(logTag, "loading in dialer");
                        // result is set before startActivity, so the URL stays out of the WebView
                        // even when no dialer exists and the exception is only logged.
                        result = true;
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.log(logTag, "Error dialing " + url + ": " + e.toString());
                    }
                } else if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:") || url.startsWith("geo:0,0?q=") || url.startsWith("maps:")) {
                    try {
                        LogUtil.log(logTag, "loading in external app");
                        result = true;
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.log(logTag, "Error opening external app " + url + ": " + e.toString());
                    }
                } else {
                    // other non-http schemes are swallowed, never loaded in the WebView
                    result = true;
                }

                return result;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error aborts the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        if (!(webView instanceof View)){
            webView.loadUrl(url);
        }else {
            VdsAgent.loadUrl((View) webView, url);
        }

        // java.util.Timer runs the task on its own background thread, once, 5000 ms after this
        // call.
        timer = new Timer();
        timer.schedule(timeoutTask, 5000);

        // Page JavaScript can call successExchange through the object named "test".
        webView.addJavascriptInterface(new SuccessExchangeBridge(), "test");

    }

    private Timer timer;

    private TimerTask timeoutTask = new TimerTask() {
        @Override
        public void run() {
            hideLoading();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the task if it has not fired yet; both fields are then nulled.
        timer.cancel();
        timer = null;
        timeoutTask = null;
    }

    @Override
    protected void initView() {


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also forwarded to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Its methods are called from page JavaScript on a thread owned by the WebView, not on the
     * main thread.
     */
    class SuccessExchangeBridge {
        @JavascriptInterface
        public void successExchange() {

            if (fromWelcome) {
                EventBus.getDefault().post(new Coupon());
                WebViewActivity.this.finish();
            } else {

                AddOrderSelectCouponActivity.start(null, null, "normal");

            }

        }
    }

}
