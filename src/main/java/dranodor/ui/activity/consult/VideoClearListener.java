/*
 * Confirms deleting the video on the audio/video quick consult screen. After it runs, buildRequest
 * no longer attaches the video's uploadId and tapping the play row does nothing.
 */
package dranodor.ui.activity.consult;

import android.content.DialogInterface;
import android.view.View;

class VideoClearListener implements DialogInterface.OnClickListener {
    final MDocConsultVideoQuickActivity activity;
    VideoClearListener(MDocConsultVideoQuickActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Shows the add row again so a new video can be picked.
        activity.addVideoRow.setVisibility(View.VISIBLE);
        activity.playVideoRow.setVisibility(View.GONE);
        activity.videoData = null;
    }

}
