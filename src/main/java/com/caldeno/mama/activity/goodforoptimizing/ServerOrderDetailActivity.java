/*
 * Shows one mall order's details, fetched by the id in the launching intent, and offers the
 * actions that fit the order's status. onResume calls loadOrderDetail each time the screen comes
 * back. Its callback stores the order and its cart goods in the shared fields order and goodsList,
 * then calls bindOrderData to fill the text, the item rows and the two bottom buttons. Cancel,
 * delete and confirm buttons first record pendingAction and open a confirm dialog; after the
 * server accepts, cancel and confirm reload the order, while delete returns a null order to the
 * caller and closes. Leaving by the back key or the title's left button returns the current order
 * with result code 1.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.activity.account.ServerOrderApplyforRefundActivity;
import com.caldeno.mama.activity.account.ServerOrderCommentActivity;
import com.caldeno.mama.activity.account.ServerOrderLogisticsActivity;
import com.caldeno.mama.activity.account.ServerOrderRefundDetailActivity;
import com.caldeno.mama.activity.home.NurseOrderPay;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.OrderServerListBean;
import com.caldeno.mama.bean.ShoppingCartGoods;
import com.caldeno.mama.chat.UnicornHelper;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.widget.MyTitleView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * Acts as the title bar's listener for both buttons, but only the left one does anything: it
 * finishes with the current order as the result.
 */
