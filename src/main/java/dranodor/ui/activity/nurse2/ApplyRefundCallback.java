/*
 * Handles the result of a refund request for RefundActivity2. On a zero code it opens the success
 * screen with the response obj and the activity's reason, posts an empty MessageEvent on the
 * default EventBus, and closes the activity. Any other code, or an error, shows the message as a
 * toast. The loading indicator is dismissed first on every path.
 */
package dranodor.ui.activity.nurse2;

import app.util.IntentUtil;
import app.util.ToastUtil;
import dranodor.net.res.nurse2.ApplyRefundRes;
import app.home.order.RefundPresenter;

import org.greenrobot.eventbus.EventBus;

import consult.event.MessageEvent;

class ApplyRefundCallback implements RefundPresenter.RefundListener {
    final RefundActivity2 activity;

    ApplyRefundCallback(RefundActivity2 refundActivity) {
        this.activity = refundActivity;
    }

    @Override
    public void onResult(Object obj) {
        this.activity.dismissLoading();
        ApplyRefundRes applyRefundRes = (ApplyRefundRes) obj;
        if (applyRefundRes.code == 0) {
            ApplyRefundRes.ApplyRefundObj applyRefundObj = applyRefundRes.obj;
            // Concatenating with "" turns the reason into a String whatever its type, so it can be
            // passed as the extra.
            IntentUtil.startActivityWithBundle(ApplyRewardSuccActivity2.class, applyRefundObj, "" + this.activity.reason);
            EventBus.getDefault().post(new MessageEvent());
            // Finishing after the launch and post leaves the success screen on top and closes the
            // refund form. The return skips the toast below.
            this.activity.finish();
            return;
        }
        ToastUtil.showToast(applyRefundRes.msg);
    }

    @Override
    public void onError(String errMsg) {
        this.activity.dismissLoading();
        ToastUtil.showToast(errMsg);
    }
}
