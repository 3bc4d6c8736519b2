/*
 * Opens a card's physical exam reports for the last year, checks a report's abnormal results and
 * its checked items, then follows the report reading flow to a doctor's consult form that carries
 * the report; a second person's report is checked for its results. The lastYear helper opens the
 * list and asserts that it holds one report, and the next helper builds each following screen from
 * its recorded intent.
 */
package mhos.ui.activity.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorleren.pat.R;
import com.lorleren.pat.ui.activity.TestMainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import dranodor.ui.activity.consult.MDocConsultMedicalActivity;
import maccount.Area19TestUtil;
import mhos.net.res.medical.MedicalRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** 体检报告 of a card: a report's abnormal items and its checked items, then 报告解读 -> a doctor -> 咨询医生 opens the consult form about it; a second person's report has its results too. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class ExamReportsByCardTest {

    /**
     * Pops the next recorded intent, asserts that it targets cls, and builds that activity with
     * setup(); with no intent recorded, getComponent throws.
     */
    private static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * A missing view gives an empty string, so contains and endsWith checks fail as assertions
     * instead of throwing.
     */
    private static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /**
     * The 一年内 tab of a person's 体检报告 lists his report of 2026-06-01, not that of 2025-06-01 (the app asks from
     * the clock: this holds from 2026-06-02 to 2027-06-01).
     */
    private static ListView lastYear(IllPatRes pat) throws InterruptedException {
        // The person travels in "bean", with the hospital id and name in "arg0" and "arg1".
        MedicalsActivity reports = Robolectric.buildActivity(MedicalsActivity.class, new Intent()
                .putExtra("bean", pat).putExtra("arg0", "1200000000").putExtra("arg1", "示例医院")).setup().get();
        ListView list = reports.findViewById(R.id.lv);
        // The list fills from a server answer, so the count is polled, then it must be exactly
        // one.
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter().getCount() > 0));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("2026-06-01", ((MedicalRes) list.getAdapter().getItem(0)).archivedate);
        // The list is returned, so the caller can open the report.
        return list;
    }

    @Test
    public void reportThenAskADoctor() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        UserPat user = Area19TestUtil.loginAs(server, "13800000031");
        IllPatRes pat = new IllPatRes();
        pat.id = "1";
        pat.commpatName = "张三";
        pat.commpatIdcard = "11010119900307002X";
        pat.commpatMobile = "13800000000";
        // The person is saved as the user's own visit person, so the consult form can take it from
        // the saved user.
        user.patRecord = pat;
        UserManager.saveUserPat(user);
        lastYear(pat).performItemClick(null, 0, 0);

        MedicalDetailsActivity detail = next(MedicalDetailsActivity.class);
        // The result text comes from a server answer, so it is polled.
        assertTrue(Area19TestUtil.waitFor(() -> text(detail, R.id.medical_res_tv).contains("总胆固醇 6.2")));
        // 检查项目: tapping the group's 常规体检 row opens its items and the footer
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(2);
        RecyclerView groups = detail.findViewById(R.id.rc_view);
        // Row 0 of the groups holds a child RecyclerView, whose first row is the group header that
        // is tapped to expand.
        Area19TestUtil.<View>row(Area19TestUtil.row(groups, 0, R.id.chlid_view), 0, R.id.item_group_rl).performClick();
        // The child list is fetched again after the tap, so the rows read below are the expanded
        // ones.
        RecyclerView items = Area19TestUtil.row(groups, 0, R.id.chlid_view);
        // Row 1 of the expanded group is the item, and row 3 the footer naming the checking
        // doctor.
        assertEquals("总胆固醇", ((TextView) Area19TestUtil.row(items, 1, R.id.item_name_2_tv)).getText().toString());
        assertTrue(((TextView) Area19TestUtil.row(items, 1, R.id.item_value_3_tv)).getText().toString().startsWith("6.2"));
        assertEquals("检验医生 王建国", ((TextView) Area19TestUtil.row(items, 3, R.id.item_tj_doc_tv)).getText().toString());
        detail.findViewById(R.id.medical_unscramble_tv).performClick();

        MedicalDocsActivity docs = next(MedicalDocsActivity.class);
        ListView doctors = docs.findViewById(R.id.lv);
        assertTrue(Area19TestUtil.waitFor(() -> doctors.getAdapter().getCount() > 0));
        // Clicking the first doctor opens a dialog, whose consult button starts the form.
        doctors.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.doc_consult_tv).performClick();

        MDocConsultMedicalActivity consult = next(MDocConsultMedicalActivity.class);
        // The form must carry the report's date and results and the doctor's hospital.
        assertTrue(text(consult, R.id.medical_describe_tv).contains("2026-06-01"));
        assertTrue(text(consult, R.id.medical_content_tv).contains("总胆固醇 6.2"));
        assertTrue(text(consult, R.id.doc_name_tv).endsWith("示例医院"));
        // The price text must match exactly, brackets included.
        assertEquals("(咨询费20.0元/10条)", text(consult, R.id.doc_price_tv));
        server.stop();
    }

    @Test
    public void secondPersonsReportHasResults() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000032");
        // This person has no id and is not saved on the user, unlike in the first test.
        IllPatRes pat = new IllPatRes();
        pat.commpatName = "李四";
        pat.commpatIdcard = "110101199003070011";
        pat.commpatMobile = "13800000002";
        lastYear(pat).performItemClick(null, 0, 0);

        MedicalDetailsActivity detail = next(MedicalDetailsActivity.class);
        // The second person's result must show a different value from the first person's.
        assertTrue(Area19TestUtil.waitFor(() -> text(detail, R.id.medical_res_tv).contains("总胆固醇 6.5")));
        server.stop();
    }
}
