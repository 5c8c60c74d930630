package com.caldeno.mama.activity.steward;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.backend.BackendStandIn;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Seeds the backend stand-in per test, records what the screens send, and drives the main looper. */
abstract class StewardTestSupport {

    @Rule
    public TemporaryFolder seedDir = new TemporaryFolder();

    /** One entry per request: "path decoded-params", without the signing fields. */
    final List<String> sent = Collections.synchronizedList(new ArrayList<String>());
    private BackendStandIn backend;
    private String baseUrl;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn(seedDir.getRoot()) {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().clone().readUtf8();
                String params = body.isEmpty() ? request.getRequestUrl().encodedQuery() : body;
                // the client's own signing fields (timestamp, ..., sign) follow the screen's fields
                params = params == null ? "" : params.replaceFirst("&?timestamp=.*$", "");
                try {
                    sent.add(request.getRequestUrl().encodedPath().substring(1) + " " + URLDecoder.decode(params, "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                return super.dispatch(request);
            }
        };
        baseUrl = UrlConfig.BASE_URL;
        UrlConfig.BASE_URL = backend.start(0);
    }

    @After
    public void stopBackend() throws Exception {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        UrlConfig.BASE_URL = baseUrl;
        backend.stop();
    }

    /** Seeds the result of app/steward/&lt;name&gt; (or of a full app/... path). */
    void seed(String name, String json) throws Exception {
        File file = new File(seedDir.getRoot(), (name.startsWith("app/") ? name : "app/steward/" + name) + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
    }

    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the n-th (1-based) request to the path and returns its parameters. */
    String request(final String path, final int n) throws Exception {
        waitFor(path, () -> requests(path).size() >= n);
        Thread.sleep(100);
        waitFor(path, () -> true);
        return requests(path).get(n - 1);
    }

    String request(String path) throws Exception {
        return request(path, 1);
    }

    List<String> requests(String path) {
        List<String> found = new ArrayList<>();
        synchronized (sent) {
            for (String s : sent) {
                if (s.startsWith("app/steward/" + path + " ") || s.startsWith(path + " ")) {
                    found.add(s.substring(s.indexOf(' ') + 1));
                }
            }
        }
        return found;
    }

    /** Screens a test started; destroyed after it, so none stays subscribed to the app's events. */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Starts the next screen of that type the given one asked for, as Android would. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertTrue("expected " + type.getSimpleName(), intent != null);
        } while (!type.getName().equals(intent.getComponent().getClassName()));
        return start(type, intent);
    }

    /** Runs a picker the parent started for a result and hands its answer back to the parent. */
    static void answer(Activity parent, Activity picker) {
        Intent request = shadowOf(parent).peekNextStartedActivityForResult().intent;
        shadowOf(parent).getNextStartedActivityForResult();
        shadowOf(parent).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    <T extends Activity> T picker(Activity parent, Class<T> type) {
        Intent intent = shadowOf(parent).peekNextStartedActivityForResult().intent;
        assertTrue("expected " + type.getSimpleName(), type.getName().equals(intent.getComponent().getClassName()));
        return start(type, intent);
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.TextViewInfo)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row view an adapter view shows for the position, bound as the list would bind it. */
    static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static void clickItem(AdapterView<?> list, int position) {
        list.performItemClick(row(list, position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
