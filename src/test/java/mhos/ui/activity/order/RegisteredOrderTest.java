/*
 * Tests the registered-order list and its detail screens against a StubServer that each case
 * starts through Area19TestUtil. Each case signs up or logs in a user and books numbers through
 * the helper. It then builds the activities with Robolectric and polls with waitFor until the
 * asynchronous list load fills the adapter. Three paths are covered: cancelling in the detail
 * screen, the login prompt when no user exists yet, and the customer-service dial. Each path is
 * judged by opening a fresh list screen and reading each row's changeState.
 */
package mhos.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.widget.ListAdapter;
import com.lorleren.pat.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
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
        // Every request the screens make in this case goes to this server, which is stopped at the
        // end.
        StubServer server = Area19TestUtil.startServer();
        // Registering with an ID card yields the visit person that the bookings are made for; a
        // null here means nothing below could be booked.
        IllPatRes pat = Area19TestUtil.registerWithIdCard(server, "13800000024", "11010519491231002X");
        assertTrue(pat != null);

        // Two bookings with different argument pairs, so the list must end up with exactly two
        // rows.
        Area19TestUtil.book(pat, "6001", "5001");
        Area19TestUtil.book(pat, "6005", "5004");

        // setup() runs create, start and resume, so the activity sends its list request here.
        RegisteredOrderActivity orders = Robolectric.buildActivity(RegisteredOrderActivity.class).setup().get();
        // The view with id lv is a container whose first child is the ListView; the cast relies on
        // that layout.
        ListView list = (ListView) ((ViewGroup) orders.findViewById(R.id.lv)).getChildAt(0);
        // The list loads asynchronously, so an immediate read would see a null adapter or zero
        // rows; waitFor polls until both rows are in.
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        ListAdapter rows = list.getAdapter();
        // The two doctor names are joined and checked with contains, so the test does not depend
        // on the order the server returns the bookings in.
        String docs = ((GhBespeakList) rows.getItem(0)).docname + ((GhBespeakList) rows.getItem(1)).docname;
        assertTrue(docs, docs.contains("王建国") && docs.contains("李晓梅"));
        assertEquals("待支付", ((GhBespeakList) rows.getItem(0)).changeState);

        // 取消 on the first booking's detail, confirmed: the list then shows it cancelled, the other still unpaid
        GhBespeakList first = (GhBespeakList) rows.getItem(0);
        // The detail screen is opened by the booking id under "arg0", the same id that the rows
        // are matched against later.
        RegisteredOrderDetailsActivity details = Robolectric.buildActivity(RegisteredOrderDetailsActivity.class,
                new Intent().putExtra("arg0", first.id)).setup().get();
        TextView state = details.findViewById(R.id.order_state_tv);
        // Waiting for the unpaid state shows the detail has loaded before its cancel button is
        // used.
        assertTrue(Area19TestUtil.waitFor(() -> "待支付".equals(state.getText().toString())));
        details.findViewById(R.id.order_type_cancel_tv).performClick();
        // The cancel click opens a confirm dialog, and its right button confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_tv).performClick();
        // the cancel's loading dialog closes on its answer
        Area19TestUtil.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A new list activity is built instead of refreshing the old one, so the states are read
        // again from the server.
        RegisteredOrderActivity again = Robolectric.buildActivity(RegisteredOrderActivity.class).setup().get();
        ListView list2 = (ListView) ((ViewGroup) again.findViewById(R.id.lv)).getChildAt(0);
        assertTrue(Area19TestUtil.waitFor(() -> list2.getAdapter() != null && list2.getAdapter().getCount() == 2));
        for (int i = 0; i < 2; i++) {
            GhBespeakList row = (GhBespeakList) list2.getAdapter().getItem(i);
            // Row order is not assumed, and the cancelled row is found by id. For example, if row
            // 1 has first.id, row 1 must read 已取消 and row 0 must read 待支付.
            assertEquals(row.id.equals(first.id) ? "已取消" : "待支付", row.changeState);
        }
        server.stop();
    }

    /** Opened before logging in: the login is asked for, and back from it the booking is listed. */
    @Test
    public void listsOnReturnFromLogin() throws Exception {
        // No user is registered yet when the list screen is built.
        StubServer server = Area19TestUtil.startServer();
        ActivityController<RegisteredOrderActivity> orders = Robolectric.buildActivity(RegisteredOrderActivity.class).setup();
        // setup() alone is enough to raise the login prompt toast.
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        // Pausing, then creating the user and booking, then resuming mimics leaving for the login
        // screen and coming back. The resume is the first point at which a user exists.
        orders.pause();
        IllPatRes pat = Area19TestUtil.registerWithIdCard(server, "13800000024", "11010519491231002X");
        Area19TestUtil.book(pat, "6001", "5001");
        orders.resume();
        ListView list = (ListView) ((ViewGroup) orders.get().findViewById(R.id.lv)).getChildAt(0);
        // Exactly the one booking made while the screen was paused must be listed after the
        // resume.
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        server.stop();
    }

    /** A paid booking's 联系客服 → 拨打 only dials: the booking stays, and 取消 then asks its own question. */
    @Test
    public void serviceCallOnlyDials() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        IllPatRes pat = Area19TestUtil.registerWithIdCard(server, "13800000024", "11010519491231002X");
        Area19TestUtil.book(pat, "6001", "5001");
        RegisteredOrderActivity orders = Robolectric.buildActivity(RegisteredOrderActivity.class).setup().get();
        ListView list = (ListView) ((ViewGroup) orders.findViewById(R.id.lv)).getChildAt(0);
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        GhBespeakList booking = (GhBespeakList) list.getAdapter().getItem(0);
        // orderState is changed on this local bean only, so the detail screen receives it as paid
        // while the server still holds it unpaid.
        booking.orderState = "1";
        // The edited bean is passed under "bean" rather than by id, so the detail shows this
        // object as is.
        RegisteredOrderDetailsActivity details = Robolectric.buildActivity(RegisteredOrderDetailsActivity.class,
                new Intent().putExtra("bean", booking)).setup().get();
        // doc_help_tv opens the service dialog. The wait below covers the dialog and its right
        // button appearing.
        details.findViewById(R.id.doc_help_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_tv) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_tv).performClick();
        // Started activities are drained until one with ACTION_DIAL turns up, skipping any others
        // started earlier. If none is found, dial ends as null.
        Intent dial;
        do {
            dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction()));
        // String.valueOf turns a missing dial into the text "null", so the assertion fails with a
        // message instead of throwing.
        assertEquals("tel:0571-00000000", String.valueOf(dial == null ? null : dial.getData()));

        // After the call, cancel must raise its own confirm question rather than reuse the service
        // dialog.
        details.findViewById(R.id.order_type_cancel_tv).performClick();
        assertEquals("是否取消挂号？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv)).getText().toString());
        // The cancel is never confirmed, so on reload the server still reports the booking as
        // unpaid. The local orderState change never reached the server.
        RegisteredOrderActivity again = Robolectric.buildActivity(RegisteredOrderActivity.class).setup().get();
        ListView list2 = (ListView) ((ViewGroup) again.findViewById(R.id.lv)).getChildAt(0);
        assertTrue(Area19TestUtil.waitFor(() -> list2.getAdapter() != null && list2.getAdapter().getCount() == 1));
        assertEquals("待支付", ((GhBespeakList) list2.getAdapter().getItem(0)).changeState);
        server.stop();
    }
}
