/*
 * Confirms deleting the video on the phone quick consult screen by showing the add row again,
 * hiding the play row and clearing videoData.
 */
package dranodor.ui.activity.consult;

import android.content.DialogInterface;
import android.view.View;

class PhoneClearListener implements DialogInterface.OnClickListener {
    final MDocConsultPhoneQuickActivity activity;
    PhoneClearListener(MDocConsultPhoneQuickActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The rows go back to how they look before any video is picked, so another video can be
        // added.
        activity.addVideoLayout.setVisibility(View.VISIBLE);
        activity.playVideoLayout.setVisibility(View.GONE);
        activity.videoData = null;
    }

}
