package com.caldeno.mama.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.bean.NurseDetails;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentTest extends HomeTestBase {

    /** A review from the nurse's profile: an empty one is refused; stars, a label and text are sent. */
    @Test
    public void reviewWithStarsLabelAndText() throws Exception {
        seed("app/home/getCommentTags", "[{\"id\":31,\"nurseLevel\":3,\"nurseLabels\":\"很细心\"},"
                + "{\"id\":41,\"nurseLevel\":4,\"nurseLabels\":\"非常满意\"}]");
        seed("app/home/submitComment", "\"ok\"");
        NurseDetails nurse = new Gson().fromJson(NurseDetailTest.DETAIL, NurseDetails.class);

        CommentActivity review = start(CommentActivity.class, new Intent().putExtra("id", 7).putExtra("job", "CRS")
                .putExtra("nursebase", nurse.getNursebase()).putExtra("nursejob", nurse.getNursejob()));
        sent("app/home/getCommentTags");
        settle();
        tap(review, R.id.mTxtSubmit);
        assertEquals("请输入内容后再发布！", lastToast());

        View stars = review.findViewById(R.id.mSbFirstStep);
        float x = 80 * review.getResources().getDisplayMetrics().density; // inside the fourth star
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        settle();
        withText(review.getWindow().getDecorView(), "很细心").performClick();
        ((EditText) review.findViewById(R.id.mEtCommentContent)).setText("照顾得很好");
        tap(review, R.id.mTxtSubmit);

        String sentReview = sent("app/home/submitComment");
        assertTrue(sentReview, sentReview.contains("score=8") && sentReview.contains("selectedTagIds=31")
                && sentReview.contains("commentContent=照顾得很好") && sentReview.contains("nurseId=7"));
        await(() -> "评价成功".equals(lastToast()));
        assertTrue(review.isFinishing());
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
