/*
 * Drives the settings screens against a seeded backend. Each test seeds replies by path, starts a
 * screen, taps or types into its views, then checks the toast, the next started intent or the form
 * body the screen sent. Intents captured with next are passed to start to reach the following
 * screen, so each step depends on the tap before it. One test covers about, the server-address
 * form and the version check; the other covers feedback, the store code, dialing the contact
 * number and the QR screen.
 */
package com.caldeno.mama.activity.account;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.UrlConfig;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings, about, server address, feedback, contact, version check, QR code, store code. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountScreens {

    @Test
    public void aboutLeadsToServerAddressAndVersionCheckOffersUpdate() throws Exception {
        // The seeded version code is far above the installed one and the update status is not
        // forced, so the check should offer an update that can be dismissed; the change log is
        // asserted inside the dialog below.
        backend.seed("download/version", "{\"versionCode\":\"99999\",\"updateStatus\":\"0\",\"changeLog\":\"修复问题\",\"apkUrl\":\"http://127.0.0.1:1/app.apk\"}");
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.about);
        // Both intents are taken from settings before either screen starts, because next reads the
        // intent that the latest tap started.
        Intent toAbout = next(settings, SettingAboutActivity.class);
        tap(settings, R.id.gengxin);
        Intent toVersion = next(settings, VersionActivity.class);

        SettingAboutActivity about = start(SettingAboutActivity.class, toAbout);
        // The address form is expected only after this image has been tapped eleven times in a
        // row.
        for (int i = 0; i < 11; i++) tap(about, R.id.imageView1);
        UrlActivity url = start(UrlActivity.class, next(about, UrlActivity.class));
        final String base = UrlConfig.BASE_URL;
        type(url, R.id.et_url, "");
        tap(url, R.id.tv_next);
        // An empty URL is refused with a toast.
        assertEquals("填URL啊!!!", toast());
        type(url, R.id.et_url, base + "v2/");
        tap(url, R.id.tv_next);
        // Accepting the form writes straight into the static UrlConfig.BASE_URL, so the next line
        // restores the saved value; otherwise later tests in the same process would send requests
        // to the altered base.
        assertEquals(base + "v2/", UrlConfig.BASE_URL);
        UrlConfig.BASE_URL = base;

        VersionActivity version = start(VersionActivity.class, toVersion);
        tap(version, R.id.about);
        // Waits for the first version request before polling for the dialog, since the reply is
        // handled off the tap.
        backend.awaitSent("download/version.json", 1);
        // Polls until a dialog exists, because reading getLatestDialog at once could return null
        // before the reply is handled.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null;
            }
        });
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("修复问题", ((TextView) update.findViewById(R.id.tv_desr)).getText().toString());
        Finger.back(); // an update that is not forced can be put off
        assertFalse(update.isShowing());

        // A version code of 0 is never newer, so the second check should end in the already-latest
        // toast instead of a dialog.
        backend.seed("download/version", "{\"versionCode\":\"0\",\"updateStatus\":\"0\"}");
        tap(version, R.id.about);   // asked again with no newer version: the user is told so
        // The count of 2 waits for the second version request, not the one already seen.
        backend.awaitSent("download/version.json", 2);
        assertEquals("当前已是最新版本", toast());
    }

    @Test
    public void feedbackStoreCodeContactAndQrCode() throws Exception {
        backend.seed("app/account/saveSuggestion", "\"ok\"");
        backend.seed("app/account/addStore", "\"绑定成功\"");
        loggedIn();
        // The QR screen below is expected to show the er2code value stored here.
        MyApplication.prefsEditor.putString("er2code", "MAMA-21").putString("nickname", "小鱼妈妈").commit();

        SettingSueegstionActivity feedback = start(SettingSueegstionActivity.class);
        // Submitting with no suggestion is refused with a toast.
        tap(feedback, R.id.tv_next);
        assertEquals("亲！留点宝贵意见吧", toast());
        type(feedback, R.id.suggestion, "希望增加夜间模式");
        type(feedback, R.id.phone, "13800000000");
        tap(feedback, R.id.tv_next);
        // The suggestion and phone go out as form fields in that order.
        assertTrue(backend.sent("app/account/saveSuggestion", 1).contains("sug=希望增加夜间模式&phone=13800000000"));

        WriteStoreActivity store = start(WriteStoreActivity.class);
        // An empty invite code is refused with a toast.
        tap(store, R.id.btn_tijiao);
        assertEquals("请填写邀请码！", toast());
        type(store, R.id.et_yaoqingma, "STORE8");
        tap(store, R.id.btn_tijiao);
        assertTrue(backend.sent("app/account/addStore", 1).contains("inviteCode=STORE8"));

        // CALL_PHONE is granted before the contact screen starts, so the call tap runs with the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ContactActivity contact = start(ContactActivity.class);
        tap(contact, R.id.contact);
        // The second tap is expected to start an ACTION_DIAL intent, which only pre-fills the
        // number in a dialer rather than placing the call.
        tap(contact, R.id.call);
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        MyQRCodeActivity qr = start(MyQRCodeActivity.class);
        assertEquals("MAMA-21", text(qr, R.id.tv_itemerweima));
        // The QR image view must hold a drawable once the screen has started.
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_myerweima)).getDrawable());
    }
}
