package com.caldeno.mama.activity.community;

import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alidao.mama.R;
import com.caldeno.mama.activity.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: publishing a post in a circle. */
@RunWith(RobolectricTestRunner.class)
public class PublishPostTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void aPostNeedsATitleAndIsSentToItsCircle() throws Exception {
        backend.seed("app/community/publishPost", "{\"score\":3}");
        final PublishPostActivity publish = start(PublishPostActivity.class, new Intent()
                .putExtra("type", "circlepost").putExtra("circle", 5).putExtra("name", "孕期"));
        assertEquals("孕期", SeededBackend.text(publish, R.id.tv_circlename));

        ((EditText) publish.findViewById(R.id.et_desr)).setText("分享一下");
        publish.findViewById(R.id.tv_right).performClick();         // no title yet
        assertEquals("标题不能为空哦!!", toast());
        assertEquals(0, backend.count("app/community/publishPost"));

        ((EditText) publish.findViewById(R.id.et_title)).setText("第一次发帖");
        publish.findViewById(R.id.tv_right).performClick();
        backend.awaitSent("app/community/publishPost", 1);
        String sent = CircleTest.form(backend, "app/community/publishPost");
        assertTrue(sent, sent.startsWith("circleId=5&content=分享一下&title=第一次发帖&voteKind=normal"));
        assertEquals("发帖成功,积分+3", toast());
        assertTrue(publish.isFinishing());
    }
}
