/*
 * Base class for the steward tests. It owns the SeededBackend rule, maps short call names onto
 * app/steward/ paths, and wraps the tap, row, picker and result helpers. Robolectric never
 * launches screens started for a result, so tests open them with picker() and close the loop with
 * answer(); plainly started screens are opened with next().
 */
package com.caldeno.mama.activity.steward;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;


import org.junit.Rule;

/** The shared seeded backend stand-in, with this part's short paths (app/steward/...) and its picker and list steps. */
abstract class StewardTestSupport {

    /**
     * JUnit makes a new instance per test, so seeds and recorded requests never carry over between
     * tests.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * A name already starting with app/ passes unchanged, so app/account/getQiniuToken stays as
     * given while stewardOrderCancel becomes app/steward/stewardOrderCancel.
     */
    private static String path(String name) {
        return name.startsWith("app/") ? name : "app/steward/" + name;
    }

    /** Seeds the result of app/steward/&lt;name&gt; (or of a full app/... path); ' stands for ". */
    void seed(String name, String json) throws Exception {
        // Every single quote becomes a double quote, so seeded JSON cannot contain a literal
        // apostrophe.
        backend.seed(path(name), json.replace('\'', '"'));
    }

    /** Waits for the n-th (1-based) request to the path and returns the latest one's parameters. */
    String request(String name, int n) throws Exception {
        return backend.sent(path(name), n);
    }

    /**
     * Waits for the first request.
     */
    String request(String name) throws Exception {
        return request(name, 1);
    }

    /** Starts the screen the given one opened next, checked to be of that type, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return SeededBackend.start(type, SeededBackend.next(from, type));
    }

    /** Runs a picker the parent started for a result and hands its answer back to the parent. */
    static void answer(Activity parent, Activity picker) {
        // Peeking keeps the request intent; taking it afterwards removes it from the pending list,
        // so a later picker() sees the next one. The picker's own result code and intent go back
        // under that request.
        Intent request = shadowOf(parent).peekNextStartedActivityForResult().intent;
        shadowOf(parent).getNextStartedActivityForResult();
        shadowOf(parent).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        if (picker.isFinishing()) { // a finished screen's window goes, as Android removes it
            picker.getWindowManager().removeViewImmediate(picker.getWindow().getDecorView());
        }
    }

    static <T extends Activity> T picker(Activity parent, Class<T> type) {
        Intent intent = shadowOf(parent).peekNextStartedActivityForResult().intent;
        // Fails, naming the expected class, when the parent's pending request targets another
        // screen.
        assertTrue("expected " + type.getSimpleName(), type.getName().equals(intent.getComponent().getClassName()));
        return SeededBackend.start(type, intent);
    }

    /** The row an adapter view shows for the position, scrolled into view. */
    static View row(AdapterView<?> list, int position) {
        return Finger.row(list, position);
    }

    /** A finger on a row of a list. */
    static void clickItem(AdapterView<?> list, int position) {
        Finger.tap(row(list, position));
    }

    static void tap(View view) {
        Finger.tap(view);
    }

    static void tap(Activity screen, int id) {
        SeededBackend.tap(screen, id);
    }

    /** Deletes a field's text as the keyboard's delete key does. */
    static void erase(TextView field) {
        Finger.tap(field);
        field.requestFocus();
        // Deleting length characters on both sides of the cursor clears the whole text wherever
        // the cursor is. Idling the main looper then runs whatever the change triggered.
        field.onCreateInputConnection(new EditorInfo()).deleteSurroundingText(field.length(), field.length());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * the type, or null when none matches.
     */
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
