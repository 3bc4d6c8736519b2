/*
 * Handles the save-order response for FillInBasicInfoActivity. On success it opens
 * NursePayActivity with payment details from the response, posts a MessageEvent on the default
 * EventBus and finishes the form activity. Both the success and the error path hide the loading
 * indicator.
 */
package dranodor.ui.activity.nurse;

import app.util.IntentUtil;
import app.nurse.request.OrderSaveRequest;
import app.util.ToastUtil;
import consult.event.MessageEvent;
import dranodor.net.res.nurse.SaveOrderRes;

import org.greenrobot.eventbus.EventBus;

class SaveOrderCallback implements OrderSaveRequest.ResultListener {
    final FillInBasicInfoActivity activity;

    SaveOrderCallback(FillInBasicInfoActivity fillInBasicInfoActivity) {
        activity = fillInBasicInfoActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.dismissLoading();

        SaveOrderRes saveOrderRes = (SaveOrderRes) obj;
        // A non-zero code leaves the form open and shows no message.
        if (saveOrderRes.getCode() == 0) {
            SaveOrderRes.ResDetaisl detaisl = saveOrderRes.getObj();
            String actualPayableChange = detaisl.getActualPayableChange();
            detaisl.getActualPayable();
            String orderId = detaisl.getId();
            int invalidSeconds = detaisl.getInvalidSeconds();
            String freeFlag = detaisl.getFreeFlag();
            detaisl.getFreePrice();
            String freeMsg = detaisl.getFreeMsg();

            // Arguments are passed by position as strings: payable amount, order id, invalid
            // seconds, welfare flag, an empty string, free flag and free message; the two
            // non-String values become strings through concatenation with "".
            IntentUtil.startActivity(NursePayActivity.class, actualPayableChange,
                    orderId, invalidSeconds + "", detaisl.getIsWelfareUser() + "", "", freeFlag, freeMsg);

            EventBus.getDefault().post(new MessageEvent());
            activity.finish();
        }
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
