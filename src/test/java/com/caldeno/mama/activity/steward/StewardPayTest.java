/*
 * Covers steward payment: choosing a method for a deposit, and the balance screen whose amount the
 * server recomputes from the entered area. Orders come from single-quoted JSON parsed into an
 * OrderBean and passed as an extra. Each pay request is checked for order id and method before the
 * following screen is started with next().
 */
package com.caldeno.mama.activity.steward;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.alipay.sdk.pay.demo.AliPayActivity;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.PayOrder;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying a deposit (the payment stand-in answers unpaid), and the balance the server recomputes. */
@RunWith(RobolectricTestRunner.class)
public class StewardPayTest extends StewardTestSupport {

    /**
     * Pay reply used by every test here; its alipay block supplies the name, the 220 price and the
     * order number that the payment screen must receive.
     */
    private static final String ORDER = "{'orderId':501,'payMethod':'alipay','alipay':{'price':220,'payMsg':'深度保洁','orderNo':'S501'}}";

    /**
     * Ticking the weixin box sends payMethod=weixin, yet the pay screen still opens AliPayActivity
     * with order number S501 from the reply. The test ends when that screen toasts 支付失败 and
     * finishes.
     */
    @Test
    public void depositIsPaidWithTheChosenMethod() throws Exception {
        seed("stewardOrderPay", ORDER);
        OrderBean bean = new Gson().fromJson(ORDER.replace('\'', '"'), OrderBean.class);
        StewardOrderPayActivity pay = start(StewardOrderPayActivity.class,
                new Intent().putExtra("type", "stewardAddOrder").putExtra("orderBean", bean));
        assertEquals("深度保洁", text(pay, R.id.tv_name));
        assertEquals("￥220.0", text(pay, R.id.tv_price));

        tap(pay, R.id.cb_weixin);
        tap(pay, R.id.comfirm);
        assertEquals("orderId=501&payMethod=weixin", request("stewardOrderPay"));
        AliPayActivity alipay = next(pay, AliPayActivity.class);
        assertEquals("S501", ((PayOrder) alipay.getIntent().getSerializableExtra("payOrder")).getOrderNo());
        // The failure toast comes after the payment screen has started, so it is polled rather
        // than read once.
        await(() -> "支付失败".equals(toast()));
        assertTrue(alipay.isFinishing());
    }

    /**
     * The number extra 30.0 is sent as amount=30. The screen shows the reply's shouldPayMoney 950
     * (1050 for service less 100 paid) and the unit price 35 per ㎡.
     */
    @Test
    public void balanceFollowsTheAreaTheServerPrices() throws Exception {
        seed("stewardOrdermodifyAmount", "{'originalPrice':'40','price':'35','unit':'㎡','count':'30','allServiceMony':'1050',"
                + "'payMoney':'100','shouldPayMoney':'950'}");
        seed("stewardOrderPay", ORDER);
        StewardOrderPayRetainageActivity balance = start(StewardOrderPayRetainageActivity.class,
                new Intent().putExtra("orderId", 501).putExtra("number", 30.0));
        assertEquals("amount=30&orderId=501", request("stewardOrdermodifyAmount"));
        assertEquals("950元", text(balance, R.id.tvPrice));
        assertEquals("35元/㎡", text(balance, R.id.tvFavorablePrice));

        EditText area = (EditText) balance.findViewById(R.id.etNurmer);
        // Emptying the field and pressing the keyboard action must toast. Typing 45.5 then sends
        // amount=45 as the second request, so the fraction is dropped.
        erase(area);
        Finger.action(area);
        assertEquals("请输入您的平方数", toast());
        Finger.type(area, "45.5");
        assertEquals("amount=45&orderId=501", request("stewardOrdermodifyAmount", 2));

        // The balance uses the ordinary pay call with payMethod=alipay and opens the same pay
        // screen.
        tap(balance, R.id.tvNext);
        assertEquals("orderId=501&payMethod=alipay", request("stewardOrderPay"));
        Activity pay = next(balance, StewardOrderPayActivity.class);
        assertEquals("￥220.0", text(pay, R.id.tv_price));
    }

    /**
     * A monthly order in status 25 offers 支付尾款, and the balance screen opened from it starts from
     * the order's own count 30 as the amount.
     */
    @Test
    public void monthlyOrderBalanceStartsFromItsOwnArea() throws Exception {
        seed("stewardOrderDetails", "{'id':803,'status':25,'orderType':2,'count':30,'payMoney':'100',"
                + "'orderdetails':{'statusDesc':'请支付尾款','userName':'王芳','userMobile':'13800000000','userAdress':'文三路1号'},"
                + "'projectdetails':{'id':3,'name':'深度保洁'},'suitName':'月度保洁','suitdetails':[]}");
        seed("stewardOrdermodifyAmount", "{'originalPrice':'40','price':'35','unit':'㎡','count':'30','allServiceMony':'1050',"
                + "'payMoney':'100','shouldPayMoney':'950'}");
        StewardOrderDetailMonthlyActivity monthly = start(StewardOrderDetailMonthlyActivity.class, new Intent().putExtra("orderId", 803));
        assertEquals("orderId=803", request("stewardOrderDetails"));
        assertEquals("支付尾款", text(monthly, R.id.btnOrderRight));
        tap(monthly, R.id.btnOrderRight);
        next(monthly, StewardOrderPayRetainageActivity.class);
        assertEquals("amount=30&orderId=803", request("stewardOrdermodifyAmount"));
    }
}
