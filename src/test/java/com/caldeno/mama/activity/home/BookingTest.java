package com.caldeno.mama.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.alidao.mama.R;
import com.caldeno.mama.alipay.sdk.pay.demo.AliPayActivity;
import com.caldeno.mama.bean.NurseDetails;
import com.google.gson.Gson;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BookingTest extends HomeTestBase {

    /** Order form, confirmation and Alipay: the order is saved with the form's data and the payment ends unpaid. */
    @Test
    public void fillConfirmAndPay() throws Exception {
        seed("app/home/saveOrder", "{\"orderId\":99}");
        seed("app/home/getPicc", "{\"picc3\":[]}");
        seed("app/home/payOrderNew", "{\"payMethod\":\"alipay\",\"alipay\":{\"orderNo\":\"N99\",\"price\":600,\"payMsg\":\"催乳\"}}");
        NurseDetails nurse = new Gson().fromJson(NurseDetailTest.DETAIL, NurseDetails.class);

        FillOrderActivity form = start(FillOrderActivity.class, new Intent().putExtra("type", "detail").putExtra("nurse", nurse));
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_idcard)).setText("330102199001011234");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
        click(form, R.id.btn_submit);
        assertEquals("请选择服务地址！", lastToast());
        assertEquals(null, next(form));

        ((EditText) form.findViewById(R.id.et_location)).setText("杭州市西湖区");
        click(form, R.id.tv_start_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        click(form, R.id.btn_submit);
        Intent confirmIntent = next(form);
        assertEquals(PerfectOrderAndPayActivity.class.getName(), confirmIntent.getComponent().getClassName());

        PerfectOrderAndPayActivity confirm = start(PerfectOrderAndPayActivity.class, confirmIntent);
        click(confirm, R.id.btn_submit);
        String saved = sent("app/home/saveOrder");
        assertTrue(saved, saved.contains("userAddress=杭州市西湖区") && saved.contains("userName=张三")
                && saved.contains("nurseJobId=5") && saved.contains("job=CRS"));
        Intent payIntent = await(() -> next(confirm));
        assertEquals("99", payIntent.getStringExtra("orderid"));

        NurseOrderPay1 pay = start(NurseOrderPay1.class, payIntent);
        click(pay, R.id.comfirm);
        assertTrue(sent("app/home/payOrderNew").contains("payMethod=alipay"));
        Intent aliIntent = await(() -> next(pay));
        assertEquals(AliPayActivity.class.getName(), aliIntent.getComponent().getClassName());

        AliPayActivity ali = start(AliPayActivity.class, aliIntent);
        settle();
        Intent aliResult = shadowOf(ali).getResultIntent();
        assertFalse(aliResult.getBooleanExtra("status", true));
        shadowOf(pay).receiveResult(aliIntent, shadowOf(ali).getResultCode(), aliResult);
        shadowOf(confirm).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals("付款失败，请重试", lastToast());
        assertFalse(confirm.isFinishing());
    }
}
