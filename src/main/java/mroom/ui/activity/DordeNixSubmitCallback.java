/*
 * Handles the save result for AddDordeNixActivity after dismissing loading. Code 0 posts a
 * PlaceholderEvent and closes the screen. Any other code or an error shows its message as a toast.
 */
package mroom.ui.activity;

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtil;
import mroom.net.res.drug_person.VrifyDordeNixInfoRes;
import app.dordenix.VerifyDordeNixRequest;
import app.registration.event.PlaceholderEvent;

/**
 * 保存代开药人信息回调
 */
class DordeNixSubmitCallback implements VerifyDordeNixRequest.ResultListener {

    private final AddDordeNixActivity activity;

    DordeNixSubmitCallback(AddDordeNixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response) {
        activity.dismissLoading();
        VrifyDordeNixInfoRes res = (VrifyDordeNixInfoRes) response;
        if (res.code == 0) {
            // Unlike DordeNixFinishCallback, this posts and finishes directly, without going
            // through runOnUiThread.
            EventBus.getDefault().post(new PlaceholderEvent());
            activity.finish();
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
