package dranodor.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowToast;

import maccount.Area19TestUtil;
import stubserver.StubServer;

/** Job 47: a follow-up a doctor started shows the doctor's message; an empty reply is refused, a reply is listed. */
@RunWith(RobolectricTestRunner.class)
public class FollowChatTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void doctorsMessageThenReply() throws Exception {
        server = Area19TestUtil.startServer();
        ChatActivity.currentFollowId = "";
        Area19TestUtil.loginAs(server, "13800000047");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("followId", "1")).setup().visible().get();
        assertTrue(Area19TestUtil.waitFor(() -> shows(chat.getWindow().getDecorView(), "记得每天早晚各测一次血压。")));
        assertEquals("王建国", ((TextView) chat.findViewById(R.id.bar_title_tv)).getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_key_board_layout).getVisibility());

        chat.findViewById(R.id.chat_send_iv).performClick();
        assertEquals("发送信息不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.chat_et)).setText("血压130/85");
        chat.findViewById(R.id.chat_send_iv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> shows(chat.getWindow().getDecorView(), "血压130/85")));

        ChatActivity.currentFollowId = "";
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("followId", "1")).setup().visible().get();
        assertTrue(Area19TestUtil.waitFor(() -> shows(again.getWindow().getDecorView(), "血压130/85")));
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
