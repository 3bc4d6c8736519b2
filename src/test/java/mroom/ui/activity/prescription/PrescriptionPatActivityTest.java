package mroom.ui.activity.prescription;

import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Job 53: the prescription screen opens with a hospital to bind and to look up bills in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PrescriptionPatActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void showsTheHospital() throws Exception {
        server = Area19TestUtil.startServer();
        UserPat pat = Area19TestUtil.loginAs(server, "13800000033");
        pat.patRecord = new IllPatRes();
        pat.patRecord.commpatName = "张三";
        UserManager.saveUserPat(pat);
        PrescriptionPatActivity activity = Robolectric.buildActivity(PrescriptionPatActivity.class).setup().get();

        TextView hospital = activity.findViewById(R.id.hospital_name_tv);
        assertTrue(Area19TestUtil.waitFor(() -> !TextUtils.isEmpty(hospital.getText())));
    }
}
