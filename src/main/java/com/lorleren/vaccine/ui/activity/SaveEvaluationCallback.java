/*
 * Handles the reply to saving an evaluation. Code 0 toasts success, posts a SecondaryEvent and
 * closes VaccineServiceEvaluateActivity. A non-zero code or a request error toasts the same
 * failure prefix followed by the server or error message.
 */
package com.lorleren.vaccine.ui.activity;

import app.event2.SecondaryEvent;
import app.util.ToastUtil;
import app.vaccine.order.EvaluationSavePresenter;

import com.lorleren.vaccine.net.res.SaveVaccineEveluationRes;

import org.greenrobot.eventbus.EventBus;

class SaveEvaluationCallback implements EvaluationSavePresenter.ResultListener {
    final VaccineServiceEvaluateActivity activity;

    SaveEvaluationCallback(VaccineServiceEvaluateActivity vaccineServiceEvaluateActivity) {
        this.activity = vaccineServiceEvaluateActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        SaveVaccineEveluationRes res = (SaveVaccineEveluationRes) obj;
        // On failure the screen stays open, so the chosen rating, tags and text remain for another
        // submit.
        if (res.code == 0) {
            ToastUtil.showToast("评价成功");
            EventBus.getDefault().post(new SecondaryEvent());
            activity.finish();
        } else {
            ToastUtil.showToast("评价失败:" + res.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast("评价失败:" + msg);
    }
}
