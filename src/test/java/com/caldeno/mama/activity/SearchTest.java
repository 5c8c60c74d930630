/*
 * End-to-end tests of the search screens against the seeded backend. Each test seeds the JSON
 * replies first, starts a screen with the intent its callers would use, and drives it with Finger
 * taps and typing. Between steps it waits until the matching request has been recorded and its
 * reply handled. Assertions read the exact form the app sent, what the views show, and the intents
 * the screens started. The chain runs from hot words through grouped results to the "more" page,
 * plus a vote inside a result and a repeated search.
 */
package com.caldeno.mama.activity;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.database.SearchHisDao;
import com.caldeno.mama.view.NoScrollViewPager;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search the whole app from its hot words, see the grouped results and open "more". */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * Builds one result group holding a single info entry. For example, group("服务", "nurseJob",
     * 12) gives count 12, which later shows as "约12条" and travels on as the "number" extra.
     */
    private static String group(String name, String type, int count) {
        return "{\"name\":\"" + name + "\",\"type\":\"" + type + "\",\"count\":" + count + ",\"infos\":[{\"id\":1}]}";
    }

    @Test
    public void hotWordSearchShowsGroupsKeepsHistoryAndOpensMore() throws Exception {
        // The second group has count 0 and no infos, so it is there to be filtered out of the
        // list.
        backend.seed("app/system/hotSearch", "[{\"id\":1,\"name\":\"月嫂\"},{\"id\":2,\"name\":\"催乳\"}]")
                .seed("app/system/search", "[" + group("服务", "nurseJob", 12) + ",{\"name\":\"空组\",\"type\":\"goods\",\"count\":0,\"infos\":[]}]");
        final SearchActivity search = start(SearchActivity.class, new Intent());
        final ViewGroup hot = (ViewGroup) search.findViewById(R.id.mFlowTagHot);
        // Hot words arrive asynchronously; two tag views, one per seeded word, show the reply was
        // handled.
        await(() -> hot.getChildCount() == 2);

        // Searching with nothing typed only asks for a word.
        EditText input = (EditText) search.findViewById(R.id.et_search);
        Finger.tap(input);
        Finger.action(input);
        assertEquals("请输入您要搜索的内容", toast());
        // A count of zero shows the empty query never reached the backend.
        assertEquals(0, backend.count("app/system/search"));

        Finger.tap(Finger.findText("月嫂"));
        backend.awaitSent("app/system/search", 1);
        Finger.frames(60); // the pager slides to the results
        // lastSent cuts the form at "&timestamp=", and the comparison is exact, so the order
        // city-then-word matters.
        assertEquals("city=杭州市&word=月嫂", backend.lastSent("app/system/search"));
        assertEquals("月嫂", input.getText().toString());
        // Page 1 of the pager is the results page; page 0 holds hot words and history.
        assertEquals(1, ((NoScrollViewPager) search.findViewById(R.id.container)).getCurrentItem());
        RecyclerView groups = (RecyclerView) search.findViewById(R.id.list);
        assertEquals(1, groups.getAdapter().getItemCount());      // the empty group is left out
        View row = Finger.row(groups, 0);
        assertEquals("服务", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("约12条", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        // The tapped word is read straight from the history database as its newest entry.
        assertEquals("月嫂", new SearchHisDao(search).listRecent().get(0).getKey_word());

        Finger.tap(row.findViewById(R.id.ll_more));
        Intent more = next(search, SearchResultMoreActivity.class);
        assertEquals("nurseJob", more.getStringExtra("type"));
        assertEquals("月嫂", more.getStringExtra("name"));
        assertEquals(12, more.getIntExtra("number", 0));

        // The "more" page lists the group's results under its header; a nurse opens only after login.
        backend.seed("app/system/searchResultList", "[{\"id\":5,\"name\":\"王阿姨\",\"nurseId\":5,\"job\":\"YS\"},{\"id\":6,\"name\":\"李阿姨\"}]");
        search.finish();
        // The more page gets the very intent the search screen built, so type, name and number
        // come through unchanged.
        SearchResultMoreActivity morePage = start(SearchResultMoreActivity.class, more);
        backend.awaitSent("app/system/searchResultList", 1);
        // The first request asks for page 1 with 10 rows, filtered by the search word and the
        // group's type.
        assertEquals("city=杭州市&searchName=月嫂&searchType=nurseJob&pageNo=1&pageSize=10", backend.lastSent("app/system/searchResultList"));
        assertEquals("护理师列表", ((TextView) Finger.find(R.id.tv_inname)).getText().toString());
        // The header shows the number extra (12), not the two seeded rows.
        assertEquals("共12条", ((TextView) Finger.find(R.id.tv_count)).getText().toString());
        // The second row carries no nurseId or job, and nothing in this test logs in, so the tap
        // must lead to the login screen.
        Finger.tap(Finger.findText("李阿姨"));
        next(morePage, com.caldeno.mama.activity.account.LoginActivity.class);
    }

    @Test
    public void aVoteInTheSecondGroupShowsItsNewShares() throws Exception {
        String vote = "{\"id\":9,\"type\":\"vote\",\"title\":\"喂养方式\",\"content\":\"选哪个\",\"voteProject\":"
                + "[{\"id\":1,\"name\":\"母乳\",\"voteAmount\":1},{\"id\":2,\"name\":\"奶粉\",\"voteAmount\":1}]}";
        // The vote post sits in the second group. The postVote reply raises the second option from
        // 1 to 2 votes, so the new shares differ from the first ones.
        backend.seed("app/system/search", "[" + group("商品", "goods", 1) + ",{\"name\":\"帖子\",\"type\":\"forum2post\",\"count\":1,\"infos\":[" + vote + "]}]")
                .seed("app/community/postVote", "[{\"id\":1,\"name\":\"母乳\",\"voteAmount\":1},{\"id\":2,\"name\":\"奶粉\",\"voteAmount\":2}]");
        SearchActivity search = start(SearchActivity.class, new Intent());
        EditText input = (EditText) search.findViewById(R.id.et_search);
        Finger.type(input, "喂养");
        Finger.action(input);
        backend.awaitSent("app/system/search", 1);
        Finger.frames(60);
        Finger.tap(Finger.findText("奶粉"));
        // Tapping the option with id 2 sends its id. sent waits for the first postVote request to
        // be answered before reading its form.
        assertEquals("chooseProjectId=2", backend.sent("app/community/postVote", 1));
        await(() -> Finger.findText("67%") != null); // 奶粉's share, 2 of 3 votes
    }

    @Test
    public void aNewSearchReplacesThePreviousResults() throws Exception {
        backend.seed("app/system/search", "[" + group("服务", "nurseJob", 3) + "," + group("商品", "goods", 4) + "]");
        SearchActivity search = start(SearchActivity.class, new Intent());
        EditText input = (EditText) search.findViewById(R.id.et_search);
        Finger.type(input, "月嫂");
        Finger.action(input);
        backend.awaitSent("app/system/search", 1);
        // The backend is re-seeded before the second search. The single-group reply can only give
        // one row if the adapter replaces the old two groups; appending would give three.
        backend.seed("app/system/search", "[" + group("商品", "goods", 5) + "]");
        Finger.type(input, "奶瓶");
        Finger.action(input);
        backend.awaitSent("app/system/search", 2);
        assertEquals("city=杭州市&word=奶瓶", backend.lastSent("app/system/search"));
        RecyclerView groups = (RecyclerView) search.findViewById(R.id.list);
        assertEquals(1, groups.getAdapter().getItemCount());
    }

    @Test
    public void aSingleConsultingResultIsListedOnTheFullList() throws Exception {
        // The list screen is started directly with a consulting type; its header title is chosen
        // from that type.
        backend.seed("app/system/searchResultList", "[{\"id\":3,\"sourceId\":3,\"templateType\":\"article\",\"title\":\"辅食添加的顺序\"}]");
        start(SearchResultListActivity.class, new Intent().putExtra("type", "consulting")
                .putExtra("name", "辅食").putExtra("number", 1));
        backend.awaitSent("app/system/searchResultList", 1);
        assertEquals("推荐列表", ((TextView) Finger.find(R.id.tv_inname)).getText().toString());
        // The row appears only after the reply is handled on the main looper, so the test polls
        // for it.
        await(() -> Finger.findText("辅食添加的顺序") != null);
    }
}
