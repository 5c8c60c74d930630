/*
 * JUnit rule giving each test its own backend: a temporary folder of seeded JSON replies served by
 * a BackendStandIn, which the app reaches because UrlConfig.BASE_URL is swapped in before() and
 * restored in after(). Every request is logged as "path?body". The log is filled on the server
 * thread and read by the test thread under one lock. The static helpers start screens, follow
 * started intents, tap views and read toasts. The waits idle the Robolectric main looper, where
 * replies are delivered.
 */
package com.caldeno.mama.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.alidao.mama.R;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.backend.BackendStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The backend stand-in on a seed folder of the test's own, with the requests it was sent. */
public class SeededBackend extends ExternalResource {

    /**
     * Seed folder of this test only; seed writes into it and after() deletes it.
     */
    private final TemporaryFolder folder = new TemporaryFolder();
    /**
     * Log of "encodedPath?formBody" entries, in arrival order. It is written by the server's
     * dispatch thread and read by the test, so every access locks on the list itself.
     */
    private final List<String> sent = new ArrayList<>();
    private BackendStandIn backend;
    private String baseUrl;

    @Override
    protected void before() throws Throwable {
        folder.create();
        backend = new BackendStandIn(folder.getRoot()) {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (sent) {
                    // The body is cloned before reading, so readUtf8 leaves the original buffer
                    // intact for super.dispatch.
                    sent.add(request.getRequestUrl().encodedPath() + "?" + request.getBody().clone().readUtf8());
                }
                return super.dispatch(request);
            }
        };
        // The previous base URL is kept so after() can put it back for the next test.
        baseUrl = UrlConfig.BASE_URL;
        UrlConfig.BASE_URL = backend.start(0);
    }

    @Override
    protected void after() {
        UrlConfig.BASE_URL = baseUrl;
        // Failures to reach the field are ignored so that cleanup still reaches the backend stop
        // and the folder delete.
        try { // screens of this test still listen on the default EventBus: the next test gets a new one
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException ignored) {
        }
        // Errors on stop are swallowed so the folder is still deleted.
        try {
            backend.stop();
        } catch (Exception ignored) {
        }
        folder.delete();
    }

    /** Seeds the result of app path {@code path} (e.g. "app/status/postUserType"). */
    public SeededBackend seed(String path, String json) throws Exception {
        // The path maps to a file under the folder root: "app/system/search" becomes
        // app/system/search.json. mkdirs creates the nested folders, and seeding the same path
        // again overwrites the reply.
        File file = new File(folder.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** The decoded form body of the last request to {@code path} without the common parameters the
     *  client adds (timestamp, sign...), or null if none was sent. */
    public String lastSent(String path) throws Exception {
        synchronized (sent) {
            // Scans from the end, so the newest matching request wins.
            for (int i = sent.size() - 1; i >= 0; i--) {
                // The "/" prefix and "?" suffix keep "app/system/search" from matching
                // "app/system/searchResultList".
                if (sent.get(i).startsWith("/" + path + "?")) {
                    // Skips the leading "/" and the "?". For path "app/x" (5 chars) in
                    // "/app/x?a=1", the form starts at index 7.
                    String form = java.net.URLDecoder.decode(sent.get(i).substring(path.length() + 2), "UTF-8");
                    // Only a timestamp that follows another parameter is cut; a form with no
                    // "&timestamp=" is returned whole.
                    return form.contains("&timestamp=") ? form.substring(0, form.indexOf("&timestamp=")) : form;
                }
            }
        }
        return null;
    }

    /**
     * Counts requests recorded at dispatch, which may not have been answered or handled yet; the
     * same prefix rule as lastSent applies.
     */
    public int count(String path) {
        int n = 0;
        synchronized (sent) {
            for (String s : sent) if (s.startsWith("/" + path + "?")) n++;
        }
        return n;
    }

    /** Runs the main looper until the condition holds (replies arrive on it), at most 10 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Each pass runs the main looper's pending tasks, then checks. The 20 ms sleep gives the
        // network threads time to deliver the reply.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in 10 s");
    }

    /** Waits until a request to {@code path} was answered and handled. */
    public void awaitSent(final String path, final int times) throws Exception {
        // The count rises when the server receives the request, before the reply is back. The
        // further 25 rounds of about 20 ms (about 0.5 s) let the callback posted to the main
        // looper run.
        await(() -> count(path) >= times);
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until {@code times} requests to {@code path} were answered and handled; the last one's form. */
    public String sent(String path, int times) throws Exception {
        awaitSent(path, times);
        return lastSent(path);
    }

    /** Starts a screen as its callers do, with their intent. */
    public static <T extends android.app.Activity> T start(Class<T> screen, android.content.Intent intent) {
        // setup() drives the screen through create, start, resume and into a visible window, as a
        // launch would.
        return org.robolectric.Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen {@code from} opened next, checked to be {@code expected}. */
    public static android.content.Intent next(android.app.Activity from, Class<?> expected) {
        // Takes the next recorded start of this screen off its queue, so successive calls see
        // successive intents.
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A finger's tap on the shown view with that id, looked for in the top window (a dialog or
     *  popup over the screen) first; fails if no user could tap it. */
    public static void tap(android.app.Activity screen, int id) {
        android.view.View view = com.caldeno.mama.Finger.find(id);
        // Falls back to the screen's own views when no top window holds the id.
        if (view == null) view = screen.findViewById(id);
        if (view == null) throw new AssertionError("no view " + screen.getResources().getResourceEntryName(id) + " on the screen");
        com.caldeno.mama.Finger.tap(view);
    }

    public static void tap(android.view.View view) {
        com.caldeno.mama.Finger.tap(view);
    }

    public static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Text of the app's latest toast (BaseActivity.showToast uses its own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast with a custom view is read from its TextViewInfo label; otherwise the plain
        // toast text is used.
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.TextViewInfo)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
