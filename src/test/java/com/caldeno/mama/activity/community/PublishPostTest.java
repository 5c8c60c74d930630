/*
 * Publishes a post. The screen starts with the circle placeholder, and the chooser is built from
 * the intent the screen started. Picking the first "myBlocks" entry hands circle 5 back to the
 * screen, and a missing title blocks the first send. Once a title is entered, the form is sent
 * with circle, content, title and kind. The score from the answer appears in the toast, and the
 * screen finishes.
 */
package com.caldeno.mama.activity.community;

import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Publishing a post, its circle picked in the chooser. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void aPostNeedsATitleAndIsSentToTheCircleChosen() throws Exception {
        backend.seed("app/community/getAllCircle", "{\"myBlocks\":[{\"id\":5,\"name\":\"孕期\"}],\"otherBlocks\":[{\"id\":6,\"name\":\"育儿\"}]}")
                .seed("app/community/publishPost", "{\"score\":3}");
        final PublishPostActivity publish = start(PublishPostActivity.class, new Intent().putExtra("type", "post"));
        // The placeholder text stays until a circle is picked.
        assertEquals("(必选)", text(publish, R.id.tv_circlename));

        tap(publish, R.id.ll_circle);                               // the circle chooser
        Intent toChooser = next(publish, ChooseCircleActivity.class);
        // setup() takes the chooser through create, start and resume, so it sends its circle
        // request.
        ActivityController<ChooseCircleActivity> chooserScreen = Robolectric.buildActivity(ChooseCircleActivity.class, toChooser).setup();
        ChooseCircleActivity chooser = chooserScreen.get();
        backend.awaitSent("app/community/getAllCircle", 1);
        // Row 0 of the "my" list is circle 5.
        tap(Finger.row(chooser.findViewById(R.id.mlv_my), 0));
        assertTrue(chooser.isFinishing());
        // The chooser's result intent is handed to the publish screen by hand, as the system would
        // on return.
        shadowOf(publish).receiveResult(toChooser, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("孕期", text(publish, R.id.tv_circlename));

        Finger.type(publish.findViewById(R.id.et_desr), "分享一下");
        tap(publish, R.id.tv_right);                                // no title yet
        // Content alone is not enough, and no request shows that the title check runs before
        // sending.
        assertEquals("标题不能为空哦!!", toast());
        assertEquals(0, backend.count("app/community/publishPost"));

        Finger.type(publish.findViewById(R.id.et_title), "第一次发帖");
        tap(publish, R.id.tv_right);
        backend.awaitSent("app/community/publishPost", 1);
        String sent = CircleTest.form(backend, "app/community/publishPost");
        assertTrue(sent, sent.startsWith("circleId=5&content=分享一下&title=第一次发帖&voteKind=normal"));
        // The 3 in the toast comes from the seeded score.
        assertEquals("发帖成功,积分+3", toast());
        assertTrue(publish.isFinishing());
    }
}
