/*
 * Receives DrugEvaluateLoader's reply for the evaluate screen and always dismisses its loading
 * dialog first. A reply with code 0 shows a success toast, posts a DrugEvaluateEvent on the
 * default EventBus, opens SyvaRioActivity with the activity's recipeBean and finishes the
 * activity. Any other code, or an error, leaves the screen open and shows a failure toast with the
 * server or error message.
 */
package mroom.ui.activity.evaluate;

import modulebase.ui.event.DrugEvaluateEvent;

import mroom.net.res.internet_drug.DrugEvaluateRes;
import mroom.ui.activity.pay.SyvaRioActivity;

import app.util.IntentUtil;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import app.drugs.request.DrugEvaluateLoader;

class EvaluateResultCallback implements DrugEvaluateLoader.DrugEvaluateListener {
    final DrugServiceEvaluateActivity activity;

    EvaluateResultCallback(DrugServiceEvaluateActivity drugServiceEvaluateActivity) {
        activity = drugServiceEvaluateActivity;
    }

    @Override
    public void onSuccess(Object data) {
                activity.dismissLoading();
                // The cast assumes the loader always delivers a DrugEvaluateRes on success.
                DrugEvaluateRes res = (DrugEvaluateRes) data;
                if (res.code == 0) {
                    ToastUtil.showToast("评价成功");
                    // The event is posted before the activity finishes, so subscribers learn of
                    // the new evaluation while this screen closes.
                    EventBus.getDefault().post(new DrugEvaluateEvent());
                    IntentUtil.startActivityWithBundle(SyvaRioActivity.class,activity.recipeBean);
                    activity.finish();
                } else {
                    ToastUtil.showToast("评价失败:"+res.msg);
                }
    }

    @Override
    public void onError(String message) {
                activity.dismissLoading();
                ToastUtil.showToast("评价失败:"+message);
    }
}
