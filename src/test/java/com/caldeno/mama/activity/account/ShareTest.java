package com.caldeno.mama.activity.account;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/** Job 2: sharing the app to a platform earns the share points. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AccountScreens {

    @Test
    public void shareFromSettingsEarnsPoints() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.seed("app/system/shareIntegral", "5");
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.share);
        tap(settings, R.id.weixin);

        String shared = ShadowLog.getLogsForTag("UMShare").get(0).msg;
        assertTrue(shared, shared.startsWith("share to WEIXIN"));
        assertEquals("url=soft", backend.sent("app/system/shareIntegral", 1));
        await(() -> "".equals(MyApplication.currentUrl));
        assertEquals("分享成功,积分+5", toast());
    }
}
