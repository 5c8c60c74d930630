/*
 * Checks that sharing reports back to the server. From settings it posts the app share and shows
 * the points earned; from an article page it posts the article's id. The share itself is observed
 * through the UMShare log tag, and static fields on MyApplication are polled to tell when each
 * share callback has finished.
 */
package com.caldeno.mama.activity.account;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.statusChoose.ArticleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/** Sharing the app to a platform earns the share points; sharing an article reports it. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AccountScreens {

    @Test
    public void shareFromSettingsEarnsPoints() throws Exception {
        // Storage permissions are granted first so the share step runs with them already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.seed("app/system/shareIntegral", "5");
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.share);
        tap(settings, R.id.weixin);

        // The first UMShare log entry records which platform the share went to.
        String shared = ShadowLog.getLogsForTag("UMShare").get(0).msg;
        assertTrue(shared, shared.startsWith("share to WEIXIN"));
        // The settings share posts url=soft as the whole body.
        assertEquals("url=soft", backend.sent("app/system/shareIntegral", 1));
        // The toast is read only after currentUrl has been cleared, so the points reply has been
        // handled; the 5 comes from the seeded shareIntegral reply.
        await(() -> "".equals(MyApplication.currentUrl));
        assertEquals("分享成功,积分+5", toast());

        // an article's share reports its id instead
        backend.seed("app/system/getArtcleDetail", "{\"title\":\"辅食添加\",\"value\":\"<p>正文</p>\",\"valueType\":\"html\",\"detailsType\":\"article\"}");
        ArticleDetailActivity article = start(ArticleDetailActivity.class, new Intent().putExtra("id", 3));
        await(() -> "辅食添加".equals(SeededBackend.text(article, R.id.mTxtDetailTitle)));
        tap(article, R.id.iv_right);
        tap(article, R.id.weixin);
        // The article share sends the id 3 from the intent extra as index.
        assertEquals("index=3", backend.sent("app/system/newsShareCallback", 1));
        // selectedIndex returning to -1 marks the article share as finished.
        await(() -> MyApplication.selectedIndex == -1);
    }
}
