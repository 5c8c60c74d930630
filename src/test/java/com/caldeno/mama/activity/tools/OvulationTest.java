/*
 * Runs the ovulation calculator through its validation, its request and the calendar it opens,
 * then marks the tool favourite from the calendar. The calculated periods reach the calendar as a
 * serializable list in the 'days' extra. The favourite flag is checked through ToolsUrlDao rather
 * than through the screen.
 */
package com.caldeno.mama.activity.tools;

import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.bean.OvulatoryPeriodBean;
import com.caldeno.mama.bean.ToolsUrlBean;
import com.caldeno.mama.database.ToolsUrlDao;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ovulation calculator, its calendar and marking the tool as favourite. */
@RunWith(RobolectricTestRunner.class)
public class OvulationTest {
    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * Calculating without a period length must toast. With 5 and 28 the request starts with those
     * values, while the time parameter, which depends on the current date, is only checked to
     * start with 20.
     */
    @Test
    public void calculatorSendsTheCycleAndHandsThePeriodsToTheCalendar() throws Exception {
        backend.seed("app/tools/getOvulatoryPeriod", "[{\"year\":2025,\"month\":3,\"yueJinDates\":[\"2025-03-02\"],"
                + "\"paiLuanDates\":[\"2025-03-16\"],\"paiLuanDays\":[\"2025-03-15\"]}]");
        ToolsUrlBean tool = new ToolsUrlBean();
        tool.setName("排卵期计算器");
        OvulatoryPeriodActivity calc = start(OvulatoryPeriodActivity.class, new Intent().putExtra("tools", tool));
        tap(calc, R.id.tv_jisuan);
        assertEquals("请填写经期天数！", toast());
        Finger.type(calc.findViewById(R.id.et_days), "5");
        Finger.type(calc.findViewById(R.id.et_zhouqi), "28");
        tap(calc, R.id.tv_jisuan);
        backend.awaitSent("app/tools/getOvulatoryPeriod", 1);
        assertTrue(backend.lastSent("app/tools/getOvulatoryPeriod").startsWith("days=5&zhouqi=28&time=20"));
        // This next() returns the fired intent, not a started screen, so its list can be inspected
        // before the calendar is started from it.
        Intent calendar = next(calc, OvulatoryPeriodDetailsActivity.class);
        List<?> periods = (List<?>) calendar.getSerializableExtra("days");
        assertEquals(Integer.valueOf(3), ((OvulatoryPeriodBean) periods.get(0)).getMonth());
        OvulatoryPeriodDetailsActivity details = start(OvulatoryPeriodDetailsActivity.class, calendar);

        tap(details.findViewById(R.id.top_title).findViewById(R.id.iv_right));
        assertEquals("收藏成功！", toast());
        boolean saved = false;
        // saved becomes true only when some saved row of the user is both selected and named after
        // the calculator.
        for (ToolsUrlBean row : new ToolsUrlDao(details).listByUser()) {
            saved |= row.isSelect() && "排卵期计算器".equals(row.getName());
        }
        assertTrue(saved);
    }
}
