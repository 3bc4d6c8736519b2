package mhos.ui.activity.queue;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.register.OrderRegisterRequest;
import maccount.Area19TestUtil;
import mhos.net.res.queues.CallInfo;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.AppApplication;
import stubserver.StubServer;

/** 排队叫号 lists the visit person's queue numbers as the server calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class QueueCallingTest {

    @Test
    public void listsTheQueueOfTheVisitPerson() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000028");
        OrderRegisterRequest booking = new OrderRegisterRequest(null);
        booking.submitOrder(1, "6001", "5001", "1200000000", "p1", "", "0001");
        booking.execute();
        Area19TestUtil.waitFor(() -> false);
        IllPatRes pat = new IllPatRes();
        pat.id = "1";
        pat.commpatIdcard = "330106199001010011";
        HosQueuesActivity queues = Robolectric.buildActivity(HosQueuesActivity.class,
                new Intent().putExtra("bean", pat).putExtra("arg0", "1200000000")).setup().get();
        ListView list = (ListView) ((ViewGroup) queues.findViewById(R.id.lv)).getChildAt(0);
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        CallInfo first = (CallInfo) list.getAdapter().getItem(0);
        assertTrue(first.ghnumber != null && first.newnumber != null);
        server.stop();
    }
}
