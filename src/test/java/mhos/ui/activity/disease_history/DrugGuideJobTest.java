/*
 * Checks two record flows against the server: a card's prescriptions, each with its drug guide,
 * and a registered visit person's medical records, followed by a hospital stay and its discharge
 * summary. Each flow builds the next screen from the intent its tap recorded, so the data passes
 * through the same extras the app uses.
 */
package mhos.ui.activity.disease_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import maccount.Area19TestUtil;
import mhos.ui.activity.check_out_hos.HospitalRecordsActivity;
import mhos.ui.activity.hospitalized.CheckOutSummaryActivity;
import mroom.ui.activity.internet_drug.DrugPreHistoryActivityNew3;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** 处方列表 of a card, and each prescription's 指南: the drug guide shows that prescription's drug and how to take it, no loading dialog left over it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class DrugGuideJobTest {

    @Test
    public void prescriptionsAndTheirDrugGuides() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000032");
        IllPatRes pat = new IllPatRes();
        pat.setOptionKh("2000123401");
        // The card travels in "bean" and the hospital id in "arg0".
        PrescriptionRecordActivity records = Robolectric.buildActivity(PrescriptionRecordActivity.class,
                new Intent().putExtra("bean", pat).putExtra("arg0", "1200000000")).setup().get();
        RecyclerView list = records.findViewById(R.id.rc_data);
        // The adapter is null until the first answer is set, so the wait checks for null before
        // counting.
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        String[] drugs = {"阿莫西林胶囊", "氨氯地平片"};
        // Both prescriptions are visited in turn, and each guide is opened and checked before the
        // next row.
        for (int i = 0; i < 2; i++) {
            // Row i must name drug i, so the server's order is part of the check.
            assertEquals("药品：" + drugs[i], Area19TestUtil.<TextView>row(list, i, R.id.tv_drug).getText().toString());
            Area19TestUtil.<TextView>row(list, i, R.id.tv_guide).performClick();
            // Each tap records one intent, which is popped here so the following round pops its
            // own.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            DrugGuideActivity guide = Robolectric.buildActivity(DrugGuideActivity.class, next).setup().get();
            RecyclerView lines = guide.findViewById(R.id.rc_data);
            assertTrue(Area19TestUtil.waitFor(() -> lines.getAdapter() != null));
            // Each guide has exactly one line, the drug of its own prescription.
            assertEquals(1, lines.getAdapter().getItemCount());
            assertEquals(drugs[i], Area19TestUtil.<TextView>row(lines, 0, R.id.tv_name).getText().toString());
            // getLatestDialog must be non-null here; the check is that the loading dialog is no
            // longer showing over the guide.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        server.stop();
    }

    /** 病历列表 of the own visit person, and 住院记录 -> 出院小结 of the card's stay. */
    @Test
    public void recordsAndDischargeSummary() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        // registerWithIdCard returns the new visit person, or null, which the next line rejects.
        IllPatRes pat = Area19TestUtil.registerWithIdCard(server, "13800000132", "11010119900307002X");
        assertTrue(pat != null);

        // The records screen takes the visit person's id, not the whole object.
        DrugPreHistoryActivityNew3 records = Robolectric.buildActivity(DrugPreHistoryActivityNew3.class,
                new Intent().putExtra("arg0", pat.id)).setup().get();
        RecyclerView list = records.findViewById(R.id.rc_data);
        // At least two records are needed because the first two rows are checked.
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter().getItemCount() >= 2));
        // Rows run newest first, and each joins time, department and doctor with two spaces.
        assertEquals("2026-12-01 09:30  心血管内科  王建国医生", Area19TestUtil.<TextView>row(list, 0, R.id.tv_time).getText().toString());
        assertEquals("2026-11-20 10:00  儿科  李晓梅医生", Area19TestUtil.<TextView>row(list, 1, R.id.tv_time).getText().toString());

        HospitalRecordsActivity stays = Robolectric.buildActivity(HospitalRecordsActivity.class,
                new Intent().putExtra("bean", pat).putExtra("arg0", "1200000000")).setup().get();
        // lv is a wrapper, and the ListView is its first child.
        ListView stayList = (ListView) ((ViewGroup) stays.findViewById(R.id.lv)).getChildAt(0);
        assertTrue(Area19TestUtil.waitFor(() -> stayList.getAdapter() != null && stayList.getAdapter().getCount() > 0));
        // The position is shifted by the header count, so the first data row is clicked, not a
        // header.
        stayList.performItemClick(null, stayList.getHeaderViewsCount(), 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CheckOutSummaryActivity summary = Robolectric.buildActivity(CheckOutSummaryActivity.class, next).setup().get();
        RecyclerView notes = summary.findViewById(R.id.rc_data);
        assertTrue(Area19TestUtil.waitFor(() -> notes.getAdapter() != null));
        // The first note of the summary must contain the discharge diagnosis heading.
        assertTrue(Area19TestUtil.<TextView>row(notes, 0, R.id.tv_data).getText().toString().contains("出院诊断"));
        server.stop();
    }
}
