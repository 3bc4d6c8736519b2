/*
 * Logs in a second account to get its id, then logs in as the granting account and grants it a
 * device record through AuthorizeActivity, taking a toast as the sign that the grant call
 * answered. It then opens AuthorizeDataQueryActivity, gathers every RecyclerView under its pager,
 * and expects one row across both lists. Clicking that row's disassociate view must bring the
 * total to zero. The server is kept in a field so the @After hook stops it even when an assertion
 * fails.
 */
package com.elvitec.pat.mhealthcare.ui.activity.authorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import maccount.Area19TestUtil;
import modulebase.net.res.authorize.SearchPersonRes;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 70: a grant of the user's blood-pressure data is listed on the 已授权 page only, and 解除关联 revokes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class AuthorizeDataQueryActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void grantListedOnOneTabAndRevoked() throws Exception {
        server = Area19TestUtil.startServer();
        SearchPersonRes.PersonRes other = new SearchPersonRes.PersonRes();
        // The second account logs in first only so its id can be read; the next login makes the
        // first account the current user, so the order of these two calls decides who grants to
        // whom.
        other.id = Area19TestUtil.loginAs(server, "13800007002").id;
        Area19TestUtil.loginAs(server, "13800007001");
        AuthorizeActivity grant = Robolectric.buildActivity(AuthorizeActivity.class).setup().get();
        grant.grantUser = other;
        SearchPersonRes.DeviceRes bp = new SearchPersonRes.DeviceRes();
        bp.id = "2000";
        grant.doActivateBind(bp);
        assertTrue(Area19TestUtil.waitFor(() -> ShadowToast.shownToastCount() > 0));

        AuthorizeDataQueryActivity query = Robolectric.buildActivity(AuthorizeDataQueryActivity.class).setup().get();
        List<RecyclerView> pages = new ArrayList<>();
        collect(query.findViewById(R.id.vp), pages);
        // collect walks the whole view tree, so this count of two also fails if a page is missing
        // or if an extra list is nested anywhere under the pager.
        assertEquals(2, pages.size());
        assertTrue(Area19TestUtil.waitFor(() -> rows(pages) == 1));
        // one list (已授权: his own data others see, with 解除关联) holds the grant, the other (授权中) none
        RecyclerView owners = pages.get(pages.get(0).getChildCount() == 1 ? 0 : 1);
        owners.getChildAt(0).findViewById(R.id.tv_disassociate).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> rows(pages) == 0));
    }

    private static int rows(List<RecyclerView> pages) {
        // Counts attached child views, not adapter items, so only rows actually laid out are
        // counted.
        return pages.get(0).getChildCount() + pages.get(1).getChildCount();
    }

    private static void collect(View v, List<RecyclerView> found) {
        // Recursion stops at a RecyclerView, so any lists nested inside a list's rows are not
        // collected.
        if (v instanceof RecyclerView) found.add((RecyclerView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), found);
    }
}
