/*
 * Lets the user pick one of three states shown as labels. It saves the picked label's text to the
 * server and then opens SettingPersonalInfoActivity with it. Each label and its surrounding layout
 * share one click handler, which reads the text, stores it in selectedType and submits it. Back is
 * intercepted: the first press only warns, and a second press within three seconds finishes this
 * screen and every activity in ActivityStack.
 */
package com.caldeno.mama.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.tools.ToolsFragment;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Date;

import retrofit2.converter.gson.BaseSubscriber;

public class ThreeCircleActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout llBefore;
    private LinearLayout llIng;
    private LinearLayout llAfter;
    private TextView tvBefore;
    private TextView tvIng;
    private TextView tvAfter;
    /**
     * Set before the save request starts; the success callback passes it on as the type extra.
     */
    private String selectedType; // 选中的状态

    MyTitleView titleView; //title

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_statemodify_activity);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        llBefore = (LinearLayout) findViewById(R.id.ll_before);
        llIng = (LinearLayout) findViewById(R.id.ll_ing);
        llAfter = (LinearLayout) findViewById(R.id.ll_after);
        tvBefore = (TextView) findViewById(R.id.tv_before);
        tvIng = (TextView) findViewById(R.id.tv_ing);
        tvAfter = (TextView) findViewById(R.id.tv_after);

        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setTitle("选择状态");

    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {
        tvBefore.setOnClickListener(this);
        tvIng.setOnClickListener(this);
        tvAfter.setOnClickListener(this);
        llBefore.setOnClickListener(this);
        llIng.setOnClickListener(this);
        llAfter.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // A tap on a layout or on the text inside it gives the same result, so each pair of ids
        // shares a case. The visible label text is the value that gets saved, so changing the
        // layout strings changes what is submitted.
        switch (v.getId()) {
            case R.id.ll_before:
            case R.id.tv_before:
                selectedType = tvBefore.getText().toString();
                submitMotherType(selectedType);
                break;
            case R.id.ll_ing:
            case R.id.tv_ing:
                selectedType = tvIng.getText().toString();
                submitMotherType(selectedType);
                break;
            case R.id.ll_after:
            case R.id.tv_after:
                selectedType = tvAfter.getText().toString();
                submitMotherType(selectedType);
                break;
        }
    }


    /**
     * 保存用户类型，成功后跳转到个人信息设置界面
     */
    private void submitMotherType(String type) {
        // Navigation happens only in the success path; after a failed save this screen stays open
        // for another pick.
        NetWorks.saveMotherType(type, new BaseSubscriber<String>(this) {
            @Override
            public void onNext(String s) {
                handleSaved(s);
            }

            public void handleSaved(String s) {
                super.onNext(s);
                //重新加载数据
                ToolsFragment.getInstance().loadTools();

                // The extra comes from the field, not the type argument, so it carries whatever
                // tap was last recorded when the reply arrives.
                Intent intent = new Intent(ThreeCircleActivity.this, SettingPersonalInfoActivity.class);
                intent.putExtra("type", selectedType);
                startActivity(intent);
            }
        });
    }

    private Date lastBackTime; // time of the last back press
    private int backPressCount = 1;  //increased by 1 on every counted back press

    /**
     * detecting the system button event
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LogUtil.log("按下了back键   onKeyDown()");
            Date currentTime = new Date(System.currentTimeMillis());
            // The count starts at 1, so the first press records its time, makes the count 2 and
            // warns.
            if (backPressCount % 2 == 1) {//backPressCount is odd number
                lastBackTime = currentTime;
                backPressCount++;
                showToast("真的要退出吗！再次点击退出");
            } else if (backPressCount % 2 == 0) {//backPressCount is even number
                // lastBackTime is always set on this branch, since an even count is reached only
                // after storing it. Example: presses at 0 ms and 2500 ms exit. Presses at 0 ms and
                // 4000 ms store the new time, make the count 3 and warn, so the next press only
                // arms the exit again.
                if (currentTime.getTime() - lastBackTime.getTime() < 3000) {// doubleclick
                    finish();
                    // finish ends this screen and finishAll closes the rest of the tracked
                    // activities.
                    ActivityStack.getInstance().finishAll();
                } else {
                    lastBackTime = currentTime;
                    backPressCount++;
                    showToast("真的要退出吗！再次点击退出");
                }
            }
        } else {
            // Only non-back keys reach super.onKeyDown; back is handled above and never gets the
            // default handling from here.
            return super.onKeyDown(keyCode, event);
        }

        return false;
    }
}
