/*
 * Opens each nurse and nurse2 screen under Robolectric against a stub server and checks that a
 * view from its layout exists. Two flow tests follow that drive real clicks: one sends a tapped
 * evaluation tag, and one goes from an order in refund to the booking form. screensOpen logs in by
 * saving a token and a patient directly. The flow tests use Area19TestUtil to start the server and
 * log in a phone number, and they stop the server in finally blocks. The open() helper here
 * numbers string extras by their own count, so beans leave no gaps in the arg keys.
 */
package dranodor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

import app.base.AppConfig;
import app.ui.event.OrderEvent;
import consult.event.OrderInfo;
import dranodor.net.res.nurse.GetOrderListRes;
import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse.PersonRes;
import dranodor.net.res.nurse2.GetNurseOrderListRes;
import dranodor.ui.activity.nurse.AddPersonActivity;
import dranodor.ui.activity.nurse.ChangeOrderActivity;
import dranodor.ui.activity.nurse.CheckInQsActivity;
import dranodor.ui.activity.nurse.ChooseNurseServiceActivity;
import dranodor.ui.activity.nurse.ChooseServicePersonActivity;
import dranodor.ui.activity.nurse.ChooseServiceTimeActivity;
import dranodor.ui.activity.nurse.FillInBasicInfoActivity;
import dranodor.ui.activity.nurse.HospitalPayActivity;
import dranodor.ui.activity.nurse.NurseOrderActivity;
import dranodor.ui.activity.nurse.NurseOrderSaveJobTest;
import dranodor.ui.activity.nurse.NursePayActivity;
import dranodor.ui.activity.nurse.NurseQueryActivity;
import dranodor.ui.activity.nurse.NurseServiceEvaluateActivity;
import dranodor.ui.activity.nurse.OrderDetailsActivity;
import dranodor.ui.activity.nurse.OrderDetailsActivity2;
import dranodor.ui.activity.nurse.RepayActivity;
import dranodor.ui.activity.nurse.RewardActivity;
import dranodor.ui.activity.nurse.ServiceAddressListActivity;
import dranodor.ui.activity.nurse.ServiceDetailsActivity;
import dranodor.ui.activity.nurse.TransportDetailsActivity;
import dranodor.ui.activity.nurse2.AddPersonActivity2;
import dranodor.ui.activity.nurse2.ChooseNurseServiceActivity2;
import dranodor.ui.activity.nurse2.ChooseRefundPersonActivity2;
import dranodor.ui.activity.nurse2.ChooseServicePersonActivity2;
import dranodor.ui.activity.nurse2.EditInfosActivity2;
import dranodor.ui.activity.nurse2.JudgeActivity2;
import dranodor.ui.activity.nurse2.NurseOrderActivityDemind2;
import dranodor.ui.activity.nurse2.NurseOrderDetailsActivity2;
import dranodor.ui.activity.nurse2.NurseOrderDetailsActivity2_2;
import dranodor.ui.activity.nurse2.NursePayActivity22;
import dranodor.ui.activity.nurse2.PaySuccessfulActivity2;
import dranodor.ui.activity.nurse2.RefundActivity2;
import dranodor.ui.activity.nurse2.RequirementListActivity2;
import dranodor.ui.activity.nurse2.RewardListActivity2;
import dranodor.ui.activity.nurse2.ServiceDetailsActivity2;
import dranodor.ui.activity.nurse2.team.ChooseServicePersonActivity3;
import dranodor.ui.activity.nurse2.team.EditInfosActivity3;
import dranodor.ui.activity.nurse2.team.NurseOrderActivityTeam2;
import dranodor.ui.activity.nurse2.team.TeamMainActivity2;
import dranodor.ui.activity.nurse2.team.TeamRequirementListActivity2;
import maccount.Area19TestUtil;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.TestAppApplication;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Each nurse and nurse2 activity opens, logged in, with the extras its callers pass, and shows its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class NurseScreensTest {

    @Test
    public void screensOpen() throws Exception {
        // The replies come from stubs/server/data.json, and the server's baseUrl() becomes the API
        // base URL for every screen opened before stop().
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        app.net.base.ApiConfig.getInstance().setBaseUrl(server.baseUrl());
        AppConfig.saveToken("T1");
        UserPat pat = new UserPat();
        pat.id = "1";
        pat.patName = "张三";
        UserManager.saveUserPat(pat);

        open(AddPersonActivity.class, R.id.et_name);
        open(ChangeOrderActivity.class, R.id.rv_address, "1");
        open(CheckInQsActivity.class, R.id.rc_data, "4", "提示");
        open(ChooseNurseServiceActivity.class, R.id.rc_service);
        open(ChooseServicePersonActivity.class, R.id.rc_person, new OrderInfo());
        open(ChooseServiceTimeActivity.class, R.id.rc_time, new OrderInfo());
        open(FillInBasicInfoActivity.class, R.id.rv_address, new NurseServiceTypeRes.AllService.ServiceDetails());
        open(HospitalPayActivity.class, R.id.tv_name);
        open(NurseOrderActivity.class, R.id.vp);
        // Three strings with no bean become arg0 "10", arg1 "1" and arg2 "900".
        open(NursePayActivity.class, R.id.pay_tv, "10", "1", "900");
        open(NurseQueryActivity.class, R.id.vp);
        open(NurseServiceEvaluateActivity.class, R.id.et_content, "1", "1");
        open(RepayActivity.class, R.id.tv_money, "1", "666");
        open(RewardActivity.class, R.id.et_money, "1", "1", "DOC");
        open(ServiceAddressListActivity.class, R.id.rc_address, new OrderInfo());
        open(ServiceDetailsActivity.class, R.id.wb_service, new NurseServiceTypeRes.AllService.ServiceDetails());
        // The bean takes no index here, so "" becomes arg0 and "1" becomes arg1.
        open(TransportDetailsActivity.class, R.id.web_view, new OrderInfo(), "", "1");
        open(AddPersonActivity2.class, R.id.tv_type, "1", "站点", "1");
        open(ChooseNurseServiceActivity2.class, R.id.tv_tips);
        open(ChooseRefundPersonActivity2.class, R.id.rc_tips, new ArrayList<PersonRes.PersonDetails>());
        open(ChooseServicePersonActivity2.class, R.id.rc_person, new OrderInfo());
        open(EditInfosActivity2.class, R.id.ns_content, new OrderInfo(), "3");
        open(JudgeActivity2.class, R.id.rc_tips, new ArrayList<GetNurseOrderListRes.OrganizationServiceObj2>(), "1");
        open(NurseOrderActivityDemind2.class, R.id.rc_data);
        open(NurseOrderDetailsActivity2.class, R.id.rl_coupon, "1", "demand");
        open(NurseOrderDetailsActivity2_2.class, R.id.rl_coupon, "1", "demand", "1", "1");
        // The OrderEvent goes under "bean", and the three strings that follow it still start at
        // arg0.
        open(NursePayActivity22.class, R.id.pay_time_tv, new OrderEvent(), "10", "1", "900");
        open(PaySuccessfulActivity2.class, R.id.tv_details, new OrderEvent());
        open(RequirementListActivity2.class, R.id.tv_service_tips);
        open(RewardListActivity2.class, R.id.tv_add, "1", "666");
        open(ServiceDetailsActivity2.class, R.id.rc_person, new NurseServiceTypeRes.AllService.ServiceDetails());
        open(ChooseServicePersonActivity3.class, R.id.rc_person, new OrderInfo(), "3");
        OrderInfo team = new OrderInfo();
        // The team order gets an empty persons list instead of null before it is handed to
        // EditInfosActivity3.
        team.persons = new ArrayList<>();
        open(EditInfosActivity3.class, R.id.ns_content, team);
        open(NurseOrderActivityTeam2.class, R.id.rc_data);
        open(TeamMainActivity2.class, R.id.rv_address);
        open(TeamRequirementListActivity2.class, R.id.tv_service_tips);
        // Stopped before the last three screens, so only those open with nothing answering their
        // requests.
        server.stop();
        // The stand-in keeps no nurse order record (its detail reply has no obj) and cannot send
        // refund tips as a top-level list of strings; these open without a reply.
        open(OrderDetailsActivity.class, R.id.tv_top, new GetOrderListRes.OrderList.SunOrderList());
        // Three strings give arg0 "1", arg1 "0" and arg2 "0"; no bean is passed.
        open(OrderDetailsActivity2.class, R.id.tv_evaluation, "1", "0", "0");
        open(RefundActivity2.class, R.id.et_reason, "2", "1", "1", "demand", "N1");
    }

    /** Job 62: a tag chip tapped on an order's evaluation is sent with it. */
    @Test
    public void evaluationSendsTappedTag() throws Exception {
        // Area19TestUtil starts the server; the requests below then read the login token back
        // through AppConfig.getToken().
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000162");
            // as the order list opens it: the order's id, "1" (evaluate)
            Activity screen = Robolectric.buildActivity(NurseServiceEvaluateActivity.class,
                    new Intent().putExtra("arg0", "N62").putExtra("arg1", "1")).setup().get();
            // The tags load asynchronously, so the test waits until the adapter has at least one
            // row before it taps the first one.
            RecyclerView tags = screen.findViewById(R.id.rc_list);
            assertTrue(Area19TestUtil.waitFor(() -> tags.getAdapter().getItemCount() > 0));
            // Clicks the rv_item view inside row 0 of the tag list.
            Area19TestUtil.row(tags, 0, R.id.rv_item).performClick();
            // The bar's right text submits the evaluation, and the test then waits for the screen
            // to start finishing.
            screen.findViewById(R.id.bar_right_tv).performClick();
            assertTrue(Area19TestUtil.waitFor(screen::isFinishing));
            // Reads back what the server stored by posting the evaluation-list service with the
            // current token.
            String saved = Area19TestUtil.post(server, "{\"service\":\"smarthos.home.order.evaluation.by.classificationDetailId.list\",\"token\":\"" + AppConfig.getToken() + "\"}");
            // The whole reply is the failure message, and it must contain an evaluateTagList
            // holding only the one expected tag id.
            assertTrue(saved, saved.contains("\"evaluateTagList\":[\"1201\"]"));
        } finally {
            // In finally, so the server stops even when an assertion or wait fails.
            server.stop();
        }
    }

    /** Job 62: 再次预约 on the detail of an order in refund opens the booking form (the service list's reply has no switch object). */
    @Test
    public void againOnRefundedOrderOpensForm() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000262");
            String token = AppConfig.getToken();
            // Creates an order for detail 1001 by posting straight to the server rather than
            // through a screen.
            String saved = Area19TestUtil.post(server, "{\"service\":\"smarthos.home.order.save\",\"token\":\"" + token + "\",\"detailId\":\"1001\"}");
            // With (?s) the lazy .*? crosses newlines and stops at the first "id" string value, so
            // a reply such as {"obj":{"id":"42"}} leaves id as "42"; if nothing matches,
            // replaceAll returns the reply unchanged.
            String id = saved.replaceAll("(?s).*?\"id\":\"([^\"]+)\".*", "$1");
            // The refund request is sent before the list screen opens, so the order is already in
            // refund when the list loads.
            Area19TestUtil.post(server, "{\"service\":\"smarthos.home.order.next.refund.apply\",\"token\":\"" + token + "\",\"orderId\":\"" + id + "\"}");
            Activity list = Robolectric.buildActivity(NurseOrderActivity.class).setup().get();
            // Waits until a tv_service_name text appears in the list before tapping it.
            assertTrue(Area19TestUtil.waitFor(() -> NurseOrderSaveJobTest.shown(list, R.id.tv_service_name) != null));
            NurseOrderSaveJobTest.tap(list, R.id.tv_service_name);
            // The tap is expected to start OrderDetailsActivity, which the next checks run on.
            Activity detail = Area19TestUtil.next(OrderDetailsActivity.class);
            // Waits for the again button's text to load, then clicks that same view.
            assertTrue(Area19TestUtil.waitFor(() -> "再次预约".equals(NurseOrderSaveJobTest.shown(detail, R.id.tv_again))));
            detail.findViewById(R.id.tv_again).performClick();
            Area19TestUtil.started(FillInBasicInfoActivity.class);
        } finally {
            server.stop();
        }
    }

    /** Extras as IntentUtil passes them: a bean under "bean", strings as arg0, arg1 ... in their own order. */
    static void open(Class<? extends Activity> cls, int viewId, Object... extras) {
        // Each screen gets a fresh intent, so no extra carries over from one call to the next.
        Intent intent = new Intent();
        // arg counts only String extras, so a bean never leaves a gap: (bean, "", "1") gives arg0
        // "" and arg1 "1".
        int arg = 0;
        for (Object extra : extras) {
            if (extra instanceof String) {
                intent.putExtra("arg" + arg++, (String) extra);
            } else {
                // Every non-String extra must be Serializable, or the cast throws; a second bean
                // would replace the first under the same key.
                intent.putExtra("bean", (Serializable) extra);
            }
        }
        // setup() runs create, start, postCreate, resume and visible before the lookup.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
        // The simple class name is the failure message, so a run names the screen whose view was
        // missing.
        assertNotNull(cls.getSimpleName(), screen.get().findViewById(viewId));
        // closed again, so no screen stays subscribed to the events of the tests run after this one
        screen.pause().stop().destroy();
    }
}
