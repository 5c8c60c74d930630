/*
 * Drives a login through the seeded backend and checks that the chat SDK's static user record
 * receives the signed-in user's id and profile fields. It then opens a store example page and
 * checks that its chat icon starts in the no-message state. Tapping the consult row must launch
 * ServiceActivity with a title and a request text built from the user id and the example name. The
 * chat user is read and reset by reflection on a private static field of Unicorn, so a value left
 * by an earlier test in the same JVM cannot satisfy the await early.
 */
package com.caldeno.mama.activity.shoppingmall;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.account.LoginActivity;
import com.qiyukf.unicorn.api.ServiceActivity;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Customer-service chat gets the signed-in user's info; its unread count drives the store's chat icon, whose chat opens. */
@RunWith(RobolectricTestRunner.class)
public class ServiceChatTest {

    /**
     * Each test seeds response bodies per request path here and later reads back what the app sent
     * to those paths.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * Reflection opens Unicorn's static userInfo field so the test can both read it and reset it.
     * getDeclaredField throws if the field is renamed, which fails the test rather than silently
     * skipping the check.
     */
    private static Field chatUserField() throws Exception {
        Field f = Unicorn.class.getDeclaredField("userInfo");
        f.setAccessible(true);
        return f;
    }

    private static YSFUserInfo chatUser() throws Exception {
        // The field is static, so get takes null as its target; the result stays null until a
        // login hands a user to the chat service.
        return (YSFUserInfo) chatUserField().get(null);
    }

    @Test
    public void chatGetsTheUserAndOpensFromTheStore() throws Exception {
        Unicorn.logout(); // an earlier test's login may have left its user in the chat
        // The seeded nickname contains an escaped double quote, so the data check below shows the
        // chat data re-escapes it inside its own JSON instead of breaking it.
        backend.seed("app/user/login", "{\"appToken\":\"tok-21\",\"userInfo\":{\"id\":21,\"nickname\":\"小鱼\\\"妈妈\","
                + "\"mobile\":\"13800000000\",\"image\":\"u21.png\"},\"signDto\":{\"signDay\":1,\"canSign\":false}}");
        chatUserField().set(null, null); // an earlier test's login leaves its user with the chat service
        LoginActivity login = start(LoginActivity.class, new Intent());
        Finger.type(login.findViewById(R.id.mEtPhoneNumber), "13800000000");
        Finger.type(login.findViewById(R.id.mEtPassword), "secret1");
        tap(login, R.id.mBtnLogin);
        // Login completes asynchronously, so the test polls until the chat user appears before
        // reading its fields.
        await(() -> chatUser() != null);
        assertEquals("21", chatUser().userId);
        // The match includes the exact spacing after the comma between key and value, so any
        // change to how the key/value pairs are formatted breaks this assertion. The mobile and
        // the image name must appear in the same data string.
        assertTrue(chatUser().data, chatUser().data.contains("{\"key\":\"real_name\", \"value\":\"小鱼\\\"妈妈\"}")
                && chatUser().data.contains("\"value\":\"13800000000\"") && chatUser().data.contains("u21.png"));

        backend.seed("app/shopping/getStoreExampleDetail", "{\"storeBase\":{\"storeId\":3,\"name\":\"暖阳家政\",\"logo\":\"s.png\"},\"others\":[]}");
        StoreExampleDetailActivity store = start(StoreExampleDetailActivity.class,
                new Intent().putExtra("storeExampleId", 8).putExtra("storeExamplename", "月子餐案例"));
        ImageView chatIcon = (ImageView) store.findViewById(R.id.iv_gouwuche);
        // With no unread chat messages, the icon is set from store_message_no; Robolectric records
        // the resource id the drawable was created from.
        assertEquals(R.drawable.store_message_no, shadowOf(chatIcon.getDrawable()).getCreatedFromResId());
        // The detail request must have gone out before the consult tap, so the page has loaded its
        // store data by then.
        backend.awaitSent("app/shopping/getStoreExampleDetail", 1);
        // The login above left isLogin set in the shared preferences, and the consult tap below
        // runs under that state.
        assertTrue(MyApplication.prefs.getBoolean("isLogin", false));
        tap(store, R.id.ll_bottomzaixian);
        Intent chat = next(store, ServiceActivity.class);
        assertEquals("在线客服", chat.getStringExtra("title"));
        String asked = chat.getStringExtra("asked");
        // The request text starts with the user id line, and its question and product lines carry
        // the storeExamplename extra passed when the page was started.
        assertTrue(asked, asked.startsWith("用户: 21\n") && asked.contains("问题: 月子餐案例\n") && asked.contains("客服: 170535 (机器人优先)")
                && asked.contains("商品: 月子餐案例 "));
    }
}
