/*
 * Covers the free-trial screens: the list, a trial's page, the apply form and the report form.
 * Applying needs an answer to each question and a reason, in that order, and sends them with the
 * default address fetched from getDefaultAddress. A report needs at least one section, but the
 * section screen itself demands pictures. So the test feeds the section's result back by hand
 * before posting the whole report. The titleRight helper presses the title-bar action that every
 * form here uses to submit.
 */
package com.caldeno.mama.activity.probation;

import static com.caldeno.mama.activity.SeededBackend.await;
import static com.caldeno.mama.activity.SeededBackend.next;
import static com.caldeno.mama.activity.SeededBackend.start;
import static com.caldeno.mama.activity.SeededBackend.tap;
import static com.caldeno.mama.activity.SeededBackend.text;
import static com.caldeno.mama.activity.SeededBackend.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alidao.mama.R;
import com.caldeno.mama.Finger;
import com.caldeno.mama.activity.SeededBackend;
import com.caldeno.mama.bean.ProbationExperience;
import com.caldeno.mama.bean.ProbationNow;
import com.caldeno.mama.widget.OrderTopView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The trials list, a trial's page, applying, and writing a report. */
@RunWith(RobolectricTestRunner.class)
public class TrialsTest {
    @Rule
    public SeededBackend backend = new SeededBackend();

    /**
     * Looks up tv_right inside the mtvTitle bar rather than across the whole screen.
     */
    private static void titleRight(Activity screen) {
        tap(screen.findViewById(R.id.mtvTitle).findViewById(R.id.tv_right));
    }

    @Test
    public void listOpensATrialAndApplyingNeedsAnswersAndAReason() throws Exception {
        // applying 1 is what makes the top tab read as applying (1).
        backend.seed("app/probation/goodsTryindexZIndextop", "{\"title\":\"免费试用\",\"applying\":1,\"applyed\":0}");
        // A trial that ends far in the future, with id 7 carried to the apply request as goodsId.
        backend.seed("app/probation/goodsTryindexApplying", "[{\"id\":7,\"status\":0,\"eUserApply\":0,\"goodsName\":\"孕妇枕\",\"referencePrice\":\"99\",\"realApplyPeople\":3,\"tryEndTime\":\"2099-01-01 00:00:00\"}]");
        // One question with two answers; tapping the first answer yields the summary used in the
        // commit.
        backend.seed("app/probation/goodsTryindexLoadquestion", "[{\"msg\":\"是否怀孕\",\"answer\":[{\"msg\":\"是\"},{\"msg\":\"否\"}]}]");
        // The default address fills name, phone and address in the commit.
        backend.seed("app/steward/getDefaultAddress", "{\"name\":\"李丽\",\"mobile\":\"13800138000\",\"address\":\"宁波\"}");
        ProbationListActivity trials = start(ProbationListActivity.class, new Intent());
        backend.awaitSent("app/probation/goodsTryindexApplying", 1);
        assertEquals("正在试用(1)", ((OrderTopView) trials.findViewById(R.id.tvNowFalse)).getTv_name().getText().toString());
        final ListView list = trials.findViewById(R.id.xlvProbation);
        // Rows sit after the list headers, so the first trial is read at index
        // getHeaderViewsCount(), and the test waits until its id has loaded.
        await(() -> ((ProbationNow) list.getAdapter().getItem(list.getHeaderViewsCount())).getId() != null);
        tap(Finger.row(list, list.getHeaderViewsCount()).findViewById(R.id.rlAll));
        ProbationDetailsActivity page = start(ProbationDetailsActivity.class, next(trials, ProbationDetailsActivity.class));
        tap(page, R.id.tvNext);

        ApplyForTrialActivity apply = start(ApplyForTrialActivity.class, next(page, ApplyForTrialActivity.class));
        backend.awaitSent("app/steward/getDefaultAddress", 1);
        titleRight(apply);
        // The answers are checked first; the reason is checked only once an answer is chosen.
        assertEquals("请先选择您的答案！", toast());
        ListView questions = apply.findViewById(R.id.mlvList);
        View row = Finger.row(questions, 0);
        tap(((ViewGroup) row.findViewById(R.id.mFlowTagHistory)).getChildAt(0).findViewById(R.id.tvOption));
        titleRight(apply);
        assertEquals("请填写您的申请理由！", toast());
        Finger.type(apply.findViewById(R.id.etContent), "想试试");
        titleRight(apply);
        backend.awaitSent("app/probation/goodsTryindexApplycommit", 1);
        // The answer summary has the form question:answer; and the whole body is compared in
        // order.
        assertEquals("goodsId=7&answerSummary=是否怀孕:是;&content=想试试&name=李丽&phone=13800138000&address=宁波", backend.lastSent("app/probation/goodsTryindexApplycommit"));
    }

