package com.caldeno.mama.activity.shoppingmall;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.click;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.goodforoptimizing.OrderforShopActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreBookingTest {
    @Rule
    public SeededBackend backend = new SeededBackend();

    /** A store's details, then booking a visit: the name is checked before the booking is sent. */
    @Test
    public void storeDetailsAndBookVisit() throws Exception {
        MyApplication.prefsEditor.putBoolean("isLogin", true).putString("nickname", "").putString("mobile", "13800138000").commit();
        backend.seed("app/shoppingmall/storeDetail", "{\"storeBase\":{\"id\":7,\"storeId\":7,\"name\":\"母婴店\","
                + "\"addressStr\":\"文三路1号\",\"goodclassKey\":\"yuezi\",\"isCollect\":false},"
                + "\"goodsList\":[],\"orderComments\":[],\"physicalGoodsList\":[],\"serviceCommitments\":[],\"storeExamples\":[]}");
        final ShoppingStoreDetailActivity store = start(ShoppingStoreDetailActivity.class, new Intent().putExtra("id", 7));
        await(() -> "母婴店".equals(text(store, R.id.tv_topimgname)));
        assertTrue(backend.lastSent("app/shoppingmall/storeDetail").contains("storeId=7"));
        assertEquals("文三路1号", text(store, R.id.tv_infolocation));

        click(store, R.id.ll_bottomqianyue);
        Intent intent = next(store, OrderforShopActivity.class);
        backend.seed("app/shopping/getStoreAppointment", "\"ok\"");
        OrderforShopActivity booking = start(OrderforShopActivity.class, intent);
        ((TextView) booking.findViewById(R.id.et_comingtime)).setText("2099-01-02");
        click(booking, R.id.order_comfirm); // the name is still empty
        assertEquals("请填写真实姓名~~", toast());
        assertEquals(0, backend.count("app/shopping/getStoreAppointment"));

        ((TextView) booking.findViewById(R.id.et_name)).setText("王芳");
        click(booking, R.id.order_comfirm);
        backend.awaitSent("app/shopping/getStoreAppointment", 1);
        String sent = backend.lastSent("app/shopping/getStoreAppointment");
        assertTrue(sent, sent.contains("storeId=7") && sent.contains("userName=王芳")
                && sent.contains("phone=13800138000") && sent.contains("comingTime=2099-01-02"));
    }
}
