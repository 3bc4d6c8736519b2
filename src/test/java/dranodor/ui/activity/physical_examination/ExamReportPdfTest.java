/*
 * Two Robolectric tests, run against a stub server, that start on the exam report detail screen.
 * The first waits for the report to load, opens the PDF viewer from the intent the detail screen
 * started, checks its title, and mails the report through the viewer's email popup. The second
 * follows the first index group's row to the full-details screen and checks the extras of the
 * booking intent it starts.
 */
package dranodor.ui.activity.physical_examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** 体检报告详情 -> 查看报告: the report's PDF opens as 体检电子报告, and 发送邮箱 sends it to the address typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class ExamReportPdfTest {

    @Test
    public void pdfOpensAndIsMailed() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000038");
        Application app = RuntimeEnvironment.getApplication();
        // The third extra is the report id, which reappears in the PDF path below.
        PhysicalExaminationDetailsActivity detail = Robolectric.buildActivity(PhysicalExaminationDetailsActivity.class,
                new Intent().putExtra("arg0", "13800000000").putExtra("arg1", "330106199001011234")
                        .putExtra("arg2", "7001")).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        // Waits until the report's name has loaded, because the right button works on the loaded
        // report.
        assertTrue(Area19TestUtil.waitFor(() -> name.getText().toString().startsWith("张三")));
        detail.findViewById(R.id.tv_right).performClick();
        // started hands back the intent, not an activity, so the viewer is built from it
        // afterwards.
        Intent pdf = Area19TestUtil.started(VarifyFileDetailsActivityPdf.class);
        assertEquals(VarifyFileDetailsActivityPdf.class.getName(), pdf.getComponent().getClassName());
        // The PDF path ends with a name built from the report id 7001.
        assertTrue(pdf.getStringExtra("arg0").endsWith("files/report-7001.pdf"));

        VarifyFileDetailsActivityPdf report = Robolectric.buildActivity(VarifyFileDetailsActivityPdf.class, pdf).setup().get();
        assertEquals("体检电子报告", ((TextView) report.findViewById(R.id.bar_title_tv)).getText().toString());
        // The right bar button of the viewer opens a popup that asks for an email address.
        report.findViewById(R.id.bar_right_tv).performClick();
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_email)).setText("test@example.com");
        popup.findViewById(R.id.tv_confirm).performClick();
        // The mail request goes to the server, so the test polls until the success toast appears.
        assertTrue(Area19TestUtil.waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast())));
        server.stop();
    }

    /** 李四's report, no value out of range: its index group's page -> 报告全面解读 opens the booking of that kind for that report. */
    @Test
    public void wholeReportBookedFromIndexPage() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000038");
        PhysicalExaminationDetailsActivity detail = Robolectric.buildActivity(PhysicalExaminationDetailsActivity.class,
                new Intent().putExtra("arg0", "13800000002").putExtra("arg1", "110101199003070011")
                        .putExtra("arg2", "7002")).setup().get();
        RecyclerView all = detail.findViewById(R.id.rv_all);
        assertTrue(Area19TestUtil.waitFor(() -> all.getAdapter() != null));
        // Clicks the rl_abnormal view inside the first row of the report's list.
        Area19TestUtil.row(all, 0, R.id.rl_abnormal).performClick();
        Area19TestUtil.next(PhysicalAllDetailsActivity.class).findViewById(R.id.rl_report_decode).performClick();
        Intent booking = Area19TestUtil.started(PhysicalInterpretationReporActivity.class);
        // The booking gets the kind "3" and the same report id that the detail screen was opened
        // with.
        assertEquals("3", booking.getStringExtra("arg0"));
        assertEquals("7002", booking.getStringExtra("arg1"));
        server.stop();
    }
}
