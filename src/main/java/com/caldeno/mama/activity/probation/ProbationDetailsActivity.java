/*
 * Shows one trial product's page in a WebView and lets both the page and the native bottom bar
 * drive applying for it. start packs a ProbationNow and a type into an Intent; onCreate reads
 * them, builds the page URL from the goods id and app token, and initView sets up the title, apply
 * button, share action and WebView. Page script reaches native code through JsInterface under the
 * name test, which can open reports, a user list or a goods detail screen and can update the apply
 * button. Back presses and the title's back button walk the web history before closing the screen.
 */
package com.caldeno.mama.activity.probation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingGoodsDetailsActivity;
import com.caldeno.mama.bean.ProbationNow;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.Map;

public class ProbationDetailsActivity extends BaseActivity {

    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.llKefu)
    LinearLayout llKefu;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.ivBottomline)
    ImageView ivBottomline;
    @BindView(R.id.mPbWebview)
    ProgressBar mPbWebview;
    @BindView(R.id.webview)
    WebView webview;

    private String tag = "ProbationDetailsActivity";
    private Context context;
    private Integer applyStatus;
    private String url, goodsName;
    private ProbationNow probation;

    /**
     * goodsId comes from the ProbationNow extra and is used in the page URL, the share link and
     * the apply launch.
     */
    private int goodsId;
    /**
     * Type 0 shows the bottom apply bar; any other value, including the default 1 when the extra
     * is missing, hides it.
     */
    private int type;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 在这里可以对返回键点击进行逻辑处理
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stewardprojectdetails);
        ButterKnife.bind(this);
        context = this;
        // The item extra must be present, because its id, apply state and name are read right
        // away.
        probation = (ProbationNow) getIntent().getSerializableExtra("item");
        type = getIntent().getIntExtra("type", 1);
        goodsId = probation.getId();
        applyStatus = probation.geteUserApply();
        goodsName = probation.getGoodsName();
        // The token goes only into the URL of the loaded page; the share link built in initView
        // leaves it out.
        url = "https://mobile.example/trial/Tryout.html?id=" + goodsId + "&appToken=" + MyApplication.getAppToken();

        // 日志中不输出 appToken
        LogUtil.log(url.substring(0, url.indexOf("&appToken=")));
        initView();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle(goodsName);
        llKefu.setVisibility(View.GONE);
        if (type == 0) {
            llBottom.setVisibility(View.VISIBLE);
            ivBottomline.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
            ivBottomline.setVisibility(View.GONE);
        }
        // The button starts from the apply state carried in the extra; the page can later change
        // it through IsApply.
        updateApplyButton(applyStatus);
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                if (webview.canGoBack()) {// 表示按返回键 时的操作
                    webview.goBack();// 后退
                } else {
                    finish();
                }
            }
        });

        /*添加右侧分享按钮*/
        mtvTitle.setRightImageResource(R.drawable.share_write);
        mtvTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                LogUtil.log(probation.getGoodsName() + "  " + probation.getTryExplain() + "  " + "http://image.example/" + probation.getImage());
                // The shared link is the same page URL without the token, and the image URL is the
                // item's image field appended to the image host.
                requestShare((Activity) context, probation.getGoodsName(), probation.getTryExplain(), "https://mobile.example/trial/Tryout.html?id=" + goodsId, "http://image.example/" + probation.getImage());
            }
        });

        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.log("ANDROID_LAB_TITLE=" + title);
                mtvTitle.setTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; any lower value shows it with that progress, so a new
                // navigation brings it back.
                if (newProgress == 100) {
                    mPbWebview.setVisibility(View.GONE);
                } else {
                    mPbWebview.setVisibility(View.VISIBLE);
                    mPbWebview.setProgress(newProgress);
                }
            }
        };
        if (!(webview instanceof WebView)) {
            webview.setWebChromeClient(wvcc);
        } else {
            VdsAgent.setWebChromeClient(webview, wvcc);
        }
        WebSettingsUtil.configure(webview.getSettings());

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                boolean override = false;

                // http and https return false so the WebView loads them itself. Every other scheme
                // returns true so the WebView does not load it: tel opens the dialer with the
                // number filled in, sms, mailto, geo:0,0?q= and maps go to whatever app handles
                // ACTION_VIEW, and anything else is dropped. A missing handler app is only logged.
                if (url.startsWith("http:") || url.startsWith("https:")) {

                    override = false;
                } else {

                    if (url.startsWith("tel:")) {
                        try {
                            LogUtil.log(tag, "loading in dialer");
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);

                        } catch (ActivityNotFoundException e) {
                            LogUtil.log(tag, "Error dialing " + url + ": " + e.toString());
                        }

                    } else if (url.startsWith("tel:") ||
                            url.startsWith("sms:") ||
                            url.startsWith("mailto:") ||
                            url.startsWith("geo:0,0?q=") ||
                            url.startsWith("maps:"))

                    {
                        try {
                            LogUtil.log(tag, "loading in external app");
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);

                        } catch (ActivityNotFoundException e) {
                            LogUtil.log(tag, "Error opening external app " + url + ": " + e.toString());
                        }


                    }
                    override = true;
                }

                return override;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书无效时不继续加载
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        if (!(webview instanceof View)) {
            webview.loadUrl(url);
        } else {
            VdsAgent.loadUrl((View) webview, url);
        }
        LogUtil.log("url", url.substring(0, url.indexOf("&appToken=")));
        //test是网页中的对象
        //新类是一个桥梁，让test和java页面中某个类相关联
        webview.addJavascriptInterface(new JsInterface(), "test");
    }

    class JsInterface {
        @JavascriptInterface
        public void SeeMore() {
            TrialReportsActivity.start(probation);
        }

        @JavascriptInterface
        public void SeeMoreuser() {
            ProbationProbationerActivity.start();
        }

        /**
         * The update is posted to the UI thread because the button is a view and must not be
         * touched from the bridge thread.
         */
        @JavascriptInterface
        public void IsApply(final int status) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateApplyButton(status);
                }
            });
        }

        /**
         * item is JSON text with an id; an id given as 12.0 is cut at the first dot to 12 before
         * parsing. A missing or non-numeric id raises a RuntimeException that is logged and
         * otherwise ignored.
         */
        @JavascriptInterface
        public void TryGoods(String item) {
            try {
            Map map = JsonUtils.parseMap(item);
            LogUtil.log("item", map.toString());
            String id = map.get("id").toString();
            if (id.contains(".")) {
                id = id.substring(0, id.indexOf("."));
            }
            OptimizingGoodsDetailsActivity.startGoodsDetail(Integer.parseInt(id));
            } catch (RuntimeException e) {
                LogUtil.log("TryGoods", String.valueOf(e));
            }
        }
    }


    /**
     * Status 1 shows the submitted text on grey and makes the view unclickable, so the click
     * handler is not reached; null or any other value restores the red, clickable apply button.
     */
    private void updateApplyButton(Integer status) {
        if (status != null && status == 1) {
            tvNext.setText("已提交,结果将在报名截止后1-3天公布");
            tvNext.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bac_gray));
            tvNext.setClickable(false);
        } else {
            tvNext.setClickable(true);
            tvNext.setText("立即申请");
            tvNext.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bac_red));
        }
    }

    @OnClick(R.id.tvNext)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvNext:
                // Opens the application form for the goods id read from the extra.
                ApplyForTrialActivity.launch(goodsId);
                break;
        }
    }

    /**
     * The application context is not an activity, which is why FLAG_ACTIVITY_NEW_TASK is set. The
     * ProbationNow goes in as a Serializable extra, matching getSerializableExtra in onCreate.
     */
    public static void start(ProbationNow probationNow, int type) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, ProbationDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("item", probationNow);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
