/*
 * Drives the community search screen against answers seeded per request path. An empty search
 * action is refused with a toast and sends no request. A typed word sends a paged search, and its
 * two seeded results fill the result fragment and move the pager to page 1. The word then lands at
 * the top of the stored search history. Deleting the text through the input connection brings the
 * pager back to page 0.
 */
package com.caldeno.mama.activity.community;

import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.database.SearchHisDao;
import com.caldeno.mama.view.NoScrollViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search the community; the word is kept in the history. */
@RunWith(RobolectricTestRunner.class)
public class CommunitySearchTest {

    /**
     * The rule answers each request path with the body given to seed and counts what each path was
     * sent; the assertions read those counts and bodies.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void aSearchShowsMatchingPostsAndIsRemembered() throws Exception {
        backend.seed("app/community/communityPostSerch",
                "[{\"id\":4,\"type\":\"post\",\"title\":\"月嫂经验\"},{\"id\":5,\"type\":\"question\",\"title\":\"找月嫂\"}]");
        CommunitySearchActivity search = start(CommunitySearchActivity.class, new Intent());
        EditText input = (EditText) search.findViewById(R.id.et_search);
        NoScrollViewPager pages = (NoScrollViewPager) search.findViewById(R.id.container);

        Finger.action(input);                                       // nothing typed
        assertEquals("请输入您要搜索的内容", toast());
        // A count of zero shows that the empty-keyword check runs before any request is built.
        assertEquals(0, backend.count("app/community/communityPostSerch"));

        Finger.type(input, "月嫂");
        Finger.action(input);
        backend.awaitSent("app/community/communityPostSerch", 1);
        assertEquals("keyword=月嫂&pageNum=1&pageSize=10", CircleTest.form(backend, "app/community/communityPostSerch"));
        // Page 1 of the pager holds the results, and page 0 is where the pager returns once the
        // text is cleared below.
        assertEquals(1, pages.getCurrentItem());
        assertEquals(2, PeopleTest.posts(search.resultFragment.getView().findViewById(R.id.recycler_loadmore)));
        assertEquals("月嫂", new SearchHisDao(search).listRecent().get(0).getKey_word());

        // Deleting 2 characters before the cursor through the input connection removes both
        // characters of the word the way a keyboard would. Idling the main looper afterwards lets
        // the resulting page switch run before the check.
        input.onCreateInputConnection(new EditorInfo()).deleteSurroundingText(2, 0);   // the keyboard's delete
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pages.getCurrentItem());
    }
}
