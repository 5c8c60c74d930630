/*
 * Checks the coupon picker that an order opens. The picker loads coupons for the order's combo id
 * and service type, refuses an empty redeem code without a request, redeems a typed code and then
 * reloads the list, and returns the tapped coupon as its activity result. Every request goes
 * through the SeededBackend rule, whose recorded form bodies are compared as plain strings.
 */
package com.caldeno.mama.activity.coupon;

import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.bean.Coupon;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order's coupons are listed, a code is redeemed, and the picked coupon goes back to the order. */
@RunWith(RobolectricTestRunner.class)
public class SelectCouponTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void redeemThenPickACouponForTheOrder() throws Exception {
        // Two usable coupons: a fixed 20 off, and a 0.85 discount with the id 42 that the pick
        // below expects.
        backend.seed("app/home/stewardOrderCombos", "[{\"id\":41,\"name\":\"满100减20\",\"type\":\"service\",\"status\":\"use\","
                + "\"rule\":\"manjian\",\"money\":20},{\"id\":42,\"name\":\"八五折\",\"type\":\"all\",\"status\":\"use\","
                + "\"rule\":\"zhekou\",\"subtract\":0.85}]");
        backend.seed("app/steward/stewardCouponExchange", "\"ok\"");
        // The extras id 5 and type service come back in the load request as comboId=5 and
        // serviceType=service.
        AddOrderSelectCouponActivity screen = start(AddOrderSelectCouponActivity.class,   // as the steward order does
                new Intent().putExtra("id", 5).putExtra("type", "service"));
        backend.awaitSent("app/home/stewardOrderCombos", 1);
        assertEquals("comboId=5&serviceType=service", backend.lastSent("app/home/stewardOrderCombos"));
        ListView list = (ListView) screen.findViewById(R.id.mlvCoupon);
        assertEquals(2, list.getAdapter().getCount());

        // With the code field empty, the tap only shows a toast; the count of 0 below proves no
        // redeem request went out.
        tap(screen, R.id.tvContent);
        assertEquals("请填写兑换码！", toast());
        assertEquals(0, backend.count("app/steward/stewardCouponExchange"));
        Finger.type(screen.findViewById(R.id.etContent), "MAMA2025");
        tap(screen, R.id.tvContent);
        backend.awaitSent("app/steward/stewardCouponExchange", 1);
        assertEquals("type=onself&content=MAMA2025", backend.lastSent("app/steward/stewardCouponExchange"));
        assertEquals("兑换成功！", toast());
        // A second load of the coupon list shows that a successful redeem refreshes the list.
        backend.awaitSent("app/home/stewardOrderCombos", 2);

        // Row 1 is the second seeded coupon, id 42. The result code 1103 matches the code the
        // order screen's test feeds back from this picker.
        tap(Finger.row(list, 1));
        assertEquals(1103, shadowOf(screen).getResultCode());
        Coupon picked = (Coupon) shadowOf(screen).getResultIntent().getSerializableExtra("item");
        assertEquals(42, picked.getId());
        assertTrue(screen.isFinishing());
    }
}
