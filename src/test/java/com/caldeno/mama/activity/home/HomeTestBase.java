/*
 * Shared ground for the home tests: a backend rule answers requests with replies seeded by path
 * and records what was sent, and static helpers start screens, tap, read toasts and wait. Waiting
 * runs the main looper in short rounds with real sleeps between them, so replies handled on other
 * threads can reach the main thread. The usual order is seed, start, act, then sent or await to
 * read the outcome; next pops each started intent once.
 */
package com.caldeno.mama.activity.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.caldeno.mama.activity.SeededBackend;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;

/** The shared seeded backend stand-in, with waits that hand back what they waited for. */
public abstract class HomeTestBase {

    /**
     * As a JUnit rule the backend is created for each test, so seeded replies and recorded
     * requests do not carry over between tests.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    protected void seed(String path, String json) throws Exception {
        backend.seed(path, json);
    }

    /** The form of the latest request to path, waiting for it; null if none came. */
    protected String sent(final String path) throws Exception {
        // sent is only as good as await: after the 10-second limit it returns null and the
        // assertion that follows fails.
        return await(() -> backend.lastSent(path));
    }

    protected int count(String path) {
        return backend.count(path);
    }

    /** Runs the main looper until the condition gives a non-null, non-false value (or 10 s pass). */
    protected static <T> T await(Callable<T> condition) throws Exception {
        // The limit is wall-clock time, since the loop really sleeps between rounds.
        long end = System.currentTimeMillis() + 10000;
        T value;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            value = condition.call();
            // Boolean.FALSE counts as not yet, and any other non-null value ends the wait; after
            // the limit the last value is returned as it is, even null or false.
            if ((value != null && !Boolean.FALSE.equals(value)) || System.currentTimeMillis() > end) return value;
            // The short sleep gives other threads real time to post their results before the
            // looper runs again.
            Thread.sleep(20);
        }
    }

    protected static void settle() throws Exception {
        // Fifteen rounds of idling and 20 ms sleeps give about 300 ms for pending work to settle
        // when there is nothing to wait for.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    protected static String lastToast() {
        return SeededBackend.toast();
    }

    /** Starts the screen on a copy of the intent, as the system hands one over (screens reuse theirs). */
    protected static <A extends Activity> A start(Class<A> cls, Intent intent) {
        return SeededBackend.start(cls, new Intent(intent).setClass(RuntimeEnvironment.getApplication(), cls));
    }

    protected static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each started screen is seen
        // once and null means no screen was started since the last call.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A finger's tap on the shown view with that id; fails if no user could tap it. */
    protected static void tap(Activity activity, int id) {
        SeededBackend.tap(activity, id);
    }

    protected static void tap(View view) {
        SeededBackend.tap(view);
    }
}
