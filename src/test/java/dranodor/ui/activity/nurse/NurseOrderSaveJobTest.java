package dranodor.ui.activity.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

import app.base.AppConfig;
import app.nurse.request.OrderSaveRequest;
import com.lorleren.pat.ui.activity.TestMainApplication;
import dranodor.net.req.nurse.SaveOrderListReq;
import dranodor.net.res.nurse.SaveOrderRes;
import maccount.Area19TestUtil;
import modulebase.net.res.pat.UserPat;
import stubserver.StubServer;

/** Jobs 59 and 62: a patient added through the form with an 18-digit ID; a home-nursing order is placed with the form's request, reaches the cashier unpaid with its amount, is listed, opened and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class NurseOrderSaveJobTest {

    @Test
    public void orderReachesCashierWithAmount() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        UserPat pat = Area19TestUtil.loginAs(server, "13800000159");
        AddPersonActivity person = Robolectric.buildActivity(AddPersonActivity.class).setup().get();
        assertTrue(Area19TestUtil.waitFor(() -> !person.dictionaryList.isEmpty()));
        Area19TestUtil.addNursingPatient(person);
        String persons = Area19TestUtil.post(server, "{\"service\":\"smarthos.home.patient.poststation.list\",\"token\":\"" + AppConfig.getToken()
                + "\",\"loginUserId\":\"" + pat.id + "\",\"userType\":\"person\"}");
        Object[] reply = new Object[1];
        OrderSaveRequest save = new OrderSaveRequest(null);
        SaveOrderListReq req = save.getRequest();
        req.setDetailId("1001");
        req.setAmount("3");
        req.setCanChooseConsumablesIdList(new java.util.ArrayList<>(java.util.List.of("10012")));
        req.setDoorDate("2030-01-08 09:00");
        req.setServiceAddress("浙江省杭州市西湖区文三路1号");
        req.setLoginUserId(pat.id);
        req.setPatientId(persons.replaceAll("(?s).*?\"id\":\"([^\"]+)\".*", "$1"));
        save.setListener(new OrderSaveRequest.ResultListener() {
            public void onSuccess(Object response) { reply[0] = response; }
            public void onError(String error) { reply[0] = error; }
        });
        save.execute();
        assertTrue(Area19TestUtil.waitFor(() -> reply[0] != null));
        SaveOrderRes res = (SaveOrderRes) reply[0];
        assertEquals(0, res.getCode());
        // 上门打针 (99.00 + 注射器 2.00 + the chosen 消毒棉签 5.00) x 3, as the form adds it up: what SaveOrderCallback
        // hands NursePayActivity as the amount to pay
        assertEquals("318.00", res.getObj().getActualPayableChange());
        assertEquals(900, res.getObj().getInvalidSeconds());
        assertTrue(!res.getObj().getId().isEmpty());
        // job 62: the order list shows it under its day with the fee to pay
        Activity list = Robolectric.buildActivity(NurseOrderActivity.class).setup().get();
        assertTrue(Area19TestUtil.waitFor(() -> "服务费318.00元".equals(shown(list, R.id.tv_service_fee))));
        // its detail names the patient and the package price; it is deleted from the list
        tap(list, R.id.tv_service_name);
        Activity detail = Area19TestUtil.next(OrderDetailsActivity.class);
        assertTrue(Area19TestUtil.waitFor(() -> "李四 男 36岁 父母".equals(shown(detail, R.id.tv_user))));
        assertEquals("99.00元", shown(detail, R.id.tv_service_fee));
        tap(list, R.id.tv_delete);
        confirm();
        assertTrue(Area19TestUtil.waitFor(() -> ShadowToast.showedToast("订单删除成功")));
        server.stop();
    }

    /** Taps the first view with the id as a finger would: on it, or on the row holding it. */
    public static void tap(Activity screen, int id) {
        View v = screen.getWindow().getDecorView().findViewById(id);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** Answers yes to the confirm dialog on screen. */
    public static void confirm() {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing()) ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The text of the first view with the id once the screen is laid out, or null. */
    public static String shown(Activity screen, int id) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2000);
        TextView text = root.findViewById(id);
        return text == null ? null : text.getText().toString();
    }
}
