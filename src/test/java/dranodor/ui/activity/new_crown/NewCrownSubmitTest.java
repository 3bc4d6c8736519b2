package dranodor.ui.activity.new_crown;

import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 85 (started by class): 重新提交 on the history opens the form, which asks for the consent first, then the ID photo. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class NewCrownSubmitTest {

    @Test
    public void formAsksConsentThenPhoto() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000085");
        NewCrownInfoListActivity history = Robolectric.buildActivity(NewCrownInfoListActivity.class).setup().get();
        assertTrue(shows(history, "新冠用药提交历史"));
        history.findViewById(R.id.bar_right_tv).performClick();
        Activity form = Area19TestUtil.next(SubmitNewCrownActivity.class);
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请先阅读知情同意书和用药说明!", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_idcard)).setText("330106199001011234");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000085");
        form.findViewById(R.id.cb_check).performClick();
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        server.stop();
    }
}
