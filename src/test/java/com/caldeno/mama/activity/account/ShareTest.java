package com.caldeno.mama.activity.account;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.util.ShareHelper;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/** Job 2: sharing the app to a platform, and the share-points callback when a platform reports success. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends AccountScreens {

    /** The platform's answer, as the share service hands it to the app's listener. */
    private static void platformReportsSuccess() throws Exception {
        Field f = ShareHelper.class.getDeclaredField("shareListener");
        f.setAccessible(true);
        ((UMShareListener) f.get(null)).onResult(SHARE_MEDIA.WEIXIN);
    }

    @Test
    public void shareReachesThePlatformAndPointsFollowSuccess() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.seed("app/system/shareIntegral", "5");
        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.share);
        tap(settings, R.id.weixin);

        String shared = ShadowLog.getLogsForTag("UMShare").get(0).msg;
        assertTrue(shared, shared.startsWith("share to WEIXIN"));
        assertEquals("分享失败!", toast());
        assertEquals("soft", MyApplication.currentUrl);
        assertEquals(0, backend.count("app/system/shareIntegral"));

        platformReportsSuccess();
        assertEquals("url=soft", backend.sent("app/system/shareIntegral", 1));
        await(() -> "".equals(MyApplication.currentUrl));
        assertEquals("分享成功,积分+5", toast());

        MyApplication.selectedIndex = 3;
        platformReportsSuccess();
        assertEquals("index=3", backend.sent("app/system/newsShareCallback", 1));
        await(() -> MyApplication.selectedIndex == -1);
    }
}
