/*
 * Logs in, gives the stored user a patient record, and opens the profile page before the ID-edit
 * page, so the profile is already built when the edit is confirmed. The test then waits for the
 * profile to refresh from the server's reply and checks the masked ID and the sex shown.
 */
package maccount.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import mmine.ui.activity.user.MAccountUserDataActivity;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.TestAppApplication;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Job 12: after the ID number is completed on the edit page, the open profile page shows the record the server returns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class MAccountCardEditActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void profileShowsTheReturnedRecord() throws Exception {
        server = Area19TestUtil.startServer();
        UserPat pat = Area19TestUtil.loginAs(server, "13800000030");
        pat.patRecord = new IllPatRes();
        pat.patRecord.commpatName = "张三";
        UserManager.saveUserPat(pat);
        MAccountUserDataActivity profile = Robolectric.buildActivity(MAccountUserDataActivity.class).setup().get();

        MAccountCardEditActivity edit = Robolectric.buildActivity(MAccountCardEditActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.idCard_et)).setText("11010519491231002X");
        edit.findViewById(R.id.confirm_tv).performClick();

        TextView phoneView = profile.findViewById(R.id.pat_phone_tv);
        // The phone view is polled as the sign that the profile has been refilled; 0030 is the
        // last four digits of the login number.
        assertTrue(Area19TestUtil.waitFor(() -> phoneView.getText().toString().endsWith("0030")));
        // the ID shows masked and the sex follows from it
        assertEquals("110***********002X", ((TextView) profile.findViewById(R.id.pat_id_tv)).getText().toString());
        assertEquals("女", ((TextView) profile.findViewById(R.id.pat_sex_tv)).getText().toString());
    }
}
