/*
 * Builds the person-list activity under Robolectric with an API base URL, a saved token and a
 * current patient set, then checks that it is registered on the default EventBus after create()
 * and is no longer registered after destroy().
 */
package com.lorleren.vaccine.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.base.AppConfig;
import app.net.base.ApiConfig;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.TestAppApplication;

/** The person list listens for the reload event from creation until it is destroyed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class VaccinePersonListEventTest {

    @Test
    public void listensForReloadsOnlyWhileItExists() {
        ApiConfig.baseUrl = "http://127.0.0.1:9/";
        AppConfig.saveToken("token");
        UserPat pat = new UserPat();
        pat.id = "1";
        AppApplication.getInstance().setPat(pat);

        ActivityController<VaccinePersonListActivity> controller =
                Robolectric.buildActivity(VaccinePersonListActivity.class).create();
        VaccinePersonListActivity screen = controller.get();
        // Only create() has run at this point, so this passes only if the screen registers during
        // creation, not in start or resume.
        assertTrue(EventBus.getDefault().isRegistered(screen));

        // destroy() follows create() directly, with no start, resume, pause or stop in between, so
        // unregistering has to happen in the destroy step itself.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(screen));
    }
}
