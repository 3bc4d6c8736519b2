/*
 * Dialog button handler that, for any button index, reruns the medical-card check on the activity
 * reached through its CheckResultCallback; that callback sets it on the continue button.
 */
package mroom.ui.activity;

import android.content.DialogInterface;

class ContinueClickListener implements DialogInterface.OnClickListener {
    final CheckResultCallback owner;

    ContinueClickListener(CheckResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.checkMedicalCard();
    }
}
