/*
 * Collects an invitation code and binds a store with it. The submit button rejects an empty field
 * with a toast and otherwise sends the code through NetWorks.addStore. On success it shows the
 * server's reply, closes CaptureActivity through ActivityStack and then closes itself. The scan
 * row and the title's back button both only finish this screen.
 */
package com.caldeno.mama.activity.account;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alidao.mama.R;
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zxing.activity.CaptureActivity;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 类描写叙述 :  Write Store Activity
 */
public class WriteStoreActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    private Button btnSubmit;             //提交
    private LinearLayout llScan;           //扫描
    private EditText etInviteCode;         //Invitation Code
    private MyTitleView titleView;         //title

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_writestore);
        initView();
        initData();
    }


    @Override
    protected void initView() {
        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.GONE);
        titleView.setTitle("输入邀请码");

        etInviteCode = (EditText) findViewById(R.id.et_yaoqingma);
        llScan = (LinearLayout) findViewById(R.id.ll_saoma);
        btnSubmit = (Button) findViewById(R.id.btn_tijiao);

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {
        llScan.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The scan row does not scan here; it finishes this screen, returning to the
                // activity below it.
                WriteStoreActivity.this.finish();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Empty input stays on this screen with a toast, and no request is sent.
                if (StringUtils.isEmpty(etInviteCode.getText().toString())) {
                    showToast("请填写邀请码！");
                } else {
                    NetWorks.addStore(etInviteCode.getText().toString(), new BaseSubscriber<String>(WriteStoreActivity.this) {
                        @Override
                        public void onNext(String s) {
                            handleAdded(s);
                        }

                        public void handleAdded(String s) {
                            super.onNext(s);
                            // The reply string itself is the toast text.
                            showToast(s);
                            //关闭两个界面
                            ActivityStack.getInstance().finishActivity(CaptureActivity.class);
                            finish();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onLeftClick() {
        // Same as the scan row: only finish.
        finish();
    }
}
