/*
 * Shows the About screen, with the app name plus the version name and a title bar that has only a
 * back button. Taps on the logo are counted, and the eleventh tap and every later one open
 * UrlActivity. Activity results are passed to the UMeng share SDK after the default handling.
 */
package com.caldeno.mama.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.widget.MyTitleView;
import com.umeng.socialize.UMShareAPI;

/**
 * 关于界面
 */
public class SettingAboutActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    private MyTitleView titleView;

    private ImageView logoView; // 头部logo：点击10次以上后进入 UrlActivity
    private TextView versionText; // 版本
    /**
     * This counter is never reset, so once it reaches the threshold every tap launches until the
     * activity is recreated.
     */
    private int clickCount; // 计算点击次数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView, otherwise the
        // call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mypage_setting_about);

        logoView = (ImageView) findViewById(R.id.imageView1);
        versionText = (TextView) findViewById(R.id.version);
        versionText.setText("暖阳育儿" + MyApplication.appVersionName + "版本");
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps one to ten raise the count from 0 to 10 without launching. Tap eleven sees
                // 10 and launches, and the count stays at 10 afterwards.
                if (clickCount >= 10) {
                    launchActivity(UrlActivity.class); // 跳转到 UrlActivity
                } else {
                    clickCount++;
                }
            }
        });

        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.GONE);
        titleView.setTitle("关于暖阳育儿");
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void onActivityResult(int reqCode, int resCode, Intent intent) {
        super.onActivityResult(reqCode, resCode, intent);
        // The UMeng share SDK gets its results through this forwarding, so removing it would cut
        // the SDK off from them.
        UMShareAPI.get(this).onActivityResult(reqCode, resCode, intent);
    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }
}
