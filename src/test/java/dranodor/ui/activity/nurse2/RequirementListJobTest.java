/*
 * Robolectric tests of the nurse requirement-list flow, run against a local stub server. The main
 * test logs in, adds a nursing patient, and reads the new patient and address ids from raw
 * requests to the server. It then puts entries on the list through addEntry, clears the list,
 * re-adds one entry and drives that order to the cashier. addEntry reads the shared patientId and
 * addressId fields, so it only gets real ids after the main test has set them. The two other tests
 * check that the count field resets on bad input, and that a team list empties when a reload has
 * no services.
 */
package dranodor.ui.activity.nurse2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.lorleren.pat.R;

import java.lang.reflect.Constructor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.lorleren.pat.ui.activity.TestMainApplication;
import app.base.AppConfig;
import app.nurse.station.OrganizationShowTask;
import consult.event.OrderInfo;
import dranodor.net.res.nurse.NurseServiceTypeRes;
import dranodor.net.res.nurse2.GetTeamRequirementListRes;
import dranodor.ui.activity.nurse2.team.TeamRequirementListActivity2;
import maccount.Area19TestUtil;
import modulebase.net.res.pat.UserPat;
import stubserver.StubServer;

/** Job 60: a person added with an 18-digit ID; two services of that person put on the requirement list at the form's prices, the list cleared, one added again, the agreement refused until ticked, the order at the cashier, Alipay's not-paid answer leaving it there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class RequirementListJobTest {

    /**
     * Each test starts its own stub server and keeps it here so it can be stopped at the end.
     */
    private StubServer server;
    /**
     * Set only in requirementListToOrder, before the first addEntry call, which copies them into
     * every order it builds; the other tests leave them null.
     */
    private String patientId, addressId;

    @Test
    public void requirementListToOrder() throws Exception {
        server = Area19TestUtil.startServer();
        UserPat pat = Area19TestUtil.loginAs(server, "13800000260");
        AddPersonActivity2 person = Robolectric.buildActivity(AddPersonActivity2.class).setup().get();
        // addNursingPatient needs the form's data to be loaded first: exactly three patient types
        // and a non-empty dictionary.
        assertTrue(Area19TestUtil.waitFor(() -> person.patTypeList.size() == 3 && !person.dictionaryList.isEmpty()));
        Area19TestUtil.addNursingPatient(person);
        // The patient id is the first "id" string in the post-station list reply, found by idOf.
        patientId = idOf(Area19TestUtil.post(server, "{\"service\":\"smarthos.home.patient.poststation.list\",\"token\":\"" + AppConfig.getToken()
                + "\",\"loginUserId\":\"" + pat.id + "\",\"userType\":\"person\"}"));
        // Saving an address answers with its record, and the first "id" in that reply becomes
        // addressId.
        addressId = idOf(Area19TestUtil.post(server, "{\"service\":\"smarthos.home.address.save.v1\",\"loginUserId\":\"" + pat.id
                + "\",\"provinceCode\":\"330000\",\"cityCode\":\"330100\",\"countryCode\":\"330106\",\"street\":\"文三路\",\"detailAddress\":\"1号\"}"));
        // Each addEntry returns the fee the form showed, not the price string passed in, so the
        // expected total follows the form.
        double injection = addEntry("1001", "上门打针", "99.00");
        double blood = addEntry("1003", "上门采血", "59.00");
        ActivityController<RequirementListActivity2> shown = Robolectric.buildActivity(RequirementListActivity2.class).setup();
        RequirementListActivity2 list = shown.get();
        // The expected text is Java's rendering of the double sum: confirmed fees of 99.00 and
        // 59.00 give 158.0, so tv_price must read "158.0" exactly.
        assertTrue(Area19TestUtil.waitFor(() -> String.valueOf(injection + blood).equals(shownText(list, R.id.tv_price))));
        // On a non-empty list the bar button opens a confirm popup rather than clearing at once.
        list.findViewById(R.id.bar_right_tv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bt_confirm).performClick();
        // Clearing goes through the server, so the test polls until the activity's requirement
        // field becomes null.
        assertTrue(Area19TestUtil.waitFor(() -> list.requirement == null));
        // A second tap on the now-empty list shows a toast instead of a popup.
        list.findViewById(R.id.bar_right_tv).performClick();
        assertEquals("需求单已为空", ShadowToast.getTextOfLatestToast());
        // The first screen is destroyed so that the re-added entry is loaded by a fresh screen.
        shown.destroy();

        // The return value is ignored and the earlier injection fee is reused, so this relies on
        // the same package showing the same fee again.
        addEntry("1001", "上门打针", "99.00");
        RequirementListActivity2 again = Robolectric.buildActivity(RequirementListActivity2.class).setup().get();
        assertTrue(Area19TestUtil.waitFor(() -> String.valueOf(injection).equals(shownText(again, R.id.tv_price))));
        // Tapping next before the agreement box is ticked must only show the toast and open
        // nothing.
        again.findViewById(R.id.tv_next).performClick();
        assertEquals("请确认已阅读并同意护士上门服务协议", ShadowToast.getTextOfLatestToast());
        ((CompoundButton) again.findViewById(R.id.iv_is_checked)).setChecked(true);
        again.findViewById(R.id.tv_next).performClick();
        // This is the cashier that the second tap on next started.
        NursePayActivity22 cashier = Area19TestUtil.next(NursePayActivity22.class);
        // The cashier must show the same text as the list price, for example "99.0".
        assertEquals(String.valueOf(injection), shownText(cashier, R.id.pat_num_tv));
        // Pay is tapped only once the cashier holds its pay string.
        assertTrue(Area19TestUtil.waitFor(() -> cashier.payStrAli != null));
        // A one-element array lets the anonymous handler set a flag that the waiting lambda can
        // read, since captured locals must be effectively final.
        boolean[] answered = {false};
        // The replacement handler keeps PayResultHandler's own handling through super and then
        // records that a reply arrived.
        cashier.handler6 = new PayResultHandler(cashier) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                answered[0] = true;
            }
        };
        cashier.findViewById(R.id.pay_tv).performClick();
        // After the not-paid reply has been handled, the cashier must still be open.
        assertTrue(Area19TestUtil.waitFor(() -> answered[0]));
        assertFalse(cashier.isFinishing());
        server.stop();
    }

    /** Job 60: on the person's form a count that is no number (a lone minus) goes back to 1 with a toast. */
    @Test
    public void countOfNoNumberReset() throws Exception {
        server = Area19TestUtil.startServer();
        // The try/finally stops the server even when an assertion fails.
        try {
            Area19TestUtil.loginAs(server, "13800000460");
            // Only serviceDetailId is set; the form loads the package's counts by that id and
            // starts the count at 1.
            OrderInfo order = new OrderInfo();
            order.serviceDetailId = "1001";
            EditInfosActivity2 form = Robolectric.buildActivity(EditInfosActivity2.class, new Intent().putExtra("bean", order)).setup().get();
            EditText number = form.findViewById(R.id.et_number);
            assertTrue(Area19TestUtil.waitFor(() -> "1".equals(number.getText().toString())));
            // Setting the text fires the form's input handling straight away, so the toast and the
            // reset are checked right after.
            number.setText("-");
            assertEquals("数量超出范围", ShadowToast.getTextOfLatestToast());
            assertEquals("1", number.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** Job 60 (团体下单): the team's requirement list reloaded with no service left (the last one deleted) lists none of the earlier ones. */
    @Test
    public void teamListEmptiedOnReload() throws Exception {
        server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000560");
            // TeamRequirementCallback2 is not reachable from this package, so reflection builds it
            // with the screen as its constructor argument.
            TeamRequirementListActivity2 team = Robolectric.buildActivity(TeamRequirementListActivity2.class).setup().get();
            Constructor<?> handler = Class.forName("dranodor.ui.activity.nurse2.team.TeamRequirementCallback2")
                    .getDeclaredConstructor(TeamRequirementListActivity2.class);
            handler.setAccessible(true);
            // Calling the listener directly feeds replies to the screen without any network round
            // trip.
            OrganizationShowTask.OrganizationShowListener reply = (OrganizationShowTask.OrganizationShowListener) handler.newInstance(team);
            // A shared prefix that every reply completes by appending a serviceList array and the
            // two closing braces.
            String list = "{\"code\":0,\"obj\":{\"exist\":true,\"organizationId\":\"O60\",\"stationVo\":{\"id\":\"S60\",\"stationName\":\"文三驿站\"},"
                    + "\"addressInfo\":{\"id\":\"A60\",\"street\":\"文三路\",\"detailAddress\":\"1号\"},\"serviceList\":";
            // One classification with an empty serviceDetailList still yields one row.
            reply.onSuccess(new Gson().fromJson(list + "[{\"classificationVo\":{\"classificationName\":\"上门打针\"},\"serviceDetailList\":[]}]}}",
                    GetTeamRequirementListRes.class));
            RecyclerView rows = team.findViewById(R.id.rc_data);
            assertEquals(1, rows.getAdapter().getItemCount());
            // The same reply with an empty serviceList must drop that row, leaving the adapter at
            // 0 items.
            reply.onSuccess(new Gson().fromJson(list + "[]}}", GetTeamRequirementListRes.class));
            assertEquals(0, rows.getAdapter().getItemCount());
        } finally {
            server.stop();
        }
    }

    /** The service page of a package, the person's form handing the filled order back, 加入需求单; returns the price the form confirmed. */
    private double addEntry(String packageId, String name, String price) throws Exception {
        // The service is handed to the details page as its "bean" extra.
        NurseServiceTypeRes.AllService.ServiceDetails service = new NurseServiceTypeRes.AllService.ServiceDetails();
        service.setId(packageId);
        service.setServiceName(name);
        service.setServicePrice(price);
        ActivityController<ServiceDetailsActivity2> page = Robolectric.buildActivity(ServiceDetailsActivity2.class,
                new Intent().putExtra("bean", service)).setup();
        ServiceDetailsActivity2 details = page.get();
        // The order carries the ids of the patient and address created earlier, plus the service
        // date string the form needs.
        OrderInfo order = new OrderInfo();
        order.serviceDetailId = packageId;
        order.patientId = patientId;
        order.addressId = addressId;
        order.doorDate = "1894093200000";
        ActivityController<EditInfosActivity2> filling = Robolectric.buildActivity(EditInfosActivity2.class, new Intent().putExtra("bean", order)).setup();
        EditInfosActivity2 form = filling.get();
        // the package's counts load by its id: the form's count is then set
        assertTrue(Area19TestUtil.waitFor(() -> "1".equals(((EditText) form.findViewById(R.id.et_number)).getText().toString())
                && !form.basicTools.isEmpty()));
        ((EditText) form.findViewById(R.id.et_detail)).setText("需要" + name);
        ((CompoundButton) form.findViewById(R.id.rb_has)).setChecked(true);
        // Everything after the first character of the fee text is parsed, so a shown text of one
        // prefix character then 99.00 yields 99.0.
        double confirmed = Double.parseDouble(shownText(form, R.id.tv_actual_fee).substring(1));
        // rv_bottom hands the filled order back; tapping tv_add on the details page then adds it
        // to the list.
        form.findViewById(R.id.rv_bottom).performClick();
        details.findViewById(R.id.tv_add).performClick();
        // The latest toast is the failure message, so a rejected add reports the server's text;
        // success is seen as the page finishing.
        assertTrue(ShadowToast.getTextOfLatestToast(), Area19TestUtil.waitFor(details::isFinishing));
        // Both controllers are destroyed so that the next call starts with fresh screens.
        filling.destroy();
        page.destroy();
        return confirmed;
    }

    private static String shownText(Activity screen, int id) {
        // Delegates to the text-reading helper of NurseOrderSaveJobTest.
        return dranodor.ui.activity.nurse.NurseOrderSaveJobTest.shown(screen, id);
    }

    private static String idOf(String reply) {
        // Takes the first "id":"…" string value in the reply, for example {"obj":{"id":"P1"}}
        // gives "P1".
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"id\":\"([^\"]+)\"").matcher(reply);
        // The reply must contain an id; if it does not, find fails and group throws
        // IllegalStateException.
        m.find();
        return m.group(1);
    }
}
