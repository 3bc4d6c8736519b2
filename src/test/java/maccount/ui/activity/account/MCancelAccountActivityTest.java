/*
 * Logs a phone in through loginAs, cancels the account on its screen after ticking the agreement
 * and confirming the dialog, then checks that the user is cleared and that a direct password login
 * for that phone is refused.
 */
package maccount.ui.activity.account;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;

import android.app.AlertDialog;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import maccount.Area19TestUtil;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.TestAppApplication;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Job 11: cancel the account; the user is logged out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class MCancelAccountActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void cancelsAccount() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000003");
        MCancelAccountActivity activity = Robolectric.buildActivity(MCancelAccountActivity.class).setup().get();
        // loginAs already made two requests (code and register), so more than two means the screen
        // has reached the server at least once; the result is not asserted.
        Area19TestUtil.waitFor(() -> server.answered() > 2);

        ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
        activity.findViewById(R.id.tv_cancel_account).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the route to the login screen is MainApplication's table (not under AppApplication)
        assertTrue(Area19TestUtil.waitFor(() -> UserManager.getUser() == null));
        // the number can no longer log in
        String login = Area19TestUtil.post(server, "{\"service\":\"smarthos.user.pat.login\",\"patMobile\":\"13800000003\",\"patPassword\":\"p\"}");
        // Passes only if the reply lacks a zero code; the reply itself is the failure message.
        assertTrue(login, !login.contains("\"code\":0"));
    }
}
