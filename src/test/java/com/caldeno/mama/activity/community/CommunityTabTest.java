/*
 * Opens the main screen, switches to the community tab and checks the square built from three
 * seeded answers: one circle from "mys", two posts and one headline. It then taps through the
 * screen. A circle opens the circle post list with its id, a post row opens the details with the
 * post id, and the category tab hides the square. A push saved through PushDao shows up as one row
 * in the message list. The find helper locates fragments nested one level inside the main screen's
 * top-level fragments.
 */
package com.caldeno.mama.activity.community;

import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.Main3Activity;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.bean.PushBean;
import com.caldeno.mama.database.PushDao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The community tab's square with my circles and posts, its circle page and messages. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void theSquareShowsMyCirclesAndPostsThenMessagesOpen() throws Exception {
        backend.seed("app/community/circleHomeResult", "{\"banners\":[],\"questionImage\":\"q.png\","
                + "\"montherTops\":[{\"title\":\"孕期须知\",\"type\":\"url\",\"url\":\"http://example.com\"}]}")
                .seed("app/community/circleHomeList", "[{\"id\":4,\"type\":\"normal\",\"title\":\"早安\"},{\"id\":5,\"type\":\"normal\",\"title\":\"晚安\"}]")
                .seed("app/community/circleHomeBlock", "{\"mys\":[{\"id\":3,\"name\":\"孕期\"}],\"recommends\":[{\"id\":8,\"name\":\"育儿\"}]}");
        // The user id and login state are read from the shared prefs; the push saved below carries
        // the same user id 7, so the message list shows it.
        MyApplication.prefs.edit().putInt("id", 7).putBoolean("isLogin", true).commit();
        Main3Activity main = start(Main3Activity.class, new Intent());
        tap(main, R.id.community_page);
        // Both waits are needed because the block and list requests return asynchronously; without
        // them the assertions would read empty views.
        backend.awaitSent("app/community/circleHomeBlock", 1);
        backend.awaitSent("app/community/circleHomeList", 1);
        CommunityCircleFragment square = find(main, CommunityCircleFragment.class);
        assertEquals("我的圈子", square.circleNameView.getText().toString());
        LinearLayout circles = square.myCircleLayout;
        // Only the single "mys" entry becomes a row here; the recommended circle with id 8 does
        // not.
        assertEquals(1, circles.getChildCount());
        assertEquals("孕期", ((TextView) circles.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(2, PeopleTest.posts(square.recycler));
        // There is one headline view for the single entry in montherTops.
        assertEquals(1, square.headlineFlipper.getChildCount());

        tap(circles.getChildAt(0).findViewById(R.id.ll_view));
        // The circle screen is started through the application, so its intent is read from the
        // application's shadow.
        Intent circle = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(CommunityPostListActivity.class.getName(), circle.getComponent().getClassName());
        // 3 is the id of the "mys" circle seeded above.
        assertEquals(3, circle.getIntExtra("id", 0));

        // a post row (after the list's pull header and the square's header) opens its details
        tap(Finger.row(square.recycler, 2).findViewById(R.id.ll_all));
        // 4 is the id of the first seeded post, which sits at row 2 behind the two headers.
        assertEquals(4, next(main, CommunityPostDetailsActivity.class).getIntExtra("id", 0));

        tap(main, R.id.top_yuesao);
        backend.awaitSent("app/community/getCircleCategory", 1);
        // Switching tabs hides the square rather than removing it, so find still reaches both
        // fragments.
        assertEquals(false, find(main, CommunityCircleCategoryFragment.class).isHidden());
        assertEquals(true, square.isHidden());

        PushBean push = new PushBean();
        push.setUserId("7");
        push.setType("forum2PostDetail");
        push.setIdStr("p1");
        push.setTargetIdStr("4");
        push.setTitle("有人回复了你");
        push.setCreateTime("2024-05-01 08:00:00");
        new PushDao(main).saveOrUpdate(push);
        tap(main, R.id.mLlNotice);
        // next returns the intent that the notice tap started, and start builds the message screen
        // from it so that its list can be read.
        MessageActivity messages = start(MessageActivity.class, next(main, MessageActivity.class));
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.rv_list);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Looks only at the child fragments of each top-level fragment, not at the top level itself or
     * deeper. It returns the first instance of the given type and fails the test with an
     * AssertionError when there is none.
     */
    static <F extends Fragment> F find(Main3Activity main, Class<F> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
