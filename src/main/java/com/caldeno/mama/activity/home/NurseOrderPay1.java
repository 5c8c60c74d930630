/*
 * Lets the user pick a payment method for an order and starts the payment. onCreate reads the
 * order id, job, price, source type (the "type" extra) and order beans from the launch intent,
 * wires the click handlers and preselects Alipay. The confirm button calls submitPayment, which
 * either opens the bank web page in NurseOrderZhaoshangPay or asks the server to pay through one
 * of three NetWorks calls chosen by source type. Each server reply goes to handlePayResult, which
 * hands off to the Alipay or WeChat activity or, for balance payment, closes order pages and
 * routes to a follow-up page. The launch intent is kept in a field and reused for every hand-off,
 * so its original extras travel with it, and results from the payment activities come back through
 * onActivityResult.
 */
package com.caldeno.mama.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.alidao.mama.wxapi.WXPayActivity;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.ActivityStack;
import com.caldeno.mama.activity.account.MyOrderActivity;
import com.caldeno.mama.activity.account.NurseAccompanyOrderDetailActivity;
import com.caldeno.mama.activity.account.NurseOrderDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.ServerOrderDetailActivity;
import com.caldeno.mama.activity.goodforoptimizing.ShopAddOrderActivity;
import com.caldeno.mama.activity.shoppingmall.StoreOrderAssistantAcitvity;
import com.caldeno.mama.activity.steward.StewardAddOrderActivity;
import com.caldeno.mama.activity.steward.StewardOrderDetailActivity;
import com.caldeno.mama.activity.steward.StewardOrderDetailMonthlyActivity;
import com.caldeno.mama.activity.steward.StewardOrderPayActivity;
import com.caldeno.mama.alipay.sdk.pay.demo.AliPayActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.NurseOrderResh;
import com.caldeno.mama.bean.Order;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.OrderListsBean;
import com.caldeno.mama.bean.PayOrder;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.LogUtil;

import retrofit2.converter.gson.BaseSubscriber;

public class NurseOrderPay1 extends BaseActivity implements View.OnClickListener {
    private Context context;
    private View payRootView;
    private LinearLayout alipayLayout;
    private ImageView alipayIcon;
    private LinearLayout wechatLayout;
    private ImageView wechatIcon;
    private LinearLayout zhaoshangLayout;
    private ImageView zhaoshangIcon;
    private TextView priceText;
    private TextView confirmButton;

    private Intent intent;
    /**
     * Selected method: "alipay", "weixin" or "zhaoshang", set by onClick and
     * selectAlipayAndShowPrice; submitPayment treats any value other than the first two, including
     * null, as the bank web payment.
     */
    private String payMethod;
    private AlertDialog dialog;
    private PayOrder payOrder;

