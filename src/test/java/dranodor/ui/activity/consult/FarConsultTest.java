/*
 * Drives the remote-consultation quick form end to end against a stub server. A logged-in user
 * gets a patient record saved, camera and microphone are granted, and the form is opened for one
 * doctor. The form must first refuse a submit for missing illness text, then refuse one for the
 * missing questionnaire. The questionnaire screen is then answered and closed from its bar button.
 * A last submit must start the video details screen and finish the form. The order matters,
 * because the second refusal only shows once the illness text is filled.
 */
package dranodor.ui.activity.consult;

import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.find;
import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lorleren.pat.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import brirolin.ui.activity.BriroLinDetailsVideoActivity;
import dranodor.ui.activity.nurse.PneumoniaActivity;
import maccount.Area19TestUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Job 86 (started by class): the remote consultation form needs the illness and the questionnaire, then issues the consult and opens its video details. */
@RunWith(RobolectricTestRunner.class)
public class FarConsultTest {

    @Test
    public void farConsultIssuedOpensItsDetails() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        UserPat user = Area19TestUtil.loginAs(server, "13800000086");
        // The record is set and saved through UserManager before the form is built, so the form
        // starts with a user holding a record id and a name.
        user.patRecord = new IllPatRes();
        user.patRecord.id = "1";
        user.patRecord.commpatName = "张三";
        UserManager.saveUserPat(user);
        // Granted on the shadow application before the form is built, so the form starts with both
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity form = Robolectric.buildActivity(MDocConsultFarQuickActivity.class, new Intent().putExtra("arg0", "201")
                .putExtra("arg1", "远程会诊").putExtra("arg2", "false")).setup().visible().get();
        assertTrue(shows(form, "肺炎问卷"));
        form.findViewById(R.id.tv_submit).performClick();
        // The empty illness field is refused before the questionnaire is checked, so this toast
        // comes first.
        assertEquals("请填写疾病信息", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.consult_msg_et)).setText("头晕两周，血压偏高");
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写肺炎问卷", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.rv_qu).performClick();
        Activity questions = Area19TestUtil.next(PneumoniaActivity.class);
        assertTrue(shows(questions, "否"));
        // Each of the two answers is found by its text anywhere in the questionnaire window and
        // tapped.
        for (String answer : new String[]{"否", "未发热"}) {
            find(questions.getWindow().getDecorView(), answer).performClick();
            // Advances the main looper 300 ms after each tap, so delayed work posted by the click
            // runs before the next answer is tapped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        questions.findViewById(R.id.bar_right_tv).performClick();
        // The bar's right text closes the questionnaire and hands control back to the form, which
        // can then be submitted.
        assertTrue(questions.isFinishing());
        form.findViewById(R.id.tv_submit).performClick();
        Intent details = Area19TestUtil.started(BriroLinDetailsVideoActivity.class);
        // The intent from started(...) is checked by the full class name of its component.
        assertEquals("brirolin.ui.activity.BriroLinDetailsVideoActivity", details.getComponent().getClassName());
        assertTrue(form.isFinishing());
        server.stop();
    }
}
