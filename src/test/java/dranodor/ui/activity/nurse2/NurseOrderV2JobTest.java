package dranodor.ui.activity.nurse2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.lorleren.pat.ui.activity.TestMainApplication;
import dranodor.net.res.nurse2.GetOrderDetailsRes2;
import dranodor.net.res.nurse2.GetRewardListRes;
import dranodor.ui.activity.nurse2.team.NurseOrderActivityTeam2;
import dranodor.ui.activity.nurse.NurseOrderSaveJobTest;
import maccount.Area19TestUtil;
import modulebase.net.res.pat.UserPat;
import stubserver.StubServer;

/** Job 63: the main order a requirement list of two services made is listed unpaid with both, its detail opened from the list, and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class NurseOrderV2JobTest {

    @Test
    public void mainOrderListedOpenedDeleted() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        UserPat pat = Area19TestUtil.loginAs(server, "13800000263");
        String user = "\"loginUserId\":\"" + pat.id + "\",\"token\":\"" + app.base.AppConfig.getToken() + "\"";
        Area19TestUtil.post(server, "{\"service\":\"smarthos.home.patient.save\"," + user + ",\"name\":\"李四\",\"idNumber\":\"110101199003070011\",\"phone\":\"13900000002\",\"dictionariesId\":\"2\"}");
        String persons = Area19TestUtil.post(server, "{\"service\":\"smarthos.home.patient.poststation.list\"," + user + ",\"userType\":\"person\"}");
        String address = Area19TestUtil.post(server, "{\"service\":\"smarthos.home.address.save.v1\"," + user + ",\"provinceCode\":\"330000\",\"cityCode\":\"330100\",\"countryCode\":\"330106\",\"street\":\"文三路\",\"detailAddress\":\"1号\"}");
        String demand = Area19TestUtil.post(server, "{\"service\":\"smarthos.home.demand.add\"," + user + ",\"serviceDetailId\":\"1001\",\"homePatientId\":\""
                + idOf(persons, "id") + "\",\"addressId\":\"" + idOf(address, "id") + "\",\"doorDate\":\"2030-01-08 09:00:00\",\"imageUrls\":\"\"}");
        Area19TestUtil.post(server, "{\"service\":\"smarthos.home.demand.add\"," + user + ",\"serviceDetailId\":\"1003\",\"homePatientId\":\""
                + idOf(persons, "id") + "\",\"addressId\":\"" + idOf(address, "id") + "\",\"doorDate\":\"2030-01-08 09:00:00\",\"imageUrls\":\"\"}");
        Area19TestUtil.post(server, "{\"service\":\"smarthos.home.demand.submit\"," + user + ",\"demandId\":\"" + idOf(demand, "demandId") + "\"}");

        Activity list = Robolectric.buildActivity(NurseOrderActivityDemind2.class).setup().get();
        assertTrue(Area19TestUtil.waitFor(() -> "待支付".equals(NurseOrderSaveJobTest.shown(list, R.id.tv_status))));
        assertTrue(says(list.getWindow().getDecorView(), "共1人次 2单 应付合计："));
        // both services of the order listed, on a card as wide as the screen
        assertTrue(says(list.getWindow().getDecorView(), "上门打针") && says(list.getWindow().getDecorView(), "上门采血"));
        assertEquals(list.getResources().getDisplayMetrics().widthPixels, list.findViewById(R.id.ll_content).getWidth());
        View row = list.getWindow().getDecorView().findViewById(R.id.tv_name);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        Activity detail = Area19TestUtil.next(NurseOrderDetailsActivity2.class);
        assertTrue(Area19TestUtil.waitFor(() -> "￥162.0".equals(NurseOrderSaveJobTest.shown(detail, R.id.tv_actual_fee))));
        assertEquals("2030-01-08 09:00", NurseOrderSaveJobTest.shown(detail, R.id.tv_time));
        detail.findViewById(R.id.tv_delete).performClick();
        assertTrue(says(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否删除此订单？"));
        NurseOrderSaveJobTest.confirm();
        assertTrue(Area19TestUtil.waitFor(() -> ShadowToast.showedToast("订单删除成功")));
        assertTrue(Area19TestUtil.waitFor(() -> NurseOrderSaveJobTest.shown(list, R.id.tv_status) == null));
        server.stop();
    }

    /** Job 63: a reward amount that is no number (a lone dot) is refused with a toast, the reward screen stays open. */
    @Test
    public void rewardOfNoNumberRefused() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000363");
            // as a detail order opens it: the order's id, "1" (reward), the nurse's id
            Activity rewards = Robolectric.buildActivity(RewardListActivity2.class,
                    new Intent().putExtra("arg0", "N63").putExtra("arg1", "1").putExtra("arg2", "1")).setup().get();
            rewards.findViewById(R.id.tv_next).performClick();
            Activity reward = Area19TestUtil.next(dranodor.ui.activity.nurse.RewardActivity.class);
            ((EditText) reward.findViewById(R.id.et_money)).setText(".");
            reward.findViewById(R.id.tv_save).performClick();
            assertEquals("请输入打赏金额", ShadowToast.getTextOfLatestToast());
            assertFalse(reward.isFinishing());
        } finally {
            server.stop();
        }
    }

    /** Job 63: an unpaid repayment of 19.99 yuan tapped on the repay list reaches the cashier as 1999 fen, not 1998. */
    @Test
    public void repayOfCentsPaysInFull() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000463");
            RewardListActivity2 repays = Robolectric.buildActivity(RewardListActivity2.class,
                    new Intent().putExtra("arg0", "N63").putExtra("arg1", "666")).setup().get();
            // the stand-in's (empty) list is in
            assertTrue(Area19TestUtil.waitFor(() -> repays.rewardList.getVisibility() == View.GONE));
            new RewardListResultListener(repays).onResult(new Gson().fromJson("{\"code\":0,\"obj\":{\"catchVoList\":"
                    + "[{\"payStatus\":\"0\",\"payMoneyChange\":\"19.99\",\"id\":\"C63\",\"remainingSeconds\":\"600\"}]}}", GetRewardListRes.class));
            Area19TestUtil.row(repays.rewardList, 0, R.id.tv_status).performClick();
            assertEquals("1999", Area19TestUtil.started(NursePayActivity22.class).getStringExtra("arg0"));
        } finally {
            server.stop();
        }
    }

    /** Job 63: a paid organisation order whose service line comes without its person list still shows that service. */
    @Test
    public void organisationServiceWithoutPersonListShown() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000563");
            NurseOrderDetailsActivity2_2 detail = shownDetail("ORGANIZATION", "{\"serviceName\":\"上门打针\"}");
            assertEquals("上门打针", Area19TestUtil.<android.widget.TextView>row(detail.findViewById(R.id.rc_data), 0, R.id.tv_name).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** Job 63: an order's detail whose reply has its service rows but no main order info shows the rows. */
    @Test
    public void detailWithoutMainInfoShown() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000563");
            // as the order list opens it: the order's id, its type
            NurseOrderDetailsActivity2 detail = Robolectric.buildActivity(NurseOrderDetailsActivity2.class,
                    new Intent().putExtra("arg0", "N63").putExtra("arg1", "REMAND")).setup().get();
            new OrderDetailsResponseHandler(detail).onSuccess(new Gson().fromJson("{\"code\":0,\"obj\":{\"orderDetailList\":"
                    + "[{\"classificationName\":\"上门打针\",\"detailList\":[]}]}}", GetOrderDetailsRes2.class));
            assertEquals(1, detail.orgServiceList.size());
            assertEquals(View.VISIBLE, detail.contentLayout.getVisibility());
        } finally {
            server.stop();
        }
    }

    /** Job 63: a consumable of count 3 on a detail order's service is listed as ×3, as the booking form showed it. */
    @Test
    public void consumableListedWithItsCount() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000663");
            NurseOrderDetailsActivity2_2 detail = shownDetail("REMAND", "{\"serviceName\":\"上门打针\",\"detailServiceList\":[{\"userInfo\":"
                    + "{\"name\":\"李四\"},\"selectedConsumeList\":[{\"consumablesName\":\"消毒棉签\",\"count\":3,\"price\":5}]}]}");
            View service = Area19TestUtil.row(detail.findViewById(R.id.rc_data), 0, R.id.rc_basic_tools);
            assertEquals("消毒棉签×3 (￥5.0元)   查看", Area19TestUtil.<android.widget.TextView>row((androidx.recyclerview.widget.RecyclerView) service, 0,
                    R.id.tv_tools_details).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The detail screen of a detail order of that type, shown from a reply (status 1, paid) with one service line. */
    private static NurseOrderDetailsActivity2_2 shownDetail(String type, String line) throws Exception {
        NurseOrderDetailsActivity2_2 detail = Robolectric.buildActivity(NurseOrderDetailsActivity2_2.class, new Intent().putExtra("arg0", "M63")
                .putExtra("arg1", type).putExtra("arg2", "D63").putExtra("arg3", "1")).setup().get();
        // the stand-in has no such order; its reply is in before the order below is shown
        assertTrue(Area19TestUtil.waitFor(() -> ShadowToast.showedToast("订单不存在")));
        new NurseOrderDetailsCallback(detail).onSuccess(new Gson().fromJson("{\"code\":0,\"obj\":{\"mainOrderInfo\":{\"postStationVo\":"
                + "{\"stationName\":\"文三驿站\"},\"addressInfo\":{\"street\":\"文三路\"}},\"orderDetail\":{\"businessType\":\"" + type
                + "\",\"status\":\"1\",\"orderNumber\":\"H63\",\"detailList\":[" + line + "]}}}", dranodor.net.res.nurse2.GetOrderDetailsRes2_2.class));
        return detail;
    }

    /** Job 63, the server out of reach after the login: two stops at the list's end while the next order page is out ask for it once, and once it fails it is the next page again. */
    @Test
    public void nextOrderPageAskedOnce() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000663");
        server.stop();
        NurseOrderActivityDemind2 orders = Robolectric.buildActivity(NurseOrderActivityDemind2.class).setup().get();
        assertTrue(Area19TestUtil.waitFor(() -> "服务器繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
        OrderScrollListener scroll = new OrderScrollListener(orders);
        scroll.onScrollStateChanged(orders.findViewById(R.id.rc_data), RecyclerView.SCROLL_STATE_IDLE);
        scroll.onScrollStateChanged(orders.findViewById(R.id.rc_data), RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, orders.pageNum);
        assertTrue(Area19TestUtil.waitFor(() -> orders.pageNum == 1));
    }

    /** Job 63, the team's order list with the server out of reach after the login: once the next order page fails it is the next page again. */
    @Test
    public void teamNextOrderPageAskedAgain() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000763");
        server.stop();
        Activity orders = Robolectric.buildActivity(NurseOrderActivityTeam2.class).setup().get();
        assertTrue(Area19TestUtil.waitFor(() -> "服务器繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
        java.lang.reflect.Constructor<?> listener = Class.forName("dranodor.ui.activity.nurse2.team.OrderListScrollListener")
                .getDeclaredConstructor(NurseOrderActivityTeam2.class);
        listener.setAccessible(true);
        java.lang.reflect.Field page = NurseOrderActivityTeam2.class.getDeclaredField("pageNum");
        page.setAccessible(true);
        int toasts = ShadowToast.shownToastCount();
        ((RecyclerView.OnScrollListener) listener.newInstance(orders)).onScrollStateChanged(orders.findViewById(R.id.rc_data), RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, page.getInt(orders));
        assertTrue(Area19TestUtil.waitFor(() -> ShadowToast.shownToastCount() > toasts));
        assertEquals(1, page.getInt(orders));
    }

    /** Whether a view on screen shows the text. */
    public static boolean says(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++)
            if (says(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static String idOf(String reply, String field) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"" + field + "\":\"([^\"]+)\"").matcher(reply);
        m.find();
        return m.group(1);
    }
}
