package mroom.ui.activity;

import com.tencent.liteav.meeting.model.TRTCMeetingCallback;
import com.tencent.liteav.meeting.ui.MeetingMainActivity;

import app.util.Logger;

/**
 * Answer of the meeting login started by EnterMeetingActivity: once logged in, the room chosen
 * there is entered; a failed login is only logged.
 */
class LoginCallback implements TRTCMeetingCallback.ActionCallback {
    final EnterMeetingActivity activity;

    LoginCallback(EnterMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int code, String msg) {
        if (code != 0) {
            Logger.log("meeting login failed: " + code + " " + msg);
            return;
        }
        MeetingMainActivity.enterRoom(activity, activity.roomId, UserManager.getUser().id,
                UserManager.getUser().patName, UserManager.getUser().patAvatar, true, true, 1, 1);
    }
}
