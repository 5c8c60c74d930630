/*
 * Shows a shareable web page. launch packs the address, title, description and image into extras.
 * onCreate adds a "source=app" parameter for loading, and initView wires the title bar, progress
 * bar, scheme routing and a JavaScript bridge. The share button sends the original address without
 * the added parameter, together with the other extras. The bridge method Hlsdetail reads nurseId
 * and job from a JSON string sent by the page and opens NurseDetail1Activity. The hardware Back
 * key steps through the WebView history before leaving.
 */
package com.caldeno.mama.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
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
import com.caldeno.mama.activity.home.NurseDetail1Activity;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

public class WebViewShareActivity extends BaseActivity {

    @BindView(R.id.mPbWebview)
    ProgressBar mPbWebview;
    @BindView(R.id.webview)
    WebView webview;
    private String logTag = "WebViewShareActivity";
    private Context context;
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    private Intent intent;
    /**
     * Address actually loaded; it can differ from shareUrl by the added source parameter.
     */
    private String url;
    private String shareTitle;
    private String shareImage;
    private String shareDesc;
    /**
     * Unmodified "url" extra, used for sharing.
     */
    private String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        context = this;
        intent = this.getIntent();
        // The extra must be present, because contains on the next line would throw on null.
        shareUrl = intent.getStringExtra("url");
        LogUtil.log("shareUrl",shareUrl);
        url = shareUrl.contains("?")?shareUrl+"&source=app":shareUrl;
        LogUtil.log("url",url);
        shareTitle = intent.getStringExtra("title");
        shareImage = intent.getStringExtra("image");
        // The key "desr" matches the one written by launch.
        shareDesc = intent.getStringExtra("desr");
        // Must run after the extras are read, because initView loads url and its share listener
        // uses the share fields.
        initView();
    }

    @Override
    protected void initView() {
        // ButterKnife has already bound this field; this looks up the same view again.
        topTitle = (MyTitleView) findViewById(R.id.top_title);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
          @Override
          public void onLeftClick() {
            // Back steps through the page history first and only closes the screen when there is
            // none.
            if (WebViewShareActivity.this.webview.canGoBack()) {
              WebViewShareActivity.this.webview.goBack();
            } else {
              finish();
            }
          }
        });
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setRightButtonVisibility(View.VISIBLE);
        topTitle.setRightImageResource(R.drawable.share_write);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
          @Override
          public void onRightClick() {
            // context is this activity, set in onCreate, so the cast holds.
            requestShare((Activity) context,shareTitle,shareDesc,shareUrl,shareImage);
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
                // The "title" extra always wins over the page title when it is not empty.
                if (!StringUtils.isEmpty(shareTitle))
                    topTitle.setTitle(shareTitle);
                else
                    topTitle.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //加载进度
                if (newProgress == 100) {
                    // At 100 the bar is hidden; any other value shows it at that progress.
                    mPbWebview.setVisibility(View.GONE);//加载完成
                } else {
                    mPbWebview.setVisibility(View.VISIBLE);
                    mPbWebview.setProgress(newProgress);//设置进度值
                }

            }
        };

        if (!(webview instanceof WebView)){
            webview.setWebChromeClient(chromeClient);
        }else {
            VdsAgent.setWebChromeClient((WebView) webview, chromeClient);
        }
        WebSettingsUtil.configure(webview.getSettings());
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = false;
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    result = false;
                } else if (url.startsWith("tel:")) {
                    try {
                        LogUtil.log(logTag, "loading in dialer");
                        // Set before startActivity, so the link is kept out of the WebView even
                        // when no app handles it and the error is only logged.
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
                // Any certificate error cancels the load.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

        });
        if (!(webview instanceof View)){
            webview.loadUrl(url);
        }else {
            VdsAgent.loadUrl((View) webview, url);
        }
        LogUtil.log("url",url);
        // Page JavaScript reaches Hlsdetail through the object named "test".
        webview.addJavascriptInterface(new NurseDetailBridge(), "test");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only consumes Back while there is history; otherwise the default handling closes the
        // screen.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All activity results are also passed on to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * required; callers need no Activity of their own.
     */
    public static void launch(String url,String title,String desr,String image){
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, WebViewShareActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        intent.putExtra("desr",desr);
        intent.putExtra("image",image);
        context.startActivity(intent);
    }
    class NurseDetailBridge {
        @JavascriptInterface
        public void Hlsdetail(String params){
            // params must be a JSON object holding "nurseId" and "job"; if either key is missing,
            // toString on null throws.
            Map map = JsonUtils.parseMap(params);
            LogUtil.log("item",map.toString());
            String nurseIdText = map.get("nurseId").toString();
            String job = map.get("job").toString();
            // Everything from the first dot is dropped, so "12.0" becomes "12" before parseInt;
            // other non-numeric text makes parseInt throw.
            if(nurseIdText.contains(".")) nurseIdText = nurseIdText.substring(0,nurseIdText.indexOf("."));
            int nurseId = Integer.parseInt(nurseIdText);
            LogUtil.log(nurseId + job);
            // The last four arguments are always passed as empty strings.
            NurseDetail1Activity.launch(nurseId,job,"","","","");
        }
    }
}
