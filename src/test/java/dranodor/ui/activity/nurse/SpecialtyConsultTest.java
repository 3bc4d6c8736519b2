/*
 * Opens three consult list screens in turn against a logged-in StubServer and waits until each one
 * shows an expected entry somewhere in its view tree. The server is kept in a field so the @After
 * method can stop it even when an assertion fails partway.
 */
package dranodor.ui.activity.nurse;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dranodor.ui.activity.phar.PharQueryActivity;
import maccount.Area19TestUtil;
import mhos.ui.activity.registered.HospitalDeptsConsultActivity;
import stubserver.StubServer;

/** Job 46: the nursing, pharmacist and department consult entries list their nurses, pharmacists and departments. */
@RunWith(RobolectricTestRunner.class)
public class SpecialtyConsultTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void entriesListTheirPeople() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000046");
        assertShows(NurseQueryActivity.class, "李护士");
        assertShows(PharQueryActivity.class, "孙药师");
        assertShows(HospitalDeptsConsultActivity.class, "儿科");
    }

    private static void assertShows(Class<? extends Activity> cls, String text) throws Exception {
        // visible() attaches the window, which lets isShown return true for views in the decor
        // tree.
        Activity activity = Robolectric.buildActivity(cls).setup().visible().get();
        // The screen's simple class name is the failure message, so a failing run tells which of
        // the three screens lacked its entry.
        assertTrue(cls.getSimpleName(), Area19TestUtil.waitFor(() -> shows(activity.getWindow().getDecorView(), text)));
    }

    private static boolean shows(View v, String text) {
        // Depth-first search from the decor view: a TextView matches only when it is shown and its
        // whole text equals the expected string, and the loop ends at once for views that are not
        // groups.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
