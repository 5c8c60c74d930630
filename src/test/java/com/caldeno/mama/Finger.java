/*
 * Drives the host's windows in tests as a user would, using Robolectric shadows. It reads the
 * window list from WindowManagerGlobal, orders it top first and filters it. Each gesture first
 * calls onScreen to check that the target is shown, sized, uncovered and scrolled into view, then
 * builds MotionEvent or KeyEvent objects in window coordinates and dispatches them to the target's
 * root view. Every step advances the main looper with idle or idleFor, so that posted work, timers
 * and frame callbacks run between events.
 */
package com.caldeno.mama;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.util.ReflectionHelpers;

/**
 * A user's hands on the host's windows: taps, long presses, typing, the keyboard's action key,
 * rows of lists, drags, swipes, wheels turned and the Back key, each sent as touch or key events
 * to the window that shows the view. Only a shown view with a size that no other window covers
 * can be touched (a dialog or focusable popup takes every touch); a view that a scroll view or
 * list holds off screen is scrolled into view first.
 */
public final class Finger {

    /** Told when a view is scrolled into view before it is touched (the start command prints it). */
    public static java.util.function.Consumer<View> onScroll = v -> { };

    /**
     * Static methods only, so no instances.
     */
    private Finger() {
    }

    /** The shown windows' root views, the top one first (finished screens' windows left out). */
    public static List<View> windows() {
        // Copies the global window list, so removeIf leaves the original alone. The list is in
        // adding order, so reversing it puts the most recently added window (the top one) first.
        List<View> roots = new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
        Collections.reverse(roots);
        roots.removeIf(root -> {
            // Drops roots that are hidden or have a zero width or height.
            if (!root.isShown() || root.getWidth() == 0 || root.getHeight() == 0) return true;
            Activity screen = activityOf(root); // a finished screen's windows go, and a hidden screen's dialogs hide too
            return screen != null && (screen.isFinishing() || screen.isDestroyed() || !screen.getWindow().getDecorView().isShown());
        });
        return roots;
    }

