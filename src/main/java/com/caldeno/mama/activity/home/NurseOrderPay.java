/*
 * Shows a confirmation page for one payment, lets the user pick the "alipay", "weixin" or
 * "zhaoshang" method and an optional balance deduction, then submits the payment. onCreate reads
 * the "type" extra and fills orderId, job, price and orderStatus from that type's bean. For
 * "goodsOrder" and "customize" it loads the price and label from the server first. For "alipay"
 * and "weixin" the server is called and handlePayResult forwards the reply to the matching pay
 * activity, or, for a "balance" reply, closes the order pages and routes by type. "zhaoshang"
 * skips the server call and opens a web page whose URL is built here.
 */
package com.caldeno.mama.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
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
import com.caldeno.mama.bean.NurseAccompanyOrder;
import com.caldeno.mama.bean.NurseAddOrder;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.NurseOrderResh;
import com.caldeno.mama.bean.Order;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.OrderListsBean;
import com.caldeno.mama.bean.OrderServerListBean;
import com.caldeno.mama.bean.PayOrder;
import com.caldeno.mama.bean.ShopOrderPayMeg;
import com.caldeno.mama.bean.VipSettlement;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.DialogUtil;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.MoneyFormatter;
import com.caldeno.mama.widget.MyTitleView;

import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 确认订单页面：选择支付方式（支付宝、微信、招商）并提交支付
 */

public class NurseOrderPay extends BaseActivity implements OnClickListener, MyTitleView.LeftBtnListener {

