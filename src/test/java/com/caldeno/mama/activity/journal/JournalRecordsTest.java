/*
 * Exercises the family journal under Robolectric with a SeededBackend: the main screen's journal
 * tab, the record calendar, the picture delete screen, and the daily record screen with its
 * visibility range. Each test stores user state in MyApplication.prefs, seeds the journal paths,
 * drives the screens with tap and Finger, and checks request bodies and list adapters. The lists
 * here wrap their adapter in a HeaderViewListAdapter, so counts and items are read from the
 * wrapped adapter.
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
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.Main3Activity;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.bean.JournalCalendarBean;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The baby-time tab shows the day's records and marks record days in the calendar; a record gets its range and loses a picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JournalRecordsTest {

    /**
     * Backend answers are per test, seeded before the screen that asks for them opens.
     */
    @Rule
    public SeededBackend backend = new SeededBackend();
    /**
     * Holds the JPEG files that picture() writes; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void recordsOfTheDayThenCalendarMarksTheirDays() throws Exception {
        // Records and calendar days are seeded with today's date, so the day filter and the
        // calendar mark hold whatever day the test runs.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // id 5 is the stored user, but the journal request carries 31 instead: the family's
        // initUserinfoId and its one member's userInfoId.
        MyApplication.prefs.edit().putInt("id", 5).putBoolean("isLogin", true).commit();
        backend.seed("app/journal/journalFamilyInfomation", "{\"familyinfo\":{\"id\":7,\"name\":\"小家\",\"userInfoId\":5,\"initUserinfoId\":31},"
                + "\"memberinfo\":[{\"id\":1,\"userInfoId\":31,\"name\":\"豆豆\",\"roleType\":1,\"roleName\":\"宝宝\",\"childInfo\":\"3个月\"}]}")
                .seed("app/journal/journalContentList", "[{\"id\":3,\"content\":\"第一次翻身\",\"publicTime\":\"" + today + " 10:00:00\",\"imageObjs\":[]}]")
                .seed("app/journal/journalListdate", "[{\"id\":3,\"publicTime\":\"" + today + " 10:00:00\"}]");
        Main3Activity main = Robolectric.buildActivity(Main3Activity.class).setup().get();
        // Shows the journal tab, whose records request is awaited next.
        tap(main, R.id.composer_buttons_show_hide_button);
        backend.awaitSent("app/journal/journalContentList", 1);
        String sent = backend.lastSent("app/journal/journalContentList");
        // familyId comes from familyinfo.id, tabIndex 0 is the first tab, and dateText is today.
        assertTrue(sent, sent.contains("familyId=7") && sent.contains("tabIndex=0") && sent.contains("dateText=" + today) && sent.contains("userInfoId=31"));
        JournalFragment journal = null;
        // The journal fragment is found by type among the main screen's fragments; if several
        // matched, the last one would be used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof JournalFragment) journal = (JournalFragment) f;
        assertEquals("小家", journal.familyName.getText().toString());
        assertEquals("豆豆", journal.userName.getText().toString());
        ListView records = main.findViewById(R.id.xl_content1);
        // One seeded record gives one row in the wrapped adapter.
        assertEquals(1, ((HeaderViewListAdapter) records.getAdapter()).getWrappedAdapter().getCount());

        tap(main, R.id.ivJournalHearderCandler);
        // next returns the calendar intent that the main screen started, and start builds the
        // calendar screen from it.
        JournalCalendarActivity calendar = start(JournalCalendarActivity.class, next(main, JournalCalendarActivity.class));
        backend.awaitSent("app/journal/journalListdate", 1);
        assertTrue(backend.lastSent("app/journal/journalListdate").contains("familyId=7"));
        ListView months = calendar.findViewById(R.id.xl_content);
        JournalCalendarBean month = (JournalCalendarBean) ((HeaderViewListAdapter) months.getAdapter()).getWrappedAdapter().getItem(0);
        // The first month item's first marked day is today's day of the month, taken from the
        // seeded record date.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), month.getDay().get(0).intValue());
    }

    @Test
    public void calendarWithoutRecordsStillListsItsMonths() throws Exception {
        backend.seed("app/journal/journalListdate", "[]");
        // Opened directly with familyId 7 and an empty date list.
        JournalCalendarActivity calendar = start(JournalCalendarActivity.class, new Intent().putExtra("familyId", 7));
        backend.awaitSent("app/journal/journalListdate", 1);
        ListView months = calendar.findViewById(R.id.xl_content);
        // Even with no record days, the wrapped adapter holds 10 month items.
        assertEquals(10, ((HeaderViewListAdapter) months.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void recordNeedsContentAndRangeAndLosesAPicture() throws Exception {
        // Only the user id is stored; isLogin is not set here.
        MyApplication.prefs.edit().putInt("id", 5).commit();
        backend.seed("app/journal/getAllRoleByFamilly", "[{\"id\":2,\"roleName\":\"爸爸\"}]");
        ArrayList<String> pictures = new ArrayList<>();
        // Two real JPEG files, p0.jpg and p1.jpg, passed as paths.
        for (int i = 0; i < 2; i++) pictures.add(picture("p" + i + ".jpg").getPath());
        ActivityController<RecordImageDeleteActivity> delete = Robolectric.buildActivity(RecordImageDeleteActivity.class,
                new Intent().putExtra("image_data", pictures).putExtra("position", 0)).setup();
        // The counter is position plus one over the picture count: position 0 of 2 shows 1/2, and
        // after one delete it shows 1/1.
        assertEquals("1/2", text(delete.get(), R.id.mTxtNumOfPhoto));
        tap(delete.get(), R.id.mIvDeleteClick);
        assertEquals("1/1", text(delete.get(), R.id.mTxtNumOfPhoto));
        // The delete screen is taken through its whole lifecycle before the record screen opens.
        delete.pause().stop().destroy();

        // log_type 1, family 7, user 31 and role type 1; familyId and userInfoId reach the publish
        // body from these extras.
        Intent intent = new Intent().putExtra("log_type", 1).putExtra("PARAM_FAMILLY_ID", 7).putExtra("PARAM_USERINFO_ID", 31).putExtra("PARAM_ROLE_TYPE", 1);
        MedicalVaccineRecordsActivity record = start(MedicalVaccineRecordsActivity.class, intent);
        tap(record, R.id.tv_right);
        // No text yet, so publishing only shows a toast.
        assertEquals("请输入内容后再发布！", toast());

        tap(record, R.id.mRlRecordsRangeClick);
        // The range screen is built from the intent the record screen started, after the tap on
        // the range row.
        ActivityController<RangeViewActivity> range = Robolectric.buildActivity(RangeViewActivity.class, next(record, RangeViewActivity.class)).setup();
        backend.awaitSent("app/journal/getAllRoleByFamilly", 1);
        tap(range.get(), R.id.mIvOnlySelf);
        // The record screen's range label is read only after the range screen has been torn down.
        range.pause().stop().destroy();
        assertEquals("仅自己", text(record, R.id.mTxtRecordsRange));


        Finger.type(record.findViewById(R.id.mEtRecordsInput), "今天会爬了");
        tap(record, R.id.tv_right);
        backend.awaitSent("app/journal/publishDailyRecord", 1);
        String sent = backend.lastSent("app/journal/publishDailyRecord");
        // Choosing only-self is sent as visibleRange=-1, next to the typed text and the family and
        // user ids from the extras.
        assertTrue(sent, sent.contains("recordsInput=今天会爬了") && sent.contains("visibleRange=-1") && sent.contains("familyId=7") && sent.contains("userInfoId=31"));
    }

    private File picture(String name) throws Exception {
        File file = dir.newFile(name);
        // A 300 by 200 bitmap filled with one solid colour; native graphics mode makes compress
        // write a real JPEG at quality 90.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
