package app.video.engine;

import android.app.Activity;
import android.content.Context;

import com.tencent.liteav.meeting.ui.MeetingMainActivity;

import modulebase.net.res.pat.UserPat;
import mroom.ui.activity.UserManager;

/**
 * Enters the video room of a consult or visit as the signed-in patient, with camera and
 * microphone on.
 */
public class VideoManager {

    private static VideoManager instance;

    public static synchronized VideoManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoManager();
        }
        return instance;
    }

    /** roomNo is the room number the enter request returned; target names the call (a consult id). */
    public void joinMeetingWithTarget(Activity activity, String roomNo, String target) {
        UserPat user = UserManager.getUser();
        MeetingMainActivity.enterRoom(activity, Integer.parseInt(roomNo),
                user.id, user.patName, user.patAvatar, true, true, 1, 1);
    }
}
