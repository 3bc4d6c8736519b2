package mhos.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
import android.widget.ListAdapter;
import com.lorleren.pat.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import maccount.Area19TestUtil;
import mhos.net.res.registered.GhBespeakList;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.TestAppApplication;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import stubserver.StubServer;

/** 挂号列表: two bookings with two doctors are listed for the visit person, both unpaid; one cancelled in its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class RegisteredOrderTest {

    @Test
    public void listsBothBookings() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        IllPatRes pat = Area19TestUtil.registerWithIdCard(server, "13800000024", "11010519491231002X");
        assertTrue(pat != null);

        Area19TestUtil.book(pat, "6001", "5001");
        Area19TestUtil.book(pat, "6005", "5004");

        RegisteredOrderActivity orders = Robolectric.buildActivity(RegisteredOrderActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) orders.findViewById(R.id.lv)).getChildAt(0);
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        ListAdapter rows = list.getAdapter();
        String docs = ((GhBespeakList) rows.getItem(0)).docname + ((GhBespeakList) rows.getItem(1)).docname;
        assertTrue(docs, docs.contains("王建国") && docs.contains("李晓梅"));
        assertEquals("待支付", ((GhBespeakList) rows.getItem(0)).changeState);

        // 取消 on the first booking's detail, confirmed: the list then shows it cancelled, the other still unpaid
        GhBespeakList first = (GhBespeakList) rows.getItem(0);
        RegisteredOrderDetailsActivity details = Robolectric.buildActivity(RegisteredOrderDetailsActivity.class,
                new Intent().putExtra("arg0", first.id)).setup().get();
        TextView state = details.findViewById(R.id.order_state_tv);
        assertTrue(Area19TestUtil.waitFor(() -> "待支付".equals(state.getText().toString())));
        details.findViewById(R.id.order_type_cancel_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_tv).performClick();
        // the cancel's loading dialog closes on its answer
        Area19TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        RegisteredOrderActivity again = Robolectric.buildActivity(RegisteredOrderActivity.class).setup().get();
        ListView list2 = (ListView) ((ViewGroup) again.findViewById(R.id.lv)).getChildAt(0);
        assertTrue(Area19TestUtil.waitFor(() -> list2.getAdapter() != null && list2.getAdapter().getCount() == 2));
        for (int i = 0; i < 2; i++) {
            GhBespeakList row = (GhBespeakList) list2.getAdapter().getItem(i);
            assertEquals(row.id.equals(first.id) ? "已取消" : "待支付", row.changeState);
        }
        server.stop();
    }
}
