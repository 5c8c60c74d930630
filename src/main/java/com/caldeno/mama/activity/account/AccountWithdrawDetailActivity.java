/*
 * Shows one withdrawal's details, looked up by the "id" extra. The request result fills the text
 * fields, and the failure-reason row shows only when the server gives a non-empty reason. onCreate
 * binds views, sets up the title, then reads the id, starts the request and sends a page-view
 * event. The view fields must be bound before the request's callback fills them.
 */
package com.caldeno.mama.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.WithdrawalDeatailBean;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;

import retrofit2.converter.gson.BaseSubscriber;

public class AccountWithdrawDetailActivity extends BaseActivity implements MyTitleView.LeftBtnListener {

    @BindView(R.id.top_title)
    MyTitleView myTitleView;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.remain)
    TextView remain;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.ll_reason)
    LinearLayout ll_reason;
    /**
     * Holds the latest detail returned by the server. It is set only inside the request callback.
     */
    WithdrawalDeatailBean withdrawalDetail;
    Intent intent;
    private String withdrawId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_withdrawal_detail);
        ButterKnife.bind(this);

        initView();
        initData();

        intent = getIntent();
        // This may be null if the intent has no "id" extra. It is passed to the request unchanged.
        withdrawId = intent.getStringExtra("id");
        LogUtil.log("\u63a8\u9001id----" + withdrawId);
        loadWithdrawDetail();
        // Sent asynchronously, so it does not wait for the detail request.
        AnalyticsHelper.sendPageViewAsync("billDetailVC", "\u8d26\u5355\u8be6\u60c5\u754c\u9762");

    }

    private void loadWithdrawDetail() {
        NetWorks.getWithdrawDetail(withdrawId, new BaseSubscriber<WithdrawalDeatailBean>(this) {
            @Override
            public void onNext(WithdrawalDeatailBean withdrawalDeatailBeanBaseBean) {
                onSuccess(withdrawalDeatailBeanBaseBean);
            }

            private void onSuccess(WithdrawalDeatailBean withdrawalDeatailBeanBaseBean) {
                super.onNext(withdrawalDeatailBeanBaseBean);
                withdrawalDetail = withdrawalDeatailBeanBaseBean;
                // An empty fail reason hides the whole row, and a non-empty one shows it and fills
                // the reason text.
                if (StringUtils.isEmpty(withdrawalDetail.getFailReasion())) {
                    ll_reason.setVisibility(View.GONE);
                } else {
                    ll_reason.setVisibility(View.VISIBLE);
                    setTextSafe(reason, withdrawalDetail.getFailReasion());
                }
                // Concatenating with an empty string turns the value into text whatever its type,
                // and a null becomes the text "null".
                setTextSafe(money, "" + withdrawalDetail.getPrice());
                setTextSafe(account, withdrawalDetail.getAccount());
                setTextSafe(time, withdrawalDetail.getCreateTime());
                setTextSafe(number, withdrawalDetail.getOrderNo());
                // The balance remaining after this withdrawal, also turned into text the same way.
                setTextSafe(remain, "" + withdrawalDetail.getLastBalance());
            }
        });

    }


    @Override
    protected void initView() {
        // Title and back icon are fixed for this screen and do not depend on the loaded data.
        myTitleView.setTitle("\u63d0\u73b0\u8be6\u60c5");
        myTitleView.setLeftBackGround(R.drawable.red_back);
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }


    @Override
    protected void initData() {
        myTitleView.setLeftBtnListener(this);

    }

    /**
     * 返回键
     */
    @Override
    public void onLeftClick() {
        finish();
    }

}
