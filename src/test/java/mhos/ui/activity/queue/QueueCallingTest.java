/*
 * Tests the queue screen, opened with the visit person under "bean" and the hospital id under
 * "arg0", after numbers are booked through Area19TestUtil. One case checks that the booked
 * number's row carries the expected number and count ahead. It also checks that the number view is
 * actually visible up through its parents. The other case reuses one row view for two positions,
 * as ListView does when scrolling, and checks that the row takes the second item's remind flag.
 */
package mhos.ui.activity.queue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import mhos.net.res.queues.CallInfo;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** 排队叫号: the number booked for the visit person shows in the queue with the number being called. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class QueueCallingTest {

    @Test
    public void listsTheBookedNumber() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        IllPatRes pat = Area19TestUtil.registerWithIdCard(server, "13800000028", "11010519491231002X");
        assertTrue(pat != null);

        // A single booking, so the first row must be that number.
        Area19TestUtil.book(pat, "6001", "5001");

        HosQueuesActivity queues = Robolectric.buildActivity(HosQueuesActivity.class,
                new Intent().putExtra("bean", pat).putExtra("arg0", "1200000000")).setup().get();
        ListView list = (ListView) ((ViewGroup) queues.findViewById(R.id.lv)).getChildAt(0);
        // Any rows at all are accepted here; the content checks below pin the first row down.
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        CallInfo first = (CallInfo) list.getAdapter().getItem(0);
        // The first number given out is "1", with no one ahead of it.
        assertEquals("1", first.ghnumber);
        assertEquals("0", first.beforenum);
        // The patient's number shows whatever the count ahead (the far-queue block may be hidden).
        android.view.View number = list.getAdapter().getView(0, null, list).findViewById(R.id.pat_number_tv);
        // Walks from the number view up through each parent that is a View, checking VISIBLE at
        // every level. Any hidden ancestor would hide the number even though the view itself is
        // VISIBLE.
        for (android.view.View v = number; v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) {
            assertEquals(android.view.View.VISIBLE, v.getVisibility());
        }
        server.stop();
    }

    /** A row shown again for another number, as the list recycles rows on scrolling, shows that number's remind and asks nothing. */
    @Test
    public void recycledRowShowsItsOwnRemind() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        IllPatRes pat = Area19TestUtil.registerWithIdCard(server, "13800000028", "11010519491231002X");
        Area19TestUtil.book(pat, "6001", "5001");
        // A second booking, so the queue must show two rows.
        Area19TestUtil.book(pat, "6002", "5001");

        HosQueuesActivity queues = Robolectric.buildActivity(HosQueuesActivity.class,
                new Intent().putExtra("bean", pat).putExtra("arg0", "1200000000")).setup().get();
        ListView list = (ListView) ((ViewGroup) queues.findViewById(R.id.lv)).getChildAt(0);
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        ((CallInfo) list.getAdapter().getItem(1)).remindnum = "1";
        // The row built for position 0 is passed back as convertView for position 1, as ListView
        // does when recycling rows.
        android.view.View row = list.getAdapter().getView(0, null, list);
        list.getAdapter().getView(1, row, list);
        // The recycled row's checkbox must follow item 1's remind and be checked, not keep
        // whatever position 0 left in it.
        assertTrue(((android.widget.CompoundButton) row.findViewById(R.id.pat_number_cb)).isChecked());
        server.stop();
    }
}
