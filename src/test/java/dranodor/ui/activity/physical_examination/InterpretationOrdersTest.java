/*
 * Two Robolectric tests of interpretation orders, run against a stub server. ordersListed opens
 * the order list and polls the whole window until an order number shows. bookOne books an
 * interpretation from a report, opens the cashier from its intent, pays, and then finds the order
 * in the list and in its detail view. The recursive shows helper does all the text checks, so a
 * check passes wherever the text sits in the view tree.
 */
package dranodor.ui.activity.physical_examination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.lorleren.pat.R;

import dranodor.ui.activity.nurse.NursePayActivity;
import dranodor.ui.activity.nurse.WindowPayTest;
import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** 体检报告解读订单: the orders are listed even when the reply comes before the pager has shown its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class InterpretationOrdersTest {

    @Test
    public void ordersListed() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000062");
        PhysicalOrderListActivity screen = Robolectric.buildActivity(PhysicalOrderListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // The order list fills from an asynchronous reply, so the test polls until the order
        // number text appears.
        assertTrue(Area19TestUtil.waitFor(() -> shows(root, "订单号：8001")));
        server.stop();
    }

    /** 体检报告详情 -> 全部异常解读 -> the first service time, another contact phone -> 提交: the cashier opens with its price and paying with Alipay answers unpaid, and the order is listed with its service time and that phone. */
    @Test
    public void bookOne() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000039");
        Application app = RuntimeEnvironment.getApplication();
        PhysicalExaminationDetailsActivity detail = Robolectric.buildActivity(PhysicalExaminationDetailsActivity.class,
                new Intent().putExtra("arg0", "13800000000").putExtra("arg1", "330106199001011234")
                        .putExtra("arg2", "7001")).setup().get();
        View page = detail.getWindow().getDecorView();
        // The entry comes from the server reply, so it must appear before the click.
        assertTrue(Area19TestUtil.waitFor(() -> shows(page, "全部异常解读")));
        detail.findViewById(R.id.rl_abnormal_decode).performClick();
        // The booking screen is built from the intent that the click started.
        PhysicalInterpretationReporActivity booking = Robolectric.buildActivity(PhysicalInterpretationReporActivity.class,
                Area19TestUtil.started(PhysicalInterpretationReporActivity.class)).setup().get();
        // Once the times have loaded, a time popup is showing and its confirm button is tapped to
        // choose a time.
        assertTrue(Area19TestUtil.waitFor(() -> booking.timeList != null));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.bt_confirm).performClick();
        ((TextView) booking.findViewById(R.id.et_phone)).setText("13900000039");
        booking.findViewById(R.id.rv_bottom).performClick();
        Intent pay = Area19TestUtil.started(NursePayActivity.class);
        assertEquals(NursePayActivity.class.getName(), pay.getComponent().getClassName());
        // arg0 carries the price text; arg1 carries the order id, which is used both for payment
        // and for the detail screen.
        assertEquals("19.90", pay.getStringExtra("arg0"));
        NursePayActivity cashier = Robolectric.buildActivity(NursePayActivity.class, pay).setup().get();
        // The payment helper returns the raw result string, which must equal the expected unpaid
        // result exactly.
        assertEquals("resultStatus={6001}", WindowPayTest.payWithAlipay(cashier, "out_trade_no=E" + pay.getStringExtra("arg1") + "&total_amount=19.90"));

        PhysicalOrderListActivity orders = Robolectric.buildActivity(PhysicalOrderListActivity.class).setup().get();
        View root = orders.getWindow().getDecorView();
        assertTrue(Area19TestUtil.waitFor(() -> shows(root, "全部异常解读")));

        // The order's detail is opened by the id taken from the cashier intent.
        PhysicalOrderDetailsActivity order = Robolectric.buildActivity(PhysicalOrderDetailsActivity.class,
                new Intent().putExtra("arg0", pay.getStringExtra("arg1"))).setup().get();
        View detailRoot = order.getWindow().getDecorView();
        assertTrue(Area19TestUtil.waitFor(() -> shows(detailRoot, "2030-01-07 10:00")));
        // This is checked only after the time has appeared, since both come from the same reply.
        assertTrue(shows(detailRoot, "13900000039"));
        server.stop();
    }

    /**
     * Depth-first search over the view tree: a TextView matches only if its whole text equals the
     * given text, and ViewGroups are searched child by child. It returns false when no view
     * matches.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
