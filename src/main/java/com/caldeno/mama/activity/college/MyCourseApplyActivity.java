/*
 * Collects a name, phone, weixin and optional message for a course sign-up and submits them.
 * onCreate reads the course id and the origin from the intent, and initView adapts the title bar
 * and the form to that origin. Tapping the next button runs onViewClicked, which checks the
 * fields, shows a loading indicator and sends the request. The callback hides the indicator and
 * shows a failure or success dialog; the success dialog offers to close the screen or to open
 * MyCourseActivity. The dialog field is shared by both callbacks and their button listeners.
 */
package com.caldeno.mama.activity.college;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import retrofit2.converter.gson.BaseSubscriber;

public class MyCourseApplyActivity extends BaseActivity {

    @BindView(R.id.mtvTitle)
    MyTitleView mtvTitle;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etWeixin)
    EditText etWeixin;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.llContent)
    LinearLayout llContent;

    private Context context;
    private String from;
    /**
     * Holds the dialog currently shown so that its own button listeners can dismiss it.
     */
    private Dialog dialog;
    /**
     * Course id from the intent; it is 0 when the extra is absent.
     */
    private Integer courseId;
    private String name;
    private String phone;
    private String weixin;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easycollegemycourseapply);
        ButterKnife.bind(this);
        context = this;
        courseId = getIntent().getIntExtra("id", 0);
        // The origin decides in initView whether the right title button and the message field are
        // shown.
        from = getIntent().getStringExtra("from");
        initView();
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initView() {
        mtvTitle.setTitle("填写资料");
        mtvTitle.setLeftBackGround(R.drawable.red_back);
        mtvTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
        // Only the "specialty" origin keeps the right title button; any other origin hides that
        // button, the message input and its container.
        if (from.equals("specialty")) {
            mtvTitle.setRightText("轻松小蜜");
            mtvTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
                @Override
                public void onRightClick() {
                    //轻松小蜜
                    requestCallPhone("");
                }
            });
        } else {
            mtvTitle.setRightButtonVisibility(View.GONE);
            etContent.setVisibility(View.GONE);
            llContent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tvNext)
    public void onViewClicked() {
        // All four fields are read on each tap, so the values sent are the ones on screen at
        // submit time.
        name = etName.getText().toString();
        phone = etPhone.getText().toString();
        weixin = etWeixin.getText().toString();
        content = etContent.getText().toString();
        // Name is checked before phone, so with both empty only the name prompt appears and
        // nothing is sent.
        if (StringUtils.isEmpty(name)) {
            showToast("请先填写您的姓名！");
        } else if (StringUtils.isEmpty(phone)) {
            showToast("请先填写您的手机号！");
        } else {
            // Both the error path and the success path hide this loading indicator again.
            showLoading();
            NetWorks.nomajorcourseApply(courseId, phone, name, weixin, new BaseSubscriber<String>(context) {
                @Override
                public void onNext(String s) {
                    handleResponse(s);
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    MyCourseApplyActivity.this.hideLoading();
                    // A dialog is shown only while the activity is not finishing, since showing
                    // one on a closing window can fail.
                    if (!MyCourseApplyActivity.this.isFinishing()) {
                        // The failure dialog's button only dismisses it, leaving the form filled
                        // in for another try.
                        dialog = DialogUtil.showCommonDialog(MyCourseApplyActivity.this.context, 2, "资料提交失败，请重新提交", new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                dialog.dismiss();
                            }
                        });
                    }
                }

                public void handleResponse(String s) {
                    // The base subscriber's onNext runs before the dialog is shown.
                    super.onNext(s);
                    MyCourseApplyActivity.this.hideLoading();
                    if (!MyCourseApplyActivity.this.isFinishing()) {
                        // The first listener dismisses the dialog and closes this screen; the
                        // second also opens MyCourseActivity before closing.
                        dialog = DialogUtil.showCommonDialogFull(MyCourseApplyActivity.this.context, 1, "提交成功\n立即查看详情", new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                dialog.dismiss();
                                finish();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                dialog.dismiss();
                                launchActivity(MyCourseActivity.class);
                                finish();
                            }
                        });
                    }
                }
            });
        }

    }
}
