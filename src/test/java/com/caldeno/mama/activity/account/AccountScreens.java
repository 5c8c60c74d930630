package com.caldeno.mama.activity.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SeededBackend;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.robolectric.RuntimeEnvironment;

/** Base of this part's screen tests: the seeded backend plus the steps they share. */
public abstract class AccountScreens {

    @Rule
    public SeededBackend backend = new SeededBackend();

    protected static final String USER = "{\"appToken\":\"tok-21\",\"prefixChat\":\"mama_\",\"userInfo\":{\"id\":21,"
            + "\"nickname\":\"小鱼妈妈\",\"mobile\":\"13800000000\",\"motherType\":\"怀孕中\",\"preDate\":\"2025-06-01\"},"
            + "\"signDto\":{\"signDay\":1,\"canSign\":true,\"signList\":[]}}";

    protected static void loggedIn() {
        MyApplication.prefsEditor.putBoolean("isLogin", true).putString("appToken", "t1").commit();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = SeededBackend.start(screen, intent);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for a request to the path and returns its decoded form. */
    protected String sent(String path) throws Exception {
        backend.awaitSent(path, 1);
        return backend.lastSent(path);
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void awaitFinished(final Activity a) throws Exception {
        SeededBackend.await(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }
}
