/*
 * Drives the steward ordering screens under Robolectric against seeded backend replies, checking
 * what each screen shows and sends. Each test seeds its JSON replies first, starts a screen, then
 * taps through it. Screens started for a result are opened from the parent's pending intent with
 * picker(), and their result is handed back with answer(). Sent parameters are read with
 * request(), which waits for the call, so each assertion runs only after the screen has issued
 * that request.
 */
package com.caldeno.mama.activity.steward;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.bean.AddressBean;
import com.caldeno.mama.bean.StewardAddOrderFrom;
import com.caldeno.mama.view.flowLayout.FlowTagLayout;
import com.caldeno.mama.widget.HorizontalListView;
import com.caldeno.mama.widget.MyGridView;
import com.caldeno.mama.widget.MyListview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order form filled from its pickers, a daily-cleaning combo and a package order. */
@RunWith(RobolectricTestRunner.class)
public class StewardOrderTest extends StewardTestSupport {

    /**
     * Default-address reply used by several tests; the screen's address line is province, city,
     * area and street joined with no separator, which is also the fullAddress a package order
     * sends.
     */
    private static final String ADDRESS = "{'name':'王芳','mobile':'13800000000','province':'浙江省','city':'杭州市','area':'西湖区','address':'文三路1号'}";
    /**
     * One day with two slots in position order; the first test relies on position 1 being refused
     * with a toast and position 0 being accepted.
     */
    private static final String TIMES = "[{'date':'2025-03-01','showName':'周六','dates':["
            + "{'date':'2025-03-01 09:00','showDate':'09:00','hide':0,'eOrder':1},"
            + "{'date':'2025-03-01 13:00','showDate':'13:00','hide':0,'eOrder':2}]}]";

