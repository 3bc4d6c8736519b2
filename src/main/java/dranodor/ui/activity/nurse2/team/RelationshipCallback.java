/*
 * Handles the reply to an unlink request from ChooseServicePersonActivity3. The server message is
 * toasted, and when the code is 0 and isSucc is true an OrderRefreshEvent is posted on the default
 * EventBus. An error toasts its text.
 */
package dranodor.ui.activity.nurse2.team;

import dranodor.net.res.nurse.RelationshipRes;

import app.nurse.request.PatientDeleteRequester;
import consult.event.OrderRefreshEvent;
import app.util.ToastUtil;
import org.greenrobot.eventbus.EventBus;

/**
 * 回调：解除关联
 */
class RelationshipCallback implements PatientDeleteRequester.PatientDeleteListener {
    final ChooseServicePersonActivity3 activity;

    RelationshipCallback(ChooseServicePersonActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        RelationshipRes response = (RelationshipRes) obj;
        ToastUtil.showToast("" + response.getMsg());
        if (null != response) {
            int result = response.getCode();
            boolean succ = response.isSucc();
            //成功后通知刷新
            if (result == 0 && succ) {
                EventBus.getDefault().post(new OrderRefreshEvent());
            }
        }
    }

    @Override
    public void onError(String content) {
        // Prefixing an empty string turns a null content into the text "null" rather than passing
        // null on.
        ToastUtil.showToast("" + content);
    }
}
