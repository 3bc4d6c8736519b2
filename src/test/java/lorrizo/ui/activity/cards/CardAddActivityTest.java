package lorrizo.ui.activity.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import maccount.Area19TestUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.view.down.VerificationCodeView;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Job 14: a visit person is added with the code sent from the screen's 获取验证码 button and listed with sex and age. */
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
        UserPat pat = Area19TestUtil.loginAs(server, "13800000028");
        pat.patRecord = new IllPatRes();
        UserManager.saveUserPat(pat);
        CardAddActivity activity = Robolectric.buildActivity(CardAddActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.pat_name_et)).setText("李四");
        ((EditText) activity.findViewById(R.id.pat_idcard_et)).setText("110101199003070011");
        ((EditText) activity.findViewById(R.id.pat_phone_et)).setText("13800000128");
        VerificationCodeView codeView = activity.findViewById(R.id.code_view);
        codeView.performClick();
        Area19TestUtil.waitFor(() -> !android.text.TextUtils.isEmpty(codeView.getCodeCid()));
        ((EditText) activity.findViewById(R.id.pat_code_et)).setText(server.captchaOf("13800000128"));
        activity.onRightClick();

        assertTrue(Area19TestUtil.waitFor(activity::isFinishing));

        // the list shows the new person with sex and age read from the ID (born 1990-03-07)
        CardsActivity list = Robolectric.buildActivity(CardsActivity.class).setup().get();
        RecyclerView rc = list.findViewById(R.id.rc);
        assertTrue(Area19TestUtil.waitFor(() -> rc.getChildCount() == 2));
        LocalDate today = LocalDate.now();
        int age = today.getYear() - 1990 - (today.isBefore(LocalDate.of(today.getYear(), 3, 7)) ? 1 : 0);
        assertEquals("男    " + age, ((TextView) rc.getChildAt(1).findViewById(R.id.pat_data_tv)).getText().toString());
    }
}
