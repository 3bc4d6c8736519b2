/*
 * Checks the code step of the password change: opened with arg0 "alter_psw" for a logged-in user,
 * it requests and fills an SMS code, then submits through the title bar's right action. The
 * started screen must be the new-password page with the same arg0, so the mode chosen here carries
 * through to the second page.
 */
package maccount.ui.activity.pwd;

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
import modulebase.ui.activity.TestAppApplication;
import modulebase.ui.view.down.VerificationCodeView;
import stubserver.StubServer;

/** Job 9, 修改密码: after the code check the second page opens as the change page, not as 忘记密码. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class MAccountPwdActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void changePageLeadsToTheChangePage() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000027");
        MAccountPwdActivity activity = Robolectric.buildActivity(MAccountPwdActivity.class,
                new Intent().putExtra("arg0", "alter_psw")).setup().get();

        ((EditText) activity.findViewById(R.id.phone_new_et)).setText("13800000027");
        VerificationCodeView codeView = activity.findViewById(R.id.code_vc);
        codeView.performClick();
        Area19TestUtil.waitFor(() -> !android.text.TextUtils.isEmpty(codeView.getCodeCid()));
        ((EditText) activity.findViewById(R.id.phone_code_et)).setText(server.captchaOf("13800000027"));
        // onRightClick() is called directly rather than through a view click, so the test does not
        // depend on how the title bar wires that action.
        activity.onRightClick();

        Area19TestUtil.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MAccountPwdNewActivity.class.getName(), next.getComponent().getClassName());
        // arg0 is compared with the value passed in, so a second page opened as forget_psw would
        // fail here.
        assertEquals("alter_psw", next.getStringExtra("arg0"));
    }
}
