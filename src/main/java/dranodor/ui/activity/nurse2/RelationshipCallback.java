/*
 * Handles the response of a patient-delete request for ChooseServicePersonActivity2. It toasts the
 * server message and, only when the code is 0 and the success flag is set, posts an
 * OrderRefreshEvent on the default EventBus; errors are toasted as well.
 */
package dranodor.ui.activity.nurse2;

import consult.event.OrderRefreshEvent;
import app.nurse.request.PatientDeleteRequester;
import app.util.ToastUtil;
import dranodor.net.res.nurse.RelationshipRes;
import org.greenrobot.eventbus.EventBus;

class RelationshipCallback implements PatientDeleteRequester.PatientDeleteListener {


    final ChooseServicePersonActivity2 activity;

    RelationshipCallback(ChooseServicePersonActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        RelationshipRes relationshipRes = (RelationshipRes) response;
        String msg = relationshipRes.getMsg();
        // Appending "" turns a null message into the text "null" before it reaches the toast.
        ToastUtil.showToast(msg + "");
        if (relationshipRes != null) {
            int code = relationshipRes.getCode();
            boolean succ = relationshipRes.isSucc();
            if (code == 0 && succ) {
                EventBus.getDefault().post(new OrderRefreshEvent());
            }
        }
    }

    @Override
    public void onError(String error) {
        ToastUtil.showToast(error + "");
    }
}
