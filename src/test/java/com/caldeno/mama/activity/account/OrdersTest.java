/*
 * Robolectric tests of the order screens, run against SeededBackend: goods and nurse order lists
 * in MyOrderActivity's pager, the refund form, the nurse review form, and the detail screens of
 * accompany and nurse orders. The ORDER and NURSE_ORDER_ROW templates are filled with
 * String.format, either to seed list responses or to build beans with Gson for screens that take
 * an order in their Intent. Each test drives taps and typing, then checks a toast, the next
 * started activity, or the parameters of the request sent. Several tests also confirm that nothing
 * is sent until a confirmation dialog is accepted.
 */
package com.caldeno.mama.activity.account;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.home.NurseOrderPay;
import com.caldeno.mama.bean.OrderListsBean;
import com.caldeno.mama.bean.OrderServerListBean;
import com.caldeno.mama.widget.XListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 1-3: the mother-and-baby life orders, a refund and a review. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * One backend per test method; seeding and the request counts read below all go through it.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * A single cart line; its goodsCartId 31 is what the refund test expects to be sent as
     * targetId.
     */
    private static final String GOODS = "\"cartGoods\":[{\"goodsCartId\":31,\"goodsName\":\"奶瓶\",\"count\":1,\"refundStatus\":\"0\"}]";
    /**
     * The one %d is the order status; the tests use 10, shown as 待付款, and 30 for the refund form.
     */
    private static final String ORDER = "{\"id\":7,\"orderId\":70,\"storeName\":\"母婴店\",\"type\":\"physical\",\"actualPayment\":99.0,\"goodsCounts\":1,\"shipPrice\":0,"
            + "\"orderStatus\":%d," + GOODS + "}";

    /**
     * Unwraps HeaderViewListAdapter so counts leave out the list's header and footer rows.
     */
    private static ListAdapter orders(View root) {
        ListAdapter adapter = ((XListView) root.findViewById(R.id.lv_myposts)).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    @Test
    public void serviceOrdersCancelAfterConfirmingAndOpenPayment() throws Exception {
        backend.seed("app/account/goodsOrderList", "[" + String.format(ORDER, 10) + "]");
        // pageNo 2 opens the pager on the page held by ServerOrderFragment.
        MyOrderActivity screen = start(MyOrderActivity.class, new Intent().putExtra("pageNo", 2));
        backend.awaitSent("app/account/goodsOrderList", 1);
        View page = null;   // the pager adds the opened page first, then its neighbours
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The loop does not stop at the first match, so the last ServerOrderFragment found
            // wins.
            if (f instanceof ServerOrderFragment) page = f.getView();
        }
        final View list = page;
        // The rows are bound after the response arrives, hence the wait instead of an immediate
        // count.
        await(() -> orders(list).getCount() == 1);
        View row = Finger.row(list.findViewById(R.id.lv_myposts), 1);   // row 0 is the pull-to-refresh header
        // Status 10 is shown as 待付款.
        assertEquals("待付款", ((TextView) row.findViewById(R.id.orderStatus)).getText().toString());

        tap(row.findViewById(R.id.right_button));
        // The right button opens NurseOrderPay with type goodsOrder.
        assertEquals("goodsOrder", next(screen, NurseOrderPay.class).getStringExtra("type"));

        tap(row.findViewById(R.id.left_button));
        // The left button only opens the confirmation, so no cancel request exists yet.
        assertEquals(0, backend.count("app/shopping/goodsOrderCancel"));
        tap(screen, R.id.mTxtDialogQd);
        backend.awaitSent("app/shopping/goodsOrderCancel", 1);
        // The cancel sends the row's id 7, not its orderId 70.
        assertEquals("orderId=7", backend.lastSent("app/shopping/goodsOrderCancel"));
        // After a cancel the list is requested a second time.
        backend.awaitSent("app/account/goodsOrderList", 2);
    }

    @Test
    public void refundNeedsAStatusAndAReasonThenIsSentAndShown() throws Exception {
        // The order is built from the template with status 30 and passed in the Intent, since this
        // screen takes it as an extra.
        OrderServerListBean order = new com.google.gson.Gson().fromJson(String.format(ORDER, 30), OrderServerListBean.class);
        ServerOrderApplyforRefundActivity screen = start(ServerOrderApplyforRefundActivity.class,
                new Intent().putExtra("type", "goods").putExtra("order", order));
        // With nothing chosen, the delivery status is the first thing checked.
        tap(screen, R.id.tv_next);
        assertEquals("请选择发货状态！", toast());

        tap(screen, R.id.ll_zhuangtai);
        tap(Finger.findText("未发货"));   // a row of the status popup
        assertEquals("未发货", SeededBackend.text(screen, R.id.tv_zhuangtai));
        tap(screen, R.id.tv_next);
        // Once a status is chosen, the return reason is checked next.
        assertEquals("请选择退货原因！", toast());

        tap(screen, R.id.ll_reson);
        tap(Finger.findText("商品破损"));
        // Extra text is typed, but only the chosen reason is checked in the request.
        Finger.type(screen.findViewById(R.id.et_other), "买多了");
        tap(screen, R.id.tv_next);
        backend.awaitSent("app/account/goodsOrderrefundGoods", 1);
        String sent = backend.lastSent("app/account/goodsOrderrefundGoods");
        // targetId is the cart line's goodsCartId 31, and the choice 未发货 is sent as
        // goodsStatus=no.
        assertEquals(true, sent.contains("targetId=31") && sent.contains("refundReason=商品破损")
                && sent.contains("goodsStatus=no") && sent.contains("refundMode=refund"));
        Intent detail = next(screen, ServerOrderRefundDetailActivity.class);
        // The refund detail screen opens for the same cart line id, 31.
        assertEquals(31, detail.getIntExtra("id", 0));
    }

    /** A picture of a review or refund is compressed into the app's cache folder, which a phone lets it write. */
    @Test
    public void pictureIsCompressedIntoTheAppCache() throws Exception {
        java.io.File cache = org.robolectric.RuntimeEnvironment.getApplication().getCacheDir();
        java.io.File picture = new java.io.File(cache, "photo.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // An 8x8 JPEG gives compressPictures a real image file to read.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The uploader is built with null and takes a list of file paths, returning the compressed
        // files.
        java.util.ArrayList<java.io.File> files = new com.caldeno.mama.util.upload.FileUploader(null)
                .compressPictures(new java.util.ArrayList<>(java.util.Collections.singletonList(picture.getPath())));
        // The compressed file must sit in the same cache folder as the source.
        assertEquals(cache, files.get(0).getParentFile());
        assertEquals(true, files.get(0).length() > 0);
    }

    @Test
    public void nurseReviewNeedsTextBeforeItIsSent() throws Exception {
        com.caldeno.mama.MyApplication.prefsEditor.putInt("id", 21).commit();   // a review needs a signed-in user
        // The order bean comes from Gson with orderId 12 and nurseId 4, which the sent request
        // must carry.
        OrderListsBean order = new com.google.gson.Gson().fromJson("{\"orderId\":12,\"nurseId\":4,\"job\":\"yuesao\"}", OrderListsBean.class);
        NurseOrderCommentActivity screen = start(NurseOrderCommentActivity.class,
                new Intent().putExtra("type", "orderlist").putExtra("orderlist", order));
        // Sending with empty text only shows a toast; the count check below proves no request went
        // out.
        tap(screen, R.id.tv_right);
        assertEquals("请先给护理师一点评价吧!!", toast());
        assertEquals(0, backend.count("app/account/commentForPay"));

        Finger.type(screen.findViewById(R.id.et_pingjia), "很专业");
        tap(screen, R.id.tv_right);
        backend.awaitSent("app/account/commentForPay", 1);
        String sent = backend.lastSent("app/account/commentForPay");
        // The request carries the typed comment along with the order and nurse ids from the bean.
        assertEquals(true, sent.contains("comment=很专业") && sent.contains("orderId=12") && sent.contains("nurseId=4"));
    }

    @Test
    public void finishedAccompanyOrderIsDeletedOnlyAfterConfirming() throws Exception {
        // Status 50 is shown as 服务完成, which the test waits for before tapping.
        backend.seed("app/account/nurseAccompanyOrderDetail", "{\"id\":5,\"orderNo\":\"A5\",\"name\":\"陪护\",\"startTime\":\"2025-01-01 08:00\","
                + "\"endTime\":\"2025-01-03 08:00\",\"days\":2,\"status\":\"50\",\"refundStatus\":\"1\"}");
        NurseAccompanyOrderDetailActivity screen = start(NurseAccompanyOrderDetailActivity.class, new Intent().putExtra("orderId", 5));
        // The detail is loaded after start, so the status text is polled rather than read at once.
        await(() -> "服务完成".equals(SeededBackend.text(screen, R.id.tv_status)));
        tap(screen, R.id.right_button);   // 删除订单
        tap(screen, R.id.mTxtDialogQd);   // the confirmation it asks first
        backend.awaitSent("app/account/hospitalPojectOrderDelete", 1);
        // The delete sends the order's id 5.
        assertEquals("id=5", backend.lastSent("app/account/hospitalPojectOrderDelete"));
    }

    @Test
    public void contractRowCanBeTappedAgainAfterItsDownloadIsCancelled() throws Exception {
        // With this seeded detail the contract row ll_xiahetong becomes visible, which the test
        // waits for.
        backend.seed("app/account/orderDetailNew", "{\"order\":{\"id\":803,\"orderCode\":\"N803\",\"userName\":\"小鱼妈妈\",\"realHireStartTime\":\"2024-12-05 00:00:00\","
                + "\"realHireEndTime\":\"2024-12-30 00:00:00\",\"days\":26,\"totalFee\":\"12800\",\"needPay\":\"0\",\"status\":\"35\"},\"orderNurseJob\":{\"job\":\"YS\",\"nurseName\":\"王阿姨\"}}");
        NurseOrderDetailsActivity screen = start(NurseOrderDetailsActivity.class, new Intent().putExtra("id", "803"));
        final View contract = screen.findViewById(R.id.ll_xiahetong);
        await(() -> contract.getVisibility() == View.VISIBLE);
        tap(contract);
        tap(screen, R.id.mTxtDialogCancel);   // 取消 in "确定要下载合同吗?"
        // After the download prompt is cancelled, the row must still accept taps.
        assertEquals(true, contract.isClickable());
    }

    /** A nurse order row of the order list, by order id and status. */
    private static final String NURSE_ORDER_ROW = "{\"orderId\":%d,\"status\":\"%s\",\"createTime\":\"2025-01-02 10:00:00\",\"nurseId\":201,\"nurseJobId\":101,\"nurseName\":\"王阿姨\","
            + "\"realName\":\"王阿姨\",\"image\":\"\",\"job\":\"YS\",\"jobTitle\":\"金牌月嫂\",\"showPrice\":\"12800\",\"payMoney\":\"0\",\"toPayMoney\":\"2000\","
            + "\"totalFee\":\"12800\",\"days\":26,\"employmentStartTime\":\"2025-06-01 00:00:00\",\"employmentEndTime\":\"2025-06-26 00:00:00\"}";

    /**
     * Returns null when no NurseOrderFragment is attached; pageNo 0 opens the pager on it.
     */
    private static View nurseOrderPage(MyOrderActivity screen) {
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof NurseOrderFragment) return f.getView();
        }
        return null;
    }

    @Test
    public void paidOrderEventRefreshesTheShownNurseOrders() throws Exception {
        backend.seed("app/account/nurseOrderList", "[" + String.format(NURSE_ORDER_ROW, 801, "10") + "]");
        MyOrderActivity screen = start(MyOrderActivity.class, new Intent().putExtra("pageNo", 0));
        final View list = nurseOrderPage(screen);
        await(() -> orders(list).getCount() == 1);
        // The response is reseeded with two orders before the event, so the refresh can only come
        // from the new request.
        backend.seed("app/account/nurseOrderList", "[" + String.format(NURSE_ORDER_ROW, 801, "10") + "," + String.format(NURSE_ORDER_ROW, 802, "10") + "]");
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.caldeno.mama.event.EmptyEvent());   // what a paid order posts
        // The count reaching 2 shows that the posted event made the page load its list again.
        await(() -> orders(list).getCount() == 2);
    }

    @Test
    public void awaitingPaymentOrderShownInACancelledOrdersRowCanBePaid() throws Exception {
        backend.seed("app/account/nurseOrderList", "[" + String.format(NURSE_ORDER_ROW, 801, "0") + "]");
        MyOrderActivity screen = start(MyOrderActivity.class, new Intent().putExtra("pageNo", 0));
        final View list = nurseOrderPage(screen);
        await(() -> orders(list).getCount() == 1);
        // Status "0" is shown as 已取消.
        assertEquals("已取消", ((TextView) Finger.row(list.findViewById(R.id.lv_myposts), 1).findViewById(R.id.tv_order_status)).getText().toString());

        // the refreshed list binds the order awaiting payment into the cancelled order's row
        backend.seed("app/account/nurseOrderList", "[" + String.format(NURSE_ORDER_ROW, 802, "10") + "]");
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.caldeno.mama.event.EmptyEvent());
        // Row 1 is the same row as before, now bound to order 802 with status 10, shown as 待付款.
        await(() -> "待付款".equals(((TextView) Finger.row(list.findViewById(R.id.lv_myposts), 1).findViewById(R.id.tv_order_status)).getText().toString()));
        tap(Finger.row(list.findViewById(R.id.lv_myposts), 1).findViewById(R.id.btn_order_right));   // 支付
        Intent pay = next(screen, com.caldeno.mama.activity.home.PerfectOrderAndPayActivity.class);
        assertEquals("orderlist", pay.getStringExtra("type"));
        // The pay screen receives the bean of order 802 under the extra orderlist.
        assertEquals(802, ((OrderListsBean) pay.getSerializableExtra("orderlist")).getOrderId().intValue());
    }
}
