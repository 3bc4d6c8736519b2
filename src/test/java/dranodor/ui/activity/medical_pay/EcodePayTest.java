/*
 * Exercises the settle-and-pay screen in four tests. On the scan tab, the scan button asks for
 * camera and storage permissions with request code 222 and opens nothing until that result is fed
 * back as granted. The scanner then opens with its camera on, and a given code lists two orders.
 * Paying the first order shows a pre-settlement popup, and its zero-payment button completes the
 * order. A refused result opens no scanner, and destroying the scanner turns its camera off. On
 * the window tab, a four-digit code loads an order that confirm no longer pays once it has been
 * cleared.
 */
package dranodor.ui.activity.medical_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import modulebase.ui.view.down.CodeEditLayout;
import stubserver.StubServer;

/**
 * 结算缴费: the scanner opens only once the camera is allowed; an insurance e-code scanned lists its orders, and an
 * order's pre-settlement splits it into fund, personal account and own payment (none here), so 0元支付 settles it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class EcodePayTest {

    @Test
    public void scannedEcodeSettlesItsOrder() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Application app = RuntimeEnvironment.getApplication();
        PrescriptionDrugPayActivity pay = Robolectric.buildActivity(PrescriptionDrugPayActivity.class).setup().get();
        // Page 0, the window tab, is shown at start; tapping rl_scan moves the pager to page 1.
        assertEquals(0, pay.vp.getCurrentItem());
        pay.findViewById(R.id.rl_scan).performClick();
        assertEquals(1, pay.vp.getCurrentItem());
        // Runs the work posted by the page change before iv_scan is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        pay.findViewById(R.id.iv_scan).performClick();
        assertEquals(222, shadowOf(pay).getLastRequestedPermission().requestCode);
        // The only intent started so far has no component, so no app screen opens before the
        // permission result.
        assertNull(shadowOf(app).getNextStartedActivity().getComponent());

        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(asked);
        // Each entry is 0, PERMISSION_GRANTED, and the permissions are also granted on the shadow
        // application, so any later permission check agrees with this callback.
        pay.onRequestPermissionsResult(222, asked, new int[]{0, 0, 0});
        MyScanCodeActivity2 scanner = Area19TestUtil.next(MyScanCodeActivity2.class);
        ZBarView camera = scanner.findViewById(R.id.zxingview);
        assertTrue(camera.isCameraOn());

        // 张三's e-code: his two clinic items; the first (35.50) is 70% fund, 10.65 from his account of 20.00
        camera.giveResult("11010119900307002X");
        RecyclerView orders = pay.findViewById(R.id.rc_data);
        // The scanned code's orders load asynchronously; two rows are expected.
        assertTrue(Area19TestUtil.waitFor(() -> orders.getAdapter().getItemCount() == 2));
        Area19TestUtil.row(orders, 0, R.id.tv_pay).performClick();
        // A non-null prePayObj marks the pre-settlement reply; the popup is read after it as the
        // application's latest popup window.
        assertTrue(Area19TestUtil.waitFor(() -> pay.prePayObj != null));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // Of the 35.50 total, 70 % is 24.85, shown in tv_invoice. The rest, 35.50 - 24.85 = 10.65,
        // fits within the 20.00 account, leaving 0.00 for the patient to pay.
        assertEquals("￥35.50", ((TextView) popup.findViewById(R.id.tv_all)).getText().toString());
        assertEquals("￥24.85", ((TextView) popup.findViewById(R.id.tv_invoice)).getText().toString());
        assertEquals("￥0.00", ((TextView) popup.findViewById(R.id.tv_amount_self)).getText().toString());

        // With 0.00 left to pay, the zero-payment button settles the order. The done dialog and
        // the row's status are then read.
        popup.findViewById(R.id.tv_pay_zero).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> pay.alertDialog != null && pay.alertDialog.isShowing()));
        assertEquals("该订单已完成", ((TextView) pay.alertDialog.findViewById(R.id.msg_tv)).getText().toString());
        assertEquals("支付完成", Area19TestUtil.<TextView>row(orders, 0, R.id.tv_status).getText().toString());
        server.stop();
    }

    /** The camera refused at the request: the scanner stays closed. */
    @Test
    public void refusedCameraOpensNoScanner() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Application app = RuntimeEnvironment.getApplication();
        PrescriptionDrugPayActivity pay = Robolectric.buildActivity(PrescriptionDrugPayActivity.class).setup().get();
        pay.findViewById(R.id.rl_scan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.iv_scan).performClick();
        // Drops the permission-request intent recorded by the tap, so only a start after the
        // refusal would be seen.
        shadowOf(app).clearNextStartedActivities();
        pay.onRequestPermissionsResult(222, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1, -1, -1});
        assertNull(shadowOf(app).getNextStartedActivity());
        server.stop();
    }

    /** Closing the scanner lets go of the camera. */
    @Test
    public void closedScannerReleasesCamera() throws Exception {
        // Needs no server; setup alone opens the scanner with its camera on.
        ActivityController<MyScanCodeActivity2> scanner = Robolectric.buildActivity(MyScanCodeActivity2.class).setup();
        ZBarView camera = scanner.get().findViewById(R.id.zxingview);
        assertTrue(camera.isCameraOn());
        // Taking the activity through pause, stop and destroy must leave the camera off.
        scanner.pause().stop().destroy();
        assertFalse(camera.isCameraOn());
    }

    /** 窗口交费 tab: a code finds its order, 清除 clears it, and 确认 then starts no payment for the cleared order. */
    @Test
    public void clearedCodePaysNothing() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000062");
        PrescriptionDrugPayActivity pay = Robolectric.buildActivity(PrescriptionDrugPayActivity.class).setup().get();
        List<EditText> boxes = ((CodeEditLayout) pay.findViewById(R.id.code_ll)).getEditList();
        // Each of the four boxes gets one digit of "5678", typed one box at a time.
        for (int i = 0; i < 4; i++) boxes.get(i).setText(String.valueOf("5678".charAt(i)));
        TextView actual = pay.findViewById(R.id.tv_actual_money);
        // 120.00 in the actual-money view shows the code's order has been found.
        assertTrue(Area19TestUtil.waitFor(() -> actual.getText().toString().contains("120.00")));

        pay.findViewById(R.id.tv_clear).performClick();
        // Clears earlier starts, so only a start caused by confirm would show here.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        pay.findViewById(R.id.tv_confirm).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        server.stop();
    }
}
