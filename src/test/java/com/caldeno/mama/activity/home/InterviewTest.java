/*
 * Checks the interview screens: picking candidates for an interview booking, with its limit of
 * two, and sending an edited interview that was left unchanged. Rows of the candidate list are
 * found by position, and after each pick the looper is run for one frame so that the rows rebind
 * before the next check. Requests are read back from the seeded backend and compared as form text.
 */
package com.caldeno.mama.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.bean.NurseInterviewOrder;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterviewTest extends HomeTestBase {

    /** Candidates: none picked is refused, a third pick is refused, two picks are booked together. */
    @Test
    public void pickTwoCandidatesAndBook() throws Exception {
        // A count of 0 starts the book button at 0/2, which the first wait checks.
        seed("app/home/nurseUserInterviewCount", "0");
        seed("app/home/nurseUserInterviewList", "[{\"id\":1,\"nurseJobId\":11,\"realName\":\"王阿姨\"},"
                + "{\"id\":2,\"nurseJobId\":12,\"realName\":\"李阿姨\"},{\"id\":3,\"nurseJobId\":13,\"realName\":\"赵阿姨\"}]");

        NurseAddSubscribeActivity screen = start(NurseAddSubscribeActivity.class, new Intent());
        final RecyclerView list = screen.findViewById(R.id.rv_list);
        final TextView book = screen.findViewById(R.id.tv_houxuan);
        // Waits until all three candidates are bound and the counter shows none booked yet.
        await(() -> list.getAdapter().getItemCount() == 3 && book.getText().toString().contains("0/2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // a frame lays the rows out
        assertEquals(3, list.getChildCount());

        tap(screen, R.id.ll_houxuan);
        // Tapping book with nothing picked is refused with a toast.
        assertEquals("请选择要面试的月嫂", lastToast());

        pick(list, 0);
        pick(list, 1);
        assertEquals("预约面试（2/2)", book.getText().toString());
        // A third pick over the limit of two is refused with a toast.
        pick(list, 2);
        assertEquals("您目前最多只能选择两个候选哦~", lastToast());

        tap(screen, R.id.ll_houxuan);
        String booked = sent("app/home/nurseUserInterviewCommit");
        // The booking sends the picked rows' nurseJobId values, 11 and 12, not their ids 1 and 2,
        // and an empty city.
        assertTrue(booked, booked.contains("interviewIdsParam=11,12") && booked.contains("city="));
    }

    /** An interview edited and sent unchanged keeps its nurse's job and its time to the minute. */
    @Test
    public void unchangedInterviewIsSentAsStored() throws Exception {
        // The reply carries the nurse's job list, and the test expects job 101 to stay selected
        // since the order names that job.
        seed("app/home/interviewCheckAndLoadNameJob", "{\"nuresName\":\"王阿姨\",\"jobs\":[{\"jobName\":\"月嫂\",\"nurseJobId\":101}]}");
        seed("app/home/interviewcheckAndLoadName", "\"张女士\"");
        NurseInterviewOrder order = new Gson().fromJson("{\"id\":5,\"job\":\"YS\",\"nurseJobId\":101,\"nurseMobile\":\"13900000001\","
                + "\"userMobile\":\"13800000002\",\"appointmentTime\":\"2025-01-15 14:30:00\",\"status\":\"toSubscribe\"}", NurseInterviewOrder.class);
        InterviewRedactActivity screen = start(InterviewRedactActivity.class, new Intent().putExtra("order", order));
        sent("app/home/interviewCheckAndLoadNameJob");
        // Waits for the job request and lets its reply fill the form before submitting.
        settle();

        tap(screen, R.id.tv_submit);
        // The whole form is compared, so the order of the fields and the seconds of the time must
        // match exactly.
        assertEquals("orderId=5&time=2025-01-15 14:30:00&nurseJobId=101", sent("app/home/interviewredactOrder"));
    }

    private static void pick(RecyclerView list, int row) throws Exception {
        tap(Finger.row(list, row).findViewById(R.id.iv_select));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the rows rebind on the next frame
    }
}
