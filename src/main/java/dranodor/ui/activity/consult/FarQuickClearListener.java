/*
 * Confirms deleting the chosen video on the far quick consult screen: the add-video row is shown
 * again, the play row is hidden and the stored video is dropped.
 */
package dranodor.ui.activity.consult;

import android.content.DialogInterface;
import android.view.View;

class FarQuickClearListener implements DialogInterface.OnClickListener {
    final MDocConsultFarQuickActivity activity;
    FarQuickClearListener(MDocConsultFarQuickActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The two rows swap back to how they look before any video is picked, so the user can
        // choose a new one.
        activity.addVideoLayout.setVisibility(View.VISIBLE);
        activity.playVideoLayout.setVisibility(View.GONE);
        activity.video = null;
    }

}
