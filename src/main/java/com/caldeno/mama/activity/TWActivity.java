/*
 * Shows an HTML fragment passed in the "url" extra inside a WebView, with a back button that
 * closes the screen. When "type" is "skill" the fragment is loaded unchanged under a fixed title.
 * Otherwise a head block is put in front of it, with viewport and format-detection meta tags and a
 * style that makes images full-width blocks. initView finds the header views and initData attaches
 * the back handler, so they must run in that order.
 */
package com.caldeno.mama.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.WebSettingsUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class TWActivity extends BaseActivity {

  private final String logTag = TWActivity.class.getSimpleName();
  private Context context;

  final String mimeType = "text/html";
  final String encoding = "UTF-8";
  private WebView webView;
  private String content;
  String title;
  private String type;
  ImageView backButton;
  TextView titleView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tw);
    // initView must come first, because initData sets a listener on the backButton that initView
    // finds.
    initView();
    initData();
    context = this;
    this.webView = (WebView) this.findViewById(R.id.webview);
    WebSettingsUtil.configure(webView.getSettings());
    // The extra holds markup, not an address; it is handed to loadDataWithBaseURL as page content.
    this.content = getIntent().getStringExtra("url");
    type = getIntent().getStringExtra("type");
    LogUtil.log("title:" + title);
    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    webView.requestFocus();
    String css = "<head><meta name='viewport' content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>" +
      "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>" +
      "<meta charset='utf-8'>" +
      "<meta name='apple-mobile-web-app-capable' content='yes'>" +
      "<meta name='apple-touch-fullscreen' content='yes'>" +
      "<meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
      "<meta name='format-detection' content='telephone=no'>" +
      "<meta name='format-detection' content='address=no'>" + "<style type='text/css'>" + "img" + "{"
      + "display: block;" + "margin: 10px 0;" + "data-height:435; " + "width: 100%;" + "}"
      + "</style>" + "</head>";
    // equals is called on type, so the launching intent must supply "type" or this throws
    // NullPointerException.
    if(type.equals("skill")){
      setTextSafe(titleView,"服务内容");
      // Loaded without the head block and with a null base URL.
      webView.loadDataWithBaseURL(null, content, mimeType, "utf-8", null);
    }
    else {
      // The head is simply put in front, for example "<p>x</p>" becomes "<head>…</head><p>x</p>".
      String html = css + content;
      webView.loadDataWithBaseURL(null, html, mimeType, "utf-8", null);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onHandleMessage(Message msg) {

  }

  @Override
  protected void initView() {
    backButton=(ImageView)findViewById(R.id.iv_back);
    titleView=(TextView)findViewById(R.id.tv_title);
  }

  @Override
  protected void initData() {
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      @Instrumented
      public void onClick(View view) {
        // VdsAgent records the click before the screen finishes.
        VdsAgent.onClick(this, view);
        finish();
      }
    });

  }
}
