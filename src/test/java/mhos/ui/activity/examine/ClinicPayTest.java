/*
 * Lists a card's unpaid clinic items, chooses all of them, submits, and checks the sum on the
 * cashier screen and how paying is answered. The cashier is built from the intent recorded by the
 * submit tap, so it receives the chosen items through extras.
 */
package mhos.ui.activity.examine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import maccount.Area19TestUtil;
import mhos.ui.activity.pay.HosPayExamineActivity;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** 诊间支付 of a card: its unpaid items are listed; all chosen, the cashier shows their sum and paying answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class ClinicPayTest {

    @Test
    public void unpaidItemsAndTheirSum() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        UserPat user = Area19TestUtil.loginAs(server, "13800000030");
        IllPatRes pat = new IllPatRes();
        pat.id = "1";
        // patId links this card to the logged-in user.
        pat.patId = user.id;
        pat.commpatName = "张三";
        pat.setOptionKh("2000123401");
        ExamineProjectActivity screen = Robolectric.buildActivity(ExamineProjectActivity.class, new Intent()
                .putExtra("bean", pat).putExtra("arg0", "1200000000").putExtra("arg1", "示例医院")).setup().get();
        View all = screen.findViewById(R.id.pay_all_tv);
        // The list is found inside the parent of the pay-all button, so it is the list that button
        // acts on.
        ListView items = (ListView) ((ViewGroup) all.getParent()).findViewById(R.id.lv);
        // Items come from a server answer, so the count is polled before choosing.
        assertTrue(Area19TestUtil.waitFor(() -> items.getAdapter().getCount() > 0));
        // All items are chosen before submitting, so the sum covers every unpaid item.
        all.performClick();
        screen.findViewById(R.id.pay_submit_tv).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HosPayExamineActivity pay = Robolectric.buildActivity(HosPayExamineActivity.class, next).setup().get();
        TextView sum = pay.findViewById(R.id.price_total_tv);
        // The sum is shown with a currency sign and two decimals.
        assertTrue(Area19TestUtil.waitFor(() -> "￥155.50".equals(sum.getText().toString())));
        pay.findViewById(R.id.pay_submit_tv).performClick();
        // its answer: the Alipay stand-in's "not paid" (6001), told as 已取消
        assertTrue(Area19TestUtil.waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast())));
        // After an unpaid answer the cashier stays open.
        assertFalse(pay.isFinishing());
        // A null here means paying started no further screen.
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
        server.stop();
    }
}
