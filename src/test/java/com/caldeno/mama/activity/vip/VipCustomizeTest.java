/*
 * Exercises the VIP home tab and the VIP suit builder with a rule-owned seeded backend, counting
 * and reading the requests each screen sends. Two tests remove the home fragment early to check
 * that answers or downloads finishing later fail nothing. Another swaps the application's shared
 * executor for a single-thread pool and restores it afterwards. The last follows one pick from the
 * goods list through settlement to the pay screen's request.
 */
package com.caldeno.mama.activity.vip;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.home.NurseOrderPay;
import com.caldeno.mama.bean.VipHome;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The VIP tab opens a suit; a VIP suit is built from grouped goods; each pick is synced and settlement needs one, then opens the pay screen for the suit's order. */
@RunWith(RobolectricTestRunner.class)
public class VipCustomizeTest {

    /**
     * Each test gets this backend through the rule, and all seeds, counts and sent bodies go
     * through it.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void vipTabShowsTheUserAndOpensASuit() throws Exception {
        backend.seed("app/vip/vipIndex", "{\"suit\":[{\"id\":3,\"name\":\"新生儿套装\",\"title\":\"一站配齐\"}]}");
        // A score of 120 shows as 积分：120分. canSign false makes the sign button only show the
        // already-signed message.
        MyApplication.prefsEditor.putInt("score", 120).putBoolean("canSign", false).commit();
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VipHomeFragment()).commitNow();
        backend.awaitSent("app/vip/vipIndex", 1);
        assertEquals("积分：120分", text(tab, R.id.mTxtVipIntegral));

        tap(tab, R.id.mIvSignButton);   // signed in already today: nothing is sent
        assertEquals("您今天已经签到成功，请明天再来", toast());
        // No sign request is sent when canSign is false.
        assertEquals(0, backend.count("app/vip/saveSign"));
        Finger.back();   // closes the sign-in card

        // The first suit row opens the builder with that suit, id 3, as its extra.
        tap(Finger.row(tab.findViewById(R.id.mRvVipPersonal), 0));
        VipHome.Suit suit = (VipHome.Suit) SeededBackend.next(tab, VipCustomizeActivity.class)
                .getSerializableExtra(VipCustomizeActivity.EXTRA_CUSTOMIZE_TYPE);
        assertEquals(3, suit.getId().intValue());
    }

    /** The VIP page left before its home answers: the late answer is dropped, no error is shown. */
    @Test
    public void vipHomeAnsweredAfterLeavingShowsNoError() throws Exception {
        backend.seed("app/vip/vipIndex", "{\"suit\":[{\"id\":3,\"name\":\"新生儿套装\",\"title\":\"一站配齐\"}]}");
        FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VipHomeFragment vip = new VipHomeFragment();
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, vip).commitNow();
        tab.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw(); // as its first frame, before any answer
        tab.getSupportFragmentManager().beginTransaction().remove(vip).commitNow();
        // The home request still goes out even though the fragment was removed before any answer.
        backend.awaitSent("app/vip/vipIndex", 1);
        assertEquals(null, toast());
    }

    /** The VIP page left while its avatar's blurred background downloads: the finished download shows nothing and fails nothing. */
    @Test
    public void blurFinishedAfterLeavingFailsNothing() throws Exception {
        // Setting an avatar image gives the home fragment a picture whose blurred background it
        // fetches.
        MyApplication.prefsEditor.putString("image", "avatar.png").commit();
        final java.util.concurrent.CountDownLatch left = new java.util.concurrent.CountDownLatch(1);
        final Throwable[] failed = new Throwable[1];
        java.util.concurrent.ExecutorService shared = MyApplication.executor;
        // A one-thread pool runs queued tasks in order. afterExecute keeps any exception a task
        // throws so the test can check it after the work ends.
        MyApplication.executor = new java.util.concurrent.ThreadPoolExecutor(1, 1, 0, java.util.concurrent.TimeUnit.SECONDS,
                new java.util.concurrent.LinkedBlockingQueue<Runnable>()) {
            @Override
            protected void afterExecute(Runnable task, Throwable thrown) {
                if (thrown != null) failed[0] = thrown;
            }
        };
        try {
            // This first task holds the only thread until the latch opens, so the fragment's
            // download waits behind it until the fragment is gone.
            MyApplication.executor.execute(() -> { // the download is still under way
                try {
                    left.await();
                } catch (InterruptedException ignored) {
                }
            });
            FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            VipHomeFragment vip = new VipHomeFragment();
            tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, vip).commitNow();
            tab.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw(); // as its first frame
            tab.getSupportFragmentManager().beginTransaction().remove(vip).commitNow();
            // Opening the latch only after removal makes the download finish on a detached
            // fragment.
            left.countDown();
            MyApplication.executor.shutdown();
            // shutdown lets queued tasks run, and awaitTermination waits up to 30 seconds for
            // them.
            MyApplication.executor.awaitTermination(30, java.util.concurrent.TimeUnit.SECONDS);
            await(() -> true);
            assertEquals(null, failed[0]);
        } finally {
            // Restoring the shared executor keeps the swapped pool from leaking into other tests.
            MyApplication.executor = shared;
        }
    }

    @Test
    public void pickingGoodsCountsThemSyncsAndSettles() throws Exception {
        // The settle answer carries order 901 and the suit's 200 points worth 2, which the pay
        // screen later sends.
        backend.seed("app/vip/vipSuitSelecteSettle", "{\"goodsOrder\":[{\"orderId\":901}],\"suit\":{\"score\":200,\"scoreMoney\":2}}");
        // One block, id 11, holds two goods, so the list shows two rows.
        backend.seed("app/vip/vipSuitList", "{\"suitId\":3,\"blockList\":[{\"id\":11,\"name\":\"喂养\",\"sorting\":1,\"suitId\":3,"
                + "\"goodsList\":[{\"id\":101,\"name\":\"奶瓶\",\"price\":20.0},{\"id\":102,\"name\":\"奶嘴\",\"price\":5.0}]}]}");
        VipCustomizeActivity screen = start(VipCustomizeActivity.class, new Intent().putExtra("id", 3));
        backend.awaitSent("app/vip/vipSuitList", 1);
        StickyListHeadersListView list = (StickyListHeadersListView) screen.findViewById(R.id.itemListView);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);

        tap(screen, R.id.tv_settlement);
        // Settling with nothing picked only shows this hint.
        assertEquals("请先选择您要结算的商品！", toast());

        tap(Finger.row(list.getWrappedList(), 0).findViewById(R.id.iv_add));
        backend.awaitSent("app/vip/vipSuitSelecte", 1);
        // Adding good 101 of block 11 sends the suit id, block id as typeId, goods id and action
        // add.
        assertEquals("suitId=3&typeId=11&goodsId=101&action=add", backend.lastSent("app/vip/vipSuitSelecte"));
        assertEquals("1", text(screen, R.id.tvCount));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvCount).getVisibility());

        tap(screen, R.id.tv_settlement);
        backend.awaitSent("app/vip/vipSuitSelecteSettle", 1);
        assertEquals("suitId=3", backend.lastSent("app/vip/vipSuitSelecteSettle"));

        // the settled order and the suit's points go on to the pay screen
        Intent toPay = SeededBackend.next(screen, NurseOrderPay.class);
        assertEquals("customize", toPay.getStringExtra("type"));
        start(NurseOrderPay.class, toPay);
        // The pay screen's first request takes orderId 901 and the points from the settle answer,
        // with hasSuit set true.
        assertEquals("orderId=901&hasSuit=true&suitScore=200&suitScoreMoney=2", backend.sent("app/home/goodsOrderPayMsg", 1));
    }
}
