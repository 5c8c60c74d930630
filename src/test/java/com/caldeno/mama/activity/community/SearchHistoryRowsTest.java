package com.caldeno.mama.activity.community;

import static com.caldeno.mama.activity.SeededBackend.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.bean.SearchHisBean;
import com.caldeno.mama.database.SearchHisDao;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** History rows of the community search: the swipe menu's delete drops a word, a tap searches it. */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryRowsTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void deleteDropsTheWordAndTapSearchesTheRowShown() throws Exception {
        backend.seed("app/community/communityPostSerch", "[]");
        SearchHisDao dao = new SearchHisDao(org.robolectric.RuntimeEnvironment.getApplication());
        for (String[] w : new String[][]{{"月嫂", "1500000000001"}, {"奶粉", "1500000000002"}, {"早教", "1500000000003"}}) {
            SearchHisBean bean = new SearchHisBean();
            bean.setKey_word(w[0]);
            bean.setTime(w[1]);
            dao.saveOrUpdate(bean);
        }
        CommunitySearchActivity search = start(CommunitySearchActivity.class, new Intent());
        ListView rows = search.hotWordsFragment.getView().findViewById(R.id.ll_lishi);
        layout(rows);
        assertEquals("早教 奶粉 月嫂", words(rows));

        rows.getChildAt(1).findViewById(R.id.recent_del_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(rows);
        assertEquals("早教 月嫂", words(rows));
        assertEquals(2, dao.listRecent().size());

        rows.getChildAt(1).performClick();
        backend.awaitSent("app/community/communityPostSerch", 1);
        assertEquals("月嫂", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals("keyword=月嫂&pageNum=1&pageSize=10", CircleTest.form(backend, "app/community/communityPostSerch"));
        for (SearchHisBean left : dao.listRecent()) dao.removeExisting(left);   // the DAO is static: leave no rows to other tests
    }

    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private static String words(ListView rows) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            s.append(i > 0 ? " " : "").append(((TextView) rows.getChildAt(i).findViewById(R.id.tv_shouhuoren)).getText());
        }
        return s.toString();
    }
}
