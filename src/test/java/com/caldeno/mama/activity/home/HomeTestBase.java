package com.caldeno.mama.activity.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alidao.mama.R;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.backend.BackendStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Seeds the backend stand-in, records what the screens send and waits for their answers. */
public abstract class HomeTestBase {

    @Rule
    public TemporaryFolder seedDir = new TemporaryFolder();

    private final List<String[]> requests = new CopyOnWriteArrayList<>();
    private BackendStandIn backend;
    private String baseUrl;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn(seedDir.getRoot()) {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().clone().readUtf8();
                HttpUrl url = request.getRequestUrl();
                String query = body.isEmpty() ? url.query() : HttpUrl.parse("http://f/?" + body).query();
                requests.add(new String[]{url.encodedPath().substring(1), query == null ? "" : query});
                return super.dispatch(request);
            }
        };
        baseUrl = UrlConfig.BASE_URL;
        UrlConfig.BASE_URL = backend.start(0);
    }

    @After
    public void stopBackend() throws Exception {
        UrlConfig.BASE_URL = baseUrl;
        backend.stop();
    }

    protected void seed(String path, String json) throws Exception {
        File file = new File(seedDir.getRoot(), path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The form (or query) of the latest request to path, waiting for it; null if none came. */
    protected String sent(final String path) throws Exception {
        return await(new Callable<String>() {
            @Override
            public String call() {
                for (int i = requests.size() - 1; i >= 0; i--) {
                    if (requests.get(i)[0].equals(path)) return requests.get(i)[1];
                }
                return null;
            }
        });
    }

    protected int count(String path) {
        int n = 0;
        for (String[] r : requests) if (r[0].equals(path)) n++;
        return n;
    }

    /** Runs the main looper until the condition gives a non-null, non-false value (or 10 s pass). */
    protected static <T> T await(Callable<T> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        T value;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            value = condition.call();
            if ((value != null && !Boolean.FALSE.equals(value)) || System.currentTimeMillis() > end) return value;
            Thread.sleep(20);
        }
    }

    protected static void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View view = toast.getView();
        TextView info = view == null ? null : (TextView) view.findViewById(R.id.TextViewInfo);
        return info != null ? info.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected static <A extends Activity> A start(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }
}
