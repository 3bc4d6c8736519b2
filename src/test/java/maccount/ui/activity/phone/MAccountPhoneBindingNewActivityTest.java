/*
 * Runs the second step of a phone change: a logged-in user already holds a code for the old
 * number, passed in as the "bean" extra, then requests a code for the new number through the code
 * view, enters it and submits. Success is read from the stored user, whose patMobile must become
 * the new number.
 */
package maccount.ui.activity.phone;

import static org.junit.Assert.assertTrue;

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
import modulebase.net.res.code.CaptchaVo;
import modulebase.ui.activity.TestAppApplication;
import modulebase.ui.view.down.VerificationCodeView;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Job 10: change the phone number with the old number's code and the new number's code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class MAccountPhoneBindingNewActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void changesPhone() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000004");
        CaptchaVo old = new CaptchaVo();
        // The code id comes from a real send to the stub server and the value is read back from
        // it, so the activity gets a pair the server has issued.
        old.cid = Area19TestUtil.sendSms(server, "smarthos.captcha.pat.mobile.modify", "13800000004");
        old.value = server.captchaOf("13800000004");
        MAccountPhoneBindingNewActivity activity = Robolectric.buildActivity(MAccountPhoneBindingNewActivity.class,
                new Intent().putExtra("bean", old)).setup().get();

        ((EditText) activity.findViewById(R.id.phone_new_et)).setText("13900000004");
        activity.findViewById(R.id.code_vc).performClick();
        VerificationCodeView codeView = activity.findViewById(R.id.code_vc);
        // The cid is filled only once the send request has answered, so this wait keeps the
        // captchaOf lookup below from running before the server has issued a code for the new
        // number.
        Area19TestUtil.waitFor(() -> !android.text.TextUtils.isEmpty(codeView.getCodeCid()));
        ((EditText) activity.findViewById(R.id.phone_code_et)).setText(server.captchaOf("13900000004"));
        activity.findViewById(R.id.phone_next_tv).performClick();

        // Polls because the change goes over HTTP and the stored user changes only after the
        // response.
        assertTrue(Area19TestUtil.waitFor(() -> "13900000004".equals(UserManager.getUser().patMobile)));
    }
}
