/*
 * Checks under Robolectric that the share screen loads its download link into its WebView and
 * opens a share popup from the title bar. It then checks that a registration carrying the
 * logged-in user's invitation code is counted on the invitation detail screen. Both steps talk to
 * a StubServer, which the finally block stops even when an assertion fails.
 */
package dranodor.ui.activity.nurse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 80: 分享下载APP loads the download link and offers it in the share sheet; 我的邀请详情 counts who registered with the user's code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class ShareInviteJobTest {

    @Test
    public void sharesTheLinkAndCountsInvitations() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            UserPat me = Area19TestUtil.loginAs(server, "13800000080");
            ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
            // Waits until shareUrl has arrived and equals the URL the shadowed WebView last
            // loaded, so the page shown is the one that was fetched.
            assertTrue(Area19TestUtil.waitFor(() -> share.shareUrl != null && share.shareUrl.equals(shadowOf(share.webView).getLastLoadedUrl())));
            share.onRightClick();
            PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(sheet != null && sheet.isShowing());

            // a friend registers with the user's invitation code
            String cid = Area19TestUtil.sendSms(server, "13800000180");
            Area19TestUtil.post(server, "{\"service\":\"smarthos.user.pat.register\",\"phone\":\"13800000180\",\"cid\":\"" + cid
                    + "\",\"captcha\":\"" + server.captchaOf("13800000180") + "\",\"patName\":\"王五\",\"patPassword\":\"p\",\"invitationCode\":\"I" + me.id + "\"}");
            InvitationPersonDesActivity invited = Robolectric.buildActivity(InvitationPersonDesActivity.class).setup().get();
            // The count is compared as text, so the view must show exactly "1" and nothing else.
            assertTrue(Area19TestUtil.waitFor(() -> "1".contentEquals(invited.amountView.getText())));
        } finally {
            server.stop();
        }
    }
}
