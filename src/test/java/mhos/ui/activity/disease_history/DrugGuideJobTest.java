package mhos.ui.activity.disease_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.AppApplication;
import stubserver.StubServer;

/** 处方列表 of a card, and each prescription's 指南: the drug guide shows that prescription's drug and how to take it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DrugGuideJobTest {

    private static TextView row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position).findViewById(id);
    }

    @Test
    public void prescriptionsAndTheirDrugGuides() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000032");
        IllPatRes pat = new IllPatRes();
        pat.setOptionKh("2000123401");
        PrescriptionRecordActivity records = Robolectric.buildActivity(PrescriptionRecordActivity.class,
                new Intent().putExtra("bean", pat).putExtra("arg0", "1200000000")).setup().get();
        RecyclerView list = records.findViewById(R.id.rc_data);
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        String[] drugs = {"阿莫西林胶囊", "氨氯地平片"};
        for (int i = 0; i < 2; i++) {
            assertEquals("药品：" + drugs[i], row(list, i, R.id.tv_drug).getText().toString());
            row(list, i, R.id.tv_guide).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            DrugGuideActivity guide = Robolectric.buildActivity(DrugGuideActivity.class, next).setup().get();
            RecyclerView lines = guide.findViewById(R.id.rc_data);
            assertTrue(Area19TestUtil.waitFor(() -> lines.getAdapter() != null));
            assertEquals(1, lines.getAdapter().getItemCount());
            assertEquals(drugs[i], row(lines, 0, R.id.tv_name).getText().toString());
        }
        server.stop();
    }
}
