/*
 * Hosts a web page in a WebView and turns the page's JavaScript calls into calls on
 * CreditCallback. onCreate colours the bar from optional intent extras, registers a DuibaBridge
 * under "duiba_app", shows each finished page's title, and then loads the "url" extra. Each bridge
 * method wraps its work in a Runnable, and post runs it on the UI thread only while the static
 * creditCallback is set and the activity is not finishing. Back walks the WebView's history before
 * it closes the screen.
 */
package com.caldeno.mama.duiba;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.util.WebSettingsUtil;

/**
 * 积分商城（兑吧）页面：打开 intent 的 "url"（自动登录地址），页面通过 "duiba_app" 接口回调 creditCallback。
 */
public class CreditActivity extends Activity {

    /** Set by the opener right after startActivity; read when the page calls back. */
    public static CreditCallback creditCallback;

    /**
     * Every method runs on the UI thread and receives the WebView together with the values the
     * page sent.
     */
    public interface CreditCallback {
        void onLoginClick(WebView view, String url);

        void onShare(WebView view, String link, String thumbnail, String title, String subtitle);

        void onCopyCode(WebView view, String code);

        void onRefreshCredits(WebView view, String status);
    }

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        // Both colour extras are optional; when present they go through Color.parseColor, which
        // accepts forms such as "#RRGGBB" and throws IllegalArgumentException on text it cannot
        // read.
        String navColor = getIntent().getStringExtra("navColor");
        String titleColor = getIntent().getStringExtra("titleColor");
        View nav = findViewById(R.id.credit_nav);
        TextView title = (TextView) findViewById(R.id.credit_title);
        if (navColor != null) nav.setBackgroundColor(Color.parseColor(navColor));
        if (titleColor != null) title.setTextColor(Color.parseColor(titleColor));
        findViewById(R.id.credit_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webView = (WebView) findViewById(R.id.credit_webview);
        // The settings are applied before the bridge and the client are attached and before
        // anything loads, so the first page already runs with them.
        WebSettingsUtil.configure(webView.getSettings());
        // Exposes only DuibaBridge's @JavascriptInterface methods to the page, as the object
        // duiba_app.
        webView.addJavascriptInterface(new DuibaBridge(), "duiba_app");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar title follows every finished page, including pages reached through links
                // or goBack.
                setTitleText(view.getTitle());
            }
        });
        // Loading comes last, so the bridge and the title hook are already in place when the first
        // page runs.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void setTitleText(String text) {
        ((TextView) findViewById(R.id.credit_title)).setText(text);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history; the activity closes only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView; nothing may use it after this point.
        webView.destroy();
        super.onDestroy();
    }

    /** The page's calls arrive off the main thread; each is handed to creditCallback on it. */
    class DuibaBridge {
        @JavascriptInterface
        public void login() {
            post(new Runnable() {
                public void run() {
                    // The current URL is read here, inside the Runnable, because WebView calls
                    // have to happen on the UI thread.
                    creditCallback.onLoginClick(webView, webView.getUrl());
                }
            });
        }

        @JavascriptInterface
        public void share(final String link, final String thumbnail, final String title, final String subtitle) {
            post(new Runnable() {
                public void run() {
                    creditCallback.onShare(webView, link, thumbnail, title, subtitle);
                }
            });
        }

        @JavascriptInterface
        public void copyCode(final String code) {
            post(new Runnable() {
                public void run() {
                    // The code reaches the clipboard under the label "code" before the callback
                    // runs, so it can already be pasted when onCopyCode fires.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("code", code));
                    creditCallback.onCopyCode(webView, code);
                }
            });
        }

        @JavascriptInterface
        public void localRefresh(final String status) {
            post(new Runnable() {
                public void run() {
                    creditCallback.onRefreshCredits(webView, status);
                }
            });
        }

        /**
         * The null and isFinishing checks run when the Runnable executes, not when the page calls.
         * A callback that is cleared, or an activity that closes, in between makes the call drop
         * silently.
         */
        private void post(final Runnable r) {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (creditCallback != null && !isFinishing()) r.run();
                }
            });
        }
    }
}
