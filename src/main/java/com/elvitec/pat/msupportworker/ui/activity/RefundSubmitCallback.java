/*
 * Handles the refund submission reply for SupportServiceEvaluateActivity. On success it shows a
 * toast telling the user to wait three to five working days, posts an EmptyEventTwo on the default
 * EventBus for its subscribers, and closes the activity. On any failure it shows the reason after
 * a "submission failed" prefix.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.SaveEvaluateRes;

import app.event.EmptyEventTwo;
import app.support.api.RefundTask;
import app.util.ToastUtil;
import org.greenrobot.eventbus.EventBus;

class RefundSubmitCallback implements RefundTask.ResultListener {
    final SupportServiceEvaluateActivity activity;

    RefundSubmitCallback(SupportServiceEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissLoading();
        SaveEvaluateRes res = (SaveEvaluateRes) object;
        if (res.code == 0) {
            ToastUtil.showToast("退款申请提交成功，请耐心等待三到五个工作日。");
            EventBus.getDefault().post(new EmptyEventTwo());
            activity.finish();
        } else {
            // The activity stays open on failure, so the user can submit again.
            ToastUtil.showToast("退款申请提交失败:" + res.msg);
        }
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        ToastUtil.showToast("退款申请提交失败:" + error);
    }
}
