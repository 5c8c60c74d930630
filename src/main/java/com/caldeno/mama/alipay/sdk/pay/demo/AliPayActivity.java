/*
 * Builds an order string from the PayOrder in the intent, signs it, and hands it to the payment
 * SDK on a worker thread. The SDK's result string comes back through the activity handler, where
 * its status code decides success. endPay then passes the outcome back to the opener and closes
 * the screen.
 */
package com.caldeno.mama.alipay.sdk.pay.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.alidao.mama.R;
import com.alipay.sdk.app.PayTask;
import com.caldeno.mama.BaseActivity;
import com.caldeno.mama.bean.PayOrder;

import java.net.URLEncoder;

/**
 * 支付宝支付：按 payOrder 生成并签名订单，交给 PayTask，结果以 "status" 返回给调用页。
 */
public class AliPayActivity extends BaseActivity {

    /**
     * Tags the message posted from the pay thread; onHandleMessage acts only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;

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
        PayOrder payOrder = (PayOrder) getIntent().getSerializableExtra("payOrder");
        String orderInfo = getOrderInfo(payOrder);
        // Signs exactly the orderInfo text. The sign fields are appended afterwards, so any change
        // to orderInfo after this line would no longer match the signature.
        String sign = RsaSigner.sign(orderInfo, getString(R.string.alipay_rsa_private));
        try {
            // URL-encoded in UTF-8 so characters such as + or = in the signature survive in the
            // ampersand-joined string; the catch only swallows the checked encoding exception.
            sign = URLEncoder.encode(String.valueOf(sign), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
        // PayTask.pay blocks, so it runs off the main thread and reports through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(AliPayActivity.this).pay(payInfo, true);
                handler.obtainMessage(SDK_PAY_FLAG, result).sendToTarget();
            }
        }).start();
    }

    private String getOrderInfo(PayOrder payOrder) {
        return "partner=\"" + getString(R.string.alipay_partner) + "\""
                + "&seller_id=\"" + getString(R.string.alipay_seller) + "\""
                + "&out_trade_no=\"" + payOrder.getOrderNo() + "\""
                + "&subject=\"" + payOrder.getPayMsg() + "\""
                + "&body=\"" + payOrder.getPayMsg() + "\""
                + "&total_fee=\"" + payOrder.getPrice() + "\""
                + "&notify_url=\"" + getString(R.string.alipay_notify_url) + "\""
                + "&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
    }

    @Override
    protected void onHandleMessage(Message msg) {
        if (msg.what == SDK_PAY_FLAG) {
            String result = (String) msg.obj;
            // Takes the text between the first { and the first }: for a result starting
            // resultStatus={9000};memo={} this yields 9000.
            String status = result.substring(result.indexOf('{') + 1, result.indexOf('}'));
            // 8000 shows the pending toast but still ends as not paid, because only 9000 counts as
            // success on the next line.
            if ("8000".equals(status)) {
                showToast("支付结果确认中");
            }
            endPay(this, "9000".equals(status));
        }
    }

    /** Tells the opener whether the order was paid ("status") and closes the pay screen. */
    public static void endPay(Activity activity, boolean paid) {
        showToast(paid ? "支付成功" : "支付失败");
        Intent intent = new Intent();
        // The result code is always RESULT_OK, so callers must read the status boolean to tell
        // success from failure.
        intent.putExtra("status", paid);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }
}
