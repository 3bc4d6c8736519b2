package lorrizo.ui.activity.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import lorrizo.ui.activity.bound.BoundCardAddActivity;
import lorrizo.ui.activity.bound.BoundHosActivity;
import lorrizo.ui.activity.bound.BoundRestActivity;
import maccount.Area19TestUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.view.down.VerificationCodeView;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/**
 * Job 14: from the list's 添加, a visit person is added as the default with the code sent from the screen's 获取验证码 button, to the
 * phone that has the code, and listed with sex and age in place of the old default.
 */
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
        RecyclerView rc = addLiSiAndList(true);
        LocalDate today = LocalDate.now();
        int age = today.getYear() - 1990 - (today.isBefore(LocalDate.of(today.getYear(), 3, 7)) ? 1 : 0);
        assertEquals("男    " + age, ((TextView) rc.getChildAt(1).findViewById(R.id.pat_data_tv)).getText().toString());
        assertTrue(!defaultSwitch(rc, 0).isChecked() && defaultSwitch(rc, 1).isChecked());
        rc.getChildAt(1).performClick();
        assertEquals("138****0128", ((TextView) Area19TestUtil.next(CardDetailsActivity.class).findViewById(R.id.pat_phone_tv)).getText().toString());
    }

    /** Job 15: the hospital's card of the person (same ID card) is listed and bound to him, counted at its hospital, then unbound. */
    @Test
    public void bindsTheHospitalCard() throws Exception {
        RecyclerView rc = addLiSiAndList(false);
        rc.getChildAt(1).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BoundRestActivity rest = Robolectric.buildActivity(BoundRestActivity.class,
                new Intent().putExtras(details).putExtra("arg0", "1").putExtra("arg1", "1200000000")).setup().get();
        ListView lv = rest.findViewById(R.id.lv);
        assertTrue(Area19TestUtil.waitFor(() -> lv.getChildCount() == 1));
        TextView bound = lv.getChildAt(0).findViewById(R.id.card_bound_tv);
        bound.performClick();
        assertTrue(Area19TestUtil.waitFor(() -> "已绑".contentEquals(((TextView) lv.getChildAt(0).findViewById(R.id.card_bound_tv)).getText())));
        ListView hospitals = Robolectric.buildActivity(BoundCardAddActivity.class, new Intent().putExtras(details)).setup().get().findViewById(R.id.lv);
        assertTrue(Area19TestUtil.waitFor(() -> hospitals.getChildCount() == 2));
        assertEquals("已绑1张卡", ((TextView) hospitals.getChildAt(0).findViewById(R.id.hos_cards_tv)).getText().toString());
        assertEquals("点击绑定", ((TextView) hospitals.getChildAt(1).findViewById(R.id.hos_cards_tv)).getText().toString());

        // 我的医院账号 lists the card; its 解绑 takes it off
        BoundHosActivity hos = Robolectric.buildActivity(BoundHosActivity.class, new Intent().putExtras(details)).setup().get();
        ListView hosList = hos.findViewById(R.id.lv);
        assertTrue(Area19TestUtil.waitFor(() -> hosList.getChildCount() == 1));
        TextView card = hosList.getChildAt(0).findViewById(R.id.bounds_card_ll).findViewById(0);
        assertTrue(card.getText().toString().endsWith("2000123402"));
        card.performClick();
        hos.onCallback(0, 2, null);
        assertTrue(Area19TestUtil.waitFor(() -> hosList.getAdapter().getCount() == 0));
    }

    /** Job 15: the list's switch makes 李四 the default person in place of the user, who was it since registering. */
    @Test
    public void switchesTheDefaultPerson() throws Exception {
        RecyclerView rc = addLiSiAndList(false);
        assertTrue(defaultSwitch(rc, 0).isChecked());
        defaultSwitch(rc, 1).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> !defaultSwitch(rc, 0).isChecked() && defaultSwitch(rc, 1).isChecked()));
        assertEquals("李四", UserManager.getUser().defaultPatRecord.commpatName);
    }

    private static Switch defaultSwitch(RecyclerView rc, int row) {
        return rc.getChildAt(row).findViewById(R.id.switch_default);
    }

    /** Adds 李四 (as the default or not) with the code sent from the add screen and returns the visit-person list showing him. */
    private RecyclerView addLiSiAndList(boolean asDefault) throws Exception {
        server = Area19TestUtil.startServer();
        UserPat pat = Area19TestUtil.loginAs(server, "13800000028");
        pat.patRecord = new IllPatRes();
        UserManager.saveUserPat(pat);
        // the list, once loaded, shows 添加 in its bar, which opens the add screen
        CardsActivity list = Robolectric.buildActivity(CardsActivity.class).setup().get();
        View add = list.findViewById(R.id.bar_right_tv);
        RecyclerView rc = list.findViewById(R.id.rc);
        assertTrue(Area19TestUtil.waitFor(() -> add.isShown() && rc.getChildCount() == 1));
        assertEquals("添加", ((TextView) add).getText().toString());
        add.performClick();
        CardAddActivity activity = Area19TestUtil.next(CardAddActivity.class);

        ((EditText) activity.findViewById(R.id.pat_name_et)).setText("李四");
        ((EditText) activity.findViewById(R.id.pat_idcard_et)).setText("110101199003070011");
        ((EditText) activity.findViewById(R.id.pat_phone_et)).setText("13800000128");
        ((Switch) activity.findViewById(R.id.switch_default)).setChecked(asDefault);
        VerificationCodeView codeView = activity.findViewById(R.id.code_view);
        codeView.performClick();
        Area19TestUtil.waitFor(() -> !android.text.TextUtils.isEmpty(codeView.getCodeCid()));
        ((EditText) activity.findViewById(R.id.pat_code_et)).setText(server.captchaOf("13800000128"));
        activity.onRightClick();
        assertTrue(Area19TestUtil.waitFor(activity::isFinishing));

        assertTrue(Area19TestUtil.waitFor(() -> rc.getChildCount() == 2));
        return rc;
    }
}