    /** The screen that a window belongs to (its own, or the one under its dialog or popup). */
    public static Activity activityOf(View root) {
        Context context = root.getContext();
        // Only a decor view holds an mWindow field; popup roots and others go straight to the
        // context walk below.
        if (root.getClass().getName().equals("com.android.internal.policy.DecorView")) {
            Window.Callback callback = ReflectionHelpers.<Window>getField(root, "mWindow").getCallback();
            // AppCompat wraps the activity's window callback, so the wrapped one is read to reach
            // the Activity.
            if (callback instanceof android.support.v7.view.WindowCallbackWrapper) { // AppCompat's wrapper
                callback = ReflectionHelpers.getField(callback, "mWrapped");
            }
            if (callback instanceof Activity) return (Activity) callback;
            // A dialog's decor view is traced through the dialog's context, which leads to the
            // activity it was opened from.
            if (callback instanceof Dialog) context = ((Dialog) callback).getContext();
        }
        // Unwraps ContextWrapper layers until an Activity appears or the chain ends; an
        // application context gives null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** What a window shows: its dialog's class, a popup, or its screen's class. */
    public static String describe(View root) {
        if (root.getClass().getName().equals("com.android.internal.policy.DecorView")) {
            Window.Callback callback = ReflectionHelpers.<Window>getField(root, "mWindow").getCallback();
            // A dialog's window is named by the dialog's class rather than by its activity.
            if (callback instanceof Dialog) return callback.getClass().getName();
        }
        if (root.getClass().getSimpleName().equals("PopupDecorView")) return "popup";
        Activity activity = activityOf(root);
        // Falls back to the root's simple class name when no activity is found.
        return activity != null ? activity.getClass().getName() : root.getClass().getSimpleName();
    }

    /** The shown view with that id, looked for in the top window first, one on screen before one
     *  that a pager or scroll view holds off screen; null if none is shown. */
    public static View find(int id) {
        List<View> found = new ArrayList<>();
        // Collects every match, depth first, top window first, so the order of found follows
        // window stacking.
        for (View root : windows()) find(root, id, found);
        // Prefers the first match that has any part visible; otherwise returns the first one
        // found, so onScreen can scroll it into view later.
        for (View view : found) if (view.getGlobalVisibleRect(new Rect())) return view;
        return found.isEmpty() ? null : found.get(0);
    }

    private static void find(View view, int id, List<View> found) {
        // An invisible or gone view hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** The shown view whose text (or, for a view that shows no text, its description) is
     *  {@code text}, or that holds a link of that text, or a wheel at that value, top window first. */
    public static View findText(String text) {
        for (View root : windows()) {
            View found = findText(root, text);
            if (found != null) return found;
        }
        return null;
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // A TextView is matched only by its text, and its content description is ignored; other
        // views are matched by their description.
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (shown != null && text.contentEquals(shown)) return view;
        // A link match returns the whole TextView; tap(view, text) later finds where the link lies
        // in it.
        if (view instanceof TextView && link((TextView) view, text) >= 0) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // The wheel check runs after the children, so a child that shows the text is returned
        // first.
        return view instanceof NumberPicker && text.equals(value((NumberPicker) view)) ? view : null; // a turned wheel draws it
    }

    /** Runs what is due on the main looper, then a frame, so that the views are laid out. */
    public static void idle() {
        // Runs everything due now; if a window still wants layout, one 16ms step lets a frame run.
        // The return after the first such window means one frame serves them all.
        shadowOf(Looper.getMainLooper()).idle();
        for (View root : windows()) {
            if (root.isLayoutRequested()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                return;
            }
        }
    }

    /** A tap: touch down, then up, at the middle of the part of the view on screen. */
    public static void tap(View view) {
        // -1 means the middle of the visible part; a hold of 0 means no extra time between down
        // and up.
        touch(view, -1, 0);
    }

    /** A tap x pixels in from the left of the part of the view on screen, at its middle height. */
    public static void tap(View view, float x) {
        touch(view, x, 0);
    }

    /** A tap where the view draws text (a day of a drawn calendar), found by drawing the view once more. */
    public static void tapDrawn(View view, String text) {
        idle();
        float[] at = new float[2];
        // The view is drawn into a throwaway bitmap of at least 1x1, since Bitmap.createBitmap
        // rejects a zero size; the overridden drawText only records where the text goes.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String drawn, float x, float y, Paint paint) {
                // Keeps the first occurrence; at[1] still 0 means no draw of the text has been
                // seen yet.
                if (drawn.equals(text) && at[1] == 0) {
                    // For left-aligned text, x is the start, so half the measured width is added
                    // to reach the middle; for other alignments x is used as it is.
                    at[0] = paint.getTextAlign() == Paint.Align.LEFT ? x + paint.measureText(drawn) / 2 : x;
                    // Moves from the baseline to the text's vertical middle: baseline 100, ascent
                    // -28 and descent 8 give 90.
                    at[1] = y + (paint.ascent() + paint.descent()) / 2;
                }
                super.drawText(drawn, x, y, paint);
            }
        };
        view.draw(canvas);
        if (at[1] == 0) throw new AssertionError("view " + name(view) + " draws no " + text);
        // Asks the parents to bring a 40px square around the point on screen at once, without
        // animation.
        view.requestRectangleOnScreen(new Rect((int) at[0] - 20, (int) at[1] - 20, (int) at[0] + 20, (int) at[1] + 20), true);
        idle();
        Rect shown = onScreen(view);
        int[] place = new int[2];
        view.getLocationInWindow(place);
        // place is the view's offset in its window, so place plus the view-local point is the
        // window point that the touch is sent to.
        if (!shown.contains((int) (place[0] + at[0]), (int) (place[1] + at[1]))) {
            throw new AssertionError(text + " of " + name(view) + " is off screen");
        }
        touch(view, place[0] + at[0], place[1] + at[1], 0);
    }

    /** Press and hold, past the long-press time. */
    public static void longPress(View view) {
        // Holds 100ms past the long-press timeout, so the long-press timer fires before the finger
        // lifts; a 500ms timeout gives a 600ms hold.
        touch(view, -1, ViewConfiguration.getLongPressTimeout() + 100);
    }

