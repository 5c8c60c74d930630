/*
 * Seeds three history words with rising times, opens the search screen and reads its history list
 * newest first. Swiping the middle row open and tapping its delete removes that word from both the
 * list and the DAO. Tapping a row then fills the search box with that word and sends it. The words
 * left over are removed at the end.
 */
package com.caldeno.mama.activity.community;

import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.bean.SearchHisBean;
import com.caldeno.mama.database.SearchHisDao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** History rows of the community search: a row swiped open shows its delete, which drops the word; a tap searches it. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryRowsTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void deleteDropsTheWordAndTapSearchesTheRowShown() throws Exception {
        backend.seed("app/community/communityPostSerch", "[]");
        SearchHisDao dao = new SearchHisDao(org.robolectric.RuntimeEnvironment.getApplication());
        // The times rise, so newest first gives 早教, then 奶粉, then 月嫂.
        for (String[] w : new String[][]{{"月嫂", "1500000000001"}, {"奶粉", "1500000000002"}, {"早教", "1500000000003"}}) {
            SearchHisBean bean = new SearchHisBean();
            bean.setKey_word(w[0]);
            bean.setTime(w[1]);
            dao.saveOrUpdate(bean);
        }
        CommunitySearchActivity search = start(CommunitySearchActivity.class, new Intent());
        ListView rows = search.hotWordsFragment.getView().findViewById(R.id.ll_lishi);
        assertEquals("早教 奶粉 月嫂", words(rows));

        // Row 1 is 奶粉, the middle word.
        Finger.swipe(Finger.row(rows, 1), true);                     // the row slides open on its delete
        tap(Finger.row(rows, 1).findViewById(R.id.recent_del_btn));
        assertEquals("早教 月嫂", words(rows));
        // The DAO keeps the other two words, so the delete reached storage as well as the list.
        assertEquals(2, dao.listRecent().size());

        // After the delete, row 1 shows 月嫂, so the search must use the word now shown there.
        tap(Finger.row(rows, 1));
        backend.awaitSent("app/community/communityPostSerch", 1);
        assertEquals("月嫂", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals("keyword=月嫂&pageNum=1&pageSize=10", CircleTest.form(backend, "app/community/communityPostSerch"));
        for (SearchHisBean left : dao.listRecent()) dao.removeExisting(left);   // the DAO is static: leave no rows to other tests
    }

    /**
     * Joins each row's text with single spaces in adapter order, reading the rows through
     * Finger.row so the result matches what is bound on screen.
     */
    private static String words(ListView rows) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            s.append(i > 0 ? " " : "").append(((TextView) Finger.row(rows, i).findViewById(R.id.tv_shouhuoren)).getText());
        }
        return s.toString();
    }
}
