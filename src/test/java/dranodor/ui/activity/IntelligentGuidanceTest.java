/*
 * Drives the AI guidance screen against a stub server by reading its messages list and dataList
 * RecyclerView directly. A symptom sent before sex and age are chosen adds a single message. Once
 * the popup picker is confirmed, the same send brings back a symptom question, and answering it
 * brings back a suggested department. The guidance URL is set separately from the main API base
 * URL.
 */
package dranodor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.guidance.ui.GuidanceAdapter;
import app.net.base.ApiConfig;
import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** AI guidance: sex and age first, then the symptom asked about, then the departments it suggests. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class IntelligentGuidanceTest {

    @Test
    public void symptomLeadsToDepartment() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        // The guidance requests go to their own URL under the stub server's base, separate from
        // the main API base URL.
        ApiConfig.getInstance().setGuidanceUrl(server.baseUrl() + "diagnosis/api/v1.0/query/");
        IntelligentGuidanceActivity screen = Robolectric.buildActivity(IntelligentGuidanceActivity.class,
                new Intent().putExtra("arg0", "1")).setup().get();
        ((EditText) screen.findViewById(R.id.et_data)).setText("咳嗽三天");
        screen.findViewById(R.id.tv_send).performClick();
        // Sex and age are still unset, so this send adds only one message.
        assertEquals(1, screen.messages.size());

        screen.findViewById(R.id.rv_sex_age).performClick();
        // Confirms the newest popup window with its preset choice, which sets the label checked
        // next.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.bt_confirm).performClick();
        assertEquals("男 | 18岁", ((TextView) screen.findViewById(R.id.tv_sex)).getText().toString());
        screen.findViewById(R.id.tv_send).performClick();
        // The reply adds two messages, and the third message in the list must be the symptom
        // question.
        assertTrue(Area19TestUtil.waitFor(() -> screen.messages.size() == 3));
        assertEquals(GuidanceAdapter.SYMPTOM_TYPE, screen.messages.get(2).getType());
        assertEquals("胸闷", screen.messages.get(2).getSymptoms().get(0).getTitle());

        // Measures and lays out the list by hand at 480 by 4000 pixels, so the view holder for
        // position 2 exists when it is looked up.
        screen.dataList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        screen.dataList.layout(0, 0, 480, 4000);
        // Clicks tv_none in the symptom question's row; the reply adds two more messages, making
        // five.
        screen.dataList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_none).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> screen.messages.size() == 5));
        // The fifth message carries the department result, and its first department name is
        // checked.
        assertEquals("呼吸内科", screen.messages.get(4).getDepartmentResult().getDepartmentInfos().get(0).getDepartmentName());
        server.stop();
    }
}
