/*
 * Drives steward order screens under Robolectric against canned backend answers, checking both the
 * requests they send and what they show. Each test seeds the answers before the screen is started,
 * because the screen fetches as it opens. Order details come from order(), so only the id, status
 * and type change between cases. Later steps reseed a key before the action that triggers a
 * reload, so the reload sees the new state.
 */
package com.caldeno.mama.activity.steward;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.bean.StewardIndexMeals;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyListview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order's details, cancelling it, a monthly order's schedule with a new visit time, and a review. */
@RunWith(RobolectricTestRunner.class)
public class StewardOrdersTest extends StewardTestSupport {

    /**
     * Builds one order's details in single-quoted JSON. For example, order(801, 10, 1) gives id
     * 801, status 10, orderType 1 and orderCode 'NO801', with shouldPayMoney fixed at '300'. The
     * tests below show status 10 as 待付款, 0 as 已取消 and 40 as 待服务.
     */
    private static String order(int id, int status, int type) {
        return "{'id':" + id + ",'status':" + status + ",'orderType':" + type + ",'orderCode':'NO" + id + "','shouldPayMoney':'300',"
                + "'orderdetails':{'statusDesc':'请尽快付款','userName':'王芳','userMobile':'13800000000','userAdress':'文三路1号'},"
                + "'projectdetails':{'id':3,'name':'深度保洁'},'suitName':'月度保洁','suitdetails':[{'name':'厨房','count':'2','prize':'80'}]}";
    }

    @Test
    public void unpaidOrderIsCancelledAndItsDetailsReload() throws Exception {
        seed("stewardOrderDetails", order(801, 10, 1));
        seed("stewardOrderCancelReason", "['不需要了','时间不合适']");
        seed("stewardOrderCancel", "'ok'");
        StewardOrderDetailActivity detail = start(StewardOrderDetailActivity.class, new Intent().putExtra("orderId", 801));
        assertEquals("orderId=801", request("stewardOrderDetails"));
        assertEquals("待付款", text(detail, R.id.tv_status));
        // The shouldPayMoney value '300' appears with a ￥ prefix.
        assertEquals("￥300", text(detail, R.id.tvPayPrice));
        // On an unpaid order the left button is the cancel action.
        assertEquals("取消订单", text(detail, R.id.btnOrderLeft));

        tap(detail, R.id.btnOrderLeft);
        StewardOrderCancelActivity cancel = next(detail, StewardOrderCancelActivity.class);
        final ListView reasons = (ListView) cancel.findViewById(R.id.lvReason);
        await(() -> reasons.getAdapter().getCount() == 2);
        // Reseeded before the reason is clicked, so the details reload after cancelling returns
        // status 0. Seeding afterwards could let the reload see status 10 again.
        seed("stewardOrderDetails", order(801, 0, 1));
        // Index 1 is the second seeded reason, 时间不合适, which is the reason sent in the cancel
        // request.
        clickItem(reasons, 1);
        assertEquals("id=801&reason=时间不合适", request("stewardOrderCancel"));
        // A second details request is the reload that follows a successful cancel.
        request("stewardOrderDetails", 2);
        assertTrue(cancel.isFinishing());
        assertEquals("已取消", text(detail, R.id.tv_status));
    }

