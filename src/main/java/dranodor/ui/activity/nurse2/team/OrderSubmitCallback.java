/*
 * Handles the reply to turning the team requirements into an order. On code 0 with payFlag set, it
 * opens the order list. Otherwise code 0 fills an OrderEvent from the activity's team data and the
 * reply, then opens the pay screen; both code-0 routes finish the activity. Code 9999 shows an
 * unsigned-warning dialog that reports back to the activity. Any other code, and onError, toast
 * the message.
 */
package dranodor.ui.activity.nurse2.team;

import android.view.Gravity;

import app.home.order.RequirementToOrderPresenter;
import app.ui.event.OrderEvent;
import app.util.IntentUtil;
import app.util.ToastUtil;
import dranodor.net.res.nurse.DiseaseRes;
import dranodor.net.res.nurse2.GetRequirementListRes;
import dranodor.ui.activity.nurse2.NurseOrderActivityDemind2;
import dranodor.ui.activity.nurse2.NursePayActivity22;
import dranodor.ui.view.nurse2.DeleteConfirmDialog;

import org.greenrobot.eventbus.EventBus;

class OrderSubmitCallback implements RequirementToOrderPresenter.OrderListener {
    final TeamRequirementListActivity2 activity;

    OrderSubmitCallback(TeamRequirementListActivity2 teamRequirementListActivity2) {
        this.activity = teamRequirementListActivity2;
    }

    @Override
    public void onResult(Object result) {
        // Hidden first, so every branch ends the loading state.
        activity.hideLoading();

        DiseaseRes orderRes = (DiseaseRes) result;
        if (orderRes.getCode() == 0){
            GetRequirementListRes.RequirementSummaryEntity summaryEntity = activity.teamObj.summaryEntity;
            DiseaseRes.SuccessObj successObj = orderRes.obj;
            if (successObj.payFlag){
                IntentUtil.startActivity(NurseOrderActivityDemind2.class);
                activity.finish();
                return;
            }
            OrderEvent event = new OrderEvent();
            EventBus.getDefault().post(event);
            event.addressInfo = activity.teamObj.addressInfo;
            event.orderNumber = successObj.orderNumber;
            event.actuallyAmount = successObj.actuallyAmount;
            event.businessType = "organization";
            event.doorDateDesc = activity.teamObj.doorDateDesc;
            event.orderId = successObj.orderId;
            // The pay screen gets the event, then the amount, order id and remaining invalid
            // seconds as strings, followed by "6666".
            IntentUtil.startActivityWithBundle(NursePayActivity22.class, event,
                    successObj.actuallyAmount+"", successObj.orderId,
                    successObj.invalidSeconds+"", "6666");
            activity.finish();
        }else if (orderRes.getCode() == 9999){
            // 需要签字
            DeleteConfirmDialog confirmDialog = new DeleteConfirmDialog(activity);
            confirmDialog.showUnsignedWarning();
            // The activity is the dialog's callback, so the user's answer is handled there.
            confirmDialog.setCallback(activity);
            confirmDialog.show(Gravity.CENTER);
        }else {
            ToastUtil.showToast(orderRes.getMsg());
        }
    }

    @Override
    public void onError(String error) {
        activity.hideLoading();
        ToastUtil.showToast(error);
    }
}
