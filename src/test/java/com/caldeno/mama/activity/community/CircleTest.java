/*
 * Covers the my-circles screen. It loads the user's circles and the recommended ones, sends a
 * logged-out user to login when they try to follow, and after login posts the follow and moves the
 * circle from the recommended list into the user's list. The form helper trims the signature
 * fields so bodies can be compared exactly, and login state is switched by writing isLogin into
 * the shared prefs between taps.
 */
package com.caldeno.mama.activity.community;

import static com.caldeno.mama.Finger.row;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.account.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My circles with recommendations; following one moves it into my list. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    /** The form the screen sent to path, without the signature fields the client adds to each request. */
    static String form(SeededBackend backend, String path) throws Exception {
        String sent = backend.lastSent(path);
        // Everything from the first &timestamp= onward is cut.
        return sent.contains("&timestamp=") ? sent.substring(0, sent.indexOf("&timestamp=")) : sent;
    }

    @Test
    public void followingARecommendedCircleMovesItIntoMyCircles() throws Exception {
        backend.seed("app/community/myBlocksList", "[{\"id\":1,\"name\":\"孕期\",\"attention\":true}]")
                .seed("app/community/unchooseBlocks", "[{\"id\":2,\"name\":\"育儿\",\"introduce\":\"宝宝\"}]")
                .seed("app/community/postCircleAttentionDo", "\"attention\"");
        // User id 7 is stored with isLogin false, so the lists load for that user while following
        // is treated as logged out.
        MyApplication.prefs.edit().putInt("id", 7).putBoolean("isLogin", false).commit();
        CommunityMyCircleActivity screen = start(CommunityMyCircleActivity.class,
                new Intent().putExtra("type", "my"));
        // Waits until both list requests have gone out before the adapters are checked.
        backend.awaitSent("app/community/unchooseBlocks", 1);
        backend.awaitSent("app/community/myBlocksList", 1);
        // The my-circles request carries only the stored user id.
        assertEquals("userId=7", form(backend, "app/community/myBlocksList"));
        ListView mine = (ListView) screen.findViewById(R.id.mlv_guanzhu);
        ListView recommended = (ListView) screen.findViewById(R.id.mlv_tuijian);
        assertEquals(1, mine.getAdapter().getCount());
        assertEquals("育儿", ((TextView) row(recommended, 0).findViewById(R.id.mTxtUseeCircleTitle)).getText().toString());

        // Logged out, following sends the user to login and nothing to the server.
        tap(row(recommended, 0).findViewById(R.id.mLlUserCircleListAdd));
        // Waits until some screen has been started before checking that it is login.
        SeededBackend.await(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        next(screen, LoginActivity.class);
        // Nothing is posted while logged out.
        assertEquals(0, backend.count("app/community/postCircleAttentionDo"));

        // Only the prefs flag changes; the same row is tapped again on the same screen.
        MyApplication.prefs.edit().putBoolean("isLogin", true).commit();
        tap(row(recommended, 0).findViewById(R.id.mLlUserCircleListAdd));
        backend.awaitSent("app/community/postCircleAttentionDo", 1);
        // The follow names the recommended circle's id 2 as blockId.
        assertEquals("blockId=2", form(backend, "app/community/postCircleAttentionDo"));
        assertEquals("关注成功！", toast());
        // After following, the user's list grows from one row to two and the recommended list is
        // left empty.
        assertEquals(2, mine.getAdapter().getCount());
        assertEquals(0, recommended.getAdapter().getCount());

        // Tapping a row opens that circle's post list.
        tap(row(mine, 1));
        Intent open = org.robolectric.Shadows.shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(CommunityPostListActivity.class.getName(), open.getComponent().getClassName());
        // Row 1 is the circle just followed, so its id 2 reaches the post list.
        assertEquals(2, open.getIntExtra("id", -1));
    }
}
