/*
 * Handles the reply to saving a person from AddPersonActivity. A response with code 0 and the
 * success flag set posts an OrderRefreshEvent and closes the activity. Otherwise the server
 * message, or the error text, is shown as a toast.
 */
package dranodor.ui.activity.nurse;

import app.nurse.request.AddPatientPresenter;
import consult.event.OrderRefreshEvent;
import app.util.ToastUtil;
import dranodor.net.res.nurse.RelationshipRes;
import org.greenrobot.eventbus.EventBus;

class AddPersonSaveCallback implements AddPatientPresenter.AddPatientListener {
    final AddPersonActivity activity;

    AddPersonSaveCallback(AddPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        RelationshipRes relationshipRes = (RelationshipRes) obj;
        // A null response is ignored without any message, so the activity stays open.
        if (relationshipRes != null) {
            int code = relationshipRes.getCode();
            boolean succ = relationshipRes.isSucc();
            // Both conditions are required, so code 0 with succ false counts as a failure.
            if (code == 0 && succ) {
                EventBus.getDefault().post(new OrderRefreshEvent());
                activity.finish();
            } else {
                String msg = relationshipRes.getMsg();
                ToastUtil.showToast(msg);
            }
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }
}
