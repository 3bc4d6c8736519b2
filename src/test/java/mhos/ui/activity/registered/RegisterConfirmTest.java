/*
 * Opens the registration confirm screen for a saved user whose ID card and patient record are set,
 * with a registerType 2 order. The test passes once the card option shows 去绑卡, which the screen
 * shows only after it has loaded the visit person and his cards at the hospital.
 */
package mhos.ui.activity.registered;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import mhos.net.res.registered.WsResNum;
import mhos.net.res.registered.WsScheme;
import mhos.ui.bean.RegisterOrder;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.TestAppApplication;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** 就诊信息确认: with the ID known, the visit person and his cards at the hospital load (the card choice shows). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class RegisterConfirmTest {

    @Test
    public void confirmLoadsPatientAndBooks() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        UserPat user = Area19TestUtil.loginAs(server, "13800000065");
        // The ID card is set on the user before saving, so the screen can look up the visit person
        // by it.
        user.patIdcard = "11010119900307002X";
        user.patRecord = new IllPatRes();
        user.patRecord.id = "0";
        user.patRecord.patId = user.id;
        user.patRecord.commpatName = "张三";
        // UserManager.saveUserPat stores the user the confirm screen reads when it starts.
        UserManager.saveUserPat(user);
        RegisterOrder order = new RegisterOrder();
        order.hosId = "1200000000";
        order.scheme = new WsScheme();
        order.scheme.schid = "5001";
        order.num = new WsResNum();
        order.num.numid = "6001";
        order.registerType = 2;
        HosRegisterConfirmActivity screen = Robolectric.buildActivity(HosRegisterConfirmActivity.class,
                new Intent().putExtra("bean", order)).setup().get();
        TextView card = screen.findViewById(R.id.pat_card_option_tv);
        // The text appears only after the load, hence waitFor. contentEquals compares the
        // CharSequence without calling toString.
        assertTrue(Area19TestUtil.waitFor(() -> "去绑卡".contentEquals(card.getText())));
        server.stop();
    }
}
