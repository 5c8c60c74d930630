/*
 * Shows the version screen with two entries: one opens GuideActivity, and the other downloads the
 * update description, parses it into an UpdateInfo and passes it to checkUpdate with true. The
 * download body is read fully into one string before parsing. Handler messages 1161 and 1162 are
 * also handled, and 1161 feeds the same checkUpdate path.
 */
package com.caldeno.mama.activity.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.statusChoose.GuideActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.UpdateInfo;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.JsonUtils;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.UiUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import retrofit2.converter.gson.BaseSubscriber;

public class VersionActivity extends BaseActivity implements MyTitleView.LeftBtnListener {
    private MyTitleView titleView; //title
    private LinearLayout llGuide, llAbout; //welcome and about us
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView adds content, which is why it sits
        // between super.onCreate and the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mypage_version);
        // Kept so the download callback's BaseSubscriber can be built from it.
        context = this;
        initView();
        initData();
        AnalyticsHelper.sendPageViewAsync("updateVC", "版本更新界面");
    }

    @Override
    protected void initView() {
        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.GONE);
        titleView.setTitle("版本更新");

        llAbout = (LinearLayout) findViewById(R.id.about);
        llGuide = (LinearLayout) findViewById(R.id.linearLayout2);
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            // 1161 carries an UpdateInfo and calls checkUpdate with true, as the request made from
            // this screen does: the user asked, so "no new version" is shown. 1162 only logs obj.
            case 1161:
                UpdateInfo updateInfo = (UpdateInfo) msg.obj;
                LogUtil.log("updateInfo", updateInfo.toString());
                checkUpdate(VersionActivity.this, updateInfo, true);
                break;
            case 1162:
                LogUtil.log("updateInfo", msg.obj.toString());
                break;
        }
    }

    @Override
    protected void initData() {
        llGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                AnalyticsHelper.sendEventAsync("updateVC_show_welcomVC", "版本更新界面点击“欢迎页”");
                UiUtils.openActivity(VersionActivity.this, GuideActivity.class);
            }
        });
        llAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Tapping llAbout starts the update check rather than opening a page.
                checkVersion();
            }
        });
    }

    /**
     * 获取服务器上的版本信息并检查更新
     */
    private void checkVersion() {
        // The body arrives as a raw ResponseBody and is read and parsed here, not by a converter.
        NetWorks.downloadFileWithUrl(new BaseSubscriber<ResponseBody>(context) {
            @Override
            public void onNext(ResponseBody body) {
                handleResponse(body);
            }

            public void handleResponse(ResponseBody body) {
                super.onNext(body);
                InputStream in;
                in = body.byteStream();
                // InputStreamReader with no charset uses the platform default.
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                StringBuffer sb = new StringBuffer();
                String data;
                try {
                    // readLine drops line endings, so the lines are joined into one string; for
                    // JSON this is harmless because line breaks only separate tokens.
                    while ((data = br.readLine()) != null) {
                        sb.append(data);
                    }
                    LogUtil.log("获取版本信息成功" + sb.toString());
                    UpdateInfo info = JsonUtils.parseUpdateInfo(sb.toString());
                    LogUtil.log("获取版本信息成功" + info.toString());
                    // true is the same flag onHandleMessage passes for 1161, the case where the
                    // user asked.
                    checkUpdate(VersionActivity.this, info, true);

                    // A read failure jumps to the catch, which only prints the trace, so
                    // checkUpdate is not reached in that case.
                    in.close();
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void onLeftClick() {
        // The title's left button only closes this screen.
        finish();
    }
}
