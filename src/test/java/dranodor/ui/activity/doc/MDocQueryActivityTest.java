/*
 * Checks the doctor-finding screen against a stub server after a login, in two ways. One test
 * waits for two hot departments and a list that includes a nurse, taps the first department,
 * expects only one doctor left, then switches to the consult tab. The other opens the screen
 * directly on that tab through the "arg0" extra. Both end by waiting until one page of the outer
 * pager holds an inner pager with an adapter. The server kept in the shared field is stopped after
 * each test.
 */
package dranodor.ui.activity.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ui.home.DocAdapter;
import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/**
 * Job 40: a hot department of 找医生 lists its own doctors only; 我的咨询: choosing the tab, or opening on it
 * (我的 -> 我的咨询), loads the page's counts and its status tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class MDocQueryActivityTest {
    /**
     * Kept in a field so stop() can shut it down after every test, including one that fails.
     */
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
        RecyclerView hot = activity.findViewById(R.id.hot_department_rv);
        DocAdapter docs = (DocAdapter) ((RecyclerView) activity.findViewById(R.id.doc_list_rv)).getAdapter();
        // Both the department rows and the doctor list load asynchronously, so the wait ends only
        // when both have arrived.
        assertTrue(Area19TestUtil.waitFor(() -> hot.getChildCount() == 2 && names(docs).contains("李护士")));
        hot.getChildAt(0).performClick();
        // The nurse dropping out of the list shows the filtered load has arrived; only after that
        // is the exact list compared.
        assertTrue(Area19TestUtil.waitFor(() -> !names(docs).contains("李护士")));
        assertEquals(List.of("王建国"), names(docs));

        activity.findViewById(R.id.tab_3_rl).performClick();
        assertStatusTabsLoad(activity);
    }

    @Test
    public void opensOnMyConsultTab() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000030");
        // With "2" in arg0 the screen opens on the consult tab, reaching the same state the first
        // test reaches by tapping tab_3_rl.
        assertStatusTabsLoad(Robolectric.buildActivity(MDocQueryActivity.class,
                new android.content.Intent().putExtra("arg0", "2")).setup().visible().get());
    }

    /**
     * Collects docName for items 0 to getDataCount() - 1, in adapter order.
     */
    private static List<String> names(DocAdapter docs) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < docs.getDataCount(); i++) names.add(docs.getItem(i).docName);
        return names;
    }

    /**
     * The outer pager, id vp, holds pages that may each contain a view with the same id vp. Each
     * page is searched for that view, and the check passes once one is a ViewPager with an adapter
     * set. It returns false while none is, so the wait keeps trying.
     */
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
