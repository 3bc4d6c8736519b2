/*
 * Checks the doctor search screen against a stub server by firing the keyboard action of its
 * search field. An empty field must give a toast, and a one-character name must fill the result
 * list. A second test runs two searches, deletes the first history row, and expects the history
 * list still to carry one footer.
 */
package dranodor.ui.activity.doc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 40: the search field's keyboard key searches; empty text is refused, a name lists its doctors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class MDocSearchActivityTest {
    /**
     * Kept in a field so stop() shuts it down after every test.
     */
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void searchKeyFindsDoctorsByName() throws Exception {
        server = Area19TestUtil.startServer();
        MDocSearchActivity activity = Robolectric.buildActivity(MDocSearchActivity.class).setup().visible().get();
        EditText field = activity.findViewById(R.id.compile_et);
        // The action comes from the field's own IME options masked with IME_MASK_ACTION, so the
        // test fires whichever action key the layout sets.
        int key = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;

        field.onEditorAction(key);
        assertEquals("请输入您想要搜索的内容", ShadowToast.getTextOfLatestToast());

        field.setText("李");
        field.onEditorAction(key);
        RecyclerView list = activity.findViewById(R.id.doc_list_rv);
        // Results arrive asynchronously, so the first row is read only after the list has
        // children.
        assertTrue(Area19TestUtil.waitFor(() -> list.getChildCount() > 0));
        TextView name = list.getChildAt(0).findViewById(R.id.doc_name_tv);
        assertEquals("李晓梅", name.getText().toString());
    }

    /** Deleting one of two searches from the history keeps 清空历史 for the other one. */
    @Test
    public void deletingOneSearchKeepsClearingTheRest() throws Exception {
        server = Area19TestUtil.startServer();
        MDocSearchActivity activity = Robolectric.buildActivity(MDocSearchActivity.class).setup().visible().get();
        EditText field = activity.findViewById(R.id.compile_et);
        int key = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        for (String name : new String[]{"李", "王"}) {
            // The reply count is noted before each search. Waiting for it to rise makes each
            // search reach the server before the next text is set, so both names enter the history
            // in turn.
            int answered = server.answered();
            field.setText(name);
            field.onEditorAction(key);
            assertTrue(Area19TestUtil.waitFor(() -> server.answered() > answered));
        }
        field.setText("");
        ListView history = activity.findViewById(R.id.doc_list_history_lv);
        // Measuring and laying the list out at 480 by 2000 makes the ListView create its row
        // views; without this, getChildAt(0) has nothing to return.
        history.measure(0, 0);
        history.layout(0, 0, 480, 2000);
        history.getChildAt(0).findViewById(R.id.del_history_iv).performClick();
        // One footer left means the clear-history footer stays while one search remains in the
        // history.
        assertEquals(1, history.getFooterViewsCount());
    }
}
