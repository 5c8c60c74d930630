/*
 * Covers the shop tab and the screens it leads to: the home sections, the new-products list, the
 * paged timed specials, a live-course banner and the shop home's location request. Product JSON is
 * built by goods and page, so every list gets the same fields. The tests seed the store replies,
 * start a screen and use await until the views show the data. rows counts only data rows in an
 * XListView, leaving out its header and footer.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.shoppingmall.ShopHomeActivity;
import com.caldeno.mama.widget.XListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {
    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * Writes the id into both id and goodsId, and the name into both name and goodsName, so one
     * object fits whichever fields a list reads. The price is 9.9 with a running 0.8 discount and
     * an end time far ahead, so the countdown keeps ticking.
     */
    private static String goods(int id, String name) {
        return "{\"id\":" + id + ",\"goodsId\":" + id + ",\"name\":\"" + name + "\",\"goodsName\":\"" + name
                + "\",\"price\":9.9,\"marketPrice\":\"19\",\"limitActivity\":\"Discount\",\"limitActivityEnumType\":0.8,"
                + "\"limitActivityStatus\":\"going\",\"activityEndTime\":\"2099-01-01 00:00:00\"}";
    }

    /**
     * Builds a JSON array of n products with ids from to from+n-1, each named 特价 plus its id. For
     * example, page(11, 3) gives ids 11, 12 and 13, and n of 0 gives "[]".
     */
    public static String page(int from, int n) {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < n; i++) b.append(i == 0 ? "" : ",").append(goods(from + i, "特价" + (from + i)));
        return b.append("]").toString();
    }

    /** The shop tab renders its sections with a ticking countdown and opens 最新上新, which lists every new item. */
    @Test
    public void shopTabSectionsAndNewProducts() throws Exception {
        // Two new products, one timed special, one featured product and four categories.
        backend.seed("app/shopping/storeHome1", "{\"newTops\":[" + goods(1, "新品A") + "," + goods(2, "新品B") + "],"
                + "\"goodsLimit\":[" + goods(3, "限时C") + "],\"jingxuan\":[" + goods(4, "精选D") + "],"
                + "\"goodsClassOne\":[{\"id\":1,\"classOneName\":\"奶粉\"},{\"id\":2,\"classOneName\":\"尿裤\"},"
                + "{\"id\":3,\"classOneName\":\"玩具\"},{\"id\":4,\"classOneName\":\"洗护\"}]}");
        final OptimizingActivity shop = start(OptimizingActivity.class, new Intent());
        await(() -> "新品A".equals(text(shop, R.id.tvLeftName)));
        assertEquals("新品B", text(shop, R.id.tvRightName));
        assertEquals("奶粉", text(shop, R.id.tvModule5)); // four classes fill the second row only
        // With only four categories, the first module row stays hidden.
        assertEquals(View.GONE, shop.findViewById(R.id.llModuleline1).getVisibility());
        LinearLayout timed = shop.findViewById(R.id.llTimedSpecials);
        assertEquals(1, timed.getChildCount());
        TextView time = timed.getChildAt(0).findViewById(R.id.tvTime);
        // Only the prefix is checked, because the remaining time keeps changing.
        assertTrue(time.getText().toString().startsWith("距报名结束还剩:"));
        // The limitActivityEnumType of 0.8 is shown as 8.0折.
        assertEquals("8.0折", ((TextView) timed.getChildAt(0).findViewById(R.id.tvDiscount)).getText().toString());

        SeededBackend.tap(shop, R.id.llNewProductMore);
        Intent intent = next(shop, OptimizingNewProductActivity.class);
        final OptimizingNewProductActivity more = start(OptimizingNewProductActivity.class, intent);
        final XListView list = more.findViewById(R.id.xlContent);
        // Both new products appear as rows, with the list's header and footer left out of the
        // count.
        await(() -> rows(list) == 2);
        assertEquals("最新上新", text(more, R.id.tvTitle));
    }

    /** Timed specials: more pages are appended to the list, and a failed first page shows the no-data view. */
    @Test
    public void timedSpecialsPaging() throws Exception {
        // A full first page of ten lets the footer offer more.
        backend.seed("app/shopping/shoppingshowMoreLimitGoods", page(1, 10));
        final OptimizingTimedSpecialsActivity screen = start(OptimizingTimedSpecialsActivity.class, new Intent());
        final XListView list = screen.findViewById(R.id.xlContent);
        await(() -> rows(list) == 10);
        backend.seed("app/shopping/shoppingshowMoreLimitGoods", page(11, 3));
        Finger.row(list, list.getAdapter().getCount() - 2); // the last row, then the footer's 查看更多 under it
        // Subtracting the first visible position turns the last visible adapter position into a
        // child index, and that child is the footer.
        Finger.tap(list.getChildAt(list.getLastVisiblePosition() - list.getFirstVisiblePosition()));
        // 13 rows are the first ten plus the three appended, and the last request asks for page 2.
        await(() -> rows(list) == 13);
        assertTrue(backend.lastSent("app/shopping/shoppingshowMoreLimitGoods").contains("page=2"));

        // A failure body for the first page of a new screen should bring up the no-data view.
        backend.seed("app/shopping/shoppingshowMoreLimitGoods", "{\"success\":false,\"code\":500,\"message\":\"忙\"}");
        final OptimizingTimedSpecialsActivity empty = start(OptimizingTimedSpecialsActivity.class, new Intent());
        await(() -> empty.findViewById(R.id.list_no_data_lay).getVisibility() == View.VISIBLE);
        assertEquals("暂无内容！", text(empty, R.id.list_no_data_tv));
    }

    /** A banner of a mother course whose live has started opens the live player, from the shop tab. */
    @Test
    public void liveCourseBannerOpensThePlayer() throws Exception {
        // The banner links to a mother course that has liveStart 1 and a liveUrl.
        backend.seed("app/shopping/storeHome1", "{\"indexBanner\":[{\"id\":3,\"title\":\"孕期直播\",\"logo\":\"\",\"urlType\":\"motherCourse\","
                + "\"urlValue\":\"5\",\"courseDto\":{\"id\":5,\"type\":0,\"liveStart\":1,\"liveUrl\":\"sn-live-5\"}}]}");
        final OptimizingActivity shop = start(OptimizingActivity.class, new Intent());
        final android.support.v4.view.ViewPager banner = shop.findViewById(R.id.vpOptimizingBanner);
        // The tap waits until the pager has an adapter and at least one page.
        await(() -> banner.getAdapter() != null && banner.getChildCount() > 0);
        SeededBackend.tap(shop, R.id.vpOptimizingBanner);
        await(() -> Shadows.shadowOf(shop).peekNextStartedActivity() != null);
        Intent player = next(shop, com.bralefen.sdk.shell.LivePlayActivity.class);
        // The course's liveUrl reaches the player as its sn extra.
        assertEquals("sn-live-5", player.getStringExtra("sn"));
    }

    /** The shop home of a user who has not allowed location asks for it, so the stores near her can be listed. */
    @Test
    public void shopHomeAsksForTheLocation() throws Exception {
        // An empty store home is enough, because only the permission request is checked.
        backend.seed("app/shoppingmall/storeHome", "{}");
        ShopHomeActivity home = start(ShopHomeActivity.class, new Intent());
        assertTrue(java.util.Arrays.asList(Shadows.shadowOf(home).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    /**
     * Subtracts header and footer views from the adapter's count, and gives 0 while there is no
     * adapter. For example, ten products with one header and one footer give 12 - 2 = 10.
     */
    public static int rows(XListView list) {
        ListAdapter a = list.getAdapter();
        return a == null ? 0 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }
}
