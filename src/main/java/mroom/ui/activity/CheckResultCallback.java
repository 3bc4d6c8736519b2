/*
 * Handles the answer of the medical-card check for MRoomHomePatActivity. The loading dialog is
 * dismissed first in both outcomes. Code 0 goes straight on to checkMedicalCard; code 1 shows the
 * server message with a continue button, which goes on the same way, and a no button, which just
 * closes; any other code or an error only shows a toast.
 */
package mroom.ui.activity;

import android.app.AlertDialog;

import app.check.net.CheckCardApi;
import app.util.ToastUtil;
import modulebase.net.res.check.CheckRes;

class CheckResultCallback implements CheckCardApi.CheckCardListener {
    final MRoomHomePatActivity activity;

    CheckResultCallback(MRoomHomePatActivity owner) {
        activity = owner;
    }

    @Override
    public void onSuccess(Object res) {
        activity.dismissLoading();
        CheckRes checkRes = (CheckRes) res;
        if (checkRes.code == 0) {
            activity.checkMedicalCard();
        } else if (checkRes.code == 1) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
            alertDialog.setMessage(checkRes.msg);
            // The continue button reaches the activity through this callback's field; the negative
            // button has no listener, so it only closes the dialog.
            alertDialog.setPositiveButton("继续", new ContinueClickListener(this));
            alertDialog.setNegativeButton("否", null);
            alertDialog.show();
        } else {
            ToastUtil.showToast(checkRes.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
