/*
 * Follows a booking from the registration confirm screen to the registration cashier. A saved user
 * with a card-bearing patient record and a RegisterOrder bean with a fee go into the confirm
 * screen. Its click must finish it and start the cashier. The cashier is rebuilt from that very
 * intent and checked for the fee, the countdown, and its answer when paying fails.
 */
package mhos.ui.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import maccount.Area19TestUtil;
import mhos.ui.activity.registered.HosRegisterConfirmActivity;
import mhos.net.res.registered.WsResNum;
import mhos.net.res.registered.WsScheme;
import mhos.ui.bean.RegisterOrder;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.TestAppApplication;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Booking a number opens the registration cashier with the booking's fee and a five-minute countdown; paying answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class RegistrationPayTest {

    @Test
    public void bookingOpensCashierWithItsFee() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        // Attaching a patRecord with a card option and saving the user through UserManager lets
        // the confirm screen find a visit person and card.
        UserPat user = Area19TestUtil.loginAs(server, "13800000023");
        user.patRecord = new IllPatRes();
        user.patRecord.id = "1";
        user.patRecord.patId = user.id;
        user.patRecord.setOptionKh("0001");
        UserManager.saveUserPat(user);
        // The bean carries hospital, register type, number and scheme. The regfee "10.00" is what
        // the cashier must show as ￥10.00.
        RegisterOrder order = new RegisterOrder();
        order.hosId = "1200000000";
        order.registerType = 1;
        order.num = new WsResNum();
        order.num.numid = "6001";
        order.scheme = new WsScheme();
        order.scheme.schid = "5001";
        order.scheme.schdate = "20261220";
        order.scheme.ampm = "1";
        order.scheme.regfee = "10.00";
        HosRegisterConfirmActivity confirm = Robolectric.buildActivity(HosRegisterConfirmActivity.class,
                new Intent().putExtra("bean", order)).setup().get();
        confirm.findViewById(R.id.registration_confirm_tv).performClick();
        // The confirm screen finishes itself once it has started the cashier, so finishing is the
        // signal to read the started intent.
        assertTrue(Area19TestUtil.waitFor(confirm::isFinishing));
        Intent payIntent = shadowOf(confirm).getNextStartedActivity();
        assertEquals(HosPayRegistrationActivity.class.getName(), payIntent.getComponent().getClassName());

        // Building the cashier from payIntent hands it whatever extras the confirm screen put in.
        HosPayRegistrationActivity pay = Robolectric.buildActivity(HosPayRegistrationActivity.class, payIntent).setup().get();
        assertEquals("￥10.00", ((TextView) pay.findViewById(R.id.price_total_tv)).getText().toString());
        // Just after a five-minute countdown starts it reads 4:59, and contains ignores any text
        // around the digits.
        assertTrue(((TextView) pay.findViewById(R.id.pay_time_down_tv)).getText().toString().contains("4:59"));
        pay.findViewById(R.id.pay_submit_tv).performClick();
        // its answer: the Alipay stand-in's "not paid" (6001), told as 已取消
        assertTrue(Area19TestUtil.waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast())));
        // On this answer the cashier stays open and starts no other screen.
        assertFalse(pay.isFinishing());
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
        server.stop();
    }
}
