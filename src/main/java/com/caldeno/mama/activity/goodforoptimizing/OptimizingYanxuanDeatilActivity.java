/*
 * Shows a web page for one ShoppingRecommend inside a WebView, with a title bar whose left button
 * walks back through the page history and whose right button shares the page. start launches the
 * screen with the recommend as an Intent extra. onCreate reads that extra and builds the url,
 * title, share text and image, then initView wires the title bar, the progress bar and page
 * loading. Script in the page can call shopping on the interface registered as "test" to open a
 * goods detail screen by id.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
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

/**
 * 严选详情
 */

public class OptimizingYanxuanDeatilActivity extends BaseActivity {


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.mPbWebview)
    ProgressBar mPbWebview;
    @BindView(R.id.webview)
    WebView webview;

    private Intent intent;
    private String url;
    private String title;
    private String shareText;
    private String imageUrl;
    private ShoppingRecommend recommend;
    private Context context;

    /**
     * Starts the screen from the application context rather than from an activity, which Android
     * allows only with FLAG_ACTIVITY_NEW_TASK set. The recommend must be Serializable to travel in
     * the extra.
     */
    public static void start(ShoppingRecommend recommend) {
        Context applicationContext = MyApplication.getInstance();
        Intent intent = new Intent(applicationContext, OptimizingYanxuanDeatilActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("recommend",recommend);
        applicationContext.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        context = this;

        intent = getIntent();
        // onCreate assumes the extra is present; a null recommend fails on the next line.
        recommend = (ShoppingRecommend) intent.getSerializableExtra("recommend");
        // The id is appended as a query parameter: for a key value K and id 7 the url is K?id=7.
        url = StringUtils.nullToEmpty(recommend.getKeyValue()) + "?id="+recommend.getId();
        LogUtil.log(url);
        title = recommend.getTitle();
        // The share text is fixed here from the initial title. Titles the page reports later
        // change only the title bar.
        shareText = "悦享育儿" + title + "专题活动介绍";
        imageUrl =recommend.getImage();
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key first steps through the WebView's history and leaves the activity through
        // the default handling only when there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {

            webview.goBack();// 返回前一个页面
            return true;

        }
        else{

            return super.onKeyDown(keyCode, event);

        }

    }

    @Override
    protected void initView() {
        topTitle.setTitle(title);
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                // Mirrors onKeyDown, so the on-screen back button and the hardware back key behave
                // the same way.
                if (webview.canGoBack()) {

                    webview.goBack();// 返回前一个页面

                } else {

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
                // Shares the title and url set in onCreate, not the title the page reports later.
                requestShare((Activity) context, title, shareText, url, imageUrl);
            }
        });

        WebChromeClient client = new WebChromeClient() {
            /**
             * 触发条件：在activity中收到webview的加载title，这个回调就会被回调。
             * 主要就是为了将webview的title进行显示展示
             * 使用方法：重写父类方法，在里面实现自己的逻辑处理
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.log("ANDROID_LAB_TITLE=" + title);
                // The parameter title shadows the field, so only the title bar changes; the title
                // used for sharing stays as it was set in onCreate.
                topTitle.setTitle(title);
            }

            /**
             * 触发条件：在activity中，监听webview的加载进度在变化时，这个回调就会被回调。
             *主要就是为了监听网页加载的进度变化情况
             * 使用方法：重写父类方法，在里面实现自己的逻辑处理
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden once loading reaches 100 and is shown again by any later lower
                // value, such as when a new page starts loading.
                if (newProgress == 100) {
                    mPbWebview.setVisibility(View.GONE);
                } else {
                    mPbWebview.setVisibility(View.VISIBLE);
                    mPbWebview.setProgress(newProgress);
                }
            }
        };

        // webview is declared as a WebView, so both checks hold for any non-null view and the
        // VdsAgent calls are the ones that run.
        if (!(webview instanceof WebView)) {
            webview.setWebChromeClient(client);
        } else {
            VdsAgent.setWebChromeClient((WebView) webview, client);
        }
        // Settings are applied before the page loads, so the first load already uses them.
        WebSettingsUtil.configure(webview.getSettings());

        if (!(webview instanceof View)) {
            webview.loadUrl(url);
        } else {
            VdsAgent.loadUrl(webview, url);
        }
        LogUtil.log("url", url);
        webview.addJavascriptInterface(new ShoppingJsInterface(), "test");

    }

    /**
     * js调用java本地方法
     */
    class ShoppingJsInterface {

        public ShoppingJsInterface() {
        }

        /**
         * Called from page script with a JSON string; the WebView runs these calls on its own
         * background thread, not the UI thread. Any RuntimeException from parsing, casting or
         * starting the detail screen is logged and swallowed, so it never reaches the script.
         */
        @JavascriptInterface
        public void shopping(String string) {
            try {
            Map map = JsonUtils.parseMap(string);
            String type = (String) map.get("type");
            LogUtil.log("type", type);
            // Parsing as double accepts ids rendered like "42.0"; the cast truncates, so 42.0 and
            // 42.9 both become 42. A call with a missing "id" key is ignored, while a missing
            // "type" is only logged as null.
            double id1 = Double.parseDouble(map.get("id").toString());
            int id =(int)id1;
            LogUtil.log("id=", id+"");
            OptimizingGoodsDetailsActivity.startGoodsDetail(id);
            } catch (RuntimeException e) {
                LogUtil.log("shopping", String.valueOf(e));
            }

        }
    }


    @Override
    protected void onHandleMessage(Message msg) {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMShare library, which needs them to finish a share started from
        // the title bar.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