    @Test
    public void monthlyVisitGetsANewTime() throws Exception {
        seed("stewardOrderDetails", order(802, 40, 2));
        // Two visits are seeded: 91 with status 40 and 92 with status 70.
        seed("stewardOrderSchedule", "{'name':'月度保洁','introduce':'每周一次','list':[{'id':91,'serviceTime':'2025-03-08 09:00',"
                + "'weekStr':'周六','status':40},{'id':92,'serviceTime':'2025-02-01 09:00','weekStr':'周六','status':70}]}");
        seed("stewardOrderloadServiceDate", "[{'date':'2025-03-09','showName':'周日','dates':[{'date':'2025-03-09 10:00','showDate':'10:00','hide':0,'eOrder':1}]}]");
        seed("stewardOrderModifyTime", "'ok'");
        StewardOrderDetailMonthlyActivity monthly = start(StewardOrderDetailMonthlyActivity.class, new Intent().putExtra("orderId", 802));
        assertEquals("orderId=802", request("stewardOrderDetails"));
        assertEquals("待服务", text(monthly, R.id.tv_status));

        tap(monthly, R.id.otpSchedule);
        // The schedule is requested with the order id 802 as scheduleId.
        assertEquals("scheduleId=802", request("stewardOrderSchedule"));
        final MyListview visits = (MyListview) monthly.findViewById(R.id.mlvList);
        await(() -> visits.getAdapter().getCount() == 2);
        // The status 70 visit keeps its change-time view invisible, so only visit 91 can be moved.
        assertEquals(android.view.View.INVISIBLE, row(visits, 1).findViewById(R.id.tvChangeTime).getVisibility());
        tap(row(visits, 0).findViewById(R.id.tvChangeTime));
        StewardAddOrderSelectTimeActivity times = picker(monthly, StewardAddOrderSelectTimeActivity.class);
        // The picker is opened for visit 91, and that id is sent as stewardId.
        assertEquals("stewardId=91&serviceType=schedule&page=1", request("stewardOrderloadServiceDate"));
        tap(times, R.id.tvNext);
        // Pressing next before any slot is chosen only shows this hint.
        assertEquals("请选择服务时间！", toast());
        final MyGridView slots = (MyGridView) times.findViewById(R.id.mgvTime);
        await(() -> slots.getAdapter().getCount() == 1);
        clickItem(slots, 0);
        tap(times, R.id.tvNext);
        // Once the picker's choice reaches the monthly screen, the modify request pairs visit 91
        // with the slot's full date.
        answer(monthly, times);
        assertEquals("itemId=91&time=2025-03-09 10:00", request("stewardOrderModifyTime"));
        // A second schedule request is the refresh after the time change.
        request("stewardOrderSchedule", 2);
        assertEquals("修改成功！", toast());
    }

    /** A completed combo order booked again opens its package page with the package's link and its share link. */
    @Test
    public void comboOrderBookedAgainKeepsItsLinks() throws Exception {
        seed("stewardOrderSuitList", "[{'id':702,'status':70,'orderType':2,'orderCode':'NO702','suitId':1,'suitName':'月子家务套餐',"
                + "'url':'mobile/easymm/Specialdetail.html','shareUrl':'https://app.example/mobile/easymmbutler/sharePackage.html',"
                + "'suitdetails':[{'name':'深度保洁','count':'1','prize':'298'}]}]");
        // A bare FragmentActivity hosts the fragment, so the test needs no order screen around it.
        android.support.v4.app.FragmentActivity orders = org.robolectric.Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        orders.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StewardSelectPackageOrderFragment()).commitNow();
        request("stewardOrderSuitList");
        // The right button of the one seeded row, a status 70 order, books that package again.
        tap(Finger.row(orders.findViewById(R.id.recycler_loadmore), 0).findViewById(R.id.btnOrderRight));
        StewardIndexMeals meals = (StewardIndexMeals) com.caldeno.mama.activity.SeededBackend
                .next(orders, StewardSelectPackageDetailActivity.class).getSerializableExtra("item");
        assertEquals("mobile/easymm/Specialdetail.html", meals.getUrl());
        assertEquals("https://app.example/mobile/easymmbutler/sharePackage.html", meals.getShareurl());
    }

    @Test
    public void reviewNeedsALabelOrTextAndSendsTheRating() throws Exception {
        // Two labels are seeded, so the tag layout should end with two children.
        seed("stewardOrderLabelslist", "[{'id':1,'nurseLabels':'准时'},{'id':2,'nurseLabels':'细心'}]");
        seed("app/account/getQiniuToken", "'token'");
        seed("stewardOrderComment", "'ok'");
        StewardOrderCommentActivity review = start(StewardOrderCommentActivity.class,
                new Intent().putExtra("orderId", 801).putExtra("type", "order"));
        final FlowTagLayout labels = (FlowTagLayout) review.findViewById(R.id.ftlProductLabel);
        await(() -> labels.getChildCount() == 2);
        // Submitting with no label and no text shows the hint and nothing else is checked.
        tap(review, R.id.tvNext);
        assertEquals("请先给护理师一点评价吧!!", toast());

        // Labels are tapped in reverse order. The request still lists 准时,细心, so the labels follow
        // list order, not tap order.
        tap(labels.getChildAt(1).findViewById(R.id.tv_tag));
        tap(labels.getChildAt(0).findViewById(R.id.tv_tag));
        tap(review, R.id.tvNext);
        // The rating was never touched, so it is sent as 5. No images gives []. commentType
        // carries the type extra.
        assertEquals("orderId=801&starRating=5&selectedLabels=准时,细心&images=[]&commentType=order",
                request("stewardOrderComment"));
        assertEquals("评价成功!", toast());
        assertTrue(review.isFinishing());
    }
}
