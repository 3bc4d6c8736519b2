package dranodor.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dranodor.net.res.chat.FollowMessage;
import maccount.Area19TestUtil;
import modulebase.ui.activity.AppApplication;
import stubserver.StubServer;

/** Follow-up chat: a sent text is stored by the server and comes back when the chat is opened again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class FollowChatTest {

    @Test
    public void sentTextComesBack() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000047");
        Intent intent = new Intent().putExtra("followId", "F47");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.chat_et)).setText("血压130/85");
        chat.findViewById(R.id.chat_send_iv).performClick();
        Area19TestUtil.waitFor(() -> false);
        chat.finish();

        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("followId", "F47")).setup().get();
        ListView list = again.findViewById(R.id.list_lv);
        assertTrue(Area19TestUtil.waitFor(() -> lastMessage(list) != null));
        assertEquals("血压130/85", lastMessage(list).msgContent);
        server.stop();
    }

    /** The list holds header and footer views besides the messages. */
    private static FollowMessage lastMessage(ListView list) {
        FollowMessage last = null;
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof FollowMessage) last = (FollowMessage) item;
        }
        return last;
    }
}
