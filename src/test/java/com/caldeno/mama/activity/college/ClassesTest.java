/*
 * Robolectric tests for the college classroom. One walks the classroom grid into a live class, a
 * knowledge subject and a non-professional class, then through that class's apply form, and checks
 * the request sent. The other uses a WebView shadow to check that the live-class page already has
 * the appToken cookie when it loads its address.
 */
package com.caldeno.mama.activity.college;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.alidao.mama.R;
import com.bralefen.sdk.shell.LivePlayActivity;
import com.caldeno.mama.Finger;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** The classroom grid, a live class, a class's page and applying for it. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {
    /**
     * One backend per test method, which the grid and apply requests go through.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void classroomOpensClassesAndApplyingNeedsAName() throws Exception {
        // Seeds one live class, one activity class and one knowledge entry; they land at grid
        // positions 0, 2 and 4 among its 5 items.
        backend.seed("app/college/nomajorcourseList", "{\"liveList\":[{\"id\":3,\"name\":\"直播课\",\"liveStatus\":1,\"liveUrl\":\"f1\"}],"
                + "\"activtyList\":[{\"id\":5,\"name\":\"产前课\",\"coursenomajorDesc\":\"呼吸法\",\"eApply\":0}],\"knowList\":[{\"id\":8,\"name\":\"营养\"}]}");
        PregnantMotherClassroomActivity room = start(PregnantMotherClassroomActivity.class, new Intent());
        final RecyclerView grid = room.findViewById(R.id.rv_list);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 5);

        tap(Finger.row(grid, 0).findViewById(R.id.llAll));
        // The live player may start after the tap, so the test waits until an activity start is
        // recorded.
        await(() -> shadowOf(room).peekNextStartedActivity() != null);
        // The live class's liveUrl, f1, is passed on as the sn extra.
        assertEquals("f1", next(room, LivePlayActivity.class).getStringExtra("sn"));
        tap(Finger.row(grid, 4).findViewById(R.id.llAll));
        assertEquals(8, next(room, SubjectDetailsActivity.class).getIntExtra("id", 0));
        tap(Finger.row(grid, 2).findViewById(R.id.llAll));
        Intent detail = next(room, MyCourseNonProfessionalClassDetailActivity.class);

        // Starting the detail screen with the Intent the grid produced gives it the extras the
        // grid set.
        MyCourseNonProfessionalClassDetailActivity page = start(MyCourseNonProfessionalClassDetailActivity.class, detail);
        tap(page, R.id.tvNext);
        MyCourseApplyActivity apply = start(MyCourseApplyActivity.class, next(page, MyCourseApplyActivity.class));
        tap(apply, R.id.tvNext);
        // The name is checked first, before the phone.
        assertEquals("请先填写您的姓名！", toast());
        Finger.type(apply.findViewById(R.id.etName), "王芳");
        Finger.type(apply.findViewById(R.id.etPhone), "13800138000");
        tap(apply, R.id.tvNext);
        backend.awaitSent("app/college/nomajorcourseApply", 1);
        // courseId 5 comes from the seeded activity class, and the phone and name come from the
        // typed fields.
        assertEquals("courseId=5&phone=13800138000&name=王芳", backend.lastSent("app/college/nomajorcourseApply"));
    }

    @Test
    @Config(shadows = CookieAtLoadWebView.class)
    public void liveClassPageLoadsWithTheTokenCookie() {
        MyApplication.prefsEditor.putString("appToken", "tk1").commit();
        // The field is static and shared across tests, so it is cleared before this start.
        CookieAtLoadWebView.cookie = null;
        start(MyCourseNonProfessionalLiveStreamingActivity.class, new Intent().putExtra("url", "http://bralefen.com/live?id=3"));
        // The message shows the recorded cookie if the check fails.
        assertTrue(String.valueOf(CookieAtLoadWebView.cookie), CookieAtLoadWebView.cookie != null && CookieAtLoadWebView.cookie.contains("h5_token=tk1"));
    }

    /** Notes the cookies the page's address has when the web view is asked to load it. */
    @Implements(WebView.class)
    public static class CookieAtLoadWebView extends ShadowWebView {
        /**
         * Static so the test can read it after the activity has loaded; each load overwrites it.
         */
        static String cookie;

        @Implementation
        protected void loadUrl(String url) {
            // The cookie is read before super.loadUrl, so it records what was set at the moment of
            // the load request.
            cookie = CookieManager.getInstance().getCookie(url);
            super.loadUrl(url);
        }
    }
}
