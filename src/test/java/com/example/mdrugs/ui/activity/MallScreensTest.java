package com.example.mdrugs.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static maccount.Area19TestUtil.next;
import static maccount.Area19TestUtil.started;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.example.mdrugs.net.req.DrugSubmitOrderReq;
import com.example.mdrugs.net.res.ConfirmOrderRes;
import com.example.mmapgaode.ui.activity.HandRingActivity;
import com.example.mmapgaode.ui.activity.NurseServiceAddressGActivity;
import com.google.gson.Gson;
import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.express.address.AddressTask;
import lorrizo.ui.activity.address.AddrActivity;
import maccount.Area19TestUtil;
import modulebase.ui.activity.CertificationActivity;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** The mall, its orders and the hand-ring map: each screen opens with its callers' extras; the jobs run against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class MallScreensTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The app's host is Dalvik, where Retrofit hands replies to the main thread (the callbacks toast there).
        System.setProperty("java.vm.name", "Dalvik");
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000017");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Intent args(String... args) {
        Intent intent = new Intent();
        for (int i = 0; i < args.length; i++) intent.putExtra("arg" + i, args[i]);
        return intent;
    }

    private static void opens(Class<? extends Activity> cls, Intent intent) {
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        assertNotNull(cls.getSimpleName(), activity.findViewById(android.R.id.content));
        assertTrue(cls.getSimpleName(), ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
    }

    @Test
    public void everyScreenOpensWithItsCallersExtras() {
        // No server behind the address: the screens' own loads end in their error paths; only the layouts are checked here.
        app.net.base.ApiConfig.getInstance().setBaseUrl("http://127.0.0.1:9/");
        ConfirmOrderRes.ConfirmOrder order = new Gson().fromJson(
                "{\"cartSummary\":{\"actualPayable\":15.8},\"cartDetails\":[{\"sysHos\":{\"id\":\"1\",\"hosName\":\"H\"},\"hosSummary\":{\"actualPayable\":15.8},\"freightDetail\":{\"fee\":0},\"drugsInfo\":[]}]}",
                ConfirmOrderRes.ConfirmOrder.class);
        opens(DrugTypeListActivity.class, new Intent());
        opens(DrugTypeListActivityNew.class, new Intent());
        opens(DrugSearchActivity.class, new Intent());
        opens(DrugSearchListActivity.class, args("701"));
        opens(DrugDetailsActivity.class, args("801"));
        opens(DrugAllEvaluationActivity.class, args("801"));
        opens(ShoppingCenterActivity.class, new Intent());
        opens(ConfirmOrderActivity.class, args("1").putExtra("bean", order));
        opens(InvoiceActivity.class, new Intent().putExtra("bean", new DrugSubmitOrderReq()));
        opens(DrugPayActivity.class, args("1580", "D1", "900", "6666"));
        opens(DrugQueryLogisticsActivity.class, args("D1"));
        opens(DrugRefunActivity.class, args("D1"));
        opens(ZensaRelListActivity.class, new Intent());
        opens(ZensaRelDetailsActivity.class, args("D1"));
        opens(DrugEvaluateActivity.class, args("D1").putExtra("bean", new Gson().fromJson(
                "{\"orderNumber\":\"D1\",\"orderGroup\":[]}", com.example.mdrugs.net.res.DrugSubmitOrderRes.DrugSubmitOrderDetails.class)));
        opens(HandRingActivity.class, new Intent());
        opens(NurseServiceAddressGActivity.class, args("330100", "30.27", "120.15"));
        opens(com.example.mdrugs.ui.activity.MyWebActivity.class, args("1"));
    }

    /** Job 56: 审核认证 lists the company's qualifications; the keyboard's search key lists the drugs the keyword names; a listed drug goes into the cart. */
    @Test
    public void searchListsTheDrugAndAddsItToTheCart() throws Exception {
        Robolectric.buildActivity(DrugTypeListActivityNew.class).setup().get().findViewById(R.id.tv_check).performClick();
        RecyclerView qualifications = next(CertificationActivity.class).findViewById(R.id.rc_data);
        assertTrue(Area19TestUtil.waitFor(() -> qualifications.getAdapter() != null && qualifications.getAdapter().getItemCount() == 2));

        DrugSearchActivity search = Robolectric.buildActivity(DrugSearchActivity.class).setup().get();
        search.keywordInput.setText("示例药业");
        search.keywordInput.onEditorAction(search.keywordInput.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        assertTrue(Area19TestUtil.waitFor(() -> search.suggestions.size() == 2));
        assertEquals("氨氯地平片", search.suggestions.get(1).getDrugName());

        DrugSearchListActivity activity = Robolectric.buildActivity(DrugSearchListActivity.class, args("", "布洛芬")).setup().get();
        assertTrue(Area19TestUtil.waitFor(() -> activity.drugItems.size() == 1));
        assertEquals("801", activity.drugItems.get(0).getId());

        activity.addToCart(0);
        assertTrue(Area19TestUtil.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Job 56: a next page of the search list or of a drug's evaluations that fails to load is asked for again on the next scroll to the end. */
    @Test
    public void failedNextPageIsAskedForAgain() throws Exception {
        DrugSearchListActivity search = Robolectric.buildActivity(DrugSearchListActivity.class, args("", "布洛芬")).setup().get();
        assertTrue(Area19TestUtil.waitFor(() -> search.drugItems.size() == 1));

        // The network is gone from here on.
        app.net.base.ApiConfig.getInstance().setBaseUrl("http://127.0.0.1:9/");
        DrugAllEvaluationActivity evaluations = Robolectric.buildActivity(DrugAllEvaluationActivity.class, args("801")).setup().get();
        assertTrue(Area19TestUtil.waitFor(() -> ShadowToast.shownToastCount() == 1));
        ShadowToast.reset();
        // Page 2, as the lists' scroll listeners ask for it.
        search.pageNum++;
        search.loadDrugs();
        evaluations.pageNum++;
        evaluations.loadEvaluations();
        assertTrue(Area19TestUtil.waitFor(() -> ShadowToast.shownToastCount() == 2));
        assertEquals(1, search.pageNum);
        assertEquals(1, evaluations.pageNum);
    }

    /** Job 56: 查看全部评价 on a drug's detail lists its evaluations, newest first, under the tags with their numbers. */
    @Test
    public void allEvaluationsOfTheDrugAreListed() throws Exception {
        Robolectric.buildActivity(DrugDetailsActivity.class, args("801")).setup().get().findViewById(R.id.tv_check_judgement).performClick();
        DrugAllEvaluationActivity all = next(DrugAllEvaluationActivity.class);
        RecyclerView list = all.findViewById(R.id.rc_data);
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals("效果一般，包装完好", ((TextView) Area19TestUtil.row(list, 0, R.id.tv_content)).getText().toString());
        assertEquals("全部(2)", all.evaluationStates.get(0).getToolTip());
    }

    /** Puts two 布洛芬 and one 氨氯地平片 into the cart from the search list, and settles the cart into an order sent to 赵六. */
    private Intent settleTwoDrugs() throws Exception {
        int answered = server.answered();
        new AddressTask(null).addAddress("赵六", "13900000061", "330102", "解放路1号");
        assertTrue(Area19TestUtil.waitFor(() -> server.answered() > answered));
        for (String drug : new String[]{"布洛芬", "布洛芬", "氨氯地平片"}) {
            DrugSearchListActivity list = Robolectric.buildActivity(DrugSearchListActivity.class, args("", drug)).setup().get();
            assertTrue(Area19TestUtil.waitFor(() -> list.drugItems.size() == 1));
            ShadowToast.reset();
            list.addToCart(0);
            assertTrue(Area19TestUtil.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast())));
        }
        ShoppingCenterActivity cart = Robolectric.buildActivity(ShoppingCenterActivity.class).setup().get();
        TextView checkOut = cart.findViewById(R.id.tv_check_out);
        assertTrue(Area19TestUtil.waitFor(() -> "去结算(3)".equals(checkOut.getText().toString())));
        checkOut.performClick();
        ConfirmOrderActivity confirm = next(ConfirmOrderActivity.class);
        // 收货地址 opens the route "AddrActivity" as a picker (the route table is filled by the main screen).
        AddrActivity addresses = Robolectric.buildActivity(AddrActivity.class, args("1")).setup().get();
        ListView list = addresses.findViewById(R.id.lv);
        assertTrue(Area19TestUtil.waitFor(() -> list.getChildCount() > 0));
        list.getChildAt(0).findViewById(R.id.ll_content).performClick();
        TextView address = confirm.findViewById(R.id.tv_address);
        assertTrue(Area19TestUtil.waitFor(() -> address.getText().toString().contains("赵六")));
        confirm.findViewById(R.id.tv_confirm).performClick();
        return started(DrugPayActivity.class);
    }

    /** Job 57: the cart's two drugs settle into an order that the pay screen asks for with the sum of the cart. */
    @Test
    public void cartSettlesIntoAnOrderToPay() throws Exception {
        Intent pay = settleTwoDrugs();
        assertEquals(DrugPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("58.10", pay.getStringExtra("arg0"));
    }

    /** Job 57: with 全选 ticked again, unticking one drug leaves only the other to settle. */
    @Test
    public void untickedDrugLeavesTheSelectionAfterSelectAll() throws Exception {
        for (String drug : new String[]{"布洛芬", "氨氯地平片"}) {
            DrugSearchListActivity list = Robolectric.buildActivity(DrugSearchListActivity.class, args("", drug)).setup().get();
            assertTrue(Area19TestUtil.waitFor(() -> list.drugItems.size() == 1));
            ShadowToast.reset();
            list.addToCart(0);
            assertTrue(Area19TestUtil.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast())));
        }
        ShoppingCenterActivity cart = Robolectric.buildActivity(ShoppingCenterActivity.class).setup().get();
        TextView checkOut = cart.findViewById(R.id.tv_check_out);
        assertTrue(Area19TestUtil.waitFor(() -> "去结算(2)".equals(checkOut.getText().toString())));
        cart.selectAllCheckBox.performClick();
        assertTrue(Area19TestUtil.waitFor(() -> "去结算(0)".equals(checkOut.getText().toString())));
        cart.selectAllCheckBox.performClick();
        assertTrue(Area19TestUtil.waitFor(() -> "去结算(2)".equals(checkOut.getText().toString())));

        RecyclerView drugs = Area19TestUtil.row(cart.findViewById(R.id.rc_shop), 0, R.id.rc_drug);
        Area19TestUtil.row(drugs, 1, R.id.cb).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> "去结算(1)".equals(checkOut.getText().toString())));
    }

    /** Job 57: a payment that Alipay answers as failed shows 支付失败 on the pay screen. */
    @Test
    public void failedAlipayPaymentSaysSo() throws Exception {
        DrugPayActivity pay = Robolectric.buildActivity(DrugPayActivity.class, settleTwoDrugs()).setup().get();
        assertTrue(Area19TestUtil.waitFor(() -> !TextUtils.isEmpty(pay.payData)));
        PayTask.setResultStatus("4000");
        try {
            ShadowToast.reset();
            pay.findViewById(R.id.pay_tv).performClick();
            assertTrue(Area19TestUtil.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            PayTask.setResultStatus(null);
        }
    }

    /** Job 58: the settled order is listed under 待付款 with its state, drugs and sum; its detail shows the receiver. */
    @Test
    public void settledOrderIsListedToPay() throws Exception {
        String number = settleTwoDrugs().getStringExtra("arg1");
        ZensaRelListActivity list = Robolectric.buildActivity(ZensaRelListActivity.class).setup().get();
        list.findViewById(R.id.rl_pay).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> list.orders.size() == 1 && "0".equals(list.orders.get(0).getStatus())));
        assertEquals(number, list.orders.get(0).getOrderNumber());
        assertEquals("58.10", list.orders.get(0).getOrderSummary().getStrTotalPayable());
        assertEquals(2, list.orders.get(0).getOrderGroup().get(0).getDrugsInfo().size());

        ZensaRelDetailsActivity detail = Robolectric.buildActivity(ZensaRelDetailsActivity.class, args(number)).setup().get();
        TextView name = detail.findViewById(R.id.tv_name);
        assertTrue(Area19TestUtil.waitFor(() -> "收货人：赵六".equals(name.getText().toString())));
    }

    /** Job 58: a group ordered without a buyer message shows its 留言 area, read-only with the hint 无. */
    @Test
    public void orderWithoutMessageShowsNoneAsItsMessage() throws Exception {
        String number = settleTwoDrugs().getStringExtra("arg1");
        ZensaRelDetailsActivity detail = Robolectric.buildActivity(ZensaRelDetailsActivity.class, args(number)).setup().get();
        assertTrue(Area19TestUtil.waitFor(() -> detail.drugList.getAdapter() != null && detail.drugList.getAdapter().getItemCount() == 1));
        View message = Area19TestUtil.row(detail.drugList, 0, R.id.rl_message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("无", ((TextView) message.findViewById(R.id.et_words)).getHint().toString());
    }
}
