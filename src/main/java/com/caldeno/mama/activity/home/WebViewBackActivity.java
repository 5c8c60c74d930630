/*
 * Shows a web page in a WebView under a title bar with back, close and share buttons. onCreate
 * binds the views, styles the share icon, reads the page address and an analytics flag from the
 * launching Intent, then loads the page behind a loading dialog. Links open inside the same
 * WebView, and both the hardware back key and the back button step through its history before
 * leaving. Leaving through either button posts a UserInfos event on the default EventBus before
 * finishing.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;

public class WebViewBackActivity extends BaseActivity {
    private Context context;

    private Intent intent;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.iv_finish)
    ImageView iv_finish;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_collection)
    ImageView iv_collection;

    @BindView(R.id.webview)
    WebView webview;

    private String url;
    //为 1 时上报快速预约页面的统计事件
    private int hitType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolsbackwebview);
        context = this;
        ButterKnife.bind(this);
        // initView must run after ButterKnife.bind, since it changes iv_collection, which is only
        // set by the binding.
        initView();

        intent = getIntent();
        hitType = intent.getIntExtra("hitType", 0);
        url = intent.getStringExtra("url");
        // With no address passed, a built-in booking page is used, with the saved city and app
        // token added as query parameters.
        if (StringUtils.isEmpty(url))
            url = "https://app.example/mobile/appointment2.html?cityer2code=" + MyApplication.prefs.getString("city", "杭州市") + "&appToken=" + MyApplication.prefs.getString("appToken", "1");
        LogUtil.log(url);

        WebSettings webSettings = webview.getSettings();
        WebSettingsUtil.configure(webSettings);
        showLoadingDialog();
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.log("ANDROID_LAB_TITLE=" + title);
                // Only the first title received is shown, so the bar keeps the first page's title
                // while the user navigates to other pages.
                if (titlePending) {
                    tv_title.setText(title);
                    titlePending = false;
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the address here and returning true keeps every link inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs for every page that finishes, not just the first one.
                dismissLoadingDialog();
                super.onPageFinished(view, url);
            }

        });
        webview.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes back in WebView history first and only closes the screen when there is
        // no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts true and is cleared by the first onReceivedTitle call.
     */
    private boolean titlePending = true;

    @OnClick({R.id.iv_back, R.id.iv_collection, R.id.iv_finish})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (webview.canGoBack()){
                    webview.goBack();
                }else {
                    // Posted only when the screen is closing, so any subscribers hear about it
                    // once per exit.
                    EventBus.getDefault().post(new UserInfos());
                    finish();
                }
                break;
            case R.id.iv_finish:
                EventBus.getDefault().post(new UserInfos());
                finish();
                break;
            case R.id.iv_collection:
                // The url field still holds the first loaded address, because links followed later
                // do not update it, so that first page is what gets shared.
                requestShare(this, "示例家政护理师快速预约", "您只需告诉我们您的需求，我们将竭诚为您服务", url, "");
                if (hitType == 1)
                    AnalyticsHelper.sendEventAsync("ksyyVC_Share_shareView", "快速预约页面点击“分享”事件");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // The page reloads every time the screen pauses, for example when another screen opens on
        // top of it.
        webview.reload();
        super.onPause();
        // The page view is reported on pause, and only when the screen was opened with hitType 1.
        if (hitType == 1)
            AnalyticsHelper.sendPageViewAsync("ksyyVC", "快速预约页面");
    }

    @Override
    protected void initView() {
        iv_collection.setImageResource(R.drawable.share_write);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv_collection.getLayoutParams();
        // Gives the share icon 10 dp margins above and below, converted to pixels for the current
        // screen.
        lp.topMargin = dp2px(context, 10);
        lp.bottomMargin = dp2px(context, 10);
        iv_collection.setLayoutParams(lp);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from screens opened for sharing on to the share library.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }
}
