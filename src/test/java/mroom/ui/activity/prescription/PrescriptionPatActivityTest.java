/*
 * Walks the prescription, bill and courier-delivery screens under Robolectric, with a server held
 * in a field and stopped after each test. Tests either save a user record or build beans from JSON
 * with Gson. They then build a screen and follow each screen it starts through
 * Area19TestUtil.next, checking the sums shown against the server data. loadingPage finds a
 * screen's loading overlay, so a test can wait until data has loaded. pickCourier chooses a
 * courier and returns the pay screen's total. One test checks an adapter row on its own, without
 * any screen.
 */
package mroom.ui.activity.prescription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorleren.pat.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

import app.express.adapter.ExpressListAdapter;
import app.express.address.AddressTask;
import lorrizo.ui.activity.address.AddrOptionActivity;
import maccount.Area19TestUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;
import mroom.net.res.express.ExpressRes;
import mroom.net.res.prescription.InvoiceInfo;
import mroom.net.res.prescription.InvoiceUnpaidInfo;
import mroom.ui.activity.UserManager;
import mroom.ui.activity.evaluate.DrugServiceEvaluateActivity;
import mroom.ui.activity.express.ExpressActivity;
import mroom.ui.activity.express.ExpressDeliveryActivity;
import mroom.ui.activity.express.ExpressPayActivity;
import mroom.ui.activity.pay.SyvaRioActivity;
import stubserver.StubServer;

