package lorrizo.ui.activity.address;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.express.address.AddressTask;
import maccount.Area19TestUtil;
import modulebase.ui.activity.AppApplication;
import mroom.ui.activity.internet_drug.DrugPreAffirmOrderActivityNew2;
import stubserver.StubServer;

/** Job 55: the address chosen on the address list shows on the prescription order's confirm screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AddrOptionActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void chosenAddressReachesTheConfirmScreen() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000032");
        int answered = server.answered();
        new AddressTask(null).addAddress("赵六", "13900000061", "330102", "解放路1号");
        Area19TestUtil.waitFor(() -> server.answered() > answered);
        DrugPreAffirmOrderActivityNew2 confirm = Robolectric.buildActivity(DrugPreAffirmOrderActivityNew2.class,
                new Intent().putExtra("arg0", "1")).setup().get();

        AddrOptionActivity option = Robolectric.buildActivity(AddrOptionActivity.class).setup().get();
        ListView list = option.findViewById(R.id.lv);
        Area19TestUtil.waitFor(() -> list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        option.findViewById(R.id.addr_option_tv).performClick();

        assertEquals("收货人:赵六", ((TextView) confirm.findViewById(R.id.user_name_tv)).getText().toString());
    }
}
