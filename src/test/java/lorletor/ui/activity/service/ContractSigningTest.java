package lorletor.ui.activity.service;

import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static maccount.Area19TestUtil.started;

import android.content.Intent;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import dranodor.ui.activity.card.MDocCardActivity;
import lib.ui.bean.ConsultTabParam;
import lorletor.ui.activity.contract.MServiceContractListActivity;
import lorletor.ui.activity.organization.MServiceOrganizationDetailsActivity;
import lorletor.ui.activity.pay.MServiceSignPayActivity;
import maccount.Area19TestUtil;
import modulebase.ui.activity.MBaseWebFlyActivity;
import stubserver.StubServer;

/**
 * Jobs 75-76: an organisation's details are its own; the doctor's card opens 签约 with his services and their
 * agreement; the base service applied for goes to payment at its price, 支付宝 marked, an Alipay and a WeChat payment
 * reach their SDKs, and the contract, unpaid, is listed in 签约记录.
 */
@RunWith(RobolectricTestRunner.class)
public class ContractSigningTest {

    @Test
    public void appliedContractListed() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000075");
        MServiceOrganizationDetailsActivity organisation = Robolectric.buildActivity(MServiceOrganizationDetailsActivity.class,
                new Intent().putExtra("arg0", "1100000002")).setup().get();
        assertTrue(shows(organisation, "示例街道卫生院") && shows(organisation, "郑强"));
        MDocCardActivity card = Robolectric.buildActivity(MDocCardActivity.class, new Intent().putExtra("arg0", "201")).setup().get();
        TextView name = card.findViewById(R.id.mdoc_doc_name_tv);
        assertTrue(Area19TestUtil.waitFor(() -> "王建国".contentEquals(name.getText())));
        card.findViewById(R.id.card_sign_tv).performClick();
        MServiceSelectServiceListActivity select = Area19TestUtil.next(MServiceSelectServiceListActivity.class);
        assertTrue(shows(select, "家庭医生基础包") && shows(select, "12次/年"));
        select.findViewById(R.id.service_agreement_tv).performClick();
        assertEquals("签约医生服务协议", ((ConsultTabParam) started(MBaseWebFlyActivity.class).getSerializableExtra("bean")).title);
        select.findViewById(R.id.item_applysign_tv).performClick();
        Intent pay = started(MServiceSignPayActivity.class);
        assertEquals(MServiceSignPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("12000", pay.getStringExtra("arg1"));
        MServiceSignPayActivity payScreen = Robolectric.buildActivity(MServiceSignPayActivity.class, pay).setup().get();
        assertTrue(shows(payScreen, "￥120.00"));
        // as it opens, 支付宝 is the marked option and 确认支付 pays by it (the stand-in answers not paid)
        assertTrue(payScreen.findViewById(R.id.pay_option_zfb_iv).isSelected());
        payScreen.findViewById(R.id.pay_submit_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast())));
        // 微信支付: the server's pay order becomes the pay request handed to WeChat's SDK (with no WeChat app it sends nothing)
        payScreen.findViewById(R.id.pay_option_wx_rl).performClick();
        payScreen.findViewById(R.id.pay_submit_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq"))));
        assertNotEquals("获取支付数据失败", ShadowToast.getTextOfLatestToast());

        MServiceContractListActivity contracts = Robolectric.buildActivity(MServiceContractListActivity.class).setup().get();
        assertTrue(shows(contracts, "王建国"));
        assertTrue(shows(contracts, "申请中"));
        server.stop();
    }
}
