/*
 * Walks the symptom guide: a symptom's list of departments and details, one detail ticked, the
 * department suggested for it, then that department's clinics at one hospital. Screens are built
 * from recorded intents, except the clinics, which are opened with the extras taken from the
 * suggested department.
 */
package mhos.ui.activity.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import mhos.net.res.guide.SymptomDeptRes;
import mhos.net.res.guide.SymptomRes;
import mhos.ui.activity.registered.HospitalGuideDeptsActivity;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** 导医台: a symptom, a detail of it ticked, the department suggested for it, then that department's clinics at 示例医院. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class SymptomGuideTest {

    @Test
    public void tickedDetailSuggestsDepartment() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        // The symptom goes to the first screen in the "bean" extra.
        SymptomRes symptom = new SymptomRes();
        symptom.id = "11";
        symptom.partId = "1";
        symptom.symName = "头痛";
        HosGuideComplicationActivity screen = Robolectric.buildActivity(HosGuideComplicationActivity.class,
                new Intent().putExtra("bean", symptom)).setup().get();
        ListView list = screen.findViewById(R.id.lv);
        // The list fills from the server and must hold three rows, mixing department rows and
        // detail rows.
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter().getCount() == 3));
        ListAdapter rows = list.getAdapter();
        // Row 0 is a department row, so it shows a name and no checkbox.
        assertEquals("呼吸内科", ((TextView) rows.getView(0, null, list).findViewById(R.id.hos_dept_name_tv)).getText());
        // Row 1 is a detail row, built fresh from the adapter to reach its checkbox.
        CheckBox detail = rows.getView(1, null, list).findViewById(R.id.complication_cb);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("头痛伴发热", detail.getText().toString());
        // The detail is ticked before next is tapped, so the next screen asks for the ticked
        // detail.
        detail.performClick();
        screen.findViewById(R.id.next_tv).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The next screen receives this value in "arg0".
        assertEquals("111", next.getStringExtra("arg0"));
        HosGuideDeptActivity depts = Robolectric.buildActivity(HosGuideDeptActivity.class, next).setup().get();
        // lv is a wrapper, and the ListView is its first child.
        ListView deptList = (ListView) ((ViewGroup) depts.findViewById(R.id.lv)).getChildAt(0);
        assertTrue(Area19TestUtil.waitFor(() -> deptList.getAdapter().getCount() > 0));
        // Exactly one department is suggested.
        assertEquals(1, deptList.getAdapter().getCount());
        // 示例医院 opens its clinics of the suggested department, as the hospital choice passes them
        SymptomDeptRes dept = (SymptomDeptRes) deptList.getAdapter().getItem(0);
        // The department's yyid, stdDeptId and deptName become "arg0", "arg1" and "arg2".
        HospitalGuideDeptsActivity clinics = Robolectric.buildActivity(HospitalGuideDeptsActivity.class, new Intent()
                .putExtra("arg0", dept.yyid).putExtra("arg1", dept.stdDeptId).putExtra("arg2", dept.deptName)).setup().get();
        ListView clinicList = (ListView) ((ViewGroup) clinics.findViewById(R.id.lv)).getChildAt(0);
        // The clinics list must hold two entries.
        assertTrue(Area19TestUtil.waitFor(() -> clinicList.getAdapter().getCount() == 2));
        server.stop();
    }
}
