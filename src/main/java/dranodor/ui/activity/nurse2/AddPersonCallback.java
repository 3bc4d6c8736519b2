/*
 * Receives the add-patient request result for AddPersonActivity2: a reply with code 0 and the
 * success flag posts an order refresh event and closes the screen, and any other reply or error
 * toasts its message.
 */
package dranodor.ui.activity.nurse2;

import org.greenrobot.eventbus.EventBus;
import consult.event.OrderRefreshEvent;
import app.nurse.request.AddPatientTask;
import app.util.ToastUtil;
import dranodor.net.res.nurse.RelationshipRes;

class AddPersonCallback implements AddPatientTask.AddPatientListener {
    final AddPersonActivity2 activity;

    AddPersonCallback(final AddPersonActivity2 a) {
        activity = a;
    }

    @Override
    public void onSuccess(Object object) {
        // Loading is hidden before the reply is read, so it clears on every outcome; a null reply
        // then does nothing more.
        activity.hideLoading();
        RelationshipRes detailObj = (RelationshipRes) object;
        if (detailObj != null) {
            int code = detailObj.getCode();
            boolean succ = detailObj.isSucc();
            if (code == 0 && succ) {
                EventBus.getDefault().post(new OrderRefreshEvent());
                activity.finish();
            } else {
                ToastUtil.showToast(detailObj.getMsg());
            }
        }
    }

    @Override
    public void onError(String message) {
        activity.hideLoading();
        ToastUtil.showToast(message);
    }
}
