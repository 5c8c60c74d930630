/*
 * start packs the create flag into the intent, and onCreate reads it back before initView runs.
 * initView labels the button according to that flag. On click it checks the trimmed room name and
 * then calls requestVideoChat with a role string, -1, the IM account and the name.
 */
package com.brateria.education.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alidao.mama.R;
import com.brateria.AppGlobals;
import com.caldeno.mama.BaseActivity;

/**
 * 输入房间名：创建者以管理员身份建房后进入视频，其他人直接进入。
 */
public class EnterRoomActivity extends BaseActivity {
    /**
     * The one key shared by start and onCreate; both must use it for the flag to arrive.
     */
    private static final String EXTRA_CREATE = "isCreate";

    private boolean isCreate;
    private EditText roomEdit;

    public static void start(Context context, boolean isCreate) {
        Intent intent = new Intent(context, EnterRoomActivity.class);
        intent.putExtra(EXTRA_CREATE, isCreate);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_room_activity);
        // Read before initView, because initView uses the flag for the button text. An intent
        // without the flag defaults to joining.
        isCreate = getIntent().getBooleanExtra(EXTRA_CREATE, false);
        initView();
    }

    @Override
    protected void initView() {
        roomEdit = (EditText) findViewById(R.id.room_edit);
        Button enterBtn = (Button) findViewById(R.id.enter_room_btn);
        enterBtn.setText(isCreate ? R.string.room_create : R.string.room_join);
        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String roomName = roomEdit.getText().toString().trim();
                // The name is trimmed first, so a name of only spaces counts as empty and shows a
                // toast instead of being sent.
                if (roomName.isEmpty()) {
                    showToast(getString(R.string.room_empty));
                    return;
                }
                // The role string follows the flag: "controllor" when creating and "student"
                // otherwise, passed exactly as written.
                requestVideoChat(EnterRoomActivity.this, isCreate ? "controllor" : "student", -1,
                        AppGlobals.getImAccount(), roomName);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }
}
