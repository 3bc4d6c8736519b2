/*
 * Robolectric tests of the news screens, run against a stub server. listsNewsOfPlate checks that
 * the first plate's news appears, then opens a news detail directly and checks that it has a web
 * view. The headline test opens a headline's detail from the list, then asks the server for that
 * headline's record and compares the title, time and view count with what the screens show.
 */
package information.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import dranodor.ui.activity.hos.MDocHosNewDetailsActivity;
import dranodor.ui.activity.hos.MDocHosNewsActivity;
import dranodor.ui.activity.nurse.NurseOrderSaveJobTest;
import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 19, health news: the plates become tabs and the first plate lists its news; a news item opens; 健康头条 opens a headline's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class InformationsActivityTest {
    private StubServer server;

    @After
    public void stop() {
        // The null check covers a test that failed before a server was assigned.
        if (server != null) server.stop();
    }

    @Test
    public void listsNewsOfPlate() throws Exception {
        server = Area19TestUtil.startServer();
        InformationsActivity activity = Robolectric.buildActivity(InformationsActivity.class,
                new Intent().putExtra("arg0", "1")).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Area19TestUtil.waitFor(() -> hasText(root, "冬季流感预防")));

        // The detail is built directly with a title and a news id, not reached by tapping the
        // list.
        InformationDetailsActivity details = Robolectric.buildActivity(InformationDetailsActivity.class,
                new Intent().putExtra("arg0", "资讯详情").putExtra("arg1", "402")).setup().get();
        assertNotNull(details.findViewById(R.id.web_view));
    }

    @Test
    public void headlineDetailShowsTheServersRecord() throws Exception {
        server = Area19TestUtil.startServer();
        Activity list = Robolectric.buildActivity(MDocHosNewsActivity.class).setup().get();
        // Waits until the first headline title has loaded before reading and tapping it.
        assertTrue(Area19TestUtil.waitFor(() -> NurseOrderSaveJobTest.shown(list, R.id.new_title_tv) != null));
        String title = NurseOrderSaveJobTest.shown(list, R.id.new_title_tv);
        NurseOrderSaveJobTest.tap(list, R.id.new_title_tv);
        Activity detail = Area19TestUtil.next(MDocHosNewDetailsActivity.class);
        // the record the server holds for the first headline
        String id = Area19TestUtil.post(server, "{\"service\":\"smarthos.information.news.headline.list\"}").replaceAll("(?s).*?\"id\":\"([^\"]+)\".*", "$1");
        String news = Area19TestUtil.post(server, "{\"service\":\"smarthos.information.news.info\",\"id\":\"" + id + "\"}");
        assertEquals(field(news, "title"), title);
        assertEquals(title, NurseOrderSaveJobTest.shown(detail, R.id.web_title_tv));
        assertEquals(field(news, "createTime"), NurseOrderSaveJobTest.shown(detail, R.id.web_time_tv));
        // The view count is shown with " 阅读" appended, for example 12 becomes "12 阅读".
        assertEquals(field(news, "viewCount") + " 阅读", NurseOrderSaveJobTest.shown(detail, R.id.web_msg_tv));
    }

    private static String field(String reply, String name) {
        // The optional quote lets this read both string and numeric fields: in
        // {"viewCount":12,"title":"A"}, viewCount gives "12" and title gives "A". The first
        // occurrence wins, and the value stops at a quote, comma or brace.
        return reply.replaceAll("(?s).*?\"" + name + "\":\"?([^\",}]*).*", "$1");
    }

    private static boolean hasText(View v, String text) {
        // A TextView matches only on whole-text equality; ViewGroups are searched depth first, and
        // the method returns false when nothing matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
