/*
 * Drives the help screen under Robolectric against a stub server, taps the second row of its list,
 * and checks that the web screen it starts carries the terms title and HTML body in its
 * serializable "bean" extra. The server is started inside the test and stopped in stop().
 */
package maccount.ui.activity.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lib.ui.bean.ConsultTabParam;
import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import modulebase.ui.activity.MBaseWebFlyActivity;
import stubserver.StubServer;

/** Help and agreements: the about list opens the terms of use, fetched by title, in the web screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class HelpActivityTest {
    private StubServer server;

    @After
    public void stop() {
        // The null check covers a test that throws before startServer() returns, which leaves
        // server unassigned.
        if (server != null) server.stop();
    }

    @Test
    public void opensTermsOfUse() throws Exception {
        server = Area19TestUtil.startServer();
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class,
                new Intent().putExtra("arg0", "1")).setup().get();
        ListView list = activity.findViewById(R.id.lv);
        // Position 1 is the second row; the view argument can be null because only the list's
        // item-click handling is exercised.
        list.performItemClick(null, 1, 1);

        // The terms are fetched before the web screen starts, so this polls; peek leaves the
        // intent queued, so getNextStartedActivity() below still returns it.
        Area19TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MBaseWebFlyActivity.class.getName(), next.getComponent().getClassName());
        ConsultTabParam bean = (ConsultTabParam) next.getSerializableExtra("bean");
        assertEquals("使用条款", bean.title);
        assertEquals("<p>本应用服务条款。</p>", bean.content);
    }
}
