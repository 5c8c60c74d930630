/*
 * Settings screen whose rows open about, feedback and version pages, share the app, clear the
 * cache and log out. ButterKnife fills the view fields when the content view is bound in onCreate.
 * Showing the cache size, clearing the cache and logging out are delegated to static helpers on
 * SettingFourActivity. The cache-size label is the only local state, and it also decides whether
 * clearing is offered.
 */
package com.caldeno.mama.activity.account;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.widget.MyTitleView;

/**
 * 设置页面 (opened from the "my" tab): about, share the app, feedback, version update, clear cache
 * and log out. Cache and logout work as on SettingFourActivity.
 */
public class SettingActivity extends BaseActivity {
    MyTitleView mMyTitleView;
    LinearLayout about;
    LinearLayout share;
    LinearLayout suggestion;
    LinearLayout gengxin;
    LinearLayout delete_cache;
    TextView exit;
    TextView size;
    /**
     * Kept so that the confirm button's listener can dismiss its own dialog.
     */
    private AlertDialog clearCacheDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, because the fields below are looked up in that layout.
        ButterKnife.bind(this);
        mMyTitleView.setTitle("设置");
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // Writes the current cache size into the size label, which the clear-cache branch reads
        // back later.
        SettingFourActivity.showCacheSize(this, size);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }

    @Override
    protected void initData() {
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about:
                launchActivity(SettingAboutActivity.class);
                break;
            case R.id.share:
                // Set just before sharing so that the share flow knows the whole app is being
                // shared. All of the share texts are passed as empty strings.
                MyApplication.currentUrl = "soft";
                requestShare(this, "", "", "", "");
                break;
            case R.id.suggestion:
                // Feedback needs a signed-in user. A guest is sent to the login screen instead.
                launchActivity(MyApplication.prefs.getBoolean("isLogin", false) ? SettingSueegstionActivity.class : LoginActivity.class);
                break;
            case R.id.gengxin:
                launchActivity(VersionActivity.class);
                break;
            case R.id.delete_cache:
                // Compares the displayed label, not a measured size. When it reads 0.00M the user
                // gets a toast and no dialog.
                if (size.getText().toString().trim().equals("0.00M")) {
                    showToast("很干净哦");
                    return;
                }
                clearCacheDialog = DialogUtil.showTipsDialog(this, "确定要清除缓存吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the cache and refreshes the size label, then closes the dialog.
                        SettingFourActivity.clearAppCache(SettingActivity.this, size);
                        clearCacheDialog.dismiss();
                    }
                });
                break;
            case R.id.exit:
                SettingFourActivity.logout(this);
                break;
        }
    }
}
