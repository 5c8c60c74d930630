package com.caldeno.mama.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.backend.BackendStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.converter.gson.ApiException;
import retrofit2.converter.gson.BaseSubscriber;

@RunWith(RobolectricTestRunner.class)
public class NetWorksTest {

    @Rule
    public TemporaryFolder seed = new TemporaryFolder();

    private BackendStandIn backend;
    private String baseUrl;

    @Before
    public void startBackend() throws Exception {
        write("app/system/serverTime.json", "1735689600000");
        write("app/user/logOut.json", "{\"success\":false,\"code\":3000001,\"message\":\"不可重复下单\",\"result\":\"\"}");
        backend = new BackendStandIn(seed.getRoot());
        baseUrl = UrlConfig.BASE_URL;
        UrlConfig.BASE_URL = backend.start(0);
    }

    @After
    public void stopBackend() throws Exception {
        UrlConfig.BASE_URL = baseUrl;
        backend.stop();
    }

    @Test
    public void seededResultArrivesTyped() throws Exception {
        final Object[] got = new Object[2];
        NetWorks.getServerTime(new BaseSubscriber<Long>() {
            @Override
            public void onNext(Long time) {
                got[0] = time;
            }

            @Override
            public void onError(Throwable e) {
                got[1] = e;
            }
        });
        awaitOnMainThread(got);

        assertNull(got[1]);
        assertEquals(Long.valueOf(1735689600000L), got[0]);
    }

    @Test
    public void errorEnvelopeArrivesAsApiException() throws Exception {
        final Object[] got = new Object[2];
        NetWorks.logOut(new BaseSubscriber<String>() {
            @Override
            public void onNext(String message) {
                got[0] = message;
            }

            @Override
            public void onError(Throwable e) {
                got[1] = e;
                super.onError(e);
            }
        });
        awaitOnMainThread(got);

        assertNull(got[0]);
        assertTrue(got[1] instanceof ApiException);
        assertEquals(3000001, ((ApiException) got[1]).getErrorCode());
        assertEquals("不可重复下单", ((ApiException) got[1]).getMessage());
    }

    private void write(String path, String json) throws Exception {
        File file = new File(seed.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Results are delivered on the main looper, which Robolectric runs only when told to. */
    private static void awaitOnMainThread(Object[] got) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (got[0] == null && got[1] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