    /**
     * Full service order: Next is refused until a form is picked, then the test picks forms, a
     * time, a demand tag and typed text. The order request must carry the forms as parallel
     * serviceIds and serviceCounts lists before the pay screen opens.
     */
    @Test
    public void serviceOrderIsSentWithPickedFormsTimeAndDemand() throws Exception {
        // buyType 3 from this reply reappears in the order request, and the extra id 3 becomes
        // both the init parameter and serviceId.
        seed("stewardOrderInit", "{'name':'深度保洁','buyType':3,'serveGrad':1,'chooseType':0,'serviceType':1}");
        seed("getDefaultAddress", ADDRESS);
        // Open-area tree of city, area and street; the coverage hint names the area and the street
        // from it.
        seed("stewardLoadOpenArea", "[{'name':'杭州市','areas':[{'name':'西湖区','areas':[{'name':'文新街道'}]}]}]");
        seed("stewardOrderloadServiceForm", "[{'id':11,'name':'厨房','unit':'次','pricingManner':'amount','price':80},"
                + "{'id':12,'name':'卫生间','unit':'次','pricingManner':'amount','price':60}]");
        seed("stewardOrderloadServiceDate", TIMES);
        seed("stewardOrderLabelsListSpecial", "[{'stewardLabels':'有宠物'},{'stewardLabels':'自带工具'}]");
        // The pay screen formats this price 220 with one decimal (￥220.0), while the order screen
        // shows its own total with two (￥220.00).
        seed("stewardOrderAddOrder", "{'orderId':501,'payMethod':'alipay','alipay':{'price':220,'payMsg':'深度保洁','orderNo':'S501'}}");

        final StewardAddOrderActivity order = start(StewardAddOrderActivity.class, new Intent().putExtra("id", 3));
        assertEquals("id=3", request("stewardOrderInit"));
        // Waiting for the open-area request makes sure that load has been issued before the
        // address and hint are checked; its parameters are not asserted.
        request("stewardLoadOpenArea");
        await(() -> text(order, R.id.tvAdress).length() > 0);
        assertEquals("浙江省杭州市西湖区文三路1号", text(order, R.id.tvAdress));
        assertEquals("轻松管家服务覆盖范围：西湖区文新街道！其它区域筹备中！", text(order, R.id.tvTishi));

        // With nothing picked, Next must only toast, which checks that the form is validated
        // before the time and the demand.
        tap(order, R.id.tvNext);
        assertEquals("请选择服务类型！", toast());

        tap(order, R.id.llStewardForm);
        // Robolectric does not launch activities started for a result, so picker() starts the
        // pending intent itself after checking its target class.
        StewardAddOrderSelectFormActivity forms = picker(order, StewardAddOrderSelectFormActivity.class);
        final ListView formList = (ListView) forms.findViewById(R.id.lvList);
        await(() -> formList.getAdapter().getCount() == 2);
        // Two taps on row 0's add button and one on row 1's give counts 2 and 1, so the bottom
        // total is 80×2 + 60×1 = 220.
        tap(row(formList, 0).findViewById(R.id.tvAdd));
        tap(row(formList, 0).findViewById(R.id.tvAdd));
        tap(row(formList, 1).findViewById(R.id.tvAdd));
        assertEquals("￥220", text(forms.findViewById(R.id.llBottom), R.id.tvPrice));
        tap(forms, R.id.tvNext);
        // Once the result is delivered, each form is listed as name/unit X count followed by a
        // space, so the text keeps a trailing space.
        answer(order, forms);
        assertEquals("厨房/次X2 卫生间/次X1 ", text(order, R.id.tvStewardForm));
        assertEquals("￥220.00", text(order, R.id.tvPrice));

        tap(order, R.id.llStewardTime);
        StewardAddOrderSelectTimeActivity times = picker(order, StewardAddOrderSelectTimeActivity.class);
        // The time picker asks for page 1 of dates with the order id as stewardId and
        // serviceType=service; the schedule flow sends schedule instead.
        assertEquals("stewardId=3&serviceType=service&page=1", request("stewardOrderloadServiceDate"));
        final MyGridView slots = (MyGridView) times.findViewById(R.id.mgvTime);
        await(() -> slots.getAdapter().getCount() == 2);
        // Position 1 is the slot the picker refuses with a toast, so position 0 must be clicked
        // before Next.
        clickItem(slots, 1);
        assertEquals("当前时间不可选，请选择其他时间！", toast());
        clickItem(slots, 0);
        tap(times, R.id.tvNext);
        answer(order, times);
        assertEquals("2025-03-01 09:00", text(order, R.id.tvStewardTime));

        tap(order, R.id.llStewardDemand);
        StewardAddOrderSelectDemandActivity demand = picker(order, StewardAddOrderSelectDemandActivity.class);
        final FlowTagLayout tags = (FlowTagLayout) demand.findViewById(R.id.mFlowTagHot);
        // Tags come from the special-labels reply. Only the first is selected, and the typed text
        // follows it after a comma in the demand.
        await(() -> tags.getChildCount() == 2);
        tap(tags.getChildAt(0));
        Finger.type(demand.findViewById(R.id.etContent), "请带鞋套");
        // The demand screen confirms through the right-hand button in its title bar, not through a
        // Next button.
        tap(demand.findViewById(R.id.mtvTitle).findViewById(R.id.tv_right));
        answer(order, demand);

        tap(order, R.id.tvNext);
        // Only a prefix, a middle run and a suffix are asserted, so other parameters can sit
        // between them. Each list key repeats once per form, in the picker's row order.
        String sentOrder = request("stewardOrderAddOrder");
        assertTrue(sentOrder, sentOrder.startsWith("serviceIds=11&serviceIds=12&serviceCounts=2&serviceCounts=1&serviceId=3&buyType=3"));
        assertTrue(sentOrder, sentOrder.contains("&selectTime=2025-03-01 09:00&contactName=王芳&contactMobile=13800000000"));
        assertTrue(sentOrder, sentOrder.endsWith("&demand=有宠物,请带鞋套"));
        // next() starts the pay screen from the intent the order screen fired, after checking that
        // it targets that class.
        StewardOrderPayActivity pay = next(order, StewardOrderPayActivity.class);
        assertEquals("￥220.0", text(pay, R.id.tv_price));
    }

    /**
     * An item-priced form toggles with its radio: one tap selects it for 50, a second clears it
     * back to 0. Next must then toast and leave the picker open. This toast ends in an ASCII '!',
     * unlike the order screen's full-width one.
     */
    @Test
    public void uncheckedFormIsNotReturned() throws Exception {
        seed("stewardOrderloadServiceForm", "[{'id':13,'name':'擦窗','unit':'次','pricingManner':'item','price':50}]");
        StewardAddOrderSelectFormActivity forms = start(StewardAddOrderSelectFormActivity.class, new Intent().putExtra("id", 3));
        final ListView formList = (ListView) forms.findViewById(R.id.lvList);
        await(() -> formList.getAdapter().getCount() == 1);
        tap(row(formList, 0).findViewById(R.id.ivRadio));
        assertEquals("￥50", text(forms.findViewById(R.id.llBottom), R.id.tvPrice));
        tap(row(formList, 0).findViewById(R.id.ivRadio));
        assertEquals("￥0", text(forms.findViewById(R.id.llBottom), R.id.tvPrice));
        tap(forms, R.id.tvNext);
        assertEquals("请选择服务类型!", toast());
        assertTrue(!forms.isFinishing());
    }

