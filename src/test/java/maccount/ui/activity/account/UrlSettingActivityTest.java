package maccount.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.net.base.ApiConfig;
import modulebase.ui.activity.TestAppApplication;

/** Job 13: the server-address setting points the app's requests at the typed address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class UrlSettingActivityTest {

    @Test
    public void savesAddress() {
        UrlSettingActivity activity = Robolectric.buildActivity(UrlSettingActivity.class).setup().get();
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.et_url)).setText(" http://127.0.0.1:18080/ ");
        activity.findViewById(R.id.tv_confirm).performClick();

        assertEquals("http://127.0.0.1:18080/", ApiConfig.baseUrl);
        assertTrue(activity.isFinishing());
    }
}
