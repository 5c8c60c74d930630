package com.caldeno.mama.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import com.caldeno.mama.Finger;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SeededBackend;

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

    /** SeededBackend.start (this class's start hides the static import in subclasses). */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return SeededBackend.start(screen, intent);
    }

    /** A user's typing into the field with that id: what it holds is selected and deleted first. */
    protected static void type(Activity a, int id, String text) {
        View found = Finger.find(id);
        TextView field = (TextView) (found != null ? found : a.findViewById(id));
        if (field.length() > 0) {
            Finger.tap(field);
            InputConnection input = field.onCreateInputConnection(new EditorInfo());
            input.setSelection(0, field.length());
            input.commitText("", 1);
        }
        Finger.type(field, text);
    }

    protected static void awaitFinished(final Activity a) throws Exception {
        SeededBackend.await(a::isFinishing);
    }
}