    /**
     * The combo list is nested as house type, then visit count, then combo. A combo row is refused
     * until a house type and a visit count are chosen. After that, Next finishes the screen with
     * the chosen leaf (id 41, shown as 320.0元) in the 'item' extra.
     */
    @Test
    public void dailyCleaningComboNeedsHouseTypeAndTimesFirst() throws Exception {
        seed("stewardOrderloadServiceForm", "[{'id':1,'name':'两室(80㎡)','children':[{'name':'4次','children':["
                + "{'id':41,'name':'月卡','price':320,'unit':'月'}]}]}]");
        StewardAddOrderDailyCleaningActivity daily = start(StewardAddOrderDailyCleaningActivity.class, new Intent().putExtra("id", 8));
        final MyListview combos = (MyListview) daily.findViewById(R.id.mlvCombo);
        await(() -> combos.getAdapter().getCount() == 1);
        tap(row(combos, 0));
        assertEquals("请先选择房型和服务次数！", toast());

        // The house-type grid and the visit-count list each get one entry from the same nested
        // reply; both must be chosen before the combo row is accepted.
        tap(row((MyGridView) daily.findViewById(R.id.mgvHouseType), 0));
        clickItem((HorizontalListView) daily.findViewById(R.id.hlvNumberOfTimes), 0);
        tap(row(combos, 0));
        assertEquals("320.0元", text(daily, R.id.tvPrice));
        tap(daily, R.id.tvNext);
        StewardAddOrderFrom.ChildrenBeanX.ChildrenBean combo = (StewardAddOrderFrom.ChildrenBeanX.ChildrenBean)
                shadowOf(daily).getResultIntent().getSerializableExtra("item");
        // No parent receives this result here, so the code and the 'item' extra are read straight
        // from the shadow.
        assertEquals(1105, shadowOf(daily).getResultCode());
        assertEquals(Integer.valueOf(41), combo.getId());
    }

    /**
     * Package order with no default address: Next toasts until an address comes back, then the
     * request carries the package id as suitId plus the address fields. A reply priced 0 leads
     * straight to the order details screen, which loads orderId 601, instead of the pay screen.
     */
    @Test
    public void freePackageOrderGoesStraightToItsDetails() throws Exception {
        // A failure reply with an empty result leaves the screen on its no-address row, which is
        // tapped later to pick an address.
        seed("getDefaultAddress", "{'success':false,'code':500,'message':'无默认地址','result':''}");
        seed("stewardSuitAddOrder", "{'orderId':601,'payMethod':'alipay','alipay':{'price':0}}");
        StewardComboAddOrderActivity order = start(StewardComboAddOrderActivity.class,
                new Intent().putExtra("id", 7).putExtra("price", 199.0).putExtra("type", 2));
        // Waiting for the address request keeps Next from being tapped before the failure reply is
        // handled.
        request("getDefaultAddress");
        tap(order, R.id.tvNext);
        assertEquals("请选择服务地址！", toast());

        tap(order, R.id.rlNoaddress);
        // The single-quoted ADDRESS string is made strict JSON and parsed into the bean that is
        // returned under 'addr'.
        AddressBean address = new com.google.gson.Gson().fromJson(ADDRESS.replace('\'', '"'), AddressBean.class);
        Intent request = shadowOf(order).getNextStartedActivityForResult().intent;
        // The result is delivered to the shadow with the started intent and result code 11,
        // without running the address screen.
        shadowOf(order).receiveResult(request, 11, new Intent().putExtra("addr", address));
        tap(order, R.id.tvNext);
        assertEquals("suitId=7&name=王芳&phone=13800000000&province=浙江省&city=杭州市&area=西湖区&fullAddress=浙江省杭州市西湖区文三路1号",
                request("stewardSuitAddOrder"));
        StewardOrderDetailActivity detail = next(order, StewardOrderDetailActivity.class);
        assertEquals("orderId=601", request("stewardOrderDetails"));
    }

    /**
     * The coupon needs a minimum of 300 while the package costs 199. The screen must mark it 不可用
     * and keep the price text captured before the pick.
     */
    @Test
    public void rejectedCouponLeavesTheListPrice() throws Exception {
        seed("getDefaultAddress", "{'success':false,'code':500,'message':'无默认地址','result':''}");
        StewardComboAddOrderActivity order = start(StewardComboAddOrderActivity.class,
                new Intent().putExtra("id", 7).putExtra("price", 199.0).putExtra("type", 2));
        request("getDefaultAddress");
        // Captured before the coupon pick, so the check does not depend on how the screen formats
        // the list price.
        String listPrice = text(order, R.id.tvPrice);
        tap(order, R.id.llStewardCoupon);
        com.caldeno.mama.bean.Coupon coupon = new com.google.gson.Gson().fromJson(
                "{'id':5,'rule':'manjian','ruleMin':300,'money':50}".replace('\'', '"'), com.caldeno.mama.bean.Coupon.class);
        Intent request = shadowOf(order).getNextStartedActivityForResult().intent;
        shadowOf(order).receiveResult(request, 1103, new Intent().putExtra("item", coupon));
        assertEquals("不可用", text(order, R.id.tvStewardCoupon));
        assertEquals(listPrice, text(order, R.id.tvPrice));
    }
}
