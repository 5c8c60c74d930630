/*
 * Covers the hot-events list, one event's page and signing up with a phone number other than the
 * stored one. The seeded category list is split by status into the active list and the old list;
 * tapping an active row opens the detail screen. The sign-up dialog reads the stored mobile from
 * MyApplication.prefs, and the test then switches phone, asks for a code, enters it and applies.
 * The checks compare the three requests (getRandom, validationSMSCode, activtesApply), which must
 * go out in that order, each carrying the new phone and the old one as key.
 */
package com.caldeno.mama.activity.hotevents;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The events list, an event's page and signing up with another phone. */
@RunWith(RobolectricTestRunner.class)
public class HotEventsTest {
    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void listSplitsEventsAndSignUpUsesTheCheckedPhone() throws Exception {
        // Status 0 puts an event in the active list and status 1 in the old list, which is why
        // each list ends with one row.
        backend.seed("app/hotevents/serviceCategoryList", "[{\"id\":1,\"name\":\"孕妇瑜伽\",\"url\":\"act/yoga.html\",\"status\":0,\"numberOfPeople\":12},"
                + "{\"id\":2,\"name\":\"旧活动\",\"status\":1}]");
        // The stored mobile is what the dialog shows first and what later goes out as the key for
        // the SMS requests.
        MyApplication.prefs.edit().putString("mobile", "13800138000").commit();
        HotEventsListActivity list = start(HotEventsListActivity.class, new Intent());
        final ListView active = list.findViewById(R.id.mlvList);
        // The list fills after the seeded answer arrives, so the test polls until the active list
        // has its single row.
        await(() -> active.getAdapter().getCount() == 1);
        assertEquals(1, ((ListView) list.findViewById(R.id.mlvOldList)).getAdapter().getCount());
        // numberOfPeople 12 is shown in the row's like-count label.
        assertEquals("12人感兴趣", ((TextView) Finger.row(active, 0).findViewById(R.id.tvLikeCount)).getText().toString());
        tap(Finger.row(active, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // a list hands on a row's tap after its pressed time

        HotEcentsDetailActivity event = start(HotEcentsDetailActivity.class, next(list, HotEcentsDetailActivity.class));
        // The bottom bar opens the sign-up dialog, read next as the latest dialog.
        tap(event, R.id.bottom);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("13800138000", ((TextView) dialog.findViewById(R.id.tvPhone)).getText().toString());
        // Switching to another phone is what opens the etPhone field typed into below.
        tap(event, R.id.tvAlter);
        Finger.type(dialog.findViewById(R.id.etPhone), "13900139000");
        tap(event, R.id.tvCode);
        backend.awaitSent("app/hotevents/getRandom", 1);
        assertEquals("验证码已发送，请注意查收！", toast());
        // Next with no code typed is rejected before any validation request is made.
        tap(event, R.id.tvNext);
        assertEquals("请填写验证码！", toast());
        Finger.type(dialog.findViewById(R.id.etCode), "1234");
        tap(event, R.id.tvNext);
        backend.awaitSent("app/hotevents/activtesApply", 1);
        // The new phone goes as mobile while the stored phone is sent as smsvalidationKey.
        assertTrue(backend.lastSent("app/hotevents/getRandom").startsWith("mobile=13900139000&scene=validationMobile&smsvalidationKey=13800138000"));
        // The validation key is the stored phone followed by digits that change between runs,
        // hence the regex.
        assertTrue(backend.lastSent("app/hotevents/validationSMSCode").matches("tvPhone=13900139000&validationKey=13800138000\\d+&code=1234"));
        assertEquals("eventId=1&tvPhone=13900139000", backend.lastSent("app/hotevents/activtesApply"));
        // Lets the apply answer be handled before the left button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(event, R.id.tvLeft);
        // tvLeft opens a further dialog, recognized by its tvRight view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tvRight));
    }
}