    @Test
    public void reportNeedsASectionThenPostsTheWholeReport() throws Exception {
        // The report answer 33 becomes the id of the trial page opened after posting.
        backend.seed("app/probation/goodsTryindexCommitreport", "33");
        ProbationExperience experience = new ProbationExperience();
        experience.setGoodsId(7);
        experience.setGoodsName("孕妇枕");
        FillInTheTrialReportActivity report = start(FillInTheTrialReportActivity.class, new Intent().putExtra("item", experience));
        titleRight(report);
        // Submitting with no section added is refused.
        assertEquals("请先提交您的评测内容！", toast());

        tap(report, R.id.llFacade);
        Intent section = next(report, FillInTheTrialReportInnerActivity.class);
        // The facade section opens with sort 1.
        assertEquals(1, section.getIntExtra("sort", 0));
        ActivityController<FillInTheTrialReportInnerActivity> controller = Robolectric.buildActivity(FillInTheTrialReportInnerActivity.class, section).setup();
        FillInTheTrialReportInnerActivity inner = controller.get();
        assertEquals("外观", text(inner, R.id.etTitle));
        titleRight(inner);
        assertEquals("请先写点内容吧~", toast());
        Finger.type(inner.findViewById(R.id.etContent), "很柔软");
        titleRight(inner);
        // The inner screen also requires pictures; none are given, so the test never submits
        // through it.
        assertEquals("请先选择几张图片吧！", toast());

        controller.pause().stop().destroy();
        // Stands in for the inner screen's answer: result code 1111 with report id 21 marks the
        // facade section as added.
        shadowOf(report).receiveResult(section, 1111, new Intent().putExtra("id", 21).putExtra("title", "外观"));
        assertEquals("已添加", text(report, R.id.tvFacade));
        Finger.type(report.findViewById(R.id.etZhuti), "好枕头");
        Finger.type(report.findViewById(R.id.etContent), "睡得好");
        titleRight(report);
        backend.awaitSent("app/probation/goodsTryindexCommitreport", 1);
        // score=5 is sent although the test never sets a score, and reportId=21 comes from the
        // result fed in above.
        assertEquals("reportId=21&score=5&goodsId=7&subject=好枕头&summary=睡得好", backend.lastSent("app/probation/goodsTryindexCommitreport"));
        // The details screen opened after posting gets a ProbationNow whose id is the 33 returned
        // by the service.
        assertEquals(33, (int) ((ProbationNow) next(report, ProbationDetailsActivity.class).getSerializableExtra("item")).getId());
    }

    @Test
    public void aReportWithoutPicturesIsListed() throws Exception {
        // A report with an empty image list must still make a row.
        backend.seed("app/probation/goodsTryindexMoretryreport", "[{\"id\":5,\"title\":\"很好用\",\"userName\":\"李丽\",\"images\":[]}]");
        ProbationNow trial = new ProbationNow();
        trial.setId(7);
        TrialReportsActivity reports = start(TrialReportsActivity.class, new Intent().putExtra("item", trial));
        backend.awaitSent("app/probation/goodsTryindexMoretryreport", 1);
        ListView list = reports.findViewById(R.id.xl_content);
        // The first report row sits after the list headers.
        assertEquals("很好用", ((android.widget.TextView) Finger.row(list, list.getHeaderViewsCount()).findViewById(R.id.tvItemTitle1)).getText().toString());
    }
}
