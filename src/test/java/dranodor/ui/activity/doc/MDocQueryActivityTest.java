package dranodor.ui.activity.doc;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 40, 我的咨询: choosing the tab, or opening on it (我的 -> 我的咨询), loads the page's counts and its status tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class MDocQueryActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void myConsultTabLoads() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000029");
        MDocQueryActivity activity = Robolectric.buildActivity(MDocQueryActivity.class).setup().visible().get();

        activity.findViewById(R.id.tab_3_rl).performClick();
        assertStatusTabsLoad(activity);
    }

    @Test
    public void opensOnMyConsultTab() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000030");
        assertStatusTabsLoad(Robolectric.buildActivity(MDocQueryActivity.class,
                new android.content.Intent().putExtra("arg0", "2")).setup().visible().get());
    }

    private static void assertStatusTabsLoad(MDocQueryActivity activity) throws Exception {
        ViewGroup outer = activity.findViewById(R.id.vp);
        assertTrue(Area19TestUtil.waitFor(() -> {
            for (int i = 0; i < outer.getChildCount(); i++) {
                View inner = outer.getChildAt(i).findViewById(R.id.vp);
                if (inner instanceof ViewPager && ((ViewPager) inner).getAdapter() != null) return true;
            }
            return false;
        }));
    }
}
