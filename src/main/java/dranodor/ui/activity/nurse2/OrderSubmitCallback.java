/*
 * Reacts to the result of turning a requirement into an order for RequirementListActivity2. After
 * hiding the loading view it branches on the response code. Code 0 posts an OrderEvent, fills it
 * from the requirement and the returned success object, and opens either the payment-success page
 * or NursePayActivity22 before finishing. Code 9999 shows DeleteConfirmDialog with its unsigned
 * warning, and any other code only toasts the message; network errors also hide the loading view
 * and toast.
 */
package dranodor.ui.activity.nurse2;

import android.view.Gravity;

import app.ui.event.OrderEvent;
import app.home.order.RequirementToOrderPresenter;
import app.util.IntentUtil;
import app.util.ToastUtil;
import dranodor.net.res.nurse.DiseaseRes;
import dranodor.ui.view.nurse2.DeleteConfirmDialog;
import org.greenrobot.eventbus.EventBus;

class OrderSubmitCallback implements RequirementToOrderPresenter.OrderListener {

    final RequirementListActivity2 activity;

    OrderSubmitCallback(RequirementListActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void onResult(Object o) {
        activity.hideLoading();
        DiseaseRes diseaseRes = (DiseaseRes) o;
        int code = diseaseRes.getCode();
        if (code == 0) {
            // 获取成功信息
            DiseaseRes.SuccessObj successObj = diseaseRes.obj;
            // 订单提交成功
            OrderEvent orderEvent = new OrderEvent();
            EventBus.getDefault().post(orderEvent);
            orderEvent.addressInfo = activity.requirement.addressInfo;
            orderEvent.orderNumber = successObj.orderNumber;
            orderEvent.actuallyAmount = successObj.actuallyAmount;
            orderEvent.businessType = "demand";
            orderEvent.doorDateDesc = activity.requirement.doorDateDesc;
            orderEvent.orderId = successObj.orderId;

            // A true payFlag goes straight to the success page; otherwise the payment screen also
            // gets the amount, order id and invalid seconds, with amount and seconds turned into
            // strings.
            if (successObj.payFlag) {
                // 跳转支付成功页面
                IntentUtil.startActivityWithBundle(PaySuccessfulActivity2.class, orderEvent);
                activity.finish();
            } else {
                IntentUtil.startActivityWithBundle(NursePayActivity22.class, orderEvent,
                        successObj.actuallyAmount + "", successObj.orderId, successObj.invalidSeconds + "");
                activity.finish();
            }
        } else if (code == 9999) {
            // The activity is not finished in this branch, so the dialog stays over it.
            DeleteConfirmDialog confirmDialog = new DeleteConfirmDialog(activity);
            confirmDialog.setActivity(activity);
            confirmDialog.showUnsignedWarning();
            confirmDialog.show(Gravity.CENTER);

        } else {
            ToastUtil.showToast(diseaseRes.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }
}
