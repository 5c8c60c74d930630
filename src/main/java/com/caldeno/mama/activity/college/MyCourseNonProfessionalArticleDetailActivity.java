/*
 * Shows a course page in a WebView with native controls for the title, collect and share. launch
 * builds the intent with the page address, hitType "class", title, logo and id. onCreate adds the
 * app token to the address, installs the chrome and view clients and a JavaScript bridge, loads
 * the page and fetches the course record for the collect state. During navigation, currentUrl and
 * hitType are kept in step with the page, and updateShareVisibility uses hitType to show or hide
 * the share button. The bridge can replace this screen with SubjectDetailsActivity.
 */
package com.caldeno.mama.activity.college;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CollegeCourseNonProfessionalArticle;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.socialize.UMShareAPI;

import retrofit2.converter.gson.BaseSubscriber;

public class MyCourseNonProfessionalArticleDetailActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivCollect)
    ImageView ivCollect;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.webview)
    WebView webview;

    private CollegeCourseNonProfessionalArticle course;
    /**
     * title, description and logoUrl feed the share request and are read only when the starting
     * hitType is "class". description comes from the "desr" extra, which launch never sets, so it
     * is null on that path.
     */
    private String title, description, logoUrl, currentUrl, hitType;

    private Context context;
    private Intent intent;
    /**
     * Sent to both the detail call and the collect call; it is 0 when the "id" extra is missing.
     */
    private Integer courseId;

    public static void launch(int id, String title, String logo) {
        // The intent is started from the application context rather than an activity, which is why
        // FLAG_ACTIVITY_NEW_TASK is set.
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, MyCourseNonProfessionalArticleDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The id goes into the query string, so this address already has a "?" and onCreate adds
        // the token with "&".
        intent.putExtra("url", "https://app.example/mobile/easybutler/coursedetail2.html?id=" + id);
        intent.putExtra("hitType", "class");
        intent.putExtra("title", title);
        intent.putExtra("logo", logo);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easycollegenonprofessionalarticlewebview);
        context = this;
        ButterKnife.bind(this);
        intent = getIntent();
        hitType = intent.getStringExtra("hitType");
        courseId = intent.getIntExtra("id", 0);
        // hitType is compared without a null check, so every caller must supply the "hitType"
        // extra.
        if (hitType.equals("class")) {
            title = intent.getStringExtra("title");
            description = intent.getStringExtra("desr");
            logoUrl = intent.getStringExtra("logo");
        }
        currentUrl = intent.getStringExtra("url");
        // logged before the app token is appended
        LogUtil.log(currentUrl);

        // An address ending in "?id=7" becomes "...?id=7&appToken=<token>"; one with no query gets
        // "?appToken=<token>" instead.
        if (currentUrl.contains("?")) {
            currentUrl += "&" + "appToken=" + MyApplication.getAppToken();
        } else {
            currentUrl += "?" + "appToken=" + MyApplication.getAppToken();
        }
        // Runs after hitType is read, so the share button starts in the right state.
        initView();

        WebSettingsUtil.configure(webview.getSettings());
        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtil.log("ANDROID_LAB_TITLE=" + title);
                // Titles longer than 15 characters are cut to their first 15 plus "...": a
                // 20-character title shows as 18 characters, while shorter titles are shown whole.
                if (title.length() > 15) {
                    setTextSafe(tvTitle, title.substring(0, 15) + "...");
                } else {
                    setTextSafe(tvTitle, title);
                }
            }
        };

        if (!(webview instanceof WebView)) {
            webview.setWebChromeClient(webChromeClient);
        } else {
            VdsAgent.setWebChromeClient((WebView) webview, webChromeClient);
        }

        // Keeps currentUrl and hitType in step with the page on screen, since sharing and the
        // share button both depend on them.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true stops the system
                // from opening it anywhere else. currentUrl and hitType are updated first so that
                // sharing uses the new page.
                currentUrl = url;
                // Any address containing "coursedetail" or "easybutler" counts as a course page
                // and enables sharing; any other address clears hitType, which hides the share
                // button.
                if (currentUrl.contains("coursedetail") || currentUrl.contains("easybutler")) {
                    hitType = "class";
                } else {
                    hitType = "";
                }
                if (!(view instanceof View)) {
                    view.loadUrl(url);
                } else {
                    VdsAgent.loadUrl((View) view, url);
                }
                updateShareVisibility();
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Done again when loading finishes, so the address of the page actually loaded
                // decides currentUrl and the share state.
                currentUrl = url;
                if (currentUrl.contains("coursedetail") || currentUrl.contains("easybutler")) {
                    hitType = "class";
                } else {
                    hitType = "";
                }
                updateShareVisibility();
            }
        });
        // Makes SubjectJsInterface available to page scripts under the name "test"; only its
        // @JavascriptInterface method can be called.
        webview.addJavascriptInterface(new SubjectJsInterface(), "test");
        if (!(webview instanceof View)) {
            webview.loadUrl(currentUrl);
        } else {
            VdsAgent.loadUrl((View) webview, currentUrl);
        }
        // The course record is fetched apart from the page load. Until it arrives, course stays
        // null and the collect icon keeps its layout default.
        loadArticle();
    }

    private void loadArticle() {
        NetWorks.easyhousecourseDetails(courseId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                CollegeCourseNonProfessionalArticle article = (CollegeCourseNonProfessionalArticle) o;
                super.onNext(article);
                course = article;
                // An isconn of 0 shows the uncollected icon; any other value shows the collected
                // one.
                if (course.getIsconn() == 0) {
                    ivCollect.setImageResource(R.drawable.shoucang_right);
                } else {
                    ivCollect.setImageResource(R.drawable.shoucang_rightselect);
                }
                // Sets the title bar to the course name. onReceivedTitle also writes tvTitle, so
                // whichever result arrives last is what the user sees.
                setTextSafe(tvTitle, course.getCoursemajorName());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }


    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        webview.reload();
        super.onPause();
    }

    @Override
    protected void initView() {
        updateShareVisibility();
    }

    @Override
    protected void initData() {

    }


    private void updateShareVisibility() {
        // A null or empty hitType hides the share button; only the exact value "class" shows it.
        if (StringUtils.isEmpty(hitType)) {
            ivShare.setVisibility(View.GONE);
        } else if (hitType.equals("class")) {
            ivShare.setVisibility(View.VISIBLE);
        } else {
            ivShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLeftClick() {
        // Back steps through the WebView's history first and closes the activity only when there
        // is no earlier page.
        if (webview.canGoBack()) {
            webview.goBack();
            LogUtil.log("webviewUrl", webview.getUrl());
        } else {
            finish();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the results on to UMShareAPI, so share flows started through requestShare get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.ivBack, R.id.ivCollect, R.id.ivShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivCollect: {
                toggleCollect();
                break;
            }
            case R.id.ivShare:
                // The token is cut out of the shared address: "...?id=7&appToken=<token>" becomes
                // "...?id=7&", and an address whose only parameter was the token keeps just "?".
                requestShare(this, title, description, currentUrl.replace("appToken=" + MyApplication.getAppToken(), ""), logoUrl);
                break;
        }
    }

    private void toggleCollect() {
        // The same endpoint both adds and removes the course, and the string it returns says which
        // one happened.
        NetWorks.easyhousecourseCourseconn(courseId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                String result = (String) o;
                super.onNext(result);
                // "collection" marks the course collected and "cancel" marks it uncollected; any
                // other result leaves both the icon and course unchanged. course is null if the
                // detail call has not returned yet, so then only the icon changes.
                if ("collection".equals(result)) {
                    if (course != null) course.setIsconn(1);
                    ivCollect.setImageResource(R.drawable.shoucang_rightselect);
                    showToast("\u6536\u85cf\u6210\u529f");
                } else if ("cancel".equals(result)) {
                    if (course != null) course.setIsconn(0);
                    ivCollect.setImageResource(R.drawable.shoucang_right);
                    showToast("\u53d6\u6d88\u6536\u85cf\u6210\u529f");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }


    /**
     * Android calls methods exposed this way on a WebView background thread, not on the UI thread.
     */
    class SubjectJsInterface {
        @JavascriptInterface
        public void getSubjectId(int id){
            Intent intent = new Intent(context,SubjectDetailsActivity.class);
            intent.putExtra("id",id);
            startActivity(intent);
            finish();
        }
    }
}
