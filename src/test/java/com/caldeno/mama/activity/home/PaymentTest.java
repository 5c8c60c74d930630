package com.caldeno.mama.activity.home;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.click;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alidao.mama.R;
import com.alidao.mama.wxapi.WXPayActivity;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.alipay.sdk.pay.demo.AliPayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Job 1: an order paid by Alipay, WeChat or the bank's keyboard reaches the payment service and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    private NurseOrderPay1 openPay() {
        return start(NurseOrderPay1.class, new Intent().putExtra("job", "YS").putExtra("orderid", "88").putExtra("allprice", "400"));
    }

    /** Runs the pay screen the order screen opened for a result and hands its answer back. */
    private static boolean paid(NurseOrderPay1 pay, Class<? extends Activity> screen) throws Exception {
        await(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        Intent payIntent = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), payIntent.getComponent().getClassName());
        Activity payScreen = start(screen, payIntent);
        await(payScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(payScreen).getResultCode());
        shadowOf(pay).receiveResult(payIntent, Activity.RESULT_OK, shadowOf(payScreen).getResultIntent());
        assertTrue(pay.isFinishing());
        return shadowOf(pay).getResultIntent().getBooleanExtra("status", true);
    }

    @Test
    public void alipayIsAskedWithTheOrderAndEndsUnpaid() throws Exception {
        backend.seed("app/home/payOrderNew", "{\"payMethod\":\"alipay\",\"alipay\":{\"orderNo\":\"N88\",\"price\":400,\"payMsg\":\"护理师订金\"}}");
        NurseOrderPay1 pay = openPay();
        click(pay, R.id.comfirm);
        backend.awaitSent("app/home/payOrderNew", 1);
        String asked = backend.lastSent("app/home/payOrderNew");
        assertTrue(asked, asked.startsWith("orderId=88&payMethod=alipay&useBalance=false"));

        assertFalse(paid(pay, AliPayActivity.class));
        assertEquals("支付失败", toast());
        asked = ShadowLog.getLogsForTag("PayTask").get(0).msg;
        assertTrue(asked, asked.contains("out_trade_no=\"N88\"") && asked.contains("total_fee=\"400.0\"")
                && asked.contains("subject=\"护理师订金\"") && asked.contains("sign_type=\"RSA\""));
    }

    @Test
    public void wechatAndBankKeyboardLeaveTheOrderUnpaid() throws Exception {
        backend.seed("app/home/payOrderNew", "{\"payMethod\":\"weixin\",\"alipay\":{\"payMsg\":\"护理师订金\"},"
                + "\"weixin\":{\"appid\":\"wx-app\",\"partnerId\":\"p1\",\"prepayId\":\"pre-88\",\"nonceStr\":\"n\",\"timeStamp\":\"1\",\"sign\":\"s\"}}");
        NurseOrderPay1 pay = openPay();
        click(pay, R.id.ll_layout_wechat);
        click(pay, R.id.comfirm);
        backend.awaitSent("app/home/payOrderNew", 1);
        assertTrue(backend.lastSent("app/home/payOrderNew").contains("payMethod=weixin"));
        assertFalse(paid(pay, WXPayActivity.class));
        assertEquals("支付失败", toast());
        assertTrue(ShadowLog.getLogsForTag("WXAPI").get(1).msg.contains("PayReq for wx-app"));

        NurseOrderPay1 bank = openPay();
        click(bank, R.id.ll_layout_zhaoshang);
        click(bank, R.id.comfirm);
        Intent keyboard = shadowOf(bank).getNextStartedActivityForResult().intent;
        assertEquals(NurseOrderZhaoshangPay.class.getName(), keyboard.getComponent().getClassName());
        assertTrue(keyboard.getStringExtra("url").contains("app/zhaoShan/payHtml?orderId=88"));
        assertEquals(1, backend.count("app/home/payOrderNew"));
    }
}
