/*
 * Tests the shopping mall store screens against a SeededBackend. It covers a store's details and a
 * visit booking, store lists filtered by area and sort, and a store's full comment list. It also
 * covers store and example pages whose details fail to load. Tests seed a path's answer before
 * opening the screen that asks for it. They wait with await or awaitSent because the answers
 * arrive later, and read requests back by path and count. Filter popups and list rows are reached
 * through pick() and recycler(), which search the latest popup window and the view tree.
 */
package com.caldeno.mama.activity.shoppingmall;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingExampleDetailActivity;
import com.caldeno.mama.activity.goodforoptimizing.OptimizingStoreDetailsActivity;
import com.caldeno.mama.activity.goodforoptimizing.OrderforShopActivity;
import com.caldeno.mama.bean.ShoppingRecommend;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreBookingTest {
    /**
     * A fresh backend per test, so request counts start from zero.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    /** A store's details, then booking a visit: the name is checked before the booking is sent. */
    @Test
    public void storeDetailsAndBookVisit() throws Exception {
        // Logged in with an empty nickname; the stored mobile number is what the booking later
        // sends as phone.
        MyApplication.prefsEditor.putBoolean("isLogin", true).putString("nickname", "").putString("mobile", "13800138000").commit();
        backend.seed("app/shoppingmall/storeDetail", "{\"storeBase\":{\"id\":7,\"storeId\":7,\"name\":\"母婴店\","
                + "\"addressStr\":\"文三路1号\",\"goodclassKey\":\"yuezi\",\"isCollect\":false},"
                + "\"goodsList\":[],\"orderComments\":[],\"physicalGoodsList\":[],\"serviceCommitments\":[],\"storeExamples\":[]}");
        final ShoppingStoreDetailActivity store = start(ShoppingStoreDetailActivity.class, new Intent().putExtra("id", 7));
        // The store name is shown only once the details are in, so it is polled before anything
        // else is read.
        await(() -> "母婴店".equals(text(store, R.id.tv_topimgname)));
        assertTrue(backend.lastSent("app/shoppingmall/storeDetail").contains("storeId=7"));
        assertEquals("文三路1号", text(store, R.id.tv_infolocation));

        // The booking screen is built from the intent the store started, and its answer is seeded
        // before it opens.
        tap(store, R.id.ll_bottomqianyue);
        Intent intent = next(store, OrderforShopActivity.class);
        backend.seed("app/shopping/getStoreAppointment", "\"ok\"");
        OrderforShopActivity booking = start(OrderforShopActivity.class, intent);
        tap(booking, R.id.ll_time); // today, in the date picker
        // android.R.id.button1 is the dialog's positive button; accepting the preset date puts
        // today in the coming-time field.
        Finger.tap(Finger.find(android.R.id.button1));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, text(booking, R.id.et_comingtime));
        tap(booking, R.id.order_comfirm); // the name is still empty
        assertEquals("请填写真实姓名~~", toast());
        // The empty name stops the booking before any request goes out.
        assertEquals(0, backend.count("app/shopping/getStoreAppointment"));

        Finger.type(booking.findViewById(R.id.et_name), "王芳");
        tap(booking, R.id.order_comfirm);
        backend.awaitSent("app/shopping/getStoreAppointment", 1);
        String sent = backend.lastSent("app/shopping/getStoreAppointment");
        // storeId comes from the store's details, userName from the typed name, phone from the
        // stored mobile and comingTime from the picked date.
        assertTrue(sent, sent.contains("storeId=7") && sent.contains("userName=王芳")
                && sent.contains("phone=13800138000") && sent.contains("comingTime=" + today));
    }

    /** A store whose details fail to load: its rows' taps are ignored, and its back button still closes it. */
    @Test
    public void storeRowsWaitForTheDetails() throws Exception {
        MyApplication.prefsEditor.putBoolean("isLogin", true).commit();
        // A failure envelope whose message is shown as the toast awaited below.
        backend.seed("app/shoppingmall/storeDetail", "{\"success\":false,\"code\":500,\"message\":\"忙\"}");
        final ShoppingStoreDetailActivity store = start(ShoppingStoreDetailActivity.class, new Intent().putExtra("id", 7));
        await(() -> "忙".equals(toast()));
        tap(store, R.id.ll_pingjiamore);
        tap(store, R.id.ll_bottomqianyue);
        // Checked on the store's own shadow: neither tap started a screen.
        assertEquals(null, shadowOf(store).getNextStartedActivity());
        tap(store, R.id.iv_bcak);
        assertTrue(store.isFinishing());
    }

    /** A module's stores by area, then by sort; a row opens the store; a store's comments in full. */
    @Test
    public void storesByAreaAndSortThenComments() throws Exception {
        // One area with type arean and value 330106, one sort, and a middle entry; pick(0) in each
        // popup chooses the area and then the sort.
        backend.seed("app/shoppingmall/storeListInit", "{\"areansAndJul\":[{\"name\":\"西湖区\",\"type\":\"arean\",\"value\":\"330106\"}],"
                + "\"orderBys\":[{\"name\":\"距离最近\",\"value\":\"distance.asc\"}],\"middle\":{\"name\":\"销量优先\",\"value\":\"sell.desc\"}}");
        backend.seed("app/shoppingmall/storeList", "[{\"id\":7,\"name\":\"母婴店\",\"addressStr\":\"文三路1号\",\"distance\":\"1.2km\"}]");
        ShoppingRecommend module = new ShoppingRecommend();
        module.setId(6);
        module.setTitle("月子会所");
        module.setKeyValue("yuezi");
        ShoppingStoreListActivity list = start(ShoppingStoreListActivity.class,
                new Intent().putExtra("modules", module).putExtra("type", "month_club_page"));
        // The first list request filters by the module's keyValue.
        assertTrue(backend.sent("app/shoppingmall/storeList", 1).contains("keyValue=yuezi"));
        tap(list, R.id.top_left);
        // Picking the area sends a second list request with the area's type and value, and puts
        // its name on the left title.
        pick(0);
        String sent = backend.sent("app/shoppingmall/storeList", 2);
        assertTrue(sent, sent.contains("areaType=arean") && sent.contains("areaValue=330106"));
        assertEquals("西湖区", list.top_left.getTitle());
        tap(list, R.id.top_right);
        // The sort is picked with the area kept, so the third request carries both filters.
        pick(0);
        sent = backend.sent("app/shoppingmall/storeList", 3);
        assertTrue(sent, sent.contains("areaValue=330106") && sent.contains("orderByValue=distance.asc"));
        assertEquals("距离最近", list.top_right.getTitle());

        // list.recycler is searched for its first RecyclerView, whose row 0 is the seeded store.
        View row = Finger.row(recycler(list.recycler), 0);
        assertEquals("母婴店", text(row, R.id.tv_goodname));
        Finger.tap(row.findViewById(R.id.rl_goods));
        // The started store page is read from the application's shadow, not the list activity's.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OptimizingStoreDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("id", 0));

        // Reseeded for the second store page, now with one comment in its details.
        backend.seed("app/shoppingmall/storeDetail", "{\"storeBase\":{\"id\":7,\"storeId\":7,\"name\":\"母婴店\"},"
                + "\"orderComments\":[{\"userNickname\":\"小鱼\",\"msg\":\"很好\"}]}");
        backend.seed("app/shoppingmall/getStoreCommentList", "[{\"userNickname\":\"小鱼\",\"msg\":\"很好\"},"
                + "{\"userNickname\":\"13800138000\",\"msg\":\"干净\",\"fromSource\":\"月子套餐\"}]");
        final ShoppingStoreDetailActivity store = start(ShoppingStoreDetailActivity.class, new Intent().putExtra("id", 7));
        await(() -> "母婴店".equals(text(store, R.id.tv_topimgname)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the page's scroll to the top settles
        tap(store, R.id.ll_pingjiamore);
        ShoppingCommentListActivity comments = start(ShoppingCommentListActivity.class,
                next(store, ShoppingCommentListActivity.class));
        sent = backend.sent("app/shoppingmall/getStoreCommentList", 1);
        // Exact body: the full list asks for page 1 of store 7.
        assertTrue(sent, sent.equals("storeId=7&page=1"));
        ListView lines = (ListView) comments.findViewById(R.id.xl_content);
        // getView is called with the header count added, so index 1 is the second seeded comment.
        View second = lines.getAdapter().getView(lines.getHeaderViewsCount() + 1, null, lines);
        // A nickname that is a mobile number is shown masked: 13800138000 becomes 138****8000,
        // keeping three leading and four trailing digits.
        assertEquals("138****8000", text(second, R.id.tv_name));
        // fromSource is shown after a fixed prefix.
        assertEquals("来自:月子套餐", text(second, R.id.tv_laiyuan));
    }

    /** A store page whose details failed to load: its share button leaves it open. */
    @Test
    public void storePageNotLoadedKeepsItsShareButton() throws Exception {
        backend.seed("app/shopping/shoppingStoretop", "{\"success\":false,\"code\":500,\"message\":\"服务器繁忙\",\"result\":\"\"}");
        OptimizingStoreDetailsActivity store = start(OptimizingStoreDetailsActivity.class, new Intent().putExtra("id", 7));
        backend.awaitSent("app/shopping/shoppingStoretop", 1);
        // The share tap comes only after the failed load has been awaited.
        tap(store, R.id.ivShare);
        assertFalse(store.isFinishing());
    }

    /** A store example whose details failed to load: share, phone, consult and booking leave it open. */
    @Test
    public void examplePageNotLoadedKeepsItsButtons() throws Exception {
        backend.seed("app/shopping/getStoreExampleDetail", "{\"success\":false,\"code\":500,\"message\":\"服务器繁忙\",\"result\":\"\"}");
        OptimizingExampleDetailActivity example = start(OptimizingExampleDetailActivity.class,
                new Intent().putExtra("storeExampleId", 3).putExtra("storeExamplename", "案例"));
        backend.awaitSent("app/shopping/getStoreExampleDetail", 1);
        tap(example, R.id.iv_share);
        tap(example, R.id.llPhone);
        tap(example, R.id.llCollect);
        tap(example, R.id.llSubscribe);
        // All four taps on an example that did not load leave the page open.
        assertFalse(example.isFinishing());
    }

    /**
     * Depth-first, pre-order search for the first RecyclerView at or under root, returning null
     * when there is none. A view that is neither a RecyclerView nor a ViewGroup ends the loop at
     * once.
     */
    private static RecyclerView recycler(View root) {
        if (root instanceof RecyclerView) return (RecyclerView) root;
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = recycler(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Taps row {@code position} of the latest filter popup. */
    private static void pick(int position) {
        // The popup is read from the application's shadow, so it is the one most recently shown
        // anywhere in the test; its rows are in lv_select.
        ListView rows = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_select);
        Finger.tap(Finger.row(rows, position));
    }
}
