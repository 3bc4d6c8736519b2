/*
 * Checks that scanning a doctor's QR code opens that doctor's card. The scan screen is given a
 * decoded result directly, and must then finish itself and start the card screen. The card intent
 * must carry "201" in arg0, the digits that follow "DOC" in the scanned text.
 */
package dranodor.ui.activity.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dranodor.ui.activity.card.MDocCardActivity;
import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 87: a doctor's QR code scanned opens his card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class MDocScanTest {

    @Test
    public void scanOpensDoctorCard() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000087");
        MDocScanActivity scan = Robolectric.buildActivity(MDocScanActivity.class).setup().get();
        // The result goes straight into handleResult, so no camera decoding happens; only the text
        // and the QR_CODE format are set.
        scan.handleResult(new Result("DOC201", null, null, BarcodeFormat.QR_CODE));
        // The screen finishing shows the code was handled; only then is the started card intent
        // read.
        assertTrue(Area19TestUtil.waitFor(scan::isFinishing));
        Intent card = Area19TestUtil.started(MDocCardActivity.class);
        assertEquals(MDocCardActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("201", card.getStringExtra("arg0"));

        server.stop();
    }
}
