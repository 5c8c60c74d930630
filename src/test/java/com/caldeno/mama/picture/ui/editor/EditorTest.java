package com.caldeno.mama.picture.ui.editor;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.click;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.LinearLayout;

import com.alidao.mama.R;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.picture.common.selector.SelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Job 4: the editor asks the picker for pictures, filters the picked one and hands the result back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void pickedPictureIsFilteredAndHandedBack() throws Exception {
        final EditorActivity editor = start(EditorActivity.class, new Intent().putExtra("catalog", 1));
        Intent toSelector = next(editor, SelectorActivity.class);
        assertEquals(1, toSelector.getIntExtra("ARG_MAX", 0));
        start(SelectorActivity.class, toSelector);
        assertEquals("糟糕,相册好像没有照片", toast());

        File picture = dir.newFile("baby.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        shadowOf(editor).receiveResult(toSelector, Activity.RESULT_OK, new Intent().putExtra("ARG_PATH", paths));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        click(editor, R.id.btn_filter);
        LinearLayout filters = editor.findViewById(R.id.layout_filter);
        assertEquals(11, filters.getChildCount());
        filters.getChildAt(4).performClick();
        assertTrue(filters.getChildAt(4).isSelected());
        click(editor, R.id.btn_tool_ok);
        click(editor, R.id.btn_sticker);

        click(editor, R.id.btn_next);
        await(() -> editor.isFinishing());
        ShadowActivity shadow = shadowOf(editor);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<EditorResult> results = (ArrayList<EditorResult>) shadow.getResultIntent().getSerializableExtra("select_result");
        assertEquals(1, results.size());
        Bitmap edited = BitmapFactory.decodeFile(results.get(0).path);
        assertEquals(400, edited.getWidth());
    }
}
