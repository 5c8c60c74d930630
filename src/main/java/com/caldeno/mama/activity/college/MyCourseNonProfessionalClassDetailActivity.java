/*
 * Shows a course detail page in a WebView and drives a bottom enrolment button from a status that
 * the page reports. start launches the activity from the application context, passing the course
 * id, title, description and logo as extras. onCreate reads these back, builds the page URL with
 * the app token, configures the WebView and loads the page. The page calls getApplyStatus on the
 * object exposed under the name "test", which moves to the UI thread to recolour the button and
 * enable or disable it. The title bar's share button and the bottom button both use the same
 * course id.
 */
package com.caldeno.mama.activity.college;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.umeng.socialize.UMShareAPI;

public class MyCourseNonProfessionalClassDetailActivity extends BaseActivity {
    @BindView(R.id.topTitle)
    MyTitleView topTitle;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.webview)
    WebView webview;
    private Context context;
    private Intent intent;
    private int courseId;
    private String courseTitle;
    private String courseDesr;
    private String courseLogo;
    private String url;

    /**
     * Launches from the application context rather than an activity, so FLAG_ACTIVITY_NEW_TASK is
     * needed for startActivity to accept the call; the extra keys must match the ones onCreate
     * reads.
     */
    public static void start(int courseId, String courseTitle, String courseDesr, String courseLogo) {
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, MyCourseNonProfessionalClassDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", courseId);
        intent.putExtra("name", courseTitle);
        intent.putExtra("desr", courseDesr);
        intent.putExtra("logo", courseLogo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviewbottom);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        // A missing id becomes 0, and that 0 still goes into the page URL.
        courseId = intent.getIntExtra("id", 0);
        courseTitle = intent.getStringExtra("name");
        courseDesr = intent.getStringExtra("desr");
        courseLogo = intent.getStringExtra("logo");
        // The token is read once, at creation; the share link built in initView leaves the token
        // out and uses source=0 instead of 1.
        url = "https://app.example/mobile/easybutler/Detail.html?id=" + courseId + "&appToken=" + MyApplication.getAppToken() + "&source=1";
        // initView runs before the page loads, so the title bar shows the passed course title
        // until the page's own title arrives in onReceivedTitle.
        initView();
        WebSettings settings = webview.getSettings();
        WebSettingsUtil.configure(settings);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.log("ANDROID_LAB_TITLE=" + title);
                // Titles longer than 15 characters are cut: a 20-character title shows its first
                // 15 characters followed by "...".
                if (title.length() > 15) {
                    topTitle.setTitle(title.substring(0, 15) + "...");
                } else {
                    topTitle.setTitle(title);
                }
            }
        });

        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading every link in this same view and returning true keeps all navigation
                // inside the WebView instead of handing it to the system.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the loading dialog after every finished page, including pages reached
                // through in-page links.
                dismissLoadingDialog();
                super.onPageFinished(view, url);
            }
        };
        webview.setWebViewClient(client);
        // The bridge is added before loadUrl so that the first page can already call
        // getApplyStatus.
        webview.addJavascriptInterface(new ApplyStatusBridge(), "test");
        webview.loadUrl(url);//加载url
    }

    /**
     * Maps the page's status to the button: 0 means open (red, clickable), 1 means already
     * enrolled and 2 means ended (both grey, not clickable); any other value leaves the button
     * unchanged.
     */
    private void updateApplyButton(int status) {
        if (status == 0) {
            tvNext.setBackgroundColor(ContextCompat.getColor(context, R.color.brightred));
            tvNext.setText("立即报名");
            tvNext.setClickable(true);
        } else if (status == 1) {
            tvNext.setBackgroundColor(ContextCompat.getColor(context, R.color._999999));
            tvNext.setText("已报名");
            tvNext.setClickable(false);
        } else if (status == 2) {
            tvNext.setBackgroundColor(ContextCompat.getColor(context, R.color._999999));
            tvNext.setText("已结束");
            tvNext.setClickable(false);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {
        topTitle.setTitle(courseTitle);
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        topTitle.setRightImageResource(R.drawable.share_write);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                // The cast holds because onCreate sets context to this activity.
                requestShare((Activity) context, courseTitle, courseDesr, "easybutler/Detail.html?id=" + courseId + "&source=0", courseLogo);
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the course id and a from tag to the apply screen; this runs only while
                // updateApplyButton has left the button clickable.
                Intent intent = new Intent(context, MyCourseApplyActivity.class);
                intent.putExtra("from", "nonProfessional");
                intent.putExtra("id", courseId);
                startActivity(intent);
            }
        });
    }

    // Called by the page's JavaScript with the enrolment status of the course
    public class ApplyStatusBridge {
        /**
         * Called on a WebView thread rather than the UI thread, which is why the button update is
         * posted through runOnUiThread.
         */
        @JavascriptInterface
        public void getApplyStatus(int status) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateApplyButton(status);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so that the sharing library receives the
        // results of screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
