/*
 * Opens screens from the map, evaluation, navigation and video areas with the extras their callers
 * pass and checks that a view from each layout exists, and in a video room checks that turning the
 * camera off removes the own picture. The first test points the API at a stub server; both save a
 * token and a user before opening the video screens.
 */
package map.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Activity;

import app.net.base.ApiConfig;
import brirolin.ui.activity.BriroLinEvaluate2Activity;
import core.ui.bean.LocationBean;
import stubserver.StubServer;

/** The screens of the launcher-chain area that compile open with the extras their callers pass. */
@RunWith(RobolectricTestRunner.class)
@Config(application = modulebase.ui.activity.AppApplication.class)
public class Area20ScreensTest {

    /**
     * Builds an explicit intent for cls, copies every extra of the given intent into it, then runs
     * the activity through setup() so its layout is inflated before the caller looks up a view.
     */
    private static Activity open(Class<? extends Activity> cls, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void screensShowTheirLayouts() throws Exception {
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        // Requests go to the stub server's own address, read back from baseUrl() rather than fixed
        // here.
        ApiConfig.getInstance().setBaseUrl(server.baseUrl());
        LocationBean place = new LocationBean();
        place.type = 1;
        place.address = "示例路1号";
        Intent withPlace = new Intent().putExtra("bean", place);
        assertNotNull(open(MMapActivity.class, withPlace).findViewById(R.id.map_msg_rl));
        assertNotNull(open(MMapPoiActivity.class, withPlace).findViewById(R.id.map_poi_drug_rl));

        // Three positional string extras, arg0 to arg2, as the evaluation screen is opened by its
        // callers.
        Intent evaluate = new Intent().putExtra("arg0", "c1").putExtra("arg1", "1").putExtra("arg2", "PIC");
        assertNotNull(open(BriroLinEvaluate2Activity.class, evaluate).findViewById(R.id.tgl_access_item));
        // android.R.id.content is the window's content frame, so these two checks only show that
        // the screen got through setup.
        assertNotNull(open(map.activity.MNaviGuideBikeActivity.class, new Intent()).findViewById(android.R.id.content));
        assertNotNull(open(map.activity.MNaviGuideWalkActivity.class, new Intent()).findViewById(android.R.id.content));
        // The token and the saved user are in place before the video room opens; the room id
        // travels as arg0.
        app.base.AppConfig.saveToken("T1");
        modulebase.net.res.pat.UserPat pat = new modulebase.net.res.pat.UserPat();
        pat.id = "1";
        pat.patName = "张三";
        mroom.ui.activity.UserManager.saveUserPat(pat);
        assertNotNull(open(mvideo.ui.activity.video.T3RoomPortraitActivity.class, new Intent().putExtra("arg0", "video_1")).findViewById(R.id.id_t3roomtoolbar));
        assertNotNull(open(com.tencent.liteav.meeting.ui.MeetingMainActivity.class, new Intent().putExtra("room_id", 1).putExtra("user_id", "1").putExtra("user_name", "张三")).findViewById(android.R.id.content));
        assertNotNull(open(com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity.class, new Intent()).findViewById(android.R.id.content));
        server.stop();
    }

    /** Job 44: in a video room, a tap on 视频 turns the camera off and takes the own picture off the screen. */
    @Test
    public void cameraOffTakesTheOwnVideoAway() {
        app.base.AppConfig.saveToken("T1");
        modulebase.net.res.pat.UserPat pat = new modulebase.net.res.pat.UserPat();
        pat.id = "44";
        pat.patName = "张三";
        mroom.ui.activity.UserManager.saveUserPat(pat);
        Activity room = open(mvideo.ui.activity.video.T3RoomPortraitActivity.class, new Intent().putExtra("arg0", "video_44"));
        // Idling the main looper runs the work the room posted during setup, so the own video view
        // is in the layout before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup videos = room.findViewById(R.id.video_run_ll);
        assertEquals(1, videos.getChildCount());
        room.findViewById(R.id.video_tb).performClick();
        // The count is read right after the click without idling, so the camera toggle must take
        // the view away synchronously.
        assertEquals(0, videos.getChildCount());
    }
}
