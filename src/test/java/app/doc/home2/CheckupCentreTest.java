/*
 * Logs a user in to a StubServer, builds DocHomeFragment2 on a HosGuideActivity, clicks the
 * check-up centre tile and follows the intent that was started. It checks that the intent targets
 * HosMedicalActivity with a ConsultTabParam of type 1 under "bean", then launches that screen from
 * the same intent and checks its title.
 */
package app.doc.home2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import dranodor.ui.activity.hos.HosMedicalActivity;
import lib.ui.bean.ConsultTabParam;
import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import mhos.ui.activity.guide.HosGuideActivity;
import stubserver.StubServer;

/** 体检中心: the home page's tile opens the check-up centre's web page, shown as a page of its URL. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class CheckupCentreTest {

    @Test
    public void tileOpensCentre() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000063");
        HosGuideActivity host = Robolectric.buildActivity(HosGuideActivity.class).setup().get();
        DocHomeFragment2 home = new DocHomeFragment2(host);
        home.getView().findViewById(R.id.mdoc_tj_rl).performClick();

        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Activities started before the tile's click are also recorded; they are skipped until the
        // centre's intent is found, or until none are left, in which case the next assertion
        // fails.
        while (open != null && !HosMedicalActivity.class.getName().equals(open.getComponent().getClassName()))
            open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HosMedicalActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, ((ConsultTabParam) open.getSerializableExtra("bean")).type);
        // The centre screen is built from the captured intent, so its title comes from what the
        // tile put in it.
        HosMedicalActivity centre = Robolectric.buildActivity(HosMedicalActivity.class, open).setup().get();
        assertEquals("体检中心", ((TextView) centre.findViewById(R.id.bar_title_tv)).getText().toString());
        server.stop();
    }
}
