package brirolin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static maccount.Area19TestUtil.started;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import dranodor.ui.activity.consult.MDocConsultQuickActivity;
import dranodor.ui.activity.doc.MDocQueryActivity;
import dranodor.ui.activity.nurse.NursePayActivity;
import dranodor.ui.activity.nurse.RewardActivity;
import maccount.Area19TestUtil;
import mhos.ui.activity.pay.PayConsultActivity;
import modulebase.net.res.PneumoniaRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/**
 * Job 45: a consult with a doctor whose price is 0 opens its session without payment and shows the doctor's message;
 * the patient's reply is listed, and a tip picked from the offered amounts goes to the cashier at that amount. On a
 * phone-sized display: the session stacks its input, summary and 打赏 lines around the message list. Reopened, it
 * shows the reply as the patient's and the greeting as the doctor's. A department's consult (科室咨询, no doctor) is
 * greeted by no one, so no bubble is named "null".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ConsultSessionTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void freeConsultOpensItsSession() throws Exception {
        Intent next = issue(doctor("203"), "最近血糖偏高，想咨询饮食", BriroLinDetailsActivity.class);
        assertEquals(BriroLinDetailsActivity.class.getName(), next.getComponent().getClassName());

        Activity session = Robolectric.buildActivity(BriroLinDetailsActivity.class, next).setup().visible().get();
        assertTrue(Area19TestUtil.waitFor(() -> shows(session.getWindow().getDecorView(), "您好，我已收到您的咨询，请详细描述一下症状。")));

        ((EditText) session.findViewById(R.id.chat_et)).setText("空腹血糖7.8");
        session.findViewById(R.id.chat_send_iv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> shows(session.getWindow().getDecorView(), "空腹血糖7.8")));

        session.findViewById(R.id.tv_reward).performClick();
        Activity reward = Robolectric.buildActivity(RewardActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        assertTrue(Area19TestUtil.waitFor(() -> find(reward.getWindow().getDecorView(), "5 元") != null));
        find(reward.getWindow().getDecorView(), "5 元").performClick();
        reward.findViewById(R.id.tv_save).performClick();
        Intent cashier = started(NursePayActivity.class);
        assertEquals(NursePayActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals("5.0", cashier.getStringExtra("arg0"));

        // reopened, the session lists the sent message in the patient's bubble, not as a system prompt, and the
        // doctor's greeting in the doctor's
        Activity reopened = Robolectric.buildActivity(BriroLinDetailsActivity.class, next).setup().visible().get();
        assertTrue(Area19TestUtil.waitFor(() -> shows(reopened.getWindow().getDecorView(), "空腹血糖7.8")));
        assertEquals(R.id.item_right_msg_tv, find(reopened.getWindow().getDecorView(), "空腹血糖7.8").getId());
        ((AdapterView<?>) reopened.findViewById(R.id.lv)).setSelection(0);
        assertTrue(Area19TestUtil.waitFor(() -> shows(reopened.getWindow().getDecorView(), "您好，我已收到您的咨询，请详细描述一下症状。")));
        assertEquals(R.id.item_left_msg_tv, find(reopened.getWindow().getDecorView(), "您好，我已收到您的咨询，请详细描述一下症状。").getId());
    }

    @Test
    public void departmentConsultHasNoNamelessDoctor() throws Exception {
        // as 科室咨询 → 心血管内科 starts the form: type 2, the hospital, the department's name and id
        Intent next = issue(new Intent().putExtra("arg0", "2").putExtra("arg2", "心血管内科").putExtra("arg3", "11"),
                "胸闷心悸一周", BriroLinDetailsActivity.class);
        Activity session = Robolectric.buildActivity(BriroLinDetailsActivity.class, next).setup().visible().get();
        assertTrue(Area19TestUtil.waitFor(() -> shows(session.getWindow().getDecorView(), "胸闷心悸一周")));
        assertNull(find(session.getWindow().getDecorView(), "null"));

        // the patient's reply is there when the session is opened again
        ((EditText) session.findViewById(R.id.chat_et)).setText("胸闷加重了");
        session.findViewById(R.id.chat_send_iv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> shows(session.getWindow().getDecorView(), "胸闷加重了")));
        Activity reopened = Robolectric.buildActivity(BriroLinDetailsActivity.class, next).setup().visible().get();
        assertTrue(Area19TestUtil.waitFor(() -> shows(reopened.getWindow().getDecorView(), "胸闷加重了")));
    }

    /** An unpaid consult (doctor 201's price) waits for payment; 取消咨询, confirmed, closes it. */
    @Test
    public void unpaidConsultIsCancelled() throws Exception {
        Intent cashier = issue(doctor("201"), "咳嗽三天，夜间加重", PayConsultActivity.class);
        Activity session = Robolectric.buildActivity(BriroLinDetailsActivity.class,
                new Intent().putExtra("arg0", cashier.getStringExtra("arg1"))).setup().visible().get();
        TextView pay = session.findViewById(R.id.option_pay_tv);
        assertTrue(Area19TestUtil.waitFor(() -> pay.isShown() && pay.getText().length() > 0));
        session.findViewById(R.id.option_cancel_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> session.findViewById(R.id.consult_cancel_ll).isShown()));
    }

    /**
     * 找医生's 精选咨询 tab lists another patient's selected consult; its visitor likes it, once. The patient's question
     * is named after the patient, not after the doctor who answers it.
     */
    @Test
    public void selectedConsultIsLiked() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000046");
        Activity query = Robolectric.buildActivity(MDocQueryActivity.class).setup().visible().get();
        query.findViewById(R.id.tab_2_rl).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> find(query.getWindow().getDecorView(), "孩子反复咳嗽两周，夜间明显") != null));
        View row = find(query.getWindow().getDecorView(), "孩子反复咳嗽两周，夜间明显");
        while (!(row.getParent() instanceof AdapterView)) row = (View) row.getParent();
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        Activity session = Robolectric.buildActivity(BriroLinDetailsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        TextView likes = session.findViewById(R.id.consult_zan_tv);
        assertTrue(Area19TestUtil.waitFor(() -> likes.isShown() && "3".contentEquals(likes.getText())));
        likes.performClick();
        assertTrue(Area19TestUtil.waitFor(() -> "4".contentEquals(likes.getText())));
        likes.performClick();
        assertEquals("4", likes.getText().toString());
        View question = find(session.getWindow().getDecorView(), "孩子反复咳嗽两周，夜间明显，需要做什么检查吗？");
        while (!(question.getParent() instanceof AdapterView)) question = (View) question.getParent();
        assertEquals("李*", ((TextView) question.findViewById(R.id.item_right_name_tv)).getText().toString().trim());
    }

    /** The picture consult form's start for a doctor. */
    private static Intent doctor(String docId) {
        return new Intent().putExtra("arg0", "1").putExtra("arg1", docId);
    }

    /** Signs in, fills the picture consult form (started with start) and submits it; returns its start of that screen. */
    private Intent issue(Intent start, String content, Class<?> screen) throws Exception {
        server = Area19TestUtil.startServer();
        UserPat user = Area19TestUtil.loginAs(server, "13800000045");
        user.patRecord = new IllPatRes();
        user.patRecord.id = "1";
        user.patRecord.commpatName = "张三";
        UserManager.saveUserPat(user);
        Activity form = Robolectric.buildActivity(MDocConsultQuickActivity.class, start).setup().visible().get();
        TextView questionnaire = form.findViewById(R.id.tv_qu);
        assertTrue(Area19TestUtil.waitFor(() -> questionnaire.getText().length() > 0));
        ((EditText) form.findViewById(R.id.consult_msg_et)).setText(content);
        EventBus.getDefault().post(new Gson().<ArrayList<PneumoniaRes.PneumoniaQuestion>>fromJson(
                "[{\"title\":\"是否有咳嗽？\",\"answerType\":\"radio\",\"answer\":\"否\"}]",
                new TypeToken<ArrayList<PneumoniaRes.PneumoniaQuestion>>() { }.getType()));
        form.findViewById(R.id.tv_submit).performClick();
        return started(screen);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** A text on screen: shown and inside the display. */
    private static boolean shows(View v, String text) {
        View found = find(v, text);
        return found != null && found.getGlobalVisibleRect(new Rect());
    }
}
