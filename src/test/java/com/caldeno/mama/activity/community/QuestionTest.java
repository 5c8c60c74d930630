/*
 * Drives the community question screens under Robolectric against a backend whose replies each
 * test seeds by request path. It checks the request forms sent, the rows shown, the extras of the
 * next screen's intent and the popups opened. Each test starts an activity and waits with
 * awaitSent until a set number of requests to a path has gone out before it reads any view,
 * because the replies arrive asynchronously. Most tests first store isLogin as true in
 * MyApplication.prefs, so their taps run as a logged-in user. One test also takes the device
 * offline and back through the connectivity broadcast.
 */
package com.caldeno.mama.activity.community;

import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SeededBackend;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The question list filtered by a word, and a question's details with its answers. */
@RunWith(RobolectricTestRunner.class)
public class QuestionTest {

    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh backend whose
     * seeds, sent forms and counts are its own.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void questionsAreFilteredAndAQuestionOpensWithItsAnswers() throws Exception {
        // One seeded question with id 5, so exactly one post row is expected and tapping it must
        // pass id 5 on.
        backend.seed("app/community/questionList", "[{\"id\":5,\"type\":\"question\",\"title\":\"宝宝吐奶怎么办\"}]");
        CommunityQuestionListActivity list = start(CommunityQuestionListActivity.class, new Intent());
        // The first list request is awaited before its form is read. That form is page 1 of size
        // 10, newest first, with no keyword.
        backend.awaitSent("app/community/questionList", 1);
        assertEquals("sortOrder=newest&page=1&pageSize=10", CircleTest.form(backend, "app/community/questionList"));
        assertEquals(1, PeopleTest.posts(list.findViewById(R.id.rcv_more)));
        tap(Finger.row(list.findViewById(R.id.rcv_more), 1).findViewById(R.id.ll_all));   // the row after the list's pull header
        // next returns the intent the list started for the details screen, and the test keeps it
        // so the details can later be opened with that same intent.
        Intent toDetails = next(list, CommunityQuestionDetailsActivity.class);
        assertEquals(5, toDetails.getIntExtra("id", 0));

        // An empty reply to the keyword search makes the list show its no-data view.
        backend.seed("app/community/questionList", "[]");
        Finger.type(list.findViewById(R.id.search_text), "奶粉");
        tap(list, R.id.search);
        // The search is the second request to the same path, and its form puts the keyword between
        // sortOrder and page.
        backend.awaitSent("app/community/questionList", 2);
        assertEquals("sortOrder=newest&keyword=奶粉&page=1&pageSize=10", CircleTest.form(backend, "app/community/questionList"));
        assertEquals(View.VISIBLE, list.list_no_data_lay.getVisibility());
        assertEquals("暂无内容，敬请期待！", list.list_no_data_tv.getText().toString());

        // The detail reply gives the asker's nickname, which the answer screen later receives. The
        // reply list holds two answers.
        backend.seed("app/community/questionDetail", "{\"id\":5,\"type\":\"question\",\"title\":\"宝宝吐奶怎么办\",\"userNickname\":\"小雨\",\"upAmount\":2,\"replyCountAmount\":2,\"scannerAmount\":9,\"upDownAction\":\"up\"}")
                .seed("app/community/questionReplyList", "[{\"id\":11,\"content\":\"竖抱拍嗝\"},{\"id\":12,\"content\":\"少量多次\"}]");
        // commit writes the preference synchronously, so the flag is set before the details screen
        // starts.
        MyApplication.prefs.edit().putBoolean("isLogin", true).commit();
        // Opening with the intent captured from the list tap gives the screen id 5, just as it
        // would get coming from the list.
        CommunityQuestionDetailsActivity details = start(CommunityQuestionDetailsActivity.class, toDetails);
        backend.awaitSent("app/community/questionDetail", 1);
        backend.awaitSent("app/community/questionReplyList", 1);
        // The detail request carries only questionId=5, which comes from the intent's id extra.
        assertEquals("questionId=5", CircleTest.form(backend, "app/community/questionDetail"));
        // the header, then two answers for each page asked for (the stand-in answers every page alike)
        assertEquals(1 + 2 * backend.count("app/community/questionReplyList"),
                ((SuperRecyclerView) details.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        tap(details, R.id.ll_fatie);                               // answer it
        // The answer screen gets type question, the nickname from the detail reply and the
        // question's id.
        Intent answer = next(details, CommunityPostCommentActivity.class);
        assertEquals("question", answer.getStringExtra("type"));
        assertEquals("小雨", answer.getStringExtra("name"));
        assertEquals(5, answer.getIntExtra("id", 0));
    }

    @Test
    public void likeOfAnAlreadyLikedQuestionInARecycledRowSendsNothing() throws Exception {
        // The row first shows question 5, which has no upDownAction, and is then rebound to
        // question 6, which is already liked. This checks that the like state follows the new
        // data.
        MyApplication.prefs.edit().putBoolean("isLogin", true).commit();
        backend.seed("app/community/questionList", "[{\"id\":5,\"type\":\"question\",\"title\":\"宝宝吐奶怎么办\",\"upAmount\":2}]");
        CommunityQuestionListActivity list = start(CommunityQuestionListActivity.class, new Intent());
        backend.awaitSent("app/community/questionList", 1);
        assertEquals(1, PeopleTest.posts(list.findViewById(R.id.rcv_more)));

        // the reloaded list shows a question the user already liked in the same row
        backend.seed("app/community/questionList", "[{\"id\":6,\"type\":\"question\",\"title\":\"奶粉怎么选\",\"upAmount\":3,\"upDownAction\":\"up\"}]");
        // The refresh is called directly, and awaitSent counting 2 confirms that the reload went
        // out.
        list.onRefresh();
        backend.awaitSent("app/community/questionList", 2);
        // Waiting for the new upAmount of 3 in tv_zan proves the row was rebound before the tap.
        SeededBackend.await(() -> "3".equals(SeededBackend.text(Finger.row(list.findViewById(R.id.rcv_more), 1), R.id.tv_zan)));
        tap(Finger.row(list.findViewById(R.id.rcv_more), 1).findViewById(R.id.ll_zan));
        // No request to the like path and a count still at 3 show that the tap on an already-liked
        // question did nothing.
        assertEquals(0, backend.count("app/community/questionpostUpDown"));
        assertEquals("3", SeededBackend.text(Finger.row(list.findViewById(R.id.rcv_more), 1), R.id.tv_zan));
    }

    @Test
    public void anAnswerOpensItsMenuWhileTheQuestionItselfFailedToLoad() throws Exception {
        MyApplication.prefs.edit().putBoolean("isLogin", true).commit();
        // The detail reply is a failure body, written with single quotes, while the reply list
        // succeeds with one answer that has an empty simpleReplyDtos.
        backend.seed("app/community/questionDetail", "{'success':false,'code':500,'message':'服务器繁忙','result':''}")
                .seed("app/community/questionReplyList", "[{\"id\":11,\"content\":\"竖抱拍嗝\",\"simpleReplyDtos\":[]}]");
        CommunityQuestionDetailsActivity details = start(CommunityQuestionDetailsActivity.class, new Intent().putExtra("id", 5));
        backend.awaitSent("app/community/questionDetail", 1);
        backend.awaitSent("app/community/questionReplyList", 1);

        tap(Finger.row(details.findViewById(R.id.recyclerView), 1).findViewById(R.id.ll_pinglun));   // the answer's 回复
        // tv_shoucang in the latest popup reads 回复, so the answer's menu opened even though the
        // question itself never loaded.
        assertEquals("回复", text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_shoucang));
    }

    @Test
    public void anEmptyPageAfterAFullOneEndsTheAnswers() throws Exception {
        StringBuilder page = new StringBuilder();
        // Builds ten answers with ids 20 to 29. The first item opens the array with "[" and each
        // later one is prefixed with ",". The closing "]" is added when the page is seeded.
        for (int i = 0; i < 10; i++) page.append(i == 0 ? "[" : ",").append("{\"id\":").append(20 + i).append(",\"content\":\"回答").append(i).append("\"}");
        // The key with @pageIndex=1 serves the full first page. The plain key gives the empty page
        // that the assertions below expect to end paging.
        backend.seed("app/community/questionDetail", "{\"id\":5,\"type\":\"question\",\"title\":\"宝宝吐奶怎么办\",\"replyCountAmount\":10}")
                .seed("app/community/questionReplyList@pageIndex=1", page.append("]").toString())
                .seed("app/community/questionReplyList", "[]");                     // no page after the first
        CommunityQuestionDetailsActivity details = start(CommunityQuestionDetailsActivity.class, new Intent().putExtra("id", 5));
        backend.awaitSent("app/community/questionReplyList", 2);
        SuperRecyclerView answers = (SuperRecyclerView) details.findViewById(R.id.recyclerView);
        for (int i = 0; i < 4; i++) Finger.swipe(answers, 0, -1);                   // down to the last answer
        // Waiting on the same count of 2 after the swipes checks that no third page was asked for.
        // The 11 items are the header plus ten answers, and the more-progress view is hidden.
        backend.awaitSent("app/community/questionReplyList", 2);
        assertEquals(1 + 10, answers.getAdapter().getItemCount());
        assertEquals(View.GONE, answers.getMoreProgressView().getVisibility());
    }

    @Test
    public void reportReasonsLoadedBeforeShowWhenTheScreenOpensOffline() throws Exception {
        MyApplication.prefs.edit().putBoolean("isLogin", true).putLong("serverTime", 1735689600000L).commit();   // the launch's server time
        // Two report reasons are seeded, so the report list should hold two rows.
        backend.seed("app/community/questionDetail", "{\"id\":5,\"type\":\"question\",\"title\":\"宝宝吐奶怎么办\"}")
                .seed("app/community/questionReplyList", "[{\"id\":11,\"content\":\"竖抱拍嗝\",\"simpleReplyDtos\":[]}]")
                .seed("app/community/reportloadReasons", "[\"广告\",\"不友善\"]");
        start(CommunityQuestionDetailsActivity.class, new Intent().putExtra("id", 5));
        // The first, online, open loads the report reasons once.
        backend.awaitSent("app/community/reportloadReasons", 1);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored. Setting it to null and sending
        // CONNECTIVITY_ACTION makes the app see itself offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);                              // offline
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // A second details screen is opened while offline, and frames(60) lets its pending work
        // and toasts run before they are read.
        CommunityQuestionDetailsActivity details = start(CommunityQuestionDetailsActivity.class, new Intent().putExtra("id", 5));
        Finger.frames(60);
        // A set makes the check pass however often the network message was shown, while any other
        // toast text from either screen would make it fail.
        java.util.Set<String> toasts = new java.util.HashSet<>();
        for (android.widget.Toast shown : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            toasts.add(((android.widget.TextView) shown.getView().findViewById(R.id.TextViewInfo)).getText().toString());
        }
        assertEquals(java.util.Collections.singleton("您的网络可能出了点小问题，请检查网络或稍后再试"), toasts);   // never a class name
        shadowOf(connectivity).setActiveNetworkInfo(network);                           // online again
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        tap(details, R.id.tv_titlequanbu);                                             // the answers loaded again
        backend.awaitSent("app/community/questionReplyList", 2);
        // Opening the answer's menu and then tapping report brings up the popup with the reasons
        // list.
        tap(Finger.row(details.findViewById(R.id.recyclerView), 1).findViewById(R.id.ll_pinglun));
        tap(details, R.id.tv_jubao);
        ListView reasons = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_select);
        assertEquals(2, reasons.getAdapter().getCount());
        // The reasons request count is still 1 across both screens, so the reasons reached the
        // list without being asked for again.
        assertEquals(1, backend.count("app/community/reportloadReasons"));
    }

