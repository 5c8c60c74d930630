/*
 * Shows the withdrawal explanation page from a fixed web address in a WebView, under a title bar
 * whose left button closes the screen. onCreate binds the views, sets up the title bar, applies
 * the shared WebView settings, then loads the page. Last it installs a client that opens followed
 * links in the same view.
 */
package com.caldeno.mama.activity.account;

import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyTitleView;

public class AccountApplyForDetailActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    @BindView(R.id.top_title)
    MyTitleView myTitleView;
    @BindView(R.id.webview)
    WebView webview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_applyfor_detail);
        ButterKnife.bind(this);
        initView();
        initData();
        // Settings are applied before loadUrl so the first page already loads with them.
        WebSettingsUtil.configure(webview.getSettings());
        webview.loadUrl("http://webshare.example/terms/workpayday");
        webview.setWebViewClient(new WebClient());
    }

    @Override
    protected void initView() {
        myTitleView.setTitle("转出说明");
        myTitleView.setLeftBackGround(R.drawable.red_back);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {
        myTitleView.setLeftBtnListener(this);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    // Keeps every followed link inside this WebView
    private class WebClient extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Loading the link here and returning true stops the system from handing it to another
            // app.
            return true;
        }
    }
}