    /** A tap on the view that shows text: where a link (a ClickableSpan) of that text lies in its
     *  text, else at the view's middle. */
    public static void tap(View view, String text) {
        // Anything but a TextView with a matching link gets an ordinary tap at its middle.
        int at = view instanceof TextView ? link((TextView) view, text) : -1;
        if (at < 0) {
            tap(view);
            return;
        }
        idle();
        Rect shown = onScreen(view);
        Layout layout = ((TextView) view).getLayout();
        int line = layout.getLineForOffset(at), place[] = new int[2];
        view.getLocationInWindow(place);
        // The x is the view's window x, plus its left padding, minus its scroll, plus where the
        // link's middle character starts in the layout, plus half that character's width.
        float x = place[0] + ((TextView) view).getTotalPaddingLeft() - view.getScrollX() + (layout.getPrimaryHorizontal(at)
                + ((TextView) view).getPaint().measureText(((TextView) view).getText(), at, at + 1) / 2);
        // The y is halfway between the top and bottom of the line that holds that character, in
        // window terms.
        float y = place[1] + ((TextView) view).getTotalPaddingTop() - view.getScrollY()
                + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        if (!shown.contains((int) x, (int) y)) throw new AssertionError("link " + text + " of " + name(view) + " is off screen");
        touch(view, x, y, 0);
    }

