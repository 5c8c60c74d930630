/*
 * Runs the login, password recovery, password change and logout screens against a seeded backend.
 * It checks the requests they send, the toasts their validation shows and the login state they
 * leave in the shared preferences. Each test seeds responses first, then starts a screen and types
 * and taps through it. Login state is read from the "isLogin" preference, which is written only
 * after a response arrives, so tests that expect it to change wait on it instead of asserting at
 * once.
 */
package com.caldeno.mama.activity.account;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in by SMS code or password, recover or change the login password, log out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountScreens {


    /**
     * This is the wait condition for a completed login. A missing key reads as false, so the
     * condition holds only once a login has been saved as true.
     */
    private static Callable<Boolean> loggedInNow() {
        return new Callable<Boolean>() {
            public Boolean call() {
                return MyApplication.prefs.getBoolean("isLogin", false);
            }
        };
    }

    @Test
    public void logsInWithPhoneAndSmsCode() throws Exception {
        backend.seed("app/user/getRandom2", "{\"type\":\"login\"}");
        backend.seed("app/user/loginFast", USER);
        LoginActivity login = start(LoginActivity.class);

        type(login, R.id.mEtPhoneNumber, "1380000");
        tap(login, R.id.mBtnLogin);
        // A number that is too short must be refused before any request goes out: neither the code
        // request nor the login is sent, so the two counts add up to zero.
        assertEquals("请填写正确的手机号码", toast());
        assertEquals(0, backend.count("app/user/loginFast") + backend.count("app/user/getRandom2"));

        type(login, R.id.mEtPhoneNumber, "13800000000");
        tap(login, R.id.mTxtCoreShow);
        // The code request must carry the number typed just before the tap.
        assertTrue(backend.sent("app/user/getRandom2", 1).contains("phone=13800000000"));
        type(login, R.id.mEtAuthcode, "246810");
        tap(login, R.id.mBtnLogin);

        // This reads the body of the first loginFast request, which must carry both the phone and
        // the typed code as form fields.
        String request = backend.sent("app/user/loginFast", 1);
        assertTrue(request, request.contains("mobile=13800000000") && request.contains("code=246810"));
        // The wait comes before the checks because the login result is stored when the response is
        // handled, not during the tap.
        await(loggedInNow());
        assertTrue(MyApplication.prefs.getBoolean("isLogin", false));
        // The token and the nickname must both come from the seeded USER answer.
        assertEquals("tok-21", MyApplication.prefs.getString("appToken", ""));
        assertEquals("小鱼妈妈", MyApplication.prefs.getString("nickname", ""));
    }

    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        backend.seed("app/user/login", USER);
        LoginActivity login = start(LoginActivity.class);

        type(login, R.id.mEtPhoneNumber, "13800000000");
        tap(login, R.id.mBtnLogin);
        // With only the phone typed, the screen must refuse to log in and show this validation
        // toast.
        assertEquals("请填写验证码！", toast());

        type(login, R.id.mEtPassword, "secret1");
        tap(login, R.id.mBtnLogin);
        // Password login uses its own endpoint and its own field names, userName and password,
        // which differ from those of the SMS login.
        String request = backend.sent("app/user/login", 1);
        assertTrue(request, request.contains("userName=13800000000") && request.contains("password=secret1"));
        await(loggedInNow());
        assertTrue(MyApplication.prefs.getBoolean("isLogin", false));
    }

    @Test
    public void recoversPasswordBySms() throws Exception {
        backend.seed("app/hotevents/getRandom", "\"sent\"");
        backend.seed("app/hotevents/validationSMSCode", "\"ok\"");
        backend.seed("app/account/findPwd", "\"密码重置成功\"");
        ForgetpwdActivity forget = start(ForgetpwdActivity.class);

        type(forget, R.id.et_phone, "13800000000");
        tap(forget, R.id.btn_login);
        // Submitting before any code has been typed must be refused with a toast.
        assertEquals("请填写验证码", toast());
        tap(forget, R.id.btn_sectuity);
        // The recovery code request is marked with scene=findpassword.
        assertTrue(backend.sent("app/hotevents/getRandom", 1).contains("scene=findpassword"));
        type(forget, R.id.et_sectuity, "1234");
        tap(forget, R.id.btn_login);
        assertTrue(backend.sent("app/hotevents/validationSMSCode", 1).contains("code=1234"));
        // A valid code must close the recovery screen and start the password screen with type
        // "find". The test then starts that screen from the same intent, so the screen receives
        // the same extras.
        awaitFinished(forget);

        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals("find", next.getStringExtra("type"));
        ChangePWDActivity change = start(ChangePWDActivity.class, next);
        type(change, R.id.et_phone, "newpass1");
        type(change, R.id.et_sectuity, "newpass2");
        tap(change, R.id.btn_login);
        // Two entries that differ must be refused locally before any request is made.
        assertEquals("两次密码不一致！", toast());
        type(change, R.id.et_sectuity, "newpass1");
        tap(change, R.id.btn_login);
        String request = backend.sent("app/account/findPwd", 1);
        // The request combines the phone and code from the recovery screen with the new password.
        // This proves those values were carried through the intent; the code travels as ysm1 and
        // the new password as ysm2.
        assertTrue(request, request.contains("mobile=13800000000") && request.contains("ysm1=1234")
                && request.contains("ysm2=newpass1"));
        awaitFinished(change);
        assertEquals("密码重置成功", toast());
    }

    @Test
    public void changesPasswordThenLogsOut() throws Exception {
        backend.seed("app/account/changePwd", "\"修改成功\"");
        loggedIn();
        ChangePWDActivity change = start(ChangePWDActivity.class);
        type(change, R.id.et_phone, "old1");
        type(change, R.id.et_sectuity, "new1");
        tap(change, R.id.btn_login);
        // The old and new passwords go in one form body, in that order.
        assertTrue(backend.sent("app/account/changePwd", 1).contains("oldPwd=old1&newPwd=new1"));
        awaitFinished(change);

        SettingActivity settings = start(SettingActivity.class);
        tap(settings, R.id.exit);
        // Logging out must call the logout endpoint, finish the settings screen, clear isLogin and
        // open the login screen. isLogin is read with a default of true, so the check fails if the
        // key was removed rather than written as false.
        backend.sent("app/user/logOut", 1);
        awaitFinished(settings);
        assertFalse(MyApplication.prefs.getBoolean("isLogin", true));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** Put out by a login on another phone, logged in again, put out again: each time the app logs out. */
    @Test
    public void forcedOutTwiceLogsOutTwice() throws Exception {
        // Every changePwd answer carries failure code 1000006 with an empty message. The seed
        // stays in place for both rounds.
        backend.seed("app/account/changePwd", "{\"success\":false,\"code\":1000006,\"message\":\"\",\"result\":\"\"}");
        backend.seed("app/user/logOut", "\"ok\"");
        // Two rounds prove the logout runs again after a fresh login: the logout count must reach
        // 1, then 2.
        for (int time = 1; time <= 2; time++) {
            loggedIn();
            ChangePWDActivity change = start(ChangePWDActivity.class);
            type(change, R.id.et_phone, "old1");
            type(change, R.id.et_sectuity, "new1");
            tap(change, R.id.btn_login);
            backend.sent("app/user/logOut", time);
            // Because the default is true, the wait ends only once isLogin has actually been
            // written as false.
            await(() -> !MyApplication.prefs.getBoolean("isLogin", true));
            // Dismissing the dialog ends the round, so the next round begins with a new login and
            // a new screen.
            tap(change, R.id.mTxtDialogKnow); // 去登录
        }
    }

}
