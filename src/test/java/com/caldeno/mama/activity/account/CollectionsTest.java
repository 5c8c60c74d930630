/*
 * Robolectric tests for the collection and reservation screens, run against SeededBackend: each
 * test seeds canned JSON for backend paths, starts a screen, waits until the matching request has
 * been sent, then reads rows from the list views inside the pager's fragments. A tab tap is
 * followed by Finger.frames(60) so that the pager finishes sliding before its fragment is looked
 * up. Deletes are checked from both sides: the parameters sent, and the rows left in the adapter,
 * with the cancelled case sending nothing.
 */
package com.caldeno.mama.activity.account;

import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.goodforoptimizing.ShopTabTest;
import com.caldeno.mama.widget.XListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Collected nurses, shops, goods and posts; reservations with delete. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    /**
     * As a JUnit rule the backend wraps each test method; seed, awaitSent, lastSent and count all
     * act on this instance.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * Returns the view of the first attached fragment of the given type, and fails the test with
     * an AssertionError naming that type if the pager has not created it.
     */
    private static View page(FragmentActivity screen, Class<?> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * A ListView wraps its adapter in HeaderViewListAdapter once it has headers or footers, so
     * counting the wrapped adapter leaves those rows out.
     */
    private static ListAdapter rows(View root, int id) {
        ListAdapter adapter = ((ListView) root.findViewById(id)).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void collectionsListNursesShopsGoodsAndPosts() throws Exception {
        // Seeds one nurse under YS, one under SHORT_YS and an empty CRS list.
        backend.seed("app/account/getWishList", "{\"YS\":[{\"nurseId\":1,\"realName\":\"李阿姨\"}],"
                + "\"SHORT_YS\":[{\"nurseId\":2,\"realName\":\"王阿姨\"}],\"CRS\":[]}");
        backend.seed("app/account/getStoreCollectionList", "[{\"id\":3,\"name\":\"母婴店\"}]");
        backend.seed("app/account/getGoodsCollectionList", "[{\"id\":4,\"name\":\"奶瓶\",\"price\":20.0},"
                + "{\"id\":5,\"name\":\"奶嘴\",\"price\":5.0}]");
        backend.seed("app/account/collectionForumList", "[{\"id\":6,\"type\":\"post\",\"title\":\"待产包\"},"
                + "{\"id\":7,\"type\":\"post\",\"title\":\"坐月子\"}]");
        MyCollectionActivityNew screen = start(MyCollectionActivityNew.class, new Intent());
        // The wish-list response is bound after the request, so the rows are read only once it has
        // been sent.
        backend.awaitSent("app/account/getWishList", 1);
        View nurses = page(screen, MyNurseCollectionFragment.class);
        ListView yuesao = (ListView) nurses.findViewById(R.id.lv_yuesao);
        assertEquals(2, yuesao.getAdapter().getCount());   // short-term nurses join the YS section
        // Row 1 is the short-term nurse, placed after the single YS nurse.
        assertEquals("王阿姨", ((TextView) yuesao.getAdapter().getView(1, null, yuesao).findViewById(R.id.tv_name)).getText().toString());
        // The empty CRS list hides the rl_cuirushi section.
        assertEquals(View.GONE, nurses.findViewById(R.id.rl_cuirushi).getVisibility());

        tap(screen, R.id.top_news);
        Finger.frames(60); // the pager slides to the tapped tab's page
        backend.awaitSent("app/account/getStoreCollectionList", 1);
        View store = page(screen, MyStoreCollectionFragment.class);
        assertEquals(1, rows(store, R.id.lv_frag).getCount());
        // top_middle opens the popup that switches the store page between shops and goods, and
        // tv_goods picks goods.
        tap(store.findViewById(R.id.top_middle));
        tap(screen, R.id.tv_goods);   // in the shops/goods popup
        backend.awaitSent("app/account/getGoodsCollectionList", 1);
        // The goods list is requested from its first page.
        assertEquals("pageNumber=1", backend.lastSent("app/account/getGoodsCollectionList"));
        // The same list view now holds the two seeded goods in place of the single shop.
        assertEquals(2, rows(store, R.id.lv_frag).getCount());

        tap(screen, R.id.top_daifukuan);
        Finger.frames(60); // the pager slides to the tapped tab's page
        backend.awaitSent("app/account/collectionForumList", 1);
        // The posts page also keeps its rows in a ListView, under the id recycler_loadmore.
        assertEquals(2, rows(page(screen, MyForumCollectionFragment.class), R.id.recycler_loadmore).getCount());
    }

    /** Collected service packages: after a full first page, the footer's 查看更多 loads page 2. */
    @Test
    public void stewardCollectionLoadsItsNextPage() throws Exception {
        // The first seeded page holds 10 rows, a full page, which the test waits for below.
        backend.seed("app/account/stewardSuitCollectionList", ShopTabTest.page(1, 10));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its lv_frag list can be found right
        // after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyStewardCollectionFragment()).commitNow();
        final XListView list = host.findViewById(R.id.lv_frag);
        SeededBackend.await(() -> ShopTabTest.rows(list) == 10);
        // The second page is seeded with one row before the footer tap, so 11 rows are expected
        // afterwards.
        backend.seed("app/account/stewardSuitCollectionList", ShopTabTest.page(11, 1));
        Finger.row(list, list.getAdapter().getCount() - 2);   // the last row, then the footer's 查看更多 under it
        // The footer is the last visible row; subtracting the first visible position turns its
        // adapter position into a child index.
        Finger.tap(list.getChildAt(list.getLastVisiblePosition() - list.getFirstVisiblePosition()));
        backend.awaitSent("app/account/stewardSuitCollectionList", 2);
        // Pages count from 1 with a size of 10, so the follow-up request asks for page=2.
        assertEquals("page=2&pageSize=10", backend.lastSent("app/account/stewardSuitCollectionList"));
        SeededBackend.await(() -> ShopTabTest.rows(list) == 11);
    }

    @Test
    public void aCollectedNurseIsDeletedFromItsRow() throws Exception {
        // The two nurses carry wish ids 11 and 12; the delete must send the id, not the nurseId.
        backend.seed("app/account/getWishList", "{\"YS\":[{\"id\":11,\"nurseId\":1,\"job\":\"YS\",\"realName\":\"李阿姨\"},"
                + "{\"id\":12,\"nurseId\":2,\"job\":\"YS\",\"realName\":\"王阿姨\"}]}");
        MyCollectionActivityNew screen = start(MyCollectionActivityNew.class, new Intent());
        backend.awaitSent("app/account/getWishList", 1);
        ListView yuesao = (ListView) page(screen, MyNurseCollectionFragment.class).findViewById(R.id.lv_yuesao);
        // Row 1 is the second nurse, wish id 12.
        tap(Finger.row(yuesao, 1).findViewById(R.id.iv_delete));
        backend.awaitSent("app/account/deleteWish", 1);
        assertEquals("wishId=12", backend.lastSent("app/account/deleteWish"));
        // The deleted row is removed from the list, leaving only the first nurse.
        assertEquals(1, yuesao.getAdapter().getCount());
        assertEquals("李阿姨", ((TextView) yuesao.getAdapter().getView(0, null, yuesao).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void reservationIsDeletedOnlyAfterConfirming() throws Exception {
        // Only reservation 8 has a phone number; reservation 9 is the one expected to remain after
        // the delete.
        backend.seed("app/account/getServiceList", "[{\"id\":8,\"type\":\"YS\",\"mobile\":\"13800001234\"},{\"id\":9,\"type\":\"CRS\"}]");
        OrderRecordActivity screen = start(OrderRecordActivity.class, new Intent());   // "my reservations"
        backend.awaitSent("app/account/getServiceList", 1);
        tap(screen, R.id.top_nurseorder);
        Finger.frames(60); // the pager slides to the tapped tab's page
        View page = page(screen, MySubscribeFragment.class);
        ListAdapter rows = rows(page, R.id.xl_content);
        View row = Finger.row(page.findViewById(R.id.xl_content), 1);   // row 0 is the pull-to-refresh header
        // The phone is masked, keeping the first three and last four digits: 13800001234 becomes
        // 138****1234.
        assertEquals("手机号码：138****1234", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());

        tap(row.findViewById(R.id.tv_delete));
        // Cancelling the confirmation sends no delete and keeps both rows.
        tap(screen, R.id.mTxtDialogCancel);
        assertEquals(0, backend.count("app/account/quickOrderDel"));
        assertEquals(2, rows.getCount());

        // Tapping delete on the same row again reopens the confirmation.
        tap(row.findViewById(R.id.tv_delete));
        tap(screen, R.id.mTxtDialogQd);
        backend.awaitSent("app/account/quickOrderDel", 1);
        assertEquals("subscribeId=8", backend.lastSent("app/account/quickOrderDel"));
        // rows is the adapter taken before the delete; removing 8 leaves 9 at index 0.
        assertEquals(1, rows.getCount());
        assertEquals(9, ((com.caldeno.mama.bean.SubscribeBean) rows.getItem(0)).getId().intValue());
    }
}
