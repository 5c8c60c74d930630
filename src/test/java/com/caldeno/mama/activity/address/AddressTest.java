/*
 * Opens a saved address from the list for editing, clears its name through the input connection
 * and checks that saving is refused. It then types a new name and checks the update request. The
 * address id and the untouched fields in that request come from the seeded list record.
 */
package com.caldeno.mama.activity.address;

import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A saved address is opened from the list for editing; the form checks the fields, then sends the update. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void editedAddressNeedsANameThenIsUpdated() throws Exception {
        backend.seed("app/address/getAddressList", "[{\"id\":9,\"name\":\"王芳\",\"mobile\":\"13800000000\",\"ischose\":true,"
                + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\"}]");
        // Started with an empty intent; the list is filled from the seeded getAddressList reply.
        ManageAddressListActivity list = start(ManageAddressListActivity.class, new Intent());
        backend.awaitSent("app/address/getAddressList", 1);
        View row = Finger.row(list.findViewById(R.id.rv_list), 0);
        // The row's address line joins province, city, area and street with no separators.
        assertEquals("浙江省杭州市西湖区文三路1号", SeededBackend.text(row, R.id.tv_address));
        tap(row.findViewById(R.id.ll_bianji));
        AlterAddressActivity screen = start(AlterAddressActivity.class, next(list, AlterAddressActivity.class));

        EditText name = (EditText) screen.findViewById(R.id.et_name);
        Finger.tap(name);   // the name is wiped with the keyboard's delete key
        // Deletes as many characters before the cursor as the field holds, the way a delete key
        // would, instead of calling setText.
        name.onCreateInputConnection(new EditorInfo()).deleteSurroundingText(name.length(), 0);
        tap(screen, R.id.tv_right);
        assertEquals("请填写姓名", toast());
        // A refused save sends nothing to the update path.
        assertEquals(0, backend.count("app/address/updateAddress"));

        Finger.type(name, "李娜");
        tap(screen, R.id.tv_right);
        backend.awaitSent("app/address/updateAddress", 1);
        String sent = backend.lastSent("app/address/updateAddress");
        // addressId 9 and the area come from the seeded record, and the name is the one typed
        // after the field was cleared.
        assertTrue(sent, sent.contains("addressId=9") && sent.contains("name=李娜") && sent.contains("area=西湖区"));
    }
}
