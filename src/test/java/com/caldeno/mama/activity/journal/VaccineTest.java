/*
 * Covers the vaccine record and detail screens. The first test opens a vaccine record and taps the
 * range screen's all option. It checks that the range label stays at its prompt and that
 * publishing is then refused without a request. The second test loads a vaccine detail by id,
 * opens the vaccine chart from it and follows the first chart row to its web page.
 */
package com.caldeno.mama.activity.journal;

import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.activity.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A vaccine record whose range was cleared is not published; its details lead to the vaccine chart. */
@RunWith(RobolectricTestRunner.class)
public class VaccineTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    @Test
    public void vaccineRecordNeedsARange() throws Exception {
        // log_type 3 opens the record screen in its vaccine form, which has its own range row and
        // label.
        Intent intent = new Intent().putExtra("log_type", 3).putExtra("PARAM_FAMILLY_ID", 7).putExtra("PARAM_USERINFO_ID", 31).putExtra("PARAM_ROLE_TYPE", 1);
        MedicalVaccineRecordsActivity record = start(MedicalVaccineRecordsActivity.class, intent);
        Finger.type(record.findViewById(R.id.mEtRecordsInput), "乙肝疫苗第二针");
        tap(record, R.id.mRlOtherTwoRangeClick);
        ActivityController<RangeViewActivity> range = Robolectric.buildActivity(RangeViewActivity.class, next(record, RangeViewActivity.class)).setup();
        // After tapping all here, the label reads as the unselected prompt, as the next check
        // shows.
        tap(range.get(), R.id.mIvOnlyAll);
        range.pause().stop().destroy();
        assertEquals("选择可见范围", text(record, R.id.mTxtMedicalRange));
        tap(record, R.id.tv_right);
        assertEquals("请选择可见范围", toast());
        // A refused publish never reaches publishMedicalRecord.
        assertEquals(0, backend.count("app/journal/publishMedicalRecord"));
    }

    @Test
    public void vaccineDetailLeadsToTheChart() throws Exception {
        // Detail id 9 and two chart entries, of which the first has id 4.
        backend.seed("app/journal/getVaccineDetailById", "{\"details\":{\"id\":9,\"content\":\"乙肝疫苗第二针\",\"publicTime\":\"2024-05-01 10:00:00\",\"medicleType\":1}}")
                .seed("app/journal/vaccineList", "[{\"id\":4,\"title\":\"乙肝疫苗\",\"agesChild\":\"出生24小时内\"},{\"id\":5,\"title\":\"卡介苗\",\"agesChild\":\"出生时\"}]");
        // The detail id arrives as the string "9" in data_two and is sent as vaccineId=9.
        VaccineDetailActivity detail = start(VaccineDetailActivity.class, new Intent().putExtra("data_two", "9"));
        backend.awaitSent("app/journal/getVaccineDetailById", 1);
        assertTrue(backend.lastSent("app/journal/getVaccineDetailById").contains("vaccineId=9"));
        assertEquals("乙肝疫苗第二针", text(detail, R.id.mTxtContent));
        tap(detail, R.id.iv_right);
        VaccineChartActivity chart = start(VaccineChartActivity.class, next(detail, VaccineChartActivity.class));
        backend.awaitSent("app/journal/vaccineList", 1);
        RecyclerView rows = chart.findViewById(R.id.mRvVaccine);
        // Both seeded vaccines become rows, in seeded order.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("乙肝疫苗", text(Finger.row(rows, 0), R.id.mVaccineName));
        tap(Finger.row(rows, 0));
        // The first row's id 4 ends up in the web page url.
        assertTrue(next(chart, WebViewActivity.class).getStringExtra("url").contains("ym.html?id=4"));
    }
}
