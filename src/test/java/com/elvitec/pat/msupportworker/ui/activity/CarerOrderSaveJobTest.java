/*
 * Saves a carer order through SaveOrderTask directly, filling the request the confirm screen would
 * send. The listener's reply goes into a one-slot array, because the anonymous listener cannot
 * assign a local. The first test follows the order through the order list, its detail and the pay
 * screen, and replaces the pay screen's result handler so the Alipay reply text is captured. The
 * second test forces a refused result status on PayTask, clears it in finally so later tests start
 * without it, and expects the failure toast.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Message;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.support.api.SaveOrderTask;
import com.alipay.sdk.app.PayTask;
import com.elvitec.pat.msupportworker.net.req.SaveOrderReq;
import com.elvitec.pat.msupportworker.net.res.SaveOrderRes;
import com.lorleren.pat.ui.activity.TestMainApplication;
import dranodor.ui.activity.nurse.NurseOrderSaveJobTest;
import maccount.Area19TestUtil;
import modulebase.net.res.pat.UserPat;
import stubserver.StubServer;

/** Jobs 64 and 65: a carer order (一级护理, 3 days, in hospital) is placed with the confirm screen's request, unpaid with its amount, listed and opened; paying it with Alipay answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class CarerOrderSaveJobTest {

    @Test
    public void carerOrderPlacedWithAmount() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        UserPat pat = Area19TestUtil.loginAs(server, "13800000164");
        // The slot receives either the SaveOrderRes from onSuccess or the error string from
        // onError, so the cast below throws ClassCastException if the save failed.
        Object[] reply = new Object[1];
        SaveOrderTask save = new SaveOrderTask(null);
        SaveOrderReq req = save.getRequest();
        req.detailId = "1301";
        req.companyId = "1";
        // month carries the day count here: 3 gives the 3天 on the detail and an end day of
        // 2030-01-10, counting 08, 09 and 10.
        req.month = 3;
        req.serviceTime = "2030-01-08";
        req.serviceAddressType = "2";
        req.carerHospitalId = "1200000000";
        req.deptId = "1371";
        req.loginUserId = pat.id;
        save.setListener(new SaveOrderTask.ResultListener() {
            public void onSuccess(Object object) { reply[0] = object; }
            public void onError(String error) { reply[0] = error; }
        });
        save.execute();
        assertTrue(Area19TestUtil.waitFor(() -> reply[0] != null));
        SaveOrderRes res = (SaveOrderRes) reply[0];
        assertEquals(0, res.code);
        assertEquals("一级护理", res.obj.serviceName);
        assertEquals("骨科", res.obj.deptName);
        assertEquals("0", res.obj.status);
        assertEquals("84000", res.obj.actualPayable); // fen: 280.00 x 3 days, as the order list reads it
        // job 65: the carer order list shows it with its amount
        Activity list = Robolectric.buildActivity(SupportOrderListActivity.class).setup().get();
        // The list shows the amount in yuan: 84000 fen is printed as 840.0, just as one day's
        // 28000 appears as 280.0 in the second test.
        assertTrue(Area19TestUtil.waitFor(() -> "订单金额：￥840.0".equals(NurseOrderSaveJobTest.shown(list, R.id.tv_order_price))));
        // its detail: the days and the first and last day of the service
        NurseOrderSaveJobTest.tap(list, R.id.tv_service_name);
        Activity detail = Area19TestUtil.next(SupportOrderDetailsActivity.class);
        assertTrue(Area19TestUtil.waitFor(() -> "3天".equals(NurseOrderSaveJobTest.shown(detail, R.id.tv_time))));
        assertEquals("2030-01-08", NurseOrderSaveJobTest.shown(detail, R.id.tv_start_time));
        assertEquals("2030-01-10", NurseOrderSaveJobTest.shown(detail, R.id.tv_end_time));
        assertTrue(detail.findViewById(R.id.tv_pay).isShown()); // 立即支付 while its time to pay runs
        // 付款 with Alipay: the pay order of its amount, which the Alipay stand-in answers not paid (6001)
        NurseOrderSaveJobTest.tap(list, R.id.tv_pay);
        SupportOrderPayActivity pay = Area19TestUtil.next(SupportOrderPayActivity.class);
        String[] answer = new String[1];
        // Replacing handler3 before the pay click routes the Alipay result message here, so
        // answer[0] receives the text of msg.obj.
        pay.handler3 = new PayResultHandler(pay) {
            @Override
            public void handleMessage(Message msg) {
                answer[0] = String.valueOf(msg.obj);
            }
        };
        // Choosing the Alipay row builds payParams; the wait checks that they carry the saved
        // order number and the amount with two decimals, 840.00.
        pay.findViewById(R.id.pay_zfb_rl).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> ("out_trade_no=" + res.obj.orderNumber + "&total_amount=840.00").equals(pay.payParams)));
        pay.findViewById(R.id.pay_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> answer[0] != null));
        // Only the prefix is compared, so any further fields in the result string do not affect
        // the test.
        assertTrue(answer[0].startsWith("resultStatus={6001}"));
        server.stop();
    }

    /** Job 65: an Alipay payment refused (4000), whose result has no trade response, tells 支付失败. */
    @Test
    public void refusedAlipayPaymentToldFailed() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        UserPat pat = Area19TestUtil.loginAs(server, "13800000165");
        SaveOrderTask save = new SaveOrderTask(null);
        SaveOrderReq req = save.getRequest();
        req.detailId = "1301";
        req.companyId = "1";
        // One day only, so the list amount expected below is a single day's 280.0.
        req.month = 1;
        req.serviceTime = "2030-01-08";
        req.serviceAddressType = "2";
        req.carerHospitalId = "1200000000";
        req.deptId = "1371";
        req.loginUserId = pat.id;
        Object[] reply = new Object[1];
        save.setListener(new SaveOrderTask.ResultListener() {
            public void onSuccess(Object object) { reply[0] = object; }
            public void onError(String error) { reply[0] = error; }
        });
        save.execute();
        assertTrue(Area19TestUtil.waitFor(() -> reply[0] instanceof SaveOrderRes));
        Activity list = Robolectric.buildActivity(SupportOrderListActivity.class).setup().get();
        assertTrue(Area19TestUtil.waitFor(() -> "订单金额：￥280.0".equals(NurseOrderSaveJobTest.shown(list, R.id.tv_order_price))));
        NurseOrderSaveJobTest.tap(list, R.id.tv_pay);
        SupportOrderPayActivity pay = Area19TestUtil.next(SupportOrderPayActivity.class);
        pay.findViewById(R.id.pay_zfb_rl).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> pay.payParams != null && pay.payParams.startsWith("out_trade_no=")));
        // The status is set only once payParams exist, so it affects the pay call and not the
        // building of the order; the finally block clears it so other tests using PayTask do not
        // inherit it.
        PayTask.setResultStatus("4000");
        try {
            pay.findViewById(R.id.pay_tv).performClick();
            assertTrue(Area19TestUtil.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            PayTask.setResultStatus(null);
        }
        server.stop();
    }
}
