/*
 * Shows a promotional page in a WebView for a ShoppingRecommend passed in the intent. start
 * launches the screen. onCreate builds the page URL, title, share text and image from the
 * recommend, then initView sets up the title bar's back and share buttons, the progress bar, the
 * web settings and a JavaScript bridge. The back key and the left title button step back through
 * WebView history before closing the screen. Pages call the bridge's shopping method with JSON to
 * open a goods detail screen.
 */
package com.caldeno.mama.activity.shoppingmall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.bean.ShoppingRecommend;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.Map;

public class ShopSpecialActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.mPbWebview)
    ProgressBar mPbWebview;
    @BindView(R.id.webview)
    WebView webview;
    private Context context;
    private Intent intent;
    private String url, imageUrl;
    private String title;
    private String shareText;
    private ShoppingRecommend recommend;

    /**
     * Launches from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK
     * is required for startActivity; the recommend travels as a Serializable extra.
     */
    public static void start(ShoppingRecommend recommend) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, ShopSpecialActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("recommend", recommend);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        // Without a "recommend" extra this is null and the next line throws, so every launch must
        // go through start or pass the extra.
        recommend = (ShoppingRecommend) intent.getSerializableExtra("recommend");
        // For example, a keyValue of "page" and an id of 7 give "page?id=7".
        url = StringUtils.nullToEmpty(recommend.getKeyValue())+"?id="+recommend.getId();
        LogUtil.log(url);
        title= recommend.getTitle();
        shareText="示例应用"+title+"专题活动介绍";
        imageUrl=recommend.getImage();

        // initView reads title, url and imageUrl, so they must be set before this call.
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key steps back through web history when possible; otherwise default handling
        // closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack(); // goBack()表示返回WebView的上一页
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initView() {
        topTitle.setTitle(title);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                if (webview.canGoBack()) {
                    webview.goBack();
                }else {
                    finish();
                }
            }
        });
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setRightButtonVisibility(View.VISIBLE);
        topTitle.setRightImageResource(R.drawable.share_write);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                // Shares the title, text, URL and image set in onCreate; page titles shown later
                // do not change the title field.
                requestShare((Activity) context, title, shareText, url, imageUrl);
            }
        });

        //设置WebView支持H5
        WebChromeClient client = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.log("ANDROID_LAB_TITLE=" + title);
                // The parameter title shadows the field, so only the bar text changes here and
                // sharing keeps the recommend's title.
                topTitle.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar stays visible with the current percentage until loading reaches 100,
                // then it hides.
                if (newProgress == 100) {
                    mPbWebview.setVisibility(View.GONE);
                } else {
                    mPbWebview.setVisibility(View.VISIBLE);
                    mPbWebview.setProgress(newProgress);
                }
            }
        };
       if (!(webview instanceof WebView)) {
           webview.setWebChromeClient(client);
       } else {
           VdsAgent.setWebChromeClient((WebView) webview, client);
       }
        WebSettings webSettings = webview.getSettings();
        // Settings are applied before the URL loads so the first page already uses them.
        WebSettingsUtil.configure(webSettings);//WebView初始化
        WebView webView = this.webview;
        String stringURL = url;
        if (!(webView instanceof View)) {
            webView.loadUrl(stringURL);
        } else {
            VdsAgent.loadUrl(webView, stringURL);
        }
        LogUtil.log("url" , url);
        // Page JavaScript reaches ShoppingJsBridge under the name "test"; only its
        // @JavascriptInterface methods can be called.
        this.webview.addJavascriptInterface(new ShoppingJsBridge(), "test");//点击H5产品订单时跳转

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to UMShareAPI so the sharing library receives the results of
        // screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

     /**
      * The WebView calls this bridge on its own background thread, not the UI thread.
      */
     class ShoppingJsBridge {
         @JavascriptInterface
        public void shopping(String detail) {
            try {
            // detail must be a JSON object with "type" and "id"; any RuntimeException from
            // parsing, casting or starting the detail screen is logged and the call dropped.
            Map map= JsonUtils.parseMap(detail);
            String type=(String)map.get("type");
            LogUtil.log("type",type);
            // An id that arrives as text like "12.0" is parsed as a double and truncated to 12. A
            // call with a missing "id" is ignored.
            int id= (int) Double.parseDouble(map.get("id").toString());
             LogUtil.log("id=",""+id);
            ShoppingStoreGoodsDetailActivity.start(id,type);
            } catch (RuntimeException e) {
                LogUtil.log("shopping", String.valueOf(e));
            }
        }
    }
}
