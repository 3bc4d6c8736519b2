package mhos.ui.activity.check;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import mhos.net.res.check.CheckReportResult;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** 检验报告: a report of the card, opened from its list, shows its items from the hospital. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class LabReportItemsTest {

    @Test
    public void reportShowsItems() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000064");
        CheckReportResult report = new CheckReportResult();
        report.assayno = "A010";
        report.assayname = "血常规";
        CheckVerifyDetailActivity screen = Robolectric.buildActivity(CheckVerifyDetailActivity.class,
                new Intent().putExtra("bean", report).putExtra("arg0", "1200000000")).setup().get();
        RecyclerView items = screen.findViewById(R.id.rl);
        assertTrue(Area19TestUtil.waitFor(() -> items.getAdapter().getItemCount() == 2));
        server.stop();
    }
}
