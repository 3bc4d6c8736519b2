/*
 * Job 78 checks the spending-record screen. A newly logged-in user must see the empty text
 * somewhere visible on the screen. After a paid record is added through a raw post, a freshly
 * built screen must list its amount, doctor name, trade type and status. shows searches the view
 * tree for visible text, while shown is borrowed from another test class to read one view's text.
 */
package mmine.ui.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.base.AppConfig;
import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

import static dranodor.ui.activity.nurse.NurseOrderSaveJobTest.shown;

/** Job 78: 消费记录 of a new user shows its empty state; a paid record put in the server's store is then listed with its amount. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class PayRecordJobTest {

    @Test
    public void aPaidRecordIsListedWithItsAmount() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000078");
            View screen = Robolectric.buildActivity(MMinePayRecordActivity.class).setup().get().getWindow().getDecorView();
            // The empty text may sit anywhere in the window, so the whole decor view is searched.
            assertTrue(Area19TestUtil.waitFor(() -> shows(screen, "什么都没有发现")));
            // the test's own call pays 12.50 yuan (kept in fen) to a doctor
            Area19TestUtil.post(server, "{\"service\":\"smarthos.user.pay.record.add\",\"token\":\"" + AppConfig.getToken()
                    + "\",\"tradeType\":\"PAY\",\"tradeAmount\":\"1250\",\"docName\":\"王建国\",\"tradeTypeDesc\":\"挂号费\"}");
            // A new activity instance is built so the records are requested again after the post.
            Activity records = Robolectric.buildActivity(MMinePayRecordActivity.class).setup().get();
            // tradeAmount 1250 is shown divided by 100 with two decimals: ￥12.50.
            assertTrue(Area19TestUtil.waitFor(() -> "￥12.50".equals(shown(records, R.id.pay_tv))));
            // Doctor name, trade type description and status are joined with spaces and checked in
            // one assertion.
            assertEquals("王建国 挂号费 支付", shown(records, R.id.doc_name_tv) + " " + shown(records, R.id.pay_type_tv) + " " + shown(records, R.id.pat_status_tv));
        } finally {
            server.stop();
        }
    }

    /**
     * A depth-first search that is true for a TextView whose text matches exactly and whose
     * isShown() holds, meaning it and every ancestor are visible and attached. It returns false
     * for an empty tree.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
