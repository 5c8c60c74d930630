package com.caldeno.mama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldeno.mama.backend.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start command: runs the app with Robolectric as its host (see README).
 * Arguments: [--seed DIR] [--screen CLASS [--extra KEY[:int|:long|:bool]=VALUE]...] [VIEW_ID...]
 * Starts the backend stand-in on the seed folder (stubs/seed by default), points UrlConfig.BASE_URL
 * at it, starts the launcher (or the named screen) through the application, runs the main looper
 * until each screen settles, prints it (class, then each visible view's id and text), saves a PNG
 * of it under target/start/, and clicks the given view ids in order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final long PRINT_AFTER_MS = 700, SETTLED_MS = 3000, STEP_LIMIT_MS = 60000;

    public static void main(String[] args) {
        System.setProperty("startapp.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private String lastPrinted;
    private int shots;

    @Test
    public void run() throws Exception {
        String seed = "stubs/seed", screen = null;
        Intent intent = new Intent();
        List<String> clicks = new ArrayList<>();
        String[] args = System.getProperty("startapp.args", "").split("\n");
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--seed")) seed = args[++i];
            else if (args[i].equals("--screen")) screen = args[++i];
            else if (args[i].equals("--extra")) putExtra(intent, args[++i]);
            else if (!args[i].isEmpty()) clicks.add(args[i]);
        }
        ShadowChoreographer.setPaused(true); // frames follow the clock, which follows real time
        BackendStandIn backend = new BackendStandIn(new File(seed));
        UrlConfig.BASE_URL = backend.start(0);
        System.out.println("backend stand-in at " + UrlConfig.BASE_URL + " on " + seed);
        try {
            if (screen == null) {
                intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            } else {
                intent.setClassName(app, screen.contains(".") ? screen : "com.caldeno.mama.activity." + screen);
            }
            app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            settle();
            for (String id : clicks) {
                if (screens.isEmpty()) break;
                View view = find(id);
                if (view == null) throw new AssertionError("no view " + id + " on the screen");
                System.out.println("click " + id);
                view.performClick();
                settle();
            }
        } finally {
            backend.stop();
        }
    }

    private static void putExtra(Intent intent, String spec) {
        String key = spec.substring(0, spec.indexOf('=')), value = spec.substring(spec.indexOf('=') + 1);
        if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
        else if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
        else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
        else intent.putExtra(key, value);
    }

    /** Runs the main looper in step with the clock until the top screen stays unchanged. */
    private void settle() throws Exception {
        long start = System.currentTimeMillis(), last = start, changed = start;
        String seen = null;
        while (System.currentTimeMillis() - start < STEP_LIMIT_MS) {
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            for (; last < now; last += 16) { // a frame at a time: animations need each frame
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, now - last)));
            }
            if (follow()) {
                seen = null;
                changed = now;
                continue;
            }
            if (screens.isEmpty()) {
                System.out.println("== the app has closed");
                return;
            }
            String snapshot = snapshot(screens.peek().get());
            if (!snapshot.equals(seen)) {
                seen = snapshot;
                changed = now;
            } else if (now - changed >= PRINT_AFTER_MS) {
                print(snapshot);
                if (now - changed >= SETTLED_MS) return;
            }
        }
    }

    /** Starts the screen last asked for, or drops a finished one; true if the top screen changed. */
    private boolean follow() throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        ActivityController<? extends Activity> top = screens.peek();
        if (next != null) {
            Class<?> cls = next.getComponent() == null ? null : Class.forName(next.getComponent().getClassName());
            if (cls == null || !Activity.class.isAssignableFrom(cls)) {
                System.out.println("== outside the app: " + next);
                return false;
            }
            if (top != null) {
                print(snapshot(top.get()));
                if (top.get().isFinishing()) screens.pop().pause().stop().destroy();
                else top.pause().stop();
            }
            screens.push(Robolectric.buildActivity(cls.asSubclass(Activity.class), next).setup());
            return true;
        }
        if (top != null && top.get().isFinishing()) {
            print(snapshot(top.get()));
            screens.pop().pause().stop().destroy();
            if (!screens.isEmpty()) screens.peek().restart().resume();
            return true;
        }
        return false;
    }

    private String snapshot(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getName() + "\n");
        list(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void list(View view, StringBuilder out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (text != null) text = text.toString().replace('\n', ' ');
        String name = idName(view);
        if (name != null || (text != null && text.length() > 0)) {
            out.append("  ").append(name == null ? "-" : name);
            if (text != null && text.length() > 0) out.append("  \"").append(text).append('"');
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) list(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            String pkg = view.getResources().getResourcePackageName(view.getId());
            return pkg.equals("android") ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Prints the screen and saves its PNG, unless it was printed with the same views shown. */
    private void print(String snapshot) throws Exception {
        String views = snapshot.replaceAll("  \".*\"", "");
        if (views.equals(lastPrinted)) return;
        lastPrinted = views;
        System.out.print(snapshot);
        View decor = screens.peek().get().getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start", String.format("%02d-%s.png", ++shots, screens.peek().get().getClass().getSimpleName()));
        png.getParentFile().mkdirs();
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("  (" + png + ")");
    }

    /** The shown view with that id; a pager that hides it is turned a page at a time. */
    private View find(String name) throws Exception {
        Activity activity = screens.peek().get();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        for (int turns = 0; turns < 10; turns++) {
            View view = find(activity.getWindow().getDecorView(), id);
            if (view != null) return view;
            ViewPager pager = pager(activity.getWindow().getDecorView());
            if (pager == null) return null;
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            System.out.println("swipe " + idName(pager) + " to page " + pager.getCurrentItem());
            settle();
        }
        return null;
    }

    private static View find(View view, int id) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager && view.isShown() && ((ViewPager) view).getAdapter() != null
                && ((ViewPager) view).getCurrentItem() + 1 < ((ViewPager) view).getAdapter().getCount()) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pager(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
