package lorrizo.ui.activity.cards;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.view.down.VerificationCodeView;
import stubserver.StubServer;

/** Job 14: a visit person is added with the code sent from the screen's 获取验证码 button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class CardAddActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void addsAPersonWithTheSentCode() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000028");
        CardAddActivity activity = Robolectric.buildActivity(CardAddActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.pat_name_et)).setText("李四");
        ((EditText) activity.findViewById(R.id.pat_idcard_et)).setText("11010519491231002X");
        ((EditText) activity.findViewById(R.id.pat_phone_et)).setText("13800000128");
        VerificationCodeView codeView = activity.findViewById(R.id.code_view);
        codeView.performClick();
        Area19TestUtil.waitFor(() -> !android.text.TextUtils.isEmpty(codeView.getCodeCid()));
        ((EditText) activity.findViewById(R.id.pat_code_et)).setText(server.captchaOf("13800000128"));
        activity.onRightClick();

        assertTrue(Area19TestUtil.waitFor(activity::isFinishing));
    }
}
