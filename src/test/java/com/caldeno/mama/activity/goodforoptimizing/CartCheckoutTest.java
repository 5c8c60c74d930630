/*
 * Covers the mall cart and the orders made from it, using seeded backend answers. The tests check
 * amount changes and select-all totals, checkout through the order screen to payment, bulk
 * removal, and the spec sheet that turns picked tags into SKU ids for the cart. They also check
 * mall order details, including a failed load, and a coupon applied at exactly its minimum.
 * openSpecSheet is shared by the spec tests: it seeds a product detail built around the caller's
 * spec JSON and opens the sheet from the cart button.
 */
package com.caldeno.mama.activity.goodforoptimizing;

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
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.coupon.AddOrderSelectCouponActivity;
import com.caldeno.mama.bean.Coupon;
import com.caldeno.mama.bean.ShoppingCart;
import com.caldeno.mama.activity.home.NurseOrderPay;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test seeds only the paths it uses, and the rule gives each test a fresh backend.
 */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest {
    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * One store with two cart lines: 2 × 9.9 + 1 × 5.0 = 24.8, which matches both store totals.
     * Line ids 31 and 32 are what later requests must carry.
     */
    private static final String CART = "{\"storeId\":7,\"storeName\":\"母婴店\",\"storeTotalPrice\":24.8,"
            + "\"storeTotalPriceAndShipPrice\":24.8,\"cartGoods\":["
            + "{\"goodsCartId\":31,\"goodsId\":5,\"goodsName\":\"奶瓶\",\"count\":2,\"price\":9.9},"
            + "{\"goodsCartId\":32,\"goodsId\":6,\"goodsName\":\"湿巾\",\"count\":1,\"price\":5.0}]}";

    /** The cart: change an amount, select all, go to checkout; confirm the order with the default address. */
    @Test
    public void cartToConfirmedOrder() throws Exception {
        backend.seed("app/shopping/getShoppingCartList", "[" + CART + "]");
        backend.seed("app/shopping/goodsCartmodifyNum", "\"ok\"");
        final ShopcartActivity cart = start(ShopcartActivity.class, new Intent());
        final ExpandableListView list = cart.findViewById(R.id.exListView);
        // The list is filled after the cart request returns, so the test waits for the adapter and
        // its one store group. The title counts cart lines, not items, which gives 2.
        await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("购物车(2)", text(cart, R.id.title));

        tap(cart, R.id.tv_go_to_pay); // nothing selected yet
        assertEquals("请选择要支付的商品", toast());

        // In the flat list, row 0 is the store's group row and row 1 is its first child, the goods
        // line with goodsCartId 31.
        Finger.tap(Finger.row(list, 0).findViewById(R.id.tv_store_edtor)); // the store's 编辑 shows the amounts
        Finger.tap(Finger.row(list, 1).findViewById(R.id.tv_add));
        // The add button raises the count from 2 to 3, and the request carries the new amount with
        // the line id.
        backend.awaitSent("app/shopping/goodsCartmodifyNum", 1);
        String sent = backend.lastSent("app/shopping/goodsCartmodifyNum");
        assertTrue(sent, sent.contains("num=3") && sent.contains("id=31"));

        tap(cart, R.id.all_chekbox);
        assertEquals("￥34.7", text(cart, R.id.tv_total_price)); // 3 × 9.9 + 1 × 5.0

        backend.seed("app/shopping/cartGoodsChooseIds", "[" + CART + "]");
        tap(cart, R.id.tv_go_to_pay);
        backend.awaitSent("app/shopping/cartGoodsChooseIds", 1);
        assertTrue(backend.lastSent("app/shopping/cartGoodsChooseIds").contains("ids=[31,32]"));
        // The order screen's intent is only recorded by Robolectric, so it is started below with
        // the same extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopAddOrderActivity.class.getName(), intent.getComponent().getClassName());

        // The order screen loads the default address when it starts, so this seed must come before
        // the start.
        backend.seed("app/steward/getDefaultAddress", "{\"id\":1,\"name\":\"王芳\",\"mobile\":\"13800138000\","
                + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\"}");
        backend.seed("app/shopping/cartGoodsChoose2Pay", "[{\"id\":901,\"orderNo\":\"S901\"}]");
        final ShopAddOrderActivity order = start(ShopAddOrderActivity.class, intent);
        await(() -> "收货人:王芳".equals(text(order, R.id.tvName)));
        // Shows 24.8, the store total from the seeded answer, not the 34.7 the cart worked out
        // from its changed amount.
        assertEquals("￥24.8", text(order, R.id.tvPrice));
        tap(order, R.id.tvNext);
        backend.awaitSent("app/shopping/cartGoodsChoose2Pay", 1);
        sent = backend.lastSent("app/shopping/cartGoodsChoose2Pay");
        // The address text is province, city, area and street joined with no separators.
        assertTrue(sent, sent.contains("goodsCartIds=[31,32]") && sent.contains("receiverName=王芳")
                && sent.contains("addressText=浙江省杭州市西湖区文三路1号"));
        // next checks that payment opens, and the type extra goodsOrder marks it as a mall order.
        assertEquals("goodsOrder", next(order, NurseOrderPay.class).getStringExtra("type"));
    }

    /** The chosen goods removed in bulk: what is left is not chosen, so 去结算 asks for a choice again. */
    @Test
    public void bulkRemovalLeavesNothingToPay() throws Exception {
        backend.seed("app/shopping/getShoppingCartList", "[" + CART + "]");
        backend.seed("app/shopping/goodsCartRemoveAll", "\"ok\"");
        final ShopcartActivity cart = start(ShopcartActivity.class, new Intent());
        final ExpandableListView list = cart.findViewById(R.id.exListView);
        await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        // Row 1 is the first goods line under the store row. Only that line is ticked.
        Finger.tap(Finger.row(list, 1).findViewById(R.id.check_box)); // 奶瓶
        tap(cart, R.id.subtitle); // 编辑
        // Delete asks for confirmation, and the request goes out only after 确定 is tapped in the
        // dialog.
        tap(cart, R.id.tv_delete);
        Finger.tap(Finger.findText("确定"));
        backend.awaitSent("app/shopping/goodsCartRemoveAll", 1);
        // The title's count drops from 2 to 1 once the removal is answered.
        assertEquals("购物车(1)", text(cart, R.id.title));
        tap(cart, R.id.subtitle); // 完成
        tap(cart, R.id.tv_go_to_pay);
        assertEquals("请选择要支付的商品", toast());
        // A count of 0 shows that the toast came from the cart itself and no checkout request was
        // made.
        assertEquals(0, backend.count("app/shopping/cartGoodsChooseIds"));
    }

    /** A product with two weights: the 100g tag picked in the spec sheet goes to the cart as its id. */
    @Test
    public void specPickedToCart() throws Exception {
        // One spec group with two tags. Each SKU is keyed by the tag ids it combines, so tag 101
        // alone matches the first SKU.
        openSpecSheet("\"guiges\":[{\"name\":\"重量\",\"type\":\"text\",\"values\":[{\"id\":101,\"name\":\"100g\"},{\"id\":102,\"name\":\"200g\"}]}],"
                + "\"guigeskuCun\":[{\"idArrays\":[101],\"count\":5,\"price\":\"99\"},{\"idArrays\":[102],\"count\":3,\"price\":\"168\"}]}");
        Finger.tap(Finger.findText("100g"));
        Finger.tap(Finger.find(R.id.tv_next));
        backend.awaitSent("app/shopping/addGoodsCart", 1);
        String sent = backend.lastSent("app/shopping/addGoodsCart");
        // units holds the picked tag id, and goodsId=11 comes from the product that openSpecSheet
        // seeds.
        assertTrue(sent, sent.contains("units=101") && sent.contains("goodsId=11"));
        assertEquals("加入成功", toast());
    }

    /** Three specs picked, then the colour switched to one no SKU has in the picked size: that size is
     *  given up, and 确定 asks for the specs again instead of sending a combination no SKU has. */
    @Test
    public void switchedSpecDropsAPickNoSkuHas() throws Exception {
        // SKUs: 201+301+401, 201+302+401, 202+301+401 and 202+301+402. After 红色, 90cm and 长袖,
        // switching to 蓝色 leaves 202 with 302, which matches no SKU.
        openSpecSheet("\"guiges\":[{\"name\":\"颜色\",\"type\":\"text\",\"values\":[{\"id\":201,\"name\":\"红色\"},{\"id\":202,\"name\":\"蓝色\"}]},"
                + "{\"name\":\"尺码\",\"type\":\"text\",\"values\":[{\"id\":301,\"name\":\"80cm\"},{\"id\":302,\"name\":\"90cm\"}]},"
                + "{\"name\":\"款式\",\"type\":\"text\",\"values\":[{\"id\":401,\"name\":\"长袖\"},{\"id\":402,\"name\":\"短袖\"}]}],"
                + "\"guigeskuCun\":[{\"idArrays\":[201,301,401],\"count\":5,\"price\":\"99\"},{\"idArrays\":[201,302,401],\"count\":5,\"price\":\"109\"},"
                + "{\"idArrays\":[202,301,401],\"count\":3,\"price\":\"99\"},{\"idArrays\":[202,301,402],\"count\":3,\"price\":\"89\"}]}");
        Finger.tap(Finger.findText("红色"));
        Finger.tap(Finger.findText("90cm"));
        Finger.tap(Finger.findText("长袖"));
        Finger.tap(Finger.findText("蓝色")); // no SKU is 蓝色 in 90cm
        Finger.tap(Finger.find(R.id.tv_next));
        // With the size dropped, the picks 202 and 401 cover only two of three groups, so 确定
        // toasts and no cart request is made.
        assertEquals("请先选择规格！", toast());
        assertEquals(0, backend.count("app/shopping/addGoodsCart"));
    }

    /** A ten-digit amount typed into the spec sheet is not taken: the sheet stays, and adds the amount it had. */
    @Test
    public void tooLongAmountIsNotTaken() throws Exception {
        openSpecSheet("\"guiges\":[{\"name\":\"重量\",\"type\":\"text\",\"values\":[{\"id\":101,\"name\":\"100g\"}]}],"
                + "\"guigeskuCun\":[{\"idArrays\":[101],\"count\":5,\"price\":\"99\"}]}");
        // 9999999999 is above Integer.MAX_VALUE (2147483647), so it cannot be held as a Java int.
        Finger.type(Finger.find(R.id.tv_num), "9999999999");
        Finger.tap(Finger.find(R.id.tv_next));
        backend.awaitSent("app/shopping/addGoodsCart", 1);
        String sent = backend.lastSent("app/shopping/addGoodsCart");
        // The trailing & pins the amount to exactly 1, so a longer number that starts with 1 would
        // not pass.
        assertTrue(sent, sent.contains("quantity=1&") && sent.contains("units=101"));
    }

    /** A mall order's details: number, receiver, goods and total as the server sends them. */
    @Test
    public void followMallOrder() throws Exception {
        backend.seed("app/shopping/goodsOrderDetail", "{\"id\":901,\"orderNo\":\"S901\",\"userReciveName\":\"王芳\","
                + "\"storeName\":\"母婴店\",\"actualPayment\":24.8,\"type\":\"physical\",\"userAddress\":\"文三路1号\","
                + "\"orderStatusDesc\":\"待发货\",\"orderStatus\":20,\"cartGoods\":[{\"goodsCartId\":31,\"goodsName\":\"奶瓶\",\"count\":2,\"price\":9.9}]}");
        // The order id extra 901 is what the detail request must carry as orderId=901.
        final ServerOrderDetailActivity detail = start(ServerOrderDetailActivity.class, new Intent().putExtra("orderId", 901));
        await(() -> "订单编号：S901".equals(text(detail, R.id.tv_bianhao)));
        assertTrue(backend.lastSent("app/shopping/goodsOrderDetail").contains("orderId=901"));
        assertEquals("待发货", text(detail, R.id.tv_desr));
        assertEquals("文三路1号", text(detail, R.id.tv_adress));
        LinearLayout goods = detail.findViewById(R.id.ll_goods);
        // One goods row per cartGoods entry, and the count 2 is shown as x2.
        assertEquals(1, goods.getChildCount());
        assertEquals("x2", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_goodscount)).getText().toString());
    }

    /** A 满20减5 coupon on a store total of exactly 20: the order's total shows the discount. */
    @Test
    public void couponAtItsMinimumLowersTheTotal() throws Exception {
        backend.seed("app/steward/getDefaultAddress", "{\"id\":1,\"name\":\"王芳\",\"mobile\":\"13800138000\","
                + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\"}");
        // Built locally with Gson rather than through the cart. It is put in an ArrayList because
        // the extra must be Serializable, and it has a store total of 20.0.
        ShoppingCart cart = new Gson().fromJson("{\"storeId\":7,\"storeName\":\"母婴店\",\"storeTotalPrice\":20.0,"
                + "\"storeTotalPriceAndShipPrice\":20.0,\"cartGoods\":[{\"goodsCartId\":31,\"goodsId\":5,\"goodsName\":\"奶瓶\",\"count\":2,\"price\":10.0}]}", ShoppingCart.class);
        final ShopAddOrderActivity order = start(ShopAddOrderActivity.class,
                new Intent().putExtra("goods", new ArrayList<>(Collections.singletonList(cart))).putExtra("type", "physical"));
        await(() -> "收货人:王芳".equals(text(order, R.id.tvName)));
        assertEquals("￥20.0", text(order, R.id.tvPrice));
        Finger.tap(Finger.find(R.id.llCoupon));
        // Only the picker's start intent is needed; the picker itself never runs in this test.
        Intent picker = next(order, AddOrderSelectCouponActivity.class);
        Coupon coupon = new Gson().fromJson("{\"id\":41,\"rule\":\"manjian\",\"ruleMin\":20,\"money\":5}", Coupon.class);
        // Feeds the picker's result straight back with code 1103. ruleMin 20 equals the store
        // total, so the minimum counts as met and 20.0 − 5 = 15.0.
        shadowOf(order).receiveResult(picker, 1103, new Intent().putExtra("item", coupon));
        assertEquals("￥15.0", text(order, R.id.tvPrice));
    }

    /** A mall order whose details failed to load: 在线咨询 and the call button leave it open. */
    @Test
    public void mallOrderNotLoadedKeepsItsButtons() throws Exception {
        // A failure envelope with an empty result, so the detail screen never gets an order.
        backend.seed("app/shopping/goodsOrderDetail", "{\"success\":false,\"code\":500,\"message\":\"服务器繁忙\",\"result\":\"\"}");
        ServerOrderDetailActivity detail = start(ServerOrderDetailActivity.class, new Intent().putExtra("orderId", 901));
        // Waiting for the request means the buttons are tapped only after the failed load has been
        // answered.
        backend.awaitSent("app/shopping/goodsOrderDetail", 1);
        tap(detail, R.id.tv_kefu);
        tap(detail, R.id.tv_dadianhua);
        assertFalse(detail.isFinishing());
    }

    /** The 连体衣 detail with these specs (the JSON after its store), its spec sheet opened from 加入购物车. */
    private void openSpecSheet(String specs) throws Exception {
        // The caller's specs are added after the storeBaesInfo field, so they must start with a
        // field and end by closing the outer object.
        backend.seed("app/shopping/storeGoodsDetail", "{\"goodsInfo\":{\"id\":11,\"name\":\"连体衣\",\"type\":\"physical\","
                + "\"buyMethod\":\"all\",\"price\":99,\"marketPrice\":\"129\",\"isCollection\":false,\"countType\":\"all\",\"goodsSalenum\":8,\"htmlStr\":\"<p>x</p>\"},\"storeBaesInfo\":{\"storeId\":7},"
                + specs);
        // The add-to-cart answer is seeded for every spec test, including those that expect no
        // request.
        backend.seed("app/shopping/addGoodsCart", "\"加入成功\"");
        final OptimizingGoodsDetailsActivity detail = start(OptimizingGoodsDetailsActivity.class, new Intent().putExtra("id", 11));
        // Waiting for the name means the details and their specs are loaded before the sheet is
        // opened.
        await(() -> "连体衣".equals(text(detail, R.id.tvLeftName)));
        tap(detail, R.id.llGouwuche);
    }
}
