package maccount.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import maccount.net.req.account.MAccountRegisterReq;
import modulebase.ui.activity.AppApplication;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Job 8: register with the SMS code, name and password; the success page follows and the user is logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MAccountRegisterDataActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void registersWithSmsCode() throws Exception {
        server = Area19TestUtil.startServer();
        MAccountRegisterReq req = new MAccountRegisterReq();
        req.phone = "13800000001";
        req.cid = Area19TestUtil.sendSms(server, req.phone);
        req.captcha = server.captchaOf(req.phone);
        Intent intent = new Intent().putExtra("bean", req);
        MAccountRegisterDataActivity activity =
                Robolectric.buildActivity(MAccountRegisterDataActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.username_et)).setText("张三");
        ((EditText) activity.findViewById(R.id.password_et)).setText("abc12345");
        activity.findViewById(R.id.submit_in_button).performClick();

        Area19TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAccountSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("张三", UserManager.getUser().patName);
    }
}
