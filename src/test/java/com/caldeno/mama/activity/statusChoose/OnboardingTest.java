/*
 * Walks the onboarding choices that follow login. A pregnant user computes a due date from the
 * last period and saves it, and a mother of a boy picks a birthday. A user preparing for pregnancy
 * saves period settings that fail on the server. Each choice first posts its user type, then the
 * next screen saves a date. Successful saves write the mother type and the date into the shared
 * preferences; a failed save writes nothing and keeps the screen open. submitPicker confirms
 * whichever picker dialog the previous tap opened.
 */
package com.caldeno.mama.activity.statusChoose;

import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.alidao.mama.R;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.Main3Activity;
import com.caldeno.mama.activity.SeededBackend;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Choose the state after login, then give the due date or the baby's birthday. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * Only valid right after a tap that opened a picker; it confirms the picker's preselected
     * value by tapping its submit button.
     */
    private static void submitPicker() {
        Dialog picker = ShadowDialog.getLatestDialog();
        tap(picker.findViewById(R.id.btnSubmit));
    }

    @Test
    public void pregnantUserComputesDueDateFromLastPeriodAndSavesIt() throws Exception {
        // With this extra the flow ends by starting Main3Activity, which the last line of the test
        // requires.
        Intent fromLogin = new Intent().putExtra("PARAM_ISTOMAIN", true);
        UserTypeChooseActivity choose = start(UserTypeChooseActivity.class, fromLogin);
        tap(choose, R.id.mRlUserTypePregant);
        backend.awaitSent("app/status/postUserType", 1);
        // The pregnant choice posts its label text as pageType, while the boy choice below posts a
        // plain code.
        assertEquals("pageType=怀孕中", backend.lastSent("app/status/postUserType"));

        DueDateActivity dueDate = start(DueDateActivity.class, next(choose, DueDateActivity.class));
        // Saving before any date is given sends nothing.
        tap(dueDate, R.id.mTxtSave);
        assertEquals(0, backend.count("app/status/savePreDate"));

        tap(dueDate, R.id.mLlHideButton);
        tap(dueDate, R.id.mTxtMensesFirst);
        submitPicker();                                     // today
        tap(dueDate, R.id.mTxtMensesCycle);
        submitPicker();                                     // first option: 20 days
        assertEquals("20天", text(dueDate, R.id.mTxtMensesCycle));
        // The first save tap computes the due date, so its label only later becomes the save
        // label.
        tap(dueDate, R.id.mTxtSave); // 计算
        Calendar due = Calendar.getInstance();
        due.add(Calendar.MONTH, 9);
        due.add(Calendar.DAY_OF_MONTH, -1);
        // The expected due date is nine months after today's last period, less one day: day d of
        // month m gives day d minus 1 of month m+9. The 20-day cycle does not change it.
        String expected = new SimpleDateFormat("yyyy年MM月dd日").format(due.getTime());
        assertEquals(expected, text(dueDate, R.id.mTxtBirthDay));
        assertEquals("保存", text(dueDate, R.id.mTxtSave));

        tap(dueDate, R.id.mTxtSave);
        backend.awaitSent("app/status/savePreDate", 1);
        // The request sends the same date as yyyy-MM-dd, although the screen and the prefs keep
        // the display form.
        assertEquals("day=" + new SimpleDateFormat("yyyy-MM-dd").format(due.getTime()),
                backend.lastSent("app/status/savePreDate"));
        assertEquals("怀孕中", MyApplication.prefs.getString("motherType", null));
        // The prefs store the due date in its display form, the same text shown on the screen.
        assertEquals(expected, MyApplication.prefs.getString("preDate", null));
        next(dueDate, Main3Activity.class);
    }

    @Test
    public void mumOfABoyGivesTheBirthday() throws Exception {
        UserTypeChooseActivity choose = start(UserTypeChooseActivity.class, new Intent());
        tap(choose, R.id.mRlUserTypeBoy);
        backend.awaitSent("app/status/postUserType", 1);
        assertEquals("pageType=boy", backend.lastSent("app/status/postUserType"));
        Intent toBirthday = next(choose, SexAndInviteActivity.class);
        // type_page 1 tells the birthday screen it was reached through the boy choice.
        assertEquals(1, toBirthday.getIntExtra("type_page", 0));

        SexAndInviteActivity birthday = start(SexAndInviteActivity.class, toBirthday);
        tap(birthday, R.id.mTxtSexAndInviteSave);
        // Saving with no date picked sends nothing.
        assertEquals(0, backend.count("app/status/saveBirthday"));

        tap(birthday, R.id.mTxtSelet);
        submitPicker();                                     // the range's start: this day in 2012
        // The expected date is today with only the year replaced, matching the picker range's
        // preselected start.
        Calendar start = Calendar.getInstance();
        start.set(Calendar.YEAR, 2012);
        String shown = new SimpleDateFormat("yyyy年MM月dd日").format(start.getTime());
        assertEquals(shown, text(birthday, R.id.mTxtSelet));
        tap(birthday, R.id.mTxtSexAndInviteSave);
        backend.awaitSent("app/status/saveBirthday", 1);
        assertEquals("date=" + new SimpleDateFormat("yyyy-MM-dd").format(start.getTime()),
                backend.lastSent("app/status/saveBirthday"));
        assertEquals("宝宝已出生", MyApplication.prefs.getString("motherType", null));
        assertEquals(shown, MyApplication.prefs.getString("babyTime", null));
        // A successful save finishes the birthday screen because this flow was started without the
        // main-screen extra.
        assertTrue(birthday.isFinishing());
    }

    @Test
    public void preparingUserSavesPeriodWithDefaultsAndAFailedSaveKeepsTheScreen() throws Exception {
        backend.seed("app/status/saveMes", "{\"success\":false,\"code\":500,\"message\":\"保存失败\",\"result\":\"\"}");
        MonthGetActivity period = start(MonthGetActivity.class, new Intent());
        // The period screen starts with default values of 6 and 28 days, so a save without edits
        // sends those.
        assertEquals("6天", text(period, R.id.mTxtMensesFirst));
        assertEquals("28天", text(period, R.id.mTxtMensesCycle));
        tap(period, R.id.mTxtSave);
        backend.awaitSent("app/status/saveMes", 1);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        // The exact string fixes both the parameter order and today's date as the default birthday
        // value.
        assertEquals("birthday=" + today + "&cycleDays=28&firstDays=6", backend.lastSent("app/status/saveMes"));
        // The seeded failure leaves motherType unset, so the prefs are only written after a
        // successful save.
        assertNull(MyApplication.prefs.getString("motherType", null));
        assertTrue(!period.isFinishing());
    }
}
