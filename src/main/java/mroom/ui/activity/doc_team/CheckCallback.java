/*
 * Handles the card-check reply: code 0 submits the express order at once, code 1 asks the user to
 * confirm with the server's message before submitting, and any other code or a request error only
 * shows a toast.
 */
package mroom.ui.activity.doc_team;

import android.app.AlertDialog;

import app.check.net.CheckCardApi;
import app.util.ToastUtil;

import modulebase.net.res.check.CheckRes;

/**
 * 校验结果的回调
 */
class CheckCallback implements CheckCardApi.CheckCardListener {
    final MRoomHomeDocTeamActivity activity;

    CheckCallback(MRoomHomeDocTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        // The loading dialog closes before branching, so every outcome ends the loading state.
        activity.dismissLoading();
        CheckRes checkRes = (CheckRes) o;
        if (checkRes.code == 0) {
            activity.submitExpressOrder();
        } else if (checkRes.code == 1) {
            // Code 1 is a warning: 继续 submits through ContinueClickListener, while 否 has no
            // listener and only closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(checkRes.msg);
            builder.setPositiveButton("继续", new ContinueClickListener(this));
            builder.setNegativeButton("否", null);
            builder.show();
        } else {
            ToastUtil.showToast(checkRes.msg);
        }
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        ToastUtil.showToast(s);
    }
}
