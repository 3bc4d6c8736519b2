package app.doc.home2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import dranodor.ui.activity.consult.HeartConsultActivity;
import dranodor.ui.activity.doc.MDocQueryActivity;
import maccount.Area19TestUtil;
import maccount.ui.activity.help.HelpActivity;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 18: the home page's entries that onClick handles open their screens (hosted outside MainActivity's check). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class DocHomeFragment2Test {

    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000001");
            HelpActivity host = Robolectric.buildActivity(HelpActivity.class).setup().get();
            View home = new DocHomeFragment2(host).getView();
            Area19TestUtil.waitFor(() -> false);
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            while (app.getNextStartedActivity() != null) { }
            home.findViewById(R.id.mdoc_hot_more_tv).performClick();
            assertEquals(MDocQueryActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
            home.findViewById(R.id.iv_heart_consult).performClick();
            assertEquals(HeartConsultActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
