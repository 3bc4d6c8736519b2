package dranodor.ui.activity.physical_examination;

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

/** 体检报告解读订单: the orders are listed even when the reply comes before the pager has shown its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class InterpretationOrdersTest {

    @Test
    public void ordersListed() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000062");
        PhysicalOrderListActivity screen = Robolectric.buildActivity(PhysicalOrderListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(Area19TestUtil.waitFor(() -> shows(root, "订单号：8001")));
        server.stop();
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
