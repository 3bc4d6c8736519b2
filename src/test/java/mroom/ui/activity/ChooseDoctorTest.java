/*
 * Tests the follow-up visit form SubmitInfo2Activity under Robolectric, with a server started for
 * each test and a patient bean whose only field set is a hospital card number. One test fills in
 * the disease description and taps next. It builds ChooseDepartDocActivity from the intent that
 * tap started, then waits until the doctor list has rows. The other test opens the upload popup,
 * picks the album entry and sends back a cancelled result. It checks that the form stays open.
 */
package mroom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import maccount.Area19TestUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.AppApplication;
import stubserver.StubServer;

/** Follow-up visit: the submitted disease description leads to 选择医生 listing the doctors of the first department. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ChooseDoctorTest {

    @Test
    public void submittedInfoListsTheDoctors() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000050");
        // Only the card number is set, and the bean is passed under the bean extra the screen
        // reads in onCreate.
        IllPatRes pat = new IllPatRes();
        pat.setOptionKh("2000123402");
        SubmitInfo2Activity info = Robolectric.buildActivity(SubmitInfo2Activity.class,
                new Intent().putExtra("bean", pat)).setup().get();
        ((EditText) info.findViewById(R.id.et_disease)).setText("高血压复诊");
        info.findViewById(R.id.tv_next).performClick();

        // The intent from tv_next carries on whatever the form put in it, so the choose screen
        // starts with the submitted data.
        Intent next = shadowOf(info).getNextStartedActivity();
        ChooseDepartDocActivity choose = Robolectric.buildActivity(ChooseDepartDocActivity.class, next).setup().get();
        RecyclerView docs = choose.findViewById(R.id.rc_doc);
        // The list fills only after the server answers, so the child count is polled, not read
        // once.
        assertTrue(Area19TestUtil.waitFor(() -> docs.getChildCount() > 0));
        // The first row's name must match the first doctor of the first department in the server
        // data.
        assertEquals("王建国", ((TextView) docs.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        server.stop();
    }

    @Test
    public void cancelledPhotoPickKeepsTheForm() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000050");
        IllPatRes pat = new IllPatRes();
        pat.setOptionKh("2000123402");
        SubmitInfo2Activity info = Robolectric.buildActivity(SubmitInfo2Activity.class,
                new Intent().putExtra("bean", pat)).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the upload icon's popup: 相册, then back out of the album without a picture
        info.findViewById(R.id.iv_yibao222).performClick();
        // The popup callback is called directly with position 0, the entry the line above calls
        // 相册, instead of tapping the popup's view.
        info.onSelect(0, 0, null);
        ShadowActivity screen = shadowOf(info);
        // RESULT_CANCELED with no data goes back for the picker intent; if no picker was started,
        // getNextStartedActivityForResult is null and this line throws.
        screen.receiveResult(screen.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // An empty result must leave the form open rather than finishing it.
        assertFalse(info.isFinishing());
        server.stop();
    }
}
