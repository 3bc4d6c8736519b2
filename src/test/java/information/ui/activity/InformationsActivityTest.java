package information.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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

import maccount.Area19TestUtil;
import modulebase.ui.activity.AppApplication;
import stubserver.StubServer;

/** Health news: the plates become tabs and the first plate lists its news; a news item opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class InformationsActivityTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void listsNewsOfPlate() throws Exception {
        server = Area19TestUtil.startServer();
        InformationsActivity activity = Robolectric.buildActivity(InformationsActivity.class,
                new Intent().putExtra("arg0", "1")).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(Area19TestUtil.waitFor(() -> hasText(root, "冬季流感预防")));

        InformationDetailsActivity details = Robolectric.buildActivity(InformationDetailsActivity.class,
                new Intent().putExtra("arg0", "资讯详情").putExtra("arg1", "402")).setup().get();
        assertNotNull(details.findViewById(R.id.web_view));
    }

    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
