package dranodor.ui.activity.medical_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import modulebase.ui.activity.TestAppApplication;

/** 结算缴费: the code page and the scan page; the scanner opens only once the camera is allowed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class EcodePayTest {

    @Test
    public void scanPageOpensTheScannerOnceAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        PrescriptionDrugPayActivity pay = Robolectric.buildActivity(PrescriptionDrugPayActivity.class).setup().get();
        assertEquals(0, pay.vp.getCurrentItem());
        pay.findViewById(R.id.rl_scan).performClick();
        assertEquals(1, pay.vp.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idle();

        pay.findViewById(R.id.iv_scan).performClick();
        assertEquals(222, shadowOf(pay).getLastRequestedPermission().requestCode);
        assertNull(shadowOf(app).getNextStartedActivity().getComponent());

        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(asked);
        pay.onRequestPermissionsResult(222, asked, new int[]{0, 0, 0});
        Intent scan = shadowOf(app).getNextStartedActivity();
        assertEquals(MyScanCodeActivity2.class.getName(), scan.getComponent().getClassName());
        MyScanCodeActivity2 scanner = Robolectric.buildActivity(MyScanCodeActivity2.class, scan).setup().get();
        assertTrue(((ZBarView) scanner.findViewById(R.id.zxingview)).isCameraOn());
    }
}
