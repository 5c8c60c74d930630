/*
 * Reads a serialized order from the starting intent, registers the app with the WeChat API under
 * the order's app id and sends one pay request built from the order's fields. onCreate runs
 * initView and then initData. Only a request that WeChat refuses ends the pay flow here, reported
 * as a failure through AliPayActivity.endPay.
 */
package com.alidao.mama.wxapi;

import android.os.Bundle;
import android.os.Message;

import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.alipay.sdk.pay.demo.AliPayActivity;
import com.caldeno.mama.bean.PayOrder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用 payOrder 中服务端签好的字段发起 PayReq；微信未接收即为未支付。
 */
public class WXPayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The starting intent must carry a PayOrder under "payOrder"; without it payOrder is null
        // and the next line throws a NullPointerException.
        PayOrder payOrder = (PayOrder) getIntent().getSerializableExtra("payOrder");
        IWXAPI api = WXAPIFactory.createWXAPI(this, payOrder.getAppid());
        api.registerApp(payOrder.getAppid());
        PayReq req = new PayReq();
        req.appId = payOrder.getAppid();
        req.partnerId = payOrder.getPartnerId();
        req.prepayId = payOrder.getPrepayId();
        req.nonceStr = payOrder.getNonceStr();
        req.timeStamp = payOrder.getTimeStamp();
        // The package value is the one request field not taken from the order.
        req.packageValue = "Sign=WXPay";
        req.sign = payOrder.getSign();
        // A true result only means the request was handed to WeChat, so nothing is reported here
        // in that case.
        if (!api.sendReq(req)) {
            AliPayActivity.endPay(this, false);
        }
    }

    @Override
    protected void onHandleMessage(Message msg) {
    }
}
