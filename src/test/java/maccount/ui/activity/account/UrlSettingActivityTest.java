/*
 * Opens the address setting from the login screen's setting link and checks that an empty address
 * is refused with a toast while the screen stays open. It then checks that a typed address is
 * stored trimmed in ApiConfig.baseUrl and that the screen closes.
 */
package maccount.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.net.base.ApiConfig;
import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 13: the login screen's server-address setting points the app's requests at the typed address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class UrlSettingActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void savesAddress() throws Exception {
        server = Area19TestUtil.startServer();
        // This build is debuggable: the login screen shows 服务器设置, which opens the setting.
        MAccountLoginActivity login = Robolectric.buildActivity(MAccountLoginActivity.class).setup().get();
        TextView setting = login.findViewById(R.id.tv_setting);
        assertTrue(setting.isShown());
        setting.performClick();
        // next builds the screen from the login screen's recorded start, skipping starts of other
        // screens.
        UrlSettingActivity activity = Area19TestUtil.next(UrlSettingActivity.class);
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.et_url)).setText(" http://127.0.0.1:18080/ ");
        activity.findViewById(R.id.tv_confirm).performClick();

        // The typed text had a space at each end; the stored value has none.
        assertEquals("http://127.0.0.1:18080/", ApiConfig.baseUrl);
        // Checked without waiting, so saving and closing happen within the click.
        assertTrue(activity.isFinishing());
    }
}
