/*
 * Shows a toolbar screen with two buttons that both open EnterRoomActivity, passing true for the
 * create-room button and false for the search-room button. Views are bound after setContentView,
 * and each click is first reported to VdsAgent.
 */
package com.brateria.education.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class IdentifyActivity extends BaseActivity {
    @BindView(R.id.create_room_btn) Button teacherBtn;

    @BindView(R.id.search_room_btn) Button studentBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.identify_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.demo_name);
        setSupportActionBar(toolbar);
        // bind must follow setContentView, since the annotated buttons are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.create_room_btn, R.id.search_room_btn})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Ids other than the two bound buttons fall through with no action.
        switch (view.getId()) {
            case R.id.create_room_btn:
                EnterRoomActivity.start(this, true);
                break;
            case R.id.search_room_btn:
                EnterRoomActivity.start(this, false);
                break;
        }
    }

    @Override protected void initView() {

    }

    @Override protected void initData() {

    }

    @Override protected void onHandleMessage(Message message) {

    }
}
