/*
 * Walks the shopping catalog from the category screen, through one sub-category's product list, to
 * a product's details and an add-to-cart. Each later screen is started directly with the intent
 * the one before it produced. Replies are seeded by request path before a screen starts, and await
 * polls until the asynchronous loads show up in views. The find helper searches a view tree for
 * the first view of a given class. It reaches a RecyclerView that sits inside another view.
 */
package com.caldeno.mama.activity.goodforoptimizing;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alidao.mama.R;

import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CategoryProductTest {
    @Rule
    public SeededBackend backend = new SeededBackend();

    /** Categories → a sub-category's products → a product's details, added to the cart. */
    @Test
    public void browseCategoryToCart() throws Exception {
        // Two top categories are seeded. The first has id 1 and is the one loaded without any tap.
        backend.seed("app/shopping/shoppingGoodsAllClass", "[{\"id\":1,\"classOneName\":\"奶粉\"},{\"id\":2,\"classOneName\":\"尿裤\"}]");
        // The sub-categories reply has an empty banner image and two sub-categories, ids 11 and
        // 12, which fill the grid.
        backend.seed("app/shopping/shoppingGoodsNextClass", "{\"banner\":{\"bannerImage\":\"\"},"
                + "\"classTwo\":[{\"id\":11,\"classTwoName\":\"一段\"},{\"id\":12,\"classTwoName\":\"二段\"}]}");
        final OptimizingClassifyActivity classify = start(OptimizingClassifyActivity.class, new Intent());
        // The grid's fragment is added once the categories' reply arrives.
        await(() -> {
            GridView shown = classify.findViewById(R.id.mgvClassify);
            // Both nulls are checked because the grid, and then its adapter, exist only after the
            // fragment is added.
            return shown != null && shown.getAdapter() != null && shown.getAdapter().getCount() == 2;
        });
        final GridView grid = classify.findViewById(R.id.mgvClassify);
        assertEquals(2, ((ListView) classify.findViewById(R.id.listview)).getAdapter().getCount());
        // The sub-category request names classOneId=1, so the first category was loaded on open.
        assertTrue(backend.lastSent("app/shopping/shoppingGoodsNextClass").contains("classOneId=1"));

        // Grid row 1 is the second sub-category, id 12, and the product request later names it.
        Finger.tap(Finger.row(grid, 1));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OptimizingProductListActivity.class.getName(), intent.getComponent().getClassName());

        backend.seed("app/shopping/shoppingGetAllClassTwo", "[{\"id\":11,\"classTwoName\":\"一段\"},{\"id\":12,\"classTwoName\":\"二段\"}]");
        backend.seed("app/shopping/shoppingGetClassTwoGoods", "[{\"id\":5,\"name\":\"奶瓶\",\"price\":9.9}]");
        final OptimizingProductListActivity products = start(OptimizingProductListActivity.class, intent);
        // find is used because the RecyclerView sits inside plmProductList, not under an id of its
        // own.
        final RecyclerView goods = find(products.findViewById(R.id.plmProductList), RecyclerView.class);
        await(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("奶粉", text(products, R.id.tvTitle));
        // llClassify gets one child per seeded sub-category, so there are two. The title is the
        // top category's name.
        assertEquals(2, ((LinearLayout) products.findViewById(R.id.llClassify)).getChildCount());
        assertTrue(backend.lastSent("app/shopping/shoppingGetClassTwoGoods").contains("classId=12"));

        backend.seed("app/shopping/storeGoodsDetail", "{\"goodsInfo\":{\"id\":5,\"name\":\"奶瓶\",\"type\":\"physical\","
                + "\"buyMethod\":\"all\",\"price\":9.9,\"marketPrice\":\"19\",\"isCollection\":false,\"countType\":\"all\",\"goodsSalenum\":3,\"htmlStr\":\"<p>x</p>\"},"
                + "\"storeBaesInfo\":{\"storeId\":7,\"name\":\"母婴店\"},\"guiges\":[],\"guigeskuCun\":[],\"prouctCommment\":[]}");
        backend.seed("app/shopping/addGoodsCart", "\"加入成功\"");
        // The detail screen takes only the product id. The seeded reply fills the name, the price
        // and the cart button.
        final OptimizingGoodsDetailsActivity detail = start(OptimizingGoodsDetailsActivity.class,
                new Intent().putExtra("id", 5));
        await(() -> "奶瓶".equals(text(detail, R.id.tvLeftName)));
        assertEquals("￥9.9", text(detail, R.id.tvLeftPrice));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llGouwuche).getVisibility());

        tap(detail, R.id.llGetaCoupon); // the store has no coupons to claim
        assertEquals("亲，没有可以领取的优惠券了哦~", toast());

        tap(detail, R.id.llGouwuche);
        PopupWindow sku = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming the sku popup without changing anything sends the default quantity of 1.
        Finger.tap(sku.getContentView().findViewById(R.id.tv_next));
        backend.awaitSent("app/shopping/addGoodsCart", 1);
        String sent = backend.lastSent("app/shopping/addGoodsCart");
        // The sent form is the failure message, so a mismatch shows what actually went out.
        assertTrue(sent, sent.contains("quantity=1") && sent.contains("goodsId=5"));
        assertEquals("加入成功", toast());
    }

    /**
     * Searches depth-first in pre-order. It returns root itself if it matches, otherwise the first
     * match among the children in index order, or null when nothing matches. For a FrameLayout
     * holding a TextView and then a RecyclerView, it returns the RecyclerView.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
