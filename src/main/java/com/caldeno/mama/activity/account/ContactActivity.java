/*
 * Shows a contact screen. Its title-bar back button closes the screen, and its contact row opens a
 * dialog that shows a phone number. The dialog's cancel button only dismisses it. The call button
 * passes the number read from the dialog to requestCallPhone and then dismisses the dialog. Each
 * of these click handlers reports the tap to VdsAgent before acting.
 */
package com.caldeno.mama.activity.account;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ContactActivity extends BaseActivity implements MyTitleView.LeftBtnListener {
    @BindView(R.id.contact)
    LinearLayout contact;
    @BindView(R.id.top_title)
    MyTitleView mMyTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypage_contact);
        ButterKnife.bind(this);
        initView();
        // Only installs the listener here; the dialog is built anew on each tap.
        initContactListener();
        AnalyticsHelper.sendPageViewAsync("kefuVC", "联系客服界面");
    }


    @Override
    protected void initView() {
        mMyTitleView.setVisibility(View.VISIBLE);
        mMyTitleView.setLeftBtnListener(this);
        mMyTitleView.setLeftButtonVisibility(View.VISIBLE);
        mMyTitleView.setLeftBackGround(R.drawable.red_back);
        mMyTitleView.setRightButtonVisibility(View.GONE);
        mMyTitleView.setTitle("联系我们");
    }


    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }


    private void initContactListener() {
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                final Dialog dialog = new Dialog(ContactActivity.this);
                // The title must be removed before setContentView, because Android requires window
                // features to be requested before content is set.
                dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_mypage_contact);

                // Integer division happens first. A width of 1080 gives 360 * 2 = 720, and a width
                // of 1000 gives 333 * 2 = 666.
                int width = MyApplication.getScreenWidth() / 3 * 2;
                dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A transparent window background lets only the dialog layout's own drawing show.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                VdsAgent.showDialog(dialog);
                // Declared final so the call listener can read the number when it is tapped.
                final TextView phoneNumView = (TextView) dialog
                        .findViewById(R.id.phone_num);
                TextView cancle = (TextView) dialog.findViewById(R.id.cancle);
                cancle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        dialog.dismiss();
                    }
                });
                TextView call = (TextView) dialog.findViewById(R.id.call);
                call.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The number is read from the dialog's text view at click time, not when
                        // the dialog opens.
                        requestCallPhone(phoneNumView.getText().toString());
                        dialog.dismiss();
                    }
                });

            }
        });
    }


    @Override
    public void onLeftClick() {
        this.finish();
    }
}