    @Test
    public void anAnswerWithoutRepliesIsRepliedTo() throws Exception {
        MyApplication.prefs.edit().putBoolean("isLogin", true).commit();
        // The answer has replyAmount 0, so its reply list starts empty. A reply to it is seeded
        // for the send.
        backend.seed("app/community/questionDetail", "{\"id\":5,\"type\":\"question\",\"title\":\"宝宝吐奶怎么办\"}")
                .seed("app/community/questionReplyList", "[{\"id\":11,\"content\":\"竖抱拍嗝\",\"replyAmount\":0}]")   // no replies to it yet
                .seed("app/community/questionReplyReplySecond", "{\"id\":31,\"userNickname\":\"小雨\",\"msg\":\"谢谢\",\"score\":0}");
        CommunityQuestionDetailsActivity details = start(CommunityQuestionDetailsActivity.class, new Intent().putExtra("id", 5));
        backend.awaitSent("app/community/questionReplyList", 1);

        tap(Finger.row(details.findViewById(R.id.recyclerView), 1).findViewById(R.id.ll_pinglun));
        tap(details, R.id.tv_shoucang);                                                 // 回复
        Finger.type(details.findViewById(R.id.et_desr), "谢谢");
        tap(details, R.id.tv_send);
        // The reply form names the answer's id, 11, and the text typed into et_desr.
        assertEquals("replyId=11&content=谢谢", backend.sent("app/community/questionReplyReplySecond", 1));
        LinearLayout replies = Finger.row(details.findViewById(R.id.recyclerView), 1).findViewById(R.id.ll_pinglunlist);
        // One child in ll_pinglunlist shows that the sent reply was added under the answer right
        // away.
        assertEquals(1, replies.getChildCount());
    }
}
