package brirolin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorleren.pat.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import dranodor.ui.activity.consult.MDocConsultQuickActivity;
import maccount.Area19TestUtil;
import modulebase.net.res.PneumoniaRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Job 45: a consult with a doctor whose price is 0 opens its session without payment and shows the doctor's message. */
@RunWith(RobolectricTestRunner.class)
public class ConsultSessionTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void freeConsultOpensItsSession() throws Exception {
        server = Area19TestUtil.startServer();
        UserPat user = Area19TestUtil.loginAs(server, "13800000045");
        user.patRecord = new IllPatRes();
        user.patRecord.id = "1";
        user.patRecord.commpatName = "张三";
        UserManager.saveUserPat(user);
        Activity form = Robolectric.buildActivity(MDocConsultQuickActivity.class,
                new Intent().putExtra("arg0", "1").putExtra("arg1", "203")).setup().visible().get();
        TextView questionnaire = form.findViewById(R.id.tv_qu);
        assertTrue(Area19TestUtil.waitFor(() -> questionnaire.getText().length() > 0));
        ((EditText) form.findViewById(R.id.consult_msg_et)).setText("最近血糖偏高，想咨询饮食");
        EventBus.getDefault().post(new Gson().<ArrayList<PneumoniaRes.PneumoniaQuestion>>fromJson(
                "[{\"title\":\"是否有咳嗽？\",\"answerType\":\"radio\",\"answer\":\"否\"}]",
                new TypeToken<ArrayList<PneumoniaRes.PneumoniaQuestion>>() { }.getType()));
        form.findViewById(R.id.tv_submit).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BriroLinDetailsActivity.class.getName(), next.getComponent().getClassName());

        Activity session = Robolectric.buildActivity(BriroLinDetailsActivity.class, next).setup().visible().get();
        assertTrue(Area19TestUtil.waitFor(() -> shows(session.getWindow().getDecorView(), "您好，我已收到您的咨询，请详细描述一下症状。")));
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
