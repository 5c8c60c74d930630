/*
 * Shows a community web page in a WebView under a custom title bar. onCreate reads the intent
 * extras and appends the app token and a platform marker to the given URL. It then configures the
 * WebView and starts loading while a loading dialog is visible. The chrome client copies each page
 * title into the title bar, and the view client keeps every followed link inside this WebView and
 * closes the dialog when a page finishes.
 */
package com.caldeno.mama.activity.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyTitleView;

public class CommunityWebViewActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    public String url;
    private Integer type;
    private Context context;
    private Intent intent;
    private int hitType;
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        context = this;
        // Binding must follow setContentView, because initView and the WebView setup below use the
        // bound fields.
        ButterKnife.bind(this);

        intent = getIntent();
        // Both extras default to 0 when absent, so the page-view event in onPause is only sent for
        // callers that pass hitType 1.
        hitType = intent.getIntExtra("hitType", 0);
        type = intent.getIntExtra("type", 0);
        // The query starts with "?", so the "url" extra is expected to carry no query of its own;
        // an absent extra concatenates as the text "null".
        url = intent.getStringExtra("url") + "?appToken=" + MyApplication.getAppToken() + "&fromSystem=android";
        LogUtil.log("communityUrl---", url);
        LogUtil.log(url);
        initView();

        WebSettingsUtil.configure(webview.getSettings());
        showLoadingDialog();

        webview.setWebChromeClient(
                new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        LogUtil.log("ANDROID_LAB_TITLE=" + title);
                        // Titles over 15 characters are cut to their first 15 plus "...", so a
                        // 20-character title shows 15 characters and an ellipsis.
                        if (title.length() > 15) {
                            mMyTitleView.setTitle(title.substring(0, 15) + "...");
                        } else {
                            mMyTitleView.setTitle(title);
                        }
                    }
                }
        );
        webview.setWebViewClient(
                new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Runs for every finished page, including pages reached through links,
                        // while the dialog is only shown once in onCreate.
                        dismissLoadingDialog();
                        super.onPageFinished(view, url);
                    }
                }
        );
        webview.loadUrl(url);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        webview.reload();
        super.onPause();
        if (hitType == 1) {
            AnalyticsHelper.sendPageViewAsync("requireDetailVC", "达人要求详情页面");
        }
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
    }

    @Override
    protected void onHandleMessage(Message message) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
