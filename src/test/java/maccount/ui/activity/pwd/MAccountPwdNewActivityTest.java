/*
 * Opens the new-password page in forget_psw mode with a real code from the stub server, checks
 * that mismatched entries are refused with a toast, then submits matching ones and expects the
 * success page. A direct login against the server with the new password confirms the reset on the
 * server side.
 */
package maccount.ui.activity.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowToast;

import app.util.FileNameEncoder;
import maccount.Area19TestUtil;
import maccount.ui.activity.account.MAccountSuccessActivity;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 9: reset a forgotten password with the SMS code; the success page follows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class MAccountPwdNewActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void resetsPassword() throws Exception {
        server = Area19TestUtil.startServer();
        String phone = "13800000002";
        // Passwords go over the wire encoded by FileNameEncoder, so registration and the login
        // check below use the same encoding.
        Area19TestUtil.register(server, phone, FileNameEncoder.encode("Abc12345"));
        String cid = Area19TestUtil.sendSms(server, "smarthos.captcha.pat.password.reset", phone);
        // arg1 to arg3 carry the code id, the code value and the phone, in that order.
        Intent intent = new Intent().putExtra("arg0", "forget_psw").putExtra("arg1", cid)
                .putExtra("arg2", server.captchaOf(phone)).putExtra("arg3", phone);
        MAccountPwdNewActivity activity = Robolectric.buildActivity(MAccountPwdNewActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.password_et)).setText("Xyz12345");
        ((EditText) activity.findViewById(R.id.confirm_password_et)).setText("Xyz12346");
        activity.findViewById(R.id.submit_in_button).performClick();
        // The toast is read right after the click without waiting, so the mismatch is refused
        // before any request.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.confirm_password_et)).setText("Xyz12345");
        activity.findViewById(R.id.submit_in_button).performClick();
        Area19TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAccountSuccessActivity.class.getName(), next.getComponent().getClassName());
        // the new password logs in
        String login = Area19TestUtil.post(server, "{\"service\":\"smarthos.user.pat.login\",\"patMobile\":\"" + phone
                + "\",\"patPassword\":\"" + FileNameEncoder.encode("Xyz12345") + "\"}");
        // The response body is the assertion message, so a failed login shows what the server
        // answered.
        assertTrue(login, login.contains("\"code\":0"));
    }
}
