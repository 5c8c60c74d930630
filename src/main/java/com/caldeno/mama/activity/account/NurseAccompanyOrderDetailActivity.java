/*
 * Shows one nurse-accompany order and lets the user act on it according to its status. onCreate
 * reads the order id from the launching intent, and loadOrderDetail fetches the order. Each
 * successful fetch stores the order in the order field and runs showOrder, which fills the text
 * views and rewires the two bottom buttons for that status. Cancel and delete first ask for
 * confirmation through a handler message, while confirm-service calls the server directly. Cancel
 * and confirm reload the order afterwards, delete finishes the screen, and every exit reuses the
 * launching intent to return result code 1 with the current order, or null after a delete.
 */
package com.caldeno.mama.activity.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.home.NurseOrderPay;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NurseAccompanyOrder;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;

import retrofit2.converter.gson.BaseSubscriber;

public class NurseAccompanyOrderDetailActivity extends BaseActivity implements MyTitleView.LeftBtnListener {
    /**
     * Always this activity; it is kept for building intents, dialogs and colors inside anonymous
     * listeners, where this would mean the listener.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until the first detail response arrives and replaced on every reload; listeners read
     * this field when clicked, so they see the latest copy.
     */
    private NurseAccompanyOrder order;
    /**
     * Taken from the "orderId" extra, or 0 when the extra is absent; every network call and reload
     * uses this value.
     */
    private Integer orderId;
    /**
     * The intent that started this screen. It is reused as the result intent and, for refunds,
     * retargeted and launched, so extras put on it build up across these uses.
     */
    private Intent intent;
    /**
     * The most recent confirmation dialog. Its own button listeners dismiss it through this field,
     * which is assigned before any button can be tapped.
     */
    private AlertDialog dialog;

