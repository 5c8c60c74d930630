/*
 * Lets the user book a visit to a store. onCreate reads storeId from the Intent, fills in name and
 * phone from saved preferences, and loads the booking notice text. A click on the time row calls
 * showDatePicker with comingtime. A click on confirm validates the form and sends it through
 * NetWorks.getStoreAppointment. On success the screen posts a UserInfos event and shows a dialog
 * whose button opens OrderRecordActivity with type 2.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.OrderRecordActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.UserInfos;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.gson.BaseSubscriber;

public class OrderforShopActivity extends BaseActivity implements MyTitleView.LeftBtnListener {


    @BindView(R.id.top_title)
    MyTitleView myTitleView;
    @BindView(R.id.et_name)
    EditText name;
    @BindView(R.id.et_telphone)
    EditText telphone;
    @BindView(R.id.et_comingtime)
    TextView comingtime;
    @BindView(R.id.requirement)
    EditText requirement;
    @BindView(R.id.order_comfirm)
    Button comfirm;
    @BindView(R.id.tv_xuzhi)
    TextView tv_xuzhi;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;

    private int storeId;
    private Context context;
    private String userName;
    private String phone;
    private String comingTime;
    private String remarks;
    /**
     * Kept as a field so that the dialog's own button listener can dismiss it.
     */
    private AlertDialog successDialog;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_orderfor_shop_layout);
        ButterKnife.bind(this);
        context = this;
        // storeId stays 0 when the Intent has no storeId extra, because the field's default value
        // is passed as the fallback.
        storeId = getIntent().getIntExtra("storeId", storeId);
        initDates();
        initView();
        loadOrderNotice();
    }

    @Override
    protected void initView() {
        myTitleView.setTitle("预约到店");
        myTitleView.setLeftBackGround(R.drawable.red_back);
        myTitleView.setLeftButtonVisibility(View.VISIBLE);
        myTitleView.setRightButtonVisibility(View.GONE);
        myTitleView.setLeftBtnListener(this);
        // A missing preference leaves the field blank, and the user can still edit both fields.
        setTextSafe(name, MyApplication.prefs.getString("nickname", ""));
        setTextSafe(telphone, MyApplication.prefs.getString("mobile", ""));
    }

    @Override
    protected void onHandleMessage(Message msg) {
        // Message 10021 opens the order record list with type 2, the same screen the success
        // dialog opens.
        switch (msg.what) {
            case 10021:
                Intent intent = new Intent(context, OrderRecordActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }
    }

    @OnClick({R.id.order_comfirm, R.id.ll_time})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.order_comfirm:
                validateAndSubmit();
                break;
            case R.id.ll_time:
                showDatePicker(comingtime, "");
                break;
        }
    }

    private void validateAndSubmit() {
        // All four values are stored in fields because submitAppointment sends those fields, so it
        // must run only after this method has filled them.
        userName = name.getText().toString();
        phone = telphone.getText().toString();
        remarks = requirement.getText().toString();
        comingTime = comingtime.getText().toString();

        // The checks run in order and stop at the first failure with a single toast: empty name,
        // then a phone that isMobile rejects, then a missing visit time. Only input that passes
        // all three is submitted.
        if (StringUtils.isEmpty(userName)) {
            showToast("请填写真实姓名~~");
        } else if (!StringUtils.isMobile(phone)) {
            showToast("请填写正确手机号码");
        } else if (StringUtils.isEmpty(comingTime)) {
            showToast("请填写到店时间~~");
        } else {
            submitAppointment();
        }
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    public void submitAppointment() {
        // storeId is sent as a string, so 12 becomes "12". The city comes from preferences, with
        // 杭州市 as the fallback.
        NetWorks.getStoreAppointment(phone, remarks, userName, comingTime, storeId + "",
                MyApplication.prefs.getString("city", "杭州市"),
                new BaseSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        // The response is assumed to be a String; any other type fails this cast.
                        String result = (String) o;
                        handleResponse(result);
                    }

                    public void handleResponse(String result) {
                        // Passes the result to the base subscriber's onNext before the success
                        // handling runs.
                        super.onNext(result);
                        EventBus.getDefault().post(new UserInfos());
                        // The dialog is skipped when the activity is already finishing, because a
                        // dialog cannot be shown on a window that is going away.
                        if (!isFinishing()) {
                            successDialog = DialogUtil.showTwoButtonDialog(context, 2, "",
                                    "恭喜您预约成功",
                                    "确定", new View.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(View view) {
                                            VdsAgent.onClick(this, view);
                                            Intent intent = new Intent(context, OrderRecordActivity.class);
                                            intent.putExtra("type", 2);
                                            startActivity(intent);
                                            // Dismisses the dialog after starting the next screen;
                                            // this activity itself stays open.
                                            successDialog.dismiss();
                                        }
                                    });
                        }
                    }
                });
    }


    private void loadOrderNotice() {

        NetWorks.orderNotice(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                String result = (String) o;
                handleResponse(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a failed load the notice area is set to empty rather than keeping any earlier
                // text.
                setTextSafe(tv_xuzhi, "");
            }

            public void handleResponse(String usNotice) {
                super.onNext(usNotice);
                setTextSafe(tv_xuzhi, usNotice);
            }
        });
    }
}
