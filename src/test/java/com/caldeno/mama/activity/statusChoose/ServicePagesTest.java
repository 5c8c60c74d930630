/*
 * Exercises the service-package grid, its pull-to-refresh after a failed load, and the picture
 * pages chosen by the type and job extras. pullDown plays a drag gesture down a SwipeRefreshLayout
 * and then forces the child animations to end, so the refresh listener fires and a second request
 * goes out. The tests check cell contents, the package carried into the customize screen, and that
 * the spinner stops after a failed reload.
 */
package com.caldeno.mama.activity.statusChoose;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.StandardOrTeachOrServerActivity;
import com.caldeno.mama.activity.vip.VipCustomizeActivity;
import com.caldeno.mama.bean.VipHome;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browse the service packages and the picture pages. */
@RunWith(RobolectricTestRunner.class)
public class ServicePagesTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    /** A finger drawn down the list from its top, then lifted. */
    private static void pullDown(View list) {
        // The drag runs from 10 to 410 pixels below the view's visible top, a 400-pixel pull down
        // its centre line.
        Rect shown = Finger.onScreen(list);
        Finger.drag(list, shown.exactCenterX(), shown.top + 10, shown.exactCenterX(), shown.top + 410);
        // 600 ms of idle time lets the gesture's animations and any posted callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The host plays a view's animation to its end without telling the view, as a frame would:
        // the spinner hears that it has slid into place.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            try {
                // A failed lookup or invocation is rethrown as an AssertionError, so the test
                // fails instead of continuing without a refresh.
                Method ended = View.class.getDeclaredMethod("onAnimationEnd");
                ended.setAccessible(true);
                ended.invoke(((ViewGroup) list).getChildAt(i));
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // The final idle runs work posted by the animation-end callbacks, including the refresh
        // request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void packagesListOpensTheTappedPackage() throws Exception {
        // Two packages with empty image fields, so only the text fields need checking.
        backend.seed("app/status/getPersonalList", "[{\"id\":1,\"name\":\"月子套装\",\"title\":\"26天\",\"image\":\"\"},"
                + "{\"id\":2,\"name\":\"育儿套装\",\"title\":\"30天\",\"image\":\"\"}]");
        TaoZhuangListActivity packages = start(TaoZhuangListActivity.class, new Intent());
        final GridView grid = (GridView) packages.findViewById(R.id.mRvTaozhuang);
        await(() -> grid.getAdapter().getCount() == 2);
        View second = Finger.row(grid, 1);
        assertEquals("育儿套装", ((TextView) second.findViewById(R.id.mIvPersonalName)).getText().toString());
        assertEquals("30天", ((TextView) second.findViewById(R.id.mIvPersonalContent)).getText().toString());

        Finger.tap(second);
        Intent customize = next(packages, VipCustomizeActivity.class);
        // The customize screen receives the tapped package as a VipHome.Suit, whose name matches
        // the second cell.
        assertEquals("育儿套装", ((VipHome.Suit) customize.getSerializableExtra(VipCustomizeActivity.EXTRA_CUSTOMIZE_TYPE)).getName());
    }

    @Test
    public void failedRefreshStopsTheSpinner() throws Exception {
        // The error envelope makes both the first load and the pull-to-refresh reload fail.
        backend.seed("app/status/getPersonalList", "{\"success\":false,\"code\":500,\"message\":\"服务器繁忙\",\"result\":\"\"}");
        TaoZhuangListActivity packages = start(TaoZhuangListActivity.class, new Intent());
        backend.awaitSent("app/status/getPersonalList", 1);
        // The user pulls to refresh and the second load fails too.
        final SwipeRefreshLayout refresh = (SwipeRefreshLayout) packages.findViewById(R.id.mSrlTaozhuang);
        pullDown(refresh);
        backend.awaitSent("app/status/getPersonalList", 2);
        // The spinner has to stop even though the reload failed; otherwise it would keep spinning.
        await(() -> !refresh.isRefreshing());
        // The grid stays empty after both failures.
        assertEquals(0, ((GridView) packages.findViewById(R.id.mRvTaozhuang)).getAdapter().getCount());
    }

    @Test
    public void picturepagesFollowTypeAndJob() {
        StandardOrTeachOrServerActivity standard = start(StandardOrTeachOrServerActivity.class,
                new Intent().putExtra("type", 1).putExtra("job", "YS"));
        // The number of pictures follows the type and job extras: type 1 with job YS gives 4, type
        // 2 with no job gives 1, and type 3 with job YYS gives 2.
        assertEquals(4, ((LinearLayout) standard.findViewById(R.id.linearlayout)).getChildCount());
        StandardOrTeachOrServerActivity teach = start(StandardOrTeachOrServerActivity.class, new Intent().putExtra("type", 2));
        assertEquals(1, ((LinearLayout) teach.findViewById(R.id.linearlayout)).getChildCount());
        StandardOrTeachOrServerActivity content = start(StandardOrTeachOrServerActivity.class,
                new Intent().putExtra("type", 3).putExtra("job", "YYS"));
        assertEquals(2, ((LinearLayout) content.findViewById(R.id.linearlayout)).getChildCount());
    }
}