    private Context context;
    private TextView priceView;
    private TextView moneyView;
    private ImageView alipayCheck;
    private ImageView weixinCheck;
    private ImageView balanceCheck;
    private ImageView zhaoshangCheck;
    private TextView confirmButton;
    MyTitleView titleView;
    String orderType;
    /**
     * The launching intent, reused by setClass when starting the next page, so every extra the
     * page was opened with is passed on as well.
     */
    private Intent intent;
    /**
     * Built up field by field just before each payment hand-off and then sent as the "payOrder"
     * extra to the next page.
     */
    private PayOrder payOrder;
    private AlertDialog dialog;
    private TextView zhaoshangDesc;
    private TextView nameView;
    View divider;
    /**
     * A single id, or for goods and customize orders a comma-joined list of ids, e.g. "12,34".
     */
    private String orderId = "";
    /**
     * payMethod starts null until onClick or refreshPayInfo sets it; orderStatus is "" for add,
     * goods, customize and subscribe orders.
     */
    private String payMethod, orderStatus;
    private boolean useBalance = false;    //是否使用小钱包
    OrderBean orderBean;
    NurseAddOrder addOrder;
    NurseDetails nurseDetails;
    NurseOrderResh nurseOrderResh;
    OrderListsBean orderListBean;
    String job;
    private NurseAccompanyOrder accompanyOrder;
    /**
     * Boxed and left null until onCreate sets it, or for goods and customize orders until
     * loadGoodsPayMsg returns.
     */
    Double price;
    String payMsg;
    /**
     * Stays null unless the type is goods or customize; then it holds the intent value, with 0
     * meaning no coupon.
     */
    private Integer couponId = null;
    private boolean hasSuit = false;
    private Integer suitScore = null;
    private Integer suitScoreMoney = null;
    List<OrderServerListBean> serverOrders;
    private VipSettlement.Suit suit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nurseorder_pay);
        context = this;
        payOrder = new PayOrder();
        intent = getIntent();
        // Only "add", "orderdetail", "orderlist", "goodsOrder", "customize" and "subscribe" fill
        // the fields below; any other type leaves orderId "" and price null.
        orderType = intent.getStringExtra("type");
        if ("add".equals(orderType)) {
            addOrder = (NurseAddOrder) intent.getSerializableExtra("addOrder");
            orderBean = (OrderBean) intent.getSerializableExtra("orderBean");
            nurseDetails = (NurseDetails) intent.getSerializableExtra("nurse");
            // The "addOrder", "orderBean" and "nurse" extras must all be present here, since they
            // are dereferenced without null checks.
            orderId = orderBean.getOrderId() + "";
            job = nurseDetails.getNursejob().getJob();

            price = orderBean.getAlipay().getPrice();
            orderStatus = "";
        } else if ("orderdetail".equals(orderType)) {
            nurseOrderResh = (NurseOrderResh) getIntent().getSerializableExtra("orderdetail");
            orderId = nurseOrderResh.getOrder().getId() + "";
            job = nurseOrderResh.getOrderNurseJob().getJob();
            // needPay is a string, so a null or non-numeric value throws here.
            price = Double.parseDouble(nurseOrderResh.getOrder().getNeedPay());
            orderStatus = nurseOrderResh.getOrder().getStatus();
        } else if ("orderlist".equals(orderType)) {
            orderListBean = (OrderListsBean) getIntent().getSerializableExtra("orderlist");
            orderId = orderListBean.getOrderId() + "";
            job = orderListBean.getJob();
            price = Double.parseDouble(orderListBean.getToPayMoney());
            orderStatus = orderListBean.getStatus();
        } else if ("goodsOrder".equals(orderType) || "customize".equals(orderType)) {
            serverOrders = (List<OrderServerListBean>) getIntent().getSerializableExtra("goodsOrder");
            for (OrderServerListBean serverOrder : serverOrders) {
                // Each id is followed by a comma, so ids 12 and 34 give "12,34," and the trailing
                // comma is cut below.
                orderId += serverOrder.getOrderId() + ",";
            }
            // Needs at least one order, since with an empty list lastIndexOf returns -1 and
            // substring throws.
            int i = orderId.lastIndexOf(",");
            orderId = orderId.substring(0, i);
            suit = (VipSettlement.Suit) intent.getSerializableExtra("suit");
            if (suit != null) {
                hasSuit = true;
                suitScore = suit.getScore();
                suitScoreMoney = suit.getScoreMoney();
            }
            // A missing extra gives 0, which is sent to the server as null.
            couponId = intent.getIntExtra("couponId", 0);
            // Asynchronous: price and payMsg stay unset until the callback, which then calls
            // refreshPayInfo itself.
            loadGoodsPayMsg();
            orderStatus = "";
        } else if ("subscribe".equals(orderType)) {
            accompanyOrder = (NurseAccompanyOrder) getIntent().getSerializableExtra("subscribe");
            orderId = accompanyOrder.getId() + "";
            price = accompanyOrder.getTotalPrice();
            payMsg = accompanyOrder.getOrderInfo();
            orderStatus = "";
        }
        // initData registers listeners on the views that initView looks up, so this order must be
        // kept.
        initDates();
        initView();
        initData();

        // Goods and customize orders have no price yet, so their refresh waits for
        // loadGoodsPayMsg.
        if (!"goodsOrder".equals(orderType) && !"customize".equals(orderType)) {
            refreshPayInfo();
        }
        loadZhaoShanMsg();
        // Simulates a tap on the alipay icon so that alipay is the preselected method.
        onClick(alipayCheck);
    }

    @Override
    protected void initView() {
        titleView = (MyTitleView) findViewById(R.id.top_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setLeftBtnListener(this);
        titleView.setLeftButtonVisibility(View.VISIBLE);
        titleView.setLeftBackGround(R.drawable.red_back);
        titleView.setRightButtonVisibility(View.GONE);
        titleView.setTitle("确认订单");
        zhaoshangDesc = (TextView) findViewById(R.id.zhaoshang_desr);
        nameView = (TextView) findViewById(R.id.tv_name);
        divider = findViewById(R.id.v1);
        priceView = (TextView) findViewById(R.id.tv_price);
        moneyView = (TextView) findViewById(R.id.money);
        alipayCheck = (ImageView) findViewById(R.id.cb_zhifubao);
        weixinCheck = (ImageView) findViewById(R.id.cb_weixin);
        zhaoshangCheck = (ImageView) findViewById(R.id.cb_zhaoshang);
        confirmButton = (TextView) findViewById(R.id.comfirm);
        balanceCheck = (ImageView) findViewById(R.id.ic_yue);
    }

    private void refreshPayInfo() {
        // Keeps alipay as the default when this runs before any method has been chosen.
        if (payMethod == null) {
            payMethod = "alipay";
        }
        // && binds tighter than ||, so "add" matches on its own, while "orderdetail" also needs a
        // status of "10". YS or YYS jobs then get the deposit label and other jobs the service-fee
        // label.
        if ("add".equals(orderType) || "orderdetail".equals(orderType) && nurseOrderResh != null && nurseOrderResh.getOrder().getStatus().equals("10")) {
            if (job.equals("YS") || job.equals("YYS")) {
                setTextSafe(nameView, "护理师订金");
            } else {
                setTextSafe(nameView, "护理师服务费");
            }
        } else if ("orderlist".equals(orderType) && orderListBean != null && orderListBean.getStatus().equals("10")) {
            if (job.equals("YS") || job.equals("YYS")) {
                setTextSafe(nameView, "护理师订金");
            } else {
                setTextSafe(nameView, "护理师服务费");
            }
        } else if ("orderdetail".equals(orderType)) {
            setTextSafe(nameView, "护理师服务费");
        } else if ("orderlist".equals(orderType)) {
            setTextSafe(nameView, "护理师服务费");
        } else if ("goodsOrder".equals(orderType) || "customize".equals(orderType)) {
            setTextSafe(nameView, payMsg);
        } else if ("subscribe".equals(orderType)) {
            setTextSafe(nameView, payMsg);
        }

        // Any price of 0 or below is shown as "0", with no currency sign.
        setTextSafe(priceView,price > 0 ? "￥" + price : "0");
        setTextSafe(moneyView, "可用余额" + MyApplication.prefs.getFloat("balance", 0) + "元");
        // setOnClickListener replaces the previous listener, so calling refresh again still leaves
        // a single balance toggle.
        balanceCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (useBalance) {
                    useBalance = false;
                    setTextSafe(priceView,  price > 0 ? "￥" + MoneyFormatter.round(2, price) : "0");
                    balanceCheck.setImageResource(R.drawable.addorder_no);
                } else {
                    useBalance = true;
                    balanceCheck.setImageResource(R.drawable.addorder_select);
                    // The balance from prefs is subtracted, e.g. price 100 with balance 30 shows
                    // ￥70 after rounding to 2 places. A balance of 100 or more shows "0".
                    setTextSafe(priceView,  price - MyApplication.prefs.getFloat("balance", 0) > 0 ? "￥" + MoneyFormatter.round(2, price - MyApplication.prefs.getFloat("balance", 0)) : "0");
                }
            }
        });
    }

    //返回关闭
    @Override
    protected void onHandleMessage(Message msg) {
        // 10021 opens the nurse order details for orderId and closes this page; 10022 only closes
        // it.
        switch (msg.what) {
            case 10021:
                Intent intent = new Intent(context, NurseOrderDetailsActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                finish();
                break;
            case 10022:
                finish();
                break;
        }
    }

    private void handlePayResult(OrderBean payResult) {
        // This local shadows the field, so routing follows the method the server reports and not
        // the one selected on screen.
        String payMethod = payResult.getPayMethod();
        payOrder.setType(orderType);
        Order order = payResult.getAlipay();
        payOrder.setOrderId(orderId);
        payOrder.setStatus(orderStatus);
        // Goods and customize orders take the label from loadGoodsPayMsg, and other types take it
        // from the server's alipay part.
        if ("goodsOrder".equals(orderType) || "customize".equals(orderType)) {
            payOrder.setPayMsg(payMsg);
        } else {
            payOrder.setJob(StringUtils.isEmpty(job) ? "" : job);
            payOrder.setPayMsg(order.getPayMsg());
        }
        // For alipay, price and order number come from the alipay part of the reply.
        if ("alipay".equals(payMethod)) {
            payOrder.setPrice(order.getPrice());
            payOrder.setOrderNo(order.getOrderNo());
            intent.setClass(this, AliPayActivity.class);
            intent.putExtra("payOrder", payOrder);
            startActivity(intent);
        } else if ("weixin".equals(payMethod)) {
            // For weixin the order is swapped to the weixin part, which holds the signed fields
            // the pay activity needs.
            order = payResult.getWeixin();
            payOrder.setAppid(order.getAppid());
            payOrder.setPartnerId(order.getPartnerId());
            payOrder.setPrepayId(order.getPrepayId());
            payOrder.setNonceStr(order.getNonceStr());
            payOrder.setTimeStamp(order.getTimeStamp());
            payOrder.setSign(order.getSign());
            intent.setClass(context, WXPayActivity.class);
            intent.putExtra("payOrder", payOrder);
            startActivity(intent);
        } else if ("balance".equals(payMethod)) {
            //清空注册的界面
            ActivityStack.getInstance().finishActivity(MyOrderActivity.class);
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
            // This is true for every type except "add" and an "orderdetail" or "orderlist" order
            // whose status is "10"; those three go to the job-based success handling in the else
            // branch.
            if (!"add".equals(orderType)
                    && !("orderdetail".equals(orderType) && payOrder.getStatus().equals("10"))
                    && !("orderlist".equals(orderType) && payOrder.getStatus().equals("10"))) {
                if ("orderdetail".equals(orderType) || "orderlist".equals(orderType)) {
                    intent.setClass(this, CommentFirstStepActivity.class);
                    startActivity(intent);
                    finish();
                } else if ("goodsOrder".equals(orderType) || "customize".equals(orderType)) {
                    intent.setClass(this, MyOrderActivity.class);
                    intent.putExtra("pageNo", 2);
                    startActivity(intent);
                    finish();
                } else if ("subscribe".equals(orderType)) {
                    orderId = payOrder.getOrderId();
                    intent.setClass(this, NurseAccompanyOrderDetailActivity.class);
                    // Integer.parseInt requires orderId to be a plain number, so a comma-joined
                    // list would throw here.
                    intent.putExtra("orderId", Integer.parseInt(orderId));
                    startActivity(intent);
                    finish();
                } else if ("stewardAddOrder".equals(orderType) || "stewardSuitAddOrder".equals(orderType)) {
                    // A serve grade of 3 opens the monthly detail page, and any other value opens
                    // the regular one.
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
            } else {
                // YS and YYS jobs go to a dedicated success page, and other jobs get a dialog that
                // offers to open the order.
                job = payOrder.getJob();
                if ("YS".equals(job) || "YYS".equals(job)) {
                    intent.setClass(this, AddOrderPaySuccActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // The points count comes from prefs "nurseOrderSuc"; when it is 0 the message
                    // drops the points part.
                    dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "支付成功", MyApplication.prefs.getInt("nurseOrderSuc", 0) != 0 ? "积分+" + MyApplication.prefs.getInt("nurseOrderSuc", 0) + "快去查看订单吧" : "快去查看订单吧", "取消", "查看", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    }, new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    orderId = payOrder.getOrderId();
                                    Intent intent = new Intent(context, NurseOrderDetailsActivity.class);
                                    intent.putExtra("id", orderId);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                    );
                }
            }
        }
    }

    @Override
    protected void initData() {
        // The balance icon is not registered here, because refreshPayInfo attaches its own toggle
        // listener.
        alipayCheck.setOnClickListener(this);
        weixinCheck.setOnClickListener(this);
        zhaoshangCheck.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The three method icons behave like a radio group: the tapped one gets the selected
        // image, the others are cleared, and payMethod is updated.
        switch (v.getId()) {
            case R.id.cb_zhifubao:
                alipayCheck.setImageResource(R.drawable.addorder_select);
                weixinCheck.setImageResource(R.drawable.addorder_no);
                zhaoshangCheck.setImageResource(R.drawable.addorder_no);
                payMethod = "alipay";
                break;
            case R.id.cb_weixin:
                alipayCheck.setImageResource(R.drawable.addorder_no);
                weixinCheck.setImageResource(R.drawable.addorder_select);
                zhaoshangCheck.setImageResource(R.drawable.addorder_no);
                payMethod = "weixin";
                break;
            case R.id.cb_zhaoshang:
                alipayCheck.setImageResource(R.drawable.addorder_no);
                weixinCheck.setImageResource(R.drawable.addorder_no);
                zhaoshangCheck.setImageResource(R.drawable.addorder_select);
                payMethod = "zhaoshang";
                break;
            case R.id.comfirm:
                AnalyticsHelper.sendEventAsync("ImmediatePayment", "护理师订单点击立即支付");
                submitPayment();
                break;

        }
    }

    /**
     * "alipay" and "weixin" are paid through a server call by order type, and any other method
     * follows the zhaoshang web-page path.
     */
    public void submitPayment() {
        //不是招商支付
        if ("alipay".equals(payMethod) || "weixin".equals(payMethod)) {
            if ("goodsOrder".equals(orderType) || "customize".equals(orderType)) {
                submitGoodsPay();
            } else if ("subscribe".equals(orderType)) {
                submitProjectPay();
            } else {
                NetWorks.payOrderNew(orderId, payMethod, useBalance, new BaseSubscriber<OrderBean>(context) {
                    @Override
                    public void onNext(OrderBean order) {
                        super.onNext(order);
                        handlePayResult(order);
                    }
                });
            }
        } else {
            // Status is copied only for "orderdetail" and "orderlist"; other types keep whatever
            // status payOrder already holds.
            payOrder.setType(orderType);
            payOrder.setJob(job);
            payOrder.setOrderId(orderId);

            if ("orderdetail".equals(orderType)) {
                payOrder.setStatus(nurseOrderResh.getOrder().getStatus());
            } else if ("orderlist".equals(orderType)) {
                payOrder.setStatus(orderListBean.getStatus());
            }

            intent.setClass(context, NurseOrderZhaoshangPay.class);
            String url;
            // Goods, customize and subscribe orders use the shopping endpoint with an orderIds
            // list and a fromSource label, while nurse orders use the single-order endpoint.
            if ("goodsOrder".equals(orderType) || "subscribe".equals(orderType) || "customize".equals(orderType)) {
                url = UrlConfig.BASE_URL + "app/zhaoShan/shoppingPay?orderIds=" + orderId + "&fromSource=" + (orderType.equals("goodsOrder") || orderType.equals("customize") ? "orderFromParent" : "hospitalPricePojectOrder") + "&system=android&appToken=" + MyApplication.getAppToken();
            } else {
                url = UrlConfig.BASE_URL + "app/zhaoShan/payHtml?orderId=" + orderId + "&system=android&appToken=" + MyApplication.getAppToken();
            }
            // 日志中不输出 appToken
            LogUtil.log(url.substring(0, url.indexOf("&appToken=")));
            intent.putExtra("url", url);
            intent.putExtra("payOrder", payOrder);
            startActivity(intent);
        }
    }

    private void submitGoodsPay() {
        // A coupon id of 0 is sent as null, so the server sees no coupon.
        NetWorks.goodsOrderPay(orderId, hasSuit, suitScore, suitScoreMoney, couponId == 0 ? null : couponId, useBalance, payMethod, new BaseSubscriber<OrderBean>(context) {
            @Override
            public void onNext(OrderBean order) {
                super.onNext(order);
                handlePayResult(order);
            }
        });
    }

    private void submitProjectPay() {
        NetWorks.pojectOrderPay(orderId, useBalance, payMethod, new BaseSubscriber<OrderBean>(context) {
            @Override
            public void onNext(OrderBean order) {
                super.onNext(order);
                handlePayResult(order);
            }
        });
    }

    private void loadGoodsPayMsg() {
        // Sends the same suit, score and coupon values as submitGoodsPay, so the price shown
        // matches the one that is later charged.
        NetWorks.goodsOrderPayMsg(orderId, hasSuit, suitScore, suitScoreMoney, couponId == 0 ? null : couponId, new BaseSubscriber<ShopOrderPayMeg>(context) {
            @Override
            public void onNext(ShopOrderPayMeg result) {
                super.onNext(result);
                // Setting price before refreshPayInfo is what makes the price text and the balance
                // toggle work for goods orders.
                price = result.getTotalPrice();
                payMsg = result.getPayMsg();
                refreshPayInfo();
            }
        });
    }

    private void loadZhaoShanMsg() {
        NetWorks.zhaoShanMsg(new BaseSubscriber<String>(context) {

            @Override
            public void onNext(String s) {
                super.onNext(s);
                // The description stays hidden when the message is empty or "成功", and otherwise
                // shows the server text.
                if (StringUtils.isEmpty(s) || "成功".equals(s)) {
                    zhaoshangDesc.setVisibility(View.GONE);
                } else {
                    zhaoshangDesc.setVisibility(View.VISIBLE);
                    zhaoshangDesc.setText(s);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.sendPageViewAsync("payVC", "支付订单页面");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onLeftClick() {
        // Customize orders ask for confirmation before leaving, and every other type closes at
        // once.
        if ("customize".equals(orderType)) {
            dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "温馨提示", "退出支付后将不生成订单哦！确定要退出吗？", "取消", "确认退出", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }, new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    }
            );
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is not called for back, so the framework's own back handling is bypassed
        // and only the code here decides whether the page closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("customize".equals(orderType)) {
                dialog = DialogUtil.showTwoButtonDialogFull(context, 1, "温馨提示", "退出支付后将不生成订单哦！确定要退出吗？", "取消", "确认退出", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                finish();
                            }
                        }
                );
            } else {
                finish();
            }
            // The back key is handled above, and false is returned without calling the superclass,
            // so a customize order stays open while its dialog is shown.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }



}
