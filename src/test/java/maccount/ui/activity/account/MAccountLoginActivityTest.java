package maccount.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.FileNameEncoder;
import maccount.Area19TestUtil;
import modulebase.ui.activity.AppApplication;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Job 7: log in with phone and password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MAccountLoginActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void logsInWithPassword() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.register(server, "13800000000", FileNameEncoder.encode("Abc12345"));
        MAccountLoginActivity activity = Robolectric.buildActivity(MAccountLoginActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.login_phone_et)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.login_pwd_et)).setText("Abc12345");
        activity.findViewById(R.id.login_tv).performClick();
        assertFalse("agreement not ticked", activity.isFinishing());

        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        activity.findViewById(R.id.login_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(activity::isFinishing));
        assertEquals("13800000000", UserManager.getUser().patMobile);
    }
}
