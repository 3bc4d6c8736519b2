package lorrizo.ui.activity.bound;

import android.content.DialogInterface;

/**
 * "继续绑定" in the check warning: binds the checked card number anyway.
 */
class ContinueBindListener implements DialogInterface.OnClickListener {

    final BoundMedicalActivity activity;
    final String cardNumber;

    ContinueBindListener(BoundMedicalActivity activity, String cardNumber) {
        this.activity = activity;
        this.cardNumber = cardNumber;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BoundMedicalActivity.startBind(activity, cardNumber);
    }
}
