/*
 * Two checks on doctor follow-up chats. The first drives ChatActivity against the StubServer for
 * follow-up 1: it finds the doctor's message and title, sees an empty send refused with a toast,
 * sends a reply, and builds a second activity that must show the reply too. The second feeds
 * LatelyChatAdapter two items, one without a doctor, and reuses the first row's view for the
 * second. The static ChatActivity.currentFollowId is cleared before each chat is built. shows()
 * searches a view tree for visible text, and the server field is stopped after each test.
 */
package dranodor.ui.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.doc.chat.LatelyChatAdapter;
import dranodor.net.res.chat.FollowMessage;
import dranodor.net.res.chat.FollowMessageVo;
import maccount.Area19TestUtil;
import modulebase.net.res.doc.DocRes;
import stubserver.StubServer;

/** Job 47: a follow-up a doctor started shows the doctor's message; an empty reply is refused, a reply is listed. */
@RunWith(RobolectricTestRunner.class)
public class FollowChatTest {
    /**
     * Null in reusedRowShowsNoDoctorBefore, which starts no server.
     */
    private StubServer server;

    @After
    public void stop() {
        // The null check covers the adapter test, and any test whose server failed to start.
        if (server != null) server.stop();
    }

    @Test
    public void doctorsMessageThenReply() throws Exception {
        server = Area19TestUtil.startServer();
        // The field is static, so it outlives each activity; it is cleared so this chat starts
        // without an earlier chat's value.
        ChatActivity.currentFollowId = "";
        Area19TestUtil.loginAs(server, "13800000047");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("followId", "1")).setup().visible().get();
        // Messages sit in list rows with no fixed ids, so the whole decor view is searched for the
        // text.
        assertTrue(Area19TestUtil.waitFor(() -> shows(chat.getWindow().getDecorView(), "记得每天早晚各测一次血压。")));
        assertEquals("王建国", ((TextView) chat.findViewById(R.id.bar_title_tv)).getText().toString());
        // The visible keyboard layout is what lets the patient answer this follow-up.
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_key_board_layout).getVisibility());

        // Tapped before any text is entered, so the empty case is the one that gets refused.
        chat.findViewById(R.id.chat_send_iv).performClick();
        assertEquals("发送信息不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.chat_et)).setText("血压130/85");
        chat.findViewById(R.id.chat_send_iv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> shows(chat.getWindow().getDecorView(), "血压130/85")));

        ChatActivity.currentFollowId = "";
        // A fresh activity loads the messages again, so the reply must come back from the server,
        // not only from the first screen's local list.
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("followId", "1")).setup().visible().get();
        assertTrue(Area19TestUtil.waitFor(() -> shows(again.getWindow().getDecorView(), "血压130/85")));
    }

    /** Job 47: a row of the recent chats reused for a chat whose doctor is missing keeps no name or department of the row before. */
    @Test
    public void reusedRowShowsNoDoctorBefore() {
        FollowMessageVo withDoc = new FollowMessageVo();
        withDoc.userDoc = new DocRes();
        withDoc.userDoc.docName = "王建国";
        withDoc.userDoc.deptName = "心内科";
        withDoc.followMessage = new FollowMessage();
        // noDoc has a message but no userDoc, which is the missing-doctor case.
        FollowMessageVo noDoc = new FollowMessageVo();
        noDoc.followMessage = new FollowMessage();
        LatelyChatAdapter adapter = new LatelyChatAdapter();
        adapter.setItems(Arrays.asList(withDoc, noDoc));
        // Used only as the parent passed to getView.
        ListView list = new ListView(RuntimeEnvironment.getApplication());

        // A null convertView makes the adapter build a new row.
        View row = adapter.getView(0, null, list);
        assertEquals("王建国", ((TextView) row.findViewById(R.id.doc_name_tv)).getText().toString());
        // The asserts read the passed row, not the return value, so they check that the adapter
        // clears the text it bound for withDoc.
        adapter.getView(1, row, list);
        assertEquals("", ((TextView) row.findViewById(R.id.doc_name_tv)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.doc_dept_tv)).getText().toString());
    }

    private static boolean shows(View v, String text) {
        // isShown is true only if the view and all its ancestors are visible, so hidden copies of
        // the text do not match.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        // A non-group ends the loop at once; each group's children are searched depth-first, and
        // the search stops at the first match.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
