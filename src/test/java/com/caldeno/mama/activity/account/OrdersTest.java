package com.caldeno.mama.activity.account;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.click;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.home.NurseOrderPay;
import com.caldeno.mama.bean.OrderListsBean;
import com.caldeno.mama.bean.OrderServerListBean;
import com.caldeno.mama.widget.XListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1-3: the mother-and-baby life orders, a refund and a review. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    private static final String GOODS = "\"cartGoods\":[{\"goodsCartId\":31,\"goodsName\":\"奶瓶\",\"count\":1,\"refundStatus\":\"0\"}]";
    private static final String ORDER = "{\"id\":7,\"orderId\":70,\"storeName\":\"母婴店\",\"type\":\"physical\",\"actualPayment\":99.0,\"goodsCounts\":1,\"shipPrice\":0,"
            + "\"orderStatus\":%d," + GOODS + "}";

    private static ListAdapter orders(View root) {
        ListAdapter adapter = ((XListView) root.findViewById(R.id.lv_myposts)).getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.mTxtDialogQd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serviceOrdersCancelAfterConfirmingAndOpenPayment() throws Exception {
        backend.seed("app/account/goodsOrderList", "[" + String.format(ORDER, 10) + "]");
        MyOrderActivity screen = start(MyOrderActivity.class, new Intent().putExtra("pageNo", 2));
        backend.awaitSent("app/account/goodsOrderList", 1);
        View page = null;   // the pager adds the opened page first, then its neighbours
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServerOrderFragment) page = f.getView();
        }
        final View list = page;
        await(() -> orders(list).getCount() == 1);
        View row = orders(list).getView(0, null, (XListView) list.findViewById(R.id.lv_myposts));
        assertEquals("待付款", ((TextView) row.findViewById(R.id.orderStatus)).getText().toString());

        row.findViewById(R.id.right_button).performClick();
        assertEquals("goodsOrder", next(screen, NurseOrderPay.class).getStringExtra("type"));

        row.findViewById(R.id.left_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, backend.count("app/shopping/goodsOrderCancel"));
        confirmDialog();
        backend.awaitSent("app/shopping/goodsOrderCancel", 1);
        assertEquals("orderId=7", backend.lastSent("app/shopping/goodsOrderCancel"));
        backend.awaitSent("app/account/goodsOrderList", 2);
    }

    @Test
    public void refundNeedsAStatusAndAReasonThenIsSentAndShown() throws Exception {
        OrderServerListBean order = new com.google.gson.Gson().fromJson(String.format(ORDER, 30), OrderServerListBean.class);
        ServerOrderApplyforRefundActivity screen = start(ServerOrderApplyforRefundActivity.class,
                new Intent().putExtra("type", "goods").putExtra("order", order));
        click(screen, R.id.tv_next);
        assertEquals("请选择发货状态！", toast());

        screen.handler.obtainMessage(10004, "未发货").sendToTarget();   // as the status popup reports a pick
        shadowOf(Looper.getMainLooper()).idle();
        click(screen, R.id.tv_next);
        assertEquals("请选择退货原因！", toast());

        click(screen, R.id.ll_reson);
        screen.handler.obtainMessage(10004, "不想要了").sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.et_other)).setText("买多了");
        click(screen, R.id.tv_next);
        backend.awaitSent("app/account/goodsOrderrefundGoods", 1);
        String sent = backend.lastSent("app/account/goodsOrderrefundGoods");
        assertEquals(true, sent.contains("targetId=31") && sent.contains("refundReason=不想要了")
                && sent.contains("goodsStatus=no") && sent.contains("refundMode=refund"));
        Intent detail = next(screen, ServerOrderRefundDetailActivity.class);
        assertEquals(31, detail.getIntExtra("id", 0));
    }

    @Test
    public void nurseReviewNeedsTextBeforeItIsSent() throws Exception {
        com.caldeno.mama.MyApplication.prefsEditor.putInt("id", 21).commit();   // a review needs a signed-in user
        OrderListsBean order = new com.google.gson.Gson().fromJson("{\"orderId\":12,\"nurseId\":4,\"job\":\"yuesao\"}", OrderListsBean.class);
        NurseOrderCommentActivity screen = start(NurseOrderCommentActivity.class,
                new Intent().putExtra("type", "orderlist").putExtra("orderlist", order));
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("请先给护理师一点评价吧!!", toast());
        assertEquals(0, backend.count("app/account/commentForPay"));

        ((EditText) screen.findViewById(R.id.et_pingjia)).setText("很专业");
        screen.findViewById(R.id.tv_right).performClick();
        backend.awaitSent("app/account/commentForPay", 1);
        String sent = backend.lastSent("app/account/commentForPay");
        assertEquals(true, sent.contains("comment=很专业") && sent.contains("orderId=12") && sent.contains("nurseId=4"));
    }
}
