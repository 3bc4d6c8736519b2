/*
 * Handles the submit response. On code 0 it shows the server message, posts a MessageEvent on the
 * default EventBus so AdviceListActivity clears and reloads its list, and finishes the submit
 * screen. Otherwise, or on error, it only hides loading and shows the message.
 */
package dranodor.ui.activity.advice;

import dranodor.net.res.advice.AdviceListRes;

import org.greenrobot.eventbus.EventBus;

import app.util.ToastUtil;
import consult.event.MessageEvent;
import app.advice.SubmitAdviceTask;

class SubmitAdviceCallback  implements SubmitAdviceTask.SubmitAdviceListener{
    final SubmitAdviceActivity activity;
    SubmitAdviceCallback(SubmitAdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        this.activity.hideLoading();
        AdviceListRes res = (AdviceListRes)result;
        if (res.getCode() == 0) {
            ToastUtil.showToast(res.getMsg());
            EventBus.getDefault().post(new MessageEvent());
            this.activity.finish();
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
