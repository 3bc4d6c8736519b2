/*
 * Drives the consult evaluation screen under Robolectric against a StubServer whose base URL is
 * given to ApiConfig. It taps the right-bar action twice. The first tap, with no rating set, must
 * show the prompt toast and keep the activity open. The second, after the rating bar is set to 5,
 * must end with the activity finishing. The server is stopped in finally, so it goes down even
 * when an assertion fails.
 */
package brirolin.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RatingBar;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.net.base.ApiConfig;
import maccount.Area19TestUtil;
import modulebase.ui.activity.AppApplication;
import stubserver.StubServer;

/** Job 45: evaluating a finished consult needs a score; with one, the comment is sent and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ConsultEvaluateTest {

    @Test
    public void evaluateNeedsScoreThenSends() throws Exception {
        // Any code that reads the java.vm.name property during this test sees the value Dalvik.
        System.setProperty("java.vm.name", "Dalvik");
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        try {
            ApiConfig.getInstance().setBaseUrl(server.baseUrl());
            // the consult screens pass: consult id, "1" (a consult), its consult type, source
            Intent intent = new Intent().putExtra("arg0", "c1").putExtra("arg1", "1")
                    .putExtra("arg2", "PIC").putExtra("arg3", "");
            // The extras follow the order given in the comment above: arg0 id, arg1 kind, arg2
            // type, arg3 an empty source.
            BriroLinEvaluate2Activity activity = Robolectric.buildActivity(BriroLinEvaluate2Activity.class, intent).setup().get();

            // No rating has been set yet, so this tap is the missing-score case.
            activity.onRightClick();
            assertEquals("请评分", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());

            ((RatingBar) activity.findViewById(R.id.access_rb)).setRating(5);
            // ratingLabel maps a score to its label; 5 must give 满意.
            assertEquals("满意", activity.ratingLabel(5));
            activity.onRightClick();
            // isFinishing is passed as a supplier, so waitFor can check it more than once rather
            // than only at this instant.
            assertTrue(Area19TestUtil.waitFor(activity::isFinishing));
        } finally {
            server.stop();
        }
    }
}
