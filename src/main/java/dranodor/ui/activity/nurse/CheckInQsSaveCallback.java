/*
 * Handles the reply after the check-in questionnaire is saved for CheckInQsActivity. A code-0
 * reply stores the pass flag on the activity and opens a new centred CheckInPopup with the saved
 * result. Other codes and request errors hide the loading dialog and toast a message.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;
import android.view.Gravity;

import app.nurse.request.CheckInQuestionnaireSaver;
import app.util.ToastUtil;
import dranodor.net.res.nurse.SaveCheckInQueRes;
import dranodor.ui.view.CheckInPopup;

class CheckInQsSaveCallback implements CheckInQuestionnaireSaver.CheckInQuestionnaireListener
{
    final CheckInQsActivity activity;
    
    CheckInQsSaveCallback(final CheckInQsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(final Object o) {
        this.activity.dismissLoading();
        final SaveCheckInQueRes saveCheckInQueRes = (SaveCheckInQueRes)o;
        if (saveCheckInQueRes.code != 0) {
            ToastUtil.showToast(saveCheckInQueRes.msg);
            return;
        }
        final SaveCheckInQueRes.SaveCheckInQueObj obj = saveCheckInQueRes.obj;
        // submitted takes the server's pass flag, so a failed check-in leaves it false.
        this.activity.submitted = obj.pass;
        (this.activity.checkInPopup = new CheckInPopup(this.activity)).setActivity(this.activity);
        this.activity.checkInPopup.showCheckInInfo(obj);
        // The button text follows pass only when the activity was opened with a non-empty
        // fromWhere.
        if (!TextUtils.isEmpty(this.activity.fromWhere)) {
            this.activity.checkInPopup.updateButtonText(obj.pass);
        }
        this.activity.checkInPopup.show(Gravity.CENTER);
    }
    
    @Override
    public void onError(final String s) {
        this.activity.dismissLoading();
        ToastUtil.showToast(s);
    }
}
