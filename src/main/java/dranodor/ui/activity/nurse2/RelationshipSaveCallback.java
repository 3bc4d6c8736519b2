/*
 * Handles the add-patient presenter's result for AddPersonActivity2: code 0 with the success flag
 * posts an order refresh event and closes the screen, any other reply toasts its message, and a
 * null reply does nothing.
 */
package dranodor.ui.activity.nurse2;

import org.greenrobot.eventbus.EventBus;
import consult.event.OrderRefreshEvent;
import app.nurse.request.AddPatientPresenter;
import app.util.ToastUtil;
import dranodor.net.res.nurse.RelationshipRes;

class RelationshipSaveCallback implements AddPatientPresenter.AddPatientListener {
    final AddPersonActivity2 activity;

    RelationshipSaveCallback(final AddPersonActivity2 a) {
        activity = a;
    }

    @Override
    public void onSuccess(Object object) {
        RelationshipRes detailObj = (RelationshipRes) object;
        if (detailObj != null) {
            int code = detailObj.getCode();
            boolean succ = detailObj.isSucc();
            // Both must hold; a code of 0 with succ false still counts as failure and only shows
            // the message.
            if (code == 0 && succ) {
                EventBus.getDefault().post(new OrderRefreshEvent());
                activity.finish();
            } else {
                ToastUtil.showToast(detailObj.getMsg());
            }
        }
    }

    /**
     * Failures are toasted here, and no loading state is cleared.
     */
    @Override
    public void onError(String message) {
        ToastUtil.showToast(message);
    }
}
