/*
 * Drives the window payment screen with a logged-in StubServer. Four code boxes are filled, a code
 * that does not exist must show a notice, the right code fills in the amount, and confirming
 * starts the cashier. payWithAlipay is public and static so other tests can use it; it swaps the
 * cashier's Alipay result handler to capture the raw status string and keeps only the part before
 * the first semicolon.
 */
package dranodor.ui.activity.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import modulebase.ui.view.down.CodeEditLayout;
import stubserver.StubServer;

/** 窗口交费: a code the window never gave is refused; the code typed finds its order, confirming opens the cashier with its amount, and paying with Alipay answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class WindowPayTest {

    @Test
    public void codeFindsOrder() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000061");
        HospitalPayActivity screen = Robolectric.buildActivity(HospitalPayActivity.class).setup().get();
        List<EditText> boxes = ((CodeEditLayout) screen.findViewById(R.id.code_ll)).getEditList();
        // Filling all four boxes is enough to start the lookup, with no button pressed.
        for (int i = 0; i < 4; i++) boxes.get(i).setText("9");
        TextView notice = screen.findViewById(R.id.tv_notice);
        assertTrue(Area19TestUtil.waitFor(() -> "记录不存在".contentEquals(notice.getText())));
        // Each box gets one character of the right code; the amount appears only after the lookup
        // answers.
        for (int i = 0; i < 4; i++) boxes.get(i).setText(String.valueOf("5678".charAt(i)));
        TextView actual = screen.findViewById(R.id.tv_actual_money);
        assertTrue(Area19TestUtil.waitFor(() -> actual.getText().toString().contains("120.00")));

        screen.findViewById(R.id.tv_confirm).performClick();
        Intent pay = Area19TestUtil.started(NursePayActivity.class);
        assertEquals(NursePayActivity.class.getName(), pay.getComponent().getClassName());
        // The amount reaches the cashier as the arg0 string extra, with two decimals.
        assertEquals("120.00", pay.getStringExtra("arg0"));

        NursePayActivity cashier = Robolectric.buildActivity(NursePayActivity.class, pay).setup().get();
        assertEquals("resultStatus={6001}", payWithAlipay(cashier, "out_trade_no=W2402&total_amount=120.00"));
        assertFalse(cashier.isFinishing());
        server.stop();
    }

    /** 支付宝支付 then 立即支付 on the cashier once it holds that pay order: the status that the Alipay stand-in answers (6001: not paid). */
    public static String payWithAlipay(NursePayActivity cashier, String payOrder) throws InterruptedException {
        String[] answer = new String[1];
        // Replaced before any tap so the Alipay result lands in answer instead of going through
        // the cashier's own handling; the one-element array lets the anonymous class write it.
        cashier.handler5 = new AlipayResultHandler(cashier) {
            @Override
            public void handleMessage(Message msg) {
                answer[0] = String.valueOf(msg.obj);
            }
        };
        cashier.findViewById(R.id.pay_zfb_rl).performClick();
        // Waits until the pay order fetched after choosing Alipay is stored, so the pay tap works
        // with that order.
        assertTrue(Area19TestUtil.waitFor(() -> payOrder.equals(cashier.payInfoJson)));
        cashier.findViewById(R.id.pay_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> answer[0] != null));
        // Cuts at the first semicolon, e.g. "a;b" gives "a"; with no semicolon, indexOf returns -1
        // and substring throws.
        return answer[0].substring(0, answer[0].indexOf(';'));
    }
}
