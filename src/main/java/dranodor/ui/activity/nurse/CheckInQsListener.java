/*
 * Receives the questionnaire list for CheckInQsActivity and puts it on screen: the title goes to
 * the bar, the tips go to the tips view, and the returned questions replace the old ones. A
 * nonzero code or a request error only hides the loading dialog and toasts the message.
 */
package dranodor.ui.activity.nurse;

import java.util.ArrayList;

import app.nurse.request.QuestionnaireListRequest;
import app.util.ToastUtil;
import dranodor.net.res.nurse.CheckInQueRes;

class CheckInQsListener implements QuestionnaireListRequest.ResultListener
{
    final CheckInQsActivity activity;
    
    CheckInQsListener(final CheckInQsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final Object o) {
        this.activity.dismissLoading();
        final CheckInQueRes checkInQueRes = (CheckInQueRes)o;
        // Only code 0 counts as success. Any other code toasts the server message and leaves the
        // title, tips and questions as they were.
        if (checkInQueRes.code != 0) {
            ToastUtil.showToast(checkInQueRes.msg);
            return;
        }
        final CheckInQueRes.CheckInQueResObj obj = checkInQueRes.obj;
        final ArrayList<CheckInQueRes.CheckInQue1> questions = obj.questions;
        this.activity.setBarText(1, obj.title);
        this.activity.tipsText.setText(obj.tips);
        // A null question list keeps the old items, though the adapter is still notified below.
        if (questions != null) {
            this.activity.questions.clear();
            this.activity.questions.addAll(questions);
        }
        this.activity.questionAdapter.notifyDataSetChanged();
    }
    
    @Override
    public void onError(final String s) {
        this.activity.dismissLoading();
        ToastUtil.showToast(s);
    }
}
