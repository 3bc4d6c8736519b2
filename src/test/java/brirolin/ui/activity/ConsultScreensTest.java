/*
 * Smoke-tests that each consult, video and consult-details activity can be created through setup()
 * under Robolectric, each with the extras its callers use. Each check asserts only that one known
 * view id is found. A StubServer backs ApiConfig. Before the three details screens open, a token
 * and a patient are stored and consult c1 with doctor 201 is posted straight to the server, so
 * those screens have a consult to read back. The video screens above that point open with empty
 * intents.
 */
package brirolin.ui.activity;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.net.base.ApiConfig;
import modulebase.ui.activity.AppApplication;
import mvideo.ui.activity.video.MVideoActivity;
import mvideo.ui.activity.video.MVideoHintActivity;
import mvideo.ui.activity.video.MVideoInActivity;
import stubserver.StubServer;

/** Opens each activity of the consult/video/home packages now in the build, with the extras its callers pass. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class ConsultScreensTest {

    /**
     * setup() takes the activity through creation, start and resume and makes it visible, then the
     * live instance is returned for view lookups.
     */
    private static Activity open(Class<? extends Activity> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Sends body as a UTF-8 JSON POST to the server's base URL, outside the app's own network
     * code.
     */
    private static void post(StubServer server, String body) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // try-with-resources closes the request stream before the response is requested.
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        // getInputStream sends the request and waits for the status. For a status of 400 or above
        // it throws IOException, so a rejected post fails the test. The response body is never
        // read.
        c.getInputStream().close();
    }

    @Test
    public void opensEachScreen() throws Exception {
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        ApiConfig.getInstance().setBaseUrl(server.baseUrl());
        Intent evaluate = new Intent().putExtra("arg0", "c1").putExtra("arg1", "1").putExtra("arg2", "PIC");
        // Same extras as the evaluate test except that no arg3 is passed.
        assertNotNull(open(BriroLinEvaluate2Activity.class, evaluate).findViewById(R.id.access_rb));
        assertNotNull(open(MVideoActivity.class, new Intent()).findViewById(R.id.surfaceview));
        // the hint layout holds no view of its own: its root is inflated into the content frame
        assertNotNull(open(MVideoHintActivity.class, new Intent()).findViewById(android.R.id.content));
        assertNotNull(open(MVideoInActivity.class, new Intent().putExtra("consultId", "c1")).findViewById(R.id.bar_right_tv));
        assertNotNull(open(mvideo.ui.activity.video.MVideo5Activity.class, new Intent()).findViewById(R.id.pv));
        // The token and patient are stored only at this point, so the screens opened above ran
        // without them.
        app.base.AppConfig.saveToken("T1");
        modulebase.net.res.pat.UserPat pat = new modulebase.net.res.pat.UserPat();
        pat.id = "1";
        pat.patName = "张三";
        mroom.ui.activity.UserManager.saveUserPat(pat);
        // a consult c1 with doctor 201 on the stand-in, as the consult screens read it back
        post(server, "{\"service\":\"smarthos.consult.one2one.pic.issue\",\"consultId\":\"c1\",\"docId\":\"201\",\"consultType\":\"PIC\",\"userDocVo\":{\"id\":\"201\",\"docName\":\"王建国\"},\"userPat\":{\"id\":\"1\",\"patName\":\"张三\",\"patAvatar\":\"\"}}");
        // arg1 is "0" here, not the "1" the evaluate screen gets. The cancel layout is only looked
        // up, not required to be shown.
        assertNotNull(open(BriroLinDetailsActivity.class, new Intent().putExtra("arg0", "c1").putExtra("arg1", "0")).findViewById(R.id.consult_cancel_ll));
        // The video and phone details screens are both checked by the same view id, video_pat_tv.
        assertNotNull(open(BriroLinDetailsVideoActivity.class, new Intent().putExtra("arg0", "c1")).findViewById(R.id.video_pat_tv));
        assertNotNull(open(BriroLinDetailsPhoneActivity.class, new Intent().putExtra("arg0", "c1")).findViewById(R.id.video_pat_tv));
        server.stop();
    }
}
