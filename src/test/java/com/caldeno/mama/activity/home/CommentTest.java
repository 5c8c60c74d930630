/*
 * Drives the nurse review screens under Robolectric, one scenario per test. Each test seeds
 * answers for backend paths and opens a screen with the extras it reads. It then acts through
 * Finger and the base class's tap, and checks the request body that sent returns, the toast or the
 * next screen. Star bars are tapped at dp offsets times the screen density, so the same star is
 * hit at any density. The expected bodies show each star counting two points: four stars send
 * score=8, three send 6, two send 4, and a bar left untouched sends 10.
 */
package com.caldeno.mama.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.Main3Activity;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.OrderBean;
import com.caldeno.mama.bean.OrderListsBean;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentTest extends HomeTestBase {

    /** A review from the nurse's profile: an empty one is refused; stars, a label and text are sent. */
    @Test
    public void reviewWithStarsLabelAndText() throws Exception {
        // Two labels at different nurse levels. After three stars the level-4 label's text is
        // absent. After four stars the label with id 31 is tapped, and that id is what
        // selectedTagIds carries.
        seed("app/home/getCommentTags", "[{\"id\":31,\"nurseLevel\":3,\"nurseLabels\":\"很细心\"},"
                + "{\"id\":41,\"nurseLevel\":4,\"nurseLabels\":\"非常满意\"}]");
        seed("app/home/submitComment", "\"ok\"");
        NurseDetails nurse = new Gson().fromJson(NurseDetailTest.DETAIL, NurseDetails.class);

        // The id extra, 7, is what the body later carries as nurseId.
        CommentActivity review = start(CommentActivity.class, new Intent().putExtra("id", 7).putExtra("job", "CRS")
                .putExtra("nursebase", nurse.getNursebase()).putExtra("nursejob", nurse.getNursejob()));
        // The labels request is read back before the first tap, so the screen has asked for labels
        // by the time the empty submit is tried.
        sent("app/home/getCommentTags");
        settle();
        // Nothing has been typed yet, so submit only shows a toast.
        tap(review, R.id.mTxtSubmit);
        assertEquals("请输入内容后再发布！", lastToast());

        View stars = review.findViewById(R.id.mSbFirstStep);
        float density = review.getResources().getDisplayMetrics().density;
        Finger.tap(stars, 56 * density); // the third star: no labels for three stars
        settle();
        assertNull(Finger.findText("非常满意"));
        Finger.tap(stars, 80 * density); // inside the fourth star
        settle();
        tap(Finger.findText("很细心"));
        Finger.type(review.findViewById(R.id.mEtCommentContent), "照顾得很好");
        tap(review, R.id.mTxtSubmit);

        // Expected body: four stars give score=8, the tapped label gives selectedTagIds=31, the
        // typed text gives commentContent and the id extra gives nurseId=7.
        String sentReview = sent("app/home/submitComment");
        assertTrue(sentReview, sentReview.contains("score=8") && sentReview.contains("selectedTagIds=31")
                && sentReview.contains("commentContent=照顾得很好") && sentReview.contains("nurseId=7"));
        // The success toast is polled with await before the screen is checked for finishing.
        await(() -> "评价成功".equals(lastToast()));
        assertTrue(review.isFinishing());
    }

    /** A review of an order, one detail rated 3 stars and the others untouched (sent as 10), goes to the
     *  success page, which counts down and returns home. */
    @Test
    public void orderReviewEndsOnTheSuccessPage() throws Exception {
        // This flow posts to commentForPay2 rather than submitComment, and the seeded reply is
        // just the body 5.
        seed("app/home/commentForPay2", "5");
        seed("app/home/getCommentTags", "[{\"id\":31,\"nurseLevel\":3,\"nurseLabels\":\"很细心\"}]");
        // orderId 99 and nurseId 7 come from this order bean, which is passed with type orderlist.
        OrderListsBean order = new Gson().fromJson("{\"orderId\":99,\"nurseId\":7,\"job\":\"YS\"}", OrderListsBean.class);
        CommentActivity review = start(CommentActivity.class, new Intent().putExtra("type", "orderlist").putExtra("orderlist", order));
        float density = review.getResources().getDisplayMetrics().density;
        Finger.tap(review.findViewById(R.id.mSbFirstStep), 80 * density); // four stars show the details
        settle();
        // 56 dp lands on the third star of the first detail row; the body shows that row as
        // babyLoveScore=6, while every other detail stays at 10.
        Finger.tap(Finger.row(review.findViewById(R.id.mLvSecondStep), 0).findViewById(R.id.mSbSkill), 56 * density);
        Finger.type(review.findViewById(R.id.mEtCommentContent), "很满意");
        tap(review, R.id.mTxtSubmit);
        String sentReview = sent("app/home/commentForPay2");
        assertTrue(sentReview, sentReview.contains("orderId=99") && sentReview.contains("commentContent=很满意")
                && sentReview.contains("score=8") && sentReview.contains("babyLoveScore=6")
                && sentReview.contains("careSkillScore=10") && sentReview.contains("carefulnessScore=10")
                && sentReview.contains("communicationScore=10") && sentReview.contains("mealScore=10")
                && sentReview.contains("appearanceScore=10"));
        // next is polled until the review has started another screen.
        Intent done = await(() -> next(review));
        assertEquals(CommentSuccessActivity.class.getName(), done.getComponent().getClassName());

        CommentSuccessActivity success = start(CommentSuccessActivity.class, done);
        // After one second of main-looper time the countdown reads 4 seconds left. Six more
        // seconds take it past zero, by which time the page has started Main3Activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("4秒后回到首页", ((TextView) success.findViewById(R.id.tv_timer)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(Main3Activity.class.getName(), next(success).getComponent().getClassName());
    }

    /** A review opened with the booked order and nurse (type "add") is sent with that nurse. */
    @Test
    public void reviewOfABookedOrderNamesItsNurse() throws Exception {
        seed("app/home/commentForPay2", "5");
        NurseDetails nurse = new Gson().fromJson(NurseDetailTest.DETAIL, NurseDetails.class);
        // Only orderId is set on the booked order, so nurseId=7 in the body has to come from the
        // nurse extra.
        OrderBean booked = new Gson().fromJson("{\"orderId\":99}", OrderBean.class);
        CommentActivity review = start(CommentActivity.class, new Intent().putExtra("type", "add")
                .putExtra("orderBean", booked).putExtra("nurse", nurse));
        Finger.type(review.findViewById(R.id.mEtCommentContent), "很满意");
        tap(review, R.id.mTxtSubmit);
        String sentReview = sent("app/home/commentForPay2");
        assertTrue(sentReview, sentReview.contains("orderId=99") && sentReview.contains("nurseId=7"));
    }

    /** The labels fail to load: the stars still change and the review goes on to its second step. */
    @Test
    public void starsChangeWithoutLabels() throws Exception {
        // The labels request gets a failure envelope, with success false and code 500, instead of
        // a list.
        seed("app/account/getQiniuToken", "\"ak:sign:e30=\"");
        seed("app/home/getCommentTags", "{\"success\":false,\"code\":500,\"message\":\"服务器繁忙\",\"result\":\"\"}");
        NurseDetails nurse = new Gson().fromJson(NurseDetailTest.DETAIL, NurseDetails.class);

        CommentFirstStepActivity first = start(CommentFirstStepActivity.class, new Intent()
                .putExtra("nursebase", nurse.getNursebase()).putExtra("nursejob", nurse.getNursejob()));
        sent("app/home/getCommentTags");
        settle();
        // 56 dp is the third star; the degree text still changes although no labels loaded.
        Finger.tap(first.findViewById(R.id.mSbFirstStep), 56 * first.getResources().getDisplayMetrics().density);
        assertEquals("“较满意”", ((TextView) first.findViewById(R.id.mTxtDegree)).getText().toString());
        Finger.type(first.findViewById(R.id.mEtCommentContent), "很专业");
        tap(first, R.id.mTxtSubmit);
        assertEquals(CommentSecondStepActivity.class.getName(), next(first).getComponent().getClassName());
    }

    /** The two-step review: a skill rated 2 stars is sent as 4 and the untouched ones as 10, with the
     *  first step's text and the nurse; then both steps close. */
    @Test
    public void twoStepReviewSendsTheSkillsAndCloses() throws Exception {
        seed("app/account/getQiniuToken", "\"ak:sign:e30=\"");
        seed("app/home/commentSecondStep", "\"ok\"");
        NurseDetails nurse = new Gson().fromJson(NurseDetailTest.DETAIL, NurseDetails.class);

        CommentFirstStepActivity first = start(CommentFirstStepActivity.class, new Intent()
                .putExtra("nursebase", nurse.getNursebase()).putExtra("nursejob", nurse.getNursejob()));
        Finger.type(first.findViewById(R.id.mEtCommentContent), "很专业");
        tap(first, R.id.mTxtSubmit);
        // The second step is built from this intent, so what the first step put in it reaches the
        // second step's request: text, name, nurse id and job.
        Intent secondIntent = next(first);
        assertEquals(CommentSecondStepActivity.class.getName(), secondIntent.getComponent().getClassName());

        CommentSecondStepActivity second = start(CommentSecondStepActivity.class, secondIntent);
        float density = second.getResources().getDisplayMetrics().density;
        // 32 dp is the second star of the first skill row, which is sent as
        // professionalSkillScore=4.
        Finger.tap(Finger.row(second.findViewById(R.id.mLvSecondStep), 0).findViewById(R.id.mSbSkill), 32 * density);
        tap(second, R.id.mTxtSubmit);
        String sentReview = sent("app/home/commentSecondStep");
        assertTrue(sentReview, sentReview.contains("professionalSkillScore=4") && sentReview.contains("serviceAwarenessScore=10")
                && sentReview.contains("firstAidScore=10") && sentReview.contains("content=很专业")
                && sentReview.contains("realName=王阿姨") && sentReview.contains("nurseId=7") && sentReview.contains("job=CRS"));
        // Both steps are polled together, since the second step's reply closes the first step too.
        await(() -> second.isFinishing() && first.isFinishing());
        assertTrue(second.isFinishing());
        assertTrue(first.isFinishing());
    }
}
