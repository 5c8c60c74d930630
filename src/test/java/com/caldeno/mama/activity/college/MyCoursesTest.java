/*
 * Checks the my-courses screen. The applied tab lists a course and opens its detail; the attended
 * tab opens a course's focus and takes a comment. Each tab's list view is found through the
 * fragment manager by fragment type, so the list helper works only after that tab's fragment is
 * attached and has a view.
 */
package com.caldeno.mama.activity.college;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** My courses' tabs, commenting on an attended course and its focus. */
@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest {
    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void tabsListCoursesAndAnAttendedOneTakesAComment() throws Exception {
        // status 0 is expected to show the applied label, and courseId 4 is the id the row opens.
        backend.seed("app/college/mycourseApplied", "[{\"courseId\":4,\"name\":\"分娩课\",\"type\":0,\"status\":0}]");
        // wantComment 1 lets the row take a comment, and the single dtoes entry's emphasis is the
        // text checked on the focus screen.
        backend.seed("app/college/mycourseAttended", "[{\"courseId\":6,\"name\":\"育儿课\",\"wantComment\":1,"
                + "\"dtoes\":[{\"dayStr\":\"周一\",\"courseStr\":\"哺乳\",\"emphasis\":\"姿势要正确\"}]}]");
        MyCourseActivity courses = start(MyCourseActivity.class, new Intent());
        final ListView applied = list(courses, MyCourseAppliedFragment.class);
        // The list fills only after the reply is handled, so the test waits for the count.
        await(() -> applied.getAdapter().getCount() == 1);
        View row = Finger.row(applied, 0);
        assertEquals("已报名", ((TextView) row.findViewById(R.id.tvDesr)).getText().toString());
        tap(row);
        assertEquals(4, next(courses, MyCourseSpecialtyDetailsActivity.class).getIntExtra("id", 0));

        // Switching tabs attaches the attended fragment so list can find it.
        tap(courses, R.id.otpHasbeenon);
        final ListView attended = list(courses, MyCourseHasbeenonFragment.class);
        await(() -> attended.getAdapter().getCount() == 1);
        row = Finger.row(attended, 0);
        tap(row.findViewById(R.id.tvNext));
        // The focus screen is built and set up directly from the captured intent, then paused,
        // stopped and destroyed so it is closed before the course list is tapped again.
        ActivityController<MyCourseHasbeenonFocusActivity> focus = Robolectric.buildActivity(MyCourseHasbeenonFocusActivity.class,
                next(courses, MyCourseHasbeenonFocusActivity.class)).setup();
        assertEquals("姿势要正确", text(focus.get(), R.id.tvFocus));
        focus.pause().stop().destroy();
        tap(Finger.row(attended, 0).findViewById(R.id.tvComment));
        MyCourseHasbeenonCommentActivity comment = start(MyCourseHasbeenonCommentActivity.class, next(courses, MyCourseHasbeenonCommentActivity.class));
        tap(comment, R.id.tvNext);
        // An empty comment is refused with a toast.
        assertEquals("请先填写您的意见！", toast());
        Finger.type(comment.findViewById(R.id.etContent), "很实用");
        tap(comment, R.id.tvNext);
        backend.awaitSent("app/college/mycourseAttendedComment", 1);
        // The body holds the attended course's id 6 and the typed text, in that order.
        assertEquals("courseId=6&content=很实用", backend.lastSent("app/college/mycourseAttendedComment"));
        assertEquals("提交成功！", toast());
    }

    /**
     * Returns the list view inside the first attached fragment of the given type, throwing an
     * AssertionError naming the tab when none is attached; a matching fragment with no view yet
     * gives a NullPointerException.
     */
    private static ListView list(MyCourseActivity screen, Class<?> tab) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) return (ListView) fragment.getView().findViewById(R.id.recycler_loadmore);
        }
        throw new AssertionError(tab + " not shown");
    }
}
