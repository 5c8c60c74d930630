package com.caldeno.mama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.alidao.mama.R;
import com.caldeno.mama.backend.BackendStandIn;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: runs the app with Robolectric as its host (see README).
 * Arguments: [--seed DIR] [--screen CLASS [--extra KEY[:int|:long|:bool]=VALUE]...] [STEP...]
 * Starts the backend stand-in on the seed folder (stubs/seed by default), points UrlConfig.BASE_URL
 * and the Qiniu upload host at it, grants the permissions the manifest asks for, starts the launcher
 * (or the named screen) through the application and plays the phone's part: the main looper runs
 * with the clock, each frame is drawn, a finished screen's result goes to the screen that asked for
 * it. After each step it prints the screen reached (class, each shown view's id and text, then each
 * dialog or popup window over it, and the latest toast) and saves a PNG of it under target/start/.
 * Steps, each done as a user's hands would (com.caldeno.mama.Finger):
 * ID (tap), ID=TEXT (type), ID! (the keyboard's action key), ID~ (long press), ID#N and ID#N/CHILD
 * (row N of a list, or CHILD in it), @TEXT (the view showing that text, or so described), @TEXT=VALUE
 * (types VALUE into the field showing TEXT), ID^N and @TEXT^N (turns a wheel N rows, back for -N),
 * ID< and ID> (swipes left or right), back (the Back key),
 * push=TITLE|MESSAGE|EXTRAS and pushopen=TITLE|MESSAGE|EXTRAS (a push notification received, or
 * opened, as the push service would broadcast it), message=TYPE|TITLE|MESSAGE|EXTRAS (a custom message).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final long FRAME_MS = 16, PRINT_AFTER_MS = 700, SETTLED_MS = 3000, STEP_LIMIT_MS = 60000,
            WAIT_MS = 30000;

    public static void main(String[] args) {
        System.setProperty("startapp.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** A screen on the back stack, with the request code it was started for (-1: no result asked). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity get() {
            return controller.get();
        }
    }

    private final LinkedList<Screen> screens = new LinkedList<>(); // the top first
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private String lastPrinted = "";
    private Toast lastToast;
    private long clock;
    private int shots, pushes, notifications;

    @Test
    public void run() throws Exception {
        String seed = "stubs/seed", screen = null;
        Intent intent = new Intent();
        List<String> steps = new ArrayList<>();
        String[] args = System.getProperty("startapp.args", "").split("\n");
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--seed")) seed = args[++i];
            else if (args[i].equals("--screen")) screen = args[++i];
            else if (args[i].equals("--extra")) putExtra(intent, args[++i]);
            else if (!args[i].isEmpty()) steps.add(args[i]);
        }
        File shots = new File("target/start");
        File[] old = shots.listFiles();
        if (old != null) for (File f : old) f.delete();
        ShadowChoreographer.setPaused(true); // frames follow the clock, which follows real time
        ShadowView.setUseRealDrawTraversals(true); // each frame draws the windows, as a display does
        ShadowView.setUseRealViewAnimations(true); // and view animations move with those frames
        BackendStandIn backend = new BackendStandIn(new File(seed));
        UrlConfig.BASE_URL = backend.start(0);
        String host = UrlConfig.BASE_URL.replace("http://", "").replace("/", "");
        MyApplication.qiniuConfig = new Configuration.Builder().useHttps(false).zone(new FixedZone(new String[]{host})).build();
        System.out.println("backend stand-in at " + UrlConfig.BASE_URL + " on " + seed + " (Qiniu uploads too)");
        grantPermissions();
        knowSounds();
        Finger.onScroll = v -> System.out.println("scroll to " + Finger.name(v));
        try {
            if (screen == null) {
                intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            } else {
                intent.setClassName(app, screen.startsWith("com.") ? screen : "com.caldeno.mama.activity." + screen);
            }
            app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            clock = System.currentTimeMillis();
            settle();
            for (String step : steps) {
                if (screens.isEmpty()) break;
                System.out.println("step " + step);
                step(step);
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

    /** The user taps "allow" for each permission that the manifest asks for. */
    private void grantPermissions() throws Exception {
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions;
        if (asked != null) shadowOf(app).grantPermissions(asked);
    }

    /** The media player knows each of the app's raw sounds (MediaPlayer.create(context, R.raw.x)). */
    private void knowSounds() throws Exception {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        for (Field field : R.raw.class.getFields()) {
            int id = field.getInt(null);
            int ms = 1000;
            try (InputStream in = app.getResources().openRawResource(id)) {
                byte[] head = new byte[44];
                if (in.read(head) == 44 && new String(head, 0, 4, "US-ASCII").equals("RIFF")) {
                    int byteRate = (head[28] & 0xff) | (head[29] & 0xff) << 8 | (head[30] & 0xff) << 16 | (head[31] & 0xff) << 24;
                    int data = (head[40] & 0xff) | (head[41] & 0xff) << 8 | (head[42] & 0xff) << 16 | (head[43] & 0xff) << 24;
                    if (byteRate > 0) ms = (int) (data * 1000L / byteRate);
                }
            }
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(ms, 0));
        }
    }

    private void step(String step) throws Exception {
        if (step.equals("back")) {
            Finger.back();
        } else if (step.startsWith("push=") || step.startsWith("pushopen=")) {
            push(step.startsWith("push=") ? JPushInterface.ACTION_NOTIFICATION_RECEIVED : JPushInterface.ACTION_NOTIFICATION_OPENED,
                    null, step.substring(step.indexOf('=') + 1));
        } else if (step.startsWith("message=")) { // a custom message: its content type first
            String spec = step.substring(step.indexOf('=') + 1);
            push(JPushInterface.ACTION_MESSAGE_RECEIVED, spec.split("\\|", 2)[0],
                    spec.contains("|") ? spec.substring(spec.indexOf('|') + 1) : "");
        } else if (step.matches("[^=]+\\^-?\\d+")) { // a wheel turned by rows
            System.out.println("wheel shows " + Finger.turn(target(step.substring(0, step.lastIndexOf('^'))),
                    Integer.parseInt(step.substring(step.lastIndexOf('^') + 1))));
        } else if (!step.startsWith("@") && !step.contains("=") && (step.endsWith("<") || step.endsWith(">"))) { // a swipe
            View view = waitFor(step.substring(0, step.length() - 1));
            Finger.swipe(view, step.endsWith("<"));
            if (view instanceof ViewPager) {
                System.out.println(Finger.name(view) + " at page " + ((ViewPager) view).getCurrentItem());
            }
        } else if (step.startsWith("@") && step.contains("=")) { // a field found by what it shows, e.g. a date wheel's year
            String text = step.substring(1, step.indexOf('='));
            Finger.type(waitFor(() -> Finger.findText(text), step), step.substring(step.indexOf('=') + 1));
        } else if (step.startsWith("@")) {
            Finger.tap(target(step), step.substring(1));
        } else if (step.contains("=")) {
            View field = waitFor(step.substring(0, step.indexOf('=')));
            Finger.type(field, step.substring(step.indexOf('=') + 1));
        } else if (step.endsWith("!")) {
            Finger.action((TextView) waitFor(step.substring(0, step.length() - 1)));
        } else if (step.endsWith("~")) {
            Finger.longPress(waitFor(step.substring(0, step.length() - 1)));
        } else if (step.contains("#")) {
            String list = step.substring(0, step.indexOf('#')), rest = step.substring(step.indexOf('#') + 1);
            int position = Integer.parseInt(rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest);
            View row = Finger.row(waitFor(list), position);
            if (rest.contains("/")) {
                String child = rest.substring(rest.indexOf('/') + 1);
                View inner = row.findViewById(idOf(child));
                if (inner == null) throw new AssertionError("no view " + child + " in row " + position + " of " + list);
                Finger.tap(inner);
            } else {
                Finger.tap(row);
            }
        } else {
            Finger.tap(waitFor(step));
        }
    }

    /** The view that a step names: @TEXT (scrolling a list on to a row not laid out yet), or an id. */
    private View target(String name) throws Exception {
        if (!name.startsWith("@")) return waitFor(name);
        String text = name.substring(1);
        return waitFor(() -> {
            View view = Finger.findText(text);
            if (view != null) return view;
            RecyclerView list = scrollable(Finger.windows().get(0));
            if (list != null) {
                System.out.println("scroll " + Finger.name(list));
                Finger.scroll(list, 0, -list.getHeight() * 2 / 3f);
            }
            return null;
        }, name);
    }

    /** A shown RecyclerView that can scroll on down, to rows not laid out yet. */
    private static RecyclerView scrollable(View view) {
        if (view instanceof RecyclerView && view.isShown() && view.canScrollVertically(1)) return (RecyclerView) view;
        if (view instanceof ViewGroup && view.isShown()) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = scrollable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private int idOf(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) throw new AssertionError("no view " + name + " on the screen");
        return id;
    }

    /**
     * The shown view with that id, waited for as a user waits. A view on another page of a pager
     * is swiped to; one that isn't there yet may be on a page not made yet, so the pager on
     * screen is swiped a page on. A view below the fold is left to Finger, which scrolls to it.
     */
    private View waitFor(String name) throws Exception {
        int id = idOf(name);
        return waitFor(() -> {
            View view = Finger.find(id);
            ViewPager pager = null;
            int page = -1;
            for (View child = view; child != null && child.getParent() instanceof View; child = (View) child.getParent()) {
                if (child.getParent() instanceof ViewPager) {
                    pager = (ViewPager) child.getParent();
                    page = ReflectionHelpers.getField(child.getLayoutParams(), "position");
                    if (page != pager.getCurrentItem()) break;
                    pager = null;
                }
            }
            if (view != null && pager == null) return view;
            if (view == null) {
                pager = pager(Finger.windows().get(0));
                if (pager == null) return null;
                page = pager.getCurrentItem() + 1;
            }
            pager.setCurrentItem(page, true);
            System.out.println("swipe " + Finger.name(pager) + " to page " + pager.getCurrentItem());
            return null;
        }, name);
    }

    private View waitFor(java.util.concurrent.Callable<View> lookup, String name) throws Exception {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            View view = lookup.call();
            if (view != null) return view;
            for (int i = 0; i < 20; i++) {
                frame();
                if (follow()) settle(); // a screen came or went while the user waited
                if (screens.isEmpty()) throw new AssertionError("no view " + name + ": the app has closed");
            }
        }
        throw new AssertionError("no view " + name + " on the screen");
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

    /** What the push service does when a notification arrives or is opened, or a custom message
     *  (of a content type) arrives: a broadcast to the app. */
    private void push(String action, String contentType, String spec) {
        String[] parts = spec.split("\\|", 3);
        pushes++;
        Intent intent = new Intent(action).setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_CONTENT_TYPE, contentType)
                .putExtra(JPushInterface.EXTRA_TITLE, parts[0])
                .putExtra(JPushInterface.EXTRA_MESSAGE, parts.length > 1 ? parts[1] : "")
                .putExtra(JPushInterface.EXTRA_EXTRA, parts.length > 2 ? parts[2] : "{}")
                .putExtra(JPushInterface.EXTRA_MSG_ID, String.valueOf(System.currentTimeMillis() % 100000000L))
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, pushes);
        app.sendBroadcast(intent);
    }

    /** One frame: the clock moves on, the main looper runs what is due, each window is drawn. */
    private void frame() throws Exception {
        long now = System.currentTimeMillis();
        if (now - clock < FRAME_MS) Thread.sleep(FRAME_MS - (now - clock));
        clock += FRAME_MS;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        for (int i = notifications; i < shown.size(); i++) {
            Bundle extras = shown.get(i).extras;
            System.out.println("notification \"" + extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                    + extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
        }
        notifications = shown.size();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("toast \"" + toastText(toast) + "\"");
        }
    }

    private static String toastText(Toast toast) {
        if (toast.getView() != null) {
            View text = toast.getView().findViewById(R.id.TextViewInfo);
            if (text == null) text = toast.getView() instanceof TextView ? toast.getView() : null;
            if (text instanceof TextView) return ((TextView) text).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs frames until the views shown stay the same for SETTLED_MS (texts may go on changing). */
    private void settle() throws Exception {
        long start = System.currentTimeMillis(), changed = start;
        String seen = null;
        while (System.currentTimeMillis() - start < STEP_LIMIT_MS) {
            frame();
            long now = System.currentTimeMillis();
            if (follow()) {
                seen = null;
                changed = now;
                continue;
            }
            if (screens.isEmpty()) {
                System.out.println("== the app has closed");
                return;
            }
            String snapshot = snapshot(), views = views(snapshot);
            if (!views.equals(seen)) {
                seen = views;
                changed = now;
            } else if (now - changed >= PRINT_AFTER_MS && !views.equals(views(lastPrinted))) {
                print(snapshot);
            } else if (now - changed >= SETTLED_MS) {
                if (!snapshot.equals(lastPrinted)) print(snapshot);
                return;
            }
        }
    }

    private static String views(String snapshot) {
        return snapshot.replaceAll("  \".*\"", "");
    }

    /** Starts the screen last asked for, drops finished ones, hands results back; true if the top changed. */
    private boolean follow() throws Exception {
        // The host logs each start twice, with and without its request code: both are taken.
        Object host = Shadow.extract(ShadowInstrumentation.getInstrumentation());
        ShadowActivity.IntentForResult next = ReflectionHelpers.callInstanceMethod(host, "getNextStartedActivityForResult");
        if (next != null) ReflectionHelpers.callInstanceMethod(host, "getNextStartedActivity");
        if (next != null && next.intent != null) {
            Intent intent = next.intent;
            Class<?> cls = intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
            if (cls == null || !Activity.class.isAssignableFrom(cls)) {
                System.out.println("== outside the app: " + intent);
                return false;
            }
            if (!screens.isEmpty()) printChanged();
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                for (Screen s : screens) if (s.get().getClass() == cls) for (Screen t : screens) {
                    t.get().finish();
                    if (t == s) break;
                }
            }
            if ((intent.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK))
                    == (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)) {
                for (Screen s : screens) s.get().finish();
            }
            Screen top = screens.peek();
            if (top != null && !top.get().isFinishing()) top.controller.pause();
            screens.push(new Screen(Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup(), intent,
                    next.requestCode));
            if (top != null && !top.get().isFinishing()) {
                top.controller.stop();
                top.get().getWindow().getDecorView().setVisibility(View.INVISIBLE); // as the system hides it
            }
            dropFinished();
            return true;
        }
        return dropFinished();
    }

    /** Destroys each finished screen; the one that comes back on top gets the result it asked for. */
    private boolean dropFinished() throws Exception {
        boolean topChanged = false;
        for (int i = 0; i < screens.size(); i++) {
            Screen s = screens.get(i);
            if (!s.get().isFinishing()) continue;
            if (i == 0) {
                printChanged();
                topChanged = true;
            }
            screens.remove(i);
            Screen below = i < screens.size() ? screens.get(i) : null;
            if (i == 0 && below != null) {
                below.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
                below.controller.restart();
                if (s.requestCode >= 0) {
                    shadowOf(below.get()).receiveResult(s.intent, shadowOf(s.get()).getResultCode(), shadowOf(s.get()).getResultIntent());
                }
                below.controller.resume();
                s.controller.pause().stop().destroy();
            } else if (i == 0) {
                s.controller.pause().stop().destroy();
            } else {
                s.controller.destroy();
            }
            i--;
        }
        return topChanged;
    }

    /** The top screen, then each window over it (dialogs and popups). */
    private String snapshot() {
        Activity activity = screens.peek().get();
        StringBuilder out = new StringBuilder("== " + activity.getClass().getName() + "\n");
        list(activity.getWindow().getDecorView(), out);
        for (View root : over(activity)) {
            out.append("[window ").append(Finger.describe(root)).append("]\n");
            list(root, out);
        }
        java.util.Set<String> playing = new java.util.TreeSet<>();
        for (ShadowMediaPlayer player : players) {
            if (player.getState() == ShadowMediaPlayer.State.STARTED && player.getSourceResId() != 0) {
                playing.add(app.getResources().getResourceEntryName(player.getSourceResId()));
            }
        }
        for (String sound : playing) out.append("sound ").append(sound).append(" playing\n");
        return out.toString();
    }

    /** The windows over the screen's own, bottom first. */
    private static List<View> over(Activity activity) {
        List<View> over = new ArrayList<>();
        for (View root : Finger.windows()) {
            if (root == activity.getWindow().getDecorView()) break;
            over.add(0, root);
        }
        return over;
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

    private void printChanged() throws Exception {
        String snapshot = snapshot();
        if (!snapshot.equals(lastPrinted)) print(snapshot);
    }

    /** Prints the screen and saves its PNG: the screen's window with each window over it. */
    private void print(String snapshot) throws Exception {
        lastPrinted = snapshot;
        System.out.print(snapshot);
        Activity activity = screens.peek().get();
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View root : over(activity)) {
            ViewGroup.LayoutParams params = root.getLayoutParams();
            if (params instanceof WindowManager.LayoutParams
                    && (((WindowManager.LayoutParams) params).flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (255 * ((WindowManager.LayoutParams) params).dimAmount), 0, 0, 0));
            }
            Rect at = Finger.frame(root);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        File png = new File("target/start", String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        png.getParentFile().mkdirs();
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        System.out.println("  (" + png + ")");
    }
}