    @BindView(R.id.top_title)
    MyTitleView myTitleView;
    @BindView(R.id.ll_goods)
    RelativeLayout ll_goods;
    @BindView(R.id.rl_shuoming)
    RelativeLayout rl_shuoming;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    @BindView(R.id.tv_dadianhua)
    TextView tv_dadianhua;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_projectname)
    TextView tv_projectname;
    @BindView(R.id.tv_desr)
    TextView tv_desr;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_alldays)
    TextView tv_alldays;
    @BindView(R.id.tv_heji)
    TextView tv_heji;
    @BindView(R.id.tv_bianhao)
    TextView tv_bianhao;
    @BindView(R.id.tv_shijian)
    TextView tv_shijian;
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;
    @BindView(R.id.left_button)
    TextView left_button;
    @BindView(R.id.right_button)
    TextView right_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurseaccompanyorderdetail);
        ButterKnife.bind(this);
        context = this;
        inflater = LayoutInflater.from(context);
        initView();
        intent = getIntent();
        orderId = intent.getIntExtra("orderId", 0);
        // The request is asynchronous, so the views keep their layout defaults until onNext calls
        // showOrder.
        loadOrderDetail(orderId);
    }

    @Override
    protected void initView() {
        myTitleView.setTitle("订单详情");
        myTitleView.setLeftButtonVisibility(View.VISIBLE);
        myTitleView.setLeftBackGround(R.drawable.red_back);
        myTitleView.setLeftBtnListener(this);
        myTitleView.setRightButtonVisibility(View.GONE);
        // The ID-card row stays hidden on this screen; showOrder never changes it.
        tv_idcard.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onLeftClick() {
        // Title bar back button: hand the current order back to the caller
        intent.putExtra("order", order);
        // Result code 1 is used on every exit path. If the order has not loaded yet, the extra is
        // null, the same as after a delete.
        setResult(1, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same exit as the title bar button; returning false after
        // finish skips the default back handling in super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            intent.putExtra("order", order);
            setResult(1, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Must run only after order is set. It fills the text views, then switches on the status
     * string to set the status label and the two bottom buttons. Because the listeners are
     * replaced on each call, a reload leaves only the actions for the new status wired. A status
     * other than 0, 10, 20, 30 or 50 sets no label and leaves both buttons as they were.
     */
    private void showOrder() {

        setTextSafe(tv_bianhao, "订单编号：" + order.getOrderNo());
        setTextSafe(tv_name, order.getName());
        setTextSafe(tv_phone, order.getMobile());
        setTextSafe(tv_adress, order.getAddress());
        setTextSafe(tv_projectname, order.getName());
        setTextSafe(tv_desr, order.getStatusDesc());
        setTextSafe(tv_price, "￥" + order.getPrice());
        setTextSafe(tv_heji, "￥" + order.getTotalPrice());
        // Both times must be non-null and at least ten characters long, or substring throws. Only
        // the first ten characters of each are shown, joined by a hyphen.
        setTextSafe(tv_time, "服务时间：" + order.getStartTime().substring(0, 10) + "-" + order.getEndTime().substring(0, 10));
        setTextSafe(tv_alldays, "(共" + order.getDays() + "天)");
        setTextSafe(tv_shijian, "下单时间：" + order.getStartTime());

        // getStatus must not return null, because a switch on a null String throws
        // NullPointerException.
        switch (order.getStatus()) {
            // Closed order: only a gray delete button is shown.
            case "0":
                setTextSafe(tv_status, "已关闭");
                left_button.setVisibility(View.GONE);
                right_button.setVisibility(View.VISIBLE);
                right_button.setBackgroundResource(R.drawable.shape_button_gray14);
                right_button.setTextColor(ContextCompat.getColor(context, R.color.add_title_text_color));
                right_button.setText("删除订单");
                right_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO agent before the action runs; every
                        // listener in this class starts this way.
                        VdsAgent.onClick(this, v);
                        // Does not delete directly. Message 10003 raises the confirmation dialog
                        // in onHandleMessage, and deleteOrder runs only when the user confirms.
                        handler.obtainMessage(10003).sendToTarget();
                    }
                });
                break;
            // Awaiting payment: cancel is on the left and pay is on the right.
            case "10":
                setTextSafe(tv_status, "待付款");
                left_button.setVisibility(View.VISIBLE);
                left_button.setBackgroundResource(R.drawable.shape_button_gray14);
                left_button.setTextColor(ContextCompat.getColor(context, R.color.add_title_text_color));
                left_button.setText("取消订单");
                left_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Message 10026 raises the cancel confirmation; cancelOrder runs only if
                        // the user confirms.
                        handler.obtainMessage(10026).sendToTarget();
                    }
                });
                right_button.setVisibility(View.VISIBLE);
                right_button.setBackgroundResource(R.drawable.shape_button_red14);
                right_button.setTextColor(Color.parseColor("#FFFFFF"));
                right_button.setText("去支付");
                right_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        AnalyticsHelper.sendEventAsync("peihushiOrderDetailVC_pay_orderconfirmVC", "陪护师订单详情页点击“去支付”事件");
                        // The order is passed under the "subscribe" key, matching the "type"
                        // value, and this screen stays open underneath.
                        Intent mIntent = new Intent(context, NurseOrderPay.class);
                        mIntent.putExtra("type", "subscribe");
                        mIntent.putExtra("subscribe", order);
                        context.startActivity(mIntent);
                    }
                });
                break;
            // Awaiting service. The buttons are set up exactly as for status 30.
            case "20":
                setTextSafe(tv_status, "待服务");
                left_button.setVisibility(View.VISIBLE);
                left_button.setBackgroundResource(R.drawable.shape_button_gray14);
                left_button.setTextColor(ContextCompat.getColor(context, R.color.add_title_text_color));

                // A refund status of "0" offers to apply for a refund; null or any other value
                // shows the refund details instead.
                if (order.getRefundStatus() != null && "0".equals(order.getRefundStatus())) {
                    left_button.setText("申请退款");
                    left_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            AnalyticsHelper.sendEventAsync("peihushiOrderDetailVC_refund_refundVC", "陪护师订单详情页点击“申请退款”事件");
                            // Retargets the shared launching intent instead of creating a new one.
                            // The refund screen therefore also receives the original "orderId"
                            // extra, and the "type", "order" and "inside" extras stay on the
                            // intent and go back to the caller with any later setResult.
                            intent.setClass(context, ServerOrderApplyforRefundActivity.class);
                            intent.putExtra("type", "hospitalPrice");
                            intent.putExtra("order", order);
                            intent.putExtra("inside", 0);
                            startActivityForResult(intent, 1);
                        }
                    });
                } else {
                    left_button.setText("退款详情");
                    left_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            AnalyticsHelper.sendEventAsync("peihushiOrderDetailVC_refund_refundDetailVC", "陪护师订单详情页点击“退款详情”事件");
                            // A fresh intent is used here, so the shared intent is left untouched;
                            // the refund details are looked up by the order's id.
                            Intent mIntent = new Intent(context, ServerOrderRefundDetailActivity.class);
                            mIntent.putExtra("type", "hospitalPrice");
                            mIntent.putExtra("id", order.getId());
                            context.startActivity(mIntent);
                        }
                    });
                }
                right_button.setVisibility(View.VISIBLE);
                right_button.setBackgroundResource(R.drawable.shape_button_red14);
                right_button.setTextColor(Color.parseColor("#FFFFFF"));
                right_button.setText("确认服务");
                right_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Confirms with the server at once, without a dialog. On success the order
                        // is reloaded and the buttons are redrawn for the new status.
                        confirmService(orderId);
                    }
                });

                break;
            // In service: same buttons and refund choice as status 20.
            case "30":
                setTextSafe(tv_status, "服务中");
                left_button.setVisibility(View.VISIBLE);
                left_button.setBackgroundResource(R.drawable.shape_button_gray14);
                left_button.setTextColor(ContextCompat.getColor(context, R.color.add_title_text_color));

                if (order.getRefundStatus() != null && "0".equals(order.getRefundStatus())) {
                    left_button.setText("申请退款");
                    left_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            AnalyticsHelper.sendEventAsync("peihushiOrderDetailVC_refund_refundVC", "陪护师订单详情页点击“申请退款”事件");
                            intent.setClass(context, ServerOrderApplyforRefundActivity.class);
                            intent.putExtra("type", "hospitalPrice");
                            intent.putExtra("order", order);
                            intent.putExtra("inside", 0);
                            startActivityForResult(intent, 1);
                        }
                    });
                } else {
                    left_button.setText("退款详情");
                    left_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            AnalyticsHelper.sendEventAsync("peihushiOrderDetailVC_refund_refundDetailVC", "陪护师订单详情页点击“退款详情”事件");
                            Intent mIntent = new Intent(context, ServerOrderRefundDetailActivity.class);
                            mIntent.putExtra("type", "hospitalPrice");
                            mIntent.putExtra("id", order.getId());
                            context.startActivity(mIntent);
                        }
                    });
                }

                right_button.setVisibility(View.VISIBLE);
                right_button.setBackgroundResource(R.drawable.shape_button_red14);
                right_button.setTextColor(Color.parseColor("#FFFFFF"));
                right_button.setText("确认服务");
                right_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        confirmService(orderId);
                    }
                });
                break;
            // Completed order: the refund choice works as in 20 and 30, but the right button
            // deletes the order instead of confirming service.
            case "50":
                setTextSafe(tv_status, "服务完成");
                left_button.setVisibility(View.VISIBLE);
                left_button.setBackgroundResource(R.drawable.shape_button_gray14);
                left_button.setTextColor(ContextCompat.getColor(context, R.color.add_title_text_color));
                if (order.getRefundStatus() != null && "0".equals(order.getRefundStatus())) {
                    left_button.setText("申请退款");
                    left_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            AnalyticsHelper.sendEventAsync("peihushiOrderDetailVC_refund_refundVC", "陪护师订单详情页点击“申请退款”事件");
                            intent.setClass(context, ServerOrderApplyforRefundActivity.class);
                            intent.putExtra("type", "hospitalPrice");
                            intent.putExtra("order", order);
                            intent.putExtra("inside", 0);
                            startActivityForResult(intent, 1);
                        }
                    });
                } else {
                    left_button.setText("退款详情");
                    left_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            AnalyticsHelper.sendEventAsync("peihushiOrderDetailVC_refund_refundDetailVC", "陪护师订单详情页点击“退款详情”事件");
                            Intent mIntent = new Intent(context, ServerOrderRefundDetailActivity.class);
                            mIntent.putExtra("type", "hospitalPrice");
                            mIntent.putExtra("id", order.getId());
                            context.startActivity(mIntent);
                        }
                    });
                }

                right_button.setVisibility(View.VISIBLE);
                right_button.setBackgroundResource(R.drawable.shape_button_gray14);
                right_button.setTextColor(ContextCompat.getColor(context, R.color.add_title_text_color));
                right_button.setText("删除订单");
                right_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Asks for confirmation through message 10003, like status 0.
                        handler.obtainMessage(10003).sendToTarget();
                    }
                });
                break;

        }


    }

    /**
     * Handles the codes posted by the bottom buttons: 10026 asks before cancelling and 10003 asks
     * before deleting. Both use the same two-button dialog, where the first listener only
     * dismisses it and the second performs the action and then dismisses it.
     */
    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10026:
                // Skipped while the activity is finishing, because showing a dialog on a window
                // that is going away can throw a window token error on Android.
                if (!isFinishing()) {
                    dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要取消订单吗?", "取消", "确定", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // cancelOrder is asynchronous, so the dialog closes at once and the
                            // reload happens when the server answers.
                            cancelOrder(orderId);
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case 10003:
                if (!isFinishing()) {
                    dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "", "确定要删除订单吗?", "取消", "确定", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            dialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            deleteOrder(orderId);
                            dialog.dismiss();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Each success replaces order and redraws the whole view. Only onNext is overridden, so errors
     * go to BaseSubscriber's own handling and the screen keeps its previous content.
     */
    private void loadOrderDetail(Integer orderId) {
        NetWorks.nurseAccompanyOrderDetail(orderId, new BaseSubscriber<NurseAccompanyOrder>(context) {

            @Override
            public void onNext(NurseAccompanyOrder nurseAccompanyOrder) {
                super.onNext(nurseAccompanyOrder);
                order = nurseAccompanyOrder;
                showOrder();
            }
        });

    }

    /**
     * The reload uses the field, not the parameter. Both hold the same id, because every caller
     * passes the field.
     */
    private void cancelOrder(Integer orderId) {
        NetWorks.hospitalPojectOrderCancel(orderId, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                loadOrderDetail(NurseAccompanyOrderDetailActivity.this.orderId);
            }
        });
    }

    private void deleteOrder(Integer orderId) {
        NetWorks.hospitalPojectOrderDelete(orderId, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                // The cast selects the Serializable overload of putExtra, which a bare null could
                // not choose. The caller receives result code 1 with a null order.
                intent.putExtra("order", (Serializable) null);
                setResult(1, intent);
                // The screen closes only after the server confirms the delete.
                finish();
            }
        });
    }

    private void confirmService(Integer orderId) {
        // Same flow as cancelOrder: on success the detail is fetched again, so the status label
        // and buttons move to whatever the server now reports.
        NetWorks.hospitalPojectOrderSure(orderId, new BaseSubscriber<String>(context) {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                loadOrderDetail(NurseAccompanyOrderDetailActivity.this.orderId);
            }
        });
    }
}
