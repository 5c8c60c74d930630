/*
 * Checks that each pay method on the order screen sends the expected request and leaves the order
 * unpaid when the pay screen reports failure. Each test seeds payment answers in the SeededBackend
 * rule, opens NurseOrderPay1 or another pay screen with order extras, and taps confirm. paid()
 * then runs the started pay screen to its end and hands its result back, so the order screen's own
 * result can be read. The bank path is checked separately, both for the screen it opens and for
 * how a failed bank page ends.
 */
package com.caldeno.mama.activity.home;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alidao.mama.R;
import com.alidao.mama.wxapi.WXPayActivity;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.alipay.sdk.pay.demo.AliPayActivity;
import com.caldeno.mama.bean.NurseOrderResh;
import com.google.gson.Gson;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** An order paid by Alipay, WeChat or the bank's keyboard reaches the payment service and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Each test gets a fresh backend. Answers are queued with seed, and requests are read back
     * with awaitSent, lastSent, sent and count.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * Order 88 of job YS for 400; the id and the price are passed as strings.
     */
    private NurseOrderPay1 openPay() {
        return start(NurseOrderPay1.class, new Intent().putExtra("job", "YS").putExtra("orderid", "88").putExtra("allprice", "400"));
    }

    /** Runs the pay screen the order screen opened for a result and hands its answer back. */
    private static boolean paid(NurseOrderPay1 pay, Class<? extends Activity> screen) throws Exception {
        // The pay screen is started for a result only after the payment reply is handled, so its
        // start is polled rather than read at once.
        await(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
        Intent payIntent = shadowOf(pay).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), payIntent.getComponent().getClassName());
        Activity payScreen = start(screen, payIntent);
        await(payScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(payScreen).getResultCode());
        // The pay screen's RESULT_OK and result intent are handed to the order screen as if
        // Android returned them, after which the order screen must be finishing.
        shadowOf(pay).receiveResult(payIntent, Activity.RESULT_OK, shadowOf(payScreen).getResultIntent());
        assertTrue(pay.isFinishing());
        // status defaults to true here, so a false return needs an explicit status=false in the
        // order screen's result; a missing extra would read as paid.
        return shadowOf(pay).getResultIntent().getBooleanExtra("status", true);
    }

    @Test
    public void alipayIsAskedWithTheOrderAndEndsUnpaid() throws Exception {
        backend.seed("app/home/payOrderNew", "{\"payMethod\":\"alipay\",\"alipay\":{\"orderNo\":\"N88\",\"price\":400,\"payMsg\":\"护理师订金\"}}");
        NurseOrderPay1 pay = openPay();
        tap(pay, R.id.comfirm);
        backend.awaitSent("app/home/payOrderNew", 1);
        String asked = backend.lastSent("app/home/payOrderNew");
        // Parameter order counts: the body must begin with the order id, then the method, then
        // useBalance=false.
        assertTrue(asked, asked.startsWith("orderId=88&payMethod=alipay&useBalance=false"));

        assertFalse(paid(pay, AliPayActivity.class));
        assertEquals("支付失败", toast());
        // The first PayTask log line holds the order string; the seeded price 400 shows there as
        // 400.0.
        asked = ShadowLog.getLogsForTag("PayTask").get(0).msg;
        assertTrue(asked, asked.contains("out_trade_no=\"N88\"") && asked.contains("total_fee=\"400.0\"")
                && asked.contains("subject=\"护理师订金\"") && asked.contains("sign_type=\"RSA\""));
    }

    @Test
    public void wechatAndBankKeyboardLeaveTheOrderUnpaid() throws Exception {
        backend.seed("app/home/payOrderNew", "{\"payMethod\":\"weixin\",\"alipay\":{\"payMsg\":\"护理师订金\"},"
                + "\"weixin\":{\"appid\":\"wx-app\",\"partnerId\":\"p1\",\"prepayId\":\"pre-88\",\"nonceStr\":\"n\",\"timeStamp\":\"1\",\"sign\":\"s\"}}");
        NurseOrderPay1 pay = openPay();
        // Selecting the WeChat row first is what makes the body carry payMethod=weixin.
        tap(pay, R.id.ll_layout_wechat);
        tap(pay, R.id.comfirm);
        backend.awaitSent("app/home/payOrderNew", 1);
        assertTrue(backend.lastSent("app/home/payOrderNew").contains("payMethod=weixin"));
        assertFalse(paid(pay, WXPayActivity.class));
        assertEquals("支付失败", toast());
        // The second WXAPI log line names the appid from the seeded weixin block.
        assertTrue(ShadowLog.getLogsForTag("WXAPI").get(1).msg.contains("PayReq for wx-app"));

        // A second order screen, for the bank path, on the same backend.
        NurseOrderPay1 bank = openPay();
        tap(bank, R.id.ll_layout_zhaoshang);
        tap(bank, R.id.comfirm);
        // Read without await: the bank keyboard is started straight from the tap, and its url
        // carries the order id.
        Intent keyboard = shadowOf(bank).getNextStartedActivityForResult().intent;
        assertEquals(NurseOrderZhaoshangPay.class.getName(), keyboard.getComponent().getClassName());
        assertTrue(keyboard.getStringExtra("url").contains("app/zhaoShan/payHtml?orderId=88"));
        // There is still one payOrderNew request, the WeChat one, so the bank path did not ask
        // payOrderNew.
        assertEquals(1, backend.count("app/home/payOrderNew"));
    }

    @Test
    public void subscribeOrderIsPaidAsAProjectOrder() throws Exception {
        // type subscribe, with no job extra.
        NurseOrderPay1 pay = start(NurseOrderPay1.class, new Intent().putExtra("type", "subscribe").putExtra("orderid", "88").putExtra("allprice", "400"));
        tap(pay, R.id.comfirm);
        backend.awaitSent("app/home/pojectOrderPay", 1);
        // The subscribe path posts to pojectOrderPay and never to payOrderNew.
        assertEquals(0, backend.count("app/home/payOrderNew"));
    }

    @Test
    public void bankPageReportingAFailedPaymentEndsUnpaid() throws Exception {
        // The bank screen gets the order through the payOrder extra; only its id is set.
        com.caldeno.mama.bean.PayOrder order = new com.caldeno.mama.bean.PayOrder();
        order.setOrderId("88");
        NurseOrderZhaoshangPay bank = start(NurseOrderZhaoshangPay.class, new Intent()
                .putExtra("url", "http://127.0.0.1:1/app/zhaoShan/payHtml?orderId=88").putExtra("payOrder", order));
        bank.cmbBridge.initCmbSignNetPay("{\"pay_status\":\"1\"}");   // what the bank's page calls when the payment fails
        await(bank::isFinishing);
        // status is read with a default of true, so only an explicit false passes.
        assertFalse(shadowOf(bank).getResultIntent().getBooleanExtra("status", true));
    }

    @Test
    public void freePaymentTakesAnAmountAndAReasonOfTheUsersOwn() throws Exception {
        // The two reasons offered in the reason list.
        backend.seed("app/home/getOrderFreePay", "[\"服务加时\",\"其他\"]");
        backend.seed("app/home/payOrderFree", "{\"payMethod\":\"weixin\",\"alipay\":{\"orderId\":\"88\",\"status\":\"25\",\"payMsg\":\"自由付款\"},"
                + "\"weixin\":{\"appid\":\"wx-app\",\"prepayId\":\"pre-f88\"}}");
        NurseOrderResh order = new Gson().fromJson("{\"order\":{\"id\":88,\"status\":\"25\"},\"orderNurseJob\":{\"job\":\"YS\"}}", NurseOrderResh.class);
        NurseOrderFreePay pay = start(NurseOrderFreePay.class, new Intent().putExtra("type", "orderdetail").putExtra("orderdetail", order));
        // The reasons request has been sent before the first confirm.
        backend.awaitSent("app/home/getOrderFreePay", 1);
        tap(pay, R.id.comfirm);
        // Confirm with no amount only shows a toast.
        assertEquals("请填写自由支付金额！", toast());

        Finger.type(pay.findViewById(R.id.et_ziyoumoney), "300");
        tap(pay, R.id.ll_ziyouliyou);
        // Row 1 is the second seeded reason, in the list that the reason tap opened.
        Finger.tap(Finger.row(Finger.find(R.id.lv_reason), 1));
        Finger.type(pay.findViewById(R.id.et_ziyouqita), "夜间加班");
        tap(pay, R.id.cb_weixin);
        tap(pay, R.id.comfirm);
        // The whole body is compared, so both order and values must match. qt is the typed text,
        // id 88 comes from the order detail, money is the typed 300 and yue is false.
        assertEquals("qt=夜间加班&id=88&payType=weixin&money=300&yue=false", backend.sent("app/home/payOrderFree", 1));
        // The WeChat screen started by the confirm is run, and its failure shows up as the toast.
        start(WXPayActivity.class, next(pay, WXPayActivity.class));
        await(() -> "支付失败".equals(toast()));
    }
}
