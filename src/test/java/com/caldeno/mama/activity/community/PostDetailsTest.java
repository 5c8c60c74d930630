/*
 * Exercises the post details screen with a vote-type post built from the POST template, whose
 * reply count each test fills in. open logs in as user 7, starts the screen for post 5 and waits
 * for the details and reply loads. frame then lets the list rebind. The tests cover liking,
 * voting, collecting and deleting one's own reply. They also cover posting a reply with a picture
 * through the comment screen, with uploads routed to the seeded backend. The last test taps like
 * on a reply already liked and expects nothing to be sent.
 */
package com.caldeno.mama.activity.community;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.picture.EditorResult;
import com.caldeno.mama.picture.ui.editor.EditorActivity;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A post's details, opened from the post list: like, vote, collect, reply with a picture, delete one's own reply. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * %d is the reply count, which String.format fills per test: 1 where a reply is seeded, 0
     * where the reply list is empty.
     */
    private static final String POST = "{\"id\":5,\"type\":\"vote\",\"title\":\"顺产还是剖腹产\",\"userId\":9,\"userNickname\":\"小雨\","
            + "\"upAmount\":3,\"replyCountAmount\":%d,\"voteProject\":[{\"id\":31,\"name\":\"顺产\"},{\"id\":32,\"name\":\"剖腹产\"}]}";

    /** Logged in as user 7, the details screen opened as the post list opens it, its loads answered. */
    private CommunityPostDetailsActivity open() throws Exception {
        MyApplication.prefs.edit().putInt("id", 7).putBoolean("isLogin", true).commit();
        CommunityPostDetailsActivity details = start(CommunityPostDetailsActivity.class, new Intent().putExtra("id", 5));
        backend.awaitSent("app/community/circleblockDetails", 1);
        backend.awaitSent("app/community/postReplyList", 1);
        // The details request carries post id 5 from the intent extra.
        assertEquals("postId=5", backend.lastSent("app/community/circleblockDetails"));
        // the list asks for the next page as soon as it shows (the stand-in answers every page alike)
        assertTrue(backend.lastSent("app/community/postReplyList").startsWith("postId=5&pageNum="));
        frame();
        assertEquals("小雨", text(details, R.id.tv_topname));
        return details;
    }

    private static void frame() {
        // Runs everything posted to the main looper within 20 ms of virtual time, so short delayed
        // posts run as well as those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the list rebinds on the next frame
    }

    @Test
    public void aPostIsLikedVotedAndCollectedAndMyReplyDeleted() throws Exception {
        backend.seed("app/community/circleblockDetails", String.format(POST, 1))
                .seed("app/community/postReplyList", "[{\"id\":11,\"msg\":\"我选顺产\",\"userId\":7,\"userNickname\":\"我\"}]")
                .seed("app/system/postUpDown", "2")
                .seed("app/community/postVote", "[{\"id\":31,\"name\":\"顺产\",\"percentum\":67},{\"id\":32,\"name\":\"剖腹产\",\"percentum\":33}]")
                .seed("app/community/communityPostCollect", "\"collection\"")
                .seed("app/community/communityReplyUserDel", "\"ok\"");
        CommunityPostDetailsActivity details = open();

        tap(details, R.id.ll_topzan);
        // The like sends the up action for post 5.
        assertEquals("actionLabel=up&thisPostId=5", backend.sent("app/system/postUpDown", 1));
        assertEquals("点赞成功，积分+2", toast());
        // The 3 seeded likes plus this one show as 4.
        assertEquals("4", text(details, R.id.tv_topzan));

        LinearLayout options = details.findViewById(R.id.ll_toptoupiao);
        // Tapping the first option's progress bar votes for option id 31.
        tap(options.getChildAt(0).findViewById(R.id.tv_progress));
        assertEquals("chooseProjectId=31", backend.sent("app/community/postVote", 1));
        // A frame is needed before reading the percentage, because the option rows rebind after
        // the vote answer arrives.
        frame();
        // 67 comes from the seeded vote answer for option 31.
        assertEquals("67%", text(options.getChildAt(0), R.id.tv_progressnumber));

        tap(details, R.id.iv_share);                                // the post's menu: collect
        // The menu is a PopupWindow, reached through the application shadow's latest popup.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("收藏", text(menu.getContentView(), R.id.tv_shoucang));
        tap(menu.getContentView().findViewById(R.id.tv_shoucang));
        assertEquals("postId=5", backend.sent("app/community/communityPostCollect", 1));
        assertEquals("收藏成功", toast());
        // Reopening the menu shows the un-collect label, which proves the collected state was kept
        // after the "collection" answer.
        tap(details, R.id.iv_share);
        assertEquals("取消收藏", text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_shoucang));

        RecyclerView.Adapter<?> rows = ((SuperRecyclerView) details.findViewById(R.id.recyclerView)).getAdapter();
        // The count is taken before the delete so that the check below is relative to whatever
        // header and page rows the list already holds.
        int shown = rows.getItemCount();
        // Going back closes the popup so that the following taps reach the list.
        Finger.back();                                              // the menu closes
        // Row 1 is the first reply, after the header row.
        View reply = Finger.row(((SuperRecyclerView) details.findViewById(R.id.recyclerView)).getRecyclerView(), 1);
        assertEquals("我选顺产", text(reply, R.id.tv_content));
        // The delete control applies here because the reply's userId 7 matches the logged-in user.
        tap(reply.findViewById(R.id.tv_delete));                    // my own reply, after a confirmation
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.mTxtDialogQd));
        assertEquals("replyId=11", backend.sent("app/community/communityReplyUserDel", 1));
        // Exactly one row fewer shows that the adapter dropped the deleted reply.
        assertEquals(shown - 1, rows.getItemCount());
    }

    @Test
    public void aReplyWithAPictureIsUploadedAndHeadsTheReplies() throws Exception {
        // The seeded token has the access-key:signature:policy form, with the policy JSON in
        // URL-safe, unwrapped Base64, so the upload library can read it.
        String policy = android.util.Base64.encodeToString("{\"scope\":\"mama\",\"deadline\":4102444800}".getBytes("UTF-8"),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
        backend.seed("app/community/circleblockDetails", String.format(POST, 0))
                .seed("app/community/postReplyList", "[]")
                .seed("app/account/getQiniuToken", "\"ak:sign:" + policy + "\"")
                .seed("app/community/postReplyReplyOne", "{\"id\":12,\"msg\":\"顺产恢复快\",\"userId\":7,\"score\":2}");
        // The old configuration is kept so that the finally block can restore it; the static field
        // would otherwise carry into later tests.
        Configuration qiniu = MyApplication.qiniuConfig;
        // Plain HTTP and a fixed zone at the backend host send the upload to the seeded backend.
        // The host is BASE_URL with its scheme and slashes removed.
        MyApplication.qiniuConfig = new Configuration.Builder().useHttps(false)
                .zone(new FixedZone(new String[]{UrlConfig.BASE_URL.replace("http://", "").replace("/", "")})).build();
        try {
            CommunityPostDetailsActivity details = open();
            tap(details, R.id.ll_fatie);
            Intent toComment = next(details, CommunityPostCommentActivity.class);
            CommunityPostCommentActivity comment = start(CommunityPostCommentActivity.class, toComment);
            // The comment screen asks for its upload token as soon as it starts.
            backend.awaitSent("app/account/getQiniuToken", 1);
            // The hint names the post's author, taken from the details.
            assertEquals("回复小雨:", ((EditText) comment.findViewById(R.id.et_desr)).getHint().toString());

            tap(comment, R.id.tv_right);                            // nothing written yet
            assertEquals("请先写点内容吧~", toast());
            // Zero calls shows that the empty-content check runs before any reply request.
            assertEquals(0, backend.count("app/community/postReplyReplyOne"));

            // The permissions are granted up front so that tapping the add tile goes straight to
            // the picker instead of a permission prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            GridView pictures = comment.findViewById(R.id.gv_imgs);
            // Row 0 is the add tile while no picture has been chosen.
            tap(Finger.row(pictures, 0).findViewById(R.id.iv_img));   // the add tile
            shadowOf(Looper.getMainLooper()).idle();
            Intent toPicker = next(comment, EditorActivity.class);
            // The picker's result is fed back as if EditorActivity had returned one file; photo()
            // writes a real PNG so the upload has bytes to send.
            shadowOf(comment).receiveResult(toPicker, Activity.RESULT_OK, new Intent().putExtra("select_result",
                    new ArrayList<>(Collections.singletonList(new EditorResult(photo().getPath(), null)))));
            assertEquals(2, pictures.getAdapter().getCount());      // the picture and the add tile

            Finger.type(comment.findViewById(R.id.et_desr), "顺产恢复快");
            tap(comment, R.id.tv_right);
            String sent = backend.sent("app/community/postReplyReplyOne", 1);
            // Only the prefix is checked, because the uploaded name after qsmam7 is not fixed.
            assertTrue(sent, sent.startsWith("targetId=5&content=顺产恢复快&uploadedImageNames=qsmam7"));
            // Waits for the comment screen to finish after the reply answer, so that the toast
            // checked next is the success toast.
            await(comment::isFinishing);
            assertEquals("评论成功,积分+2", toast());

            // Reseeding before the result is handed back makes the reload return a count of 1,
            // which drives the header text checked below.
            backend.seed("app/community/circleblockDetails", String.format(POST, 1));   // the server now counts it
            // Passes the comment screen's own result code and intent back to the details screen,
            // as the system would on return; this starts the second details load.
            shadowOf(details).receiveResult(toComment, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
            backend.awaitSent("app/community/circleblockDetails", 2);
            frame();
            // Row 1, after the header, now shows the new reply.
            assertEquals("顺产恢复快", text(Finger.row(((SuperRecyclerView) details.findViewById(R.id.recyclerView)).getRecyclerView(), 1), R.id.tv_content));
            assertEquals("全部跟帖(1)", text(details, R.id.tv_topgentie));
        } finally {
            MyApplication.qiniuConfig = qiniu;
        }
    }

    /**
     * Writes an 8x8 ARGB PNG to a temp file that is deleted when the JVM exits. The stream is
     * closed before returning so the file is complete.
     */
    private static File photo() throws Exception {
        File photo = File.createTempFile("reply", ".png");
        photo.deleteOnExit();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return photo;
    }

    @Test
    public void tappingLikeOnAReplyAlreadyLikedSendsNoLike() throws Exception {
        backend.seed("app/community/circleblockDetails", String.format(POST, 1))
                .seed("app/community/postReplyList", "[{\"id\":11,\"msg\":\"我选顺产\",\"userId\":8,\"userNickname\":\"小林\"}]")
                .seed("app/community/postReplyPostUpDown", "1");
        CommunityPostDetailsActivity details = open();
        // The inner RecyclerView is taken once and reused; its rows are looked up again after the
        // reload.
        RecyclerView list = ((SuperRecyclerView) details.findViewById(R.id.recyclerView)).getRecyclerView();
        assertEquals("我选顺产", text(Finger.row(list, 1), R.id.tv_content));
        // only the poster's replies, one of them already liked by the user
        backend.seed("app/community/postReplyList", "[{\"id\":12,\"msg\":\"剖腹产\",\"userId\":9,\"userNickname\":\"小雨\",\"upDownAction\":\"up\",\"upAmount\":1}]");
        // The current count is read first because the list may already have asked for several
        // pages; waiting for loads + 1 then waits for the filter's own request.
        int loads = backend.count("app/community/postReplyList");
        // The poster-only filter reloads the replies, which now return the newly seeded body.
        tap(details, R.id.tv_titlelouzhu);
        backend.awaitSent("app/community/postReplyList", loads + 1);
        frame();
        View reply = Finger.row(list, 1);
        assertEquals("剖腹产", text(reply, R.id.tv_content));
        // The reply carries upDownAction "up", so this tap must not send a like.
        tap(reply.findViewById(R.id.ll_ding));
        // The loop runs 25 rounds of 20 ms real sleep, each followed by a frame, giving any
        // background request about half a second to be counted.
        for (int i = 0; i < 25; i++) {                              // a like would be answered by now
            Thread.sleep(20);
            frame();
        }
        assertEquals(0, backend.count("app/community/postReplyPostUpDown"));
    }
}
