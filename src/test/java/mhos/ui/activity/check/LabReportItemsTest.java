/*
 * Opens the lab report list of one card, taps the first report and checks that the detail screen
 * shows the patient's sex and two items from the hospital. The patient goes to the list in the
 * "bean" extra, and the detail screen is built from the intent that the tap started.
 */
package mhos.ui.activity.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** 检验报告: a report of the card, opened from its list, shows the patient's sex and its items from the hospital. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class LabReportItemsTest {

    @Test
    public void reportShowsItems() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000064");
        IllPatRes pat = new IllPatRes();
        // The sex shown on the detail screen is checked against this patient.
        pat.commpatIdcard = "11010119900307002X";
        // setOptionKh sets the card number that the list asks the server for.
        pat.setOptionKh("2000123401");
        // "arg1" carries the hospital id and "bean" the patient.
        ChecksActivity checks = Robolectric.buildActivity(ChecksActivity.class, new Intent().putExtra("arg0", "2")
                .putExtra("arg1", "1200000000").putExtra("bean", pat)).setup().get();
        ListView reports = checks.findViewById(R.id.lv);
        // The report list fills from a server answer, so the count is polled until both reports
        // are there.
        assertTrue(Area19TestUtil.waitFor(() -> reports.getAdapter().getCount() == 2));
        // A null view is enough because the click is chosen by position.
        reports.performItemClick(null, 0, 0);
        CheckVerifyDetailActivity screen = Area19TestUtil.next(CheckVerifyDetailActivity.class);
        // The sex is read at once, while the items below come from a later answer and are polled.
        assertEquals("性别：女", ((TextView) screen.findViewById(R.id.pat_sex_tv)).getText().toString());
        RecyclerView items = screen.findViewById(R.id.rl);
        assertTrue(Area19TestUtil.waitFor(() -> items.getAdapter().getItemCount() == 2));
        server.stop();
    }
}
