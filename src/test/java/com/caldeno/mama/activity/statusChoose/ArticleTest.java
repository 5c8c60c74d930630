/*
 * Exercises the article screens against seeded responses. One test covers the detail page with its
 * first comment page and the comment box that a shrinking content area opens. Sending a comment
 * inserts it at the top, and collecting sends the collect request. Another test covers paging by
 * scrolling to the bottom, a third the reply screen where a new reply appears under the header,
 * and the last the empty collected list. comments builds numbered comment lists so page sizes and
 * positions can be checked by number.
 */
package com.caldeno.mama.activity.statusChoose;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.bean.CommentArticle;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Read an article with its comments and replies, comment, collect; the collected list. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * The shared article fixture is an html article with a subject name and not yet collected,
     * which makes the collect tap a first collection.
     */
    private static final String DETAIL = "{\"title\":\"辅食添加\",\"value\":\"<p>正文</p>\",\"valueType\":\"html\","
            + "\"detailsType\":\"article\",\"subjectId\":3,\"subjectName\":\"育儿\",\"eUserCollection\":false}";

    /**
     * Builds a list of comments numbered from..to inclusive; for example, comments(11, 13) yields
     * ids 11, 12 and 13 whose messages end in those numbers. A comma precedes every entry after
     * the first, and from greater than to yields an empty list.
     */
    private static String comments(int from, int to) {
        StringBuilder list = new StringBuilder();
        for (int i = from; i <= to; i++) {
            list.append(i > from ? "," : "").append("{\"id\":").append(i).append(",\"userId\":99,\"msg\":\"评论")
                    .append(i).append("\",\"userNickname\":\"小美\"}");
        }
        return "{\"list\":[" + list + "]}";
    }

    /**
     * Reads the adapter's item, not the rendered view, so it checks the data order independent of
     * row layout.
     */
    private static String row(ListView list, int position) {
        CommentArticle comment = (CommentArticle) list.getAdapter().getItem(position);
        return comment.getMsg();
    }

    /** The soft keyboard showing or hiding: the window's content loses or regains its lower part. */
    private static void keyboard(android.app.Activity screen, boolean shown) {
        // A bottom padding of 200 shrinks the content area the way a shown keyboard does;
        // Finger.idle lets the layout pass and its listeners run before the caller checks
        // visibility.
        screen.findViewById(android.R.id.content).setPadding(0, 0, 0, shown ? 200 : 0);
        Finger.idle();
    }

    @Test
    public void readerCommentsAndCollectsTheArticle() throws Exception {
        backend.seed("app/system/getArtcleDetail", DETAIL)
                .seed("app/status/getArticleComment", comments(1, 1))
                .seed("app/status/commentFirst", "42");
        // The id extra becomes the article id in the detail, comment and collect requests checked
        // below.
        final ArticleDetailActivity article = start(ArticleDetailActivity.class, new Intent().putExtra("id", 7));
        final ListView list = (ListView) article.findViewById(R.id.mLvCommentList);
        // Comments load asynchronously after the detail request, so the test waits for the one
        // seeded comment.
        await(() -> list.getAdapter().getCount() == 1);
        // The detail request identifies the article as sourceId, unlike the articleId used by the
        // comment requests.
        assertEquals("sourceId=7", backend.lastSent("app/system/getArtcleDetail"));
        assertEquals("辅食添加", text(article, R.id.mTxtDetailTitle));
        assertEquals("育儿", text(article, R.id.mTxtMainTitle));
        assertEquals("评论1", row(list, 0));

        // The comment box opens when the window's height changes, as when the keyboard shows.
        assertEquals(View.GONE, article.findViewById(R.id.mRlInput).getVisibility());
        keyboard(article, true);
        assertEquals(View.VISIBLE, article.findViewById(R.id.mRlInput).getVisibility());
        tap(article, R.id.mTxtSend);                            // nothing typed yet
        assertEquals("请输入回复内容", toast());
        Finger.type(article.findViewById(R.id.mEtCommentInput), "很有用");
        tap(article, R.id.mTxtSend);
        backend.awaitSent("app/status/commentFirst", 1);
        // The comment text is sent under the parameter name toString, as the app builds it.
        assertEquals("articleId=7&toString=很有用", backend.lastSent("app/status/commentFirst"));
        assertEquals(2, list.getAdapter().getCount());
        // The sent comment is inserted at position 0, ahead of the loaded one, so the count rises
        // from 1 to 2.
        assertEquals("很有用", row(list, 0));
        // Reading the rendered row too shows the adapter was notified, not just its list changed.
        assertEquals("很有用", ((TextView) Finger.row(list, 0).findViewById(R.id.mTxtCommentContent)).getText().toString());
        keyboard(article, false);                               // sending hid the keyboard
        assertEquals(View.GONE, article.findViewById(R.id.mRlInput).getVisibility());

        tap(article, R.id.mIvCollect);
        backend.awaitSent("app/status/collectNews", 1);
        // The collect request names the article and the collection status; the toast confirms the
        // seeded reply was accepted.
        assertEquals("articleId=7&status=collection", backend.lastSent("app/status/collectNews"));
        assertEquals("收藏成功", toast());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageOnce() throws Exception {
        // Ten comments fill the first page exactly, which the pageSize of 10 in the next request
        // matches, so the list expects more.
        backend.seed("app/system/getArtcleDetail", DETAIL).seed("app/status/getArticleComment", comments(1, 10));
        ArticleDetailActivity article = start(ArticleDetailActivity.class, new Intent().putExtra("id", 7));
        final ListView list = (ListView) article.findViewById(R.id.mLvCommentList);
        await(() -> list.getAdapter().getCount() == 10);
        // The second page is seeded before the scroll so the request it triggers gets comments 11
        // to 13.
        backend.seed("app/status/getArticleComment", comments(11, 13));
        android.widget.ScrollView scroll = (android.widget.ScrollView) article.findViewById(R.id.mSvArticleDetail);
        // Scrolling by the full height of the scroll view's child reaches its bottom, which is
        // what triggers the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        backend.awaitSent("app/status/getArticleComment", 2);
        assertEquals("articleId=7&pageSize=10&page=2", backend.lastSent("app/status/getArticleComment"));
        // The three new comments are appended after the ten, so position 12 holds the thirteenth.
        assertEquals(13, list.getAdapter().getCount());
        assertEquals("评论13", row(list, 12));
    }

    @Test
    public void replyToACommentShowsUnderItAndIsSent() throws Exception {
        // The reply screen receives a comment with one nested reply; its list then shows the
        // comment as a header row plus that reply.
        backend.seed("app/status/getArticleErComment", "{\"comment\":{\"id\":5,\"msg\":\"宝宝几个月加辅食？\",\"userNickname\":\"小美\","
                + "\"replyAmount\":1,\"simpleCommentsDtos\":[{\"id\":6,\"userId\":99,\"msg\":\"六个月\",\"userNickname\":\"阿花\"}]}}")
                .seed("app/status/commentSecfond", "43");
        ArticleComReplyActivity replies = start(ArticleComReplyActivity.class, new Intent().putExtra("id", 5));
        final ListView list = (ListView) replies.findViewById(R.id.mRvReply);
        // The adapter stays null until the reply data arrives, so the wait checks for it before
        // counting.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);   // header + one reply
        assertEquals("1条回复", text(replies, R.id.mTxtTitleRetryNum));
        assertEquals("六个月", ((CommentArticle) list.getAdapter().getItem(1)).getMsg());

        // Here the bottom bar opens the input directly, with no keyboard simulation needed.
        tap(replies, R.id.mRlBottomComment);
        assertEquals(View.VISIBLE, replies.findViewById(R.id.mRlInput).getVisibility());
        Finger.type(replies.findViewById(R.id.mEtCommentInput), "谢谢");
        tap(replies, R.id.mTxtSend);
        backend.awaitSent("app/status/commentSecfond", 1);
        // The reply targets the comment whose id came in the extra.
        assertEquals("replyToId=5&content=谢谢", backend.lastSent("app/status/commentSecfond"));
        assertEquals(3, list.getAdapter().getCount());
        // The new reply goes in at position 1, right after the header row and before the older
        // reply.
        assertEquals("谢谢", ((CommentArticle) list.getAdapter().getItem(1)).getMsg());
        assertEquals(View.GONE, replies.findViewById(R.id.mRlInput).getVisibility());
    }

    @Test
    public void collectedNewsWithNothingCollectedShowsTheEmptyView() throws Exception {
        backend.seed("app/status/newsCollection", "{\"success\":false,\"code\":400,\"message\":\"还没有收藏资讯\",\"result\":\"\"}");
        final HistoryNewsActivity history = start(HistoryNewsActivity.class, new Intent());
        backend.awaitSent("app/status/newsCollection", 1);
        // The failed load shows the placeholder with the app's own empty text rather than the
        // server's message.
        assertEquals(View.VISIBLE, history.findViewById(R.id.mPhNews).getVisibility());
        assertEquals("还没有收藏哦~", ((TextView) history.findViewById(R.id.list_no_data_tv)).getText().toString());
    }
}
