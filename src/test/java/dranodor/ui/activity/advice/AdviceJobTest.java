/*
 * Drives the feedback screens under Robolectric against the StubServer: after a login, the list
 * activity is built first, then one form refuses an empty submission and saves an item, and a
 * second form saves another. The test then waits until the list, opened before either submission,
 * shows both rows with their types. The helpers form, submit and row hold the shared steps, and
 * the server field is shared with the @After method that stops it.
 */
package dranodor.ui.activity.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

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

/** Job 79: two feedback items of two types are saved and listed with their type; an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class AdviceJobTest {
    /**
     * Set by each test and stopped in stop(); it stays null if startServer throws.
     */
    private StubServer server;

    @After
    public void stop() {
        // The null check keeps stop() from throwing over a failure that happened before the server
        // started.
        if (server != null) server.stop();
    }

    @Test
    public void savesAndListsTwoItemsWithTheirTypes() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000079");
        AdviceListActivity list = Robolectric.buildActivity(AdviceListActivity.class).setup().get();

        // This first form is reused after the refused empty submission, so it must stay open after
        // the toast.
        SubmitAdviceActivity form = form();
        form.onRightClick();
        assertEquals("请填写具体内容", ShadowToast.getTextOfLatestToast());
        // Type 0 is expected to list as 功能建议 and type 1 as 问题反馈.
        submit(form, 0, "希望增加夜间模式");
        submit(form(), 1, "挂号页面加载慢");

        assertTrue(Area19TestUtil.waitFor(() -> list.listView.getChildCount() == 2));
        // The rows are joined and checked with contains, so the check does not depend on the
        // list's order.
        String rows = row(list, 0) + "|" + row(list, 1);
        assertTrue(rows, rows.contains("功能建议 希望增加夜间模式") && rows.contains("问题反馈 挂号页面加载慢"));
    }

    private static SubmitAdviceActivity form() throws Exception {
        SubmitAdviceActivity form = Robolectric.buildActivity(SubmitAdviceActivity.class).setup().get();
        // The type grid fills asynchronously, and submit's getChildAt(type) would return null if
        // the form were handed over before both cells exist.
        assertTrue(Area19TestUtil.waitFor(() -> form.typeListView.getChildCount() == 2));
        return form;
    }

    /** Picks the type at that place of the grid, writes the text and submits. */
    private static void submit(SubmitAdviceActivity form, int type, String text) throws Exception {
        form.typeListView.getChildAt(type).findViewById(R.id.cb_relationship).performClick();
        ((EditText) form.findViewById(R.id.et_content)).setText(text);
        form.onRightClick();
        // The submission counts as done only once the form finishes itself after the server's
        // answer.
        assertTrue(Area19TestUtil.waitFor(form::isFinishing));
    }

    /** The row's type (the end of its time line) and its text. */
    private static String row(AdviceListActivity list, int i) {
        // The type is the last space-separated word: for "10:30 功能建议", lastIndexOf(' ') is 5, so
        // the substring from 6 is "功能建议". With no space, the index is -1 and the whole trimmed
        // text is kept.
        String time = ((TextView) list.listView.getChildAt(i).findViewById(R.id.tv_time)).getText().toString().trim();
        return time.substring(time.lastIndexOf(' ') + 1) + " "
                + ((TextView) list.listView.getChildAt(i).findViewById(R.id.tv_content)).getText();
    }
}
