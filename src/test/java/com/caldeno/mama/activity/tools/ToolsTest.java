/*
 * Checks the tools entry points and the tools they open. The tools reply groups tools by pregnancy
 * stage and carries the mother's state. The tab or list shows only open tools, and tapping one
 * starts its screen. Each opened screen is started from the intent its parent fired, and backend
 * requests are read back in order, so a second request shows the effect of a class pick or a
 * search.
 */
package com.caldeno.mama.activity.tools;

import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.MyApplication;
import com.caldeno.mama.activity.Main3Activity;
import com.caldeno.mama.activity.SeededBackend;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: the tools tab and list open a tool by its kind; B-mode words and search; baby food by class; the user's state. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * A born baby shows 1岁2个月了, and of the two after-birth tools only the open one appears. Baby
     * food first loads class 3 with its first age value 6. After the class list is opened and its
     * second row tapped, it loads age value 8.
     */
    @Test
    public void toolsTabOpensBabyFoodWhoseClassPickReloadsThePage() throws Exception {
        backend.seed("app/tools/getTools", "{\"motherType\":\"宝宝已出生\",\"years\":1,\"months\":2,\"days\":0,\"huaiYunsBefore\":[],"
                + "\"huaiYunsMiddle\":[],\"huaiYunsAfter\":[{\"name\":\"宝宝辅食\",\"isOpen\":true},{\"name\":\"月子餐\",\"isOpen\":false}]}")
                .seed("app/home/getbabyFoodClasses", "[{\"id\":3,\"name\":\"主食\",\"classes\":[{\"name\":\"6月\",\"value\":6},{\"name\":\"8月\",\"value\":8}]},"
                        + "{\"id\":4,\"name\":\"点心\",\"classes\":[]}]")
                .seed("app/tools/babyFoodList", "[{\"title\":\"米糊\",\"image\":\"a.png\"}]");
        // Written with commit before the main screen starts, so the screen reads a logged-in user
        // with id 7.
        MyApplication.prefs.edit().putInt("id", 7).putBoolean("isLogin", true).commit();
        Main3Activity main = start(Main3Activity.class, new Intent());
        tap(main, R.id.babytime_page);
        backend.awaitSent("app/tools/getTools", 1);
        // Several tab fragments can be attached at once, so shown() picks the one whose view is
        // actually on screen after the tab tap.
        View tab = shown(main).getView();
        assertEquals("1岁2个月了", text(tab, R.id.tv_name2));
        AdapterView<?> grid = (AdapterView<?>) tab.findViewById(R.id.gridView);
        assertEquals(1, grid.getAdapter().getCount());
        tapRow(grid, 0);
        backend.awaitSent("app/home/getbabyFoodClasses", 1);

        BabyfoodActivity food = start(BabyfoodActivity.class, next(main, BabyfoodActivity.class));
        assertEquals("typeValue=6&classId=3&page=1&pageSize=10", backend.sent("app/tools/babyFoodList", 1));
        tap(food, R.id.iv_leibie);
        // The class list is looked up with Finger.find by id rather than among the food screen's
        // own views.
        tapRow(Finger.find(R.id.lv_select), 1);
        assertEquals("typeValue=8&classId=3&page=1&pageSize=10", backend.sent("app/tools/babyFoodList", 2));
    }

    /**
     * A pregnancy of 12 weeks 3 days shows 12周3天. B-mode words load with count=100, and a clicked
     * word opens its page in the details web view. Typing over the word searches; the first hit's
     * page loads, and picking the second hit makes it both the new search and the shown word.
     */
    @Test
    public void toolsListOpensBModeWhoseWordAndSearchLoadTheirPages() throws Exception {
        backend.seed("app/tools/getTools", "{\"motherType\":\"怀孕中\",\"weeks\":12,\"days\":3,\"lastDays\":180,\"huaiYunsBefore\":[],"
                + "\"huaiYunsMiddle\":[{\"name\":\"B超神器\",\"isOpen\":true}],\"huaiYunsAfter\":[]}")
                .seed("app/tools/getBmodeWords", "[{\"title\":\"双顶径\",\"url\":\"http://b/1\"},{\"title\":\"股骨长\",\"url\":\"http://b/2\"}]")
                .seed("app/tools/getBcSearch", "[{\"title\":\"头围\",\"url\":\"http://b/3\"},{\"title\":\"头臀长\",\"url\":\"http://b/4\"}]");
        ToolsActivity tools = start(ToolsActivity.class, new Intent());
        backend.awaitSent("app/tools/getTools", 1);
        assertEquals("12周3天", text(tools, R.id.tv_name2));
        AdapterView<?> grid = (AdapterView<?>) tools.findViewById(R.id.gridView);
        tapRow(grid, 0);

        BModeActivity bmode = start(BModeActivity.class, next(tools, BModeActivity.class));
        assertEquals("count=100", backend.sent("app/tools/getBmodeWords", 1));
        AdapterView<?> words = (AdapterView<?>) bmode.findViewById(R.id.mgv_biaoqian);
        tap(Finger.row(words, 1));

        BModeDetailsActivity details = start(BModeDetailsActivity.class, next(bmode, BModeDetailsActivity.class));
        WebView page = (WebView) details.findViewById(R.id.webView);
        assertEquals("股骨长", text(details, R.id.tv_shuyu));
        assertEquals("http://b/2", shadowOf(page).getLastLoadedUrl());
        EditText search = details.findViewById(R.id.tv_shuyu);
        tap(search);
        search.selectAll(); // the user selects the word and types over it
        // Committing 头 over the selection replaces the word, so the search sends just that
        // character.
        search.onCreateInputConnection(new EditorInfo()).commitText("头", 1);
        assertEquals("searchText=头", backend.sent("app/tools/getBcSearch", 1));
        assertEquals("http://b/3", shadowOf(page).getLastLoadedUrl());
        tapRow(Finger.find(R.id.lv_select), 1);
        assertEquals("searchText=头臀长", backend.sent("app/tools/getBcSearch", 2));
        assertEquals("头臀长", text(details, R.id.tv_shuyu));
    }

    /**
     * The after-birth option opens a dialog with date and sex fields. Confirm sends the type
     * first, then birth, sex and status, toasts the 5 points the reply returns, and saves type and
     * birth in prefs.
     */
    @Test
    public void stateChangeToBornSendsBirthAndSexAndSavesThem() throws Exception {
        backend.seed("app/account/saveMotherType", "\"ok\"").seed("app/account/changeInfo", "5");
        StateModifyActivity state = start(StateModifyActivity.class, new Intent().putExtra("motherType", "怀孕中"));
        tap(state, R.id.ll_after);
        // Kept because the chosen sex is read from this dialog's window, not from the screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(state, R.id.setting);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 2 appears as 03 in the sent birth.
        picker.updateDate(2024, 2, 5);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        tap(state, R.id.babySex);
        tap(state, R.id.ll_nan);
        assertEquals("男", text(dialog.getWindow().getDecorView(), R.id.babySex));
        tap(state, R.id.confirm);

        assertEquals("type=宝宝已出生", backend.sent("app/account/saveMotherType", 1));
        assertEquals("birth=2024-03-05&sex=boy&mumStatus=宝宝已出生", backend.sent("app/account/changeInfo", 1));
        assertEquals("信息修改成功，积分+5", toast());
        assertEquals("宝宝已出生", MyApplication.prefs.getString("motherType", ""));
        assertEquals("2024-03-05", MyApplication.prefs.getString("babyTime", ""));
    }

    /** A tap on row n of a list. */
    private static void tapRow(View list, int n) {
        tap(Finger.row(list, n));
    }

    /**
     * Returns the first fragment that is visible and whose view is shown, failing the test when
     * none is.
     */
    private static Fragment shown(android.support.v4.app.FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null && f.getView().isShown()) return f;
        }
        throw new AssertionError("no fragment shown");
    }
}
