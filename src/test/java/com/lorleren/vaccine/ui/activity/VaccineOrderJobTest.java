/*
 * Drives the vaccine booking and order screens against a stub server under TestMainApplication.
 * Each test logs in with its own phone number and seeds data through raw Area19TestUtil.post
 * service calls. It then walks the screens: next(cls) yields the activity just started, and
 * helpers from other job tests tap by text and read the text a view shows. Two tests skip the
 * payment request entirely. They hand a locally built paid reply to OrderDetailsLoadCallback and
 * then check how the detail page reacts.
 */
package com.lorleren.vaccine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import com.alipay.sdk.app.PayTask;
import com.lorleren.pat.R;
import com.lorleren.vaccine.net.res.VaccineOrderDetailsRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest;
import com.lorleren.pat.ui.activity.TestMainApplication;
import dranodor.ui.activity.nurse.NurseOrderSaveJobTest;
import maccount.Area19TestUtil;
import modulebase.net.res.pat.UserPat;
import stubserver.StubServer;

import static maccount.Area19TestUtil.next;
import static dranodor.ui.activity.nurse2.NurseOrderV2JobTest.says;

/**
 * Job 66: a vaccine booked through its screens reaches the cashier with the vaccine's price.
 * Job 67: the appointment booked in job 66 listed with its person, its detail opened and cancelled; the subscription
 * to a vaccine out of stock under its tab, opened and cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class VaccineOrderJobTest {

    @Test
    public void bookingReachesCashierWithThePrice() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        UserPat pat = Area19TestUtil.loginAs(server, "13800000066");
        // The person is added before any screen opens, so the person list has a row to tap later.
        Area19TestUtil.post(server, "{\"service\":\"smarthos.vaccine.patient.add\",\"loginUserId\":\"" + pat.id + "\",\"token\":\"" + app.base.AppConfig.getToken()
                + "\",\"name\":\"李四\",\"idNumber\":\"110101199003070011\",\"phone\":\"13900000002\",\"relationId\":\"2\"}");
        // Taps through the chain by visible text: category, vaccine, institution. Each tap starts
        // the activity that the next line picks up.
        DeviceBindingTest.tap(Robolectric.buildActivity(MainActivityVaccine.class).setup().get(), "流感疫苗");
        DeviceBindingTest.tap(next(VaccineAppointmentActivity.class), "四价流感疫苗");
        DeviceBindingTest.tap(next(SearchInstitutionActivity.class), "示例社区卫生服务中心");
        Activity confirm = next(VaccineConfirmActivity.class);
        // The person row opens the person list; picking a name there must send it back to this
        // page's tv_person.
        confirm.findViewById(R.id.rl_person).performClick();
        DeviceBindingTest.tap(next(VaccinePersonListActivity.class), "李四");
        assertTrue(Area19TestUtil.waitFor(() -> "李四".equals(NurseOrderSaveJobTest.shown(confirm, R.id.tv_person))));
        // next month, which has working days to book whatever today is; its first bookable day
        TextView month = confirm.findViewById(R.id.tv_month), date = confirm.findViewById(R.id.tv_date), price = confirm.findViewById(R.id.tv_price);
        assertTrue(Area19TestUtil.waitFor(() -> month.length() > 0 && price.length() > 0));
        String thisMonth = month.getText().toString();
        confirm.findViewById(R.id.tv_next).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> !thisMonth.equals(month.getText().toString())));
        RecyclerView days = confirm.findViewById(R.id.rc_date);
        // Clicks day rows from the first one onward until tv_date gets text, so the first day that
        // fills the date is the one booked.
        for (int i = 0; date.length() == 0; i++) Area19TestUtil.row(days, i, R.id.rl_content).performClick();
        confirm.findViewById(R.id.tv_confirm).performClick();
        // The confirm button opens the second confirmation page, whose tv_next opens the cashier.
        Activity order = next(VaccineConfirmActivity2.class);
        order.findViewById(R.id.tv_next).performClick();
        // 四价流感疫苗's servicePrice, 12800 fen
        assertEquals("￥128.00", NurseOrderSaveJobTest.shown(next(VaccinePayActivity.class), R.id.pat_num_tv));
        server.stop();
    }

    @Test
    public void orderAndSubscriptionListedAndCancelled() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        UserPat pat = Area19TestUtil.loginAs(server, "13800000267");
        // The login id and token fragment is shared by every seeding call in this test.
        String user = "\"loginUserId\":\"" + pat.id + "\",\"token\":\"" + app.base.AppConfig.getToken() + "\"";
        String person = Area19TestUtil.post(server, "{\"service\":\"smarthos.vaccine.patient.add\"," + user
                + ",\"name\":\"李四\",\"idNumber\":\"110101199003070011\",\"phone\":\"13900000002\",\"relationId\":\"2\"}");
        // (?s) lets . match across newlines, and the lazy .*? takes the first "id" in the reply.
        // With no match, replaceAll returns the reply unchanged.
        String personId = person.replaceAll("(?s).*?\"id\":\"([^\"]+)\".*", "$1");
        // One unpaid order for detail 901 and one subscription for detail 902 give the list's two
        // tabs something to show.
        Area19TestUtil.post(server, "{\"service\":\"smarthos.vaccine.order.save\"," + user + ",\"detailId\":\"901\",\"patientId\":\""
                + personId + "\",\"appointmentDate\":\"2030-01-08\",\"appointmentTime\":\"上午\"}");
        Area19TestUtil.post(server, "{\"service\":\"smarthos.vaccine.subscription.message.notify\"," + user + ",\"detailId\":\"902\",\"patientId\":\"" + personId + "\"}");

        Activity orders = Robolectric.buildActivity(VaccineOrderActivity.class).setup().get();
        View screen = orders.getWindow().getDecorView();
        assertTrue(Area19TestUtil.waitFor(() -> NurseOrderSaveJobTest.shown(orders, R.id.tv_name) != null && says(screen, "四价流感疫苗")));
        // The list shows date and time joined by two spaces.
        assertTrue(says(screen, "2030-01-08  上午") && says(screen, "李四"));
        // rl_register switches the list to its subscriptions tab.
        orders.findViewById(R.id.rl_register).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> NurseOrderSaveJobTest.shown(orders, R.id.tv_name) != null && says(screen, "人用狂犬病疫苗")));

        NurseOrderSaveJobTest.tap(orders, R.id.tv_name);
        Activity detail = next(VaccineOrderDetailsActivity.class);
        assertTrue(Area19TestUtil.waitFor(() -> "待支付".equals(NurseOrderSaveJobTest.shown(detail, R.id.tv_status))));
        // On an unpaid order this button cancels (its label is checked in
        // paidOrderReloadOffersRefund). It asks for a reason in a popup window, which Robolectric
        // keeps as the latest popup.
        detail.findViewById(R.id.tv_refund).performClick();
        View reason = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) reason.findViewById(R.id.et_reason)).setText("时间冲突");
        reason.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> "已取消".equals(NurseOrderSaveJobTest.shown(detail, R.id.tv_status))));

        row(orders, "人用狂犬病疫苗").performClick();
        Activity subscription = next(RegisterDetailsActivity.class);
        subscription.findViewById(R.id.tv_cancel).performClick();
        // The cancel asks for confirmation in an alert dialog, and its positive button goes ahead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> "已取消".equals(NurseOrderSaveJobTest.shown(subscription, R.id.tv_status))));
        // A fresh list page loads from the server again, so the cancelled status must have been
        // stored there and not only shown on the detail page.
        Activity again = Robolectric.buildActivity(VaccineOrderActivity.class).setup().get();
        again.findViewById(R.id.rl_register).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> NurseOrderSaveJobTest.shown(again, R.id.tv_name) != null && row(again, "人用狂犬病疫苗") != null));
        assertTrue(says(row(again, "人用狂犬病疫苗"), "已取消"));
        server.stop();
    }

    /** Job 67: an order whose payment Alipay answers as failed shows 支付失败 on the cashier. */
    @Test
    public void failedAlipayPaymentSaysSo() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        String orderId = unpaidOrder(server, "13800000268");
        // as the order's detail opens the cashier: the price in fen, the order and its seconds to pay
        VaccinePayActivity pay = Robolectric.buildActivity(VaccinePayActivity.class, new Intent()
                .putExtra("arg0", "12800").putExtra("arg1", orderId).putExtra("arg2", "900")).setup().get();
        // Waits until the cashier has loaded its payment data before paying, so the tap is not
        // ignored or made too early.
        assertTrue(Area19TestUtil.waitFor(() -> !TextUtils.isEmpty(pay.wechatPayJson)));
        PayTask.setResultStatus("4000");
        try {
            // Clears earlier toasts, so the wait below can only match a toast from this tap.
            ShadowToast.reset();
            pay.findViewById(R.id.pay_tv).performClick();
            assertTrue(Area19TestUtil.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            PayTask.setResultStatus(null);
            server.stop();
        }
    }

    /** Job 67: an unpaid order's detail, reloaded once the order is paid (status 1), offers 退款 where it offered 取消订单. */
    @Test
    public void paidOrderReloadOffersRefund() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        VaccineOrderDetailsActivity detail = unpaidOrderDetail(server, "13800000269");
        assertEquals("取消订单", NurseOrderSaveJobTest.shown(detail, R.id.tv_refund));
        // Calls the load callback directly with the paid reply, with no request to the server.
        new OrderDetailsLoadCallback(detail).onSuccess(paid(detail));
        assertEquals("退款", NurseOrderSaveJobTest.shown(detail, R.id.tv_refund));
        server.stop();
    }

    /** Job 67: once the paid order is reloaded, the end of the unpaid order's time to pay does not mark it 已过期 nor take 我已接种 away. */
    @Test
    public void paidOrderOutlivesTimeToPay() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        VaccineOrderDetailsActivity detail = unpaidOrderDetail(server, "13800000270");
        new OrderDetailsLoadCallback(detail).onSuccess(paid(detail));
        // Advances the main looper's clock by 901 seconds, running every main-thread task posted
        // with a delay up to then, so a timer for the time to pay would already have fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(901));
        assertEquals("待接种", NurseOrderSaveJobTest.shown(detail, R.id.tv_status));
        assertEquals(View.VISIBLE, detail.tvPay.getVisibility());
        server.stop();
    }

    /** A new unpaid order of 四价流感疫苗 for 李四, made by the user of that phone once logged in; returns its id. */
    private static String unpaidOrder(StubServer server, String phone) throws Exception {
        UserPat pat = Area19TestUtil.loginAs(server, phone);
        String user = "\"loginUserId\":\"" + pat.id + "\",\"token\":\"" + app.base.AppConfig.getToken() + "\"";
        String person = Area19TestUtil.post(server, "{\"service\":\"smarthos.vaccine.patient.add\"," + user
                + ",\"name\":\"李四\",\"idNumber\":\"110101199003070011\",\"phone\":\"13900000002\",\"relationId\":\"2\"}");
        String personId = person.replaceAll("(?s).*?\"id\":\"([^\"]+)\".*", "$1");
        String order = Area19TestUtil.post(server, "{\"service\":\"smarthos.vaccine.order.save\"," + user + ",\"detailId\":\"901\",\"patientId\":\""
                + personId + "\",\"appointmentDate\":\"2030-01-08\",\"appointmentTime\":\"上午\"}");
        // The saved order's id is the first "id" in the reply, taken with the same regex as the
        // person's id.
        return order.replaceAll("(?s).*?\"id\":\"([^\"]+)\".*", "$1");
    }

    /** The detail of a new unpaid order of 四价流感疫苗 for 李四, once loaded. */
    private static VaccineOrderDetailsActivity unpaidOrderDetail(StubServer server, String phone) throws Exception {
        String orderId = unpaidOrder(server, phone);
        VaccineOrderDetailsActivity detail = Robolectric.buildActivity(VaccineOrderDetailsActivity.class, new Intent().putExtra("arg0", orderId)).setup().get();
        assertTrue(Area19TestUtil.waitFor(() -> "待支付".equals(NurseOrderSaveJobTest.shown(detail, R.id.tv_status))));
        return detail;
    }

    /** The shown order's details as the server gives them once the order is paid. */
    private static VaccineOrderDetailsRes paid(VaccineOrderDetailsActivity detail) {
        // A successful reply that reuses the activity's own orderDetails object.
        VaccineOrderDetailsRes res = new VaccineOrderDetailsRes();
        res.succ = true;
        // res.obj is the same object the activity holds, so the status changes below already apply
        // to the activity's copy before onSuccess runs.
        res.obj = detail.orderDetails;
        res.obj.vaccineOrderVo.status = "1";
        res.obj.vaccineOrderVo.changeStatus = "待接种";
        return res;
    }

    /** The row on screen that shows the vaccine's name, or null. */
    private static View row(Activity screen, String name) {
        // Returns the first touchable view whose text matches. The null for no match lets waitFor
        // keep polling until the row appears.
        for (View v : screen.getWindow().getDecorView().getTouchables()) if (says(v, name)) return v;
        return null;
    }
}
