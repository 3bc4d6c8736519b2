/*
 * Walks three message screens against a stub server after a login. The message box must show its
 * service reminder, and after rl_all is tapped, a system notice. The detail screen opened with a
 * consultId must show that notice's text. The helper chat must show its greeting, then the typed
 * message once it is sent. Every check waits on the file's own recursive text search of the
 * window.
 */
package dranodor.ui.activity.helper;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dranodor.ui.activity.nurse.PatMessageDetailsActivity;
import maccount.Area19TestUtil;
import stubserver.StubServer;

/** Job 48: the message centre lists the user's notices, a notice's detail shows it, the online helper takes a message. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    /**
     * Kept in a field so stop() shuts it down after the test, even one that fails.
     */
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void noticesDetailAndHelper() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000048");
        Activity box = Robolectric.buildActivity(MDocMsgBoxActivity.class).setup().visible().get();
        assertTrue(Area19TestUtil.waitFor(() -> shows(box, "服务提醒")));
        box.findViewById(R.id.rl_all).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> shows(box, "系统通知")));

        Activity detail = Robolectric.buildActivity(PatMessageDetailsActivity.class,
                new Intent().putExtra("consultId", "3102")).setup().visible().get();
        assertTrue(Area19TestUtil.waitFor(() -> shows(detail, "平台将于周日凌晨进行系统维护")));

        Activity helper = Robolectric.buildActivity(MDocMsgChatActivity.class).setup().visible().get();
        assertTrue(Area19TestUtil.waitFor(() -> shows(helper, "嗨，有什么可以帮忙的吗？")));
        ((EditText) helper.findViewById(R.id.chat_et)).setText("怎么挂号");
        helper.findViewById(R.id.chat_send_iv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> shows(helper, "怎么挂号")));
    }

    private static boolean shows(Activity activity, String text) {
        // Starting at the decor view searches the activity's whole view tree.
        return shows(activity.getWindow().getDecorView(), text);
    }

    /**
     * A depth-first search in which a view matches only if it is a TextView, is shown, and has
     * text exactly equal to the given string. contentEquals compares any CharSequence, such as
     * spanned text, character by character. For a view that is not a ViewGroup the loop condition
     * fails at once.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
