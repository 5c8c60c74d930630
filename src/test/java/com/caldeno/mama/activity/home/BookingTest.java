/*
 * Exercises the home-service booking flows: the nurse order form with its confirmation and payment
 * result, a package order, a picked coupon, the default hire range and the schedule calendar. It
 * extends HomeTestBase and uses its seed, start, tap, sent, next, settle, await and lastToast
 * helpers. The nurse is built by Gson from NurseDetailTest.DETAIL, and the package tests edit that
 * JSON first. Each step opens the next screen with the intent the previous one started, and the
 * checks read that intent's extras and the request forms sent.
 */
package com.caldeno.mama.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.bean.TaoCan;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BookingTest extends HomeTestBase {

    /** Order form and confirmation: the order is saved with the form's data, payment opens, and an unpaid return says so. */
    @Test
    public void fillConfirmAndReachPayment() throws Exception {
        seed("app/home/saveOrder", "{\"orderId\":99}");
        seed("app/home/getPicc", "{\"picc3\":[]}");
        // The nurse built from DETAIL supplies the job id 5 and the job CRS that the saved order
        // must carry.
        NurseDetails nurse = new Gson().fromJson(NurseDetailTest.DETAIL, NurseDetails.class);

        FillOrderActivity form = start(FillOrderActivity.class, new Intent().putExtra("type", "detail").putExtra("nurse", nurse));
        Finger.type(form.findViewById(R.id.et_name), "张三");
        Finger.type(form.findViewById(R.id.et_idcard), "330102199001011234");
        Finger.type(form.findViewById(R.id.et_phone), "13800000000");
        // Submitting without a service address is refused with a toast and starts no screen.
        tap(form, R.id.btn_submit);
        assertEquals("请选择服务地址！", lastToast());
        assertEquals(null, next(form));

        Finger.type(form.findViewById(R.id.et_location), "杭州市西湖区");
        tap(form, R.id.tv_start_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A date three days ahead is set on the picker and confirmed. settle lets the dialog's
        // callback fill the start time before the next submit.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        tap(form, R.id.btn_submit);
        Intent confirmIntent = next(form);
        assertEquals(PerfectOrderAndPayActivity.class.getName(), confirmIntent.getComponent().getClassName());

        PerfectOrderAndPayActivity confirm = start(PerfectOrderAndPayActivity.class, confirmIntent);
        // The confirmation shows a total of 600 for this nurse.
        assertEquals("600", ((android.widget.TextView) confirm.findViewById(R.id.tv_pay_num)).getText().toString());
        tap(confirm, R.id.btn_submit);
        String saved = sent("app/home/saveOrder");
        // The saved order carries the typed address and name together with the nurse's job id and
        // job.
        assertTrue(saved, saved.contains("userAddress=杭州市西湖区") && saved.contains("userName=张三")
                && saved.contains("nurseJobId=5") && saved.contains("job=CRS"));
        // await is needed because the payment screen starts only after the save reply arrives.
        Intent payIntent = await(() -> next(confirm));
        assertEquals(NurseOrderPay1.class.getName(), payIntent.getComponent().getClassName());
        // The seeded orderId of 99 is passed on as a string, alongside the total.
        assertEquals("99", payIntent.getStringExtra("orderid"));
        assertEquals("600", payIntent.getStringExtra("allprice"));

        // the payment screen (the payment part's) answers unpaid
        shadowOf(confirm).receiveResult(payIntent, Activity.RESULT_OK, new Intent().putExtra("status", false));
        // A result with status false shows the payment-failed toast and leaves the confirmation
        // open.
        assertEquals("付款失败，请重试", lastToast());
        assertFalse(confirm.isFinishing());
    }

    /** A package booking: a wrong ID card is refused; the order goes with the dates and package, and payment opens for its deposit. */
    @Test
    public void packageOrderOpensItsPayment() throws Exception {
        // The default address supplies the name that the order sends as userName.
        seed("app/steward/getDefaultAddress", "{\"name\":\"小鱼妈妈\",\"mobile\":\"13800000000\",\"province\":\"浙江省\","
                + "\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\"}");
        seed("app/home/toCheckOrder", "[]");
        seed("app/home/getServeFee", "3000");
        seed("app/home/stewardOrderCombos", "[]");
        seed("app/home/nurseOrderAddOrder", "{\"orderId\":905,\"alipay\":{\"orderId\":\"905\",\"price\":3000}}");
        // The DETAIL JSON is edited to switch the job from CRS to YS and to insert a price of 600
        // just before jobTitle.
        NurseDetails nurse = new Gson().fromJson(NurseDetailTest.DETAIL.replace("\"CRS\"", "\"YS\"").replace("\"jobTitle\"", "\"price\":600,\"jobTitle\""), NurseDetails.class);
        // One package with id 61, which the order sends as prodPkgIds=[61].
        TaoCan meals = new Gson().fromJson("{\"productId\":61,\"productName\":\"月子餐套餐\",\"preferentialPrice\":1800,\"type\":\"pay\"}", TaoCan.class);

        NurseOrderAddOrderActivity form = start(NurseOrderAddOrderActivity.class, new Intent().putExtra("nurse", nurse)
                .putExtra("taocan", new ArrayList<>(Arrays.asList(meals)))
                .putExtra("realHireStartTime", "2027-01-05").putExtra("realHireEndTime", "2027-02-05"));
        // Reading sent waits for the address request, and settle lets its reply fill the form.
        sent("app/steward/getDefaultAddress");
        settle();
        // A 14-digit ID card is refused. The 18-digit one typed next is accepted.
        Finger.type(form.findViewById(R.id.et_idcard), "33010619900101");
        tap(form, R.id.tv_next);
        assertEquals("请输入正确的身份证", lastToast());
        Finger.type(form.findViewById(R.id.et_idcard), "330106199001011234");
        tap(form, R.id.tv_next);

        String order = sent("app/home/nurseOrderAddOrder");
        assertTrue(order, order.contains("prodPkgIds=[61]") && order.contains("nurseId=7") && order.contains("jobId=5")
                && order.contains("realHireStartTime=2027-01-05") && order.contains("realHireEndTime=2027-02-05")
                && order.contains("userName=小鱼妈妈") && order.contains("cardId=330106199001011234"));
        Intent payIntent = await(() -> next(form));
        assertEquals(NurseOrderPay.class.getName(), payIntent.getComponent().getClassName());
        assertEquals("add", payIntent.getStringExtra("type"));
        // tv_next is clickable again once the order has been placed.
        assertTrue(form.findViewById(R.id.tv_next).isClickable());

        NurseOrderPay pay = start(NurseOrderPay.class, payIntent);
        // The payment screen shows the reply's price of 3000 with one decimal place.
        assertEquals("￥3000.0", ((android.widget.TextView) pay.findViewById(R.id.tv_price)).getText().toString());
    }

    /** A coupon picked for the order goes with it, so the order is made at the discounted price shown. */
    @Test
    public void pickedCouponGoesWithTheOrder() throws Exception {
        seed("app/steward/getDefaultAddress", "{\"name\":\"小鱼妈妈\",\"mobile\":\"13800000000\",\"province\":\"浙江省\","
                + "\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\"}");
        seed("app/home/toCheckOrder", "[]");
        seed("app/home/getServeFee", "3000");
        // One nurse-order coupon worth 200 with id 77, so the form reports one usable coupon.
        seed("app/home/stewardOrderCombos", "[{\"id\":77,\"type\":\"nurse_order\",\"rule\":\"wumenkanjian\",\"money\":200}]");
        seed("app/home/nurseOrderAddOrder", "{\"orderId\":907,\"alipay\":{\"orderId\":\"907\",\"price\":2800}}");
        NurseDetails nurse = new Gson().fromJson(NurseDetailTest.DETAIL.replace("\"CRS\"", "\"YS\"").replace("\"jobTitle\"", "\"price\":600,\"jobTitle\""), NurseDetails.class);

        NurseOrderAddOrderActivity form = start(NurseOrderAddOrderActivity.class, new Intent().putExtra("nurse", nurse)
                .putExtra("realHireStartTime", "2027-01-05").putExtra("realHireEndTime", "2027-02-05"));
        sent("app/steward/getDefaultAddress");
        await(() -> "1张可用".equals(((android.widget.TextView) form.findViewById(R.id.tvCoupon)).getText().toString()));
        tap(form, R.id.llCoupon);
        // The intent of the coupon picker is captured so that a result can be returned for it with
        // request code 1103.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        com.caldeno.mama.bean.Coupon coupon = new Gson().fromJson("{\"id\":77,\"type\":\"nurse_order\",\"rule\":\"wumenkanjian\",\"money\":200}",
                com.caldeno.mama.bean.Coupon.class);
        shadowOf(form).receiveResult(picker, 1103, new Intent().putExtra("item", coupon));
        // The picked coupon shows as -200元.
        assertTrue(((android.widget.TextView) form.findViewById(R.id.tvCoupon)).getText().toString().startsWith("-200元"));
        Finger.type(form.findViewById(R.id.et_idcard), "330106199001011234");
        tap(form, R.id.tv_next);

        String order = sent("app/home/nurseOrderAddOrder");
        assertTrue(order, order.contains("couponId=77"));
    }

    /** An order opened without dates goes with the range its form shows: from tomorrow, 25 days on. */
    @Test
    public void orderWithoutDatesTakesTheShownRange() throws Exception {
        seed("app/steward/getDefaultAddress", "{\"name\":\"小鱼妈妈\",\"mobile\":\"13800000000\",\"province\":\"浙江省\","
                + "\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\"}");
        seed("app/home/toCheckOrder", "[]");
        seed("app/home/getServeFee", "3000");
        seed("app/home/stewardOrderCombos", "[]");
        seed("app/home/nurseOrderAddOrder", "{\"orderId\":906,\"alipay\":{\"orderId\":\"906\",\"price\":3000}}");
        NurseDetails nurse = new Gson().fromJson(NurseDetailTest.DETAIL.replace("\"CRS\"", "\"YS\"").replace("\"jobTitle\"", "\"price\":600,\"jobTitle\""), NurseDetails.class);
        // The start is tomorrow and the end is 25 days after that, both formatted by %tF as
        // year-month-day. For example, a start on the 10th of a 31-day month gives an end on the
        // 4th of the next month.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        String from = String.format("%tF", day);
        day.add(Calendar.DATE, 25);
        String to = String.format("%tF", day);

        NurseOrderAddOrderActivity form = start(NurseOrderAddOrderActivity.class, new Intent().putExtra("nurse", nurse));
        sent("app/steward/getDefaultAddress");
        settle();
        // The form shows the computed start date, and the order must send that same range.
        assertEquals(from, ((android.widget.TextView) form.findViewById(R.id.tv_start)).getText().toString());
        Finger.type(form.findViewById(R.id.et_idcard), "330106199001011234");
        tap(form, R.id.tv_next);

        String order = sent("app/home/nurseOrderAddOrder");
        assertTrue(order, order.contains("realHireStartTime=" + from) && order.contains("realHireEndTime=" + to));
    }

    /** In 选择档期 a tap on a calendar cell with no day picks nothing; a day picked then is the start. */
    @Test
    public void emptyCalendarCellPicksNoDay() throws Exception {
        NurseScheduleSelectActivity schedule = start(NurseScheduleSelectActivity.class, new Intent().putExtra("job", "YS"));
        // Row 2 of the schedule list holds a month calendar, and one frame lets it lay out before
        // positions are read.
        android.view.View calendar = Finger.row(schedule.findViewById(R.id.xl_content), 2).findViewById(R.id.monthDateView);
        Finger.frames(1);
        // the grid's last cell (sixth row, seventh column) never holds a day
        int[] at = new int[2];
        calendar.getLocationInWindow(at);
        // The widths are cell sizes times 6.5 and 5.5, which lands at the centre of the seventh
        // column and sixth row. The integer division comes first, so a width of 700 gives 100 *
        // 6.5 = 650.
        float x = at[0] + calendar.getWidth() / 7 * 6.5f, y = at[1] + calendar.getHeight() / 6 * 5.5f;
        // A drag that starts and ends at the same point acts as a tap there.
        Finger.drag(calendar, x, y, x, y);
        // The empty start date shows that the tap picked nothing.
        assertEquals("", ((android.widget.TextView) schedule.findViewById(R.id.mTxtStartDateShow)).getText().toString());

        // Day 5 in this calendar belongs to the month two ahead of now, so the start reads that
        // year and month with day 05.
        Finger.tapDrawn(calendar, "5");
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, 2);
        assertEquals(String.format("%tY-%tm-05", month, month),
                ((android.widget.TextView) schedule.findViewById(R.id.mTxtStartDateShow)).getText().toString());
    }
}
