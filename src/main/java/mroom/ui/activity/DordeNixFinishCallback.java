/*
 * Handles the final verification result for AddDordeNixActivity. Code 0 posts an event and closes
 * the screen through DordeNixFinishRunnable on the UI thread, while other codes and errors show a
 * toast.
 */
package mroom.ui.activity;

import app.util.ToastUtil;
import mroom.net.res.drug_person.VrifyDordeNixInfoRes;
import app.dordenix.VerifyDordeNixRequest;

class DordeNixFinishCallback implements VerifyDordeNixRequest.ResultListener {

    /**
     * Package-visible so DordeNixFinishRunnable can reach the activity it must close.
     */
    final AddDordeNixActivity activity;

    DordeNixFinishCallback(AddDordeNixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        activity.dismissLoading();
        VrifyDordeNixInfoRes res = (VrifyDordeNixInfoRes) response;
        if (res.code == 0) {
            // runOnUiThread moves the event post and finish onto the main thread whichever thread
            // delivers this result.
            activity.runOnUiThread(new DordeNixFinishRunnable(this));
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }

}
