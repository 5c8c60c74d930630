/*
 * Shows the detail of one refund order. onCreate reads the refund id and type from the launching
 * intent, and loadRefundDetail uses the type to choose either the shop-order endpoint or the
 * hospital price-project endpoint. Each response is stored in the shared refund field and drawn by
 * showRefund. The status string decides the colours of the three-step progress bar and which
 * labels, title button and contact row are shown. For status "1" the title's right button opens a
 * confirmation dialog, and confirming calls cancelRefund, which sends the cancel for the loaded
 * refund's id and then reloads the detail.
 */
package com.caldeno.mama.activity.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.adapter.ImageGridAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.ServerOrderRefund;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyTitleView;

import retrofit2.converter.gson.BaseSubscriber;

public class ServerOrderRefundDetailActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {
    @BindView(R.id.top_title)
    MyTitleView myTitleView;

    @BindView(R.id.iv_reson)
    TextView iv_reson;
    @BindView(R.id.iv_middle)
    TextView iv_middle;
    @BindView(R.id.iv_typeright)
    TextView iv_typeright;

    @BindView(R.id.tv_reson)
    TextView tv_reson;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_typeright)
    TextView tvRight;

    @BindView(R.id.line_left)
    ImageView line_left;
    @BindView(R.id.line_right)
    ImageView line_right;

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_shangliuyan)
    TextView tv_shangliuyan;
    @BindView(R.id.tv_zhuangtai)
    TextView tv_zhuangtai;
    @BindView(R.id.tv_creattime)
    TextView tv_creattime;
    @BindView(R.id.tv_realreason)
    TextView tv_realreason;
    @BindView(R.id.tv_jine)
    TextView tv_jine;
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;
    @BindView(R.id.tv_pingjia)
    TextView tv_pingjia;
    @BindView(R.id.mgv_imgs)
    MyGridView mgv_imgs;
    @BindView(R.id.ll_liuyan)
    LinearLayout ll_liuyan;
    @BindView(R.id.kefu)
    LinearLayout kefu;
    @BindView(R.id.store)
    LinearLayout store;

    /**
     * Kept as a field so the dialog's own button listeners can dismiss it. It is reassigned on
     * every onRightClick.
     */
    private AlertDialog cancelDialog;  //取消退款的提示框
    private Integer refundId; //退款订单id
    private String refundType; //退款类型，goods 为商城订单退款

    /**
     * Set only by the load callbacks and read by cancelRefund for the id, so a cancel needs at
     * least one finished load first.
     */
    ServerOrderRefund refund; //退款单

    private Context context;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_refund_detail_layout);
        context = this;
        // Binding must happen before initView, because myTitleView stays null until it is bound.
        ButterKnife.bind(this);
        initView();  //初始化标题栏
        intent = getIntent();
        // When the "id" extra is missing the value is 0, and that 0 is sent unchanged to the
        // detail request.
        refundId = intent.getIntExtra("id", 0);
        // Only the exact value "goods" selects the shop endpoint; null or any other string selects
        // the hospital price-project endpoint.
        refundType = intent.getStringExtra("type");
        loadRefundDetail(); //根据id 类型 加载订单详情
        //统计 -退款详情界面
        AnalyticsHelper.sendPageViewAsync("refundDetailVC","退款详情界面");
    }

    @Override
    protected void initView() {
        //top层的title
        myTitleView.setVisibility(View.VISIBLE);
        myTitleView.setLeftButtonVisibility(View.VISIBLE);
        myTitleView.setLeftBtnListener(this);
        myTitleView.setLeftBackGround(R.drawable.red_back);
        // The right button starts hidden, and showRefund makes it visible only for status "1".
        myTitleView.setRightButtonVisibility(View.INVISIBLE);
        myTitleView.setTitle("退款详情");
        myTitleView.setRightBtnListener(this);

    }

    /**
     * Message 10021 cancels directly, without the confirmation dialog shown by
     * onRightClick().
     */
    @Override
    protected void onHandleMessage(Message msg) {
        // Any message code other than 10021 is ignored.
        switch (msg.what) {
            case 10021://取消退款
                cancelRefund();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onLeftClick() {
        finish();
    }


    //加载
    private void loadRefundDetail() {
        // Calling equals on the constant lets a null refundType fall through to the else branch
        // instead of throwing.
        if ("goods".equals(refundType)) {
            //商城订单退款
            NetWorks.goodsOrderRefundDetail(refundId, new BaseSubscriber(context) {
                @Override
                public void onNext(final Object refundData) {
                    // The base subscriber's handling runs first; the cast then assumes this
                    // endpoint returns a ServerOrderRefund.
                    super.onNext(refundData);
                    refund = (ServerOrderRefund) refundData;
                    showRefund(refund);
                }
            });
        } else {
            //医院价格项目订单退款
            NetWorks.hospitalPricePojectOrderRefundDetail(refundId, new BaseSubscriber(context) {
                @Override
                public void onNext(final Object refundData) {
                    super.onNext(refundData);
                    refund = (ServerOrderRefund) refundData;
                    showRefund(refund);
                }
            });
        }
    }

    //View展示
    private void showRefund(ServerOrderRefund refund) {
        //进度box状态
        if (!"-1".equals(refund.getStatus()) && !"3".equals(refund.getStatus()) && !"-2".equals(refund.getStatus())) {
            // This branch covers the in-progress statuses, meaning anything except "-1", "3" and
            // "-2". Status "2" turns the left line and middle step pink and keeps the right step
            // grey.
            if ("2".equals(refund.getStatus())) {
                line_left.setBackgroundColor(Color.parseColor("#FC7B99"));
                iv_middle.setBackground(ContextCompat.getDrawable(context, R.drawable.tuikuan_select));
                tv_middle.setTextColor(Color.parseColor("#FC7B99"));
                line_right.setBackgroundColor(Color.parseColor("#afafaf"));
                iv_typeright.setBackground(ContextCompat.getDrawable(context, R.drawable.tuikuan_nomal));
                tvRight.setTextColor(Color.parseColor("#afafaf"));
            } else if ("1".equals(refund.getStatus())) {
                line_left.setBackgroundColor(Color.parseColor("#afafaf"));
                iv_middle.setBackground(ContextCompat.getDrawable(context, R.drawable.tuikuan_nomal));
                tv_middle.setTextColor(Color.parseColor("#afafaf"));
                line_right.setBackgroundColor(Color.parseColor("#afafaf"));
                iv_typeright.setBackground(ContextCompat.getDrawable(context, R.drawable.tuikuan_nomal));
                tvRight.setTextColor(Color.parseColor("#afafaf"));
            } else {
                line_left.setBackgroundColor(Color.parseColor("#FC7B99"));
                iv_middle.setBackground(ContextCompat.getDrawable(context, R.drawable.tuikuan_select));
                tv_middle.setTextColor(Color.parseColor("#FC7B99"));
                line_right.setBackgroundColor(Color.parseColor("#afafaf"));
                iv_typeright.setBackground(ContextCompat.getDrawable(context, R.drawable.tuikuan_nomal));
                tvRight.setTextColor(Color.parseColor("#afafaf"));
            }
        } else {
            // The three terminal statuses "-1", "3" and "-2" colour the whole bar pink.
            line_left.setBackgroundColor(Color.parseColor("#FC7B99"));
            iv_middle.setBackground(ContextCompat.getDrawable(context, R.drawable.tuikuan_select));
            tv_middle.setTextColor(Color.parseColor("#FC7B99"));
            line_right.setBackgroundColor(Color.parseColor("#FC7B99"));
            iv_typeright.setBackground(ContextCompat.getDrawable(context, R.drawable.tuikuan_select));
            tvRight.setTextColor(Color.parseColor("#FC7B99"));
        }
        //进度box
        switch (refund.getStatus()) {
            case "1":   //商家未处理
                ll_liuyan.setVisibility(View.GONE);
                setTextSafe(tv_status, "商家未处理");
                // Only status "1" shows the cancel button, and it is set up again on each render.
                myTitleView.setRightButtonVisibility(View.VISIBLE);
                myTitleView.setRightBackGround(R.color.white);
                myTitleView.setRightBtnListener(this);
                myTitleView.setRightText("取消退款");
                tv_middle.setText("商家处理中");
                tvRight.setText("退款完成");
                break;
            case "2": //商家同意退款
                // Hiding the button in the other cases matters after a reload, because an earlier
                // render at status "1" may have shown it.
                myTitleView.setRightButtonVisibility(View.GONE);
                ll_liuyan.setVisibility(View.GONE);
                setTextSafe(tv_status, "商家已同意退款");
                tv_middle.setText("商家同意退款");
                tvRight.setText("退款完成");
                break;
            case "3": //退款完成
                myTitleView.setRightButtonVisibility(View.GONE);
                ll_liuyan.setVisibility(View.GONE);
                setTextSafe(tv_status, "退款已完成");
                tv_middle.setText("商家同意退款");
                tvRight.setText("退款完成");
                break;
            case "-1": //商家已拒绝
                myTitleView.setRightButtonVisibility(View.GONE);
                // Only the rejected status shows the merchant-message row with its two contact
                // entries.
                ll_liuyan.setVisibility(View.VISIBLE);
                setTextSafe(tv_status, "商家已拒绝");
                kefu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The entry is disabled on its first tap. Nothing here re-enables it until
                        // a later render at status "-1" calls setOnClickListener again, which
                        // makes the view clickable again.
                        kefu.setClickable(false);//防止重复点击
                        UnicornHelper.openConsultService(context, 170535, 0, "暖阳助手", "", "商城订单", "", null);
                    }
                });

                store.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        store.setClickable(false);//防止重复点击
                        // This opens the same consult service with exactly the same arguments as
                        // the kefu entry.
                        UnicornHelper.openConsultService(context, 170535, 0, "暖阳助手", "", "商城订单", "", null);
                    }
                });
                tv_middle.setText("商家处理");
                tvRight.setText("商家拒绝退款");
                break;
            case "-2": //买家取消退款
                ll_liuyan.setVisibility(View.GONE);
                setTextSafe(tv_status, "已取消退款");
                myTitleView.setRightButtonVisibility(View.GONE);
                tv_middle.setText("退款关闭");
                tvRight.setText("买家取消退款");
                break;
            default:
                break;
        }
        // These fields are filled for every status, including ones no case matched.
        setTextSafe(tv_time, refund.getUpdateTime());
        setTextSafe(tv_shangliuyan, refund.getBackMsg());
        setTextSafe(tv_creattime, refund.getCreateTime());
        setTextSafe(tv_realreason, refund.getRefundReason());
        setTextSafe(tv_jine, "￥" + refund.getRefund());
        setTextSafe(tv_shuoming, refund.getRedundMsg());
        // A new adapter is built on every render, so a reload replaces the image grid rather than
        // adding to it. The activity's handler is passed to the adapter.
        ImageGridAdapter gridAdapter = new ImageGridAdapter(context, handler, "serverorderrefund", null);
        gridAdapter.setPaths(refund.getImagesArrays());
        mgv_imgs.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRightClick() {
        // Skips showing the dialog when the activity is already finishing, since a dialog on a
        // closing window cannot be shown.
        if (isFinishing()) {
            return;
        }
        // The left button only dismisses the dialog; the right button dismisses it and then
        // cancels the refund.
        cancelDialog = DialogUtil.showTwoButtonDialogFull(context, 1, "",
                "您取消申请后将不能再次申请哦!", "取消", "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is closed before the request starts, so it is not left open
                        // while the cancel is in progress.
                        cancelDialog.dismiss();
                        cancelRefund();//执行取消退款
                    }
                });
    }

    //取消退款
    private void cancelRefund() {
        // Uses the id of the loaded record rather than the refundId intent extra, so refund must
        // already be set.
        NetWorks.refundCancel(refund.getId(), new BaseSubscriber(context) {
            @Override
            public void onNext(Object result) {
                super.onNext(result);
                // Reloading redraws the screen from the new status, and showRefund hides the
                // cancel button for every status other than "1".
                loadRefundDetail();//重新加载
            }
        });
    }

}
