/*
 * Tests of the launch path: splash animation and ad, then guide, login or the main screen with its
 * tabs. Choreographer frames are paused, so the clock moves only when the test advances it in 16
 * ms steps. This lets the ad reply be handled while the 2 s welcome animation is still running.
 * Launch state is set through MyApplication's prefs before the splash starts, and each next screen
 * is started from the intent the previous one recorded.
 */
package com.caldeno.mama.activity;

import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.account.AccountFragment;
import com.caldeno.mama.activity.account.LoginActivity;
import com.caldeno.mama.activity.community.Community2Fragment;
import com.caldeno.mama.activity.home.Home3Fragment;
import com.caldeno.mama.activity.statusChoose.GuideActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** The start: splash, guide, login or the main screen, and the splash's opening ad. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    /** Animation frames follow the clock, so the ad's answer can come before the animation ends. */
    @Before
    public void pauseFrames() {
        // Paused frames run only when the looper's clock is advanced, which frames() does in 16 ms
        // steps.
        ShadowChoreographer.setPaused(true);
    }

    /** Lets the splash's 2 s welcome animation run to its end, a frame at a time. */
    private static void endWelcome(StartAnimation1Activity splash) {
        // At most 300 frames (4.8 s of clock), stopping as soon as the welcome view's animation is
        // cleared.
        for (int i = 0; i < 300 && splash.welcome.getAnimation() != null; i++) frames(1);
        // Runs the tasks the animation's end posted, such as starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void frames(int count) {
        for (int i = 0; i < count; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    @Test
    public void firstLaunchGoesFromSplashToGuideAndOnToLogin() throws Exception {
        StartAnimation1Activity splash = start(StartAnimation1Activity.class, new Intent());
        // The ad request is already sent before the welcome ends; with no ad seeded, the splash
        // finishes once the welcome ends.
        backend.awaitSent("app/advertisement/home", 1);
        endWelcome(splash);
        assertTrue(splash.isFinishing());
        GuideActivity guide = start(GuideActivity.class, next(splash, GuideActivity.class));

        ViewPager pager = guide.findViewById(R.id.mVpGuide);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps straight to the last of the 4 pages without smooth scrolling; the frames let it
        // lay out so the enter button can be tapped.
        pager.setCurrentItem(3, false);
        frames(20);
        tap(guide, R.id.mTxtGuideEnterButton);
        next(guide, LoginActivity.class);
        // The "isFrist" key, spelled as the app stores it, is cleared once the guide is left.
        assertFalse(MyApplication.prefs.getBoolean("isFrist", true));
    }

    @Test
    public void loggedInLaunchReachesMainWhoseTabsSwitchFragments() throws Exception {
        // Not first launch and logged in, so the splash skips the guide and goes to the main
        // screen.
        MyApplication.prefsEditor.putBoolean("isFrist", false).putBoolean("isLogin", true).commit();
        StartAnimation1Activity splash = start(StartAnimation1Activity.class, new Intent());
        backend.awaitSent("app/advertisement/home", 1);
        endWelcome(splash);
        Main3Activity main = start(Main3Activity.class, next(splash, Main3Activity.class));
        frames(5);

        assertTrue(shown(main) instanceof Home3Fragment);
        assertTrue(tab(main, R.id.community_page) instanceof Community2Fragment);
        assertTrue(tab(main, R.id.my_page) instanceof AccountFragment);
        assertTrue(tab(main, R.id.home_page) instanceof Home3Fragment);
    }

    @Test
    public void splashShowsTheSeededAdWithCountdownAndSkip() throws Exception {
        backend.seed("app/advertisement/home", "{\"opens\":[{\"name\":\"课堂\",\"url\":\"https://www.app.example/c.html\","
                + "\"imageUrl\":\"http://image.app.example/open.png\"}],\"indexs\":[]}");
        StartAnimation1Activity splash = start(StartAnimation1Activity.class, new Intent());
        View ad = splash.findViewById(R.id.mRlStartLayout);
        backend.awaitSent("app/advertisement/home", 1);
        // The ad reply has been handled, yet the ad stays hidden while the welcome is still
        // running.
        assertEquals(View.GONE, ad.getVisibility());
        endWelcome(splash);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertFalse(splash.isFinishing());
        // The ad's link address is kept in prefs as "adUrl".
        assertEquals("https://www.app.example/c.html", MyApplication.prefs.getString("adUrl", null));

        // Polls until the countdown label has ticked down to "4秒".
        SeededBackend.await(() -> text(splash, R.id.mTxtCountDown).equals("4秒"));
        tap(splash, R.id.mTxtStartJump);
        assertTrue(splash.isFinishing());
        // Skipping leaves a first-launch state, so the splash goes on to the guide.
        next(splash, GuideActivity.class);
    }

    /** Taps a tab; the bound listeners take a new tap only after a frame has run. */
    private static Fragment tab(Main3Activity main, int id) {
        // Each tab tap is followed by five frames before the shown fragment is read.
        tap(main, id);
        frames(5);
        return shown(main);
    }

    /** The one fragment of the main screen's container that is not hidden. */
    private static Fragment shown(Main3Activity main) {
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the main container count; a second one that is not hidden fails
            // the assertion. If none is shown, null is returned.
            if (f.getId() == R.id.container && !f.isHidden()) {
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }
}
