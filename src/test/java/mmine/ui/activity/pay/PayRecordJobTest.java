package mmine.ui.activity.pay;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import modulebase.ui.activity.AppApplication;
import stubserver.StubServer;

/** Job 78: 消费记录 of a new user, whose payments all stay unpaid here, loads and shows its empty state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PayRecordJobTest {

    @Test
    public void aNewUserHasNoPayments() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000078");
            View screen = Robolectric.buildActivity(MMinePayRecordActivity.class).setup().get().getWindow().getDecorView();
            assertTrue(Area19TestUtil.waitFor(() -> shows(screen, "什么都没有发现")));
        } finally {
            server.stop();
        }
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
