/*
 * Handles the reply to a checking-status query. When the response code is 0, it stores the
 * returned boolean on the activity. A true value hides the consult layout and a false one shows
 * it. Errors are ignored.
 */
package dranodor.ui.activity.card;

import android.view.View;

import modulebase.net.res.check.CheckIsCheckingRes;

import app.check.net.CheckIsCheckingApi;

class CheckStatusCallback implements CheckIsCheckingApi.CheckIsCheckingListener {

    final MDocCardActivity activity;

    CheckStatusCallback(MDocCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        CheckIsCheckingRes response = (CheckIsCheckingRes) data;
        // Any non-zero code leaves both the flag and the layout as they were.
        if (response.code == 0) {
            activity.loaded = response.obj;
            if (activity.loaded) {
                activity.consultDocLayout.setVisibility(View.GONE);
            } else {
                activity.consultDocLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(String msg) {
    }
}
