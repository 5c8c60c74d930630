/*
 * Loads the points screen from a seeded profile and score list, then checks the balance header and
 * the first record. It then opens the points tasks and signs in twice. The canSign preference
 * written before the screen starts is what allows the first sign-in. That sign-in sends saveSign
 * and clears canSign, so the second attempt must be refused with a toast.
 */
package com.caldeno.mama.activity.account;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.vip.UserIntegralActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Points balance and records, and the daily sign-in from the points tasks. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest extends AccountScreens {

    @Test
    public void pointsRecordsThenDailySignIn() throws Exception {
        backend.seed("app/account/toPersonalCent", "{\"id\":21,\"score\":120}");
        backend.seed("app/account/getUserScoreList", "[{\"msg\":\"每日签到\",\"createTime\":\"2025-01-02\",\"score\":5},"
                + "{\"msg\":\"兑换礼品\",\"createTime\":\"2025-01-03\",\"score\":-50}]");
        backend.seed("app/vip/getScore", "{\"list\":[{\"groupname\":\"每日任务\",\"scoreDataRule\":[{\"title\":\"签到\","
                + "\"type\":\"2\",\"score\":5,\"score_type\":\"0\",\"complete_type\":\"0\"}]}]}");
        backend.seed("app/vip/saveSign", "{\"allScore\":125,\"signDay\":3,\"signScore\":5}");
        loggedIn();
        MyApplication.prefsEditor.putBoolean("canSign", true).commit();

        final MyIntegralActivity points = start(MyIntegralActivity.class);
        final ListView list = (ListView) points.findViewById(R.id.xl_content);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends once the adapter holds at least two items beyond the header and
                // footer rows, so both seeded records have been bound.
                return list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount() + 1;
            }
        });
        // The balance sits in the last header row, and the records start right after the headers.
        View header = Finger.row(list, list.getHeaderViewsCount() - 1);
        assertEquals("120", ((TextView) header.findViewById(R.id.tv_jifen)).getText().toString());
        View firstRow = Finger.row(list, list.getHeaderViewsCount());
        // A positive score is shown with a plus sign and a unit suffix, so a score of 5 appears as
        // the text checked here.
        assertEquals("+5积分", ((TextView) firstRow.findViewById(R.id.tv_jifen)).getText().toString());

        tap(header.findViewById(R.id.ll_jilu));
        UserIntegralActivity tasks = start(UserIntegralActivity.class, next(points, UserIntegralActivity.class));
        final ExpandableListView missions = (ExpandableListView) tasks.findViewById(R.id.mElvMission);
        backend.awaitSent("app/vip/getScore", 1);
        // Child 0 of group 0 is the sign-in task. Its packed position is converted to the flat row
        // index that the expandable list displays.
        int signRow = missions.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        tap(Finger.row(missions, signRow).findViewById(R.id.mIvIntegeralComplete));
        backend.awaitSent("app/vip/saveSign", 1);
        // The toast combines the seeded signDay 3, signScore 5 and allScore 125.
        assertEquals("恭喜您连续签到3天，本次签到获取5积分，目前总积分为125", toast());
        // canSign is read with a default of true, so it must have been written as false.
        assertFalse(MyApplication.prefs.getBoolean("canSign", true));

        Finger.back(); // the sign-in card
        tap(Finger.row(missions, signRow).findViewById(R.id.mIvIntegeralComplete));
        // The same task, tapped again, must now be refused with this toast.
        assertEquals("您今天已经签到，明天再试吧！", toast());
    }
}
