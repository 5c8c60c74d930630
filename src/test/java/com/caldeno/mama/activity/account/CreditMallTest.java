/*
 * Drives the points screen to fetch an auto-login address, then checks the mall screen that
 * address opens: what it loads, its title colour, and how it answers calls from the page. An empty
 * address must open nothing, while a real one must be passed on as the "url" extra. The page
 * helper acts as the mall page by reflecting into the object the screen registered under
 * "duiba_app". Each step relies on the screen state the step before left, so the steps must keep
 * their order.
 */
package com.caldeno.mama.activity.account;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.duiba.CreditActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The points mall opens on the user's auto-login address and answers the page's calls. */
@RunWith(RobolectricTestRunner.class)
public class CreditMallTest extends AccountScreens {

    private static final String MALL = "https://credit.example/autoLogin?uid=21&sign=abc";

    /** What the mall page does through the bridge the screen gave it. */
    private static void page(WebView web, String call, String arg) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("duiba_app");
        // The method is looked up by name with exactly one String parameter, so every bridge call
        // this helper makes must have that shape.
        Method m = bridge.getClass().getDeclaredMethod(call, String.class);
        // setAccessible lets the test call the bridge method even when its class or the method
        // itself is not public.
        m.setAccessible(true);
        m.invoke(bridge, arg);
        await(() -> true);
    }

    @Test
    public void mallOpensWithTheAutoLoginAddress() throws Exception {
        loggedIn();
        // An empty string as the address must not open the mall: the first tap sends the request
        // but starts no activity.
        backend.seed("app/duiBa/autologin", "\"\"");
        MyIntegralActivity points = start(MyIntegralActivity.class);
        tap(points, R.id.ll_jifenshangcheng);
        backend.awaitSent("app/duiBa/autologin", 1);
        assertNull(shadowOf(points).getNextStartedActivity());

        // The second seed holds the real address, and the wait for a second request shows that
        // each tap fetches the address afresh.
        backend.seed("app/duiBa/autologin", "\"" + MALL + "\"");
        tap(points, R.id.ll_jifenshangcheng);
        backend.awaitSent("app/duiBa/autologin", 2);
        Intent open = shadowOf(points).getNextStartedActivity();
        assertEquals(CreditActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(MALL, open.getStringExtra("url"));

        CreditActivity mall = start(CreditActivity.class, open);
        WebView web = (WebView) mall.findViewById(R.id.credit_webview);
        assertEquals(MALL, shadowOf(web).getLastLoadedUrl());
        // The expected title text colour is given as a fully opaque ARGB int.
        assertEquals(0xFFF80079, ((TextView) mall.findViewById(R.id.credit_title)).getCurrentTextColor());

        // copyCode must put the code on the clipboard and show a dialog that names it. Tapping the
        // dialog's button closes it before the next page call.
        page(web, "copyCode", "QX-7");
        ClipboardManager clip = (ClipboardManager) mall.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("QX-7", clip.getPrimaryClip().getItemAt(0).getText().toString());
        AlertDialog copied = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已复制，券码为：QX-7", shadowOf(copied).getMessage().toString());
        Finger.tap(Finger.findText("是"));

        // The count is taken before the call so that requests made while the screen started are
        // not mistaken for the single extra profile request that localRefresh must send.
        int before = backend.count("app/account/toPersonalCent");
        page(web, "localRefresh", "ok");
        backend.awaitSent("app/account/toPersonalCent", before + 1);
        // The back control must finish the mall screen.
        SeededBackend.tap(mall, R.id.credit_back);
        assertTrue(mall.isFinishing());
    }
}
