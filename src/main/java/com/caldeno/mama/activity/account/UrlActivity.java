/*
 * Lets the user set the base server address kept in UrlConfig. The field starts with the current
 * BASE_URL, and a second control lists MyApplication.serverUrls in a popup. Confirming writes the
 * text back to BASE_URL, remembers it in serverUrls and closes the screen.
 */
package com.caldeno.mama.activity.account;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.popup.StringSelectPopup;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class UrlActivity extends BaseActivity {
    EditText etUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_url);
        etUrl = (EditText) findViewById(R.id.et_url);
        etUrl.setText(UrlConfig.BASE_URL);

        TextView tvNext = (TextView) findViewById(R.id.tv_next);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Empty input keeps the screen open with a warning and leaves BASE_URL unchanged.
                if (!StringUtils.isEmpty(etUrl.getText().toString())) {
                    // BASE_URL is a static field, so the new value applies to every later read in
                    // this process.
                    UrlConfig.BASE_URL = etUrl.getText().toString();
                    // The contains check keeps serverUrls free of duplicates, so the popup lists
                    // each address once.
                    if (!MyApplication.serverUrls.contains(etUrl.getText().toString())) {
                        MyApplication.serverUrls.add(etUrl.getText().toString());
                    }
                    finish();
                } else {
                    showToast("填URL啊!!!");
                }
            }
        });

        final TextView selectView = (TextView) findViewById(R.id.tv_select);
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The popup receives this activity's handler; onHandleMessage puts the obj of a
                // 10004 message into the field.
                StringSelectPopup popup = new StringSelectPopup(UrlActivity.this, handler, "", MyApplication.serverUrls);
                // A PopupWindow is shown through VdsAgent so the analytics agent sees it; anything
                // else is shown directly.
                if (!(popup instanceof PopupWindow)) {
                    popup.showAsDropDown(selectView);
                } else {
                    VdsAgent.showAsDropDown((PopupWindow) popup, selectView);
                }
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10004:
                // obj is turned into text with toString; it only fills the field and takes effect
                // after the confirm tap.
                String s = msg.obj.toString();
                etUrl.setText(s);
                break;
        }
    }

    @Override
    protected void initData() {


    }

}