    /** The middle of the link (a ClickableSpan) that shows text in the view's text; -1 if none. */
    private static int link(TextView view, String text) {
        if (!(view.getText() instanceof Spanned)) return -1;
        Spanned spanned = (Spanned) view.getText();
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            int start = spanned.getSpanStart(span), end = spanned.getSpanEnd(span);
            // end is exclusive, hence the -1: a span from 10 to 14 gives character 11.
            if (text.contentEquals(spanned.subSequence(start, end))) return (start + end - 1) / 2;
        }
        return -1;
    }

    private static void touch(View view, float inX, long holdMs) {
        idle();
        Rect shown = onScreen(view);
        // inX counts from the left edge of the visible part; y is always its vertical middle.
        touch(view, inX < 0 ? shown.exactCenterX() : shown.left + inX, shown.exactCenterY(), holdMs);
    }

    private static void touch(View view, float x, float y, long holdMs) {
        // Events go to the root, whose dispatch routes them by coordinates, so whatever view lies
        // at that point gets them.
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        send(root, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A positive hold advances the clock, so timers that fall due within it (the long press)
        // fire; otherwise only what is already due runs.
        if (holdMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        else shadowOf(Looper.getMainLooper()).idle();
        send(root, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // a list hands a row's tap on once its pressed look has shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /**
     * A finger put down at (fromX, fromY) of the view's window, drawn to (toX, toY) in ten moves a
     * frame apart, and lifted (a swipe, or a pull to refresh). Points come from {@link #onScreen}.
     */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        send(root, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        // Sends ten moves 16ms apart, evenly spaced: from y 100 to y 600 they land at 150, 200,
        // ... 600.
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            send(root, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        send(root, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, toY, 0));
        // Runs only what is due after the lift; a fling or page settle needs frames() afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A slow drag by (dx, dy) from the middle of the part of the view on screen, that holds still
     * before it lifts, so that the view scrolls by the drag and doesn't fling: the first move takes
     * the finger past the touch slop, as a scroll only starts past it.
     */
    public static void scroll(View view, float dx, float dy) {
        idle();
        Rect shown = onScreen(view);
        View root = view.getRootView();
        float x = shown.exactCenterX(), y = shown.exactCenterY(), length = (float) Math.hypot(dx, dy);
        // A zero drag sends no events at all.
        if (length == 0) return;
        // One pixel past the touch slop, so the first move already counts as a scroll.
        float slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop() + 1;
        // Uses one move per 20px of drag, at least one; a 130px drag takes 7 moves.
        int moves = Math.max(1, (int) Math.ceil(length / 20));
        long down = SystemClock.uptimeMillis();
        send(root, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves 0..moves spread the drag; the 16 after that repeat the end point, so the finger
        // rests about a quarter second.
        for (int i = 0; i <= moves + 16; i++) { // past the slop, then the drag, then held still a quarter second
            // part rises from 0 to 1 and then stays at 1. The slop offset (sx, sy) is added to
            // every point, so after crossing the slop the view scrolls by exactly (dx, dy). With
            // slop 9 and dy -100, the first move is at y - 9 and the last at y - 109.
            float part = Math.min(i, moves) / (float) moves, sx = dx / length * slop, sy = dy / length * slop;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            send(root, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + sx + dx * part, y + sy + dy * part, 0));
        }
        // A further 50ms still, so the velocity tracker sees no motion at the lift and no fling
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Lifts at the same point as the last move.
        send(root, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx + dx / length * slop,
                y + dy + dy / length * slop, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A wheel turned by rows (back for a negative count): the view, or the wheel (NumberPicker)
     * that holds it, is dragged up by the height of its rows, and settles on the row reached.
     * Returns what the wheel shows then.
     */
    public static String turn(View view, int rows) {
        View wheel = view;
        while (!(wheel instanceof NumberPicker) && wheel.getParent() instanceof View) wheel = (View) wheel.getParent();
        if (!(wheel instanceof NumberPicker)) throw new AssertionError("view " + name(view) + " is not in a wheel");
        // Reads the wheel's private row height through reflection.
        int row = ReflectionHelpers.getField(wheel, "mSelectorElementHeight"); // the spacing of the rows it draws
        // A negative dy drags upward, which moves to later values: 2 rows of 60px give a drag of
        // -120.
        scroll(wheel, 0, -rows * row);
        // 60 frames (about one second of 16ms steps) let the wheel's adjust scroll settle on a
        // row.
        frames(60);
        return value((NumberPicker) wheel);
    }

    private static String value(NumberPicker wheel) {
        // Displayed values are indexed from the minimum value: min 1 and value 3 read entry 2.
        return wheel.getDisplayedValues() != null ? wheel.getDisplayedValues()[wheel.getValue() - wheel.getMinValue()]
                : String.valueOf(wheel.getValue());
    }

    /** A sideways swipe over the middle of the view, half its width: to the left (the next page or
     *  card) or to the right. */
    public static void swipe(View view, boolean left) {
        swipe(view, left ? -1 : 1, 0);
    }

    /** A swipe over the middle of the view, half its size, along x (dx -1 to the left, 1 to the
     *  right) or along y (dy -1 up, which brings what lies below into view, 1 down). */
    public static void swipe(View view, int dx, int dy) {
        idle();
        Rect shown = onScreen(view);
        float x = shown.left + shown.width() * 0.5f, y = shown.top + shown.height() * 0.5f;
        // Starts 20% of the size behind the middle and ends 30% past it, half the size in all.
        // With dx -1 on a 400px width centred at 200, the finger goes from x 280 to x 80.
        drag(view, x - dx * shown.width() * 0.2f, y - dy * shown.height() * 0.2f,
                x + dx * shown.width() * 0.3f, y + dy * shown.height() * 0.3f);
        // 40 frames let a pager or list settle after the lift.
        frames(40);
    }

    /** Frames of a display, each drawn into every window, so that pagers and scrolls slide on. */
    public static void frames(int count) {
        // One canvas per window, kept by identity and reused for every frame; each bitmap is sized
        // when its window is first seen.
        Map<View, Canvas> screens = new IdentityHashMap<>();
        for (int frame = 0; frame < count; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (View root : windows()) {
                // Drawing a window runs the draw pass, where scrolling views advance their
                // scroller animations.
                root.draw(screens.computeIfAbsent(root,
                        r -> new Canvas(Bitmap.createBitmap(r.getWidth(), r.getHeight(), Bitmap.Config.ARGB_8888))));
            }
        }
    }

    private static void send(View root, MotionEvent event) {
        // MotionEvent.obtain leaves the source unset, so it is marked as a touchscreen before
        // dispatch.
        event.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        if (root.getViewRootImpl() != null && !root.isInTouchMode()) { // a touch puts the window in touch mode
            // Puts the window in touch mode through a private ViewRootImpl method, so views handle
            // the event as they would after a real touch; a root without a ViewRootImpl is left as
            // it is.
            ReflectionHelpers.callInstanceMethod(root.getViewRootImpl(), "ensureTouchModeLocally",
                    ReflectionHelpers.ClassParameter.from(boolean.class, true));
        }
        root.dispatchPointerEvent(event);
        // Recycled right after dispatch, so no view may keep the event.
        event.recycle();
    }

    /**
     * The part of the view that is on screen, in its window, scrolling it into view first if a
     * scrolling parent holds it off screen. Fails if a user couldn't touch it.
     */
    public static Rect onScreen(View view) {
        String name = name(view);
        if (!view.isShown()) throw new AssertionError("view " + name + " is not shown");
        if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError("view " + name + " has no size");
        Rect shown = new Rect();
        // Scrolls when nothing is visible, or when less than half the view's area shows: a 100x80
        // view showing 3000 px² (under 4000) is scrolled.
        if (!view.getGlobalVisibleRect(shown) || shown.width() * shown.height() < view.getWidth() * view.getHeight() / 2) {
            onScroll.accept(view);
            // immediate true asks the ancestors to jump rather than animate.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // After scrolling, any visible part is enough.
            if (!view.getGlobalVisibleRect(shown)) throw new AssertionError("view " + name + " is off screen");
        }
        // Only the middle of the visible part is checked against the other windows.
        View over = windowAt(view.getRootView(), shown.exactCenterX(), shown.exactCenterY());
        if (over != view.getRootView()) {
            throw new AssertionError("view " + name + " is under another window (" + describe(over) + ")");
        }
        return shown;
    }

    /**
     * The window that a touch at (x, y) of root's window reaches: the top one that holds the
     * point, or a focusable touch-modal one (a dialog, a focusable popup) that takes every touch.
     */
    private static View windowAt(View root, float x, float y) {
        // Adds the window's screen position, turning window coordinates into screen coordinates.
        float sx = frame(root).left + x, sy = frame(root).top + y;
        for (View window : windows()) {
            WindowManager.LayoutParams params = window.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) window.getLayoutParams() : new WindowManager.LayoutParams();
            // Untouchable windows are skipped entirely.
            if ((params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0) continue;
            if (frame(window).contains((int) sx, (int) sy)) return window;
            // A focusable, touch-modal window takes the touch even outside its frame, so no window
            // below it is reachable.
            if ((params.flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
                return window;
            }
        }
        // null when no window takes the point.
        return null;
    }

    /** Where a window sits on the screen: where the host puts it, or else where its gravity does. */
    public static Rect frame(View root) {
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        // A window at 0,0 with window params is placed by applying its gravity and x, y offsets to
        // the whole display. A centred 200x100 window on a 1080x1920 display gives left 440 and
        // top 910.
        if (at[0] == 0 && at[1] == 0 && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            DisplayMetrics screen = root.getResources().getDisplayMetrics();
            Rect placed = new Rect();
            Gravity.apply(params.gravity, root.getWidth(), root.getHeight(),
                    new Rect(0, 0, screen.widthPixels, screen.heightPixels), params.x, params.y, placed);
            return placed;
        }
        return new Rect(at[0], at[1], at[0] + root.getWidth(), at[1] + root.getHeight());
    }

    /** Types text into a field as a keyboard does, after a tap on it, over what the field holds. */
    public static void type(View field, String text) {
        // Taps first, so focus and click handlers run as they would for a user.
        tap(field);
        field.requestFocus();
        EditorInfo info = new EditorInfo();
        InputConnection input = field.onCreateInputConnection(info);
        if (input == null) throw new AssertionError("view " + name(field) + " takes no typing");
        // Selecting the whole text makes commitText replace it rather than insert.
        input.setSelection(0, ((TextView) field).length()); // what the field holds is selected, and typed over
        // A cursor position of 1 leaves the cursor after the committed text.
        input.commitText(text, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The keyboard's action key in that field: its imeOptions action, or Enter where it has none. */
    public static void action(TextView field) {
        field.requestFocus();
        // The mask keeps only the action bits of imeOptions, dropping flags.
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        if (action != EditorInfo.IME_ACTION_UNSPECIFIED && action != EditorInfo.IME_ACTION_NONE) {
            // Sends the action through a fresh input connection, so the field's editor-action
            // handling runs as it would from the keyboard.
            field.onCreateInputConnection(new EditorInfo()).performEditorAction(action);
            shadowOf(Looper.getMainLooper()).idle();
        } else {
            // With no action, an Enter key down and up goes to the field's root.
            key(field.getRootView(), KeyEvent.KEYCODE_ENTER);
        }
    }

    /** The Back key on the top window: a dialog or popup if one shows, else the screen. */
    public static void back() {
        for (View window : windows()) { // keys go to the top window that takes focus
            // A window without window params, or one without FLAG_NOT_FOCUSABLE, takes the key;
            // non-focusable popups are passed over.
            if (!(window.getLayoutParams() instanceof WindowManager.LayoutParams)
                    || (((WindowManager.LayoutParams) window.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                key(window, KeyEvent.KEYCODE_BACK);
                return;
            }
        }
    }

    private static void key(View root, int code) {
        long now = SystemClock.uptimeMillis();
        // Down and up share the down time, and the looper runs after each, so handlers posted by
        // the down run before the up.
        root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        shadowOf(Looper.getMainLooper()).idle();
        root.dispatchKeyEvent(new KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row {@code position} of a list, grid or RecyclerView, scrolled to first. */
    public static View row(View list, int position) {
        idle();
        if (list instanceof AdapterView) {
            AdapterView<?> adapterView = (AdapterView<?>) list;
            // A position past the end fails at once; the count comes from the adapter, so header
            // and footer rows count too.
            if (adapterView.getAdapter() == null || position >= adapterView.getAdapter().getCount()) {
                throw new AssertionError("list " + name(list) + " has no row " + position);
            }
            // A row outside the visible range is brought to the top with setSelectionFromTop, or
            // with setSelection for other adapter views.
            if (position < adapterView.getFirstVisiblePosition() || position > adapterView.getLastVisiblePosition()) {
                onScroll.accept(list);
                if (list instanceof AbsListView) ((AbsListView) list).setSelectionFromTop(position, 0);
                else adapterView.setSelection(position);
                idle();
            }
            // Children are numbered from the first visible position, so the row's child index is
            // its position minus that.
            return adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
        }
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            if (recycler.getAdapter() == null || position >= recycler.getAdapter().getItemCount()) {
                throw new AssertionError("list " + name(list) + " has no row " + position);
            }
            // null until the row is laid out, which is why a scroll and a second lookup follow.
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
            if (holder == null) {
                onScroll.accept(list);
                recycler.scrollToPosition(position);
                idle();
                holder = recycler.findViewHolderForAdapterPosition(position);
            }
            if (holder == null) throw new AssertionError("row " + position + " of " + name(list) + " is not shown");
            return holder.itemView;
        }
        // A SuperRecyclerView is unwrapped to the RecyclerView it holds.
        if (list instanceof SuperRecyclerView) return row(((SuperRecyclerView) list).getRecyclerView(), position);
        // Any other group is searched depth first for the first RecyclerView or AdapterView inside
        // it.
        View inner = list instanceof ViewGroup ? innerList((ViewGroup) list) : null; // a pull-to-load wrapper's list
        if (inner != null) return row(inner, position);
        throw new AssertionError("view " + name(list) + " is not a list");
    }

    private static View innerList(ViewGroup group) {
        // Checks each child before its descendants, and returns the first list found in child
        // order.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView || child instanceof AdapterView) return child;
            View inner = child instanceof ViewGroup ? innerList((ViewGroup) child) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    public static String name(View view) {
        // A view without an id is named by its class, as is one whose id has no resource name,
        // since getResourceEntryName throws for such ids.
        if (view.getId() == View.NO_ID) return view.getClass().getSimpleName();
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }
}
