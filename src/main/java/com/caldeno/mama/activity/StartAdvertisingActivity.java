/*
 * Shows a web page in an in-app WebView from the "url" and "title" extras, then sends the user on
 * to the next screen. onCreate binds the views, configures the settings and shows a loading
 * dialog. It then installs a chrome client for title and progress and a view client that keeps
 * link clicks in the same WebView, and loads the url. The left title button opens Main3Activity or
 * LoginActivity according to the "isLogin" preference. The back key does the same, except that a
 * first launch goes to GuideActivity; both paths finish this activity.
 */
package com.caldeno.mama.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.statusChoose.GuideActivity;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;

public class StartAdvertisingActivity extends BaseActivity {
  
  @BindView(R.id.mtvTitle) MyTitleView mtvTitle;
  @BindView(R.id.wbAdvertising) WebView wbAdvertising;
  @BindView(R.id.mPbWebview) ProgressBar mPbWebview;
  private String url;
  private String title;
  /**
   * Read once in onCreate from the "isFrist" preference, with true as the default; only the
   * back-key path consults it.
   */
  private boolean isFirstLaunch;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_startadvertising);
    ButterKnife.bind(this);
    url = getIntent().getStringExtra("url");
    title = getIntent().getStringExtra("title");
    LogUtil.log(url);
    
    WebSettings setting = wbAdvertising.getSettings();
    WebSettingsUtil.configure(setting);
    // The dialog stays up until onPageFinished dismisses it.
    showLoadingDialog();
    
    isFirstLaunch = MyApplication.prefs.getBoolean("isFrist", true);
    
    mtvTitle.setVisibility(View.VISIBLE);
    mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
      @Override
      public void onLeftClick() {   //已登录进入主页，否则进入登录页
        if (MyApplication.prefs.getBoolean("isLogin", false)) {
          launchActivity(Main3Activity.class);
        } else {
          launchActivity(LoginActivity.class);
        }
        finish();
      }
    });
    mtvTitle.setLeftButtonVisibility(View.VISIBLE);
    mtvTitle.setLeftBackGround(R.drawable.red_back);
    mtvTitle.setRightButtonVisibility(View.GONE);
    WebChromeClient webChromeClient = new WebChromeClient() {
      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        LogUtil.log("ANDROID_LAB_TITLE=" + title);
        // On every title callback, a "title" extra that StringUtils.isEmpty does not reject
        // overrides the page's own title.
        if (!StringUtils.isEmpty(StartAdvertisingActivity.this.title)) {
          mtvTitle.setTitle(StartAdvertisingActivity.this.title);
        } else {
          mtvTitle.setTitle(title);
        }
      }
  
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The bar hides at 100 and shows again for any lower value, so a later navigation shows
        // its progress again.
        if (newProgress == 100) {
          mPbWebview.setVisibility(View.GONE);
        } else {
          mPbWebview.setVisibility(View.VISIBLE);
          mPbWebview.setProgress(newProgress);
        }
      }
    };
    VdsAgent.setWebChromeClient(wbAdvertising,webChromeClient);
    wbAdvertising.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        VdsAgent.loadUrl(view, url);
        return true;
      }
  
      @Override
      public void onPageFinished(WebView view, String url) {
        dismissLoadingDialog();
        super.onPageFinished(view, url);
      }
    });
    VdsAgent.loadUrl(wbAdvertising, url);
  }
  
  @Override
  protected void initView() {
  
  }
  
  @Override
  protected void onHandleMessage(Message msg) {
  
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is consumed here: the next screen is launched, this one finishes, and false is returned
    // after the branch. Any other key gets the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {    //返回键：首次启动进入引导页，否则按登录状态跳转
      if (!isFirstLaunch) {
        if (MyApplication.prefs.getBoolean("isLogin", false)) {
          launchActivity(Main3Activity.class);
        } else {
          launchActivity(LoginActivity.class);
        }
      } else {
        launchActivity(GuideActivity.class);
      }
      finish();
    } else {
      return super.onKeyDown(keyCode, event);
    }
    return false;
  }
  
  @Override
  protected void initData() {
  
  }
}
