/*
 * Handles the reply to submitting an order evaluation, hiding the loading indicator first. Code 0
 * shows an evaluation-succeeded toast, posts an AlipayResultBean and then a DrugEvaluateEvent, and
 * finishes the activity. Otherwise an evaluation-failed toast shows the server or error message.
 */
package dranodor.ui.activity.nurse;

import modulebase.ui.event.DrugEvaluateEvent;

import app.nurse.request.OrderEvaluateRequester;
import consult.event.AlipayResultBean;
import app.util.ToastUtil;
import dranodor.net.res.nurse.AddressListRes;
import org.greenrobot.eventbus.EventBus;

class EvaluateSubmitCallback implements OrderEvaluateRequester.OrderEvaluateListener {
    final NurseServiceEvaluateActivity activity;

    EvaluateSubmitCallback(NurseServiceEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        activity.hideLoading();
        AddressListRes nurseFunBackRes = (AddressListRes) obj;
        if (nurseFunBackRes.getCode() == 0) {
            ToastUtil.showToast("评价成功");
            EventBus.getDefault().post(new AlipayResultBean());
            EventBus.getDefault().post(new DrugEvaluateEvent());
            activity.finish();
        } else {
            String msg = nurseFunBackRes.getMsg();
            ToastUtil.showToast("评价失败:" + msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast("评价失败:" + msg);
    }
}
