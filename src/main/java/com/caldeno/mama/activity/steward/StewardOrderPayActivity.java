/*
 * Shows a steward order passed in as an OrderBean, lets the user choose alipay, weixin or
 * zhaoshang payment, and hands off to the matching payment screen. onCreate reads the extras, sets
 * up the title bar, fills in the name and price, fetches the zhaoshang notice, and finally forces
 * alipay as the starting choice. onViewClicked keeps payMethod and the three check icons in step.
 * Confirming calls submitPay, which either asks the server for payment data and launches
 * AliPayActivity or WXPayActivity through launchPayment, or builds a zhaoshang URL for
 * NurseOrderZhaoshangPay. The incoming intent and the single payOrder object are reused for every
 * launch, so the starting extras travel along to the next screen.
 */
package com.caldeno.mama.activity.steward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alidao.mama.R;
import com.alidao.mama.wxapi.WXPayActivity;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.activity.home.NurseOrderZhaoshangPay;
import com.caldeno.mama.alipay.sdk.pay.demo.AliPayActivity;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.Order;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.PayOrder;
import com.caldeno.mama.util.AnalyticsHelper;
import com.caldeno.mama.util.LogUtil;
import com.caldeno.mama.util.StringUtils;
import com.caldeno.mama.widget.MyTitleView;

import retrofit2.converter.gson.BaseSubscriber;

/**
 * 管家订单支付
 */

