package com.caldeno.mama.activity.college;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.click;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.activity.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: my courses' tabs, commenting on an attended course and its focus. */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {
    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void tabsListCoursesAndAnAttendedOneTakesAComment() throws Exception {
        backend.seed("app/college/mycourseApplied", "[{\"courseId\":4,\"name\":\"分娩课\",\"type\":0,\"status\":0}]");
        backend.seed("app/college/mycourseAttended", "[{\"courseId\":6,\"name\":\"育儿课\",\"wantComment\":1,"
                + "\"dtoes\":[{\"dayStr\":\"周一\",\"courseStr\":\"哺乳\",\"emphasis\":\"姿势要正确\"}]}]");
        MyCourseActivity courses = start(MyCourseActivity.class, new Intent());
        final ListView applied = list(courses, MyCourseAppliedFragment.class);
        await(() -> applied.getAdapter().getCount() == 1);
        View row = applied.getAdapter().getView(0, null, applied);
        assertEquals("已报名", ((TextView) row.findViewById(R.id.tvDesr)).getText().toString());
        row.performClick();
        assertEquals(4, next(courses, MyCourseSpecialtyDetailsActivity.class).getIntExtra("id", 0));

        click(courses, R.id.otpHasbeenon);
        final ListView attended = list(courses, MyCourseHasbeenonFragment.class);
        await(() -> attended.getAdapter().getCount() == 1);
        row = attended.getAdapter().getView(0, null, attended);
        row.findViewById(R.id.tvNext).performClick();
        MyCourseHasbeenonFocusActivity focus = start(MyCourseHasbeenonFocusActivity.class, next(courses, MyCourseHasbeenonFocusActivity.class));
        assertEquals("姿势要正确", text(focus, R.id.tvFocus));
        row.findViewById(R.id.tvComment).performClick();
        MyCourseHasbeenonCommentActivity comment = start(MyCourseHasbeenonCommentActivity.class, next(courses, MyCourseHasbeenonCommentActivity.class));
        click(comment, R.id.tvNext);
        assertEquals("请先填写您的意见！", toast());
        ((EditText) comment.findViewById(R.id.etContent)).setText("很实用");
        click(comment, R.id.tvNext);
        backend.awaitSent("app/college/mycourseAttendedComment", 1);
        assertEquals("courseId=6&content=很实用", backend.lastSent("app/college/mycourseAttendedComment"));
        assertEquals("提交成功！", toast());
    }

    private static ListView list(MyCourseActivity screen, Class<?> tab) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) return (ListView) fragment.getView().findViewById(R.id.recycler_loadmore);
        }
        throw new AssertionError(tab + " not shown");
    }
}
