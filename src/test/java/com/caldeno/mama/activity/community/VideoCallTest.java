/*
 * Drives the incoming video-call flow under Robolectric. A push broadcast is handed straight to
 * MyReceiver, the ring screen it asks for is started by hand from that same intent, and each tap
 * on accept, reject or hang-up is checked against the next started screen or against the request
 * the seeded backend records. The @Before hook runs before every test, so both tests get the
 * permissions and the media stub. Accepting needs signIn first, because the accept path is checked
 * after the chat account has been fetched at login.
 */
package com.caldeno.mama.activity.community;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

import com.alidao.mama.R;
import com.brateria.AppGlobals;
import com.brateria.VideoChatActivity;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.account.LoginActivity;
import com.melvirex.MyReceiver;

import java.lang.reflect.Field;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A nurse's video call rings; accepting opens the call, declining or hanging up ends it. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    @Rule
    public SeededBackend backend = new SeededBackend();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void callPermissions() {
        // Robolectric's shadow application reports these four permissions as granted to any
        // permission check made during the test.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The provider answers for every data source with a 3000 ms clip and a 0 ms preparation
        // delay, so any player the ring screen sets up can reach the playing state that ringing()
        // reads.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** The push service delivers the nurse's call; the screen it opens is started as Android would. */
    private CallHangOnActivity incomingCall(String extras) {
        // The receiver is called directly rather than through the system, so it runs synchronously
        // on the test thread; the content type viewRoomCreate and the JSON extras are all it gets.
        new MyReceiver().onReceive(app, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_CONTENT_TYPE, "viewRoomCreate").putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Robolectric only records the start request, and nothing runs the activity, so the test
        // checks that the receiver picked the ring screen and then starts it itself.
        Intent ring = shadowOf(app).getNextStartedActivity();
        assertEquals(CallHangOnActivity.class.getName(), ring.getComponent().getClassName());
        return start(CallHangOnActivity.class, ring);
    }

    /**
     * Reads the screen's private ringPlayer by reflection. The lookup throws NoSuchFieldException
     * if the field is renamed, and the cast and call throw if the field holds no player.
     */
    private static boolean ringing(CallHangOnActivity call) throws Exception {
        Field f = CallHangOnActivity.class.getDeclaredField("ringPlayer");
        f.setAccessible(true);
        return ((MediaPlayer) f.get(call)).isPlaying();
    }

    /** The user signs in; the app then signs in to the call service with the chat account it fetches. */
    private void signIn() throws Exception {
        // The login answer gives user id 21 and an app token. The second seed answers the
        // chat-account request that follows the login.
        backend.seed("app/user/login", "{\"appToken\":\"tok-21\",\"userInfo\":{\"id\":21,\"nickname\":\"小鱼\",\"mobile\":\"13800000000\"},"
                + "\"signDto\":{\"signDay\":1,\"canSign\":false}}");
        backend.seed("app/user/registerNetEasy", "{\"accid\":\"mama_21\",\"token\":\"im-21\"}");
        LoginActivity login = start(LoginActivity.class, new Intent());
        Finger.type(login.findViewById(R.id.mEtPhoneNumber), "13800000000");
        Finger.type(login.findViewById(R.id.mEtPassword), "secret1");
        tap(login, R.id.mBtnLogin);
        // The login and the account fetch finish asynchronously. Waiting until AppGlobals holds
        // the seeded accid mama_21 shows that both answers were handled before a call comes in.
        await(() -> "mama_21".equals(AppGlobals.getImAccount()));
    }

    @Test
    public void acceptOpensTheCallAndHangUpEndsIt() throws Exception {
        signIn();
        // targetIdStr is the room name and targetIdStr1 is the second id that ends up in
        // MANAGERACCOUNT.
        CallHangOnActivity call = incomingCall("{\"targetIdStr\":\"room9\",\"targetIdStr1\":\"7\"}");
        assertTrue(ringing(call));

        tap(call, R.id.mIvHandOn);
        // next checks that the screen started after the tap is VideoChatActivity and returns its
        // intent for the checks below.
        Intent chat = next(call, VideoChatActivity.class);
        assertEquals("room9", chat.getStringExtra("roomName"));
        // The pushed id 7 reaches the chat screen as h7.
        assertEquals("h7", chat.getStringExtra("MANAGERACCOUNT"));
        assertTrue(call.isFinishing());

        VideoChatActivity video = start(VideoChatActivity.class, chat);
        // The video view is put into the first frame asynchronously, so exactly one child there
        // shows the call is on screen before it is hung up.
        await(() -> ((FrameLayout) video.findViewById(R.id.first)).getChildCount() == 1);
        // The back arrow opens a confirm dialog, and its confirm button is what finishes the call
        // screen.
        tap(video, R.id.mIvVideoLeftArrow);
        tap(video, R.id.mTxtDialogQd);
        assertTrue(video.isFinishing());
    }

    @Test
    public void declineTellsTheServerAndEndsTheCall() throws Exception {
        // Empty extras carry no room name, so this ring screen shows the toast and finishes at
        // once. A second push below still gets a working ring screen.
        CallHangOnActivity broken = incomingCall("{}");
        assertEquals("无效的聊天室", toast());
        assertTrue(broken.isFinishing());

        CallHangOnActivity call = incomingCall("{\"targetIdStr\":\"room5\",\"targetIdStr1\":\"7\"}");
        assertTrue(ringing(call));
        tap(call, R.id.mIvReject);
        // The reject request's body is read only after one request to that path has been recorded,
        // so lastSent is not read too early.
        backend.awaitSent("app/community/rejectCall", 1);
        assertEquals("roomName=room5", backend.lastSent("app/community/rejectCall"));
        // Awaited rather than asserted, because the screen may finish only after the reject
        // request rather than on the tap itself.
        await(call::isFinishing);
    }
}
