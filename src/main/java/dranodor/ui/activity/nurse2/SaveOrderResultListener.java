/*
 * Handles the save-order response for EditInfosActivity2. On code 0 it opens NursePayActivity with
 * the payable change amount, order id, invalid seconds, welfare flag, an empty string, free flag
 * and free message, then posts a MessageEvent and finishes the screen. Code 9999 shows
 * DeleteConfirmDialog with its unsigned warning and keeps the screen open; any other code toasts
 * the message.
 */
package dranodor.ui.activity.nurse2;

import android.view.Gravity;

import consult.event.MessageEvent;
import app.nurse.request.OrderSaveRequest;
import app.util.IntentUtil;
import app.util.ToastUtil;
import dranodor.net.res.nurse.SaveOrderRes;
import dranodor.ui.activity.nurse.NursePayActivity;
import dranodor.ui.view.nurse2.DeleteConfirmDialog;
import org.greenrobot.eventbus.EventBus;

class SaveOrderResultListener implements OrderSaveRequest.ResultListener {

    final EditInfosActivity2 activity;

    SaveOrderResultListener(EditInfosActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(Object o) {
        activity.hideLoading();
        SaveOrderRes saveOrderRes = (SaveOrderRes) o;
        int code = saveOrderRes.getCode();
        if (code == 0) {
            // getObj() is used without a null check, so a code-0 response must include it.
            SaveOrderRes.ResDetaisl resDetaisl = saveOrderRes.getObj();
            String changeMoney = resDetaisl.getActualPayableChange();
            resDetaisl.getActualPayable();
            String orderId = resDetaisl.getId();
            int invalidSeconds = resDetaisl.getInvalidSeconds();
            String freeFlag = resDetaisl.getFreeFlag();
            resDetaisl.getFreePrice();
            String freeMsg = resDetaisl.getFreeMsg();
            // 如果都成功，就开启支付
            IntentUtil.startActivity(NursePayActivity.class, changeMoney, orderId, invalidSeconds + "",
                    resDetaisl.getIsWelfareUser() + "", "", freeFlag, freeMsg);
            // 订单提交成功，发送事件
            MessageEvent event = new MessageEvent();
            // The event is posted after the payment screen is started and before finish().
            EventBus.getDefault().post(event);
            // 关闭当前页面
            activity.finish();
        } else if (code == 9999) {
            DeleteConfirmDialog confirmDialog = new DeleteConfirmDialog(activity);
            confirmDialog.showUnsignedWarning();
            confirmDialog.setActivity(activity);
            confirmDialog.show(Gravity.CENTER);

        } else {
            // A null msg is shown as the text "null".
            ToastUtil.showToast(saveOrderRes.msg + "");
        }


    }

    /**
     * Errors hide the loading indicator and show the message.
     */
    @Override
    public void onError(String error) {
        activity.hideLoading();
        ToastUtil.showToast(error);
    }
}
