/*
 * Confirms deleting the video on the medical consult screen: the add row comes back, the play row
 * hides and the stored video data is cleared.
 */
package dranodor.ui.activity.consult;

import android.content.DialogInterface;
import android.view.View;

class MedicalClearListener implements DialogInterface.OnClickListener {
    final MDocConsultMedicalActivity activity;
    MedicalClearListener(MDocConsultMedicalActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Resets the rows to how they look before any video is picked.
        activity.addVideoView.setVisibility(View.VISIBLE);
        activity.playVideoView.setVisibility(View.GONE);
        activity.videoData = null;
    }

}
