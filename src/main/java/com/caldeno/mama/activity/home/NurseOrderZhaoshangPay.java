/*
 * Shows the bank payment web page in a BridgeWebView and reports the outcome to the activity that
 * started it. onCreate binds the views first; initWebView then reads the "url" and "payOrder"
 * extras, exposes CmbJsBridge to the page as CMBMerchantJSBridge, clears cookies and loads the
 * URL. The page's status callback and a completion URL each become a message code, and
 * onHandleMessage maps that code to RESULT_OK with a boolean "status" extra before finishing.
 */
package com.caldeno.mama.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cmb.pb.util.CMBKeyboardFunc;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.PayOrder;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.util.Map;

/**
 * 招商支付
 */

public class NurseOrderZhaoshangPay extends BaseActivity implements MyTitleView.LeftBtnListener {
    /**
     * Static, so it holds the view of the most recently created instance; the URL handler below
     * uses this field rather than its view argument.
     */
    private static BridgeWebView webView;

    private Intent intent;
    private String payUrl;

    private Context context;
    private PayOrder payOrder;
    private String payType = "";
    CmbJsBridge cmbBridge;
    MyTitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaoshangpay);
        context = this;
        // initView must run before initWebView, which configures the WebView that initView binds.
        initView();
        initData();
        intent = getIntent();
        initWebView();

    }


    private void initWebView() {
        intent = getIntent();
        payUrl = intent.getStringExtra("url");
        payOrder = (PayOrder) intent.getSerializableExtra("payOrder");
        // A missing payOrder extra makes this line throw, because the type is read straight away.
        payType = payOrder.getType();
        webView.setDefaultHandler(new DefaultHandler());
        WebSettingsUtil.configure(webView.getSettings());

        cmbBridge = new CmbJsBridge();
        webView.addJavascriptInterface(cmbBridge, "CMBMerchantJSBridge");
        // Cookies are cleared before the load, so the bank page starts without cookies from
        // earlier sessions.
        clearCookiesAndLoad();

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs the bank keyboard helper handles are consumed by returning true. Others
                // fall through to the default, which lets the WebView load them; a URL containing
                // "location/zhaoShanPakOk" also sends code 10031, which finishes with status true.
                boolean result = true;
                final CMBKeyboardFunc obj = new CMBKeyboardFunc(NurseOrderZhaoshangPay.this);
                if (!obj.HandleUrlCall(webView, url)) {
                    if (url.contains("location/zhaoShanPakOk")) {
                        handler.obtainMessage(10031).sendToTarget();
                    }
                    result = super.shouldOverrideUrlLoading(view, url);
                }
                return result;
            }

        });

    }


    @Override
    protected void initView() {
        webView = (BridgeWebView) findViewById(R.id.webview);
        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setTitle("一网通支付");
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.GONE);
    }

    /**
     * All three codes finish with RESULT_OK and differ only in the "status" extra, which
     * NurseOrderPay1 passes on to its own caller.
     */
    @Override
    protected void onHandleMessage(Message msg) {
        Intent intent;
        switch (msg.what) {
            case 10021://招商支付成功
                intent = new Intent();
                intent.putExtra("status", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 10022://招商支付失败
                intent = new Intent();
                intent.putExtra("status", false);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 10031:
                intent = new Intent();
                intent.putExtra("status", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    class CmbJsBridge {
        /**
         * Last status received; it starts at "0" and is overwritten by each callback that carries
         * pay_status.
         */
        private String payStatus = "0";
        private Handler handler;

        public CmbJsBridge() {
            handler = new Handler();
        }

        @JavascriptInterface
        public void initCmbSignNetPay(final String result) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Empty results and JSON without pay_status send nothing, and any parse or
                        // cast error is only printed, so the page stays open; for example,
                        // {"pay_status":"2"} sends 10031 and {"pay_status":"1"} sends 10022.
                        if (!StringUtils.isEmpty(result)) {
                            Map map = JsonUtils.parseMap(
                                    result);
                            if (map.containsKey("pay_status")) {
                                payStatus = (String) map.get("pay_status");
                                // The bank's pay_status "2" is a finished payment; "0" (paying)
                                // and "1" (failed) go back as a failed payment.
                                Message msg = NurseOrderZhaoshangPay.this.handler.obtainMessage("2".equals(payStatus) ? 10031 : 10022);
                                msg.obj = payStatus;
                                msg.sendToTarget();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {

    }


    @SuppressWarnings("deprecation")
    private void clearCookiesAndLoad() {
        // Errors while clearing cookies are ignored, so the page still loads.
        try {
            CookieSyncManager.createInstance(getApplicationContext());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {

        }

        webView.loadUrl(payUrl);
    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
