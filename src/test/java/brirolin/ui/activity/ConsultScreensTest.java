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

    private static Activity open(Class<? extends Activity> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void opensEachScreen() throws Exception {
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        ApiConfig.getInstance().setBaseUrl(server.baseUrl());
        Intent evaluate = new Intent().putExtra("arg0", "c1").putExtra("arg1", "1").putExtra("arg2", "PIC");
        assertNotNull(open(BriroLinEvaluate2Activity.class, evaluate).findViewById(R.id.access_rb));
        assertNotNull(open(MVideoActivity.class, new Intent()).findViewById(R.id.surfaceview));
        // the hint layout holds no view of its own: its root is inflated into the content frame
        assertNotNull(open(MVideoHintActivity.class, new Intent()).findViewById(android.R.id.content));
        assertNotNull(open(MVideoInActivity.class, new Intent().putExtra("consultId", "c1")).findViewById(R.id.bar_right_tv));
        assertNotNull(open(mvideo.ui.activity.video.MVideo5Activity.class, new Intent()).findViewById(R.id.pv));
        server.stop();
    }
}
