/*
 * Logs in, adds two addresses through AddressTask, opens the address list and checks two things:
 * making the second row default moves it to the top as 默认地址, and deleting the other row leaves
 * only the default one. The stub server's answered count is read before the adds, so the test can
 * wait for both replies before the list loads.
 */
package lorrizo.ui.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.express.address.AddressTask;
import maccount.Area19TestUtil;
import modulebase.ui.activity.AppApplication;
import stubserver.StubServer;

/** Job 17: of two addresses in 我的地址, one is made default and the other deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AddrActivityTest {
    private StubServer server;

    /**
     * Runs after each test, so the server stops even when an assertion fails midway.
     */
    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void setsDefaultAndDeletes() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000033");
        int answered = server.answered();
        new AddressTask(null).addAddress("赵六", "13900000061", "330102", "文三路1号");
        new AddressTask(null).addAddress("钱七", "13900000062", "330102", "延安路2号");
        // Two more answers than before means both adds were handled.
        Area19TestUtil.waitFor(() -> server.answered() > answered + 1);
        AddrActivity addr = Robolectric.buildActivity(AddrActivity.class, new Intent().putExtra("arg0", "1")).setup().get();
        ListView list = addr.findViewById(R.id.lv);
        assertTrue(Area19TestUtil.waitFor(() -> list.getChildCount() == 2));

        list.getChildAt(1).findViewById(R.id.user_addr_option_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> "默认地址".contentEquals(text(list, 0, R.id.user_addr_option_tv))));
        // Row 0 now holds the new default, whose name must survive the delete of row 1.
        String kept = text(list, 0, R.id.user_name_tv).toString();
        list.getChildAt(1).findViewById(R.id.user_addr_delete_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> list.getChildCount() == 1));
        assertEquals(kept, text(list, 0, R.id.user_name_tv).toString());
    }

    /**
     * Rows are addressed as the list's child views, so only rows that have been laid out can be
     * read.
     */
    private static CharSequence text(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText();
    }
}
