/*
 * Checks the nurse list for a job: its first page request, an empty search that is refused without
 * a request, and a reload after filters are chosen on the filter screen. The filter screen is
 * started from the list, its result intent is handed back to the list by hand, and the request
 * count shows the reload. The filter screen takes its choices from the seeded nurseSearchInit1
 * reply.
 */
package com.caldeno.mama.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindNurseTest extends HomeTestBase {

    /** The nurse list loads for the job, refuses an empty search and reloads with the filters picked. */
    @Test
    public void listSearchAndFilter() throws Exception {
        seed("app/home/nurseSearchInit1", "{\"levels\":[\"四星\",\"五星\"],"
                + "\"ageLines\":[{\"title\":\"30-40\"},{\"title\":\"40-50\"}],"
                + "\"workYearSign\":[{\"title\":\"不限\"}],\"priceLines\":[{\"title\":\"不限\"}],"
                + "\"animalSign\":[{\"name\":\"不限\",\"value\":\"\"}],\"sortRules\":[{\"name\":\"推荐\",\"value\":\"\"}],"
                + "\"workMouth\":[],\"ageLinesX\":[],\"cities\":[\"杭州市\"]}");
        seed("app/home/searchYuesaoNew", "[{\"nurseId\":7,\"job\":\"YS\",\"realName\":\"王阿姨\",\"showPrice\":\"9800元\"},"
                + "{\"nurseId\":8,\"job\":\"YS\",\"realName\":\"李阿姨\",\"showPrice\":\"8800元\"}]");

        NurseList1Activity list = start(NurseList1Activity.class, new Intent().putExtra("job", "YS"));
        // The first page goes out as the list opens, carrying the job from the intent and page 1.
        String first = sent("app/home/searchYuesaoNew");
        assertTrue(first, first.contains("job=YS") && first.contains("pageNo=1"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.pmrvList).getVisibility());

        EditText search = list.findViewById(R.id.search_text);
        // The request count is taken before the search, so an equal count after it shows that no
        // request was made.
        int requests = count("app/home/searchYuesaoNew");
        // Fires the keyboard action on the empty search field.
        Finger.action(search);
        settle();
        assertEquals("请输入您要搜索的内容", lastToast());
        assertEquals(requests, count("app/home/searchYuesaoNew"));

        // Waits for the filter options to be requested and settles so that they arrive before the
        // filter screen is opened.
        sent("app/home/nurseSearchInit1");
        settle();
        tap(list, R.id.topFiltrate);
        Intent filterIntent = next(list);
        assertEquals(NurseListSelect1Activity.class.getName(), filterIntent.getComponent().getClassName());
        NurseListSelect1Activity filter = start(NurseListSelect1Activity.class, filterIntent);
        // The first age button maps to the first age range in the seed, 30-40, which the reload is
        // expected to send.
        tap(filter, R.id.btn_age1);
        tap(filter, R.id.btn_ok);
        assertTrue(filter.isFinishing());
        final int before = count("app/home/searchYuesaoNew");
        // The filter screen's result intent is passed back to the list by hand with code 1002.
        shadowOf(list).receiveResult(filterIntent, 1002, shadowOf(filter).getResultIntent());
        // The reload is asynchronous, so the test waits for the count to rise above the one taken
        // before.
        await(() -> count("app/home/searchYuesaoNew") > before);
        String filtered = sent("app/home/searchYuesaoNew");
        // Filtering starts again from page 1 with the chosen level, age and province.
        assertTrue(filtered, filtered.contains("level=五星") && filtered.contains("age=30-40")
                && filtered.contains("province=浙江") && filtered.contains("pageNo=1"));
    }
}
