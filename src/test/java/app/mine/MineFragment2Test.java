/*
 * Tests MineFragment2 hosted in a HelpActivity, each test logging in its own phone number against
 * a StubServer. The first taps the customer-service, clear-cache and rating rows. It reads back
 * the latest dialog's message through message() and the next started activity through the
 * application's shadow. The second taps logout and confirms it in the dialog. It then posts a
 * query with the old token to check that the server now treats that session as logged out.
 */
package app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.base.AppConfig;
import maccount.Area19TestUtil;
import maccount.ui.activity.help.HelpActivity;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 81: the 我的 page's customer-service call, clear cache and rating (hosted outside MainActivity's check). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class MineFragment2Test {

    @Test
    public void serviceCallClearCacheAndRating() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000001");
            HelpActivity host = Robolectric.buildActivity(HelpActivity.class).setup().get();
            View mine = new MineFragment2(host).getView();
            mine.findViewById(R.id.call_helper_rl).performClick();
            // Only the service-call message is polled for; the clear-cache prompt is expected to
            // be on screen as soon as its click returns.
            assertTrue(Area19TestUtil.waitFor(() -> message().contains("0571-00000000")));
            mine.findViewById(R.id.rl_clear).performClick();
            assertEquals("确定清理缓存？", message());
            // Drains the record of started activities, so that the next getNextStartedActivity
            // returns the intent from the rating tap alone.
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
            mine.findViewById(R.id.rl_judge).performClick();
            Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The rating tap opens the market details page for this app's own package name.
            assertEquals("market://details?id=" + host.getPackageName(), rate.getDataString());
        } finally {
            server.stop();
        }
    }

    /** Job 11: confirming 退出登录 on the 我的 page ends the session on the server too. */
    @Test
    public void logoutIsSent() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000002");
            HelpActivity host = Robolectric.buildActivity(HelpActivity.class).setup().get();
            View mine = new MineFragment2(host).getView();
            // Both values are read before the click: the token is needed to query the session
            // after logout, and the answered count shows when the logout request has reached the
            // server.
            String token = AppConfig.getToken();
            int answered = server.answered();
            mine.findViewById(R.id.out_login_tv).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_right_tv).performClick();
            Area19TestUtil.waitFor(() -> server.answered() > answered);
            // A request carrying the pre-logout token must now get the server's logged-out
            // message.
            assertTrue(Area19TestUtil.post(server, "{\"service\":\"smarthos.user.pat.get\",\"token\":\"" + token + "\"}").contains("您已登出系统"));
        } finally {
            server.stop();
        }
    }

    /**
     * Returns the msg_tv text of the most recent dialog. It returns an empty string when there is
     * no dialog or no such view, so callers can poll it without null checks.
     */
    private static String message() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView msg = d == null ? null : d.findViewById(R.id.msg_tv);
        return msg == null ? "" : msg.getText().toString();
    }
}
