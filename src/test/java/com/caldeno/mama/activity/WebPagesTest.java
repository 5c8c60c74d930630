/*
 * Robolectric tests that start each web-view screen through SeededBackend.start and check the
 * address its WebView was last asked to load, as recorded by the shadow of the view with id
 * webview. Some tests go further, tapping the share dialog's copy row or calling the JavaScript
 * interface registered under "test" by reflection, then check the clipboard, whether the screen
 * finishes, or which activity it starts. Tests that expect a token write appToken through
 * MyApplication.prefsEditor before starting the screen, so the token is stored when the page
 * loads.
 */
package com.caldeno.mama.activity;

import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.home.WebViewBackActivity;
import com.caldeno.mama.activity.shoppingmall.StoreOrderAssistantAcitvity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Web pages in the app's web views, with their share and page-script calls. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Reads the URL most recently passed to the WebView's load call, as noted by Robolectric's
     * shadow; it is null if nothing was loaded.
     */
    private static String loaded(android.app.Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /**
     * The title text is a tv_title nested inside the top_title bar, so the lookup goes through the
     * bar first.
     */
    private static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.top_title).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void vipPageCarriesTheTokenAndSharesItsAddress() {
        // commit writes synchronously, so the token is stored before the activity is created.
        MyApplication.prefsEditor.putString("appToken", "tk1").commit();
        WebViewActivity page = start(WebViewActivity.class, new Intent()
                .putExtra("url", "https://pages.example/VIP/index.html").putExtra("title", "会员"));
        // Only the prefix is checked, so the test does not depend on how the token is appended
        // after appToken=.
        assertTrue(loaded(page).startsWith("https://pages.example/VIP/index.html?appToken="));

        // Both storage permissions are granted on the shadow application before the share button
        // is tapped, so any permission check on that path passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SeededBackend.tap(page, R.id.iv_right);
        // getLatestDialog returns the last dialog shown, which here is the share dialog that the
        // iv_right tap opened.
        Dialog share = ShadowDialog.getLatestDialog();
        SeededBackend.tap(share.findViewById(R.id.ll_fuzhi));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy row must put exactly the loaded address, token included, on the clipboard as
        // the first item of the primary clip.
        assertEquals(loaded(page), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pageScriptEndsTheExchangeOpenedFromWelcome() throws Exception {
        WebViewActivity page = start(WebViewActivity.class, new Intent()
                .putExtra("url", "https://pages.example/exchange").putExtra("isFromWel", true));
        // Looks up the object the activity registered on its WebView under the name "test"; this
        // is what page script would call.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("test");
        Method successExchange = bridge.getClass().getMethod("successExchange");
        // setAccessible lets reflection invoke the method even if the bridge's class is not
        // public.
        successExchange.setAccessible(true);
        successExchange.invoke(bridge);
        // With isFromWel set, the successExchange callback must finish the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void sharePageMarksTheAppAsSourceAndOpensTheNurseFromScript() throws Exception {
        WebViewShareActivity page = start(WebViewShareActivity.class, new Intent()
                .putExtra("url", "https://pages.example/nurse?id=3").putExtra("title", "护理师"));
        // The address already has a query, so source=app is joined with & rather than ?.
        assertEquals("https://pages.example/nurse?id=3&source=app", loaded(page));
        // Idling the main looper runs the tasks the screen posted while starting, before the
        // bridge is called.
        shadowOf(Looper.getMainLooper()).idle();

        Object bridge = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("test");
        Method open = bridge.getClass().getMethod("Hlsdetail", String.class);
        open.setAccessible(true);
        // Hlsdetail receives a JSON string; nurseId is written as the decimal 12.0, as a JSON
        // number may reach the page script.
        open.invoke(bridge, "{\"nurseId\":12.0,\"job\":\"YS\"}");
        // getNextStartedActivity takes the intent the bridge call started; its target is compared
        // by class name.
        Intent nurse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.caldeno.mama.activity.home.NurseDetail1Activity", nurse.getComponent().getClassName());
    }

    @Test
    public void serviceDetailPageBooksFromItsBottomButton() {
        NewHomeWebViewActivity page = start(NewHomeWebViewActivity.class, new Intent().putExtra("job", "detail"));
        // The job extra "detail" selects the service-detail variant, which sets this title and a
        // 立即预约 bottom button.
        assertEquals("安心育儿陪护服务详情介绍", title(page));
        TextView book = (TextView) page.findViewById(R.id.bottom);
        assertEquals("立即预约", book.getText().toString());
        SeededBackend.tap(book);
        next(page, StoreOrderAssistantAcitvity.class);

        // TWActivity receives HTML in its url extra; the type "skill" gives the title 服务内容.
        TWActivity skill = start(TWActivity.class, new Intent().putExtra("url", "<p>技能</p>").putExtra("type", "skill"));
        assertEquals("服务内容", ((TextView) skill.findViewById(R.id.tv_title)).getText().toString());
        SeededBackend.tap(skill, R.id.iv_back);
        assertTrue(skill.isFinishing());
    }

    @Test
    public void quickBookingPageSendsTheTokenOverHttps() {
        MyApplication.prefsEditor.putString("appToken", "tk1").commit();
        WebViewBackActivity page = start(WebViewBackActivity.class, new Intent());      // no url: the quick booking page
        // With no url extra the screen loads its own booking page over https, and the token comes
        // last, as appToken=tk1.
        assertTrue(loaded(page).startsWith("https://app.example/mobile/appointment2.html?"));
        assertTrue(loaded(page).endsWith("&appToken=tk1"));
    }
}
