/*
 * Tests of the push path: JPush-shaped intents go straight into MyReceiver, which stores messages
 * through PushDao, posts notifications and opens screens. MessageActivity then lists and handles
 * what was stored. listByUser reads the rows for the user id kept in MyApplication.prefs, so each
 * test that stores or lists messages sets that id first. The cases cover a repeated push stored
 * once, the notification and its tap target, and screens chosen by message type. They also cover
 * marking a message open, long-press delete, a push without extras and a message id too large for
 * an int.
 */
package com.melvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;

import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.account.NurseOrderDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.ServerOrderDetailActivity;
import com.caldeno.mama.activity.message.MessageActivity;
import com.caldeno.mama.bean.PushBean;
import com.caldeno.mama.database.PushDao;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message is stored for the user, listed among the messages and, when opened, leads to the screen it names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Rule
    public SeededBackend backend = new SeededBackend();
    /**
     * The Robolectric application, whose prefs and database are shared with the screens the tests
     * start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each delivery carries the same title, text and message id 1001; only the action and the
     * extras JSON change.
     */
    private void deliver(String action, String extras) {
        new MyReceiver().onReceive(app, new Intent(action).putExtra(JPushInterface.EXTRA_TITLE, "订单提醒")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "护理师已接单").putExtra(JPushInterface.EXTRA_MSG_ID, "1001")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
    }

    @Test
    public void pushIsStoredAndOpensTheScreenItNames() {
        // Stored pushes are filed under this user id, 42.
        MyApplication.prefs.edit().putInt("id", 42).commit();
        String order = "{\"messageType\":\"order\",\"group\":\"g\",\"type\":\"nurseOrder\",\"idStr\":\"n1\",\"logo2Id\":\"\","
                + "\"title\":\"订单提醒\",\"logo\":\"a.png\",\"createTime\":\"2025-01-01\",\"content\":\"护理师已接单\","
                + "\"parentImage\":\"\",\"parentInfo\":\"\",\"targetIdStr\":\"77\",\"targetIdStr1\":\"\"}";
        deliver(JPushInterface.ACTION_NOTIFICATION_RECEIVED, order);
        // Delivering the same push twice must still leave one stored row.
        deliver(JPushInterface.ACTION_NOTIFICATION_RECEIVED, order);

        List<PushBean> stored = new PushDao(app).listByUser();
        assertEquals(1, stored.size());
        assertEquals("nurseOrder", stored.get(0).getType());
        assertEquals("77", stored.get(0).getTargetIdStr());

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under id 1001, the push's message id read as a number.
        Notification shown = shadowOf(nm).getNotification(1001);
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NurseOrderDetailsActivity.class.getName(), tap.getComponent().getClassName());
        // The tap target reads targetIdStr 77 and passes it on as a string id.
        assertEquals("77", tap.getStringExtra("id"));

        // A shoppingOrder push with targetIdStr "31" opens ServerOrderDetailActivity, with the id
        // turned into the int 31.
        deliver(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"shoppingOrder\",\"targetIdStr\":\"31\"}");
        // The receiver starts the screen from the application context, so the application's shadow
        // records it.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ServerOrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(31, opened.getIntExtra("orderId", 0));

        MessageActivity messages = SeededBackend.start(MessageActivity.class, new Intent());
        View row = Finger.row(messages.findViewById(R.id.rv_list), 0);
        assertEquals("护理师已接单", SeededBackend.text(row, R.id.tv_desr));
        // Tapping a listed message opens the same screen as its notification and marks the stored
        // row open.
        SeededBackend.tap(row.findViewById(R.id.sdv_bac));
        assertEquals("77", SeededBackend.next(messages, NurseOrderDetailsActivity.class).getStringExtra("id"));
        assertTrue(new PushDao(app).listByUser().get(0).isOpen());
    }

    @Test
    public void aLongPressOnAnyMessageAsksToDeleteItAndOpensNothing() {
        // Rows are saved for user 43, the id listByUser will read.
        MyApplication.prefs.edit().putInt("id", 43).commit();
        PushDao dao = new PushDao(app);
        // One order type and one InvitedFamilyMember type, so the long press is shown to behave
        // the same for both.
        for (String type : new String[]{"nurseOrder", "InvitedFamilyMember"}) {
            PushBean push = new PushBean();
            push.setUserId("43");
            push.setType(type);
            // The type doubles as idStr so the two rows stay distinct.
            push.setIdStr(type);
            push.setTargetIdStr("77");
            push.setTitle("订单提醒");
            dao.saveOrUpdate(push);
        }
        MessageActivity messages = SeededBackend.start(MessageActivity.class, new Intent());
        RecyclerView list = (RecyclerView) messages.findViewById(R.id.rv_list);
        for (int i = 0; i < 2; i++) {
            // Always row 0, because each delete moves the next message up.
            Finger.longPress(Finger.row(list, 0).findViewById(R.id.sdv_bac));
            SeededBackend.tap(Finger.findText("删除"));
        }
        // Neither the long press nor the delete starts any screen.
        assertNull(shadowOf(messages).getNextStartedActivity());
        assertEquals(0, dao.listByUser().size());
    }

    /** A notification opened that carries no extras: nothing opens, and the receiver does not fail. */
    @Test
    public void notificationWithoutExtrasOpensNothing() {
        // Only a message id is sent, with no EXTRA_EXTRA, so the receiver has no type or target to
        // act on.
        new MyReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "1001"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** A push with only the keys it needs, under a message id past the int range, is stored and shown. */
    @Test
    public void pushWithFewerKeysAndLongIdIsStoredAndShown() {
        MyApplication.prefs.edit().putInt("id", 42).commit();
        // The message id exceeds the int maximum of 2147483647, so the notification still has to
        // be shown when that id cannot be an int.
        new MyReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_TITLE, "订单提醒").putExtra(JPushInterface.EXTRA_MESSAGE, "护理师已接单")
                .putExtra(JPushInterface.EXTRA_MSG_ID, "20266198761482560")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"nurseOrder\",\"idStr\":\"n1\",\"targetIdStr\":\"77\"}"));
        // The extras hold only type, idStr and targetIdStr, yet the push is stored with its
        // target.
        assertEquals("77", new PushDao(app).listByUser().get(0).getTargetIdStr());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is shown, whatever id it was given.
        assertEquals(1, shadowOf(nm).size());
    }
}
