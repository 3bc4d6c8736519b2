/*
 * Opens a knowledge item's detail for a logged-in user and checks its doctor name, title and like
 * count. A like must raise the count from 1 to 2. A second tap must only toast that the like was
 * already given and leave the count at 2. The server is stopped in finally, so a failed assertion
 * still shuts it down.
 */
package dranodor.ui.activity.know;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 20: a doctor's knowledge item shows its doctor and answer; a like counts once. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class KnowDetailJobTest {

    @Test
    public void showsTheAnswerAndCountsOneLike() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000020");
            MDocKnowDetailActivity screen = Robolectric.buildActivity(MDocKnowDetailActivity.class,
                    new Intent().putExtra("arg0", "501").putExtra("arg1", "1")).setup().get();
            TextView likes = screen.findViewById(R.id.msg_praise_tv);
            // The count is filled from the server's reply. Waiting for its first value gives the
            // load time to arrive before the name and title fields are read directly.
            assertTrue(Area19TestUtil.waitFor(() -> "1".contentEquals(likes.getText())));
            assertEquals("王建国", screen.nameView.getText().toString());
            assertEquals("高血压患者如何控制血压", screen.sayTitleView.getText().toString());
            likes.performClick();
            assertTrue(Area19TestUtil.waitFor(() -> "2".contentEquals(likes.getText())));
            likes.performClick();
            // The toast and the unchanged count are read right after the tap, with no wait.
            assertEquals("您已点赞", ShadowToast.getTextOfLatestToast());
            assertEquals("2", likes.getText().toString());
        } finally {
            server.stop();
        }
    }
}
