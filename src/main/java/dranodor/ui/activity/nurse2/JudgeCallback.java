/*
 * Handles the reply to saving the ratings from JudgeActivity2. The loading dialog is dismissed in
 * every case. Code 0 shows a success toast, posts a MessageEvent so the order list reloads from
 * page 1, and closes the page. Any other code, or an error, shows a message and leaves the page
 * open for another submit.
 */
package dranodor.ui.activity.nurse2;

import dranodor.net.res.nurse.DiseaseRes;

import org.greenrobot.eventbus.EventBus;

import app.home.order.JudgeSavePresenter;
import consult.event.MessageEvent;
import app.util.ToastUtil;

class JudgeCallback implements JudgeSavePresenter.JudgeListener {

    final JudgeActivity2 activity;

    JudgeCallback(JudgeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object info) {
        activity.dismissLoading();

        DiseaseRes res = (DiseaseRes) info;
        if (res.getCode() == 0) {
            ToastUtil.showToast("评价成功");

            EventBus.getDefault().post(new MessageEvent());

            activity.finish();
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }


    @Override
    public void onError(String msg) {
        activity.dismissLoading();
        ToastUtil.showToast(msg);
    }
}
