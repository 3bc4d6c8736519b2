/*
 * Handles the result of saving a drug evaluation for DrugEvaluateActivity, dismissing the loading
 * dialog on both paths. A response code of 0 shows a success toast, posts a DrugPlaceholder event
 * on EventBus and finishes the activity. Any other code, or an error, shows the returned message.
 */
package com.example.mdrugs.ui.activity;

import app.util.ToastUtil;
import app.drug.order.net.DrugSaveEvaluatePresenter;
import app.drugs.model.DrugPlaceholder;

import com.example.mdrugs.net.res.DrugDetailsRes;

import org.greenrobot.eventbus.EventBus;

class EvaluateSubmitCallback implements DrugSaveEvaluatePresenter.DrugSaveEvaluateListener {

    final DrugEvaluateActivity activity;

    EvaluateSubmitCallback(DrugEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissLoading();
        DrugDetailsRes response = (DrugDetailsRes) object;
        if (response.getCode() == 0) {
            ToastUtil.showToast("评价提交成功");
            DrugPlaceholder event = new DrugPlaceholder();
            EventBus.getDefault().post(event);
            activity.finish();
        } else {
            ToastUtil.showToast(response.getMsg());
        }
    }

    @Override
    public void onError(final String message) {
        activity.dismissLoading();
        ToastUtil.showToast(message);
    }
}
