/*
 * Screen that requests entry into a video consultation and, on success, joins the meeting and
 * closes. onCreate builds the request from the consultId extra and sends it through onRetry, so a
 * retry resends the same request. The outcome arrives in handleServerError.
 */
package mvideo.ui.activity.video;

import android.os.Bundle;

import app.consult2.NotifyManager;
import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;
import app.video.request.VideoEnterRequest;
import app.video.engine.VideoManager;
import mroom.net.res.video.VideoInfo;

/**
 * 功能: 进入视频的Activity
 */
public class MVideoInActivity extends ActionBarBaseActivity {
    private String consultId;
    private VideoEnterRequest consultHelper;

    @Override
    public void handleServerError(int what, Object url, String err, String info) {

        switch (what) {
            // Code 54564 carries the VideoInfo in the url argument. A null result fails the load;
            // otherwise the notify is opened, the room number is joined and the screen finishes.
            case 54564:
                //这里调用我们自己的逻辑;
                VideoInfo videoInfo = (VideoInfo) url;
                if (videoInfo == null) {
                    loadingFailed();
                } else {
                    NotifyManager.openNotify(this, consultId);
                    VideoManager.getInstance(getApplicationContext()).joinMeetingWithTarget(this, videoInfo.room.roomNo, consultId);
                    finish();
                }
                break;
            // Every other code is treated as a failed load.
            default:
                loadingFailed();
                break;
        }
        // The base handler still runs for every code, after the case above.
        super.handleServerError(what, url, err, info);
    }

    @Override
    protected void onRetry() {
        consultHelper.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_in, true);
        setBarText(1, "进入视频");
        setDarkBarStyle();
        showBackButton();

        consultId = getStringExtra("consultId");
        consultHelper = new VideoEnterRequest(this);
        consultHelper.setConsultId(consultId);

        onRetry();

        VideoManager.getInstance(getApplication());
        NotifyManager.openNotify(this, consultId);
    }
}
