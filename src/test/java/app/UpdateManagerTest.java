/*
 * Runs the app's UpdateManager against a local StubServer whose reply names a chosen build and
 * forced flag, then looks for the update dialog it shows. serve must run before check, because it
 * points ApiConfig at that server. check builds a fresh account screen, starts the check in the
 * given mode and waits for an UpdateDialog or ForceUpdateDialog. The tests cover a newer forced
 * build at start, and an equal build both at start and on request.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.net.base.ApiConfig;
import app.ui.dialog.ForceUpdateDialog;
import app.ui.dialog.UpdateDialog;
import app.util.PermissionConstants;
import maccount.Area19TestUtil;
import maccount.ui.activity.account.MAccountAccountActivity;
import modulebase.ui.activity.MBaseAppUpdateActivity;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 4: the version check against the server's current build (mode 1 at start, mode 2 from 检查更新). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class UpdateManagerTest {
    private StubServer server;

    @After
    public void stop() {
        // Cleared after each test so the real service binding turned on in the forced-upgrade test
        // does not carry into later tests. server is null if a test failed before serve started
        // it.
        System.clearProperty("robolectric.bindRealServices");
        if (server != null) server.stop();
    }

    /** The stand-in server answering the given build as the current one. */
    private void serve(String build, String forced) throws Exception {
        // Replaces the exact text for build "1" and forced "0" in the stored reply. If that text
        // is not found, the reply stays unchanged and the server answers build 1.
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)
                .replace("\"appBuildVersion\": \"1\", \"forcedUpgrade\": \"0\"",
                        "\"appBuildVersion\": \"" + build + "\", \"forcedUpgrade\": \"" + forced + "\"");
        // A temporary copy is served, so the shared data file itself is never changed.
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, data.getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(0, file.toString());
        ApiConfig.getInstance().setBaseUrl(server.baseUrl());
    }

    /** The version dialog that the check shows (null when none came within the wait). */
    private static Dialog check(int mode) throws Exception {
        Activity activity = Robolectric.buildActivity(MAccountAccountActivity.class).setup().get();
        // Cleared after the activity is built, so only dialogs shown by this check are found.
        ShadowDialog.reset();
        UpdateManager.getInstance().setActivity(activity).setMode(mode).execute();
        Area19TestUtil.waitFor(() -> shown() != null);
        // Looked up again instead of using waitFor's result, so a check that shows nothing returns
        // null.
        return shown();
    }

    private static Dialog shown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialog || d instanceof ForceUpdateDialog) return d;
        }
        return null;
    }

    @Test
    public void newerForcedBuildShowsUpgradeThatBackDoesNotClose() throws Exception {
        serve("999", "1");
        Dialog dialog = check(1);
        assertTrue(dialog instanceof ForceUpdateDialog);
        assertEquals("更新", ((TextView) dialog.findViewById(R.id.version_confirm_tv)).getText().toString());
        // A forced update must not close on back.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // 更新 opens the upgrade screen, whose download service is bound as on a device.
        System.setProperty("robolectric.bindRealServices", "true");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.storagePermissions);
        dialog.findViewById(R.id.version_confirm_tv).performClick();
        MBaseAppUpdateActivity upgrade = Area19TestUtil.next(MBaseAppUpdateActivity.class);
        assertEquals("新版本：1.0.0", ((TextView) upgrade.findViewById(R.id.update_versions_tv)).getText().toString());
    }

    @Test
    public void sameBuildShowsNothingAtStartAndUpToDateOnRequest() throws Exception {
        serve("1", "0");
        // With the server's build equal to the app's, the start-up check shows nothing; this call
        // waits out the full time before returning null.
        assertNull(check(1));
        // The same build, checked on request, does show a dialog, which carries the up-to-date
        // message.
        Dialog dialog = check(2);
        assertTrue(((TextView) dialog.findViewById(R.id.version_msg_tv)).getText().toString().contains("已是最新版本"));
    }
}
