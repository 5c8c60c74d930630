/*
 * Checks the nurse profile, with collecting and the order button, and the full-screen certificate
 * viewer. DETAIL is the nurse record that the other home tests also parse and rewrite by string
 * replacement. The profile test waits for the asynchronous detail reply before it taps, and lets
 * the timed hint run out before it opens the order form.
 */
package com.caldeno.mama.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alidao.mama.R;
import com.caldeno.mama.bean.NurseDetails;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NurseDetailTest extends HomeTestBase {

    /**
     * Other tests rewrite this text by replacing "CRS", the jobTitle key and the orderCommentAmunt
     * key, so each must stay in it exactly once; nursebase id 7 and nursejob id 5 are the nurseId
     * and job ids their assertions expect.
     */
    static final String DETAIL = "{\"nursebase\":{\"id\":7,\"realName\":\"王阿姨\",\"education\":3,\"age\":38,"
            + "\"hometown\":\"安徽\",\"image\":\"a.png\"},"
            + "\"nursejob\":{\"id\":5,\"nurseId\":7,\"job\":\"CRS\",\"jobTitle\":\"金牌催乳师\",\"showPrice\":\"600元\","
            + "\"workImageArrays\":[\"w.png\"]},\"orderCommentAmunt\":0,\"ordercomments\":[]}";

    /** The profile of the nurse asked for is shown; collecting her sends her job id and says so. */
    @Test
    public void profileAndCollect() throws Exception {
        seed("app/home/nursebaseDetail1", DETAIL);
        seed("app/home/addWish", "\"collection\"");

        // The profile is asked for by nurse id and job, which the request is expected to carry.
        NurseDetail2Activity detail = start(NurseDetail2Activity.class, new Intent().putExtra("id", 7).putExtra("job", "CRS"));
        String asked = sent("app/home/nursebaseDetail1");
        assertTrue(asked, asked.contains("nurseId=7") && asked.contains("job=CRS"));
        final TextView name = detail.findViewById(R.id.tv_name);
        await(() -> "王阿姨".contentEquals(name.getText()));
        assertEquals("王阿姨", name.getText().toString());

        tap(detail, R.id.iv_collection);
        // Collecting sends the nursejob id 5 from DETAIL, not the nurse id 7.
        assertTrue(sent("app/home/addWish").contains("nurseJobId=5"));
        await(() -> "收藏成功".equals(lastToast()));
        assertEquals("收藏成功", lastToast());

        // the hint "喜欢就咨询档期吧~" over the screen goes after 5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        tap(detail, R.id.tv_creat_order);
        Intent order = next(detail);
        assertEquals(FillOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order form gets the whole nurse record as a serializable extra.
        assertNotNull(order.getSerializableExtra("nurse"));
    }

    /** A certificate opens full screen with its name over it. */
    @Test
    public void certificateOpensFullScreen() throws Exception {
        // A certificate list is inserted before the orderCommentAmunt key, giving the pager a name
        // to show.
        NurseDetails nurse = new Gson().fromJson(DETAIL.replace("\"orderCommentAmunt\"",
                "\"certificates\":[{\"name\":\"母婴护理师证\",\"image\":\"c.png\"}],\"orderCommentAmunt\""), NurseDetails.class);
        ImagePagerActivity pager = start(ImagePagerActivity.class, new Intent().putExtra("list", new ArrayList<>(Arrays.asList("c.png")))
                .putExtra("position", 0).putExtra("details", nurse).putExtra("type", "nursezhengshu"));
        settle();
        assertEquals("母婴护理师证", ((TextView) pager.findViewById(R.id.tv_name)).getText().toString());
        // The indicator counts pages from 1, so one image at position 0 shows 1/1.
        assertEquals("1/1", ((TextView) pager.findViewById(R.id.indicator)).getText().toString());
        assertEquals(View.VISIBLE, pager.findViewById(R.id.image).getVisibility());
    }
}
