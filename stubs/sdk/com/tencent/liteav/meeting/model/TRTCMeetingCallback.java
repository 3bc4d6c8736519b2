// Stand-in for the TRTC meeting demo module's callbacks (com.tencent.liteav.meeting.model), which
// have no artifact: the answer of a meeting call (code 0: done).
package com.tencent.liteav.meeting.model;

public class TRTCMeetingCallback {
    public interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
