/*
 * Handles the reply to a refund application from NurseServiceEvaluateActivity. Code 0 tells the
 * user the request was submitted and to wait three to five working days, posts an AlipayResultBean
 * and a MessageEvent, and closes the activity. Any other code, or an error, shows a refund-failed
 * toast with the message.
 */
package dranodor.ui.activity.nurse;

import app.nurse.request.OrderRefundRequester;
import consult.event.AlipayResultBean;
import consult.event.MessageEvent;
import app.util.ToastUtil;
import dranodor.net.res.nurse.AddressListRes;
import org.greenrobot.eventbus.EventBus;

class RefundApplyCallback implements OrderRefundRequester.OrderRefundListener {
    final NurseServiceEvaluateActivity activity;

    RefundApplyCallback(NurseServiceEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        activity.hideLoading();
        AddressListRes nurseFunBackRes = (AddressListRes) obj;

        // Only the code decides the outcome; the succ flag is not checked here.
        if (nurseFunBackRes.getCode() == 0) {
            ToastUtil.showToast("退款申请提交成功，请耐心等待三到五个工作日。");

            EventBus.getDefault().post(new AlipayResultBean());
            EventBus.getDefault().post(new MessageEvent());
            activity.finish();
        } else {
            String msg = nurseFunBackRes.getMsg();
            ToastUtil.showToast("退款申请提交失败:" + msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast("退款申请提交失败:" + msg);
    }
}
