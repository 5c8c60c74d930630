/*
 * Shows a web page inside a fragment with a title bar above it. onCreateView inflates and binds
 * the views, then initWebView builds a default URL from stored preferences when none is set,
 * configures the settings, shows a loading indicator and loads the page. A chrome client copies
 * the first page title it receives into the title bar. A view client keeps link clicks inside the
 * WebView and hides the loading indicator when a page finishes. Back navigation walks the WebView
 * history, either from the back icon or from goBackIfPossible called by the host.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.umeng.socialize.UMShareAPI;

public class WebViewFragment extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;
    private Context context;
    private String url;
    /**
     * Cleared after the first onReceivedTitle, so pages opened later in the same WebView leave the
     * title unchanged.
     */
    private boolean titlePending = true;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.webview)
    WebView webview;
    private View rootView;
    private int sourceType;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toolsbackwebview, container, false);
        // Binding has to come before initWebView and the click listener, because both use the
        // bound view fields.
        unbinder = ButterKnife.bind(this, rootView);
        context = getActivity();
        initWebView();
        iv_back.setOnClickListener(this);
        return rootView;
    }

    private void initWebView() {
        // With no URL set, a default is built from the saved city and app token, and each
        // preference has its own fallback when its key is missing.
        if (StringUtils.isEmpty(url)) {
            url = "https://app.example/mobile/appointment2.html?cityer2code=" + MyApplication.prefs.getString("city", "杭州市") +
                    "&appToken=" + MyApplication.prefs.getString("appToken", "1");
        }
        LogUtil.log(url);
        WebSettingsUtil.configure(webview.getSettings());
        showLoading();
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.log("ANDROID_LAB_TITLE=" + title);
                //只显示第一次收到的标题
                if (titlePending) {
                    tv_title.setText(title);
                    titlePending = false;
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same view and returning true keeps navigation inside
                // the fragment and adds an entry to the history that back uses.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs for every finished page, so the indicator is hidden after the first
                // load that completes.
                dismissLoadingDialog();
                super.onPageFinished(view, url);
            }
        });
        webview.loadUrl(url);
    }

    public boolean goBackIfPossible() {
        // The result is true only when a history entry existed and goBack ran, so on false the
        // host can apply its own back handling.
        boolean canGoBack = false;
        if (webview.canGoBack()) {
            webview.goBack();
            canGoBack = true;
        }
        return canGoBack;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // On the first page there is no history, so the back icon does nothing.
                if (webview.canGoBack())
                    webview.goBack();//后退
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // The current page is reloaded each time the fragment pauses.
        webview.reload();
        super.onPause();
        if (sourceType == 1) {
            AnalyticsHelper.sendPageViewAsync("ksyyVC", "快速预约页面");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on to the share SDK so that shares started from this
        // fragment receive their results.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void handleMessage2(Message msg) {

    }
}