public class StewardOrderPayActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_yue)
    ImageView ivYue;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.ic_yue)
    ImageView icYue;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.tv_desr)
    TextView tvDesr;
    @BindView(R.id.cb_zhifubao)
    ImageView cbZhifubao;
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_desr1)
    TextView tvDesr1;
    @BindView(R.id.cb_weixin)
    ImageView cbWeixin;
    @BindView(R.id.layout3)
    RelativeLayout layout3;
    @BindView(R.id.iv_zhaoshang)
    ImageView ivZhaoshang;
    @BindView(R.id.zhaoshang)
    TextView zhaoshang;
    @BindView(R.id.zhaoshang_desr)
    TextView zhaoshangDesr;
    @BindView(R.id.cb_zhaoshang)
    ImageView cbZhaoshang;
    @BindView(R.id.comfirm)
    TextView comfirm;
    @BindView(R.id.tv_shengming)
    TextView tvShengming;
    @BindView(R.id.tv_shengmingdetail)
    TextView tvShengmingdetail;

    private Context context;
    private String orderType;
    private int serviceType;
    /**
     * The intent that started this screen. submitPay and launchPayment retarget it with setClass
     * and reuse it, so its incoming extras (type, serviceType, orderBean) are passed on to the
     * payment screens.
     */
    private Intent intent;

    private OrderBean orderBean;
    /**
     * Read from the order bean. It is the key of the payment request and also goes into the
     * zhaoshang URL.
     */
    private int orderId;
    private Order alipayOrder;
    private Order weixinOrder;
    private String payMethod; // 支付方式 (alipay, weixin, zhaoshang)
    /**
     * Payload handed to the next screen. It is created once in onCreate and filled in again on
     * each submit.
     */
    private PayOrder payOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nurseorder_pay);
        ButterKnife.bind(this);

        context = this;

        payOrder = new PayOrder();

        intent = getIntent();
        orderType = intent.getStringExtra("type");
        // serviceType is 0 when the extra is absent, as when StewardOrderPayRetainageActivity
        // opens this screen.
        serviceType = intent.getIntExtra("serviceType", 0);

        // The order matters. showOrderFromIntent reads the intent captured above, and the
        // final onViewClicked call must come after it.
        initView();
        showOrderFromIntent();
        loadZhaoshangNotice();
        // Acts like a tap on the alipay icon, so alipay starts selected. This overwrites the
        // payMethod just read from the order bean, and it needs the bound views.
        onViewClicked(cbZhifubao);

    }

    /**
     * @Description 获取招商银行支付提示信息, 为空或"成功"时隐藏
     */
    private void loadZhaoshangNotice() {
        NetWorks.zhaoShanMsg(new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // The subscriber delivers an untyped object, and the cast requires the notice call
                // to deliver a String.
                String msg = (String) o;
                super.onNext(msg);
                if (StringUtils.isEmpty(msg) || "成功".equals(msg)) {
                    zhaoshangDesr.setVisibility(View.GONE);
                } else {
                    zhaoshangDesr.setVisibility(View.VISIBLE);
                    zhaoshangDesr.setText(msg);
                }
            }
        });

    }

    /**
     * @Description 根据不同进入页面, 获取不同数据展示
     */
    private void showOrderFromIntent() {
        // The orderBean extra and its alipay part are required. If either is missing, the calls
        // below throw a NullPointerException.
        orderBean = (OrderBean) intent.getSerializableExtra("orderBean");
        orderId = orderBean.getOrderId();
        alipayOrder = orderBean.getAlipay();
        weixinOrder = orderBean.getWeixin();
        payMethod = orderBean.getPayMethod();

        // 订单名称
        setTextSafe(tvName, alipayOrder.getPayMsg());

        // Both statement lines stay hidden on this screen.
        tvShengmingdetail.setVisibility(View.GONE);
        tvShengming.setVisibility(View.GONE);

        // Both known types show the alipay price after ￥, so a price of 199 reads ￥199. Any other
        // type leaves tvPrice as the layout has it.
        if ("stewardAddOrder".equals(orderType)) {
            // 单独添加
            setTextSafe(tvPrice, "￥" + alipayOrder.getPrice());
        } else if ("stewardSuitAddOrder".equals(orderType)) {
            // 套餐添加
            setTextSafe(tvPrice, "￥" + alipayOrder.getPrice());
        }
    }

    @Override
    protected void initView() {
        topTitle = (MyTitleView) findViewById(R.id.top_title);
        // Shows the back arrow, which closes the screen, and hides the right button.
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftClick() {
                // 返回
                finish();
            }
        });
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.red_back);
        topTitle.setRightButtonVisibility(View.GONE);
        topTitle.setTitle("确认订单");
    }

    @Override
    protected void onHandleMessage(Message msg) {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.cb_zhifubao, R.id.cb_weixin, R.id.cb_zhaoshang, R.id.comfirm})
    public void onViewClicked(View view) {
        // The three icons act as a radio group: the tapped one gets addorder_select, the other two
        // get addorder_no, and payMethod is set to match. Only the confirm button starts a
        // payment.
        switch (view.getId()) {
            case R.id.cb_zhifubao:  // 支付宝
                cbZhifubao.setImageResource(R.drawable.addorder_select);
                cbWeixin.setImageResource(R.drawable.addorder_no);
                cbZhaoshang.setImageResource(R.drawable.addorder_no);
                payMethod = "alipay";
                break;
            case R.id.cb_weixin:  // 微信
                cbZhifubao.setImageResource(R.drawable.addorder_no);
                cbWeixin.setImageResource(R.drawable.addorder_select);
                cbZhaoshang.setImageResource(R.drawable.addorder_no);
                payMethod = "weixin";
                break;
            case R.id.cb_zhaoshang: // 招商银行
                cbZhifubao.setImageResource(R.drawable.addorder_no);
                cbWeixin.setImageResource(R.drawable.addorder_no);
                cbZhaoshang.setImageResource(R.drawable.addorder_select);
                payMethod = "zhaoshang";
                break;
            case R.id.comfirm:  // 确认支付
                submitPay();
                break;
            default:
                break;
        }
    }

    /**
     * @Description 提交支付
     */
    private void submitPay() {
        // After onCreate, payMethod always holds one of the three values set in onViewClicked, so
        // the else branch is the zhaoshang choice.
        if ("alipay".equals(payMethod) || "weixin".equals(payMethod)) {
            // 支付宝或微信进行支付
            requestPay();
        } else {
            // 招商银行支付
            payOrder.setType(orderType);
            payOrder.setOrderId(orderId + "");
            payOrder.setServeGrad(serviceType);
            intent.setClass(context, NurseOrderZhaoshangPay.class);
            // For order 57 this gives BASE_URL +
            // "app/zhaoShan/shoppingPay?orderIds=57&fromSource=easyStewardOrder&system=android&appToken=",
            // and the token is appended below.
            String url = UrlConfig.BASE_URL + "app/zhaoShan/shoppingPay?orderIds=" + orderId + "&fromSource=easyStewardOrder&system=android&appToken=";
            // 日志中不输出 appToken
            LogUtil.log(url);
            url += MyApplication.getAppToken();
            intent.putExtra("url", url);
            intent.putExtra("payOrder", payOrder);
            // Besides url and payOrder, the reused intent still carries the extras this screen was
            // opened with.
            startActivity(intent);
        }
    }

    /**
     * @Description 提交支付信息
     */
    private void requestPay() {
        // On success the server replies with a new OrderBean holding the payment data for the
        // chosen method. Errors go only to the base subscriber's handling.
        NetWorks.stewardOrderPay(orderId, payMethod, new BaseSubscriber(context){
            @Override
            public void onNext(Object o) {
                OrderBean orderBean = (OrderBean) o;
                super.onNext(orderBean);
                // The analytics event fires only after a successful reply, just before the payment
                // screen opens.
                AnalyticsHelper.sendEventAsync("stewardOrderPayToPay", "管家订单支付页面点击去支付");
                launchPayment(orderBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * @param orderBean 接口返回值
     * @Description 跳转支付页面
     */
    private void launchPayment(OrderBean orderBean) {

        // 封装調起支付宝/微信數據
        String payMethod = orderBean.getPayMethod();
        // The local payMethod above comes from the server reply, not from the on-screen choice. If
        // the reply says neither alipay nor weixin, no screen is launched.
        payOrder.setType(orderType);
        payOrder.setServeGrad(serviceType);

        // These replace the values first read in showOrderFromIntent.
        alipayOrder = orderBean.getAlipay();
        weixinOrder = orderBean.getWeixin();

        payOrder.setOrderId(orderId + "");
        // The order title always comes from the alipay part, so the reply must include that part
        // even for weixin.
        payOrder.setPayMsg(alipayOrder.getPayMsg());

        if ("alipay".equals(payMethod)) {
            // 支付宝
            payOrder.setPrice(alipayOrder.getPrice());
            // The price and order number come only from the alipay part of the reply.
            payOrder.setOrderNo(alipayOrder.getOrderNo());
            intent.setClass(context, AliPayActivity.class);
            intent.putExtra("payOrder", payOrder);
            startActivity(intent);
        } else if ("weixin".equals(payMethod)) {
            // 微信
            payOrder.setAppid(weixinOrder.getAppid());
            // These weixin fields, together with appid above, are copied unchanged from the weixin
            // part of the reply.
            payOrder.setPartnerId(weixinOrder.getPartnerId());
            payOrder.setPrepayId(weixinOrder.getPrepayId());
            payOrder.setNonceStr(weixinOrder.getNonceStr());
            payOrder.setTimeStamp(weixinOrder.getTimeStamp());
            payOrder.setSign(weixinOrder.getSign());
            intent.setClass(context, WXPayActivity.class);
            intent.putExtra("payOrder", payOrder);
            startActivity(intent);
        }
    }

}
