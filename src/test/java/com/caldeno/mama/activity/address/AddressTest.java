package com.caldeno.mama.activity.address;

import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.alidao.mama.R;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.bean.AddressBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: editing a saved address checks the fields, then sends the update. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void editedAddressNeedsANameThenIsUpdated() throws Exception {
        AddressBean addr = new com.google.gson.Gson().fromJson("{\"id\":9,\"name\":\"王芳\",\"mobile\":\"13800000000\","
                + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\"}", AddressBean.class);
        AlterAddressActivity screen = start(AlterAddressActivity.class, new Intent().putExtra("addr", addr));
        ((EditText) screen.findViewById(R.id.et_name)).setText("");
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("请填写姓名", toast());
        assertEquals(0, backend.count("app/address/updateAddress"));

        ((EditText) screen.findViewById(R.id.et_name)).setText("李娜");
        screen.findViewById(R.id.tv_right).performClick();
        backend.awaitSent("app/address/updateAddress", 1);
        String sent = backend.lastSent("app/address/updateAddress");
        assertTrue(sent, sent.contains("addressId=9") && sent.contains("name=李娜") && sent.contains("area=西湖区"));
    }
}
