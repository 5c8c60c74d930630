/*
 * Shows an avatar, a nickname and a personal code read from MyApplication.prefs under "image",
 * "nickname" and "er2code", and renders that code as a QR bitmap at size 800. onCreate binds the
 * views, sets up the title bar and then calls showProfile once. The screen therefore reflects the
 * stored values at creation and is not refreshed later.
 */
package com.caldeno.mama.activity.account;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zxing.encoding.EncodingHandler;

/**
 * 我的二维码
 */
public class MyQRCodeActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    @BindView(R.id.iv_itemheading)
    SimpleDraweeView iv_itemheading;

    @BindView(R.id.top_title)
    MyTitleView mMyTitleView; //头部

    @BindView(R.id.tv_itemname)
    TextView tv_itemname;

    @BindView(R.id.tv_itemerweima)
    TextView tv_itemerweima;

    @BindView(R.id.iv_myerweima)
    ImageView iv_myerweima;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myerweima);
        // Must come before initView and showProfile, which both write to the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
        showProfile();
        // Logs a page view for this screen each time it is created.
        AnalyticsHelper.sendPageViewAsync("myQrCodeVC", "我的二维码界面");
    }

    /**
     * 显示头像、昵称，并根据保存的内容生成二维码
     */
    private void showProfile() {
        // A stored image URL is loaded at 40 dp square; with none stored, the app logo is shown
        // instead.
        if (!(StringUtils.isEmpty(MyApplication.prefs.getString("image", ""))))
            loadResizedImage(iv_itemheading, (MyApplication.prefs.getString("image", "")), dp2px(MyQRCodeActivity.this,40), dp2px(MyQRCodeActivity.this,40));
        else
            iv_itemheading.setImageResource(R.drawable.app4_logo);
        // With no stored nickname, the text view keeps whatever the layout gives it.
        if (!(StringUtils.isEmpty(MyApplication.prefs.getString("nickname", ""))))
            tv_itemname.setText((MyApplication.prefs.getString("nickname", "")));
        // The code text and the QR image are both set only when a code is stored; otherwise both
        // keep their layout defaults.
        if (!(StringUtils.isEmpty(MyApplication.prefs.getString("er2code", "")))) {
            tv_itemerweima.setText((MyApplication.prefs.getString("er2code", "")));
            String content = MyApplication.prefs.getString("er2code", "");
            if (null != content && !"".equals(content)) {
                try {
                    // Encodes the stored string with size argument 800. If encoding throws, the
                    // trace is printed and the image view stays empty.
                    Bitmap mBitmap = EncodingHandler.createQRCode(content, 800);
                    iv_myerweima.setImageBitmap(mBitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showToast("请输入要写入二维码的内容...");
            }
        }
    }

    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("我的二维码");
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLeftClick() {
        // The title bar's back button just closes the screen.
        finish();
    }
}
