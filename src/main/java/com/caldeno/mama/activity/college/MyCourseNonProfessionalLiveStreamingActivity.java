/*
 * Shows a live-streaming web page in a WebView under a title bar with a back button. onCreate
 * reads the page address from the intent, clears the WebView cookies and, for the fallback host's
 * domain, sets the app token and user id as cookies before initView loads the page. Page titles
 * replace the bar's title, links open in the same WebView, and the WebView is destroyed with the
 * activity.
 */
package com.caldeno.mama.activity.college;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyTitleView;

public class MyCourseNonProfessionalLiveStreamingActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.webview)
    WebView webview;
    private Context context;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        context = this;
        url = getIntent().getStringExtra("url");
        // A null or empty "url" extra falls back to the fixed page.
        if (StringUtils.isEmpty(url)) {
            url = "http://h.open.bralefen.com?channelid=YOUR_CHANNEL_ID";
        }
        LogUtil.log("url", url);
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // Every stored cookie is dropped, so only the two set below reach the page.
        cm.removeAllCookie();
        // Any URL outside this domain loads with no cookies; the user id is 0 when no "id"
        // preference is saved.
        if (url.contains("bralefen.com")) {
            cm.setCookie(".bralefen.com/", "h5_token=" + MyApplication.getAppToken());
            cm.setCookie(".bralefen.com/", "h5_userid=" + MyApplication.prefs.getInt("id", 0));
        }
        // Flushes the new cookies so they are stored before the page request is made.
        CookieSyncManager.getInstance().sync();
        // The page loads only now, with the cookies above in place.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webview.destroy();
    }

    @Override
    protected void initView() {
        topTitle.setTitle("直播");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        WebSettings settings = webview.getSettings();
        WebSettingsUtil.configure(settings);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.log("ANDROID_LAB_TITLE=" + title);
                // A 20-character title shows as its first 15 characters plus "...", 18 in all.
                if (title.length() > 15) {
                    topTitle.setTitle(title.substring(0, 15) + "...");
                } else {
                    topTitle.setTitle(title);
                }
            }
        });
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open in this WebView instead of leaving the app; returning true marks the
                // load as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for each page that finishes, redirects included.
                dismissLoadingDialog();
                super.onPageFinished(view, url);
            }
        };
        webview.setWebViewClient(client);
        webview.loadUrl(url);//加载url
    }

    /**
     * Left empty, since the page itself is loaded in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }
}
