/*
 * Drives the login screen against a server started per test, where the phone is first registered
 * through Area19TestUtil.register, and treats a finishing screen as a successful login. One test
 * uses phone and password and checks that the click does nothing until the agreement box is
 * ticked. The other two switch to the code page, ask for a code and read it back from the server
 * through captchaOf, since each new code replaces the one stored for that phone. The voice test
 * lets the count-down run out before asking again.
 */
package maccount.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.util.FileNameEncoder;
import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import modulebase.ui.view.down.CodeEditLayout;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Job 7: log in with phone and password, or with an SMS code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class MAccountLoginActivityTest {
    /**
     * Set by each test so that stop() can shut it down; stays null if a test fails before starting
     * it.
     */
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void logsInWithPassword() throws Exception {
        server = Area19TestUtil.startServer();
        // The server keeps the encoded form, so this login only passes if the screen encodes the
        // typed password the same way before sending it.
        Area19TestUtil.register(server, "13800000000", FileNameEncoder.encode("Abc12345"));
        MAccountLoginActivity activity = Robolectric.buildActivity(MAccountLoginActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.login_phone_et)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.login_pwd_et)).setText("Abc12345");
        activity.findViewById(R.id.login_tv).performClick();
        // Checked right after the click with no waiting, so it only shows that the screen did not
        // close at once.
        assertFalse("agreement not ticked", activity.isFinishing());

        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        activity.findViewById(R.id.login_tv).performClick();
        // waitFor idles the main looper for up to about 10 s (200 rounds of 50 ms), letting the
        // server's reply be handled before the screen closes.
        assertTrue(Area19TestUtil.waitFor(activity::isFinishing));
        assertEquals("13800000000", UserManager.getUser().patMobile);
    }

    @Test
    public void logsInWithSmsCodeOnTheCodePage() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.register(server, "13800000000", "p");
        MAccountLoginActivity activity = Robolectric.buildActivity(MAccountLoginActivity.class).setup().get();
        activity.findViewById(R.id.login_code_tv).performClick();
        // The second child of the page container is the code page; its own phone field is used,
        // not the password page's field of the same id.
        View page = ((ViewGroup) activity.findViewById(R.id.page)).getChildAt(1);
        ((EditText) page.findViewById(R.id.login_phone_et)).setText("13800000000");
        // The code left by registration; a new send is only seen once the stored code differs from
        // it.
        String registered = server.captchaOf("13800000000");
        page.findViewById(R.id.login_code_vc).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> !registered.equals(server.captchaOf("13800000000"))
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        List<EditText> boxes = ((CodeEditLayout) page.findViewById(R.id.code_ll)).getEditList();
        String code = server.captchaOf("13800000000");
        // One character per box: a code such as 1234 puts 1 in box 0 and 4 in box 3; a code longer
        // than the box list would throw.
        for (int i = 0; i < code.length(); i++) boxes.get(i).setText(code.substring(i, i + 1));
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        activity.findViewById(R.id.login_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(activity::isFinishing));
        assertEquals("13800000000", UserManager.getUser().patMobile);
    }

    @Test
    public void logsInWithTheVoiceCodeAskedForAfterTheSmsCode() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.register(server, "13800000000", "p");
        MAccountLoginActivity activity = Robolectric.buildActivity(MAccountLoginActivity.class).setup().get();
        activity.findViewById(R.id.login_code_tv).performClick();
        View page = ((ViewGroup) activity.findViewById(R.id.page)).getChildAt(1);
        ((EditText) page.findViewById(R.id.login_phone_et)).setText("13800000000");
        String registered = server.captchaOf("13800000000");
        page.findViewById(R.id.login_code_vc).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> !registered.equals(server.captchaOf("13800000000"))));
        // Kept so that the voice request can likewise be seen as a change of the stored code.
        String sms = server.captchaOf("13800000000");
        // no text came: when the count-down ends, the voice code is asked for
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        activity.findViewById(R.id.voice_code_vc).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> !sms.equals(server.captchaOf("13800000000"))
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        List<EditText> boxes = ((CodeEditLayout) page.findViewById(R.id.code_ll)).getEditList();
        String code = server.captchaOf("13800000000");
        for (int i = 0; i < code.length(); i++) boxes.get(i).setText(code.substring(i, i + 1));
        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        activity.findViewById(R.id.login_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(activity::isFinishing));
    }
}
