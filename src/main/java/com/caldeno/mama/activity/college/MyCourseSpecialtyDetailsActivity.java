/*
 * Shows a specialty course's HTML content in a WebView and lets the user share the course or go on
 * to enrollment. onCreate reads the course id, name, status and logo from the launching intent,
 * starts the detail request, then sets up the title bar and WebView. When the request returns, the
 * details are stored and their content is loaded behind a fixed head block. The enroll button
 * waits for those details, and share results are passed on to the share SDK in onActivityResult.
 */
package com.caldeno.mama.activity.college;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CollegeCourseSpecialtyDetails;
import com.caldeno.mama.util.WebSettingsUtil;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.umeng.socialize.UMShareAPI;

import retrofit2.converter.gson.BaseSubscriber;

public class MyCourseSpecialtyDetailsActivity extends BaseActivity {

    @BindView(R.id.topTitle)
    MyTitleView topTitle;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Holds the viewport and style rules. initView assigns it, and showContent puts it in front of
     * the course content.
     */
    private String htmlHead;
    private Intent intent;
    private Context context;
    private String courseName;
    private String courseLogo;
    /**
     * Defaults to 0 when the intent has no "id" extra. It is the id sent with the detail request.
     */
    private int courseId;
    /**
     * Also defaults to 0 when absent. A value of 0 adds the sign-up phrase to the share text.
     */
    private int courseStatus;
    /**
     * Stays null until the detail request succeeds; onViewClicked checks it before starting
     * enrollment.
     */
    private CollegeCourseSpecialtyDetails courseDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webviewbottom);
        ButterKnife.bind(this);
        context = this;
        intent = getIntent();
        courseId = intent.getIntExtra("id",0);
        courseName = intent.getStringExtra("name");
        courseStatus = intent.getIntExtra("status",0);
        courseLogo = intent.getStringExtra("logo");
        loadDetails();
        initView();
    }

    private void loadDetails() {
        // onNext casts the response and hands it to showDetails. That method keeps the base
        // subscriber's onNext handling, then stores the details and renders them.
        NetWorks.majorcourseDetail(courseId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                showDetails((CollegeCourseSpecialtyDetails)o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            public void showDetails(CollegeCourseSpecialtyDetails datas){
                super.onNext(datas);
                courseDetails = datas;
                showContent();
            }
        });
    }

    private void showContent() {
        // Both the base URL and the history URL are null. For content "<p>x</p>", the page loaded
        // is htmlHead followed by "<p>x</p>" as UTF-8 HTML.
        webview.loadDataWithBaseURL(null, htmlHead + courseDetails.getConent(), "text/html", "utf-8", null);
    }

    @Override
    protected void initView() {
        topTitle.setTitle("课程内容");
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        topTitle.setRightImageResource(R.drawable.icon_share);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightClick() {
                // The share title is the course name. The text adds the sign-up phrase only when
                // status is 0, and otherwise is the plain name. The logo serves as the image.
                requestShare((Activity)context, courseName, courseStatus == 0 ? courseName + "火热报名中" : courseName, "easybutler/coursecontent.html", courseLogo);
            }
        });
        tvNext.setText("立即报名");

        WebSettings setting = webview.getSettings();
        WebSettingsUtil.configure(setting);
        // The head sets the viewport to device width with zoom disabled and turns off phone and
        // address detection. It also makes every img a full-width block with 10px vertical
        // margins.
        htmlHead = "<head>"
                + "<meta "
                + "name='viewport' "
                + "content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, "
                + "user-scalable=no'/><meta http-equiv='content-type' content='text/html; charset=UTF-8'><meta charset='utf-8'><meta name='apple-mobile-web-app-capable' content='yes'><meta name='apple-touch-fullscreen' content='yes'><meta name='apple-mobile-web-app-status-bar-style' content='black'><meta name='format-detection' content='telephone=no'><meta name='format-detection' content='address=no'><style type='text/css'>img{display: block;margin: " +
                        "10px 0;data-height:435; width: 100%;}</style>"
                + "</head>";
        LogUtil.log("title:"+htmlHead);

        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.requestFocus();
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }

    @OnClick(R.id.tvNext)
    public void onViewClicked() {
        // Details are not there until the request has returned
        if (courseDetails == null) {
            return;
        }
        // Enrollment gets "from" = "specialty" and the id taken from the loaded details, not the
        // id from the intent.
        Intent intent = new Intent(context, MyCourseApplyActivity.class);
        intent.putExtra("from","specialty");
        intent.putExtra("id",courseDetails.getId());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to UMShareAPI so the share flow started from the title bar receives the
        // outcome of screens it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
