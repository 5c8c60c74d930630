/*
 * Checks the profile parts of the app: the my tab bound from a seeded personal-centre answer,
 * nickname editing, avatar upload and the choice of mother state. The avatar tests point the Qiniu
 * configuration at a chosen host before the screen starts, then feed a picked photo back as an
 * activity result, so the upload runs through the SDK itself. A successful upload must lead to a
 * changeInfo request and a saved image key. A failed upload must send nothing and save nothing.
 */
package com.caldeno.mama.activity.account;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.text;
import com.caldeno.mama.activity.SeededBackend;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.UrlConfig;
import com.caldeno.mama.activity.Main3Activity;
import com.caldeno.mama.picture.EditorResult;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "my" tab and the profile screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountScreens {

    @Test
    public void myTabShowsProfileAndCountsThenNicknameIsEdited() throws Exception {
        backend.seed("app/account/toPersonalCent", "{\"id\":21,\"nickname\":\"小鱼妈妈\",\"mobile\":\"13800000000\","
                + "\"motherType\":\"怀孕中\",\"preDate\":\"2025-06-01\",\"orderCount\":3,\"shoppingCount\":2}");
        backend.seed("app/account/changeInfo", "5");
        backend.seed("app/user/refreshAppToken", USER);
        loggedIn();
        final Main3Activity main = start(Main3Activity.class);
        // Tapping the my tab brings up the account fragment, which then requests the profile.
        tap(main, R.id.my_page);
        final View tab = myTab(main);
        // The tab binds its fields only after the response arrives, so the test waits on the name
        // before checking the other fields.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "小鱼妈妈".equals(text(tab, R.id.tv_name));
            }
        });
        // The description is built from the seeded preDate behind a label prefix.
        assertEquals("预产期:2025-06-01", text(tab, R.id.tv_desr));
        // The two counts come from the seeded orderCount and shoppingCount.
        assertEquals("3", text(tab, R.id.tv_order_count));
        assertEquals("2", text(tab, R.id.tv_car_count));

        tap(tab.findViewById(R.id.ll_info));
        Intent toInfo = shadowOf(main).getNextStartedActivity();
        assertEquals(InfomationActivity.class.getName(), toInfo.getComponent().getClassName());
        InfomationActivity info = start(InfomationActivity.class, toInfo);
        assertEquals("小鱼妈妈", text(info, R.id.nick_name));
        tap(info, R.id.name_layout);
        InfomationChangeTextActivity edit = start(InfomationChangeTextActivity.class, shadowOf(info).getNextStartedActivity());
        type(edit, R.id.changetext, "  ");
        tap(edit, R.id.mTxtSave);
        // A nickname made only of spaces counts as empty and must be refused with a toast.
        assertEquals("修改信息不能为空", toast());
        type(edit, R.id.changetext, "糖糖妈");
        tap(edit, R.id.mTxtSave);
        // The request carries the new nickname. The seeded answer 5 reappears in the toast shown
        // after the screen closes.
        assertTrue(backend.sent("app/account/changeInfo", 1).contains("nickname=糖糖妈"));
        awaitFinished(edit);
        assertEquals("信息修改成功，积分+5", toast());
    }

    /**
     * Finds the view of the account fragment among the main screen's fragments, and fails the test
     * at once if it is missing.
     */
    private static View myTab(Main3Activity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment) return f.getView();
        }
        throw new AssertionError("no my tab");
    }

    /**
     * The avatar goes up through the real Qiniu SDK; here its upload host is the backend stand-in
     * (a fixed zone on loopback) and the token is the one the stand-in hands out.
     */
    @Test
    public void avatarIsUploadedThroughQiniuThenSaved() throws Exception {
        // A Qiniu token is colon-separated, with the URL-safe Base64 upload policy as its last
        // part, so the seeded token is built in that form.
        String policy = android.util.Base64.encodeToString("{\"scope\":\"mama\",\"deadline\":4102444800}".getBytes("UTF-8"),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
        backend.seed("app/account/getQiniuToken", "\"ak:sign:" + policy + "\"");
        backend.seed("app/account/changeInfo", "0");
        loggedIn();
        MyApplication.prefsEditor.putInt("id", 21).commit();
        // The configuration is replaced before the screen starts so that uploads use plain HTTP to
        // the backend's own host and port. That host comes from BASE_URL with its scheme and every
        // slash removed.
        MyApplication.qiniuConfig = new Configuration.Builder().useHttps(false)
                .zone(new FixedZone(new String[]{UrlConfig.BASE_URL.replace("http://", "").replace("/", "")})).build();
        InfomationActivity info = start(InfomationActivity.class);
        // The screen fetches the token when it starts; waiting for that request means the token is
        // in hand before the photo arrives.
        backend.awaitSent("app/account/getQiniuToken", 1);

        File photo = photo();
        // The picked photo is returned under "select_result" as a list holding one EditorResult.
        Intent picked = new Intent().putExtra("select_result",
                new ArrayList<>(Collections.singletonList(new EditorResult(photo.getPath(), null))));
        // The permissions are granted before the tap so that the screen can go straight on to open
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(info, R.id.circleImageView1); // the picker hands back the photo picked
        // The picker intent the screen started is answered at once with the photo, as the picker
        // itself would answer.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, picked);
        String request = backend.sent("app/account/changeInfo", 1);
        // The saved header key starts with qsmam followed by the user id 21 written above.
        assertTrue(request, request.contains("header=qsmam21"));
        SeededBackend.await(new Callable<Boolean>() {
            public Boolean call() {
                return MyApplication.prefs.getString("image", "").startsWith("qsmam21");
            }
        });
        // Exactly one request reached the empty path, which is the form upload the SDK posts to
        // the host.
        assertEquals(1, backend.count(""));
    }

    @Test
    public void avatarWhoseUploadFailsIsNotSaved() throws Exception {
        String policy = android.util.Base64.encodeToString("{\"scope\":\"mama\",\"deadline\":4102444800}".getBytes("UTF-8"),
                android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP);
        backend.seed("app/account/getQiniuToken", "\"ak:sign:" + policy + "\"");
        loggedIn();
        // Binding port 0 picks a free port, and closing the socket leaves a port nothing listens
        // on, so the upload connection fails.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);   // an upload host that is down
        closed.close();
        MyApplication.qiniuConfig = new Configuration.Builder().useHttps(false)
                .zone(new FixedZone(new String[]{"127.0.0.1:" + closed.getLocalPort()})).build();
        // This test uses the personal info setup screen, with the mother state passed as its type
        // extra.
        SettingPersonalInfoActivity screen = start(SettingPersonalInfoActivity.class, new Intent().putExtra("type", "怀孕中"));
        backend.awaitSent("app/account/getQiniuToken", 1);

        Intent picked = new Intent().putExtra("select_result",
                new ArrayList<>(Collections.singletonList(new EditorResult(photo().getPath(), null))));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen, R.id.portrait);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, picked);
        // The failure toast is awaited because it appears only once the upload attempt has ended.
        await(() -> "上传失败，请检查网络或稍后再试！".equals(toast()));
        // With no changeInfo request and no stored image, the failed upload has stopped before
        // anything was saved.
        assertEquals(0, backend.count("app/account/changeInfo"));
        assertEquals("", MyApplication.prefs.getString("image", ""));
    }

    /**
     * Writes an 8 by 8 PNG to a temp file so that the upload has a real image it can decode.
     */
    private static File photo() throws Exception {
        File photo = File.createTempFile("avatar", ".png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.FileOutputStream out = new java.io.FileOutputStream(photo);
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return photo;
    }

    @Test
    public void circleStateIsSavedAndPassedOn() throws Exception {
        backend.seed("app/account/saveMotherType", "\"ok\"");
        final ThreeCircleActivity circle = start(ThreeCircleActivity.class);
        tap(circle, R.id.tv_ing);
        // Tapping the state sends it first; the next screen is started only later, which is why
        // the test waits for it.
        backend.sent("app/account/saveMotherType", 1);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // peek leaves the intent in place, so the getNextStartedActivity call below still
                // returns it.
                return shadowOf(circle).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(circle).getNextStartedActivity();
        assertEquals(SettingPersonalInfoActivity.class.getName(), next.getComponent().getClassName());
        // The chosen state is carried on to the next screen as its "type" extra.
        assertEquals("怀孕中", next.getStringExtra("type"));
    }
}
