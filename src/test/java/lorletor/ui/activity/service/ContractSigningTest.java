package lorletor.ui.activity.service;

import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static maccount.Area19TestUtil.started;

import android.content.Intent;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lorletor.ui.activity.contract.MServiceContractListActivity;
import lorletor.ui.activity.pay.MServiceSignPayActivity;
import maccount.Area19TestUtil;
import modulebase.ui.activity.AppApplication;
import stubserver.StubServer;

/** Jobs 75-76: the doctor's base service applied for goes to payment at its price, and the contract is listed in 签约记录. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ContractSigningTest {

    @Test
    public void appliedContractListed() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000075");
        MServiceSelectServiceListActivity select = Robolectric.buildActivity(MServiceSelectServiceListActivity.class,
                new Intent().putExtra("arg0", "201")).setup().get();
        assertTrue(shows(select, "家庭医生基础包"));
        select.findViewById(R.id.item_applysign_tv).performClick();
        Intent pay = started(MServiceSignPayActivity.class);
        assertEquals(MServiceSignPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("12000", pay.getStringExtra("arg1"));
        assertTrue(shows(Robolectric.buildActivity(MServiceSignPayActivity.class, pay).setup().get(), "￥120.00"));

        MServiceContractListActivity contracts = Robolectric.buildActivity(MServiceContractListActivity.class).setup().get();
        assertTrue(shows(contracts, "王建国"));
        assertTrue(shows(contracts, "申请中"));
        server.stop();
    }
}
