package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Stand-in for JsBridge's BridgeWebView: a WebView whose page can call
 * window.WebViewJavascriptBridge.send(data, callbackName); the default handler takes the message and
 * its answer is passed to the page's function named callbackName, if any.
 */
public class BridgeWebView extends WebView {
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "WebViewJavascriptBridge");
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    private class Bridge {
        @JavascriptInterface
        public void send(String data, final String callbackName) {
            final CallBackFunction reply = new CallBackFunction() {
                @Override
                public void onCallBack(final String answer) {
                    if (callbackName == null || callbackName.isEmpty()) {
                        return;
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            evaluateJavascript("window[" + JSONObject.quote(callbackName) + "]("
                                    + JSONObject.quote(answer) + ")", null);
                        }
                    });
                }
            };
            post(new Runnable() {
                @Override
                public void run() {
                    defaultHandler.handler(data, reply);
                }
            });
        }
    }
}