public class ServerOrderDetailActivity extends BaseActivity implements MyTitleView.LeftBtnListener, MyTitleView.RightBtnListener {
    /**
     * Bottom-left action button; bindOrderData sets its text, background, colour, visibility and
     * click listener according to the order status and type.
     */
    @BindView(R.id.left_button)
    TextView left_button;
    /**
     * Bottom-right action button, configured per status by bindOrderData in the same way as
     * left_button.
     */
    @BindView(R.id.right_button)
    TextView right_button;
    @BindView(R.id.tv_totalprice)
    TextView tv_totalprice;
    @BindView(R.id.tv_kefu)
    TextView tv_kefu;
    @BindView(R.id.tv_dadianhua)
    TextView tv_dadianhua;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    @BindView(R.id.tv_bianhao)
    TextView tv_bianhao;
    @BindView(R.id.tvcard)
    TextView tvcard;
    @BindView(R.id.tvIntegral)
    TextView tvIntegral;
    @BindView(R.id.tv_shuoming)
    TextView tv_shuoming;
    @BindView(R.id.tv_shijian)
    TextView tv_shijian;
    /**
     * Holds one inflated row per cart item; it is emptied and rebuilt on every bindOrderData call.
     */
    @BindView(R.id.ll_goods)
    LinearLayout ll_goods;
    /**
     * Shipping-fee row, shown only for physical orders or orders whose goodclassKey is
     * "yihushagnmen"; hidden otherwise.
     */
    @BindView(R.id.ll_yunfei)
    LinearLayout ll_yunfei;
    /**
     * Points-deduction row, visible only when the order reports iseScore() as true.
     */
    @BindView(R.id.llIntegral)
    LinearLayout llIntegral;
    /**
     * Coupon-deduction row, visible only when the order reports iseCoupon() as true.
     */
    @BindView(R.id.llcard)
    LinearLayout llcard;
    @BindView(R.id.ll_total)
    LinearLayout ll_total;
    /**
     * Status label; its text comes from the status switch in bindOrderData, not from the server's
     * description, which goes to tv_desr.
     */
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.rl_shuoming)
    RelativeLayout rl_shuoming;
    @BindView(R.id.ll_shopname)
    LinearLayout ll_shopname;
    @BindView(R.id.top_title)
    MyTitleView myTitleView;
    @BindView(R.id.tv_desr)
    TextView tv_desr;
    @BindView(R.id.tv_yunfei)
    TextView tv_yunfei;

    /**
     * The activity itself, used for inflating rows, showing dialogs, creating network subscribers
     * and starting other screens.
     */
    private Context context;
    /**
     * The launching intent, kept for reuse: it carries the "order" result back on exit, and the
     * refund buttons retarget it with setClass to start the refund screen.
     */
    private Intent intent;
    private LayoutInflater inflater;
    /**
     * Read once in onCreate; getIntExtra yields 0 when the launcher passed no "orderId". Every
     * network call on this screen uses it.
     */
    private Integer orderId;
    /**
     * Cart goods of the most recently loaded order; only loadOrderDetail's callback sets it, so
     * onActivityResult replaces order but leaves this list as it was.
     */
    private List<ShoppingCartGoods> goodsList;
    /**
     * Null until the first detail load succeeds; click() checks it before use, and exits may
     * return it as null.
     */
    OrderServerListBean order;
    /**
     * The most recently opened confirm dialog; its own button listeners reach it through this
     * field to dismiss it.
     */
    private AlertDialog dialog;
    /**
     * One of "cancel", "delete" or "sure", set just before a confirm dialog opens; onHandleMessage
     * reads it to decide which request to send.
     */
    private String pendingAction;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_serverorderdetail);
        ButterKnife.bind(this);
        context = this;
        inflater = LayoutInflater.from(context);
        initView();
        intent = getIntent();
        // An absent extra gives 0, and that 0 is then sent as the order id.
        orderId = intent.getIntExtra("orderId", 0);

        AnalyticsHelper.sendPageViewAsync("muYingLifeOrderDetailVC", "母婴订单详情界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadOrderDetail(orderId);
        tv_kefu.setClickable(true);
    }

    /**
     * 接收消息
     *
     * @param msg
     */
    @Override
    protected void onHandleMessage(Message msg) {
        switch (msg.what) {
            case 10021:
                if ("cancel".equals(pendingAction)) {
                    cancelOrder(orderId);
                } else if ("delete".equals(pendingAction)) {
                    deleteOrder(orderId);
                } else if ("sure".equals(pendingAction)) {
                    confirmReceipt(orderId);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            intent.putExtra("order", order);
            setResult(1, intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.tv_kefu, R.id.tv_dadianhua})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_kefu:
                if (order == null) break;
                AnalyticsHelper.sendEventAsync("muYingLifeOrderDetailVC_chat_chatVC", "母婴订单详情界面点击“在线咨询”事件");
                // tv_kefu stays disabled after a tap until onResume re-enables it, so repeated
                // taps while the consult screen opens do nothing.
                tv_kefu.setClickable(false);
                // The consult link is built from the goods id of the first cart item, so the order
                // must have at least one cart item.
                String URL = "https://shop.example/mobile/shop/packagedetail?id=" + order.getCartGoods().get(0).getGoodsId();
                LogUtil.log("url--- ", URL);
                UnicornHelper.openConsultService(context, 170535, 0, "在线客服", URL, "商城订单", "", null);
                break;
            case R.id.tv_dadianhua:
                if (order == null) break;
                // Passes the order's mobile string to requestCallPhone.
                requestCallPhone(order.getMobileStr());
                break;
        }
    }

    @Override
    protected void initView() {
        myTitleView.setTitle("订单详情");
        myTitleView.setLeftButtonVisibility(View.VISIBLE);
        myTitleView.setLeftBackGround(R.drawable.red_back);
        myTitleView.setRightButtonVisibility(View.VISIBLE);
        myTitleView.setRightBtnListener(this);
        myTitleView.setLeftBtnListener(this);
        tv_idcard.setVisibility(View.GONE);
    }
    @Override
    protected void initData() {

    }
    @Override
    public void onRightClick() {

    }

    @Override
    public void onLeftClick() {
        intent.putExtra("order", order);
        setResult(1, intent);
        finish();
    }

    /**
     * 展示订单数据
     */
    private void bindOrderData() {
        setTextSafe(tv_bianhao, "订单编号：" + order.getOrderNo());
        setTextSafe(tv_name, order.getUserReciveName());
        setTextSafe(tv_phone, order.getUserMobile());
        setTextSafe(storeName, order.getStoreName());
        setTextSafe(tv_totalprice, "￥" + order.getActualPayment());
        String time = "下单时间：" + order.getCreateTime();
        setTextSafe(tv_shijian, time);
        setTextSafe(tv_desr, order.getOrderStatusDesc());

        // Physical orders show the address and shipping fee. So does any order whose goodclassKey
        // is "yihushagnmen": a "virtual" order with that key still gets both. Every other order
        // clears the address and hides the fee row.
        if ("physical".equals(order.getType()) || (order.getGoodclassKey() != null && "yihushagnmen".equals(order.getGoodclassKey()))) {
            setTextSafe(tv_adress, order.getUserAddress());
            ll_yunfei.setVisibility(View.VISIBLE);
            setTextSafe(tv_yunfei, "￥" + order.getShipPrice());
        } else {
            setTextSafe(tv_adress, "");
            ll_yunfei.setVisibility(View.GONE);
        }

        setTextSafe(tv_shuoming, order.getOrderInfo());
        // Old rows are removed first so that a second bind, after a reload or a returned result,
        // does not duplicate the items.
        ll_goods.removeAllViews();
        // The listener reads the order field when tapped, so it uses the store id of the order
        // shown at that moment.
        ll_shopname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptimizingStoreDetailsActivity.launch(order.getStoreId());
            }
        });


        // Shown as a negative amount: a getScoreSubtractMoney() of 5 is shown as "-￥5".
        if (order.iseScore()) {
            llIntegral.setVisibility(View.VISIBLE);
            tvIntegral.setText("-￥" + order.getScoreSubtractMoney());
        } else {
            llIntegral.setVisibility(View.GONE);
        }
        // Same pattern as the points row: a getCouponFree() of 10 is shown as "-￥10".
        if (order.iseCoupon()) {
            llcard.setVisibility(View.VISIBLE);
            tvcard.setText("-￥" + order.getCouponFree());
        } else {
            llcard.setVisibility(View.GONE);
        }

        // 展示商品列表
        for (int i = 0; i < goodsList.size(); i++) {
            ShoppingCartGoods goods = goodsList.get(i);
            // Inflated with no parent; the row is attached to ll_goods at the end of the loop.
            View view = inflater.inflate(R.layout.item_shopordergood, null);
            SimpleDraweeView sdv_goodlogo = (SimpleDraweeView) view.findViewById(R.id.sdv_goodlogo);
            TextView tv_goodname = (TextView) view.findViewById(R.id.tv_goodname);
            TextView tv_goodprice = (TextView) view.findViewById(R.id.tv_goodprice);
            TextView tv_guige = (TextView) view.findViewById(R.id.tv_guige);
            TextView tv_goodscount = (TextView) view.findViewById(R.id.tv_goodscount);
            TextView tv_tuikuan = (TextView) view.findViewById(R.id.tv_tuikuan);
            // The image is requested at 80dp square, converted to pixels for this device.
            loadResizedImage(sdv_goodlogo, goods.getGoodsImage(), dp2px(context, 80), dp2px(context, 80));
            setTextSafe(tv_goodname, goods.getGoodsName());
            setTextSafe(tv_goodprice, "￥" + goods.getPrice());
            setTextSafe(tv_guige, goods.getGspInfo());
            setTextSafe(tv_goodscount, "x" + goods.getCount());
            // goods is a per-iteration local, so each row opens the details of its own goods id.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OptimizingGoodsDetailsActivity.startGoodsDetail(goods.getGoodsId());
                }
            });
            // A per-item refund control appears only on physical orders whose status is neither 0
            // (closed) nor 10 (awaiting payment). For example, a physical order at status 30 shows
            // it on every row. Virtual orders get their refund control on the bottom-left button
            // instead.
            if ("physical".equals(order.getType()) && order.getOrderStatus() != 0 && order.getOrderStatus() != 10) {
                tv_tuikuan.setVisibility(View.VISIBLE);
                String refundStatus = goodsList.get(i).getRefundStatus();
                // A refund status of "0" offers "apply for refund"; any other value, null
                // included, offers "refund details".
                if (refundStatus != null && "0".equals(refundStatus)) {
                    tv_tuikuan.setText("申请退款");
                    // The loop index is copied into a local that the click listener can capture.
                    // It is passed as "inside" so the refund screen knows which item was chosen.
                    int inside = i;
                    tv_tuikuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AnalyticsHelper.sendEventAsync("muYingLifeOrderDetailVC_refund_refundVC", "母婴订单详情界面点击“申请退款”事件");
                            // Retargets the shared launch intent instead of creating a new one.
                            // Its existing extras therefore go along, and it keeps the new class
                            // and extras for later uses, including setResult.
                            intent.setClass(context, ServerOrderApplyforRefundActivity.class);
                            intent.putExtra("type", "goods");
                            intent.putExtra("order", order);
                            intent.putExtra("inside", inside);
                            // Request code 1; onActivityResult rebinds if the refund screen
                            // returns an "order" extra.
                            startActivityForResult(intent, 1);
                        }
                    });
                } else {
                    tv_tuikuan.setText("退款详情");
                    tv_tuikuan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AnalyticsHelper.sendEventAsync("muYingLifeOrderDetailVC_refund_refundDetailVC", "母婴订单详情界面点击“退款详情”事件");
                            // This local intent shadows the field, so the refund-details launch
                            // leaves the shared intent untouched; the details are looked up by the
                            // item's cart id.
                            Intent intent = new Intent(context, ServerOrderRefundDetailActivity.class);
                            intent.putExtra("id", goods.getGoodsCartId());
                            intent.putExtra("type", "goods");
                            context.startActivity(intent);
                        }
                    });
                }
            } else {
                tv_tuikuan.setVisibility(View.GONE);
            }

            ll_goods.addView(view);
        }
        // Only statuses 0, 10, 20, 30, 40 and 50 are handled; any other value leaves the buttons
        // and status label as the layout or an earlier bind left them.
        Integer orderStatus = order.getOrderStatus();
        String type = order.getType();
        switch (orderStatus) {
            // Closed orders offer only deletion, on the right button; the left button is hidden.
            case 0://已关闭
                tv_status.setText("已关闭");
                left_button.setVisibility(View.GONE);
                right_button.setVisibility(View.VISIBLE);
                right_button.setBackgroundResource(R.drawable.shape_button_gray14);
                right_button.setTextColor(Color.parseColor("#666666"));
                right_button.setText("删除");
                right_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // pendingAction is recorded before the dialog opens, so a later 10021
                        // message also runs the delete. The isFinishing check skips the dialog
                        // when the activity is already closing.
                        pendingAction = "delete";
                        if (!isFinishing()) {
                            dialog = DialogUtil.showTwoButtonDialogFull(context, 1,
                                    "", "确定要删除订单吗?", "取消", "确定",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Sends the delete and then dismisses; on success
                                            // deleteOrder finishes this screen.
                                            deleteOrder(orderId);
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    }
                });
                break;
            // Unpaid orders offer cancel on the left button and pay on the right.
            case 10://待付款
                tv_status.setText("待付款");
                left_button.setVisibility(View.VISIBLE);
                right_button.setVisibility(View.VISIBLE);
                left_button.setBackgroundResource(R.drawable.shape_button_gray14);
                left_button.setTextColor(Color.parseColor("#666666"));
                left_button.setText("取消订单");
                right_button.setBackgroundResource(R.drawable.shape_button_red14);
                right_button.setTextColor(Color.parseColor("#FFFFFF"));
                right_button.setText("支付");
                left_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pendingAction = "cancel";
                        if (!isFinishing()) {
                            dialog = DialogUtil.showTwoButtonDialogFull(context, 1,
                                    "", "确定要取消订单吗?", "取消", "确定",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // On success cancelOrder reloads the order, which
                                            // rebinds the buttons for the new status.
                                            cancelOrder(orderId);
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    }
                });
                right_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the order shown at the time of the tap to the payment screen.
                        goToPay(order);
                    }
                });
                break;
            // For virtual orders, the left button offers a refund or refund details; physical
            // orders show no left button. Both kinds get "remind shipment" on the right.
            case 20://待发货
                tv_status.setText("待发货");
                if ("virtual".equals(type)) {
                    left_button.setVisibility(View.VISIBLE);
                    left_button.setBackgroundResource(R.drawable.shape_button_gray14);
                    left_button.setTextColor(Color.parseColor("#666666"));
                    // Virtual orders base the refund choice only on the first cart item: a status
                    // of "0" gives apply, anything else gives details by that item's cart id.
                    String refundStatus = goodsList.get(0).getRefundStatus();
                    if (refundStatus != null && "0".equals(refundStatus)) {
                        left_button.setText("申请退款");
                        left_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AnalyticsHelper.sendEventAsync("muYingLifeOrderDetailVC_refund_refundVC", "母婴订单详情界面点击“申请退款”事件");
                                intent.setClass(context, ServerOrderApplyforRefundActivity.class);
                                intent.putExtra("type", "goods");
                                intent.putExtra("order", order);
                                startActivityForResult(intent, 1);
                            }
                        });
                    } else {
                        left_button.setText("退款详情");
                        left_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AnalyticsHelper.sendEventAsync("muYingLifeOrderDetailVC_refund_refundDetailVC", "母婴订单详情界面点击“退款详情”事件");
                                Intent intent = new Intent(context, ServerOrderRefundDetailActivity.class);
                                intent.putExtra("id", goodsList.get(0).getGoodsCartId());
                                intent.putExtra("type", "goods");
                                context.startActivity(intent);
                            }
                        });
                    }
                } else {
                    left_button.setVisibility(View.GONE);
                }
                right_button.setVisibility(View.VISIBLE);
                right_button.setBackgroundResource(R.drawable.shape_button_gray14);
                right_button.setTextColor(Color.parseColor("#666666"));
                right_button.setText("提醒发货");
                right_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only shows a toast with the server's reply; the order is not reloaded.
                        remindDelivery(orderId);
                    }
                });
                break;
            // Virtual orders show "to be used" with a refund control and "confirm use". Physical
            // orders show "shipped" with logistics and "confirm receipt". Both confirm paths call
            // confirmReceipt and set pendingAction to "sure".
            case 30://待收货
                if ("virtual".equals(type)) {
                    tv_status.setText("待使用");
                    right_button.setVisibility(View.VISIBLE);
                    left_button.setVisibility(View.VISIBLE);
                    left_button.setBackgroundResource(R.drawable.shape_button_gray14);
                    left_button.setTextColor(Color.parseColor("#666666"));
                    String refundStatus = goodsList.get(0).getRefundStatus();
                    if (refundStatus != null && "0".equals(refundStatus)) {
                        left_button.setText("申请退款");
                        left_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AnalyticsHelper.sendEventAsync("muYingLifeOrderDetailVC_refund_refundVC", "母婴订单详情界面点击“申请退款”事件");
                                intent.setClass(context, ServerOrderApplyforRefundActivity.class);
                                intent.putExtra("order", order);
                                intent.putExtra("type", "goods");
                                startActivityForResult(intent, 1);
                            }
                        });
                    } else {
                        left_button.setText("退款详情");
                        left_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AnalyticsHelper.sendEventAsync("muYingLifeOrderDetailVC_refund_refundDetailVC", "母婴订单详情界面点击“退款详情”事件");
                                Intent intent = new Intent(context, ServerOrderRefundDetailActivity.class);
                                intent.putExtra("id", goodsList.get(0).getGoodsCartId());
                                intent.putExtra("type", "goods");
                                context.startActivity(intent);
                            }
                        });
                    }

                    right_button.setBackgroundResource(R.drawable.shape_button_red14);
                    right_button.setTextColor(Color.parseColor("#FFFFFF"));
                    right_button.setText("确认使用");
                    right_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pendingAction = "sure";
                            if (!isFinishing()) {
                                dialog = DialogUtil.showTwoButtonDialogFull(context, 1,
                                        "", "确定要完结订单吗?", "取消", "确定",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                confirmReceipt(orderId);
                                                dialog.dismiss();
                                            }
                                        });
                            }
                        }
                    });
                } else {
                    left_button.setVisibility(View.VISIBLE);
                    right_button.setVisibility(View.VISIBLE);
                    tv_status.setText("已发货");
                    left_button.setBackgroundResource(R.drawable.shape_button_gray14);
                    left_button.setTextColor(Color.parseColor("#666666"));
                    left_button.setText("查看物流");
                    left_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AnalyticsHelper.sendEventAsync("muYingLifeOrderDetailVC_logisticsVC", "母婴订单详情界面点击“查看物流”事件");
                            Intent intent = new Intent(context, ServerOrderLogisticsActivity.class);
                            // The logistics screen gets the order id and the first cart item's
                            // image, so at least one cart item is expected.
                            intent.putExtra("id", order.getId());
                            intent.putExtra("image", order.getCartGoods().get(0).getGoodsImage());
                            startActivity(intent);
                        }
                    });
                    right_button.setBackgroundResource(R.drawable.shape_button_red14);
                    right_button.setTextColor(Color.parseColor("#FFFFFF"));
                    right_button.setText("确认收货");
                    right_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pendingAction = "sure";
                            if (!isFinishing()) {
                                dialog = DialogUtil.showTwoButtonDialogFull(context, 1,
                                        "", "确定要确认收货吗?", "取消", "确定",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                confirmReceipt(orderId);
                                                dialog.dismiss();
                                            }
                                        });
                            }
                        }
                    });
                }
                break;
            // Both buttons are made visible first. For virtual orders the left button then becomes
            // refund or refund details; for physical orders it becomes delete. The right button
            // always opens the comment screen.
            case 40://待评价
                tv_status.setText("待评价");
                left_button.setVisibility(View.VISIBLE);
                right_button.setVisibility(View.VISIBLE);
                if ("virtual".equals(type)) {
                    left_button.setVisibility(View.VISIBLE);
                    left_button.setBackgroundResource(R.drawable.shape_button_gray14);
                    left_button.setTextColor(Color.parseColor("#666666"));
                    String refundStatus = goodsList.get(0).getRefundStatus();
                    if (refundStatus != null && "0".equals(refundStatus)) {
                        left_button.setText("申请退款");
                        left_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AnalyticsHelper.sendEventAsync("muYingLifeOrderDetailVC_refund_refundVC", "母婴订单详情界面点击“申请退款”事件");
                                intent.setClass(context, ServerOrderApplyforRefundActivity.class);
                                intent.putExtra("type", "goods");
                                intent.putExtra("order", order);
                                startActivityForResult(intent, 1);
                            }
                        });
                    } else {
                        left_button.setText("退款详情");
                        left_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AnalyticsHelper.sendEventAsync("muYingLifeOrderDetailVC_refund_refundDetailVC", "母婴订单详情界面点击“退款详情”事件");
                                Intent intent = new Intent(context, ServerOrderRefundDetailActivity.class);
                                intent.putExtra("id", goodsList.get(0).getGoodsCartId());
                                intent.putExtra("type", "goods");
                                context.startActivity(intent);
                            }
                        });
                    }
                } else {
                    left_button.setBackgroundResource(R.drawable.shape_button_gray14);
                    left_button.setTextColor(Color.parseColor("#666666"));
                    left_button.setText("删除订单");
                    left_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pendingAction = "delete";
                            if (!isFinishing()) {
                                dialog = DialogUtil.showTwoButtonDialogFull(context, 1,
                                        "", "确定要删除订单吗?", "取消", "确定",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        },
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                deleteOrder(orderId);
                                                dialog.dismiss();
                                            }
                                        });
                            }
                        }
                    });
                }
                right_button.setBackgroundResource(R.drawable.shape_button_gray14);
                right_button.setTextColor(Color.parseColor("#666666"));
                right_button.setText("评价");
                right_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The comment screen receives the whole order and is started without
                        // expecting a result; onResume reloads afterwards.
                        Intent intent = new Intent(context, ServerOrderCommentActivity.class);
                        intent.putExtra("order", order);
                        startActivity(intent);
                    }
                });
                break;
            // Completed virtual orders keep the refund control on the left, while physical ones
            // hide the left button. Both offer deletion on the right.
            case 50://已完成
                tv_status.setText("已完成");
                left_button.setVisibility(View.VISIBLE);
                right_button.setVisibility(View.VISIBLE);
                if ("virtual".equals(type)) {
                    left_button.setVisibility(View.VISIBLE);
                    left_button.setBackgroundResource(R.drawable.shape_button_gray14);
                    left_button.setTextColor(Color.parseColor("#666666"));
                    String refundStatus = goodsList.get(0).getRefundStatus();
                    if (refundStatus != null && "0".equals(refundStatus)) {
                        left_button.setText("申请退款");
                        left_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AnalyticsHelper.sendEventAsync("muYingLifeOrderDetailVC_refund_refundVC", "母婴订单详情界面点击“申请退款”事件");
                                intent.setClass(context, ServerOrderApplyforRefundActivity.class);
                                intent.putExtra("type", "goods");
                                intent.putExtra("order", order);
                                startActivityForResult(intent, 1);
                            }
                        });
                    } else {
                        left_button.setText("退款详情");
                        left_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AnalyticsHelper.sendEventAsync("muYingLifeOrderDetailVC_refund_refundDetailVC", "母婴订单详情界面点击“退款详情”事件");
                                Intent intent = new Intent(context, ServerOrderRefundDetailActivity.class);
                                intent.putExtra("id", goodsList.get(0).getGoodsCartId());
                                intent.putExtra("type", "goods");
                                context.startActivity(intent);
                            }
                        });
                    }
                } else {
                    left_button.setVisibility(View.GONE);
                }
                right_button.setBackgroundResource(R.drawable.shape_button_gray14);
                right_button.setTextColor(Color.parseColor("#666666"));
                right_button.setText("删除订单");
                right_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pendingAction = "delete";
                        if (!isFinishing()) {
                            dialog = DialogUtil.showTwoButtonDialogFull(context, 1,
                                    "", "确定要删除订单吗?", "取消", "确定",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    },
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            deleteOrder(orderId);
                                            dialog.dismiss();
                                        }
                                    });
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getSerializableExtra("order") != null) {
            order = (OrderServerListBean) data.getSerializableExtra("order");
            bindOrderData();
        }
    }

    /**
     * 获取订单详情数据
     *
     * @param orderId
     */
    private void loadOrderDetail(Integer orderId) {
        NetWorks.goodsOrderDetail(orderId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                // The result is cast to OrderServerListBean before it is handled; a result of any
                // other type would fail the cast.
                handleOrderDetail((OrderServerListBean) obj);
            }
            public void handleOrderDetail(OrderServerListBean objects) {
                // Calls BaseSubscriber's own onNext first, then stores the order and its cart
                // goods before binding, since bindOrderData reads both fields.
                super.onNext(objects);
                order = objects;
                goodsList = order.getCartGoods();
                bindOrderData();
            }
        });
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    private void cancelOrder(Integer orderId) {
        NetWorks.goodsOrderCancel(orderId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {

                handleCancel((String) obj);
            }
            public void handleCancel(String objects) {
                super.onNext(objects);
                // Reads the outer field explicitly because the method's parameter shares the name.
                loadOrderDetail(ServerOrderDetailActivity.this.orderId);
            }
        });
    }

    /**
     * 删除订单
     *
     * @param orderId
     */
    private void deleteOrder(Integer orderId) {
        NetWorks.goodsOrderDelete(orderId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                handleDelete((String) obj);
            }
            public void handleDelete(String objects) {
                super.onNext(objects);
                // The cast to Serializable selects the putExtra(String, Serializable) overload; a
                // bare null would match several overloads and not compile.
                intent.putExtra("order", (Serializable) null);
                setResult(1, intent);
                finish();

            }
        });
    }

    /**
     * 确认收货
     *
     * @param orderId
     */
    private void confirmReceipt(Integer orderId) {
        NetWorks.goodsOrderSure(orderId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                handleSure((String) obj);
            }
            public void handleSure(String objects) {
                super.onNext(objects);
                loadOrderDetail(ServerOrderDetailActivity.this.orderId);
            }
        });
    }

    /**
     * 提醒发货
     *
     * @param orderId
     */
    private void remindDelivery(Integer orderId) {
        NetWorks.goodsOrderRemindDelivery(orderId, new BaseSubscriber(context) {
            @Override
            public void onNext(Object obj) {
                handleRemind((String) obj);
            }
            public void handleRemind(String objects) {
                super.onNext(objects);
                showToast(objects);
            }
        });
    }

    /**
     * The payment screen takes a list of orders under "goodsOrder" with type "goodsOrder", so the
     * single order is wrapped in a one-element list. The cast to Serializable picks that putExtra
     * overload; ArrayList is Serializable, and the bean is also sent as a Serializable extra
     * elsewhere.
     */
    private void goToPay(OrderServerListBean order) {
        List<OrderServerListBean> goodsOrderLists = new ArrayList<>();
        goodsOrderLists.add(order);
        Intent intent = new Intent(context, NurseOrderPay.class);
        intent.putExtra("type", "goodsOrder");
        intent.putExtra("goodsOrder", (Serializable) goodsOrderLists);
        context.startActivity(intent);
    }

}