/** Job 53: the person's card at the hospital lists the unpaid bill; rated, it opens the pay screen with its sum. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PrescriptionPatActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void unpaidBillOpensThePayScreen() throws Exception {
        server = Area19TestUtil.startServer();
        UserPat pat = Area19TestUtil.loginAs(server, "13800000033");
        // UserManager must hold the visit person before the activity is built, since setup runs
        // onCreate, which reads the saved user.
        pat.patRecord = new IllPatRes();
        pat.patRecord.commpatName = "张三";
        pat.patRecord.commpatIdcard = "11010119900307002X";
        pat.patRecord.setOptionKh("2000123401");
        UserManager.saveUserPat(pat);
        PrescriptionPatActivity activity = Robolectric.buildActivity(PrescriptionPatActivity.class).setup().get();
        TextView hospital = activity.findViewById(R.id.hospital_name_tv);
        // The hospital name is filled once loading ends, and by then the overlay must be hidden.
        assertTrue(Area19TestUtil.waitFor(() -> !TextUtils.isEmpty(hospital.getText())));
        assertFalse(loadingPage(activity).isShown());
        activity.findViewById(R.id.pat_prescription_tv).performClick();

        PrescriptionsActivity bills = Area19TestUtil.next(PrescriptionsActivity.class);
        // 自费待支付 is the first page.
        View unpaid = ((ViewGroup) bills.findViewById(R.id.view_pager)).getChildAt(0);
        // A row's pay button exists only after the first page's list is filled, and the overlay
        // must also be gone before the price is read.
        assertTrue(Area19TestUtil.waitFor(() -> unpaid.findViewById(R.id.prescription_pay_tv) != null && !loadingPage(bills).isShown()));
        TextView price = unpaid.findViewById(R.id.prescription_price_tv);
        // Courier fee and total share one line; the total here is the sum the pay screen shows at
        // the end.
        assertEquals("快递金额：￥0.00  合计金额：￥35.50", price.getText().toString());
        unpaid.findViewById(R.id.prescription_pay_tv).performClick();

        DrugServiceEvaluateActivity rate = Area19TestUtil.next(DrugServiceEvaluateActivity.class);
        ((RatingBar) rate.findViewById(R.id.access_rb)).setRating(5);
        rate.findViewById(R.id.tv_submit).performClick();
        SyvaRioActivity pay = Area19TestUtil.next(SyvaRioActivity.class);
        TextView self = pay.findViewById(R.id.price_total_self_tv);
        assertTrue(Area19TestUtil.waitFor(() -> "￥35.50".equals(self.getText().toString())));
    }

    /** Job 53: the first project of an unpaid bill's details opens its own page with its sum. */
    @Test
    public void unpaidProjectShowsItsSum() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000253");
        // The two items cost 12.00 and 23.50, together the amtSum of 35.50. Each item has an empty
        // list, so Gson gives it an empty list rather than null.
        InvoiceUnpaidInfo bill = new Gson().fromJson("{\"admRowid\":\"ADM01\",\"amtSum\":\"35.50\",\"admLoc\":\"心血管内科\",\"admDoctor\":\"王建国\","
                + "\"unpaidDetailInfos\":[{\"itemName\":\"阿莫西林胶囊\",\"itemAmount\":\"12.00\",\"list\":[]},"
                + "{\"itemName\":\"血常规\",\"itemAmount\":\"23.50\",\"list\":[]}]}", InvoiceUnpaidInfo.class);
        PrescriptionDetailsAwaitActivity details = Robolectric.buildActivity(PrescriptionDetailsAwaitActivity.class,
                new Intent().putExtra("bean", bill)).setup().get();
        ListView projects = details.findViewById(R.id.lv);
        // Position 1 is clicked for the first project, whose price 12.00 is checked below, so the
        // list holds one row ahead of the projects.
        projects.performItemClick(null, 1, 0);
        PrescriptionProjectPayActivity project = Area19TestUtil.next(PrescriptionProjectPayActivity.class);
        assertEquals("￥12.00", ((TextView) project.findViewById(R.id.project_price_tv)).getText().toString());
    }

    /** The loading page laid over a screen built with one (the last view of its root). */
    private static View loadingPage(Activity screen) {
        // android.R.id.content holds the screen's layout root as its first child. The overlay is
        // taken as that root's last child, which is right only for screens that add it last.
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return root.getChildAt(root.getChildCount() - 1);
    }

    /** Job 54: the paid prescription goes by courier to an address of the list; the pay screen asks the courier's fee. */
    @Test
    public void paidPrescriptionGoesByCourier() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000054");
        // answered() counts the server's replies. Recording it before the address is added, then
        // polling for a larger count, makes sure the address exists before the address list loads.
        int answered = server.answered();
        new AddressTask(null).addAddress("赵六", "13900000061", "330102", "解放路1号");
        assertTrue(Area19TestUtil.waitFor(() -> server.answered() > answered));
        IllPatRes pat = new IllPatRes();
        pat.commpatName = "张三";
        pat.commpatIdcard = "11010119900307002X";
        pat.setOptionKh("2000123401");
        // bean carries the visit person with its card number, and arg0 the hospital id.
        PrescriptionsActivity bills = Robolectric.buildActivity(PrescriptionsActivity.class,
                new Intent().putExtra("bean", pat).putExtra("arg0", "1200000000")).setup().get();
        // 已支付 is the second page: its 配送到家 shows on the bill not yet sent.
        View paid = ((ViewGroup) bills.findViewById(R.id.view_pager)).getChildAt(1);
        // The 配送到家 button is created with the paid page's rows, so the wait checks both that it
        // exists and that it is visible.
        assertTrue(Area19TestUtil.waitFor(() -> paid.findViewById(R.id.prescription_home_tv) != null
                && paid.findViewById(R.id.prescription_home_tv).getVisibility() == View.VISIBLE));
        paid.findViewById(R.id.prescription_home_tv).performClick();

        AddrOptionActivity option = Area19TestUtil.next(AddrOptionActivity.class);
        ListView list = option.findViewById(R.id.lv);
        // The list loads from the server, so a row must exist before the first one, the address
        // just added, is picked and confirmed.
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter().getCount() > 0));
        list.performItemClick(null, 0, 0);
        option.findViewById(R.id.addr_option_tv).performClick();
        // Position 0 is the courier charging 12.00, and that fee is the pay screen's total.
        TextView total = pickCourier(0);
        assertTrue(Area19TestUtil.waitFor(() -> "￥12.00".equals(total.getText().toString())));
        // Unpaid, it waits under 药品配送's 待支付 with the address and the courier chosen.
        ExpressActivity shipped = Robolectric.buildActivity(ExpressActivity.class).setup().get();
        assertTrue(Area19TestUtil.waitFor(() -> shipped.findViewById(R.id.take_addr_tv) != null));
        assertTrue(((TextView) shipped.findViewById(R.id.take_addr_tv)).getText().toString().endsWith("解放路1号"));
        assertEquals("顺丰速运    ￥12.00", ((TextView) shipped.findViewById(R.id.express_name_tv)).getText().toString());
        // 操作 changes its courier: 中通快递 opens the pay screen at that fee.
        shipped.findViewById(R.id.express_option_tv).performClick();
        // Position 1 charges 8.00. The delivery screen built above stays alive and is polled until
        // its courier line shows the new choice.
        TextView fee = pickCourier(1);
        assertTrue(Area19TestUtil.waitFor(() -> "￥8.00".equals(fee.getText().toString())));
        assertTrue(Area19TestUtil.waitFor(() -> "中通快递    ￥8.00".equals(((TextView) shipped.findViewById(R.id.express_name_tv)).getText().toString())));
    }

    /** Job 54: a rated paid bill's details offer 配送到家, and a tap on the evaluation below its groups opens nothing. */
    @Test
    public void paidBillDetailsOfferDelivery() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000154");
        // An empty status, executionstatus 0 and one 5-star evaluation form the rated, unsent bill
        // that must offer 配送到家.
        InvoiceInfo bill = new Gson().fromJson("{\"invID\":\"INV01\",\"invNo\":\"NO01\",\"invoiceType\":\"处方\",\"status\":\"\","
                + "\"executionstatus\":\"0\",\"pat\":{},\"processEvaluateVoList\":[{\"star\":\"5\",\"evaluateContent\":\"很好\"}]}", InvoiceInfo.class);
        int answered = server.answered();
        PrescriptionDetailsActivity details = Robolectric.buildActivity(PrescriptionDetailsActivity.class,
                new Intent().putExtra("bean", bill)).setup().get();
        // The details screen loads from the server when built, so the button's visibility is read
        // only after a further reply.
        assertTrue(Area19TestUtil.waitFor(() -> server.answered() > answered));
        assertEquals(View.VISIBLE, details.findViewById(R.id.prescription_home_tv).getVisibility());
        ListView groups = details.findViewById(R.id.lv);
        // The last position is the evaluation below the groups; clicking it must start no
        // activity.
        groups.performItemClick(null, groups.getCount() - 1, 0);
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    /** Job 54: a received delivery not yet rated offers 评价 in 药品配送's list. */
    @Test
    public void receivedDeliveryOffersEvaluation() {
        ExpressListAdapter records = new ExpressListAdapter();
        // Only id and shippingStatus are set; COMPLATE, spelled as in the data, with no evaluation
        // must show the evaluate button.
        records.setItems(Arrays.asList(new Gson().fromJson("{\"id\":\"S1\",\"shippingStatus\":\"COMPLATE\"}", ExpressRes.class)));
        // A FrameLayout parent lets getView inflate the row with layout params and no activity.
        View row = records.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_evaluate).getVisibility());
    }

    /** Picks the courier at that position of the courier screen just opened; gives the pay screen's total. */
    private static TextView pickCourier(int position) throws InterruptedException {
        ExpressDeliveryActivity courier = Area19TestUtil.next(ExpressDeliveryActivity.class);
        ListView couriers = courier.findViewById(R.id.lv);
        // The server data lists exactly two couriers; position 0 costs 12.00 and position 1 costs
        // 8.00 in the tests above.
        assertTrue(Area19TestUtil.waitFor(() -> couriers.getAdapter().getCount() == 2));
        // The position is passed as the row id too, then option_tv confirms the choice and opens
        // the pay screen.
        couriers.performItemClick(null, position, position);
        courier.findViewById(R.id.option_tv).performClick();
        return Area19TestUtil.next(ExpressPayActivity.class).findViewById(R.id.price_total_tv);
    }

}