    /**
     * useBalance, couponId, needInvoice, invoiceId and addressId are not changed anywhere in this
     * class, so the payment requests send these starting values.
     */
    private boolean useBalance = false;
    private Integer couponId = null;
    private boolean needInvoice = false;
    private Integer invoiceId = null;
    private Integer addressId = null;
    /**
     * Replaced in onCreate by the "orderid" extra, and reassigned from payOrder in handlePayResult
     * before a detail page is opened.
     */
    private String orderId = "";
    private String job;
    private String allPrice;
    /**
     * Stays "" unless the launch intent carries "orderstatus"; handlePayResult copies it into
     * payOrder, where the value "10" picks the post-payment route for detail and list sources.
     */
    private String orderStatus = "";
    String payMsg;
    NurseOrderResh orderDetail;
    OrderListsBean orderList;
    String payFrom;
    /**
     * Request codes for the Alipay, WeChat and bank payment activities; onActivityResult forwards
     * only results carrying one of these three.
     */
    public static int alipayRequestCode = 10;
    public static int wechatRequestCode = 11;
    public static int zhaoshangRequestCode = 12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nurseorder_pay1);
        context = this;

        payOrder = new PayOrder();
        // The launch intent is kept and later retargeted with setClass, so these same extras go on
        // to whichever activity handles the payment or the next page.
        intent = getIntent();
        orderId = intent.getStringExtra("orderid");
        job = intent.getStringExtra("job");
        allPrice = intent.getStringExtra("allprice");
        payFrom = intent.getStringExtra("type");
        orderDetail = (NurseOrderResh) intent.getSerializableExtra("orderdetail");
        orderList = (OrderListsBean) intent.getSerializableExtra("orderlist");

        if (intent.hasExtra("orderstatus")) {
            orderStatus = intent.getStringExtra("orderstatus");
        }

        initDates();
        initView();
        initData();

        // Goods and custom orders skip this, so their price text is not filled and payMethod is
        // set only by the onClick call below.
        if (!"goodsOrder".equals(payFrom) && !"customize".equals(payFrom)) {
            selectAlipayAndShowPrice();
        }

        initData2();

        // Acts as a tap on the Alipay row, so its icon shows as selected and payMethod starts as
        // "alipay" for every source; it must follow initView, which binds the views it touches.
        onClick(alipayLayout);
    }

    @Override
    protected void initView() {
        payRootView = findViewById(R.id.view);
        alipayLayout = (LinearLayout) findViewById(R.id.ll_layout_alipay);
        alipayIcon = (ImageView) findViewById(R.id.iv_alipay);
        wechatLayout = (LinearLayout) findViewById(R.id.ll_layout_wechat);
        wechatIcon = (ImageView) findViewById(R.id.iv_wechat);
        zhaoshangLayout = (LinearLayout) findViewById(R.id.ll_layout_zhaoshang);
        zhaoshangIcon = (ImageView) findViewById(R.id.iv_zhaoshang);
        priceText = (TextView) findViewById(R.id.tv_price);
        confirmButton = (TextView) findViewById(R.id.comfirm);
    }

    private void selectAlipayAndShowPrice() {
        payMethod = "alipay";
        setTextSafe(priceText, allPrice);
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK reply with data is forwarded; a cancelled payment activity (for example
        // the bank page left by its back button) or a null data intent leaves this page open.
        if (resultCode == RESULT_OK) {
            if (requestCode == alipayRequestCode || requestCode == wechatRequestCode ||
                    requestCode == zhaoshangRequestCode) {
                if (data != null) {
                    boolean status = data.getBooleanExtra("status", false);

                    // Passes the payment status flag up to whoever started this page and closes
                    // it; for example, the bank page reporting status true yields RESULT_OK with
                    // status true here.
                    Intent intent = new Intent();
                    intent.putExtra("status", status);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }

    /**
     * Builds payOrder from the server reply and acts on the method the server returned, which
     * shadows the payMethod field. Alipay and WeChat details are copied into payOrder and their
     * activity is started for a result. Balance payment needs no further activity, so order pages
     * are closed and the user is routed by payFrom. A returned method matching none of the three
     * branches leaves the page as it is.
     */
    private void handlePayResult(OrderBean orderBean) {
        final String payMethod = orderBean.getPayMethod();
        payOrder.setType(payFrom);

        Order alipay = orderBean.getAlipay();
        payOrder.setOrderId(orderId);
        payOrder.setStatus(orderStatus);
        // Goods and custom orders take the message from the payMsg field and set no job; other
        // sources use the job ("" when empty) and the Alipay block's message, so those replies
        // need a non-null Alipay block even when WeChat or balance was used.
        if ("goodsOrder".equals(payFrom) || "customize".equals(payFrom)) {
            payOrder.setPayMsg(payMsg);
        } else {
            payOrder.setJob(StringUtils.isEmpty(job) ? "" : job);
            payOrder.setPayMsg(alipay.getPayMsg());
        }

        if ("alipay".equals(payMethod)) {

            payOrder.setPrice(alipay.getPrice());
            payOrder.setOrderNo(alipay.getOrderNo());
            // Reuses the launch intent, so AliPayActivity also receives the original extras
            // alongside payOrder.
            intent.setClass(this, AliPayActivity.class);
            intent.putExtra("payOrder", payOrder);
            startActivityForResult(intent, alipayRequestCode);
        } else if ("weixin".equals(payMethod)) {
            Order weixin = orderBean.getWeixin();
            payOrder.setAppid(weixin.getAppid());
            payOrder.setPartnerId(weixin.getPartnerId());
            payOrder.setPrepayId(weixin.getPrepayId());
            payOrder.setNonceStr(weixin.getNonceStr());
            payOrder.setTimeStamp(weixin.getTimeStamp());
            payOrder.setSign(weixin.getSign());
            // 微信支付
            intent.setClass(context, WXPayActivity.class);
            intent.putExtra("payOrder", payOrder);
            startActivityForResult(intent, wechatRequestCode);
        } else if ("balance".equals(payMethod)) {
            // 余额支付

            ActivityStack.getInstance().finishActivity(MyOrderActivity.class);
            // Together with the call above, these close the order list, detail, add-order and
            // steward pages on the activity stack before one of them is opened again below.
            ActivityStack.getInstance().finishActivity(NurseOrderDetailsActivity.class);
            ActivityStack.getInstance().finishActivity(ServerOrderDetailActivity.class);
            ActivityStack.getInstance().finishActivity(NurseOrderAddOrderActivity.class);
            ActivityStack.getInstance().finishActivity(ShopAddOrderActivity.class);
            ActivityStack.getInstance().finishActivity(StoreOrderAssistantAcitvity.class);
            ActivityStack.getInstance().finishActivity(NurseAccompanyOrderDetailActivity.class);
            ActivityStack.getInstance().finishActivity(StewardAddOrderActivity.class);
            ActivityStack.getInstance().finishActivity(StewardOrderPayActivity.class);
            ActivityStack.getInstance().finishActivity(StewardOrderDetailMonthlyActivity.class);
            ActivityStack.getInstance().finishActivity(StewardOrderDetailActivity.class);

            // New orders, and detail or list orders whose status is "10", go to a success page:
            // jobs "YS" and "YYS" open AddOrderPaySuccActivity, and other jobs get a dialog. All
            // other sources pick their page in the else branch.
            if ("add".equals(payFrom) ||
                    ("orderdetail".equals(payFrom) && payOrder.getStatus().equals("10")) ||
                    ("orderlist".equals(payFrom) && payOrder.getStatus().equals("10"))) {
                job = payOrder.getJob();
                if ("YS".equals(job) || "YYS".equals(job)) {
                    intent.setClass(this, AddOrderPaySuccActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    String msg;
                    // The stored nurseOrderSuc count, 0 when absent, adds a points note: 20 gives
                    // "积分+20快去查看订单吧", while 0 leaves only "快去查看订单吧".
                    int nurseOrderSuc = MyApplication.prefs.getInt("nurseOrderSuc", 0);
                    if (nurseOrderSuc != 0) {
                        msg = "积分+" + nurseOrderSuc + "快去查看订单吧";
                    } else {
                        msg = "快去查看订单吧";
                    }
                    // The dialog is kept in a field so both button listeners can dismiss it;
                    // cancel just closes this page, and view opens NurseOrderDetailsActivity with
                    // the order id under "id".
                    dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "支付成功",
                            msg, "取消", "查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    orderId = payOrder.getOrderId();
                                    Intent intent = new Intent(context,
                                            NurseOrderDetailsActivity.class);
                                    intent.putExtra("id", orderId);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                }
            } else {
                // Detail and list orders not in status "10" go to CommentFirstStepActivity with
                // the original extras.
                if ("orderdetail".equals(payFrom) || "orderlist".equals(payFrom)) {
                    intent.setClass(this, CommentFirstStepActivity.class);
                    startActivity(intent);
                    finish();
                } else if ("goodsOrder".equals(payFrom) || "customize".equals(payFrom)) {
                    intent.setClass(this, MyOrderActivity.class);
                    intent.putExtra("pageNo", 2);
                    startActivity(intent);
                    finish();
                } else if ("subscribe".equals(payFrom)) {
                    orderId = payOrder.getOrderId();
                    intent.setClass(this, NurseAccompanyOrderDetailActivity.class);
                    // The order id is parsed as an int here and in the steward branch, so a
                    // non-numeric id throws NumberFormatException.
                    intent.putExtra("orderId", Integer.parseInt(orderId));
                    startActivity(intent);
                    finish();
                } else if ("stewardAddOrder".equals(payFrom) || "stewardSuitAddOrder".equals(payFrom)) {


                    // A serve grade of 3 opens the monthly steward detail page and any other value
                    // opens the standard one; this page finishes after either.
                    if (payOrder.getServeGrad() == 3) {
                        intent.setClass(this, StewardOrderDetailMonthlyActivity.class);
                        intent.putExtra("orderId", Integer.parseInt(orderId));
                        startActivity(intent);

                    } else {
                        intent.setClass(this, StewardOrderDetailActivity.class);
                        intent.putExtra("orderId", Integer.parseInt(orderId));
                        startActivity(intent);
                    }
                    finish();
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    protected void initData() {
        // The root view, the three method rows and the confirm button all report to onClick.
        payRootView.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        zhaoshangLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    // 执行点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the root view closes the page without paying.
            case R.id.view:
                finish();
                break;
            case R.id.comfirm:
                AnalyticsHelper.sendEventAsync("ImmediatePayment", "护理师订单点击立即支付");
                submitPayment();
                break;
            case R.id.ll_layout_alipay:
                // Each row marks its own icon selected, clears the other two and sets payMethod,
                // so one method is shown selected at a time.
                alipayIcon.setImageResource(R.drawable.ctrl_payment_method_selected);
                wechatIcon.setImageResource(R.drawable.addorder_no);
                zhaoshangIcon.setImageResource(R.drawable.addorder_no);
                payMethod = "alipay";
                break;
            case R.id.ll_layout_wechat:
                alipayIcon.setImageResource(R.drawable.addorder_no);
                wechatIcon.setImageResource(R.drawable.ctrl_payment_method_selected);
                zhaoshangIcon.setImageResource(R.drawable.addorder_no);
                payMethod = "weixin";
                break;
            case R.id.ll_layout_zhaoshang:
                alipayIcon.setImageResource(R.drawable.addorder_no);
                wechatIcon.setImageResource(R.drawable.addorder_no);
                zhaoshangIcon.setImageResource(R.drawable.ctrl_payment_method_selected);
                payMethod = "zhaoshang";
                break;

        }
    }

    public void submitPayment() {
        // Any method other than Alipay or WeChat, including null, pays through the bank web page;
        // Alipay and WeChat go through a server call chosen by payFrom.
        if (!"alipay".equals(payMethod) && !"weixin".equals(payMethod)) {
            payOrder.setType(payFrom);
            payOrder.setJob(job);
            payOrder.setOrderId(orderId);
            // Status comes from the detail or list bean read in onCreate, so those extras must be
            // present for these two sources; other sources leave the status unset here.
            if ("orderdetail".equals(payFrom)) {
                payOrder.setStatus(orderDetail.getOrder().getStatus());
            } else if ("orderlist".equals(payFrom)) {
                payOrder.setStatus(orderList.getStatus());
            }
            intent.setClass(context, NurseOrderZhaoshangPay.class);
            String orderPayUrl;
            // Goods, subscribe and custom orders use the shopping endpoint with orderIds and
            // fromSource, while other sources use payHtml; for example, goodsOrder with id 123
            // gives BASE_URL +
            // "app/zhaoShan/shoppingPay?orderIds=123&fromSource=orderFromParent&system=android&appToken="
            // followed by the token, and subscribe uses fromSource=hospitalPricePojectOrder.
            if ("goodsOrder".equals(payFrom) || "subscribe".equals(payFrom) ||
                    "customize".equals(payFrom)) {
                orderPayUrl = UrlConfig.BASE_URL +
                        "app/zhaoShan/shoppingPay?orderIds=" +
                        orderId + "&fromSource=";
                        orderPayUrl += payFrom.equals("goodsOrder") ||
                                payFrom.equals("customize") ?
                                "orderFromParent" : "hospitalPricePojectOrder";
                orderPayUrl = orderPayUrl + "&system=android&appToken=" +
                        MyApplication.getAppToken();
            } else {
                orderPayUrl = UrlConfig.BASE_URL + "app/zhaoShan/payHtml?orderId=" +
                        orderId + "&system=android&appToken=" + MyApplication.getAppToken();
            }
            LogUtil.log(orderPayUrl);
            intent.putExtra("url", orderPayUrl);
            intent.putExtra("payOrder", payOrder);
            // The bank page reports back through onActivityResult under zhaoshangRequestCode.
            startActivityForResult(intent, zhaoshangRequestCode);
        } else if ("goodsOrder".equals(payFrom) || "customize".equals(payFrom)) {
            payGoodsOrder();
        } else if ("subscribe".equals(payFrom)) {
            payProjectOrder();
        } else {
            // All remaining sources use the general payment call; as in the two helpers below, the
            // reply is cast to OrderBean and handed to handlePayResult.
            NetWorks.payOrderNew(orderId, payMethod, useBalance,
                    new BaseSubscriber(context) {
                        @Override
                        public void onNext(Object o) {
                            super.onNext(o);
                            OrderBean orderBean = (OrderBean) o;
                            handlePayResult(orderBean);
                        }
                    });
        }
    }

    private void payGoodsOrder() {
        // Copies the field into a local so that normalizing does not change it: a coupon id of 0
        // or null is sent as null, and any other id is sent unchanged.
        Integer couponId = this.couponId;
        couponId = couponId == null || couponId == 0 ? null : couponId;
        NetWorks.goodsOrderPay(orderId, needInvoice, invoiceId, addressId, couponId, useBalance, payMethod,
                new BaseSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        OrderBean orderBean = (OrderBean) o;
                        handlePayResult(orderBean);
                    }
                });
    }

    private void payProjectOrder() {
        // Used for subscribe orders; it sends only the order id, the balance flag and the method.
        NetWorks.pojectOrderPay(orderId, useBalance, payMethod,
                new BaseSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        OrderBean orderBean = (OrderBean) o;
                        handlePayResult(orderBean);
                    }
                });
    }

    private void initData2() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view each time the page comes to the front.
        AnalyticsHelper.sendPageViewAsync("payVC", "支付订单页面");
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
