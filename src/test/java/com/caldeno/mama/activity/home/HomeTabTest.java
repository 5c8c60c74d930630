/*
 * Starts the main screen and checks that the home tab builds its sections from the seeded home
 * reply and the gold nurse list, and that a pull from the top reloads the posts. Waits poll the
 * layout and the list adapter until the asynchronous replies have been applied. Post rows are
 * counted without the list's header and footer views, so the counts compare directly with how many
 * posts were seeded.
 */
package com.caldeno.mama.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.Main3Activity;
import com.caldeno.mama.activity.college.PregnantMotherClassroomActivity;
import com.caldeno.mama.widget.XListView;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends HomeTestBase {

    /**
     * Each %d fills one argument in turn, so String.format(POST, 2, 2) gives id 2 and title 帖子2.
     */
    private static final String POST = "{\"id\":%d,\"title\":\"帖子%d\",\"content\":\"内容\",\"nickName\":\"妈妈\",\"createTime\":\"2025-01-01 10:00:00\"}";

    /** The home tab shows the sections the server sends, hides the empty ones and refreshes its posts. */
    @Test
    public void homeSectionsAndPullToRefresh() throws Exception {
        // The banner and one tool are filled in; the empty class list should hide its section.
        seed("app/home/indexToIndex7", "{\"banners\":[{\"id\":1,\"title\":\"春季\",\"logo\":\"b.png\"}],"
                + "\"index_children_arts\":[{\"name\":\"待产包\",\"image\":\"t.png\"}],"
                + "\"index_monther_classes\":[]}");
        // An empty gold nurse list is expected to hide the gold nurse section.
        seed("app/home/getGoldYS", "[]");
        seed("app/home/indexToIndex7Posts", "[" + String.format(POST, 1, 1) + "]");

        // setup takes the activity through create, start and resume, so its requests go out before
        // the await.
        Main3Activity main = Robolectric.buildActivity(Main3Activity.class).setup().get();
        final XListView list = main.findViewById(R.id.xlvAll);
        final LinearLayout tools = main.findViewById(R.id.llGongju);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both the tools row and at least one post row past the headers must be there
                // before the layout is checked.
                return tools.getChildCount() > 0 && list.getAdapter().getCount() > list.getHeaderViewsCount();
            }
        });
        assertEquals(View.VISIBLE, main.findViewById(R.id.looviewpager).getVisibility());
        assertEquals(2, tools.getChildCount()); // one tool and "添加工具"
        assertEquals(View.GONE, main.findViewById(R.id.home3Pregnantmother).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.home4GoldNurse).getVisibility());
        assertEquals(1, postCount(list));

        // The posts reply is replaced before the pull, so the refresh gets two different posts.
        seed("app/home/indexToIndex7Posts", "[" + String.format(POST, 2, 2) + "," + String.format(POST, 3, 3) + "]");
        // Counting before the pull lets the last assertion show that the refresh made a new
        // request.
        final int before = count("app/home/indexToIndex7Posts");
        pullDown(list);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return postCount(list) == 2;
            }
        });
        // Two posts, not three, show that page 1 replaced the list instead of appending to it.
        assertEquals(2, postCount(list)); // page 1 replaces the list, not appends
        assertTrue(sent("app/home/indexToIndex7Posts").contains("pageNumber=1"));
        assertTrue(count("app/home/indexToIndex7Posts") > before);
    }

    /** The classroom tile among the home icons opens the classroom. */
    @Test
    public void classroomTileOpensTheClassroom() throws Exception {
        seed("app/home/indexToIndex7", "{\"index_monther_classes\":[]}");
        Main3Activity main = Robolectric.buildActivity(Main3Activity.class).setup().get();
        // await returns the view once it exists, so the tap does not race the layout.
        await(() -> main.findViewById(R.id.llPregnantMother));
        tap(main, R.id.llPregnantMother);
        assertEquals(PregnantMotherClassroomActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /** A finger drags the list down from its top and lets go, as a user pulls to refresh. */
    private static void pullDown(View list) {
        Rect shown = Finger.onScreen(list);
        // The finger starts 20 pixels below the list's top edge and moves 300 pixels down before
        // it lifts.
        Finger.drag(list, shown.exactCenterX(), shown.top + 20, shown.exactCenterX(), shown.top + 320);
    }

    private static int postCount(XListView list) {
        // The adapter count includes the list's header and footer views; with one header, one post
        // and one footer, 3 - 1 - 1 gives 1.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
