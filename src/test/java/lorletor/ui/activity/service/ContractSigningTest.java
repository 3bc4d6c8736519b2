package lorletor.ui.activity.service;

import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static maccount.Area19TestUtil.started;

import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorleren.pat.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.base.AppConfig;
import dranodor.ui.activity.card.MDocCardActivity;
import lib.ui.bean.ConsultTabParam;
import lorletor.ui.activity.contract.MServiceContractListActivity;
import lorletor.ui.activity.organization.MServiceOrganizationDetailsActivity;
import lorletor.ui.activity.organization.MServiceOrganizationListActivity;
import lorletor.ui.activity.pay.MServiceSignPayActivity;
import maccount.Area19TestUtil;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.view.layout.MyRefreshList;
import stubserver.StubServer;

/**
 * Jobs 75-76: 机构列表 gives each organisation's address; an organisation's details are its own; the doctor's card opens 签约 with his services and their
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

    /** 机构列表 shows each organisation's address under its name and phone. */
    @Test
    public void organisationsShowTheirAddress() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        MServiceOrganizationListActivity list = Robolectric.buildActivity(MServiceOrganizationListActivity.class).setup().get();
        assertTrue(shows(list, "浙江省杭州市西湖区文一路2号"));
        server.stop();
    }

    /** 签约记录 whose only contract was cancelled offers 申请签约 in the title bar. */
    @Test
    public void cancelledContractOffersApplying() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000075");
        String applied = Area19TestUtil.post(server, "{\"service\":\"smarthos.contract.doc.apply\",\"token\":\"" + AppConfig.getToken()
                + "\",\"docId\":\"201\",\"contractPrice\":12000}");
        Matcher id = Pattern.compile("\"id\":\"([^\"]+)\"").matcher(applied);
        assertTrue(id.find());
        Area19TestUtil.post(server, "{\"service\":\"smarthos.contract.doc.status.update\",\"token\":\"" + AppConfig.getToken()
                + "\",\"contractId\":\"" + id.group(1) + "\",\"status\":\"CANCEL\",\"cancelReason\":\"不需要了\"}");
        MServiceContractListActivity contracts = Robolectric.buildActivity(MServiceContractListActivity.class).setup().get();
        assertTrue(shows(contracts, "已取消"));
        assertTrue(shows(contracts, "申请签约"));
        server.stop();
    }

    /** 签约记录 with eleven contracts: scrolled to the end of the first ten, the list goes on with the eleventh. */
    @Test
    public void recordsLoadTheNextPage() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000076");
        for (int i = 0; i < 11; i++)
            Area19TestUtil.post(server, "{\"service\":\"smarthos.contract.doc.apply\",\"token\":\"" + AppConfig.getToken()
                    + "\",\"docId\":\"201\",\"contractPrice\":12000}");
        MServiceContractListActivity contracts = Robolectric.buildActivity(MServiceContractListActivity.class).setup().get();
        MyRefreshList records = contracts.findViewById(R.id.list);
        int at = 0;
        while (!(records.getChildAt(at) instanceof ListView)) at++;
        ListView list = (ListView) records.getChildAt(at);
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10));
        list.setSelection(9);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Shadows.shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // the rows of the records, without the loading footer shown meanwhile
        assertTrue(Area19TestUtil.waitFor(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 11));
        server.stop();
    }
}
