/*
 * Two Robolectric tests of signing contract services and booking visits, run against a stub
 * server, using view helpers from DeviceBindingTest. The first saves an address, signs a free
 * service, walks from the contract list to a booking, fills in the time and address, and finds the
 * booking under the user's appointments. The second creates two bookings on the server, then
 * closes the cancel dialog of one row and confirms the cancel on the other. It checks that only
 * the booking tapped second changed status.
 */
package lorletor.ui.activity.precontract;

import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.find;
import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.frames;
import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.next;
import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.shows;
import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.base.AppConfig;
import app.express.address.AddressTask;
import lorletor.net.res.precontract.ContractServeAppointVo;
import lorletor.ui.activity.contract.MServiceContractListActivity;
import lorletor.ui.activity.service.MServiceSelectServiceListActivity;
import lorrizo.ui.activity.address.AddrOptionActivity;
import maccount.Area19TestUtil;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.view.layout.MyRefreshList;
import stubserver.StubServer;

/** Job 76: a free base service signs at once; it is booked for a home visit and the booking listed in 我的预约. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ContractAppointmentTest {

    @Test
    public void contractedServiceBookedAndListed() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000076");
        // The server's answer count is noted before saving an address, so the wait below knows
        // when that save has been answered; the address list later needs this address.
        int answered = server.answered();
        new AddressTask(null).addAddress("赵六", "13900000076", "330102", "解放路1号");
        // The wait's result is not asserted; it only makes sure the address save finished before
        // the booking uses it.
        Area19TestUtil.waitFor(() -> server.answered() > answered);
        MServiceSelectServiceListActivity select = Robolectric.buildActivity(MServiceSelectServiceListActivity.class,
                new Intent().putExtra("arg0", "203")).setup().get();
        // The service must be shown as free, and applying must give the success toast.
        assertTrue(shows(select, "免费"));
        select.findViewById(R.id.item_applysign_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> "申请签约成功".equals(ShadowToast.getTextOfLatestToast())));
        // Empties Robolectric's record of activities started so far, so the activities started
        // during signing are no longer there.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        MServiceContractListActivity contracts = Robolectric.buildActivity(MServiceContractListActivity.class).setup().get();
        tap(contracts, "已签约");
        Activity contract = next();
        tap(contract, "家庭医生基础包  >");
        Activity service = next();
        assertTrue(shows(service, "使用期限"));
        service.findViewById(R.id.submit_serve_tv).performClick();
        Activity submit = next();
        submit.findViewById(R.id.submit_tv).performClick();
        // Submitting with no time chosen shows a toast and leaves the time field unfilled.
        assertTrue(shows(submit, "选择时间") && "请填写期望时间".equals(ShadowToast.getTextOfLatestToast()));
        submit.findViewById(R.id.select_time_tv).performClick();
        // Two picker dialogs follow one another; after each positive click the main looper is
        // idled so the next dialog exists before getLatestDialog is read.
        for (int picker = 0; picker < 2; picker++) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        submit.findViewById(R.id.option_appr_tv).performClick();
        AddrOptionActivity option = (AddrOptionActivity) next();
        ListView list = option.findViewById(R.id.lv);
        // The address list loads asynchronously; its first row is then chosen and confirmed.
        Area19TestUtil.waitFor(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        option.findViewById(R.id.addr_option_tv).performClick();
        submit.findViewById(R.id.submit_tv).performClick();
        // The success dialog's text contains a line break and is searched for in the dialog's
        // window.
        assertTrue(frames(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "服务预约成功\n请耐心等待医生确认") != null));

        // Back on the contract screen, this link opens the user's appointments.
        contract.findViewById(R.id.mine_precontract_tv).performClick();
        Activity appointments = next();
        assertTrue(shows(appointments, "服务名称: 家庭医生基础包"));
        assertTrue(shows(appointments, "预约审核中"));
        assertTrue(shows(appointments, "使用人: 张三"));
        server.stop();
    }

    /** 我的预约: the cancel dialog of one booking closed, the other booking cancelled is the one cancelled. */
    @Test
    public void cancelsTheBookingTapped() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000077");
        // Two identical bookings are created straight on the server, so the list shows exactly
        // two.
        for (int i = 0; i < 2; i++)
            Area19TestUtil.post(server, "{\"service\":\"smarthos.contract.serve.appoint.apply\",\"token\":\"" + AppConfig.getToken()
                    + "\",\"serveFlowId\":\"192031\",\"expectedDate\":\"2030-01-07\",\"expectedAmpm\":\"AM\"}");
        MServicePrecontractListActivity appointments = Robolectric.buildActivity(MServicePrecontractListActivity.class,
                new Intent().putExtra("arg0", "1")).setup().get();
        MyRefreshList records = appointments.findViewById(R.id.list);
        // Scans the refresh layout's children for the first ListView; one must exist or the scan
        // runs past the end.
        int at = 0;
        while (!(records.getChildAt(at) instanceof ListView)) at++;
        ListView list = (ListView) records.getChildAt(at);
        assertTrue(Area19TestUtil.waitFor(() -> appointments.adapter.getCount() == 2));
        // The second item's id is recorded as the booking that will be cancelled.
        String tapped = appointments.adapter.getItems().get(1).id;
        // Waits until both rows are laid out, because the clicks below go to row views 0 and 1 and
        // match them to adapter items 0 and 1.
        assertTrue(frames(() -> list.getChildCount() == 2));
        list.getChildAt(0).findViewById(R.id.cancel_precontract_tv).performClick();
        // The left button closes the first row's dialog without cancelling anything.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left_tv).performClick();
        list.getChildAt(1).findViewById(R.id.cancel_precontract_tv).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ed)).setText("时间有变");
        // The right button confirms the cancel with the reason typed above.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> appointments.adapter.getItems().stream()
                .anyMatch(a -> "CANCEL".equals(a.status))));
        // Each item must be CANCEL exactly when its id is the tapped one, so the first booking is
        // left unchanged.
        for (ContractServeAppointVo a : appointments.adapter.getItems())
            assertEquals(a.id.equals(tapped), "CANCEL".equals(a.status));
        server.stop();
    }
}
