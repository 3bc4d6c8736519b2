/*
 * Loads the questionnaire for PneumoniaActivity and first hides the loading view. On code 0, a
 * non-empty title replaces the bar title. The returned questions are added to the activity's list,
 * and the adapter is refreshed. Other codes toast the server message, and a failure toasts the
 * error text.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;

import java.util.ArrayList;

import app.nurse.request.OrderListTask;
import app.util.ToastUtil;
import modulebase.net.res.PneumoniaRes;

class PneumoniaLoadCallback implements OrderListTask.OrderListListener {
    final PneumoniaActivity activity;

    PneumoniaLoadCallback(PneumoniaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        this.activity.hideLoading();
        PneumoniaRes res = (PneumoniaRes) obj;
        if (res.getCode() == 0) {
            PneumoniaRes.PneumoniaObj pneumoniaObj = res.getObj();
            String title = pneumoniaObj.getTitle();
            // A null or empty title keeps whatever bar title the activity already set.
            if (!TextUtils.isEmpty(title)) {
                this.activity.setBarText(1, title);
            }

            ArrayList<PneumoniaRes.PneumoniaQuestion> questions = pneumoniaObj.getQuestions();
            if (questions != null) {
                // addAll appends to whatever the list already holds, because the list is not
                // cleared first.
                this.activity.questions.addAll(questions);
                this.activity.adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast(res.getMsg());
        }

    }

    @Override
    public void onError(String message) {
        this.activity.hideLoading();
        ToastUtil.showToast(message);
    }
}
