/*
 * Robolectric tests of the picture editor, run with native graphics so Bitmaps really encode to
 * and decode from files. In the first test, a fake MediaStore provider answers with one row
 * pointing at a JPEG written to a temporary folder. The editor opens the selector on its own; the
 * test drives the selector, passes its result back by hand, then opens and confirms the filter and
 * sticker panels. handedBack presses next and reads the result list from the finished editor's
 * shadow. The second test bypasses the selector by handing back two paths, one of them
 * undecodable, and expects only the good one back.
 */
package com.caldeno.mama.picture.ui.editor;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.picture.common.selector.SelectorActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** The editor asks the picker for pictures, filters the one the user picks and hands the result back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * Holds the pictures each test writes; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** The phone's picture store (MediaStore), holding the one picture the test took. */
    public static class Pictures extends ContentProvider {
        /**
         * Static because Robolectric builds the provider from its class, so the test sets the path
         * before setupContentProvider.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, so the row only lines up if the picker
            // asks for these six columns in this order.
            MatrixCursor cursor = new MatrixCursor(projection); // _ID, BUCKET_DISPLAY_NAME, DATE_TAKEN, DATA, WIDTH, HEIGHT
            // Size 400 x 300 matches the file picture() writes.
            cursor.addRow(new Object[] {7, "Camera", 0L, path, 400, 300});
            return cursor;
        }

        /**
         * Returning true lets the provider load; the write methods do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Lets a tool panel slide in or out. */
    private static void slide() {
        // Advances the paused main looper by 400 ms so the panel's posted animation frames and
        // delayed work run before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** A 400 x 300 photo, as a JPEG file. */
    private File picture() throws Exception {
        File picture = dir.newFile("baby.jpg");
        // The width of 400 is what both tests read back from the result, to show the picture kept
        // its size.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Any decodable JPEG serves; quality 90 only sets the file size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picture;
    }

    /** 下一步: the editor finishes and hands back its results. */
    private static ArrayList<EditorResult> handedBack(EditorActivity editor) throws Exception {
        // btn_next is the 下一步 button.
        tap(editor, R.id.btn_next);
        // Waits until the editor has called finish(), which can come after work that does not
        // happen on this call.
        await(() -> editor.isFinishing());
        ShadowActivity shadow = shadowOf(editor);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The cast is unchecked; the extra is expected to hold an ArrayList of EditorResult.
        return (ArrayList<EditorResult>) shadow.getResultIntent().getSerializableExtra("select_result");
    }

    @Test
    public void pickedPictureIsFilteredAndHandedBack() throws Exception {
        File picture = picture();
        // Set before the provider is registered, so the first query already returns this file.
        Pictures.path = picture.getPath();
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);

        final EditorActivity editor = start(EditorActivity.class, new Intent().putExtra("catalog", 1));
        // Opening the editor starts the selector by itself, and ARG_MAX 1 limits it to one
        // picture.
        Intent toSelector = next(editor, SelectorActivity.class);
        assertEquals(1, toSelector.getIntExtra("ARG_MAX", 0));
        ActivityController<SelectorActivity> picker = Robolectric.buildActivity(SelectorActivity.class, toSelector).setup();
        SelectorActivity selector = picker.get();
        tap(Finger.row(selector.findViewById(R.id.recyclerview), 1)); // after the camera cell
        // The title counts picked pictures against the maximum, so one pick gives 1/1.
        assertEquals("1/1", text(selector, R.id.text_title));
        tap(selector, R.id.btn_selector_finish);
        picker.pause().stop().destroy(); // Android destroys the finished picker, and its window goes
        // Results do not pass between Robolectric activities on their own, so the selector's code
        // and intent are fed to the editor by hand.
        shadowOf(editor).receiveResult(toSelector, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // Gives the editor 100 ms of looper time to take in the picked picture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        tap(editor, R.id.btn_filter);
        slide();
        LinearLayout filters = editor.findViewById(R.id.layout_filter);
        // The filter strip holds 11 entries; entry 4 is the one tried.
        assertEquals(11, filters.getChildCount());
        final SimpleDraweeView thumbnail = filters.getChildAt(4).findViewById(R.id.drawee_view);
        await(() -> thumbnail.getHierarchy().hasImage()); // through the image pipeline, off the main thread
        tap(filters.getChildAt(4));
        // Tapping an entry marks it selected, which is how the applied filter shows.
        assertTrue(filters.getChildAt(4).isSelected());
        tap(editor, R.id.btn_tool_ok);
        slide();
        tap(editor, R.id.btn_sticker);
        slide();
        // Several panels have a btn_tool_ok, and a search from the activity returns the first
        // match in the tree. Going through the sticker picker's parent reaches the sticker panel's
        // own button.
        tap(((View) editor.findViewById(R.id.sticker_picker).getParent()).findViewById(R.id.btn_tool_ok));
        slide();

        ArrayList<EditorResult> results = handedBack(editor);
        assertEquals(1, results.size());
        Bitmap edited = BitmapFactory.decodeFile(results.get(0).path);
        // Still 400 wide after filtering, so the saved result keeps the source size.
        assertEquals(400, edited.getWidth());
    }

    @Test
    public void pictureThatFailsToLoadIsSkipped() throws Exception {
        File broken = dir.newFile("broken.jpg"); // not a picture, so it cannot be decoded
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        File picture = picture();

        // No Pictures provider is set up here; the picked paths are handed back directly.
        final EditorActivity editor = start(EditorActivity.class, new Intent().putExtra("catalog", 9));
        Intent toSelector = next(editor, SelectorActivity.class);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(broken.getPath());
        picked.add(picture.getPath());
        // The paths go under ARG_PATH, the key the selector's result uses, with the broken file
        // first.
        shadowOf(editor).receiveResult(toSelector, Activity.RESULT_OK, new Intent().putExtra("ARG_PATH", picked));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        ArrayList<EditorResult> results = handedBack(editor);
        // Only the decodable picture comes back; the broken one is dropped without failing the
        // whole hand-back.
        assertEquals(1, results.size());
        assertEquals(400, BitmapFactory.decodeFile(results.get(0).path).getWidth());
    }
}
