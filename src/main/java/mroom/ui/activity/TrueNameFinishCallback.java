package mroom.ui.activity;

import app.util.ToastUtil;
import mroom.net.res.drug_person.VrifyDordeNixInfoRes;
import room.net.api.drugperson.PersonSaveTask;

class TrueNameFinishCallback implements PersonSaveTask.ResultListener {

    final AddTrueNamePersonActivity activity;

    TrueNameFinishCallback(AddTrueNamePersonActivity activity) {
        this.activity = activity;
    }

    /**
     * Success goes to the UI thread through runOnUiThread. dismissLoading and the toasts run on
     * the calling thread.
     */
    @Override
    public void onResult(Object response) {
        activity.dismissLoading();
        VrifyDordeNixInfoRes res = (VrifyDordeNixInfoRes) response;
        if (res.code == 0) {
            activity.runOnUiThread(new TrueNameFinishRunnable(this));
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
