/*
 * Job 49 covers plus-number requests. The first case stores a user exactly as the login screen
 * does, opens the request form for doctor 201, and checks that a short description is refused. It
 * then sends a valid one and checks the started detail screen and the single entry in the plus
 * list. The second case sends a valid form with no doctor and drives updateState directly with a
 * state that has no icon. The server sits in a field so that @After stops it for both cases.
 */
package mmine.ui.activity.plus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static maccount.Area19TestUtil.started;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.base.AppConfig;
import maccount.Area19TestUtil;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import mmine.net.res.plus.BrataNoRes;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Job 49: a plus-number request to doctor 201 needs ten characters; sent, its detail shows the doctor and the patient, and 我的加号 lists it alone. */
@RunWith(RobolectricTestRunner.class)
public class PlusApplyTest {
    private StubServer server;

    @After
    public void stop() {
        // The null check covers a test that fails before startServer assigns the field.
        if (server != null) server.stop();
    }

    @Test
    public void applyThenDetail() throws Exception {
        server = Area19TestUtil.startServer();
        // kept as the login screen keeps it: the user, with the own visit person as patRecord
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        JsonObject reply = gson.fromJson(Area19TestUtil.register(server, "13800000049", "p"), JsonObject.class);
        // The token is saved so the screens' requests carry it.
        AppConfig.saveToken(reply.get("token").getAsString());
        UserPat user = gson.fromJson(reply.getAsJsonObject("obj").get("pat"), UserPat.class);
        // userCommonPatVo from the reply becomes the user's patRecord, the visit person the form
        // sends for.
        user.patRecord = gson.fromJson(reply.getAsJsonObject("obj").get("userCommonPatVo"), IllPatRes.class);
        user.setPatIdcard("110101199001011237");
        UserManager.saveUserPat(user);
        DocRes doc = new DocRes();
        doc.id = "201";
        // The doctor goes under "bean" and "arg0" is "1". visible() attaches the window so clicks
        // and toasts behave as on screen.
        MMinePlusApplyActivity apply = Robolectric.buildActivity(MMinePlusApplyActivity.class,
                new Intent().putExtra("bean", doc).putExtra("arg0", "1")).setup().visible().get();

        ((EditText) apply.findViewById(R.id.pat_ill_et)).setText("复查甲状腺");
        apply.findViewById(R.id.bar_right_tv).performClick();
        // 复查甲状腺 has five characters, under the ten required, so sending is refused. The text set
        // next has fourteen characters and passes.
        assertEquals("请输入10字以上的病情描述", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.pat_ill_et)).setText("复查甲状腺结节，需要加号一次");
        apply.findViewById(R.id.bar_right_tv).performClick();

        // started() supplies the intent that the apply screen started for the detail, so the
        // detail opens on the new request.
        MMInePlusDetailActivity detail = Robolectric.buildActivity(MMInePlusDetailActivity.class,
                started(MMInePlusDetailActivity.class)).setup().visible().get();
        TextView name = detail.findViewById(R.id.pat_name_tv);
        // The detail fills asynchronously, so the name is polled before the other fields are read
        // directly.
        assertTrue(Area19TestUtil.waitFor(() -> name.getText().toString().equals("姓名：张三")));
        assertEquals("手机号码：13800000049", ((TextView) detail.findViewById(R.id.pat_phone_tv)).getText().toString());
        assertEquals("王建国", ((TextView) detail.findViewById(R.id.doc_name_tv)).getText().toString());

        // The plus list is built fresh, and its lv container's first child is the ListView.
        ListView mine = (ListView) ((ViewGroup) Robolectric.buildActivity(MMinePlusActivity.class).setup().get().findViewById(R.id.lv)).getChildAt(0);
        assertTrue(Area19TestUtil.waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getCount() > 0));
        // The wait accepts any rows, and this then demands exactly one, so a duplicate request
        // would fail.
        assertEquals(1, mine.getAdapter().getCount());
        assertEquals("复查甲状腺结节，需要加号一次", ((BrataNoRes) mine.getAdapter().getItem(0)).description);
    }

    /** Opened without a doctor, sending a valid form says so instead of crashing; a request in a state the screen has no icon for (cancelled) is shown without one. */
    @Test
    public void noDoctorAndOtherState() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.registerWithIdCard(server, "13800000149", "110101199001011237");
        // Built with no extras, so no doctor is known when the form is sent.
        MMinePlusApplyActivity apply = Robolectric.buildActivity(MMinePlusApplyActivity.class).setup().visible().get();
        ((EditText) apply.findViewById(R.id.pat_ill_et)).setText("复查甲状腺结节，需要加号一次");
        apply.findViewById(R.id.bar_right_tv).performClick();
        assertEquals("医生信息缺失", ShadowToast.getTextOfLatestToast());

        // Built without extras, since only updateState is exercised here.
        MMInePlusDetailActivity detail = Robolectric.buildActivity(MMInePlusDetailActivity.class).setup().visible().get();
        detail.updateState("CANCELLED", "申请已取消");
        // CANCELLED has no icon, so the state image must have no drawable rather than keep an old
        // one.
        assertNull(((ImageView) detail.findViewById(R.id.plus_state_iv)).getDrawable());
    }
}
