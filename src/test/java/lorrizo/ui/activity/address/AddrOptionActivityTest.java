/*
 * Drives home delivery of a prescription from the prescription list to payment. An address added
 * beforehand is picked on the address screen, a courier is picked from a popup, and the pay screen
 * must show drugs plus courier as its total. Screens after the first are reached through next,
 * given the class the previous tap should have started, and server answers are awaited through
 * Area19TestUtil.waitFor. Both pay options are then tried: WeChat's SDK must log a sendReq, and
 * Alipay's order text must carry the total.
 */
package lorrizo.ui.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.express.address.AddressTask;
import com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest;
import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import mroom.ui.activity.internet_drug.DrugPreAffirmOrderActivityNew2;
import mroom.ui.activity.internet_drug.DrugPreDetailsActivity2;
import mroom.ui.activity.internet_drug.DrugPreDetailsActivityNew2;
import mroom.ui.activity.internet_drug.DrugPresActivityNew;
import mroom.ui.activity.pay.DrugPayActivity;
import stubserver.StubServer;

import static maccount.Area19TestUtil.next;

/** Job 55: 我的处方 → a prescription → 配送到家; the address chosen on the address list and a courier lead to the pay screen with their total, whose pay order
 * reaches WeChat's SDK and Alipay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class AddrOptionActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void chosenAddressAndCourierReachThePayScreen() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000032");
        // The count taken before the add lets the wait below end at the add's own reply.
        int answered = server.answered();
        new AddressTask(null).addAddress("赵六", "13900000061", "330102", "解放路1号");
        Area19TestUtil.waitFor(() -> server.answered() > answered);
        // 王建国's prescription, 12.00 yuan of drugs
        DeviceBindingTest.tap(Robolectric.buildActivity(DrugPresActivityNew.class).setup().get(), "王建国  开具");
        DeviceBindingTest.tap(next(DrugPreDetailsActivityNew2.class), "配送到家");
        DrugPreAffirmOrderActivityNew2 confirm = next(DrugPreAffirmOrderActivityNew2.class);
        TextView sum = confirm.findViewById(R.id.price_total_tv);
        // The total is filled in after the screen opens, so the test waits for 总计12.0元 rather than
        // reading it once.
        assertTrue(Area19TestUtil.waitFor(() -> "总计12.0元".equals(sum.getText().toString())));
        confirm.findViewById(R.id.user_adr_rl).performClick();

        AddrOptionActivity option = next(AddrOptionActivity.class);
        ListView list = option.findViewById(R.id.lv);
        Area19TestUtil.waitFor(() -> list.getAdapter().getCount() > 0);
        // Picks position 0, with no row view passed.
        list.performItemClick(null, 0, 0);
        // Confirming hands the choice back to the confirm screen, whose consignee line then reads
        // 收货人:赵六.
        option.findViewById(R.id.addr_option_tv).performClick();

        assertEquals("收货人:赵六", ((TextView) confirm.findViewById(R.id.user_name_tv)).getText().toString());
        confirm.findViewById(R.id.express_option_rl).performClick();
        // The courier list appears as a popup window, read from the application shadow's latest
        // popup.
        assertTrue(Area19TestUtil.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        ListView couriers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        // 中通快递, the second courier, 8.00 yuan
        couriers.performItemClick(null, 1, 1);
        confirm.findViewById(R.id.drug_pay_tv).performClick();
        DrugPayActivity pay = next(DrugPayActivity.class);
        // 12.00 yuan of drugs plus 8.00 yuan for 中通快递 gives the ￥20.00 total.
        assertEquals("￥20.00", ((TextView) pay.findViewById(R.id.price_total_tv)).getText().toString());
        // the coupon answer, drawn on arrival, refreshes the price and drops any pay order already fetched
        TextView coupons = pay.findViewById(R.id.price_discount_tv);
        assertTrue(Area19TestUtil.waitFor(() -> coupons.length() > 0));
        // 确认支付 by 微信: the order's pay order reaches WeChat's SDK; by 支付宝: its order text asks drugs and courier
        pay.findViewById(R.id.pay_option_wx_rl).performClick();
        // Success is read from the WeChat SDK's log rather than from any screen; the toast check
        // rules out the 获取支付数据失败 message.
        pay.findViewById(R.id.pay_submit_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq"))));
        assertNotEquals("获取支付数据失败", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.pay_option_zfb_rl).performClick();
        pay.findViewById(R.id.pay_submit_tv).performClick();
        // The Alipay order text is read from the private field type1Keyword by reflection; its
        // total_amount of 20.00 matches the price shown.
        assertTrue(Area19TestUtil.waitFor(() -> "out_trade_no=1&total_amount=20.00".equals(ReflectionHelpers.getField(pay, "type1Keyword"))));
    }

    /** The older 处方详情 of a prescription waiting to be paid offers 配送到家. */
    @Test
    public void olderDetailOffersHomeDelivery() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000033");
        DrugPreDetailsActivity2 detail = Robolectric.buildActivity(DrugPreDetailsActivity2.class,
                new Intent().putExtra("arg0", "1")).setup().get();
        TextView home = detail.findViewById(R.id.drug_home_tv);
        // The 配送到家 view is waited for until shown, because the detail fills in after the screen
        // opens.
        assertTrue(Area19TestUtil.waitFor(home::isShown));
    }
}
