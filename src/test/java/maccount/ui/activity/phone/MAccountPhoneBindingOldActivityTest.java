/*
 * Runs the first step of a phone change for a logged-in user: the screen shows the code field and
 * code button but not the new-number field, sends the code to the number already bound, and on a
 * correct code finishes and starts the new-number step.
 */
package maccount.ui.activity.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

/** Job 10, first step: the code goes to the bound phone, and that code passes on to the new-number step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class MAccountPhoneBindingOldActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void sendsTheCodeToTheBoundPhone() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000026");
        MAccountPhoneBindingOldActivity activity = Robolectric.buildActivity(MAccountPhoneBindingOldActivity.class).setup().get();

        VerificationCodeView codeView = activity.findViewById(R.id.code_vc);
        // the step shows the code field and its button, not the new-number field
        assertTrue(codeView.isShown() && activity.findViewById(R.id.phone_code_et).isShown());
        // phone_new_et is the field the second step fills, so its being hidden here shows this
        // step does not ask for a number.
        assertFalse(activity.findViewById(R.id.phone_new_et).isShown());
        codeView.performClick();
        // Waits for the send to return a cid before reading the code the stub server issued for
        // the bound number.
        Area19TestUtil.waitFor(() -> !android.text.TextUtils.isEmpty(codeView.getCodeCid()));
        ((EditText) activity.findViewById(R.id.phone_code_et)).setText(server.captchaOf("13800000026"));
        activity.findViewById(R.id.phone_next_tv).performClick();

        // Finishing is taken as the sign the code was accepted; only then is the started intent
        // checked, and getNextStartedActivity() consumes it.
        Area19TestUtil.waitFor(() -> activity.isFinishing());
        assertEquals(MAccountPhoneBindingNewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
